/*
 * One collected item as three strings: id, title and link. After parsing, title and url can be
 * changed, but id can only be read.
 */
package com.selravel.smartjilin.models;

/**
 * One collected item.
 */
public class SQDMyCollectionThreeModel {
    String id;
    String title;
    String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
