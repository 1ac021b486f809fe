package com.selravel.smartjilin.models;

/**
 * One headline news row. ID is the article id the detail page takes, id the row id.
 */
public class SQDHomePageHeadlineTwoModel extends NewsItem {
    String ID;

    public String getID() {
        return ID;
    }
}
