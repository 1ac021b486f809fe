/*
 * Maps each manifest permission string to a display name through a single switch statement.
 * permissionsToNames applies that mapping to a whole list and keeps the first appearance of each
 * name. The class holds no fields, so results depend only on the strings passed in, such as those
 * taken from IPermission.getPermissionName().
 */
package com.example.moduletools.xxutils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns manifest permission names into the display names shown to the user ("相机权限",
 * "定位权限" …), the same names PermissionDescriptionConvert describes. Permissions of one group
 * share a name and it is listed once, in the order first met (fine and coarse location give one
 * "定位权限"). Unknown permissions get the last part of their manifest name.
 */
public final class PermissionNameConvert {

    /**
     * Never returns null: a null list gives an empty list. Worked example: [ACCESS_FINE_LOCATION,
     * ACCESS_COARSE_LOCATION, CAMERA] first adds "定位权限". The coarse entry maps to the same name
     * and is skipped, and CAMERA adds "相机权限", giving two entries. The duplicate check is a linear
     * List.contains per item.
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            String name = permissionToName(permission);
            // permissionToName returns null only for a null entry, so null entries are dropped
            // here instead of being shown.
            if (name != null && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * Returns null only for null input; every non-null string gets either a table name or a
     * fallback, so it never returns null for it.
     */
    private static String permissionToName(String permission) {
        if (permission == null) {
            return null;
        }
        // A switch on a String compares with equals, so the full name must match exactly,
        // including case and prefix. Consecutive case labels without a return fall through and
        // share the name below them.
        switch (permission) {
            case "android.permission.CAMERA":
                return "相机权限";
            case "android.permission.BODY_SENSORS":
                return "身体传感器权限";
            case "android.permission.BODY_SENSORS_BACKGROUND":
                return "后台身体传感器权限";
            case "android.permission.ACTIVITY_RECOGNITION":
                return "健身运动权限";
            case "android.permission.READ_CALENDAR":
            case "android.permission.WRITE_CALENDAR":
                return "日历权限";
            case "android.permission.READ_CALL_LOG":
            case "android.permission.WRITE_CALL_LOG":
            // Three permissions share one name here, so a request for all three is listed as a
            // single entry.
            case "android.permission.PROCESS_OUTGOING_CALLS":
                return "通话记录权限";
            case "android.permission.READ_CONTACTS":
            case "android.permission.WRITE_CONTACTS":
            case "android.permission.GET_ACCOUNTS":
                return "通讯录权限";
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                return "定位权限";
            case "android.permission.ACCESS_BACKGROUND_LOCATION":
                return "后台定位权限";
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                return "存储权限";
            case "android.permission.READ_PHONE_STATE":
            case "android.permission.CALL_PHONE":
            case "android.permission.ANSWER_PHONE_CALLS":
            case "android.permission.READ_PHONE_NUMBERS":
                return "电话权限";
            case "android.permission.RECORD_AUDIO":
                return "麦克风权限";
            case "android.permission.READ_MEDIA_AUDIO":
                return "音乐和音频权限";
            case "android.permission.BLUETOOTH_SCAN":
            case "android.permission.BLUETOOTH_CONNECT":
            case "android.permission.BLUETOOTH_ADVERTISE":
            case "android.permission.NEARBY_WIFI_DEVICES":
                return "附近设备权限";
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VIDEO":
            case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                return "照片和视频权限";
            case "android.permission.ACCESS_MEDIA_LOCATION":
                return "读取媒体文件位置权限";
            case "android.permission.POST_NOTIFICATIONS":
                return "发送通知权限";
            case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                return "通知栏监听权限";
            case "android.permission.SCHEDULE_EXACT_ALARM":
                return "查看闹钟提醒权限";
            case "android.permission.SEND_SMS":
            case "android.permission.RECEIVE_SMS":
            case "android.permission.READ_SMS":
            case "android.permission.RECEIVE_WAP_PUSH":
            case "android.permission.RECEIVE_MMS":
                return "短信权限";
            case "android.permission.ACCESS_NOTIFICATION_POLICY":
                return "勿扰权限";
            case "android.permission.WRITE_SETTINGS":
                return "修改系统设置权限";
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                return "所有文件访问权限";
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                return "安装应用权限";
            case "android.permission.SYSTEM_ALERT_WINDOW":
                return "悬浮窗权限";
            case "android.permission.PICTURE_IN_PICTURE":
                return "画中画权限";
            // This entry starts with com.android rather than android; because matching is exact,
            // only that full string hits it.
            case "com.android.permission.GET_INSTALLED_APPS":
                return "读取应用列表权限";
            case "android.permission.PACKAGE_USAGE_STATS":
                return "查看使用情况权限";
            case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                return "忽略电池优化权限";
            default:
                // The fallback keeps the text after the last dot:
                // "com.example.permission.MY_ACCESS" becomes "MY_ACCESS". A name with no dot is
                // returned whole, and a name ending in a dot gives an empty string, which is still
                // added to the list.
                int dot = permission.lastIndexOf('.');
                return dot >= 0 ? permission.substring(dot + 1) : permission;
        }
    }
}
