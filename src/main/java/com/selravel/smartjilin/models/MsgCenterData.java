package com.selravel.smartjilin.models;

/**
 * One message of the message centre.
 */
public class MsgCenterData {
    String content;
    String push_time;

    public String getContent() {
        return content;
    }

    public String getPush_time() {
        return push_time;
    }
}
