/**
 * Stand-in for XXPermissions (com.hjq.permissions): the request result. The app implements either
 * {@link #onResult} or the older pair {@link #onGranted}/{@link #onDenied}; all three are called.
 */
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    /** Always called once with what was granted and what was denied (either may be empty). */
    default void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
    }

    /** Called when at least one permission was granted; {@code allGranted} when none was denied. */
    default void onGranted(List<String> permissions, boolean allGranted) {
    }

    /** Called when at least one permission was denied; {@code doNotAskAgain} when one can only be granted in settings. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
