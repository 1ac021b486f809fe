/*
 * Screen that shows wish orders in three swipeable tabs, one ServiceCenterWishOrderFragment per
 * status code. init wires the title bar's left button to finish the activity and builds the title
 * and fragment lists. It then hands those lists to a FragmentPagerAdapter on the ViewPager and
 * links the sliding tab strip to that pager. The adapter reads both lists by position, so they
 * form shared state that must stay the same length and order.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;

import java.util.ArrayList;

public class ServiceCenterWishOrderActivity extends BaseActivity {
    private static final String TAG = "ServiceCenterWishOrderActivity";


    @BindView(R.id.titleBar)
    protected TitleBar titleBar;
    @BindView(R.id.indicator)
    protected SlidingTabLayout indicator;
    @BindView(R.id.vp_view)
    protected ViewPager vp_view;
    /**
     * Both lists are replaced in init. MyPagerAdapter reads the current lists on every call, so
     * index i of mTitles must label index i of mFragments.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void init() {


        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        // Titles pair by index with the status codes "1100", "1200" and "1300" passed below; each
        // fragment sends its code with every list request.
        mTitles = new ArrayList<>();
        mTitles.add("未认领");
        mTitles.add("已认领");
        mTitles.add("已完成");

        mFragments = new ArrayList<>();
        mFragments.add(ServiceCenterWishOrderFragment.getInstance(mTitles.get(0), "1100"));
        mFragments.add(ServiceCenterWishOrderFragment.getInstance(mTitles.get(1), "1200"));
        mFragments.add(ServiceCenterWishOrderFragment.getInstance(mTitles.get(2), "1300"));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_view.setAdapter(mAdapter);
        // With three pages, a limit of 3 covers both neighbours of any page, so swiping never
        // tears down a page's view.
        vp_view.setOffscreenPageLimit(3);
        // Called after setAdapter because the tab strip takes its tab count and titles from the
        // pager's adapter.
        indicator.setViewPager(vp_view);
        vp_view.setCurrentItem(0);


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Layout inflated for this activity; it must contain titleBar, indicator and vp_view for the
     * binding to succeed.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_servicecenter_wish_order;
    }

    /**
     * Serves the prebuilt fragments by position and labels each tab from mTitles. With three
     * pages, getCount returns 3, and getPageTitle(1) gives the second title.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }


}
