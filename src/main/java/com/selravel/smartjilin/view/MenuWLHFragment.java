/*
 * Hosts three tabbed child pages in a ViewPager, with a sliding tab strip linked to it. init
 * records the context and activity, logs the title and calls setPage. setPage builds the three
 * children, attaches a pager adapter backed by the child fragment manager, and links the tab strip
 * to the pager. The adapter reads titles from mTitles and pages from mFragments by position, so
 * the two must keep the same order and length. Visibility hints are forwarded to onResume and
 * onPause.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.moduletools.utils.MyLog;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseFragment;

import java.util.ArrayList;

public class MenuWLHFragment extends BaseFragment {
    private Context mContext;
    private Activity mActivity;
    private String mTitle;
    private String TAG = "MenuWLHFragment";
    @BindView(R.id.indicator)
    protected SlidingTabLayout indicator;
    @BindView(R.id.vp_view)
    protected ViewPager vp_view;
    /**
     * Tab labels by position. Index 0 is also the page selected first.
     */
    private String[] mTitles = {"推荐","榜单","矩阵"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    /**
     * The title is kept only in a field, which is set on the instance before it is returned.
     */
    public static MenuWLHFragment getInstance(String title) {
        MenuWLHFragment menuFragment = new MenuWLHFragment();
        menuFragment.mTitle = title;
        return menuFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_menu_wlh;
    }

    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();
        MyLog.i(TAG,"当前栏目："+mTitle);
        setPage();
    }
    /**
     * 置顶/专区装载
     */
    public void setPage(){
                // The order of adding fixes each page's position and must match mTitles, since
                // getItem and getPageTitle both index by position. Each child gets its tab label
                // plus a fixed label.
                mFragments.add(MenuWLHTJtemFragment.getInstance(mTitles[0],"推荐"));
                mFragments.add(MenuWLHBDtemFragment.getInstance(mTitles[1],"榜单"));
                mFragments.add(MenuWLHJZtemFragment.getInstance(mTitles[2],"矩阵"));
                // The child fragment manager nests the pages under this fragment, so they follow
                // its lifecycle.
                mAdapter = new MyPagerAdapter(getChildFragmentManager());
                vp_view.setAdapter(mAdapter);
                // ViewPager raises any limit below 1 to 1, so one neighbouring page on each side
                // is still kept alive.
                vp_view.setOffscreenPageLimit(0);
                // The tab strip reads the pager's adapter, so it is linked only after setAdapter.
                indicator.setViewPager(vp_view);
                vp_view.setCurrentItem(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        getUserVisibleHint();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Status bar text is made dark. Where the device cannot darken it, the bar is tinted with
        // 0.2 alpha instead.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }
    /**
     * Returns the prebuilt instances rather than creating new ones, so each page keeps the
     * fragment made in setPage.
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
