/**
 * Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils): holds the application context the
 * other utilities use; {@link #init(Context)} runs once in Application.onCreate.
 */
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to {@link #init(Context)}. */
    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("u should init first");
        }
        return context;
    }
}
