/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat): the real statistics service isn't
 * available here, so the settings change nothing.
 */
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean enable) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }
}
