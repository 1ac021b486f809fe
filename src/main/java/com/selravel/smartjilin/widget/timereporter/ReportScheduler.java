/*
 * Schedules one delayed, regular report on the main thread. scheduleNextReport raises the interval
 * to at least 30 s and records the interval and trigger time. It then drops any pending task and
 * posts a new one that calls TimeReporter.report(context, false). Only one task is pending at a
 * time, because each call replaces currentTask. cancelAllTasks and release remove the task and
 * zero the recorded values, which getScheduleInfo reads to tell whether a schedule is active.
 */
package com.selravel.smartjilin.widget.timereporter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 调度器：负责安排下次上报
 */
public class ReportScheduler {
    private static final String TAG = "ReportScheduler";
    
    private Context context;
    private Handler handler;
    private Runnable currentTask;
    
    private int currentInterval = 0;
    private long scheduleTime = 0;
    
    public ReportScheduler(Context context) {
        this.context = context.getApplicationContext();
        // The main-looper handler makes the report task run on the UI thread, whichever thread
        // scheduled it.
        this.handler = new Handler(Looper.getMainLooper());
        TimeReporterLogger.logScheduler(TAG, "Tx-SYS", "初始化", "调度器初始化完成");
    }
    
    /**
     * 安排下次上报
     * @param intervalSeconds 间隔（秒）
     * @param transactionId 事务ID
     */
    public void scheduleNextReport(int intervalSeconds, String transactionId) {
        // 验证间隔（最小30秒）
        int validInterval = Math.max(30, intervalSeconds);
        
        long currentTime = System.currentTimeMillis();
        // Example: 45 s requested stays 45; 10 s becomes 30, giving a trigger of now plus 30000
        // ms. The 1000L keeps the product in long.
        long triggerTime = currentTime + (validInterval * 1000L);
        
        this.currentInterval = validInterval;
        this.scheduleTime = triggerTime;
        
        TimeReporterLogger.logScheduler(TAG, transactionId, "安排",
            "下次上报 | 间隔: " + validInterval + "秒 | 预计触发时间: " + 
            new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(triggerTime)));
        
        // 取消当前任务
        cancelCurrentTask(transactionId);
        
        // The task runs once and does not reschedule itself, so the next report needs another
        // scheduleNextReport call. Each firing logs under a fresh transaction id.
        currentTask = new Runnable() {
            @Override
            public void run() {
                String newTransactionId = TimeReporterLogger.generateTransactionId();
                TimeReporterLogger.logScheduler(TAG, newTransactionId, "触发",
                    "定时任务触发 | 执行常规上报");
                TimeReporter.report(context, false);
            }
        };
        
        handler.postDelayed(currentTask, validInterval * 1000L);
        
        TimeReporterLogger.logScheduler(TAG, transactionId, "确认",
            "定时器设置成功 | 将在" + validInterval + "秒后执行");
    }
    
    /**
     * 取消所有调度任务
     */
    public void cancelAllTasks() {
        TimeReporterLogger.logScheduler(TAG, "Tx-SYS", "取消",
            "取消所有调度任务");
        cancelCurrentTask("Tx-SYS");
        this.currentInterval = 0;
        this.scheduleTime = 0;
    }
    
    private void cancelCurrentTask(String transactionId) {
        // Does nothing when no task is pending, so repeated cancels are harmless.
        if (handler != null && currentTask != null) {
            handler.removeCallbacks(currentTask);
            currentTask = null;
            TimeReporterLogger.logScheduler(TAG, transactionId, "取消", "当前定时任务已取消");
        }
    }
    
    /**
     * 释放资源
     */
    public void release() {
        TimeReporterLogger.logScheduler(TAG, "Tx-SYS", "释放", "释放调度器资源");
        cancelAllTasks();
        if (handler != null) {
            // Also removes any other callbacks or messages posted on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }
    
    /**
     * 获取当前调度信息
     */
    public String getScheduleInfo() {
        // These values are not cleared when the task fires, so after firing this still shows the
        // last trigger time until cancelAllTasks runs.
        if (currentInterval <= 0 || scheduleTime <= 0) {
            return "无活跃调度";
        }
        
        return "当前调度: 间隔=" + currentInterval + "秒, 预计时间=" +
               new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(scheduleTime));
    }
}
