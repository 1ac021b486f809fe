/*
 * Stand-in for the Umeng share SDK's media class com.umeng.socialize.media.UMMin (a WeChat
 * mini-program card with its web-page fallback link): the real share service isn't available here.
 */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public UMMin(String url) {
    }

    /** Page path inside the mini program. */
    public void setPath(String path) {
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
    }
}
