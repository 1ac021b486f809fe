/*
 * Builds lists of XXPermissions permission objects for common feature combinations and sends any
 * list through one central request method. The lists add the older external-storage read
 * permission only below Android 13, and add background location only from Android 10 when the
 * caller asks for it. The central request registers each permission on an XXPermissions request
 * bound to the given Activity, attaches PermissionInterceptor and PermissionDescription, and
 * starts the request. The library's granted and denied lists are reduced to an all-granted flag
 * plus the granted list for the optional callback. The convenience overloads only choose a list
 * and pass null when no callback is wanted, and no state is kept between calls.
 */
package com.example.moduletools.xxutils;

import android.app.Activity;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 权限管理工具类
 * 基于 XXPermissions 框架封装
 * 提供常用的权限请求组合和便捷方法
 */
public class PermissionHelper {

    /**
     * 权限请求结果回调接口
     */
    public interface PermissionCallback {
        /**
         * 权限请求结果
         * @param allGranted 是否全部授予
         * @param grantedPermissions 已授予的权限列表
         */
        void onResult(boolean allGranted, List<IPermission> grantedPermissions);
    }
    
    /**
     * 权限组合预设
     */
    public static class Groups {
        
        /**
         * 相机拍摄相关权限
         * - 相机权限
         * - 图片读取权限
         */
        public static List<IPermission> cameraAndPhoto() {
            // Each call builds a new mutable list, so a caller may add further permissions to the
            // result without changing what later calls return.
            List<IPermission> permissions = new ArrayList<>();
            permissions.add(PermissionLists.getCameraPermission());
            permissions.add(PermissionLists.getReadMediaImagesPermission());
            
            // The storage read permission is added only below API 33 (TIRAMISU). For example, on
            // API 32 the list holds camera, images and storage (three entries), while on API 33 it
            // holds only camera and images.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissions.add(PermissionLists.getReadExternalStoragePermission());
            }
            
            return permissions;
        }

        /**
         * 录音和视频读取相关权限
         * - 录音权限
         * - 视频读取权限
         */
        public static List<IPermission> audioVideo() {
            List<IPermission> permissions = new ArrayList<>();
            permissions.add(PermissionLists.getRecordAudioPermission());
            permissions.add(PermissionLists.getReadMediaVideoPermission());
            
            // Same API 33 gate as cameraAndPhoto: on API 32 this yields record-audio, video and
            // storage, and on API 33 or later only record-audio and video.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissions.add(PermissionLists.getReadExternalStoragePermission());
            }
            
            return permissions;
        }

        /**
         * 拍摄和读取权限
         * - 相机权限
         * - 图片读取权限
         * - 视频读取权限
         */
        public static List<IPermission> cameraPhotoVideo() {
            // No API-level check is made here, so the list holds exactly these three entries on
            // every Android version.
            List<IPermission> permissions = new ArrayList<>();
            permissions.add(PermissionLists.getCameraPermission());
            permissions.add(PermissionLists.getReadMediaImagesPermission());
            permissions.add(PermissionLists.getReadMediaVideoPermission());
            return permissions;
        }

        /**
         * 媒体相关权限
         * - 录音权限
         * - 相机权限
         * - 图片读取权限
         * - 视频读取权限
         */
        public static List<IPermission> media() {
            // The order is camera, record-audio, images, video. request registers the permissions
            // in this same order.
            List<IPermission> permissions = new ArrayList<>();
            permissions.add(PermissionLists.getCameraPermission());
            permissions.add(PermissionLists.getRecordAudioPermission());
            permissions.add(PermissionLists.getReadMediaImagesPermission());
            permissions.add(PermissionLists.getReadMediaVideoPermission());

            // As in the other media groups, the storage read permission is appended last and only
            // below API 33, giving five entries on API 32 and four on API 33 or later.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissions.add(PermissionLists.getReadExternalStoragePermission());
            }

            return permissions;
        }

        /**
         * 定位相关权限
         * - 精确定位权限
         * - 粗略定位权限
         * - 后台定位权限（可选）
         */
        public static List<IPermission> location(boolean includeBackground) {
            List<IPermission> permissions = new ArrayList<>();
            permissions.add(PermissionLists.getAccessFineLocationPermission());
            permissions.add(PermissionLists.getAccessCoarseLocationPermission());
            
            // Both conditions must hold. With includeBackground true on API 28, the result is
            // still the two foreground entries, the same as passing false. On API 29 (Q) or later
            // it gains a third entry.
            if (includeBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.add(PermissionLists.getAccessBackgroundLocationPermission());
            }
            
            return permissions;
        }
    }
    
    /**
     * 基础权限请求方法
     * @param activity Activity 上下文
     * @param permissions 权限列表
     */
    public static void request(Activity activity, List<IPermission> permissions) {
        // Passes a null callback, so the request still runs but its outcome is dropped by the null
        // check in the result handler.
        request(activity, permissions, null);
    }
    
    /**
     * 基础权限请求方法（带回调）
     * @param activity Activity 上下文
     * @param permissions 权限列表
     * @param callback 结果回调
     */
    public static void request(Activity activity, List<IPermission> permissions, PermissionCallback callback) {
        // The request is bound to this Activity. A null permissions list throws a
        // NullPointerException in the loop below before anything is requested.
        XXPermissions permissionRequest = XXPermissions.with(activity);

        // 添加所有权限
        for (IPermission permission : permissions) {
            permissionRequest.permission(permission);
        }

        // 配置权限拦截器和权限说明
        permissionRequest
                .interceptor(new PermissionInterceptor())
                .description(new PermissionDescription());

        // 请求权限
        permissionRequest.request(new OnPermissionCallback() {
            // The library reports granted and denied permissions separately. Only the granted list
            // is passed on, and the denied list is reduced to a flag.
            @Override
            public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                // allGranted is true only when nothing was denied. For example, with granted
                // [camera] and denied [images], the callback receives (false, [camera]).
                if (callback != null) {
                    callback.onResult(deniedList.isEmpty(), grantedList);
                }
            }
        });
    }
    
    /**
     * 请求相机权限（只有相机，不包含存储权限）
     */
    public static void requestCameraOnly(Activity activity, PermissionCallback callback) {
        // The list has a single camera entry with no storage permission, whatever the API level.
        List<IPermission> permissions = new ArrayList<>();
        permissions.add(PermissionLists.getCameraPermission());
        request(activity, permissions, callback);
    }

    /**
     * 请求图片读取权限（只有图片读取，不包含相机）
     */
    public static void requestPhotoOnly(Activity activity, PermissionCallback callback) {
        List<IPermission> permissions = new ArrayList<>();
        permissions.add(PermissionLists.getReadMediaImagesPermission());
        // Uses the same API 33 gate as cameraAndPhoto, but without the camera permission: two
        // entries below API 33 and one from API 33 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(PermissionLists.getReadExternalStoragePermission());
        }
        request(activity, permissions, callback);
    }
    
    /**
     * 请求相机和照片权限（组合：相机 + 图片读取）
     */
    public static void requestCamera(Activity activity, PermissionCallback callback) {
        // Delegates to the preset, so any change to Groups.cameraAndPhoto also changes what this
        // method requests.
        request(activity, Groups.cameraAndPhoto(), callback);
    }
    
    /**
     * 请求相机和照片权限（快速调用）
     */
    public static void requestCamera(Activity activity) {
        // The outcome is not observable to the caller because the callback is null.
        requestCamera(activity, null);
    }
    
    /**
     * 请求音频和视频权限（组合：录音 + 视频读取）
     */
    public static void requestAudioVideo(Activity activity, PermissionCallback callback) {
        request(activity, Groups.audioVideo(), callback);
    }
    
    /**
     * 请求音频和视频权限（快速调用）
     */
    public static void requestAudioVideo(Activity activity) {
        requestAudioVideo(activity, null);
    }
    
    /**
     * 请求相机、照片和视频权限（组合：拍摄 + 读取）
     */
    public static void requestCameraPhotoVideo(Activity activity, PermissionCallback callback) {
        request(activity, Groups.cameraPhotoVideo(), callback);
    }
    
    /**
     * 请求相机、照片和视频权限（快速调用）
     */
    public static void requestCameraPhotoVideo(Activity activity) {
        requestCameraPhotoVideo(activity, null);
    }
    
    /**
     * 请求媒体相关权限（组合：录音 + 拍摄 + 读取）
     */
    public static void requestMedia(Activity activity, PermissionCallback callback) {
        request(activity, Groups.media(), callback);
    }
    
    /**
     * 请求媒体相关权限（快速调用）
     */
    public static void requestMedia(Activity activity) {
        requestMedia(activity, null);
    }
    
    /**
     * 请求定位权限
     * @param includeBackground 是否包含后台定位权限
     */
    public static void requestLocation(Activity activity, boolean includeBackground, PermissionCallback callback) {
        // includeBackground is passed through unchanged, so background location still depends on
        // the API 29 check inside Groups.location.
        request(activity, Groups.location(includeBackground), callback);
    }
    
    /**
     * 请求定位权限（无回调）
     */
    public static void requestLocation(Activity activity, boolean includeBackground) {
        requestLocation(activity, includeBackground, null);
    }
    
    /**
     * 请求录音权限
     */
    public static void requestAudio(Activity activity, PermissionCallback callback) {
        List<IPermission> permissions = new ArrayList<>();
        permissions.add(PermissionLists.getRecordAudioPermission());
        request(activity, permissions, callback);
    }
    
    /**
     * 请求录音权限（快速调用）
     */
    public static void requestAudio(Activity activity) {
        requestAudio(activity, null);
    }

    /**
     * 请求安装权限
     */
    public static void requestInstallPermission(Activity activity, PermissionCallback callback) {
        // An immutable single-element list is enough here, because request only iterates over the
        // list and never adds to it.
        request(activity, Collections.singletonList(PermissionLists.getRequestInstallPackagesPermission()), callback);
    }

    /**
     * 请求安装权限（快速调用）
     */
    public static void requestInstallPermission(Activity activity) {
        requestInstallPermission(activity, null);
    }

    /**
     * 请求拨打电话权限
     */
    public static void requestCallPhonePermission(Activity activity, PermissionCallback callback) {
        // Same pattern as the install request: one permission, wrapped in an immutable list.
        request(activity, Collections.singletonList(PermissionLists.getCallPhonePermission()), callback);
    }

    /**
     * 请求拨打电话权限（快速调用）
     */
    public static void requestCallPhonePermission(Activity activity) {
        requestCallPhonePermission(activity, null);
    }

    /**
     * 快速请求单个权限
     * @param activity Activity 上下文
     * @param permission 权限（使用 PermissionLists 中的权限常量）
     * @param callback 结果回调
     */
    public static void requestPermission(Activity activity, IPermission permission, PermissionCallback callback) {
        // Any IPermission can be passed. The result is reported through the same all-granted rule
        // as the preset requests.
        request(activity, Collections.singletonList(permission), callback);
    }

    /**
     * 快速请求单个权限（无回调）
     * @param activity Activity 上下文
     * @param permission 权限（使用 PermissionLists 中的权限常量）
     */
    public static void requestPermission(Activity activity, IPermission permission) {
        requestPermission(activity, permission, null);
    }

    /**
     * 请求多个权限（便捷方法）
     * @param activity Activity 上下文
     * @param permissions 权限列表（使用 PermissionLists 中的权限常量）
     * @param callback 结果回调
     */
    public static void requestPermissions(Activity activity, List<IPermission> permissions, PermissionCallback callback) {
        // The caller's list is passed through as is. request only reads it, so the caller's list
        // is not modified.
        request(activity, permissions, callback);
    }

    /**
     * 请求多个权限（无回调）
     * @param activity Activity 上下文
     * @param permissions 权限列表（使用 PermissionLists 中的权限常量）
     */
    public static void requestPermissions(Activity activity, List<IPermission> permissions) {
        requestPermissions(activity, permissions, null);
    }

    /**
     * 打开应用权限设置页面
     * @param activity Activity 上下文
     */
    public static void openAppSettings(Activity activity) {
        // Opens the library's permission settings screen for this Activity. Nothing here reports
        // whether the user changed any permission there, so callers must check again afterwards.
        XXPermissions.startPermissionActivity(activity);
    }
}
