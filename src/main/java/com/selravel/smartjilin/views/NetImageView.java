/*
 * An ImageView that Glide fills from a URL.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片 ImageView: shows the picture at a URL.
 */
public class NetImageView extends ImageView {

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Glide.with(context) ties the load to that context's lifecycle. A later call replaces the
     * pending or shown image for this view.
     */
    public void setImageUrl(String url, Context context) {
        Glide.with(context).load(url).into(this);
    }
}
