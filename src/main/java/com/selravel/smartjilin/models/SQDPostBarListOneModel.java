package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Post bar list reply: {errcode, data:[post]}; errcode "101" means no more rows.
 */
public class SQDPostBarListOneModel {
    String errcode;
    ArrayList<PostBarListItemModel> data;

    public String getErrcode() {
        return errcode;
    }

    public ArrayList<PostBarListItemModel> getData() {
        return data;
    }
}
