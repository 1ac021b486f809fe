/*
 * Carries a member search reply with result and errcode as text and the found users as a list,
 * which is null when there is no data array.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Member search reply: {result, errcode, data:[user]}.
 */
public class GetMemberListResultModel {
    String result;
    String errcode;
    ArrayList<UserInfoModel> data;

    public String getResult() {
        return result;
    }

    public String getErrcode() {
        return errcode;
    }

    public ArrayList<UserInfoModel> getData() {
        return data;
    }
}
