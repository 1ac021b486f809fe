/*
 * Wraps the home page product block; unlike the ad and notice blocks, it has no result field.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Home page daily-benefit block: {lists:[product]}.
 */
public class SQDHomePageSpecialOneModel {
    ArrayList<SQDHomePageSpecialTwoModel> lists;

    public ArrayList<SQDHomePageSpecialTwoModel> getLists() {
        return lists;
    }
}
