/*
 * Holds the reporter's fixed settings: the report endpoint, interval bounds in seconds, preference
 * key names, and device fields that TimeReporter fills at start. calculateSaveInterval derives an
 * auto-save period from a report interval by clamping it to the bounds and taking a quarter, with
 * a floor of 10 seconds.
 */
package com.selravel.smartjilin.widget.timereporter;

/**
 * 时长上报系统配置类
 * 集中管理所有配置项和常量
 */
public class TimeReporterConfig {

    // 接口地址
    public static final String API_REPORT = "http://portal-service.example/app/public/client/AddClientInfo";

    //是否开启模拟数据
    public static boolean MOCK_MODE = false; // 是否为模拟模式

    // 通用配置
    public static final String DEFAULT_NETWORK_TYPE = "unknown";  // 默认网络类型

    // 默认值配置
    public static final int APP_START_DURATION = 10;             // APP开屏上报业务时长(秒)
    /**
     * These bounds are used both by TimeReporter.handleRandomInterval and by
     * calculateSaveInterval.
     */
    public static final int MIN_INTERVAL = 30;                   // 最小上报间隔(秒)
    /**
     * calculateSaveInterval clamps and then quarters. 60 gives 15, which is DEFAULT_SAVE_INTERVAL.
     * 20 is raised to 30, whose quarter of 7 is lifted to 10. 200 is cut to 120, giving 30.
     */
    public static final int MAX_INTERVAL = 120;                  // 最大上报间隔(秒)

    // 存储key
    public static final String PREFS_NAME = "time_reporter_prefs";
    /**
     * These are key names under PREFS_NAME for the persisted reporter state.
     */
    public static final String KEY_ACCUMULATED_TIME = "accumulated_time";
    public static final String KEY_SESSION_START = "session_start";
    public static final String KEY_NEXT_INTERVAL = "next_interval";
    public static final String KEY_LAST_AUTO_SAVE_TIME = "last_auto_save_time";
    public static final String KEY_UNSENT_DURATION = "unsent_duration";
    public static final String KEY_IS_EXPECTING_EXIT = "is_expecting_exit";
    public static final String KEY_LAST_SAVE_TIME = "last_save_time";

    // 设备信息
    public static String DEVICE_ID = "";
    /**
     * These device fields start empty and are overwritten by TimeReporter.initDeviceInfo on each
     * start().
     */
    public static String APP_VERSION = "";
    public static String OS_VERSION = "";

    /**
     * 根据随机间隔计算合适的自动保存频率
     */
    public static int calculateSaveInterval(int randomInterval) {
        // 确保在合理范围内
        int safeInterval = Math.max(MIN_INTERVAL, Math.min(randomInterval, MAX_INTERVAL));
        // 计算保存频率（不短于10秒）
        return Math.max(10, safeInterval / 4);
    }

    // 默认保存间隔 (使用默认随机间隔计算)
    public static final int DEFAULT_SAVE_INTERVAL = calculateSaveInterval(60);
}
