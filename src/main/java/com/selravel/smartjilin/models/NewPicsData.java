package com.selravel.smartjilin.models;

/**
 * One picture of a picture-group news item.
 */
public class NewPicsData {
    String url;
    String description;

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
