package com.example.moduletools.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转工具类
 * The boolean of each start method turns on a cross-fade into the new screen; it does
 * not finish the current one (callers call finishActivity themselves when they want that).
 */
public class ActivityUtil {

    /**
     * Starts cls from activity with the bundle as extras (a null bundle adds none).
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean anim) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (anim) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Same as startActivity, with the result coming back to activity.onActivityResult under
     * requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle, boolean anim) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        if (anim) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Finishes the activity. A null or already finishing activity is left alone.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
