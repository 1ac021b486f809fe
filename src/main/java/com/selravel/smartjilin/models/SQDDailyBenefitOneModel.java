/*
 * Carries the daily-benefit list reply, reusing the home page product row type for each entry.
 * lists is null when absent.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Daily-benefit list reply: {result, lists:[product]}.
 */
public class SQDDailyBenefitOneModel {
    String result;
    ArrayList<SQDHomePageSpecialTwoModel> lists;

    public String getResult() {
        return result;
    }

    public ArrayList<SQDHomePageSpecialTwoModel> getLists() {
        return lists;
    }
}
