package com.qdxwModel.afinal.bitmap;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 * Loads images into ImageViews through Glide, showing the configured loading image until the
 * picture arrives (and keeping it when the load fails). Glide keeps its own memory and disk cache
 * in the app's cache directory with its own size and thread settings, so the cache path, cache
 * size and thread count given here have no effect.
 */
public class FinalBitmap {
    private static FinalBitmap mFinalBitmap;

    private final Context mContext;
    private int mLoadingImage;

    private FinalBitmap(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized FinalBitmap create(Context ctx) {
        if (mFinalBitmap == null) {
            mFinalBitmap = new FinalBitmap(ctx);
        }
        return mFinalBitmap;
    }

    public void configLoadingImage(int resId) {
        mLoadingImage = resId;
    }

    public void configDiskCachePath(String path) {
    }

    public void configDiskCacheSize(int size) {
    }

    public void configBitmapLoadThreadSize(int size) {
    }

    /**
     * Shows the image at uri in imageView. An empty uri shows only the loading image.
     */
    public void display(ImageView imageView, String uri) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (mLoadingImage != 0) {
            options = options.placeholder(mLoadingImage).error(mLoadingImage);
        }
        if (uri == null || uri.length() == 0) {
            Glide.with(imageView).clear(imageView);
            if (mLoadingImage != 0) {
                imageView.setImageResource(mLoadingImage);
            }
            return;
        }
        Glide.with(imageView).load(uri).apply(options).into(imageView);
    }

    /**
     * Empties Glide's disk cache on a background thread.
     */
    public void clearDiskCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(mContext).clearDiskCache();
            }
        }).start();
    }
}
