/**
 * Stand-in for XXPermissions (com.hjq.permissions): the permission type behind PermissionLists and
 * plain string names. A permission that the running system does not know yet is checked and asked
 * for as its older equivalent (e.g. READ_MEDIA_IMAGES as READ_EXTERNAL_STORAGE below Android 13).
 */
package com.hjq.permissions.permission.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public final class StandardPermission implements IPermission {

    private static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    private static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    private static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    private static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";

    private final String mName;
    /** First SDK level that knows the permission. */
    private final int mFromSdk;
    /** What is checked below {@link #mFromSdk}; null means the platform grants it there. */
    private final String mOlderName;
    private final boolean mSpecial;

    private StandardPermission(String name, int fromSdk, String olderName, boolean special) {
        mName = name;
        mFromSdk = fromSdk;
        mOlderName = olderName;
        mSpecial = special;
    }

    /** The permission for a manifest name. */
    public static StandardPermission forName(String name) {
        if (READ_MEDIA_IMAGES.equals(name) || READ_MEDIA_VIDEO.equals(name) || READ_MEDIA_AUDIO.equals(name)) {
            return new StandardPermission(name, 33, Manifest.permission.READ_EXTERNAL_STORAGE, false);
        }
        if (POST_NOTIFICATIONS.equals(name)) {
            return new StandardPermission(name, 33, null, false);
        }
        if (ACCESS_BACKGROUND_LOCATION.equals(name)) {
            return new StandardPermission(name, 29, Manifest.permission.ACCESS_FINE_LOCATION, false);
        }
        if (REQUEST_INSTALL_PACKAGES.equals(name)) {
            return new StandardPermission(name, 26, null, true);
        }
        return new StandardPermission(name, 23, null, false);
    }

    @Override
    public String getPermissionName() {
        return mName;
    }

    /** The name checked on this system, or null when the platform grants it. */
    private String effectiveName() {
        return Build.VERSION.SDK_INT >= mFromSdk ? mName : mOlderName;
    }

    @Override
    public boolean isGrantedPermission(Context context) {
        if (mSpecial) {
            return Build.VERSION.SDK_INT < mFromSdk || context.getPackageManager().canRequestPackageInstalls();
        }
        String name = effectiveName();
        if (name == null || Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return context.checkPermission(name, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String getRequestPermissionName() {
        if (mSpecial || Build.VERSION.SDK_INT < 23) {
            return null;
        }
        return effectiveName();
    }

    @Override
    public boolean isSpecialPermission() {
        return mSpecial && Build.VERSION.SDK_INT >= mFromSdk;
    }

    @Override
    public boolean isDoNotAskAgain(Activity activity) {
        if (isSpecialPermission()) {
            return true;
        }
        String name = getRequestPermissionName();
        return name != null && Build.VERSION.SDK_INT >= 23 && !activity.shouldShowRequestPermissionRationale(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandardPermission && ((StandardPermission) o).mName.equals(mName);
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }

    @Override
    public String toString() {
        return mName;
    }
}
