/** Stand-in for XUtil's DensityUtils (com.xuexiang.xutil.display): dp to px. */
package com.xuexiang.xutil.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.xuexiang.xutil.XUtil;

public final class DensityUtils {

    private DensityUtils() {
    }

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dip2px(float dpValue) {
        DisplayMetrics metrics = XUtil.getContext() != null
                ? XUtil.getContext().getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return (int) (dpValue * metrics.density + 0.5f);
    }
}
