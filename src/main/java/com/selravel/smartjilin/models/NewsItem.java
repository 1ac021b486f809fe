/*
 * Holds one news row as plain strings, including count and createtime, so callers parse numbers
 * and times themselves. imgthumb lists the thumbnails of multi-picture rows.
 */
package com.selravel.smartjilin.models;

import java.util.List;

/**
 * One news row (list, banner or collected news): style and atlas decide how the row is drawn.
 */
public class NewsItem {
    String id;
    String title;
    String description;
    String picurl;
    String url;
    String style;
    String atlas;
    String count;
    String createtime;
    List<Imgthumb> imgthumb;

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

    public String getAtlas() {
        return atlas;
    }

    /**
     * This is the only setter in the class, so atlas is the one field that code outside the
     * package can change after the row is read.
     */
    public void setAtlas(String atlas) {
        this.atlas = atlas;
    }

    public String getCount() {
        return count;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<Imgthumb> getImgthumb() {
        return imgthumb;
    }
}
