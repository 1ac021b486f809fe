package com.selravel.smartjilin.models;

/**
 * My collection reply: {result, data:{news, product}}.
 */
public class SQDMyCollectionOneModel {
    String result;
    SQDMyCollectionTwoModel data;

    public String getResult() {
        return result;
    }

    public SQDMyCollectionTwoModel getData() {
        return data;
    }
}
