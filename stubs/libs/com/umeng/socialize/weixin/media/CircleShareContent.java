/*
 * Stand-in for the old Umeng social SDK 4.x API
 * (com.umeng.socialize.weixin.media.CircleShareContent) used by the legacy SQD* screens: the real
 * share service is not available here. WeChat-moments share content.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
