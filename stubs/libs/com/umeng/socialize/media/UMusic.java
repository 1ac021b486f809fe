/*
 * Stand-in for the Umeng share SDK's media class com.umeng.socialize.media.UMusic (a music link):
 * the real share service isn't available here.
 */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public UMusic(String url) {
    }

    public void setmTargetUrl(String targetUrl) {
    }
}
