/*
 * Stand-in for the Umeng share SDK's image media (com.umeng.socialize.media.UMImage): the real
 * share service isn't available here. Holds a web address, a resource id or a bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private final String url;
    private final int resId;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
        this.bitmap = null;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.resId = 0;
        this.bitmap = bitmap;
    }

    /** The image's web address, or null when it was made from a resource or a bitmap. */
    public String asUrlImage() {
        return url;
    }
}
