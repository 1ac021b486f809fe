package com.selravel.smartjilin.models;

/**
 * One thumbnail of a multi-picture news row.
 */
public class Imgthumb {
    String url;

    public String getUrl() {
        return url;
    }
}
