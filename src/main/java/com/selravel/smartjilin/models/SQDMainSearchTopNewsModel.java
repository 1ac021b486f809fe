/*
 * Holds the main search reply for news: a result string and the list of found news items, read
 * through getters only.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * News search reply: {result, data:[news]}.
 */
public class SQDMainSearchTopNewsModel {
    String result;
    ArrayList<SQDMainSearchTopNewsDataModel> data;

    public String getResult() {
        return result;
    }

    public ArrayList<SQDMainSearchTopNewsDataModel> getData() {
        return data;
    }
}
