package com.selravel.smartjilin.models;

/**
 * My collection reply: {result, data:{news, product}}.
 */
public class SQDMyCollectionOneModel {
    SQDMyCollectionTwoModel data;

    public SQDMyCollectionTwoModel getData() {
        return data;
    }
}
