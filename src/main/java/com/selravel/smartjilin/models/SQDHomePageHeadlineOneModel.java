/*
 * Carries the home page headline block: a block name and its headline rows, each a news row plus
 * an article id.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Home page headline block: {name, lists:[news]}.
 */
public class SQDHomePageHeadlineOneModel {
    String name;
    ArrayList<SQDHomePageHeadlineTwoModel> lists;

    public String getName() {
        return name;
    }

    public ArrayList<SQDHomePageHeadlineTwoModel> getLists() {
        return lists;
    }
}
