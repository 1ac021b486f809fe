/*
 * Stand-in for the Umeng share SDK's UMShareConfig (com.umeng.socialize): the real sign-in
 * service isn't available here, so the setting changes nothing.
 */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
