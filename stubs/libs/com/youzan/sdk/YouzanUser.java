/*
 * Stand-in for the YouZan shop SDK (com.youzan.sdk): the real shop web service isn't available
 * here. The app user handed to YouzanSDK.syncRegisterUser.
 */
package com.youzan.sdk;

public class YouzanUser {
    private String userId;
    private String nickName;
    private String telephone;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
