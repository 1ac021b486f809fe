/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) HttpLog: request logging through android.util.Log,
 * on only after {@code EasyHttp.getInstance().debug(tag, true)}.
 */
package com.zhouyou.http.utils;

import android.util.Log;

public final class HttpLog {
    public static String customTagPrefix = "EasyHttp";
    public static boolean allowLog = false;

    private HttpLog() {
    }

    public static void i(String msg) {
        if (allowLog) Log.i(customTagPrefix, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (allowLog) Log.e(customTagPrefix, String.valueOf(msg));
    }
}
