/*
 * Shows a tab strip of video categories above a ViewPager. init requests the category list over
 * HTTP, and the success callback turns each returned row into one tab title and one child page. It
 * then attaches a pager adapter that reads those lists and ties the SlidingTabLayout to the pager.
 * The adapter reads mTitles and mFragments directly, so both lists must have the same length and
 * be filled before the adapter is set.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.MyLog;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseFragment;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.VideoTypeBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

/**
 * 功能描述：视频fragment
 */
public class MenuVideoFragment extends BaseFragment {
    private String TAG = "MenuVideoFragment";
    /**
     * Assigned directly by getInstance and never put into the fragment's arguments.
     */
    private String mTitle;

    @BindView(R.id.indicator) protected SlidingTabLayout indicator;
    @BindView(R.id.vp_view) protected ViewPager vp_view;

    private MyPagerAdapter mAdapter;
    /**
     * Tab titles and the pages they label, kept index for index. onSuccess replaces both lists
     * together.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_menu_video;
    }

    public static MenuVideoFragment getInstance(String title) {
        MenuVideoFragment fragment = new MenuVideoFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    public void init() {
        // Context and activity are captured before the request starts. The request is
        // asynchronous, so nothing appears until it answers.
        mContext=getContext();
        mActivity=getActivity();
        getTitles();
    }

    private void getTitles(){
        EasyHttp.get(URL.Api_VideoType_AppGetList)
                .execute(new CallBackProxy<BaseAPI<VideoTypeBean>, VideoTypeBean>(new SimpleCallBack<VideoTypeBean>() {
            @Override
            public void onError(ApiException e) {
                // On failure the error is only logged. If no earlier load succeeded, the pager
                // stays without an adapter and no tabs appear.
                LocalConfig.HttpLogErr(URL.Api_VideoType_AppGetList, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(VideoTypeBean results) {
                // The answer can come after the view is gone (unbind has set vp_view to null).
                if (vp_view == null) {
                    return;
                }
                // New lists are built instead of clearing the old ones. The inner adapter reads
                // these fields on every call, so it sees the new lists.
                mTitles = new ArrayList<>();
                mFragments = new ArrayList<>();
                // Each row yields one title and one page. Type id 3 gives a short-video list, 2 a
                // live list, 1 the regular video list, and any other id a web page. For rows with
                // ids 1, 5, 3, the pages are MenuVideoItemFragment, MenuHomeItemWebFragment and
                // MenuVideoShortItemFragment, in that order.
                for (int i = 0; i < results.getRows().size(); i++) {
                    MyLog.i(TAG,"视频新闻分类:"+results.getRows().get(i).getTYPE_NAME());
                    mTitles.add(results.getRows().get(i).getTYPE_NAME());
                    if(results.getRows().get(i).getTYPE_ID()==3){
                        mFragments.add(MenuVideoShortItemFragment.getInstance(
                                String.valueOf(results.getRows().get(i).getTYPE_ID()),
                                results.getRows().get(i).getTYPE_NAME()));
                    }else if(results.getRows().get(i).getTYPE_ID()==2){
                        mFragments.add(MenuVideoLiveItemFragment.getInstance(
                                String.valueOf(results.getRows().get(i).getTYPE_ID()),
                                results.getRows().get(i).getTYPE_NAME()));
                    }else if(results.getRows().get(i).getTYPE_ID()==1){
                        mFragments.add(MenuVideoItemFragment.getInstance(
                                String.valueOf(results.getRows().get(i).getTYPE_ID()),
                                results.getRows().get(i).getTYPE_NAME()));
                    }else{
                        // In this branch the first argument is the type name rather than the id,
                        // and the row's URL is the second argument.
                        mFragments.add(MenuHomeItemWebFragment.getInstance(
                                String.valueOf(results.getRows().get(i).getTYPE_NAME()),
                                results.getRows().get(i).getTYPE_URL()));
                    }
                }
                // The child fragment manager is used because the pages are nested inside this
                // fragment.
                mAdapter = new MyPagerAdapter(getChildFragmentManager());
                vp_view.setAdapter(mAdapter);
                vp_view.setOffscreenPageLimit(0);
                // The tab layout takes its labels from the adapter's getPageTitle, so it is bound
                // only after setAdapter.
                indicator.setViewPager(vp_view); //绑定viewPaper和TabLayout
                vp_view.setCurrentItem(0);
            }
        }) {});
    }

    /**
     * Visibility changes from a parent pager are forwarded as lifecycle calls. onResume runs only
     * when the fragment is both shown and already resumed; hiding always triggers onPause.
     */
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
        if (getUserVisibleHint()) {

        }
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
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    /**
     * getCount, getPageTitle and getItem all index into the outer lists. A title list shorter than
     * the fragment list would make getPageTitle throw.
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
        public CharSequence getPageTitle(int i) {
            return mTitles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance built in onSuccess. FragmentPagerAdapter calls this only when
            // no fragment for that position is already attached.
            return mFragments.get(i);
        }

    }
}
