/*
 * Feeds a banner carousel with image-only pages. Each BannerDataBean becomes one page inflated
 * from banner_image and wrapped in an ImageHolder, and binding loads the bean's imageUrl into that
 * holder's image view through Glide.
 */
package com.example.moduletools.banner.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.moduletools.R;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.viewholder.ImageHolder;
import com.example.moduletools.utils.ImgUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerDataBean, ImageHolder> {
    public ImageAdapter(List<BannerDataBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the page layout params from the banner's
        // container while leaving attachment to the recycler.
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image, parent, false));
    }

    @Override
    public void onBindView(ImageHolder holder, BannerDataBean data, int position, int size) {
        // Glide is scoped to the item view, and into() on a recycled holder's image view replaces
        // whatever request that view held before.
        Glide.with(holder.itemView)
                .load(data.imageUrl)
                .apply(ImgUtils.newCorners(10, 0, 0))
                .into(holder.imageView);
    }
}
