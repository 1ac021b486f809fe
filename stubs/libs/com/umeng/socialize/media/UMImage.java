/*
 * Stand-in for the Umeng share SDK's image media (com.umeng.socialize.media.UMImage): the real
 * share service isn't available here. Holds the web address it was made from, if any.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
    }

    /** The image's web address, or null when it was made from a resource or a bitmap. */
    public String asUrlImage() {
        return url;
    }
}
