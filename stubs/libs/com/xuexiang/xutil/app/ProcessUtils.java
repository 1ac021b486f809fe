/** Stand-in for XUtil's ProcessUtils (com.xuexiang.xutil.app): tells whether this is the app's main process. */
package com.xuexiang.xutil.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.xuexiang.xutil.XUtil;

import java.util.List;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /** True when the current process name equals the package name (needs {@code XUtil.init}). */
    public static boolean isMainProcess() {
        Context context = XUtil.getContext();
        if (context == null) {
            return true;
        }
        String name = currentProcessName(context);
        // An unknown name is taken as the main process, the one every app has.
        return TextUtils.isEmpty(name) || context.getPackageName().equals(name);
    }

    private static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return null;
    }
}
