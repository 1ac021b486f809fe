/*
 * Plain reply with a result string, an error code and a message, all read-only strings.
 */
package com.selravel.smartjilin.models;

/**
 * Plain reply: {result, errcode, message}.
 */
public class SQDResultAndErrModel {
    String result;
    String errcode;
    String message;

    public String getResult() {
        return result;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
