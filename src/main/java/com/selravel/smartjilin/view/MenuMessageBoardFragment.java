/*
 * Shows a message board with two swipeable pages. Each page is a MessageBoardItemFragment whose
 * arguments carry a different status string. init wires the add and query buttons, fills the title
 * and fragment lists in parallel, and then attaches the pager adapter and tab strip. Adding a
 * message requires both login and a verification value of 2, while querying requires login only.
 * Visibility hints are forwarded to onResume and onPause.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseFragment;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.LocalConfig;

import java.util.ArrayList;

public class MenuMessageBoardFragment extends BaseFragment {

    @BindView(R.id.indicator)
    SlidingTabLayout indicator;
    @BindView(R.id.vp_view)
    ViewPager vp_view;

    @BindView(R.id.iv_select)
    ImageView iv_select;

    @BindView(R.id.iv_send)
    ImageView iv_send;

    private String TAG = "MenuMessageBoardFragment";
    private String mTitle;
    private Context mContext;
    private Activity mActivity;
    // 标题
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;



    /**
     * The title is stored on the field directly, not in the fragment's arguments Bundle.
     */
    public static MenuMessageBoardFragment getInstance(String title) {
        MenuMessageBoardFragment sf = new MenuMessageBoardFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    public void init() {
        mContext = getContext();
        mActivity= getActivity();
        /**添加留言**/
        iv_send.setOnClickListener(v-> navigateToMessageList(-1));
        iv_select.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View param1View)
            {
                // A user who is not logged in is sent to login for a result with request code
                // 9001. Otherwise the query screen opens.
                if (!LocalConfig.isLogin())
                {

                    ActivityUtil.startActivityForResult(mActivity, LoginActivity.class, 9001, null, false);
                    return;
                }
                ActivityUtil.startActivity(mActivity, MessageBoardQueryActivity.class, null, false);
            }
        });
        initFragments();
        setupViewPager();
    }

    private void initFragments() {
        // Clearing first keeps the lists from doubling if init runs again.
        mTitles.clear();
        mFragments.clear();

        mTitles.add("跟踪报道");
        mFragments.add(createFragmentWithStatus("60")); // 状态码

        mTitles.add("办理动态");
        mFragments.add(createFragmentWithStatus("63")); // 另一状态码
    }

    private Fragment createFragmentWithStatus(String status) {
        MessageBoardItemFragment fragment = new MessageBoardItemFragment();
        Bundle bundle = new Bundle();
        // Each page reads its filter from the "status" argument: "60" for the first tab, "63" for
        // the second.
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViewPager() {
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp_view.setAdapter(mAdapter);
        // With two pages, a limit of 1 keeps the other page alive while one is shown.
        vp_view.setOffscreenPageLimit(1);
        // Called after setAdapter so the tab strip can read titles from the adapter.
        indicator.setViewPager(vp_view);
        vp_view.setCurrentItem(0);
    }
    // 添加留言
    private void navigateToMessageList(int category) {
        //检查是否登录
        if (!detectionAuth()) {
            return;
        }
        Bundle bd = new Bundle();
        bd.putInt("CATEGORY_ID", category);
        ActivityUtil.startActivity(mActivity, MessageBoardAddActivity.class, bd, false);
    }
    //检测用户是否登录
    private boolean detectionAuth()
    {
        // Two gates in order: login, then MEMBER_SFZ_CHECK must equal 2. Each failure opens the
        // matching screen and returns false, so the caller stops.
        if (!LocalConfig.isLogin())
        {
            ActivityUtil.startActivity(mActivity, LoginActivity.class, null, false);
            return false;
        }
        //检查是否实名认证
        if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK()!=2)
        {
            ActivityUtil.startActivity(mActivity, TxRzIdentityAuthActivity.class, null, false);
            return false;
        }
        return true;
    }

    /**
     * Page count and titles come from the two lists. POSITION_NONE makes every page be treated as
     * changed whenever the adapter is notified.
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

        @Override
        public int getItemPosition(Object object) {
            // 强制更新所有Fragment
            return POSITION_NONE;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onResume is forwarded only when the fragment is already resumed. Becoming hidden always
        // forwards onPause.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The returned hint is not used.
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
        // Sets a dark status bar font with a 0.2 alpha value, and turns off color transforms and
        // keyboard handling for this screen.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_menu_message_board;
    }
}
