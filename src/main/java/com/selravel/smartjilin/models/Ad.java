package com.selravel.smartjilin.models;

/**
 * One advertising slide of a news list: picture, title, summary and the link it opens.
 */
public class Ad {
    String title;
    String description;
    String thumb;
    String pic_url;
    String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }
}
