/*
 * Holds one news row found by search. It has the list row's style but no atlas, count or
 * thumbnails, and it does not extend the news row class.
 */
package com.selravel.smartjilin.models;

/**
 * One news row found by the main search.
 */
public class SQDMainSearchTopNewsDataModel {
    String id;
    String title;
    String description;
    String picurl;
    String url;
    String style;
    String createtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getUrl() {
        return url;
    }

    public String getStyle() {
        return style;
    }

    public String getCreatetime() {
        return createtime;
    }
}
