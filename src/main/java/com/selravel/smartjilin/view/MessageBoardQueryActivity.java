/*
 * Shows message-board query results in four tabs, each a MessageBoardQueryItemFragment given a
 * "status" argument, which is empty for the first tab. init wires the title bar's back action,
 * fills the parallel mTitles and mFragments lists, and attaches them through MyPagerAdapter to the
 * ViewPager and the tab strip, which read both lists by position. onResume and a result for
 * REQUEST_REFRESH both call notifyDataSetChanged. Because getItemPosition returns POSITION_NONE,
 * every page is then treated as changed and rebuilt.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;

import java.util.ArrayList;

public class MessageBoardQueryActivity extends BaseActivity {
    private static final String TAG = "MessageBoardQueryActivity";
    // 请求码常量
    private static final int REQUEST_REFRESH = 5003;
    @BindView(R.id.indicator)
    SlidingTabLayout indicator;
    @BindView(R.id.vp_view)
    ViewPager vp_view;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private MyPagerAdapter mAdapter;
    /**
     * Kept index-aligned with mFragments: tab i shows title i and fragment i, so every tab must
     * add to both lists.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_message_query;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {
        initTitleBar();
        initFragments();
        setupViewPager();
    }

    private void initTitleBar() {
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


            }
        });
    }


    private void initFragments() {
        // Clearing first lets refreshAllFragments call this again without doubling the tabs.
        mTitles.clear();
        mFragments.clear();

        // 根据Tab状态参数创建 Fragment
        mTitles.add("全部");
        // The status strings are passed unchanged to each fragment as its "status" argument.
        mFragments.add(createFragmentWithStatus(""));

        mTitles.add("处理中");
        mFragments.add(createFragmentWithStatus("1100"));

        mTitles.add("已办结");
        mFragments.add(createFragmentWithStatus("1200"));

        mTitles.add("待评价");
        mFragments.add(createFragmentWithStatus("1250"));
    }

    // 创建带状态参数的 Fragment
    private Fragment createFragmentWithStatus(String status) {
        MessageBoardQueryItemFragment fragment = new MessageBoardQueryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViewPager() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_view.setAdapter(mAdapter);
        // ViewPager raises values below 1 to 1, so neighbouring pages are still kept.
        vp_view.setOffscreenPageLimit(0);
        indicator.setViewPager(vp_view);

        // 设置初始页
        vp_view.setCurrentItem(0);
    }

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
            // FragmentPagerAdapter asks for an item only when its FragmentManager holds no
            // fragment for that position.
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // 返回 POSITION_NONE，使 notifyDataSetChanged 时重新加载页面
            return POSITION_NONE;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // Runs on every resume, including the first, rebuilding the pages each time.
            mAdapter.notifyDataSetChanged(); // 确保 Adapter 数据一致
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理 Fragment 引用
        mFragments.clear();
        mTitles.clear();
    }

    // 处理刷新回调
    private void refreshAllFragments() {
        MyLog.i(TAG, "接收回调，准备刷新");
        // Fresh fragment instances replace the list contents before the adapter is told to
        // refresh.
        initFragments(); // 重新初始化 Fragment
        mAdapter.notifyDataSetChanged();
    }

    // 统一处理 Activity 结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code and data are ignored; the request code alone decides whether to refresh.
        switch (requestCode) {
            case REQUEST_REFRESH:
                refreshAllFragments();
                break;
        }
    }
}
