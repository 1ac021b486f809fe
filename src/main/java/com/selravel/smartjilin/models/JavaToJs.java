package com.selravel.smartjilin.models;

/**
 * Data handed to the page script as JSON (app version, user and the result of a call).
 */
public class JavaToJs {
    String from;
    String result;
    String userId;
    String userName;
    String version;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
