/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.sso.UMQQSsoHandler) used by
 * the legacy SQD* screens: the real share / third-party sign-in service is not available here. QQ
 * handler.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(SHARE_MEDIA.QQ, 5658);
    }
}
