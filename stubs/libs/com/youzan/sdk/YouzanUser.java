/*
 * Stand-in for the YouZan shop SDK (com.youzan.sdk): the real shop web service isn't available
 * here. The app user handed to YouzanSDK.syncRegisterUser.
 */
package com.youzan.sdk;

public class YouzanUser {
    public void setUserId(String userId) {
    }

    public void setNickName(String nickName) {
    }

    public void setTelephone(String telephone) {
    }
}
