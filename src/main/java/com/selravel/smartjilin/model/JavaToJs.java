package com.selravel.smartjilin.model;

/**
 * JS 桥 ClientData.getUserData() 的返回体：{"from":"android","userId":"..","version":"..","result":"true"|"false"}.
 * userId stays out of the JSON when no one is signed in (Gson skips null fields).
 */
public class JavaToJs {
    private String from;
    private String userId;
    private String version;
    private String result;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
