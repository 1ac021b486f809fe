/*
 * Carries the home page ad block, whose entries use the same row type as products and notices.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Home page ad block: {result, lists:[ad]}.
 */
public class SQDHomePageADOneModel {
    String result;
    ArrayList<SQDHomePageSpecialTwoModel> lists;

    public String getResult() {
        return result;
    }

    public ArrayList<SQDHomePageSpecialTwoModel> getLists() {
        return lists;
    }
}
