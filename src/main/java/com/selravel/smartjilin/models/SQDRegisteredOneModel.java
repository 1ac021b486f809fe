package com.selravel.smartjilin.models;

/**
 * Register reply: {result, data:{integral}}.
 */
public class SQDRegisteredOneModel {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Points given for registering.
     */
    public static class DataBean {
        String integral;

        public String getIntegral() {
            return integral;
        }
    }
}
