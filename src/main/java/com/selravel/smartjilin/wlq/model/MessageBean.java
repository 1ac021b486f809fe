package com.selravel.smartjilin.wlq.model;

/**
 * Plain answer of an action: {"result":true,"msg":"…"}.
 */
public class MessageBean {
    private boolean result;
    private String msg;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
