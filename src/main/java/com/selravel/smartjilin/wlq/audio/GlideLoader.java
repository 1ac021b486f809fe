/*
 * Adapts Glide to the player library's image-loader interface: loadImage asks Glide for a bitmap
 * of the URL and forwards success or failure to the player's BitmapCallBack.
 */
package com.selravel.smartjilin.wlq.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzx.starrysky.utils.imageloader.BitmapCallBack;
import com.lzx.starrysky.utils.imageloader.ILoaderStrategy;

/**
 * 音频封面加载: the player's image loader, loading a track's cover with Glide.
 */
public class GlideLoader implements ILoaderStrategy {

    @Override
    public void loadImage(Context context, String url, final BitmapCallBack callBack) {
        // Glide.with(context) ties the request to that context's lifecycle. A CustomTarget has no
        // view, so the bitmap reaches only the callback.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callBack.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callBack.onBitmapFailed(errorDrawable);
            }

            // Left empty because the target keeps no reference of its own to the bitmap that it
            // would need to drop.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
