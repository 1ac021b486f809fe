/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.media.SinaShareContent) used
 * by the legacy SQD* screens: the real share service is not available here. Sina Weibo share
 * content.
 */
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
