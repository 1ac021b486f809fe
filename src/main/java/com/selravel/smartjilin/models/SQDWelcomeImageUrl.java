package com.selravel.smartjilin.models;

/**
 * Start screen image reply: the image (data), how long it stays (alonetime, seconds) and the link it opens.
 */
public class SQDWelcomeImageUrl {
    String data;
    String alonetime;
    String url;

    public String getData() {
        return data;
    }

    public String getAlonetime() {
        return alonetime;
    }

    public String getUrl() {
        return url;
    }
}
