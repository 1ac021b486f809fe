package com.selravel.smartjilin.models;

/**
 * What a share sends: title, summary, icon and link.
 */
public class ShareDataModel {
    String title;
    String desc;
    String icon;
    String link;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
