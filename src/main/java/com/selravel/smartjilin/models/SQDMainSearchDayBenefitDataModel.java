/*
 * Holds one product found by search with its id, title, summary, picture and link. Unlike the home
 * page product row, it carries no price fields.
 */
package com.selravel.smartjilin.models;

/**
 * One product found by the main search.
 */
public class SQDMainSearchDayBenefitDataModel {
    String id;
    String title;
    String description;
    String picurl;
    String url;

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
}
