/*
 * Stand-in for the old Umeng social SDK 4.x API
 * (com.umeng.socialize.weixin.media.WeiXinShareContent) used by the legacy SQD* screens: the real
 * share service is not available here. WeChat-friend share content.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
