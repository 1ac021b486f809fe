package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Search history words as saved in preferences.
 */
public class SearchHisKeywordModel {
    ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}
