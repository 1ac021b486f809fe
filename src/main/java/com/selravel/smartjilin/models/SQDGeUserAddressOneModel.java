package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Receiving address list reply: {result, data:[address]}.
 */
public class SQDGeUserAddressOneModel {
    String result;
    ArrayList<DataBean> data;

    public String getResult() {
        return result;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * One receiving address.
     */
    public static class DataBean {
    }
}
