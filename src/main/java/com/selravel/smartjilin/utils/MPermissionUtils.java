/*
 * Handles a permission request in two steps. requestPermissionsResult checks each permission and
 * reports granted at once when none are missing; otherwise it keeps the request code and listener
 * in static fields and asks only for the missing ones. The activity's onRequestPermissionsResult
 * forwards here, where the code is matched, the listener cleared and the outcome reported once.
 * Because this state is static, only one request is pending at a time, and a newer request
 * replaces the listener of an older one.
 */
package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the legacy welcome screen: asks for the ones not yet granted and reports
 * granted / denied to the listener. The screen forwards its onRequestPermissionsResult here.
 */
public class MPermissionUtils {
    /**
     * -1 until the first request that has missing permissions.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        // For example, asking for camera and location with camera already granted asks the system
        // only for location.
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for another request code, or a second delivery after the listener was cleared,
        // are ignored.
        if (requestCode != mRequestCode || mOnPermissionListener == null) {
            return;
        }
        OnPermissionListener listener = mOnPermissionListener;
        // Cleared before the call, so a new request started from inside the listener keeps its own
        // listener.
        mOnPermissionListener = null;
        // An empty result, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        // A single refusal makes the whole request denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * Tells the user that a permission is missing and offers the app's settings page.
     */
    public static void showTipsDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's page in the system settings, where the user can grant
                        // the permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
