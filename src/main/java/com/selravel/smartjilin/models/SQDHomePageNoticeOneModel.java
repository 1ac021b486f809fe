/*
 * Carries the home page notice block. Notices share the product and ad row type, so their price
 * fields are null when the reply omits them.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Home page notice block: {result, lists:[notice]}.
 */
public class SQDHomePageNoticeOneModel {
    String result;
    ArrayList<SQDHomePageSpecialTwoModel> lists;

    public String getResult() {
        return result;
    }

    public ArrayList<SQDHomePageSpecialTwoModel> getLists() {
        return lists;
    }
}
