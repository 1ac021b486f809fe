/*
 * Requests runtime permissions from an Activity through XXPermissions, posting the request to the
 * main looper, and hands the outcome to a granted or a denied callback. When the notification
 * permission is asked for below API 33, the request waits two seconds; otherwise it is posted with
 * no delay. The shorter overload just omits the denied callback.
 */
package com.example.moduletools.xxutils;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionHelperXX {
    public interface OnGrantedCallback {
        void onGranted();
    }

    public interface OnDeniedCallback {
        void onDenied(List<String> permissions);
    }

    public static void requestPermissions(Activity activity,
                                          View anchor,
                                          OnGrantedCallback grantedCallback,
                                          OnDeniedCallback deniedCallback,
                                          String... permissions) {
        // Invalid input returns without posting anything, so neither callback ever runs.
        if (activity == null || permissions == null || permissions.length == 0) return;

        // Android 13 以下检查是否涉及 POST_NOTIFICATIONS，并延迟 2 秒弹窗
        boolean shouldDelay = shouldDelayForNotification(permissions);
        long delay = shouldDelay ? 2000L : 0L;

        // Even with zero delay the request is posted, so it always starts after this method
        // returns, on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                        if (deniedList.isEmpty()) {
                            if (grantedCallback != null) {
                                grantedCallback.onGranted();
                            }
                        // Any denial reaches the denied callback, whether partial or permanent,
                        // as permission names. Whether it is permanent is not passed on.
                        } else if (deniedCallback != null) {
                            // Names are copied into a new list in deniedList order.
                            List<String> denied = new ArrayList<>();
                            for (IPermission permission : deniedList) {
                                denied.add(permission.getPermissionName());
                            }
                            deniedCallback.onDenied(denied);
                        }
                    }
                }), delay);
    }

    public static void requestPermissions(Activity activity,
                                          View anchor,
                                          OnGrantedCallback grantedCallback,
                                          String... permissions) {
        // With a null denied callback, any denial is dropped with no feedback.
        requestPermissions(activity, anchor, grantedCallback, null, permissions);
    }

    private static boolean shouldDelayForNotification(String... permissions) {
        // API 33 is Android 13; from there on no delay applies, whatever the permissions.
        if (Build.VERSION.SDK_INT >= 33) return false;

        List<String> list = Arrays.asList(permissions);
        // This is an exact string compare, so only this full permission name triggers the
        // two-second delay.
        return list.contains("android.permission.POST_NOTIFICATIONS");
    }
}
