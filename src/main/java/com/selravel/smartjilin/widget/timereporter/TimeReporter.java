/*
 * Drives usage-duration reporting in the main process through static methods that share one
 * StateManager, NetworkClient and ReportScheduler. start() builds the modules, loads saved state,
 * runs crash recovery if the last run ended unexpectedly, then sends an app-start report. report()
 * gets a duration from StateManager and hands it to NetworkClient. The callback then either resets
 * state and schedules the next report at a server-chosen interval, or schedules a retry at the
 * saved interval. onAppExit() may send a final report, marks the exit as expected, saves state and
 * releases resources so that start() can run again.
 */
package com.selravel.smartjilin.widget.timereporter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.selravel.smartjilin.model.LocalConfig;
import com.zhouyou.http.exception.ApiException;

/**
 * 启动时时长上报系统 - 核心类
 * 负责管理上报流程和对外提供API
 */
public class TimeReporter {
    private static final String TAG = "TimeReporter";

    // 防重复上报间隔（毫秒）
    private static final long MIN_REPORT_INTERVAL = 5000; // 5秒内不允许重复上报

    // 单例核心组件
    private static StateManager stateManager;
    /**
     * networkClient is created on the first report and set back to null on exit, while
     * stateManager and scheduler are created once in initModules and are released but kept.
     */
    private static NetworkClient networkClient;
    private static ReportScheduler scheduler;

    // 上次上报时间记录（防止频繁上报）
    private static long lastReportTime = 0;

    // 应用启动上报状态标记（防止并发应用启动上报）
    private static boolean isAppStartReportInProgress = false;

    // 系统初始化标记，防止重复初始化
    private static boolean isSystemInitialized = false;

    // 当前进程名，用于进程隔离
    private static String currentProcessName = "";

    /**
     * 系统启动入口
     * 在应用进程启动时调用一次，并根据进程名确定是否在主进程执行
     */
    public static void start(Context context) {
        // 进程检查：只在主进程中执行上报逻辑
        if (!ProcessUtils.isMainProcess(context)) {
            String processInfo = ProcessUtils.getProcessInfo(context);
            TimeReporterLogger.logProcessCheck(TAG, TimeReporterLogger.generateTransactionId(), "跳过", "非主进程不启动上报系统 | " + processInfo);
            return;
        }

        // 获取当前进程名
        String processName = ProcessUtils.getCurrentProcessName(context);

        // 防止重复启动：如果已经在该进程初始化过，直接返回
        if (isSystemInitialized && currentProcessName.equals(processName)) {
            // isSystemInitialized is cleared only by releaseAllResources, so a second start() in
            // the same process without an exit in between stops here.
            TimeReporterLogger.logProcessCheck(TAG, TimeReporterLogger.generateTransactionId(), "跳过", "上报系统已在该进程初始化，跳过重复启动");
            return;
        }

        // 记录当前进程，标记系统已初始化
        currentProcessName = processName;
        isSystemInitialized = true;
        String transactionId = TimeReporterLogger.generateTransactionId();
        TimeReporterLogger.logLaunchSequence(TAG, transactionId, "开始", "启动时长上报系统 | " + ProcessUtils.getProcessInfo(context));

        // 初始化各模块
        TimeReporterLogger.logLaunchSequence(TAG, transactionId, "初始化", "初始化模块");
        // This must run before loadState, because stateManager is created inside initModules.
        initModules(context);

        // 加载保存的状态
        TimeReporterLogger.logLaunchSequence(TAG, transactionId, "状态", "加载保存的状态");
        // Saved state is read before the unexpected-termination check, which depends on what the
        // previous run persisted through markExpectedExit and saveState in onAppExit.
        stateManager.loadState();

        // 检查是否为意外退出，执行崩溃恢复
        if (stateManager.wasUnexpectedTermination()) {
            TimeReporterLogger.logLaunchSequence(TAG, transactionId, "恢复", "检测到上次为意外退出，执行崩溃恢复");
            stateManager.handleCrashRecovery();
        }

        // 立即执行开屏上报
        if (!isAppStartReportInProgress) {
            // This flag is cleared only inside the network callback, on either success or error.
            isAppStartReportInProgress = true;
            TimeReporterLogger.logLaunchSequence(TAG, transactionId, "上报", "开始应用启动上报");
            report(context, true);
        } else {
            TimeReporterLogger.logLaunchSequence(TAG, transactionId, "上报", "应用启动上报正在进行中，跳过");
        }
        TimeReporterLogger.logLaunchSequence(TAG, transactionId, "完成", "启动流程完成");
    }

    /**
     * 应用退出时调用，用于检测意外退出
     * 注意：此方法仅在主进程中执行处理
     */
    public static void onAppExit(Context context) {
        // Nothing to report when start() never ran (no privacy consent yet): stateManager is null then.
        if (!isSystemInitialized) {
            return;
        }
        // 进程检查：只在主进程中处理退出
        if (!ProcessUtils.isMainProcess(context)) {
            String processInfo = ProcessUtils.getProcessInfo(context);
            TimeReporterLogger.logProcessCheck(TAG, TimeReporterLogger.generateTransactionId(), "跳过", "非主进程不处理退出 | " + processInfo);
            return;
        }

        String transactionId = TimeReporterLogger.generateTransactionId();
        TimeReporterLogger.logLaunchSequence(TAG, transactionId, "开始", "应用退出处理");

        // 防止频繁上报
        if (System.currentTimeMillis() - lastReportTime > MIN_REPORT_INTERVAL) {
            // The exit report is sent only when more than 5 000 ms have passed since
            // lastReportTime. For example, a last report at 10 000 ms and an exit at 16 000 ms
            // gives 6 000 > 5 000, so it sends.
            TimeReporterLogger.logStart(TAG, transactionId, "应用退出上报");
            TimeReporterLogger.logReportSequence(TAG, transactionId, "应用退出上报", "执行", "开始退出上报");

            // 确保使用合理的间隔时间
            int nextInterval = Math.max(stateManager.getNextInterval(), TimeReporterConfig.MIN_INTERVAL);
            int duration = stateManager.calculateCurrentDuration(false, transactionId, nextInterval);
            executeReport(context, false, duration, transactionId);
        }

        // This runs whether or not an exit report was sent, and the flag is set before saveState
        // so that it is part of what gets persisted.
        stateManager.markExpectedExit();
        stateManager.saveState();
        // Releasing clears isSystemInitialized. A response to the exit request that arrives
        // afterwards therefore neither restarts auto-save nor schedules anything.
        releaseAllResources(context);
        TimeReporterLogger.logLaunchSequence(TAG, transactionId, "完成", "应用退出处理完成");
    }

    /**
     * 执行上报
     * 注意：此方法仅在主进程中执行处理
     */
    public static void report(Context context, boolean isAppStart) {
        // 进程检查：只在主进程中执行上报
        if (!ProcessUtils.isMainProcess(context)) {
            String processInfo = ProcessUtils.getProcessInfo(context);
            TimeReporterLogger.logProcessCheck(TAG, TimeReporterLogger.generateTransactionId(), "跳过", "非主进程不执行上报 | " + processInfo);
            return;
        }

        String transactionId = TimeReporterLogger.generateTransactionId();
        String reportType = isAppStart ? "应用启动上报" : "常规上报";

        // 防重检查
        long currentTime = System.currentTimeMillis();
        // A gap under 5 000 ms, such as 3 000 ms, skips the call, while a gap of exactly 5 000 ms
        // is allowed.
        if (currentTime - lastReportTime < MIN_REPORT_INTERVAL) {
            TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "防重检查", "上报过于频繁，跳过本次上报");
            return;
        }

        // 更新上报时间
        lastReportTime = currentTime;
        // lastReportTime is set before the request is sent, so a second call within five seconds
        // is blocked even while this one is still in flight.
        TimeReporterLogger.logStart(TAG, transactionId, reportType);
        TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "开始", "计算上报时长...");

        // 确保使用合理的间隔时间
        Integer nextInterval = isAppStart ? null : Math.max(stateManager.getNextInterval(), TimeReporterConfig.MIN_INTERVAL);
        int duration = stateManager.calculateCurrentDuration(isAppStart, transactionId, nextInterval);
        TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "计算", "上报时长计算完成: " + duration + "秒");

        // 执行网络请求
        executeReport(context, isAppStart, duration, transactionId);
    }

    /**
     * 抽取上报请求逻辑，减少代码重复
     */
    private static void executeReport(Context context, boolean isAppStart, int duration, String transactionId) {
        String reportType = isAppStart ? "应用启动上报" : "常规上报";

        // 执行网络请求
        if (networkClient == null) {
            // initModules never creates the client. The first report creates it, and it is created
            // again after releaseAllResources sets it to null.
            networkClient = new NetworkClient(context);
        }

        TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "网络", "开始网络请求...");
        // The callback runs later. Both outcomes clear isAppStartReportInProgress before handling,
        // so the next app-start report is not blocked.
        networkClient.report(duration, isAppStart, transactionId, new NetworkClient.ReportCallback() {
            @Override
            public void onSuccess(ReportResponse response) {
                isAppStartReportInProgress = false;
                TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "网络", "网络请求成功，开始处理响应");
                handleReportSuccess(context, response, isAppStart, transactionId);
                TimeReporterLogger.logEnd(TAG, transactionId, reportType, "成功");
            }

            @Override
            public void onError(ApiException e) {
                isAppStartReportInProgress = false;
                TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "错误", "网络请求失败: " + e.getMessage());
                handleReportError(context, e, transactionId);
                TimeReporterLogger.logEnd(TAG, transactionId, reportType, "失败");
            }
        });
    }

    /**
     * 初始化各模块
     */
    private static void initModules(Context context) {
        // 初始化调度器
        if (scheduler == null) {
            // Each module is built only when null, so the instances survive releaseAllResources
            // and are reused after a restart.
            scheduler = new ReportScheduler(context);
        }

        // 初始化状态管理器
        if (stateManager == null) {
            stateManager = new StateManager(context);
        }

        // 初始化设备信息
        initDeviceInfo(context);
    }

    /**
     * 初始化设备信息
     */
    private static void initDeviceInfo(Context context) {
        // These three values overwrite TimeReporterConfig's static fields on every start().
        TimeReporterConfig.DEVICE_ID = getDeviceId(context);
        TimeReporterConfig.APP_VERSION = getAppVersion(context);
        TimeReporterConfig.OS_VERSION = getOsVersion();

        String infoTransactionId = TimeReporterLogger.generateTransactionId();
        TimeReporterLogger.logLaunchSequence(TAG, infoTransactionId, "设备信息",
                "设备信息初始化完成 | ID: " + TimeReporterConfig.DEVICE_ID +
                        " | 版本: " + TimeReporterConfig.APP_VERSION +
                        " | 系统: " + TimeReporterConfig.OS_VERSION);
    }

    /**
     * 获取设备唯一标识 (使用Android ID)
     */
    private static String getDeviceId(Context context) {
        try {
            // Only an exception leads to the placeholder, so a null return from the settings
            // provider is passed through unchanged.
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            String errorId = TimeReporterLogger.generateTransactionId();
            TimeReporterLogger.logLaunchSequence(TAG, errorId, "错误", "获取设备ID失败: " + e.getMessage());
            return "unknown_device";
        }
    }

    /**
     * 获取应用版本号
     */
    private static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            String errorId = TimeReporterLogger.generateTransactionId();
            TimeReporterLogger.logLaunchSequence(TAG, errorId, "错误", "获取应用版本失败: " + e.getMessage());
            return "unknown_version";
        }
    }

    /**
     * 获取操作系统版本号
     */
    private static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 取消所有任务
     */
    private static void cancelAllTasks() {
        String taskId = TimeReporterLogger.generateTransactionId();
        TimeReporterLogger.logScheduler(TAG, taskId, "取消", "取消所有任务");
        // When scheduler is null there is nothing to cancel, so the call is skipped.
        if (scheduler != null) {
            scheduler.cancelAllTasks();
        }
    }

    /**
     * 处理上报成功响应
     */
    private static void handleReportSuccess(Context context, ReportResponse response, boolean isAppStart, String transactionId) {
        String reportType = isAppStart ? "应用启动上报" : "常规上报";

        // When isSuccess() is false, the server answered but rejected the report. That branch logs
        // the code and falls into the same retry path as a network failure.
        if (response.isSuccess()) {
            TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "成功", "响应: " + response.getMessage());

            // 暂停自动保存，避免在清除/重置过程中触发保存
            stateManager.stopAutoSave();

            // 根据上报类型处理时长
            if (isAppStart) {
                // 应用启动上报成功，清除未上报时长
                TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "清理", "清除未上报时长");
                // An app-start success only drops the unsent duration and keeps the session start
                // time.
                stateManager.clearUnsentDuration();
            } else {
                // 常规上报成功，重置会话开始时间
                TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "重置", "重置会话开始时间并清除未上报时长");
                stateManager.resetSessionStartTime(); // 先重置会话时间
                stateManager.clearUnsentDuration(); // 清除未上报时长
            }

            // 在所有清除/重置完成后，再处理下次间隔
            int nextInterval = handleRandomInterval(response.getRand(), transactionId);
            stateManager.setNextInterval(nextInterval, transactionId);

            // 恢复自动保存
            if (isSystemInitialized) {
                // isSystemInitialized is false if onAppExit released everything while the request
                // was pending. In that case auto-save stays stopped.
                stateManager.startAutoSave(transactionId);
            }

            // 安排下次上报
            if (scheduler != null && isSystemInitialized) {
                TimeReporterLogger.logScheduler(TAG, transactionId, "安排", "下次上报间隔: " + nextInterval + "秒");
                // Scheduling also requires isSystemInitialized, so a response that arrives after
                // exit schedules nothing.
                scheduler.scheduleNextReport(nextInterval, transactionId);
            }

            // 更新上报时间
            lastReportTime = System.currentTimeMillis();
        } else {
            // 处理错误码
            TimeReporterLogger.logReportSequence(TAG, transactionId, reportType, "失败", "错误码: " + response.getCode() + " | 消息: " + response.getMessage());
            // The response code is converted to an int for HttpLogErr. handleReportError then
            // receives null because there is no ApiException, so only its retry scheduling runs.
            int errorCode = Integer.valueOf(response.getCode());
            LocalConfig.HttpLogErr(TimeReporterConfig.API_REPORT, errorCode, response.getMessage());
            handleReportError(context, null, transactionId);
        }
    }

    /**
     * 处理随机间隔
     * 限制在30-120秒之间
     */
    private static int handleRandomInterval(int interval, String transactionId) {
        // Zero or negative input returns 60 without clamping. Any other value is clamped to
        // 30–120, so 15 becomes 30, 90 stays 90 and 300 becomes 120.
        TimeReporterLogger.logReportSequence(TAG, transactionId, "间隔处理", "原始值", "接口返回随机上报间隔: " + interval + "秒");

        // 检查间隔合法性
        if (interval <= 0) {
            TimeReporterLogger.logReportSequence(TAG, transactionId, "间隔处理", "警告",
                    "随机间隔不合法(" + interval + ")，使用默认值: 60秒");
            return 60; // 不合法时使用默认间隔
        }

        // 确保在30-120秒范围内
        int validInterval = Math.max(TimeReporterConfig.MIN_INTERVAL,
                Math.min(interval, TimeReporterConfig.MAX_INTERVAL));

        if (validInterval != interval) {
            TimeReporterLogger.logReportSequence(TAG, transactionId, "间隔处理", "调整",
                    "随机间隔超出范围(" + interval + ")，调整为: " + validInterval + "秒");
        } else {
            TimeReporterLogger.logReportSequence(TAG, transactionId, "间隔处理", "确认",
                    "使用随机间隔: " + validInterval + "秒");
        }

        return validInterval;
    }

    /**
     * 处理错误
     */
    private static void handleReportError(Context context, ApiException e, String transactionId) {
        // 详细记录错误信息
        if (e != null) {
            // e is null when the server rejected the report rather than the request failing, so
            // this logging is skipped then.
            TimeReporterLogger.logReportSequence(TAG, transactionId, "错误处理", "失败", "错误详情: " + e.getMessage());
            LocalConfig.HttpLogErr(TimeReporterConfig.API_REPORT, e.getCode(), e.getMessage());
        }

        // 获取最近保存的间隔值，如果不合法则使用默认值
        int retryInterval = stateManager.getNextInterval();
        // The retry reuses the saved interval as stored, without clamping to 30–120. Only 0 or a
        // negative value falls back to 60.
        if (retryInterval <= 0) {
            retryInterval = 60; // 使用默认间隔
            TimeReporterLogger.logReportSequence(TAG, transactionId, "错误处理", "警告",
                    "上次保存的间隔无效，使用默认重试间隔: " + retryInterval);
        } else {
            TimeReporterLogger.logReportSequence(TAG, transactionId, "错误处理", "重试",
                    "使用上次保存的上报间隔重试: " + retryInterval + "秒");
        }

        // 重新安排任务 - 仅在主进程中执行
        if (ProcessUtils.isMainProcess(context) && scheduler != null && isSystemInitialized) {
            // A retry is scheduled only in the main process with a scheduler present and the
            // system still initialized. After onAppExit has released resources, nothing is
            // rescheduled.
            scheduler.scheduleNextReport(retryInterval, transactionId);
        }
    }

    /**
     * 清除/释放所有资源
     * 注意：仅在主进程中执行资源释放操作
     */
    private static void releaseAllResources(Context context) {
        // 资源释放也只在主进程执行
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }

        String releaseId = TimeReporterLogger.generateTransactionId();
        TimeReporterLogger.logLaunchSequence(TAG, releaseId, "释放", "开始释放所有资源");

        // 取消所有定时任务
        cancelAllTasks();

        // 释放状态管理器资源
        if (stateManager != null) {
            // stateManager and scheduler are released but not set to null, unlike networkClient,
            // so the next start() reuses the same instances.
            stateManager.release();
        }

        // 释放调度器资源
        if (scheduler != null) {
            scheduler.release();
        }

        // 最后将网络客户端设置为null
        networkClient = null;

        // 重置初始化标记，允许下次重新初始化
        isSystemInitialized = false;
        // Clearing both fields lets the next start() pass its duplicate-start check.
        currentProcessName = "";

        TimeReporterLogger.logLaunchSequence(TAG, releaseId, "完成", "所有资源释放完成");
    }
}
