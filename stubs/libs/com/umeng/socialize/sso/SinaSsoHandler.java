/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.sso.SinaSsoHandler) used by
 * the legacy SQD* screens: the real share / third-party sign-in service is not available here.
 * Sina Weibo handler.
 */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaSsoHandler extends UMSsoHandler {
    public SinaSsoHandler() {
        super(SHARE_MEDIA.SINA, 5659);
    }
}
