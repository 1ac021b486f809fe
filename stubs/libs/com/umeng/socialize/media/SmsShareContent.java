/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.media.SmsShareContent) used
 * by the legacy SQD* screens: the real share service is not available here. SMS share content.
 */
package com.umeng.socialize.media;

public class SmsShareContent extends BaseShareContent {
}
