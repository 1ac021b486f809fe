/*
 * Supplies the two pages of the search result screen: position 1 is the products page and any
 * other position is the news page, and each fragment is given its position. The page count and the
 * tab titles both come from the titles array, so a new page needs a new title and a new branch in
 * getItem.
 */
package com.selravel.smartjilin.adapters;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selravel.smartjilin.fragments.SQDMainSearchBenefitFragment;
import com.selravel.smartjilin.fragments.SQDMainSearchTopNewsFragment;

/**
 * 搜索结果的页: 今日头条 (the news found) and 每日惠 (the products found).
 */
public class SQDMainSearchResAdapter extends FragmentPagerAdapter {
    private final String[] titles = {"今日头条", "每日惠"};

    public SQDMainSearchResAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only index 1 maps to products; index 0 falls through to the news page.
        if (position == 1) {
            return SQDMainSearchBenefitFragment.newInstance(position);
        }
        return SQDMainSearchTopNewsFragment.newInstance(position);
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
