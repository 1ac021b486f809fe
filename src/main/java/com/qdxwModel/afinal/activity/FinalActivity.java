package com.qdxwModel.afinal.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qdxwModel.afinal.annotation.view.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 注解注入的基础Activity
 * After setContentView, every field marked @ViewInject (declared in the activity's class or its
 * superclasses up to here) is set to the view with that id, and a click method named in the
 * annotation is hooked up. A missing view leaves the field null; a missing click method is
 * logged.
 */
public class FinalActivity extends Activity {
    private static final String TAG = "FinalActivity";

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initInjectedView(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initInjectedView(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initInjectedView(this);
    }

    /**
     * Injects the @ViewInject fields of activity from its current content view.
     */
    public static void initInjectedView(Activity activity) {
        initInjectedView(activity, activity.getWindow().getDecorView());
    }

    /**
     * Injects the @ViewInject fields of injectedSource, looking the views up in sourceView.
     * Click methods are looked up on injectedSource.
     */
    public static void initInjectedView(Object injectedSource, View sourceView) {
        Class<?> cls = injectedSource.getClass();
        while (cls != null && cls != FinalActivity.class && cls != Activity.class && cls != Object.class) {
            for (Field field : cls.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                try {
                    View view = sourceView.findViewById(inject.id());
                    field.setAccessible(true);
                    field.set(injectedSource, view);
                    if (view != null && inject.click().length() > 0) {
                        view.setOnClickListener(new EventListener(injectedSource, inject.click()));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "inject " + field.getName() + " failed", e);
                }
            }
            cls = cls.getSuperclass();
        }
    }

    /** Calls the named one-View method of the handler object on click. */
    static class EventListener implements View.OnClickListener {
        private final Object handler;
        private final String methodName;

        EventListener(Object handler, String methodName) {
            this.handler = handler;
            this.methodName = methodName;
        }

        @Override
        public void onClick(View v) {
            Class<?> cls = handler.getClass();
            while (cls != null) {
                try {
                    Method method = cls.getDeclaredMethod(methodName, View.class);
                    method.setAccessible(true);
                    method.invoke(handler, v);
                    return;
                } catch (NoSuchMethodException e) {
                    cls = cls.getSuperclass();
                } catch (Exception e) {
                    Log.e(TAG, "click " + methodName + " failed", e);
                    return;
                }
            }
            Log.e(TAG, "no method " + methodName + "(View) on " + handler.getClass().getName());
        }
    }
}
