/*
 * Carries the unread message count reply: result and error code strings plus one nested count
 * object, all read through getters.
 */
package com.selravel.smartjilin.models;

/**
 * Unread message count reply: {result, errcode, data:{counts}}.
 */
public class SQDMsgCountResult {
    String result;
    String errcode;
    SQDMsgCountData data;

    public String getResult() {
        return result;
    }

    public String getErrcode() {
        return errcode;
    }

    public SQDMsgCountData getData() {
        return data;
    }
}
