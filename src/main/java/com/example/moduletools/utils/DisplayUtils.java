package com.example.moduletools.utils;

import android.content.Context;

import com.example.moduletools.dialog.DisplayUtil;

/**
 * 屏幕工具类：the names this package's callers use, handed on to dialog.DisplayUtil, which holds
 * the actual conversions.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dp2px(context, dpValue);
    }

    /**
     * Screen height in pixels; 0 when unknown.
     */
    public static int getScreenH(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }
}
