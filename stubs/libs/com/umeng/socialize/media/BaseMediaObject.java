/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the real share service isn't available
 * here. Common part of the 7.x share media (title, description, thumbnail); the media only
 * travel to ShareAction, nothing is sent anywhere.
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
