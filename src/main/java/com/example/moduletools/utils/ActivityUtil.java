package com.example.moduletools.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转工具类
 * startActivity's boolean closes the current screen once the new one is started (the start
 * screens hand on welcome → ad → guide → tabs this way, so the tabs end up as the task's root);
 * startActivityForResult's boolean turns on a cross-fade, the caller has to stay for the result.
 */
public class ActivityUtil {

    /**
     * Starts cls from activity with the bundle as extras (a null bundle adds none); with isFinish
     * the calling activity finishes.
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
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
