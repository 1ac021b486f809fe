/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the real share service isn't available
 * here. Common part of the 7.x share media (title, description, thumbnail); the media only
 * travel to ShareAction, nothing is sent anywhere.
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String mTitle;
    protected String mDescription;
    protected UMImage mThumb;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
