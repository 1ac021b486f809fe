/*
 * Feeds a banner carousel with image pages that may carry a caption. Each BannerDataBean is
 * inflated from banner_image_title into an ImageTitleHolder. On each bind, Glide loads the image
 * and the caption row is shown or hidden from the bean's title and show-title flag.
 */
package com.example.moduletools.banner.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.moduletools.R;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.viewholder.ImageTitleHolder;
import com.example.moduletools.utils.ImgUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<BannerDataBean,ImageTitleHolder> {
    public ImageTitleAdapter(List<BannerDataBean> datas) {
        super(datas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BannerDataBean data, int position, int size) {
        Glide.with(holder.itemView)
                .load(data.imageUrl)
                .apply(ImgUtils.newCorners(10, 0, 0))
                .into(holder.imageView);

        // The caption shows only when data is non-null, title is non-empty and getIsShowTitle()
        // returns exactly the string "0". For example, title "Sale" with flag "0" shows it, while
        // flag "1" or null hides it.
        boolean showTitle = data != null && !TextUtils.isEmpty(data.title) && "0".equals(data.getIsShowTitle());
        // Visibility is set on every bind in both directions because holders are recycled. Without
        // it, a row hidden or shown for an earlier item would carry over.
        holder.titleView.setVisibility( showTitle ? View.VISIBLE : View.GONE);
        // Text is written only when visible, so a hidden row may keep an earlier item's text
        // unseen.
        if (showTitle) {
            holder.title.setText(data.title);
        }
    }

}
