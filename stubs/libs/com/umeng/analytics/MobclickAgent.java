/**
 * Stand-in for Umeng analytics (com.umeng.analytics): page statistics are not sent anywhere here; the calls the
 * app makes are accepted and do nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void setDebugMode(boolean debug) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
