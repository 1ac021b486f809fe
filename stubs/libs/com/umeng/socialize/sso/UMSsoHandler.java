/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.sso.UMSsoHandler) used by the
 * legacy SQD* screens: the real share / third-party sign-in service is not available here. Base of
 * the per-platform handlers: addToSocialSDK registers the platform with the\n * shared
 * SocializeConfig (it then appears on the share board); no authorization is ever started,\n * so
 * authorizeCallBack has nothing to finish.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
    private final SHARE_MEDIA platform;
    private final int requestCode;

    protected UMSsoHandler(SHARE_MEDIA platform, int requestCode) {
        this.platform = platform;
        this.requestCode = requestCode;
    }

    /** The platform this handler adds. */
    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** The activity request code this handler answers to. */
    public int getRequestCode() {
        return requestCode;
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    public void setTargetUrl(String targetUrl) {
    }

    public void setTitle(String title) {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
