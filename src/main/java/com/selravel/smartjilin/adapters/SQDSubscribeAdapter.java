/*
 * Supplies the two collection tabs to a ViewPager. The titles array gives the page count and the
 * tab labels. getItem creates a fresh fragment for a position and passes that position to its
 * newInstance.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selravel.smartjilin.fragments.SQDCollectDailyBenefitFragment;
import com.selravel.smartjilin.fragments.SQDCollectNewsFragment;

/**
 * 我的订阅 / 收藏的页: 资讯 (the news kept) and e生活 (the products kept).
 */
public class SQDSubscribeAdapter extends FragmentPagerAdapter {
    /**
     * Index order must match getItem: 0 news, 1 products.
     */
    private final String[] titles = {"资讯", "e生活"};

    public SQDSubscribeAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 1 selects the product page; 0 and any other value give the news page.
        if (position == 1) {
            return SQDCollectDailyBenefitFragment.newInstance(position);
        }
        return SQDCollectNewsFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
