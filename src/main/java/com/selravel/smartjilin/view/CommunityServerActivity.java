/*
 * Shows community services as swipeable tabs, one CommunityServerItemFragment per service, and
 * lets the user pick a region from the title bar's right button. init reads SERVICE_ID from the
 * launching intent, then starts two independent requests: httpDQ loads the region list into
 * mCommunityDirectionBean, and getTitles loads every service into mCommunityServerBean and builds
 * the tabs through setTab. Picking a region stores its id in LocalConfig.region_id and sends a
 * local broadcast carrying the current tab's service id. The two responses can arrive in either
 * order, so the picker and the broadcast each check that the data they use has loaded.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CommunityDirectionBean;
import com.selravel.smartjilin.model.CommunityServerBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;

/**
 * 社区服务
 */
public class CommunityServerActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    protected TitleBar titleBar;
    @BindView(R.id.indicator)
    protected SlidingTabLayout indicator;
    @BindView(R.id.vp_view)
    protected ViewPager vp_view;

    /**
     * Titles and fragments are kept in matching order, so index i of each list belongs to the same
     * service row, and MyPagerAdapter reads both by position.
     */
    private MyPagerAdapter mAdapter;
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private final static String TAG = "CommunityServerActivity";

    private CommunityServerBean mCommunityServerBean;
    private CommunityDirectionBean mCommunityDirectionBean;
    private LocalBroadcastManager localBroadcastManager;// 本地广播管理器

    /**
     * SERVICE_ID selects the tab to open first; currentItem is the index setTab finds for it and
     * stays 0 if no row matches.
     */
    private int SERVICE_ID = 0;
    private int currentItem = 0;
    private int REGION_ID = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_community_server;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The launching intent must carry extras; a missing SERVICE_ID key reads as 0.
        SERVICE_ID = getIntent().getExtras().getInt("SERVICE_ID");
        MyLog.i(TAG, "接收SERVICE_ID：" + SERVICE_ID);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The picker lists the regions loaded by httpDQ, so nothing opens until that
                // request has succeeded.
                if (mCommunityDirectionBean == null) {
                    return;
                }
                onDIQu(getAct(), titleBar.getTitleView(), mCommunityDirectionBean);
            }
        });

        //区域
        httpDQ();

        // Called after httpDQ, but neither request waits for the other.
        getTitles();
    }

    private void getTitles() {
        // Asks for one page of up to 10000 rows so that every service fits on a single page of
        // tabs.
        GetRequest r = EasyHttp.get(URL.Api_CommunityService_AppGetListH)
                .params("rows", "10000")
                .params("page", "1");

        r.execute(new CallBackProxy<BaseAPI<CommunityServerBean>, CommunityServerBean>(new SimpleCallBack<CommunityServerBean>() {
            @Override
            public void onError(ApiException e) {
                // On failure only the error is logged; no tabs are built and mCommunityServerBean
                // stays null, which stops send from broadcasting.
                LocalConfig.HttpLogErr(URL.Api_CommunityService_AppGetListH, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(CommunityServerBean tCommunityServerBean) {
                mCommunityServerBean = tCommunityServerBean;
                setTab();
            }
        }) {
        });
    }

    /**
     * 设置TAB
     */
    private void setTab() {
        // Fresh lists replace the old ones, so a repeated call rebuilds the tabs instead of
        // appending to them.
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        for (int i = 0; i < mCommunityServerBean.getRows().size(); i++) {
            MyLog.i(TAG, "加载分类:" + mCommunityServerBean.getRows().get(i).getSERVICE_NAME());
            mTitles.add(mCommunityServerBean.getRows().get(i).getSERVICE_NAME());
            mFragments.add(CommunityServerItemFragment.getInstance(String.valueOf(mCommunityServerBean.getRows().get(i).getSERVICE_ID()), mCommunityServerBean.getRows().get(i).getSERVICE_NAME()));

            // Example: rows with ids 5, 8 and 12 and a SERVICE_ID of 8 give currentItem 1; if
            // several rows match, the last one wins.
            if (SERVICE_ID == mCommunityServerBean.getRows().get(i).getSERVICE_ID()) {
                currentItem = i;
            }
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_view.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive while the user swipes.
        vp_view.setOffscreenPageLimit(3);

        // The adapter is set before the tab strip is attached and before the page is selected,
        // since both read pages from it.
        indicator.setViewPager(vp_view);
        vp_view.setCurrentItem(currentItem);
    }

    private void httpDQ() {
        EasyHttp.get(URL.Api_DmCommunity_GetAppList)
                .execute(new CallBackProxy<BaseAPI<CommunityDirectionBean>, CommunityDirectionBean>(new SimpleCallBack<CommunityDirectionBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure mCommunityDirectionBean stays null and the right title button
                        // does nothing.
                        LocalConfig.HttpLogErr(URL.Api_DmCommunity_GetAppList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(CommunityDirectionBean bean) {
                        mCommunityDirectionBean = bean;
                    }
                }) {
                });
    }

    /**
     * 选择区域
     */
    public void onDIQu(Activity act, View view, CommunityDirectionBean bean) {

        // The view must be a TextView; the only caller here passes the title bar's title view.
        TextView mTextView = (TextView) view;
        SinglePicker<String> picker = new SinglePicker<>(act, new String[0]);
        // Region names are added in row order, so a picked index maps straight back to the same
        // row in bean.
        for (int i = 0; i < bean.getRows().size(); i++) {
            picker.addItem(bean.getRows().get(i).getREGION_NAME());
        }
        picker.setCanLoop(false);// 禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText("选择区域");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setWheelModeEnable(false);
        LineConfig mLineConfig = new LineConfig();
        mLineConfig.setColor(Color.BLUE);//线颜色
        mLineConfig.setAlpha(120);//线透明度
        picker.setLineConfig(mLineConfig);
        picker.setItemWidth(200);
        picker.setHeight(500);//弹窗高度
        picker.setBackgroundColor(0xFFE1E1E1);

        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                titleBar.setTitle(item);
                // The chosen region id goes into the shared LocalConfig.region_id, not into the
                // broadcast, which carries only From and service_id.
                LocalConfig.region_id = String.valueOf(bean.getRows().get(index).getREGION_ID());
                send();
            }
        });
        picker.show();
    }

    /**
     * 发送广播
     */
    private void send() {
        if (mCommunityServerBean == null || mCommunityServerBean.getRows().isEmpty()) {
            return;
        }
        // LocalBroadcastManager delivers this only to receivers registered inside the same app for
        // this action.
        Intent intent = new Intent("com.selravel.smartjilin.LOCAL_96696_DIQU");

        Bundle mBundle = new Bundle();
        intent.putExtra("96696", mBundle);
        mBundle.putString("From", "96696Main");
        // The service id comes from the row of the page currently shown, so nothing is sent until
        // the tabs are built.
        mBundle.putString("service_id", String.valueOf(mCommunityServerBean.getRows().get(vp_view.getCurrentItem()).getSERVICE_ID()));
        // The same bundle object filled above is what receivers read under the key 96696.
        localBroadcastManager = LocalBroadcastManager.getInstance(getCtx());
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Pages and titles are read from the activity's mFragments and mTitles on each call, so setTab
     * fills both before creating this adapter.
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

}
