/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat): the real statistics service isn't
 * available here. When reports would be sent.
 */
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
