/**
 * Stand-in for StarrySky (com.lzx.starrysky): the app's image loader, given to
 * {@code MusicManager.setImageLoader}; used to load track covers for the media session.
 */
package com.lzx.starrysky.utils.imageloader;

import android.content.Context;

public interface ILoaderStrategy {

    /** Loads the image at url and hands it to callBack (on the main thread). */
    void loadImage(Context context, String url, BitmapCallBack callBack);
}
