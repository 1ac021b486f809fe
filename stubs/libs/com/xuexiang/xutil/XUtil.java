/** Stand-in for XUtil (com.xuexiang.xutil): keeps the application context and posts work to the main thread. */
package com.xuexiang.xutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class XUtil {

    private static Context sContext;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private XUtil() {
    }

    /** Keeps the application context for the other utilities of this package. */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to {@link #init(Context)}; null before that. */
    public static Context getContext() {
        return sContext;
    }

    /** Queues the runnable on the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
