package com.qdxwView.autoscrollviewpager;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 控制ViewPager切换速度的Scroller
 * Page changes made in code take mDuration milliseconds (default 800) instead of ViewPager's
 * short default. initViewPagerScroll puts this scroller into the pager.
 */
public class CustomDurationScroller extends Scroller {
    private int mDuration = 800;

    public CustomDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Replaces the pager's private scroller with this one; if the pager's internals cannot be
     * reached it keeps its own speed.
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
