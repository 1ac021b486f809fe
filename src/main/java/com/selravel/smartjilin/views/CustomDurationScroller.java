package com.selravel.smartjilin.views;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 轮播图切换速度: a Scroller whose page changes take a set time, put into a ViewPager in place of
 * its own scroller.
 */
public class CustomDurationScroller extends Scroller {
    private int mScrollDuration = 600;

    public CustomDurationScroller(Context context) {
        super(context);
    }

    /** Duration of every page change, in milliseconds. */
    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /** Puts this scroller into the pager (its private mScroller). */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
