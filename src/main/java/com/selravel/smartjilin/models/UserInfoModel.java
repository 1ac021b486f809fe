package com.selravel.smartjilin.models;

/**
 * One member found by the post bar user search.
 */
public class UserInfoModel {
    String userid;
    String nickname;
    String photo;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUserid() {
        return userid;
    }
}
