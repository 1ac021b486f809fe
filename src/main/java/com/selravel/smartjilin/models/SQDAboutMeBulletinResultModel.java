/*
 * Carries the bulletin reply: result and errcode for status, a top-level time, and the notices as
 * a list. getData returns that same list rather than a copy.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * "About me" bulletin reply: {result, errcode, time, data:[notice]}.
 */
public class SQDAboutMeBulletinResultModel {
    String result;
    String errcode;
    String time;
    ArrayList<SQDAboutMeBulletinDataModel> data;

    public String getResult() {
        return result;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getTime() {
        return time;
    }

    public ArrayList<SQDAboutMeBulletinDataModel> getData() {
        return data;
    }
}
