package com.selravel.smartjilin.wlq.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载器: loads a picture (a URL, a file, a resource id … anything Glide takes) into an
 * ImageView. The banners use it for their pages, the lists call it directly.
 */
public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
