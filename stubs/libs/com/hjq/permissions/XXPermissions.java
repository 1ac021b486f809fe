/**
 * Stand-in for XXPermissions (com.hjq.permissions): permission requests over the framework's
 * {@code Activity.requestPermissions}, run through the activity's result registry (androidx
 * activities) or a small headless fragment (plain activities). Permissions already held answer at
 * once; "install unknown apps" is asked for on its settings page.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.base.StandardPermission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private final Context mContext;
    private final Map<String, IPermission> mPermissions = new LinkedHashMap<>();
    private OnPermissionInterceptor mInterceptor;
    private OnPermissionDescription mDescription;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** Adds permissions by manifest name. */
    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String name : permissions) {
                if (name != null) {
                    mPermissions.put(name, StandardPermission.forName(name));
                }
            }
        }
        return this;
    }

    public XXPermissions permission(IPermission permission) {
        if (permission != null) {
            mPermissions.put(permission.getPermissionName(), permission);
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        mDescription = description;
        return this;
    }

    /**
     * Asks for the permissions not yet held and reports to {@code callback}. When all are held
     * already, or there is no live Activity to ask from, the answer comes at once.
     */
    public void request(final OnPermissionCallback callback) {
        final Activity activity = findActivity(mContext);
        final List<IPermission> all = new ArrayList<>(mPermissions.values());
        final List<IPermission> toAsk = new ArrayList<>();
        for (IPermission permission : all) {
            if (!permission.isGrantedPermission(mContext)) {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty() || activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            deliver(activity, all, false, callback);
            return;
        }
        Runnable proceed = new Runnable() {
            @Override
            public void run() {
                if (mDescription != null) {
                    mDescription.onRequestPermissionStart(activity, toAsk);
                }
                Runnable answered = new Runnable() {
                    @Override
                    public void run() {
                        if (mDescription != null) {
                            mDescription.onRequestPermissionEnd(activity, toAsk);
                        }
                        deliver(activity, all, true, callback);
                    }
                };
                if (activity instanceof ComponentActivity) {
                    new RegistryRequest((ComponentActivity) activity, toAsk, answered).next();
                } else {
                    PermissionFragment.start(activity, toAsk, answered);
                }
            }
        };
        if (mInterceptor != null) {
            mInterceptor.onRequestPermissionStart(activity, toAsk, proceed);
        } else {
            proceed.run();
        }
    }

    private void deliver(Activity activity, List<IPermission> all, boolean asked, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (IPermission permission : all) {
            if (permission.isGrantedPermission(mContext)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (asked && permission.isDoNotAskAgain(activity)) {
                    doNotAskAgain = true;
                }
            }
        }
        if (asked && mInterceptor != null) {
            mInterceptor.onRequestPermissionEnd(activity, granted, denied, doNotAskAgain);
        }
        if (callback == null) {
            return;
        }
        callback.onResult(granted, denied);
        if (!granted.isEmpty()) {
            callback.onGranted(names(granted), denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(names(denied), doNotAskAgain);
        }
    }

    private static List<String> names(List<IPermission> permissions) {
        List<String> names = new ArrayList<>(permissions.size());
        for (IPermission permission : permissions) {
            names.add(permission.getPermissionName());
        }
        return names;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens this app's page in the system settings, where every permission can be switched. */
    public static void startPermissionActivity(Activity activity) {
        startPermissionActivity(activity, (List<IPermission>) null);
    }

    /** True when one of {@code permissions} can now only be granted on the settings page. */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (permission.isDoNotAskAgain(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the settings page for {@code permissions}: the "install unknown apps" page when that is
     * the only one, otherwise this app's details page.
     */
    public static void startPermissionActivity(Context context, List<IPermission> permissions) {
        // This stub picks only two pages: the "install unknown apps" page when
        // REQUEST_INSTALL_PACKAGES is asked for alone, and otherwise the app's details page.
        // XXPermissions itself opens a settings page suited to each kind of permission.
        Intent intent;
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Build.VERSION.SDK_INT >= 26 && permissions != null && permissions.size() == 1
                && "android.permission.REQUEST_INSTALL_PACKAGES".equals(permissions.get(0).getPermissionName())) {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        }
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Names to hand to the system dialog for these permissions (no duplicates). */
    private static String[] runtimeNames(List<IPermission> permissions) {
        List<String> names = new ArrayList<>();
        for (IPermission permission : permissions) {
            String name = permission.getRequestPermissionName();
            if (name != null && !names.contains(name)) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    private static Intent specialIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
    }

    /**
     * Asks through an androidx activity's result registry (ComponentActivity, so AppCompatActivity
     * too): first the settings-page permissions one after another, then all runtime permissions in
     * one system dialog; then runs the done action.
     */
    private static final class RegistryRequest {
        private static final AtomicInteger SEQUENCE = new AtomicInteger();

        private final ComponentActivity mActivity;
        private final Iterator<IPermission> mPermissions;
        private final String[] mRuntimeNames;
        private final Runnable mDone;
        private final String mKey = "XXPermissions#" + SEQUENCE.incrementAndGet();
        private int mStep;

        RegistryRequest(ComponentActivity activity, List<IPermission> toAsk, Runnable done) {
            mActivity = activity;
            mPermissions = toAsk.iterator();
            mRuntimeNames = runtimeNames(toAsk);
            mDone = done;
        }

        void next() {
            ActivityResultRegistry registry = mActivity.getActivityResultRegistry();
            while (mPermissions.hasNext()) {
                if (!mPermissions.next().isSpecialPermission()) {
                    continue;
                }
                final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
                launcher[0] = registry.register(mKey + "#" + (mStep++), new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                launcher[0].unregister();
                                next();
                            }
                        });
                try {
                    launcher[0].launch(specialIntent(mActivity));
                    return;
                } catch (ActivityNotFoundException e) {
                    // No settings page on this device: the permission stays denied.
                    launcher[0].unregister();
                }
            }
            if (mRuntimeNames.length == 0 || Build.VERSION.SDK_INT < 23) {
                mDone.run();
                return;
            }
            final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = registry.register(mKey + "#" + (mStep++), new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            launcher[0].unregister();
                            mDone.run();
                        }
                    });
            launcher[0].launch(mRuntimeNames);
        }
    }

    /**
     * Headless fragment for plain (non-androidx) activities that asks for one batch: first the settings-page permissions one after
     * another, then all runtime permissions in one system dialog; then it removes itself and runs
     * the done action.
     */
    public static final class PermissionFragment extends Fragment {

        private static final String TAG = "XXPermissions.PermissionFragment";
        private static final int REQUEST_CODE_SPECIAL = 0x5A01;
        private static final int REQUEST_CODE_RUNTIME = 0x5A02;

        private List<IPermission> mToAsk;
        private Runnable mDone;
        private int mSpecialIndex;
        private boolean mStarted;

        public PermissionFragment() {
        }

        static void start(Activity activity, List<IPermission> toAsk, Runnable done) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.mToAsk = toAsk;
            fragment.mDone = done;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, TAG + System.identityHashCode(fragment)).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (mToAsk == null) {
                // Re-created by the system without its request: nothing to finish.
                removeSelf();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (!mStarted && mToAsk != null) {
                mStarted = true;
                askNextSpecial();
            }
        }

        private void askNextSpecial() {
            while (mSpecialIndex < mToAsk.size()) {
                IPermission permission = mToAsk.get(mSpecialIndex++);
                if (!permission.isSpecialPermission()) {
                    continue;
                }
                try {
                    startActivityForResult(specialIntent(getActivity()), REQUEST_CODE_SPECIAL);
                    return;
                } catch (ActivityNotFoundException e) {
                    // No settings page on this device: the permission stays denied.
                }
            }
            askRuntime();
        }

        private void askRuntime() {
            String[] names = runtimeNames(mToAsk);
            if (names.length == 0 || Build.VERSION.SDK_INT < 23) {
                finish();
                return;
            }
            requestPermissions(names, REQUEST_CODE_RUNTIME);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE_SPECIAL && mToAsk != null) {
                askNextSpecial();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE_RUNTIME && mToAsk != null) {
                finish();
            }
        }

        private void finish() {
            Runnable done = mDone;
            mDone = null;
            mToAsk = null;
            removeSelf();
            if (done != null) {
                done.run();
            }
        }

        private void removeSelf() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
