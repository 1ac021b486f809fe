package com.selravel.smartjilin.models;

/**
 * One member found by the post bar user search.
 */
public class UserInfoModel {
    String userid;

    public String getUserid() {
        return userid;
    }
}
