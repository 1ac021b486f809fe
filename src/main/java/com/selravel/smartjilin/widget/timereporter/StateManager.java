/*
 * Keeps a reporting session's timing state in memory and mirrors it to the "time_reporter_prefs"
 * SharedPreferences file so that it outlasts a restart. That state is the unsent seconds, the
 * session start, the next report interval and the last auto-save baseline. loadState reads the
 * stored values. startAutoSave posts a repeating main-thread task that calls saveUnsentDuration,
 * which adds elapsed seconds into unsentDuration, capped at 180. calculateCurrentDuration derives
 * the seconds to report either from unsentDuration or from the session start, and the clear and
 * reset methods restart the baselines. An expected-exit flag, set by markExpectedExit and cleared
 * by handleCrashRecovery, lets wasUnexpectedTermination tell a planned shutdown from an abnormal
 * one.
 */
package com.selravel.smartjilin.widget.timereporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * 状态管理器：负责状态保存、恢复和持久化
 */
public class StateManager {
    private static final String TAG = "StateManager";
    
    private Context context;
    private Handler saveHandler;
    private Runnable saveTask;
    
    /**
     * Seconds counted but not yet reported; saveUnsentDuration holds it at 180 or below.
     */
    private long unsentDuration;
    /**
     * Epoch seconds at which the current session began; regular (non-switching) durations are
     * measured from here.
     */
    private long sessionStartTime;
    private int nextInterval;
    /**
     * Checked by the save task before each pass, so stopAutoSave also stops a task that has
     * already started running.
     */
    private boolean isSavingEnabled = false;
    private int currentSaveInterval = 0;
    /**
     * Epoch milliseconds, unlike the other times here, which are in seconds.
     */
    private long nextSaveTime = 0;
    /**
     * Epoch seconds used as the baseline for the next unsent-time increment.
     */
    private long lastAutoSaveTime;  // 上次自动保存时间
    
    public StateManager(Context context) {
        this.context = context.getApplicationContext();
        this.saveHandler = new Handler(Looper.getMainLooper());
        TimeReporterLogger.logState(TAG, "Tx-SYS", "初始化", "状态管理器初始化完成");
    }
    
    /**
     * 从SharedPreferences加载保存的状态
     */
    public void loadState() {
        String transactionId = TimeReporterLogger.generateTransactionId();
        TimeReporterLogger.logState(TAG, transactionId, "加载", "加载保存的状态...");
        
        SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
        
     // 添加保护：最大有效未上报时长为180秒
		if (unsentDuration > 180) {
			TimeReporterLogger.logState(TAG, transactionId, "异常",
					"检测到异常未上报时长(" + unsentDuration + "s)，重置为180秒");
			unsentDuration = 180;
			prefs.edit().putLong("unsent_duration", 0).apply();
		}

		unsentDuration = prefs.getLong("unsent_duration", 0);
        // With nothing stored, the session and baseline start now and the next interval defaults
        // to 60 s.
        sessionStartTime = prefs.getLong("session_start", System.currentTimeMillis() / 1000);
        nextInterval = prefs.getInt("next_interval", 60);
        lastAutoSaveTime = prefs.getLong("last_auto_save_time", System.currentTimeMillis() / 1000);
        
        TimeReporterLogger.logState(TAG, transactionId, "详情", 
            "未上报时长: " + unsentDuration + "s" +
            ", 下次间隔: " + nextInterval + "s" +
            ", 会话开始: " + sessionStartTime +
            ", 最后保存: " + lastAutoSaveTime);
    }
    
    /**
     * 保存当前状态到SharedPreferences
     */
    public void saveState() {
        String transactionId = TimeReporterLogger.generateTransactionId();
        long currentTime = System.currentTimeMillis() / 1000;
        
        SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
        // unsent_duration is left as stored; only the session start, a save timestamp and the
        // interval are written here.
        prefs.edit()
            .putLong("session_start", sessionStartTime)
            .putLong("last_save_time", currentTime)
            .putInt("next_interval", nextInterval)
            .apply();
        
        TimeReporterLogger.logState(TAG, transactionId, "保存",
            "状态保存完成" +
            " | 会话开始: " + sessionStartTime +
            " | 下次间隔: " + nextInterval + "秒");
    }
    
    /**
     * 累加自上次自动保存以来的未上报时长，并保存到SharedPreferences
     */
    public void saveUnsentDuration() {
        String transactionId = TimeReporterLogger.generateTransactionId();
        long currentTime = System.currentTimeMillis() / 1000;
        // Example: last save at 1000 and now 1045 adds 45 s. A gap over 180 s adds nothing and
        // only moves the baseline to now.
        long timeSinceLastAutoSave = currentTime - lastAutoSaveTime;
        
        // 确保自动保存间隔合理（最多180秒）
        if (timeSinceLastAutoSave > 180) {
            TimeReporterLogger.logState(TAG, transactionId, "限制", 
                "自动保存间隔异常(" + timeSinceLastAutoSave + "s)，重置为0");
            timeSinceLastAutoSave = 0;
            lastAutoSaveTime = currentTime;
        }
        
        // A gap of zero or less adds nothing and skips the preferences write. This happens with a
        // second call within the same second, or after the clock moves back.
        if (timeSinceLastAutoSave > 0) {
            unsentDuration += timeSinceLastAutoSave;
            
            // 确保未上报时长也不超过最大值
            long MAX_UNSENT_DURATION = 180;
            // Example: 170 s stored plus a 45 s gap gives 215, which is clamped to 180.
            if (unsentDuration > MAX_UNSENT_DURATION) {
                TimeReporterLogger.logState(TAG, transactionId, "限制", 
                    "未上报时长超过最大值(" + MAX_UNSENT_DURATION + "s)，重置为最大值");
                unsentDuration = MAX_UNSENT_DURATION;
            }
            
            // The baseline moves only after the gap is counted, so each second is added once.
            lastAutoSaveTime = currentTime;
            
            // 同时保存到SharedPreferences
            SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
            prefs.edit().putLong("unsent_duration", unsentDuration).apply();
        }
    }
    
    /**
     * 清除所有保存的时长数据
     */
    public void clearAllDurations() {
        TimeReporterLogger.logState(TAG, TimeReporterLogger.generateTransactionId(), "清除", "清除所有保存的时长数据");
        unsentDuration = 0;
        sessionStartTime = System.currentTimeMillis() / 1000;
        lastAutoSaveTime = sessionStartTime;
        
        SharedPreferences prefs = context.getSharedPreferences(
            "time_reporter_prefs", 
            Context.MODE_PRIVATE
        );
        // The zero and the new baselines are written in one edit, so a later loadState sees a
        // fresh session.
        prefs.edit()
            .putLong("unsent_duration", 0)
            .putLong("session_start", sessionStartTime)
            .putLong("last_auto_save_time", lastAutoSaveTime)
            .apply();
    }
    
    /**
     * 启动自动保存机制
     */
    public void startAutoSave(String transactionId) {
        // 使用当前的下次上报间隔
        int effectiveNextInterval = nextInterval;
        
        // Returns before stopAutoSave, so an already running save task keeps going.
        if (effectiveNextInterval <= 0) {
            TimeReporterLogger.logState(TAG, transactionId, "警告", 
                "下次上报间隔无效，无法启动自动保存");
            return;
        }
        
        // 计算自动保存间隔
        final int saveInterval = TimeReporterConfig.calculateSaveInterval(effectiveNextInterval);
        
        // 保存当前间隔和下次保存时间
        currentSaveInterval = saveInterval;
        nextSaveTime = System.currentTimeMillis() + (saveInterval * 1000L);
        
        TimeReporterLogger.logState(TAG, transactionId, "启动",
            "自动保存 | 间隔: " + saveInterval + "秒" +
            " | 下次上报间隔: " + nextInterval + "秒" +
            " | 下次保存时间: " +
            new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(nextSaveTime)));
        
        // 清除之前的任务
        stopAutoSave();
        
        // The flag is set only after stopAutoSave, which sets it false, has removed the old task.
        isSavingEnabled = true;
        // With the baseline at now, the first pass, run at once by post, usually finds a gap of 0
        // s and adds nothing.
        this.lastAutoSaveTime = System.currentTimeMillis() / 1000;
        
        // 同时保存到SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
        prefs.edit().putLong("last_auto_save_time", lastAutoSaveTime).apply();
        
        saveTask = new Runnable() {
            @Override
            public void run() {
                if (isSavingEnabled) {
                    TimeReporterLogger.logState(TAG, TimeReporterLogger.generateTransactionId(), 
                        "自动保存", "执行定时保存");
                    saveUnsentDuration();
                    // Reposts itself after each save, so passes repeat every saveInterval seconds
                    // until the flag is false or the callback is removed.
                    saveHandler.postDelayed(this, saveInterval * 1000L);
                }
            }
        };
        
        // post rather than postDelayed runs the first pass right away.
        saveHandler.post(saveTask);
    }
    
    /**
     * 停止自动保存
     */
    public void stopAutoSave() {
        TimeReporterLogger.logState(TAG, TimeReporterLogger.generateTransactionId(), "停止", "停止自动保存");
        isSavingEnabled = false;
        if (saveHandler != null && saveTask != null) {
            // Removes the pending repost; the isSavingEnabled flag covers a pass that has already
            // begun.
            saveHandler.removeCallbacks(saveTask);
            saveTask = null;
        }
        // 清除状态变量
        currentSaveInterval = 0;
        nextSaveTime = 0;
    }
    
    /**
     * 标记为预期退出
     */
    public void markExpectedExit() {
        TimeReporterLogger.logState(TAG, TimeReporterLogger.generateTransactionId(), "标记", "标记为预期退出");
        SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
        // Must run before a planned shutdown, otherwise the next start is treated as an unexpected
        // termination.
        prefs.edit().putBoolean("is_expecting_exit", true).apply();
    }
    
    /**
     * 检查是否为意外退出
     */
    public boolean wasUnexpectedTermination() {
        SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
        // The false default makes a missing flag, as on a first run, count as unexpected.
        boolean isExpectedExit = prefs.getBoolean("is_expecting_exit", false);
        boolean result = !isExpectedExit;
        TimeReporterLogger.logState(TAG, TimeReporterLogger.generateTransactionId(), "检查", 
            "检查是否为意外退出: " + (result ? "是" : "否"));
        return result;
    }
    
    /**
     * 处理崩溃恢复
     */
    public void handleCrashRecovery() {
        String transactionId = TimeReporterLogger.generateTransactionId();
        TimeReporterLogger.logState(TAG, transactionId, "恢复", "处理崩溃恢复...");
        
        SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
        long lastSavedDuration = prefs.getLong("unsent_duration", 0);
        
     // 防护：恢复的未上报时长不能超过180秒
		if (lastSavedDuration > 180) {
			TimeReporterLogger.logState(TAG, transactionId, "异常",
					"崩溃恢复检测到异常未上报时长(" + lastSavedDuration + "s)，重置为180秒");
			lastSavedDuration = 180;
		}
        // Restores the stored seconds, capped at 180. The session start is restarted so that time
        // spent not running is not counted by regular reports.
        this.unsentDuration = lastSavedDuration;
        
        // 重置会话开始时间
        sessionStartTime = System.currentTimeMillis() / 1000;
        lastAutoSaveTime = sessionStartTime;
        prefs.edit()
            .putLong("session_start", sessionStartTime)
            .putLong("last_auto_save_time", lastAutoSaveTime)
            .apply();
        
        // After this log, the expected-exit flag is cleared, so the following start counts as
        // unexpected unless markExpectedExit runs again.
        TimeReporterLogger.logState(TAG, transactionId, "恢复完成",
            "崩溃恢复完成 | 恢复时长: " + lastSavedDuration + "s" +
            " | 新会话开始时间: " + sessionStartTime);
        
        // 重置退出标记
        prefs.edit().putBoolean("is_expecting_exit", false).apply();
    }
    
    /**
     * 计算当前应上报的时长
     */
    public int calculateCurrentDuration(boolean isSwitchingApp, String transactionId, Integer maxInterval) {
        // 获取有效的最大间隔（未传入时不限制）
        Integer effectiveMaxInterval = null;
        // Example: a maxInterval of 20 becomes 30. With null there is no limit apart from the 180
        // s check below.
        if (maxInterval != null) {
            // 确保不小于最小值
            effectiveMaxInterval = Math.max(maxInterval, 30);
        }
        
        // Example: with 50 s unsent, switching reports 60; with a max of 45 it reports 45.
        if (isSwitchingApp) {
            // 切换应用时上报时长：未上报时长加10秒
            long appLaunchDuration = unsentDuration + 10;
            
            // 应用最大间隔限制
            if (effectiveMaxInterval != null && appLaunchDuration > effectiveMaxInterval) {
                appLaunchDuration = effectiveMaxInterval;
            }
            
            // 确保不超过系统最大值
            if (appLaunchDuration > 180) {
                TimeReporterLogger.logState(TAG, transactionId, "保护",
                    "应用启动上报时长异常(" + appLaunchDuration + "s)，重置为默认值: " + 
                    30 + "s");
                // Values over 180 fall back to 30, not to 180. Example: 175 s unsent plus 10 with
                // no max gives 185, which becomes 30.
                appLaunchDuration = 30;
            }
            
            return (int) appLaunchDuration;
        } else {
            // 正常上报时长：自会话开始以来的时长
            long duration = (System.currentTimeMillis() / 1000) - sessionStartTime;
            
            // 应用最大间隔限制
            if (effectiveMaxInterval != null && duration > effectiveMaxInterval) {
                // Example: a session begun 100 s ago with a max of 60 reports 60.
                duration = effectiveMaxInterval;
            }
            
            // 确保不超过系统最大值
            if (duration > 180) {
                TimeReporterLogger.logState(TAG, transactionId, "保护",
                    "会话时长异常(" + duration + "s)，重置为默认值: " + 
                    30 + "s");
                // Example: a session begun 300 s ago with no max is over 180, so it reports 30.
                duration = 30;
            }
            
            // Here the value is at most 180, so the int cast keeps it exactly.
            return (int) duration;
        }
    }
    
    /**
     * 重置会话开始时间
     */
    public void resetSessionStartTime() {
        String transactionId = TimeReporterLogger.generateTransactionId();
        long newSessionTime = System.currentTimeMillis() / 1000;
        // Both baselines move to now, so the next auto-save increment starts fresh; unsentDuration
        // itself is kept.
        sessionStartTime = newSessionTime;
        lastAutoSaveTime = newSessionTime;
        
        TimeReporterLogger.logState(TAG, transactionId, "重置", 
            "重置会话开始时间: " + sessionStartTime + 
            " | 当前时间: " + System.currentTimeMillis() / 1000);
        
        // 同时保存到SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
        prefs.edit()
            .putLong("session_start", sessionStartTime)
            .putLong("last_auto_save_time", lastAutoSaveTime)
            .apply();
    }
    
    /**
     * 清除未上报时长
     */
    public void clearUnsentDuration() {
        TimeReporterLogger.logState(TAG, TimeReporterLogger.generateTransactionId(), "清除", "清除未上报时长");
        // Unlike resetSessionStartTime, this also zeroes the unsent seconds in memory and in
        // preferences.
        unsentDuration = 0;
        
        long newSessionTime = System.currentTimeMillis() / 1000;
        sessionStartTime = newSessionTime;
        lastAutoSaveTime = newSessionTime;
        
        // 同时清除SharedPreferences中的数据
        SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
        prefs.edit()
            .putLong("unsent_duration", 0)
            .putLong("session_start", sessionStartTime)
            .putLong("last_auto_save_time", lastAutoSaveTime)
            .apply();
    }
    
    /**
     * 设置下次上报间隔
     */
    public void setNextInterval(int intervalSeconds, String transactionId) {
        // No validation is done here. A value of zero or less is stored and makes the next
        // startAutoSave return without starting. A new value reaches a running save task only
        // after startAutoSave is called again.
        this.nextInterval = intervalSeconds;
        TimeReporterLogger.logState(TAG, transactionId, "设置", 
            "设置下次上报间隔: " + intervalSeconds + "秒" +
            " | 自动保存间隔: " + TimeReporterConfig.calculateSaveInterval(intervalSeconds) + "秒");
        
        // 同时保存到SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences("time_reporter_prefs", Context.MODE_PRIVATE);
        prefs.edit().putInt("next_interval", intervalSeconds).apply();
    }
    
    /**
     * 获取下次上报间隔
     */
    public int getNextInterval() {
        TimeReporterLogger.logState(TAG, TimeReporterLogger.generateTransactionId(), "获取", 
            "获取下次上报间隔: " + nextInterval + "秒");
        // Each call logs a line, so polling it in a loop fills the log.
        return nextInterval;
    }
    
    /**
     * 获取未上报时长
     */
    public long getUnsentDuration() {
        TimeReporterLogger.logState(TAG, TimeReporterLogger.generateTransactionId(), "获取", 
            "获取未上报时长: " + unsentDuration + "秒");
        return unsentDuration;
    }
    
    /**
     * 释放资源
     */
    public void release() {
        TimeReporterLogger.logState(TAG, TimeReporterLogger.generateTransactionId(), "释放", "释放状态管理器资源");
        stopAutoSave();
        if (saveHandler != null) {
            // Clears every callback on this handler, including any still queued after
            // stopAutoSave.
            saveHandler.removeCallbacksAndMessages(null);
        }
    }
    
    /**
     * 获取自动保存信息（用于调试）
     */
    public String getAutoSaveInfo() {
        // Reads the values set by startAutoSave and zeroed by stopAutoSave.
        if (currentSaveInterval <= 0 || nextSaveTime <= 0) {
            return "自动保存: 未启用";
        }
        
        return "自动保存: 间隔=" + currentSaveInterval + "秒, " +
               "下次保存时间=" + new java.text.SimpleDateFormat("HH:mm:ss")
               .format(new java.util.Date(nextSaveTime));
    }
}
