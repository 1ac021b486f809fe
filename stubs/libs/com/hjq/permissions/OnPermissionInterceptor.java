/**
 * Stand-in for XXPermissions (com.hjq.permissions): hooks around a request that has to ask the user.
 * Both methods have defaults, so an implementation overrides only what it needs.
 */
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionInterceptor {

    /**
     * Called before the user is asked for {@code requestList} (the permissions not yet granted).
     * Call {@code proceed.run()} on the main thread to go on; never calling it drops the request
     * and no result is reported. The default goes on at once.
     */
    default void onRequestPermissionStart(Activity activity, List<IPermission> requestList, Runnable proceed) {
        proceed.run();
    }

    /**
     * Called after the user answered, before the callback gets the same lists.
     * {@code doNotAskAgain} is true when a denied permission can now only be granted in settings
     * (see {@link XXPermissions#startPermissionActivity(Activity)}).
     */
    default void onRequestPermissionEnd(Activity activity, List<IPermission> grantedList,
                                        List<IPermission> deniedList, boolean doNotAskAgain) {
    }
}
