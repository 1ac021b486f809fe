/*
 * Stand-in for the Umeng share SDK's media class com.umeng.socialize.media.UMWeb (a web page
 * link): the real share service isn't available here.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
    }
}
