package com.selravel.smartjilin.wlq.widget;

import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.transformer.DepthPageTransformer;

/**
 * 轮播动画 for {@link Banner#setBannerAnimation(Class)}: the page transformer class, or null for
 * the plain slide.
 */
public class Transformer {
    /** The plain slide (no transformer). */
    public static final Class<? extends ViewPager2.PageTransformer> Default = null;
    /** The next page comes up from behind while the current one slides away. */
    public static final Class<? extends ViewPager2.PageTransformer> DepthPage = DepthPageTransformer.class;
}
