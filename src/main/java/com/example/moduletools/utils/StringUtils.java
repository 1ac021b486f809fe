package com.example.moduletools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.example.moduleeasyhttp.URL;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 图片地址补全
     * Paths the server returns relative to its root ("upload/a.jpg" or "/upload/a.jpg") are
     * prefixed with URL.root, joined with exactly one "/". Addresses that already carry a scheme
     * (http://, https://, file://, content://, data:) are returned unchanged. Null or blank gives
     * "", which Glide treats as a failed load.
     */
    public static String getImgUrl(String url) {
        if (url == null) {
            return "";
        }
        String path = url.trim();
        if (path.length() == 0 || "null".equals(path)) {
            return "";
        }
        if (path.contains("://") || path.startsWith("data:")) {
            return path;
        }
        String root = URL.root == null ? "" : URL.root;
        if (root.endsWith("/") && path.startsWith("/")) {
            return root + path.substring(1);
        }
        if (!root.endsWith("/") && !path.startsWith("/") && root.length() > 0) {
            return root + "/" + path;
        }
        return root + path;
    }

    /**
     * 数字格式化
     * Below 10 000 the number is shown as it is; from 10 000 it is shown in 万 and from 100 000 000
     * in 亿, with one decimal rounded half up and a trailing ".0" dropped: 12345 gives "1.2万",
     * 20000 gives "2万". With capAt999 the count is shown as "999+" from 1 000 on. Text that is not
     * a whole non-negative number gives "0".
     */
    public static String formatNum(String num, boolean capAt999) {
        if (!isNumeric(num)) {
            return "0";
        }
        BigDecimal value = new BigDecimal(num);
        if (capAt999) {
            return value.compareTo(new BigDecimal(1000)) >= 0 ? "999+" : value.toPlainString();
        }
        BigDecimal wan = new BigDecimal(10000);
        BigDecimal yi = new BigDecimal(100000000);
        if (value.compareTo(wan) < 0) {
            return value.toPlainString();
        }
        String unit;
        BigDecimal scaled;
        if (value.compareTo(yi) < 0) {
            scaled = value.divide(wan, 1, RoundingMode.HALF_UP);
            unit = "万";
        } else {
            scaled = value.divide(yi, 1, RoundingMode.HALF_UP);
            unit = "亿";
        }
        String text = scaled.toPlainString();
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + unit;
    }

    /**
     * 取地址参数
     * Returns the value of name in the query of url ("a.html?id=3&share=0" gives "3" for id).
     * Text without "?" is read as a bare query ("name=x&path=y"). Values are not URL-decoded. A
     * missing name, or a null url, gives "".
     */
    public static String getValueByName(String url, String name) {
        if (url == null || name == null) {
            return "";
        }
        String query = url;
        int q = url.indexOf('?');
        if (q >= 0) {
            query = url.substring(q + 1);
        }
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    /**
     * 获取文件扩展名
     * The text after the last dot ("a/b.jpg" gives "jpg"); a name without a dot, or ending in
     * one, is returned as it is.
     */
    public static String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * Null, "" and the text "null" (as some fields come back from the server) count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /**
     * True only for a non-empty string of ASCII digits ("12" yes, "-1", "1.5", "" and null no).
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * 证件号脱敏
     * Keeps the first 4 and last 4 characters and masks the rest with "*"
     * ("220102199001011234" gives "2201**********1234"). Up to 8 characters only the middle
     * third is kept readable at each end. Empty input gives "".
     */
    public static String checkCard(String card) {
        return mask(card, 4, 4);
    }

    /**
     * 姓名脱敏
     * Keeps the first character and masks the rest ("张三" gives "张*", "王小明" gives "王**").
     */
    public static String checkName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.length() == 1) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * 记者证号脱敏
     * Keeps the first 3 and last 3 characters and masks the middle.
     */
    public static String checkJZZ(String num) {
        return mask(num, 3, 3);
    }

    private static String mask(String text, int head, int tail) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int len = text.length();
        if (len <= head + tail) {
            // Short values keep a third at each end, e.g. "123456" gives "12**56".
            head = len / 3;
            tail = len / 3;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, head));
        for (int i = head; i < len - tail; i++) {
            sb.append('*');
        }
        sb.append(text.substring(len - tail));
        return sb.toString();
    }

    /**
     * 获取版本名
     * The versionName of this app, or "" when the package manager cannot tell.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
