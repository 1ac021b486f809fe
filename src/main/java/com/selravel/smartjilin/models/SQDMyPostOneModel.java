package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * My posts reply: {errcode, lists:[post]}; errcode "101" means no more rows.
 */
public class SQDMyPostOneModel {
    String errcode;
    ArrayList<PostBarListItemModel> lists;

    public String getErrcode() {
        return errcode;
    }

    public ArrayList<PostBarListItemModel> getLists() {
        return lists;
    }
}
