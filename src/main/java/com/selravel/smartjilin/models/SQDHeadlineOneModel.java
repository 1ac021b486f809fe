/*
 * Carries the headline list reply. Each entry is a headline row, which is a news row with an extra
 * article id.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Headline news list reply: {result, lists:[news]}.
 */
public class SQDHeadlineOneModel {
    String result;
    ArrayList<SQDHomePageHeadlineTwoModel> lists;

    public String getResult() {
        return result;
    }

    public ArrayList<SQDHomePageHeadlineTwoModel> getLists() {
        return lists;
    }
}
