/**
 * Stand-in for XUtil's StringUtils (com.xuexiang.xutil.common): the empty checks the app calls.
 * Some app files import this class but call the app's own helpers (getImgUrl, formatNum,
 * getValueByName); those hand on to com.example.moduletools.utils.StringUtils.
 */
package com.xuexiang.xutil.common;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** True for null or a string of only whitespace. */
    public static boolean isEmptyTrim(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String getImgUrl(String path) {
        return com.example.moduletools.utils.StringUtils.getImgUrl(path);
    }

    public static String formatNum(String num, boolean b) {
        return com.example.moduletools.utils.StringUtils.formatNum(num, b);
    }

    public static String getValueByName(String url, String name) {
        return com.example.moduletools.utils.StringUtils.getValueByName(url, name);
    }
}
