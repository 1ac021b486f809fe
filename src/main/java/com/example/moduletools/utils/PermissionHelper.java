/*
 * Asks for a set of runtime permissions through XXPermissions and reacts to the single result. The
 * optional callback runs on a full grant; otherwise a toast names the failure. A permanent denial
 * also opens the system settings page for the denied permissions. The label constants fit the
 * PermissionsSettingKey argument, which is placed ahead of the toast text.
 */
package com.example.moduletools.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public class PermissionHelper {
    public interface OnPermissionsGrantedCallback {
        void onGranted();
    }

    public static void requestPermissions(Context context, String PermissionsSettingKey, OnPermissionsGrantedCallback callback, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                        // Only a full grant runs the callback. A partial grant gets the denied toast.
                        if (deniedList.isEmpty()) {
                            if (callback != null) {
                                callback.onGranted();
                            }
                        } else if (context instanceof Activity && XXPermissions.isDoNotAskAgainPermissions((Activity) context, deniedList)) {
                            // This branch needs an Activity context; with any other context a
                            // permanent denial falls through to the plain failure toast below.
                            Toast.makeText(context, PermissionsSettingKey + "权限被永久拒绝，请手动开启。", Toast.LENGTH_SHORT).show();
                            // Nothing listens for a result here, so granting the permission in
                            // settings does not run the callback.
                            XXPermissions.startPermissionActivity(context, deniedList);

                        } else {
                            Toast.makeText(context, PermissionsSettingKey + "权限获取失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * Passing CAMERA as PermissionsSettingKey yields the toast 相机权限获取失败.
     */
    public static final String PHOTO = "相册";
    public static final String CAMERA = "相机";
    public static final String CALL = "拨号";
    public static final String INSTALL = "安装";
    public static final String LOCAL = "定位";


}
