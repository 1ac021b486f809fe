/*
 * Stand-in for the Umeng share SDK's media class com.umeng.socialize.media.UMusic (a music link):
 * the real share service isn't available here.
 */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private final String url;

    public UMusic(String url) {
        this.url = url;
    }

    private String targetUrl;

    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
