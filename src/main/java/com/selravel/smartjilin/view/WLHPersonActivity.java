/*
 * Shows the profile page of one account, named by the MEMBER_ID_WL intent extra: an avatar, a
 * name, an optional description, three counts, a subscribe toggle, and a tabbed pager of the
 * account's content categories. init reads the extra and the logged-in member id and wires the
 * title bar and the subscribe button. It then starts two independent requests: httpWLH fills the
 * header and the subscription state, and getTitles builds the tabs. The button sends httpDY or
 * httpQXDY depending on isDY; each success flips isDY and the button text, then reruns httpWLH to
 * reload the counts and the server's state.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.WLHMainBean;
import com.selravel.smartjilin.model.WlhPersonTypeBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class WLHPersonActivity extends BaseActivity {
    private static final String TAG = "WLHPersonActivity";

    // 不显示统计模块的号名列表
    private static final Set<String> EXCLUDED_CODES = new HashSet<>(Arrays.asList(
            "船营发布",
            "魅力蛟河",
            "永吉发布" ,
            "多彩昌邑",
            "磐石发布",
            "幸福丰满",
            "山水桦甸",
            "稻香舒兰"
    ));

    /**
     * Id of the account whose page is shown, read once in init. It is sent with every request: as
     * member_id_wl or MEMBER_ID_WL for subscription calls, and as member_id for the category list.
     */
    private int MEMBER_ID_WL;
    @BindView(R.id.indicator)
    protected SlidingTabLayout indicator;
    @BindView(R.id.vp_view)
    protected ViewPager vp_view;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rel_ms)
    RelativeLayout rel_ms;
    @BindView(R.id.tv_n_ms)
    TextView tv_n_ms;
    @BindView(R.id.tv_wenzhang_num)
    TextView tv_wenzhang_num;
    @BindView(R.id.tv_dianzan_num)
    TextView tv_dianzan_num;
    @BindView(R.id.tv_dingyue_num)
    TextView tv_dingyue_num;
    @BindView(R.id.bt_dy)
    Button bt_dy;
    @BindView(R.id.ll_hide)
    LinearLayout ll_hide;
    @BindView(R.id.ll_wlh_total)
    LinearLayout ll_wlh_total;
    /**
     * Both fades are created in init, so hideTitle and showTitle depend on init having run.
     */
    private AlphaAnimation mShowAnim;
    private AlphaAnimation mHiddenAmin;

    private MyPagerAdapter mAdapter;
    /**
     * Parallel lists in which index i of each describes the same tab; getTitles replaces both
     * together, and MyPagerAdapter reads them by position.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Local copy of the subscription state, set from nowType in httpWLH and flipped by the success
     * handlers; it decides which request the button sends.
     */
    private boolean isDY = false;//是否订阅
    /**
     * Stays 0 until a logged-in user is found, so a guest's httpWLH call sends member_id 0.
     */
    private int member_id = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // 300 ms fades between fully transparent and opaque.
        mShowAnim = new AlphaAnimation(0, 1.0f);
        mShowAnim.setDuration(300);
        mHiddenAmin = new AlphaAnimation(1.0f, 0);
        mHiddenAmin.setDuration(300);

        MEMBER_ID_WL = getIntent().getExtras().getInt("MEMBER_ID_WL");

        // Login is checked here and again on each subscribe tap, which refreshes member_id if
        // the user logs in later while this page is open.
        if (LocalConfig.isLogin()) {
            member_id = ProjectApp.getInstance().getUserData().getMEMBER_ID();
        }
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
        // A tap while logged out only shows a toast and sends no request.
        bt_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LocalConfig.isLogin()) {
                    member_id = ProjectApp.getInstance().getUserData().getMEMBER_ID();
                    // true sends the cancel request; false sends the subscribe request.
                    if (isDY == true) {
                        httpQXDY();
                    } else {
                        httpDY();
                    }
                } else {
                    Toast.makeText(getCtx(), "请登录账号后操作", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Neither request waits for the other, so their callbacks may arrive in either order.
        httpWLH();
        getTitles();
    }


    /**
     * 获取号主主页
     */
    private void httpWLH() {
        // Sends the viewer's id and the account id; the reply carries the profile fields, the
        // three totals and nowType, which is the viewer's subscription state.
        EasyHttp.get(URL.Api_SubscribeWl_SubscribeIs)
                .params("member_id", String.valueOf(member_id))
                .params("member_id_wl", String.valueOf(MEMBER_ID_WL))
                .execute(new CallBackProxy<BaseAPI<WLHMainBean>, WLHMainBean>(new SimpleCallBack<WLHMainBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure is only logged, and the header keeps whatever it showed
                        // before.
                        LocalConfig.HttpLogErr(URL.Api_SubscribeWl_SubscribeIs, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(WLHMainBean bean) {
                        Glide.with(getCtx()).load(StringUtils.getImgUrl(bean.getMEMBER_TX())).apply(ImgUtils.newCircular()).into(iv_img);
                        titleBar.setTitle(bean.getMEMBER_WL_CODE());
                        tv_title.setText(bean.getMEMBER_WL_CODE());
                        // The description row is shown only for non-null, non-empty text;
                        // otherwise GONE removes it from the layout.
                        if (bean.getMEMBER_WL_MS() != null && !bean.getMEMBER_WL_MS().equals("")) {
                            rel_ms.setVisibility(View.VISIBLE);
                            tv_n_ms.setText(bean.getMEMBER_WL_MS());
                        } else {
                            rel_ms.setVisibility(View.GONE);
                        }
                        // The stats block is shown unless the account name is in EXCLUDED_CODES.
                        // Nothing here sets it back to hidden, so once shown it stays visible.
                        if (bean != null && !EXCLUDED_CODES.contains(bean.getMEMBER_WL_CODE())) {
                            ll_wlh_total.setVisibility(View.VISIBLE);
                        }
                        // Each total is turned into a string and passed through
                        // StringUtils.formatNum with false.
                        tv_wenzhang_num.setText(StringUtils.formatNum(String.valueOf(bean.getTOTAL_NEWS_COUNT()),false));
                        tv_dianzan_num.setText(StringUtils.formatNum(String.valueOf(bean.getTOTAL_SUPPORT_COUNT()),false));
                        tv_dingyue_num.setText(StringUtils.formatNum(String.valueOf(bean.getTOTAL_SUBSCRIBE_COUNT()),false));
                        // The server's nowType overwrites the local isDY, which brings the state
                        // back in line after a subscribe or cancel.
                        if (bean.nowType) {
                            isDY = true;
                            bt_dy.setText("取消订阅");
                        } else {
                            isDY = false;
                            bt_dy.setText("订阅");
                        }
                    }
                }) {
                });
    }


    /**
     * 订阅
     */
    private void httpDY() {
        // Subscribing is a POST with upper-case parameter names, unlike the GET calls in this
        // class.
        EasyHttp.post(URL.Api_SubscribeWl_Add)
                .params("MEMBER_ID", String.valueOf(member_id))
                .params("MEMBER_ID_WL", String.valueOf(MEMBER_ID_WL))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_SubscribeWl_Add, e.getCode(), e.getMessage());

                        // Only error code 2000 shows the server's message to the user; any other
                        // failure is just logged, and the button stays unchanged.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        // Success updates the button at once, then httpWLH reloads the counts; a
                        // reply with isSuccess false changes nothing.
                        if (bean.isSuccess()) {
                            isDY = true;
                            bt_dy.setText("取消订阅");
                            httpWLH();
                        }
                    }
                }) {
                });
    }


    /**
     * 取消订阅
     */
    private void httpQXDY() {
        // Cancelling is a GET with the same two ids as the profile request.
        EasyHttp.get(URL.Api_SubscribeWl_Frozen)
                .params("member_id", String.valueOf(member_id))
                .params("member_id_wl", String.valueOf(MEMBER_ID_WL))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_SubscribeWl_Frozen, e.getCode(), e.getMessage());

                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        if (bean.isSuccess()) {
                            isDY = false;
                            bt_dy.setText("订阅");
                            httpWLH();
                        }
                    }
                }) {
                });
    }

    private void getTitles() {
        // The list is keyed only by the account id, so it does not depend on login.
        EasyHttp.get(URL.Api_NewsPackWl_AllList)
                .params("member_id", String.valueOf(MEMBER_ID_WL))
                .execute(new CallBackProxy<BaseAPI<WlhPersonTypeBean>, WlhPersonTypeBean>(new SimpleCallBack<WlhPersonTypeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the tab strip is hidden and the pager gets no adapter.
                        indicator.setVisibility(View.GONE);
                        LocalConfig.HttpLogErr(URL.Api_NewsPackWl_AllList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(WlhPersonTypeBean bean) {
                        // Fresh lists are built here, and a new adapter is created below to read
                        // them.
                        mTitles = new ArrayList<>();
                        mFragments = new ArrayList<>();
                        indicator.setVisibility(View.VISIBLE);
                        // Fewer than five categories makes the tabs share the width equally, so 3
                        // rows gives equal tabs; 5 or more keep the default spacing.
                        if(bean.getRows().size() < 5){
                            indicator.setTabSpaceEqual(true);
                        }
                        for (int i = 0; i < bean.getRows().size(); i++) {
                            MyLog.i(TAG,"雾凇号个人分类:"+bean.getRows().get(i).getPack_name());
                            mTitles.add(bean.getRows().get(i).getPack_name());
                            // pack_out_is "0" gives a web tab built from tv_title's current text
                            // and the pack's URL; any other value gives a native tab built from
                            // the account id and pack_id. Because getTitles does not wait for
                            // httpWLH, the title a web tab receives depends on whether that reply
                            // has already arrived.
                            if (bean.getRows().get(i).getPack_out_is().equals("0")) {
                                MyLog.i(TAG,"web页面");
                                mFragments.add(WlhPersonItemWebFragment.getInstance(tv_title.getText().toString(), bean.getRows().get(i).getPack_out_url()));
                            } else {
                                MyLog.i(TAG,"原生页面");
                                mFragments.add(WlhPersonItemFragment.getInstance(String.valueOf(MEMBER_ID_WL), String.valueOf(bean.getRows().get(i).getPack_id())));
                            }
                        }

                        // The adapter is set only after both lists are filled, so getCount equals
                        // the number of rows; zero rows gives an empty pager.
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                        vp_view.setAdapter(mAdapter);
                        vp_view.setOffscreenPageLimit(0);
                        indicator.setViewPager(vp_view);
                        vp_view.setCurrentItem(0);
                    }
                }) {
                });
    }


    /**
     * 隐藏标题
     */
    public void hideTitle() {
        // Hides only when the view is visible, so repeated calls don't replay the fade; INVISIBLE
        // keeps the layout space.
        if (ll_hide.getVisibility() == View.VISIBLE) {
            ll_hide.startAnimation(mHiddenAmin);
            ll_hide.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示标题
     */
    public void showTitle() {
        // Unlike hideTitle there is no visibility check, so each call replays the fade-in.
        ll_hide.startAnimation(mShowAnim);
        ll_hide.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with request code 9001 reloads the header; other codes are ignored.
        if (requestCode == 9001) {
            httpWLH();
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

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wlh_person_v1;
    }


    /**
     * Serves the parallel lists by position: position i gives mTitles[i] as the tab title and
     * mFragments[i] as the page.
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
