/*
 * Carries the message centre reply, with push_time both at the top level and on each message.
 * getData returns the stored list itself, so changes to it show in the bean.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Message centre reply: {result, errcode, push_time, data:[message]}.
 */
public class MsgCenterResult {
    String result;
    String errcode;
    String push_time;
    ArrayList<MsgCenterData> data;

    public String getResult() {
        return result;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getPush_time() {
        return push_time;
    }

    public ArrayList<MsgCenterData> getData() {
        return data;
    }
}
