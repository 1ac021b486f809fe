package com.selravel.smartjilin.models;

/**
 * One product, ad or notice row: title, summary, picture and link; products also carry prices and origin.
 */
public class SQDHomePageSpecialTwoModel {
    String id;
    String title;
    String description;
    String picurl;
    String url;
    String price;
    String memberprice;
    String from;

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

    public String getPrice() {
        return price;
    }

    public String getMemberprice() {
        return memberprice;
    }

    public String getFrom() {
        return from;
    }
}
