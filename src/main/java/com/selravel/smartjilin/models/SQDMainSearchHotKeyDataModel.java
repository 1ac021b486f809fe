package com.selravel.smartjilin.models;

/**
 * One hot search word.
 */
public class SQDMainSearchHotKeyDataModel {
    String title;

    public String getTitle() {
        return title;
    }
}
