/*
 * Collected news reply: a result string plus one nested object that holds the news.
 */
package com.selravel.smartjilin.models;

/**
 * Collected news reply: {result, data:{news:[…]}}.
 */
public class SQDNewsCollectOneModel {
    String result;
    SQDNewsCollectTwoModel data;

    public String getResult() {
        return result;
    }

    public SQDNewsCollectTwoModel getData() {
        return data;
    }
}
