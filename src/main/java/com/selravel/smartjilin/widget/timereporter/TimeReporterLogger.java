/*
 * Formats reporter log lines and writes them through MyLog. Each line carries a short transaction
 * id, so lines from one flow can be matched. Every output method first checks the shared
 * isLogEnabled switch, which starts as true. The themed methods for launch, report, scheduler,
 * state and process-check steps add a fixed prefix and step label, then pass the result to i().
 * i() adds the bracketed id and logs at info level.
 */
package com.selravel.smartjilin.widget.timereporter;

import com.example.moduletools.utils.MyLog;

import java.util.UUID;

/**
 * 时长上报系统日志工具类
 * 处理格式化和输出
 */
public class TimeReporterLogger {
    
    /**
     * 生成唯一交易ID
     */
    public static String generateTransactionId() {
        // The id is "Tx-" followed by the first 8 characters of a random UUID string. That gives 8
        // hex digits, so two flows can in rare cases share an id.
        return "Tx-" + UUID.randomUUID().toString().substring(0, 8);
    }
    
    /**
     * 记录流程开始
     */
    public static void logStart(String tag, String transactionId, String flowName) {
        if (isLogEnabled) {
            // The start message is framed by two separator lines. logEnd closes a flow with a
            // different separator and a trailing newline.
            MyLog.i(tag, "\n\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            MyLog.i(tag, "[" + transactionId + "] 开始 " + flowName + " 流程");
            MyLog.i(tag, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }
    
    /**
     * 记录流程结束
     */
    public static void logEnd(String tag, String transactionId, String flowName, String result) {
        if (isLogEnabled) {
            MyLog.i(tag, "[" + transactionId + "] " + flowName + " 流程结束: " + result);
            MyLog.i(tag, "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");
        }
    }
    
    // 是否启用日志
    private static boolean isLogEnabled = true;
    
    /**
     * 设置是否启用日志
     */
    public static void setLogEnabled(boolean enabled) {
        // The change applies to every later call, because each method reads the flag at call time.
        isLogEnabled = enabled;
    }
    
    /**
     * 获取当前是否启用日志
     */
    public static boolean isLogEnabled() {
        return isLogEnabled;
    }

    // 基础日志方法
    public static void i(String tag, String transactionId, String message) {
        // The five level methods differ only in the MyLog level, and all of them prefix the
        // message with the bracketed id via formatLog.
        if (isLogEnabled) {
            MyLog.i(tag, formatLog(transactionId, message));
        }
    }

    public static void e(String tag, String transactionId, String message) {
        if (isLogEnabled) {
            MyLog.e(tag, formatLog(transactionId, message));
        }
    }

    public static void d(String tag, String transactionId, String message) {
        if (isLogEnabled) {
            MyLog.d(tag, formatLog(transactionId, message));
        }
    }

    public static void v(String tag, String transactionId, String message) {
        if (isLogEnabled) {
            MyLog.v(tag, formatLog(transactionId, message));
        }
    }

    public static void w(String tag, String transactionId, String message) {
        if (isLogEnabled) {
            MyLog.w(tag, formatLog(transactionId, message));
        }
    }

    private static String formatLog(String transactionId, String message) {
        return "[" + transactionId + "] " + message;
    }
    
    // 特定功能专用日志方法
    
    /**
     * 记录启动流程相关日志
     */
    public static void logLaunchSequence(String tag, String transactionId, String step, String message) {
        if (isLogEnabled) {
            // The themed loggers check the flag here and again inside i(). They always log at info
            // level, even for error steps such as failed device-id lookups.
            i(tag, transactionId, String.format("🚀🚀 [启动流程] %s | %s", step, message));
        }
    }
    
    /**
     * 记录上报流程相关日志
     */
    public static void logReportSequence(String tag, String transactionId, String reportType, String step, String message) {
        if (isLogEnabled) {
            // Only the exact string 应用启动上报 gets the app-start prefix. Any other report type gets
            // the regular prefix, including labels such as 间隔处理 and 错误处理 that TimeReporter passes
            // as the type.
            String prefix = "应用启动上报".equals(reportType) ? "🔰🔰" : "🔄🔄";
            i(tag, transactionId, String.format("%s [%s] %s | %s", prefix, reportType, step, message));
        }
    }
    
    /**
     * 记录调度相关日志
     */
    public static void logScheduler(String tag, String transactionId, String action, String details) {
        if (isLogEnabled) {
            i(tag, transactionId, String.format("⏰⏰⏰ [调度器] %s | %s", action, details));
        }
    }
    
    /**
     * 记录状态相关日志
     */
    public static void logState(String tag, String transactionId, String action, String details) {
        if (isLogEnabled) {
            i(tag, transactionId, String.format("💾💾 [状态管理] %s | %s", action, details));
        }
    }
    
    /**
     * 记录进程检查相关日志
     */
    public static void logProcessCheck(String tag, String transactionId, String action, String details) {
        if (isLogEnabled) {
            i(tag, transactionId, String.format("🔍🔍 [进程检查] %s | %s", action, details));
        }
    }
}
