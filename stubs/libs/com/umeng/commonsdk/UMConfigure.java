/**
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk): the served SDK's bytecode doesn't run on the JVM this
 * app is hosted on, and its statistics service isn't available here. It only records that it was initialised.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        log("preInit " + channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        init(context, null, null, deviceType, pushSecret);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        log("init " + channel);
    }

    public static boolean isInit() {
        return initialized;
    }

    private static void log(String s) {
        if (logEnabled) {
            Log.i(TAG, s + " (statistics service not available here)");
        }
    }
}
