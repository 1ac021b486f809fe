/*
 * Comment list reply: a result string plus the comments, each shaped like a post thread reply
 * (SQDPostBarDetailsListThreeModel).
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Sent or received comments reply: {result, data:[comment]}.
 */
public class SQDMyCommentOneModel {
    String result;
    ArrayList<SQDPostBarDetailsListThreeModel> data;

    public String getResult() {
        return result;
    }

    public ArrayList<SQDPostBarDetailsListThreeModel> getData() {
        return data;
    }
}
