/*
 * Identifies the current process by matching its pid against ActivityManager's list of running app
 * processes. It then compares that name with the package name to tell the main process from the
 * others. Both helpers build on getCurrentProcessName, which returns an empty string when the name
 * cannot be found.
 */
package com.selravel.smartjilin.widget.timereporter;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {
    private static final String TAG = "ProcessUtils";

    /**
     * 获取当前进程名称
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The result stays empty when the service or the process list is unavailable, and also
        // when no listed entry has this pid.
        if (manager == null) return processName;

        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        if (processInfoList == null) return processName;

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName;
                break;
            }
        }

        return processName;
    }

    /**
     * 判断当前进程是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        String packageName = context.getPackageName();
        // By default an app's main process is named after its package, so a match means the main
        // process. An empty name from a failed lookup never equals a non-empty package name, so
        // that case counts as not main.
        return TextUtils.equals(processName, packageName);
    }

    /**
     * 获取进程信息（格式化后的字符串）
     */
    public static String getProcessInfo(Context context) {
        int pid = android.os.Process.myPid();
        String processName = getCurrentProcessName(context);
        return "PID: " + pid + " | 进程名: " + processName;
    }
}
