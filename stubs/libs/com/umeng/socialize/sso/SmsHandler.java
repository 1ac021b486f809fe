/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.sso.SmsHandler) used by the
 * legacy SQD* screens: the real share / third-party sign-in service is not available here. SMS
 * handler.
 */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SmsHandler extends UMSsoHandler {
    public SmsHandler() {
        super(SHARE_MEDIA.SMS, 5660);
    }
}
