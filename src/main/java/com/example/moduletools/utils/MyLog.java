package com.example.moduletools.utils;

import android.util.Log;

/**
 * 日志工具类
 * Thin wrapper over android.util.Log. Every level writes through while DEBUG is on; turning it
 * off silences all of them at once. Null messages are logged as the text "null".
 */
public class MyLog {
    public static boolean DEBUG = true;

    public static void v(String tag, String msg) {
        if (DEBUG) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (DEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
