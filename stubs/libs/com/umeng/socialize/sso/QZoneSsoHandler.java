/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.sso.QZoneSsoHandler) used by
 * the legacy SQD* screens: the real share / third-party sign-in service is not available here.
 * QZone handler.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneSsoHandler extends UMSsoHandler {
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(SHARE_MEDIA.QZONE, 5657);
    }
}
