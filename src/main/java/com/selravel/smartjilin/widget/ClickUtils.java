/*
 * Debounces taps with one shared timestamp across all callers.
 */
package com.selravel.smartjilin.widget;

import android.os.SystemClock;

public class ClickUtils {

    private static final long CLICK_DELAY = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = SystemClock.elapsedRealtime();
        // Only accepted clicks update lastClickTime: clicks at 0, 600 and 1100 ms return false,
        // true and false.
        if (currentTime - lastClickTime < CLICK_DELAY) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

}
