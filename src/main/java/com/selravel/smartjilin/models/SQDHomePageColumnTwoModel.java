package com.selravel.smartjilin.models;

/**
 * One home page service column; a service column with the group link on top.
 */
public class SQDHomePageColumnTwoModel extends SQDServiceColumnModel {
    String groupurl;

    public void setGroupurl(String groupurl) {
        this.groupurl = groupurl;
    }
}
