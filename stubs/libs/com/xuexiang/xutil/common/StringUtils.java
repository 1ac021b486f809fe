/**
 * Stand-in for XUtil's StringUtils (com.xuexiang.xutil.common): the empty checks the app calls.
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
}
