package com.selravel.smartjilin.models;

/**
 * Login reply and the signed-in user kept on the application: {result, token, deadline, data:{user}}.
 */
public class SQDLoginOneModel {
    String result;
    String token;
    String deadline;
    SQDLoginTwoModel data;

    public String getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public SQDLoginTwoModel getData() {
        return data;
    }

    public void setData(SQDLoginTwoModel data) {
        this.data = data;
    }
}
