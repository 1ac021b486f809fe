package com.selravel.smartjilin.wlq.widget;

/**
 * 轮播图点击监听 of {@link Banner}: gets the index of the clicked page in the image list.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
