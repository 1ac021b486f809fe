/** Stand-in for XXPermissions (com.hjq.permissions): one permission the app can ask for. */
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;

public interface IPermission {

    /** The manifest name, e.g. {@code android.permission.CAMERA}. */
    String getPermissionName();

    /** Whether the app holds it now (on older systems: its older equivalent). */
    boolean isGrantedPermission(Context context);

    /**
     * The name to hand to {@code Activity.requestPermissions} on this system, or null when it
     * is not asked for through the system dialog (granted by the platform, or a settings page).
     */
    String getRequestPermissionName();

    /** True for a permission granted on a settings page instead of the system dialog. */
    boolean isSpecialPermission();

    /** True when a denial can no longer be asked again and only the settings page can grant it. */
    boolean isDoNotAskAgain(Activity activity);
}
