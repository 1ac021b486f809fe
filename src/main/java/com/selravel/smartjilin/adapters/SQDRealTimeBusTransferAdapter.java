/*
 * Serves the three tabs of the bus transfer results to a ViewPager. The titles array fixes both
 * the page count and the tab labels. getItem creates a new fragment for a position and passes that
 * position on to the fragment's newInstance.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selravel.smartjilin.fragments.SQDRealTimeBusFasterFragment;
import com.selravel.smartjilin.fragments.SQDRealTimeBusLessWalkFragment;
import com.selravel.smartjilin.fragments.SQDRealTimeBusLittleChangeFragment;

/**
 * 公交换乘的页: the routes found, fastest first, with the fewest changes, with the least walking.
 */
public class SQDRealTimeBusTransferAdapter extends FragmentPagerAdapter {
    /**
     * Index order must match getItem: 0 fastest, 1 fewest changes, 2 least walking.
     */
    private final String[] titles = {"较快捷", "少换乘", "少步行"};

    public SQDRealTimeBusTransferAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 1 and 2 choose their own fragments; 0 and any other value fall through to the
        // fastest-route fragment.
        if (position == 1) {
            return SQDRealTimeBusLittleChangeFragment.newInstance(position);
        } else if (position == 2) {
            return SQDRealTimeBusLessWalkFragment.newInstance(position);
        }
        return SQDRealTimeBusFasterFragment.newInstance(position);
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
