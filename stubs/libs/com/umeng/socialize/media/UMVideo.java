/*
 * Stand-in for the Umeng share SDK's media class com.umeng.socialize.media.UMVideo (a video link):
 * the real share service isn't available here.
 */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
    }
}
