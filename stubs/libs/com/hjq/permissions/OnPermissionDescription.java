/**
 * Stand-in for XXPermissions (com.hjq.permissions): shows why permissions are asked while the user
 * is being asked. Both methods have empty defaults.
 */
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionDescription {

    /** Called right before the system dialog for {@code requestList} appears, e.g. to show a note at the top. */
    default void onRequestPermissionStart(Activity activity, List<IPermission> requestList) {
    }

    /** Called once the user answered; remove whatever {@link #onRequestPermissionStart} showed. */
    default void onRequestPermissionEnd(Activity activity, List<IPermission> requestList) {
    }
}
