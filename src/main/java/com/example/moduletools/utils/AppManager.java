package com.example.moduletools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 * Activities are added with addActivity (base activities call it in onCreate). The first call also
 * registers lifecycle callbacks on the Application, so from then on every activity created is
 * tracked and a destroyed one leaves the stack by itself.
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;
    private boolean callbacksRegistered;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        registerCallbacks(activity.getApplication());
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    private void registerCallbacks(Application application) {
        if (callbacksRegistered || application == null) {
            return;
        }
        callbacksRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (AppManager.this) {
                    if (!activityStack.contains(activity)) {
                        activityStack.add(activity);
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (AppManager.this) {
                    activityStack.remove(activity);
                }
            }
        });
    }

    /**
     * 结束所有Activity
     * Finishes every tracked activity that is not finishing yet and empties the stack.
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     * Finishes every tracked activity, then ends this process.
     */
    public void appExit(Context context) {
        try {
            finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出应用程序（旧名称）
     */
    public void AppExit(Context context) {
        appExit(context);
    }
}
