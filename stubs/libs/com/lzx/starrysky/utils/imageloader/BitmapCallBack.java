/**
 * Stand-in for StarrySky (com.lzx.starrysky): receives a cover image loaded by an
 * {@link ILoaderStrategy}.
 */
package com.lzx.starrysky.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface BitmapCallBack {

    void onBitmapLoaded(Bitmap bitmap);

    void onBitmapFailed(Drawable errorDrawable);
}
