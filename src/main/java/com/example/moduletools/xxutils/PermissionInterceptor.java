package com.example.moduletools.xxutils;

import android.app.Activity;
import android.widget.Toast;

import com.example.moduletools.dialog.DialogHelper;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请拦截器
 * Tells the user what was refused once a request is answered: when a refused permission can now
 * only be switched on in the system settings, a dialog offers to go there; otherwise a toast names
 * the refused permissions. A fully granted request shows nothing.
 */
public class PermissionInterceptor implements OnPermissionInterceptor {

    @Override
    public void onRequestPermissionEnd(final Activity activity, List<IPermission> grantedList,
                                       List<IPermission> deniedList, boolean doNotAskAgain) {
        if (activity == null || deniedList == null || deniedList.isEmpty()) {
            return;
        }
        String names = joinNames(activity, deniedList);
        if (doNotAskAgain) {
            DialogHelper.showConfirm(activity, "授权提醒",
                    "获取" + names + "失败，请在系统设置中手动授予",
                    "取消", "前往授权",
                    null,
                    () -> XXPermissions.startPermissionActivity(activity));
        } else {
            Toast.makeText(activity, "授权失败，请正确授予" + names, Toast.LENGTH_SHORT).show();
        }
    }

    private static String joinNames(Activity activity, List<IPermission> permissions) {
        List<String> manifestNames = new ArrayList<>();
        for (IPermission permission : permissions) {
            manifestNames.add(permission.getPermissionName());
        }
        StringBuilder sb = new StringBuilder();
        for (String name : PermissionNameConvert.permissionsToNames(activity, manifestNames)) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(name);
        }
        return sb.toString();
    }
}
