/*
 * Wraps the home page column block. Unlike the other blocks it has a setter, so code can replace
 * the column list after reading.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Home page service column block: {lists:[column]}.
 */
public class SQDHomePageColumnOneModel {
    ArrayList<SQDHomePageColumnTwoModel> lists;

    public ArrayList<SQDHomePageColumnTwoModel> getLists() {
        return lists;
    }

    public void setLists(ArrayList<SQDHomePageColumnTwoModel> lists) {
        this.lists = lists;
    }
}
