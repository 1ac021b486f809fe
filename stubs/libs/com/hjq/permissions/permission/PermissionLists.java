/** Stand-in for XXPermissions (com.hjq.permissions): the permission getters the app uses. */
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.base.StandardPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getCameraPermission() {
        return StandardPermission.forName(Manifest.permission.CAMERA);
    }

    public static IPermission getReadMediaImagesPermission() {
        return StandardPermission.forName("android.permission.READ_MEDIA_IMAGES");
    }

    public static IPermission getReadMediaVideoPermission() {
        return StandardPermission.forName("android.permission.READ_MEDIA_VIDEO");
    }

    public static IPermission getReadExternalStoragePermission() {
        return StandardPermission.forName(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission getRecordAudioPermission() {
        return StandardPermission.forName(Manifest.permission.RECORD_AUDIO);
    }

    public static IPermission getAccessFineLocationPermission() {
        return StandardPermission.forName(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return StandardPermission.forName(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static IPermission getAccessBackgroundLocationPermission() {
        return StandardPermission.forName("android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    public static IPermission getRequestInstallPackagesPermission() {
        return StandardPermission.forName("android.permission.REQUEST_INSTALL_PACKAGES");
    }

    public static IPermission getCallPhonePermission() {
        return StandardPermission.forName(Manifest.permission.CALL_PHONE);
    }
}
