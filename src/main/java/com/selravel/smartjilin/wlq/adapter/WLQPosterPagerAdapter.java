package com.selravel.smartjilin.wlq.adapter;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selravel.smartjilin.adapters.SQDPosterPagerAdapter;
import com.selravel.smartjilin.wlq.model.HomePageBean;

import java.util.List;

/**
 * 首页轮播图 pages of the home screen: the poster pages, where a tap on an ad banner opens that ad
 * of the home page answer.
 */
public class WLQPosterPagerAdapter extends SQDPosterPagerAdapter {
    private final HomePageBean.AdBean adBean;

    public WLQPosterPagerAdapter(Context context, List<String> posterImage, List<String> posterLink, int count,
                                 ImageLoader imageLoader, String[] textTitleSet, HomePageBean.AdBean adBean) {
        super(context, posterImage, posterLink, count, imageLoader, textTitleSet, null);
        this.adBean = adBean;
    }

    @Override
    protected void onPosterClick(int real) {
        if (adBean != null && adBean.getLists() != null && real < adBean.getLists().size()) {
            HomePageBean.AdBean.ListsBean ad = adBean.getLists().get(real);
            openLink(ad.getUrl(), ad.getTitle(), ad.getTitle(), ad.getPicurl());
            return;
        }
        super.onPosterClick(real);
    }
}
