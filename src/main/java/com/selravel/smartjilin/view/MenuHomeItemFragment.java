/*
 * Builds one news channel tab, chosen by a pack id, and fills its sections from separate HTTP
 * requests. onViewCreated first calls bindListLoad to create the adapters and click routing, then
 * fires EasyHttp requests. Each success callback fills one adapter or view and shows its
 * container, and most error callbacks hide it. The pack id "2" adds two scrolling headline strips,
 * a top list, a live strip, a WLH strip and two ad images, and isService 0 adds a service grid.
 * The shared STATE and PAGE fields tell bindList whether a page of the main list replaces the rows
 * or is appended. Clicks open activities through ActivityUtil or UrlRouter, and the area picker
 * and popup write LocalConfig's city fields and then broadcast the change.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.adapter.ImageTitleAdapter;
import com.example.moduletools.fitpopuputils.FitPopupUtil;
import com.example.moduletools.pengpai.NewsModel;
import com.example.moduletools.pengpai.SingleLineScrollingView;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.DisplayUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.CitySelectAdapter;
import com.selravel.smartjilin.adapter.HomeHotNewsItemAdapterV1;
import com.selravel.smartjilin.adapter.HomeServerAdapter;
import com.selravel.smartjilin.adapter.HomeShortVideoItemAdapter;
import com.selravel.smartjilin.adapter.HomeTJWLHItemAdapter;
import com.selravel.smartjilin.adapter.HomeTopItemAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.BannerBean;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CityAreaBean;
import com.selravel.smartjilin.model.DifferentBean;
import com.selravel.smartjilin.model.LiveBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.model.ServerHomeBean;
import com.selravel.smartjilin.model.WLHJZInfoBean;
import com.selravel.smartjilin.widget.FloatingBallBuilder;
import com.selravel.smartjilin.widget.FloatingBallView;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.IntegralUtil;
import com.selravel.smartjilin.widget.RelativeSwitcherViewCurrentLive;
import com.selravel.smartjilin.widget.UrlRouter;
import com.selravel.smartjilin.wxapi.WXLaunchMiniUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The BindView fields refer to views in the fragment_menu_home_item layout returned by
 * setContentView. The adapter fields are created in bindListLoad, and the top, short video and WLH
 * adapters are created only when the pack id is "2".
 */
public class MenuHomeItemFragment extends FragmentLazyLoad {

    private String mTitle;
    /**
     * This value is compared with equals throughout, so it must be non-null before onViewCreated
     * runs. "2" turns on the extra sections and is sent as "0" by httpList, while httpSlide sends
     * it unchanged.
     */
    private String mPackId;
    private String TAG = "MenuHomeItemFragment";
    private Activity mActivity;
    private Context mContext;
    private HomeHotNewsItemAdapterV1 mHomeHotNewsItemAdapter;
    /**
     * 0 requests the recommended service grid on first load and on each refresh. Any other value
     * leaves that grid unrequested.
     */
    private int isService;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rel_city)
    RelativeLayout rel_city;

    @BindView(R.id.ll_server)
    LinearLayout ll_server;

    @BindView(R.id.rv_server)
    MaxRecyclerView rv_server;


    @BindView(R.id.banner)
    Banner banner;


    @BindView(R.id.rel_live)
    RelativeLayout rel_live;
    @BindView(R.id.switcherView_article)
    RelativeSwitcherViewCurrentLive switcherView_article;

    @BindView(R.id.tv_city)
    TextView tv_city;

    private HomeTopItemAdapter mHomeTopItemAdapter;
    private HomeShortVideoItemAdapter mHomeShortVideoItemAdapter;
    private HomeTJWLHItemAdapter mHomeTJWLHItemAdapter;

    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;

    @BindView(R.id.single_line_scrolling_view1)
    SingleLineScrollingView lineScrollingView1;

    @BindView(R.id.single_line_scrolling_view2)
    SingleLineScrollingView lineScrollingView2;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.rv_top)
    MaxRecyclerView rv_top;

    @BindView(R.id.rv_short_video)
    MaxRecyclerView rv_short_video;

    @BindView(R.id.rv_wlh)
    MaxRecyclerView rv_wlh;

    @BindView(R.id.ll_short_video)
    LinearLayout ll_short_video;

    @BindView(R.id.tv_all_video)
    TextView tv_all_video;

    @BindView(R.id.ll_wlh)
    LinearLayout ll_wlh;


    @BindView(R.id.tv_all_wlh)
    TextView tv_all_wlh;


    @BindView(R.id.tv_bd)
    TextView tv_bd;

    @BindView(R.id.iv_ad1)
    XProportionImageView iv_ad1;

    @BindView(R.id.iv_ad2)
    XProportionImageView iv_ad2;

    @BindView(R.id.iv_zjz)
    ImageView iv_zjz;


    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private HomeServerAdapter mHomeServerAdapter;

    private LocalBroadcastManager localBroadcastManager;



    /**
     * ROWS_TOP (50) sizes the two rolling strips and the top list. ROWS (20) is the page size of
     * the main list, and ROWS_WLH (20) is the size of the WLH strip.
     */
    private int ROWS_WLH = 20;
    private int ROWS_VIDEO = 20;
    private int ROWS_TOP = 50;
    private int ROWS = 20;
    /**
     * The page of the main list that was last requested. It starts at 1, rises by one on each
     * pull-up, and steps back by one when a pull-up returns no rows.
     */
    public int PAGE = 1;

    /**
     * These three codes are the values STATE takes. bindList switches on them to decide between
     * replacing the list and appending to it.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;

    /**
     * This is set before each main-list request is sent, and bindList reads it when the response
     * arrives. It must therefore describe the request that is in flight.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    private FloatingBallView floatingBall;

    public static MenuHomeItemFragment getInstance(String packId, String title,int isService) {
        // The arguments are kept in fields and also in a Bundle, so onCreate can restore them when
        // the system recreates the fragment. They must be set through this factory.
        MenuHomeItemFragment sf = new MenuHomeItemFragment();
        sf.mTitle = title;
        sf.mPackId = packId;
        sf.isService = isService;
        // The bundle keys must match the ones onCreate reads back: "packId", "title" and
        // "isService".
        Bundle args = new Bundle();
        args.putString("packId", packId);
        args.putString("title", title);
        args.putInt("isService", isService);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments override the fields. A bundle without "isService" makes getInt return 0,
        // and 0 turns the service grid on.
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("title");
            mPackId = args.getString("packId");
            isService = args.getInt("isService");
        }
    }


    /**
     * This is cast from the host activity in onViewCreated. goToVideoPlayer and the short-video
     * "all" button use it, so the host must be a TabHostActivity.
     */
    TabHostActivity tabHostActivity;
    /**
     * Reusable buffers for the two scrolling strips. Each response clears one and refills it, so
     * the strip shows only the latest result.
     */
    private List<NewsModel> datas1 = new ArrayList<>();
    private List<NewsModel> datas2 = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One try wraps the whole setup. If the cast or a null pack id throws, the stack trace is
        // printed and the remaining steps, including both listener registrations, are skipped.
        try {
            mActivity =getActivity();
            mContext = getContext();
            tabHostActivity = (TabHostActivity)getActivity();
            // Resetting here means a recreated view starts again at page 1. The first main-list
            // response then replaces the adapter's rows rather than appending to them.
            STATE = WHAT_DID_LOAD_DATA;
            PAGE = 1;
            // The adapters must be created before any request is started. The success callbacks
            // call setData and setDataList on these fields without a null check.
            bindListLoad();
            if(isService == 0) {
                MyLog.i(TAG,"显示推荐服务");
                httpServer();
            }
            // These requests run asynchronously, so their responses may arrive in any order. Each
            // callback touches only its own section.
            if(mPackId.equals("2")) {
                MyLog.i(TAG,"推荐页加载滚动1，滚动2，推荐新闻，正在直播，短视频,广告1，广告2");
                httpRollingList1(ROWS_TOP, 1);
                httpAd1();
                httpTopList(ROWS_TOP, 1);
                httpCurrentList();
                httpHotWLH(ROWS_WLH, 1);
                httpAd2();
                httpRollingList2(ROWS_TOP, 1);
                if (LocalConfig.isLogin()) {
                    ProjectApp.getInstance().getUserData().getMEMBER_SIGN_DATE_NOW();
                }
            }
            // The banner and the first page of the main list are requested for every pack id, not
            // only for "2".
            httpSlide();
            httpList(ROWS, PAGE);
            // Pull-down refresh sets STATE to refresh and PAGE to 1 before re-sending the same
            // requests as the first load. bindList then replaces the list and clears any "no more
            // data" footer.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    STATE = WHAT_DID_REFRESH;
                    PAGE = 1;
                    if(mPackId.equals("2")) {
                        MyLog.i(TAG,"推荐页加载滚动1，滚动2，推荐新闻，正在直播，短视频,广告1，广告2");
                        httpRollingList1(ROWS_TOP, 1);
                        httpRollingList2(ROWS_TOP, 1);
                        httpTopList(ROWS_TOP, 1);
                        httpCurrentList();
                        httpHotWLH(ROWS_WLH, 1);
                        httpAd1();
                        httpAd2();
                    }
                    if(isService == 0) {
                        MyLog.i(TAG,"显示推荐服务");
                        httpServer();
                    }
                    httpSlide();
                    httpList(ROWS, PAGE);
                }
            });
            // Pull-up loading ends any running refresh, moves to the next page and marks the
            // request as a load-more. For example, PAGE 1 becomes 2 and page 2 is requested, and
            // if page 2 comes back empty bindList returns PAGE to 1.
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    refreshLayout.finishRefresh();
                    PAGE++;
                    STATE = WHAT_DID_MORE;
                    httpList(ROWS, PAGE);
                }
            });
        }catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * This only refreshes the activity and context references. The data requests are started from
     * onViewCreated instead.
     */
    @Override
    protected void lazyLoad() {
        this.mActivity = getActivity();
        this.mContext = getContext();
    }

    /**
     * Makes the floating ball container visible and builds a ball from the given id, image and
     * size values, which are passed to the builder as they stand. Tapping the ball opens
     * PersonMainActivity.
     */
    private void ballInit(View view){
        FrameLayout floatingBallContainer = (FrameLayout) view.findViewById(R.id.floating_ball_container);
        floatingBallContainer.setVisibility(View.VISIBLE);
        floatingBall = new FloatingBallBuilder(mContext, floatingBallContainer)
                .id("main_floating_ball")
                .image(R.mipmap.zhaojizhe_shouye_icon)
                .sizeDp(55)
                .sideSpacing(0)
                .startMargin(50)
                .snapDelay(5000)
                .build();
        floatingBall.setOnBallClickListener(new FloatingBallView.OnBallClickListener() {
            @Override
            public void onBallClick(FloatingBallView floatingBall) {
                ActivityUtil.startActivity(mActivity, PersonMainActivity.class,null,false);
            }
        });
    }


    /**
     * Creates each adapter with an empty bean so it exists before any response arrives. The pack
     * "2" adapters are built only in that case, matching the requests that fill them.
     */
    private void bindListLoad() {
        if(mPackId.equals("2")) {
            mHomeTopItemAdapter = new HomeTopItemAdapter(new NewsBean(), mContext,1);
            rv_top.setAdapter(mHomeTopItemAdapter);
            // Nested scrolling is turned off, and a Fully layout manager lets the list measure all
            // of its rows inside the outer scrolling layout.
            rv_top.setNestedScrollingEnabled(false);
            rv_top.setLayoutManager(new FullyLinearLayoutManager(mContext));
            mHomeTopItemAdapter.setOnClickListener(new HomeTopItemAdapter.OnClickListener() {
                @Override
                public void onClick(View view, NewsBean.RowsBean bean, int select, int position) {
                    infoClick(bean);
                }
            });

            mHomeShortVideoItemAdapter = new HomeShortVideoItemAdapter(new NewsBean(), mContext,0);
            rv_short_video.setAdapter(mHomeShortVideoItemAdapter);
            rv_short_video.setNestedScrollingEnabled(false);
            // The short video and WLH lists scroll horizontally as single-row strips.
            rv_short_video.setLayoutManager(new FullyLinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));


            mHomeTJWLHItemAdapter = new HomeTJWLHItemAdapter(new WLHJZInfoBean(), mContext,0);
            rv_wlh.setAdapter(mHomeTJWLHItemAdapter);
            rv_wlh.setNestedScrollingEnabled(false);
            rv_wlh.setLayoutManager(new FullyLinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            // Tapping a WLH entry opens WLHPersonActivity, passing the member id under the key
            // "MEMBER_ID_WL".
            mHomeTJWLHItemAdapter.setOnClickListener(new HomeTJWLHItemAdapter.OnClickListener() {
                @Override
                public void onClick(View view, WLHJZInfoBean.RowsBean bean, int position) {
                    MyLog.i(TAG, "进入雾凇号主页");
                    Bundle bundle = new Bundle();
                    bundle.putInt("MEMBER_ID_WL", bean.getMEMBER_ID_WL());
                    ActivityUtil.startActivity(mActivity, WLHPersonActivity.class, bundle,false);
                }
            });



        }

        // This is the paged main list that bindList fills. The divider uses the line_c color, and
        // add and remove animations each last 300 ms, so rows dropped through removeData animate
        // out.
        mHomeHotNewsItemAdapter = new HomeHotNewsItemAdapterV1(new NewsBean(), mContext,1);
        rv_list.setAdapter(mHomeHotNewsItemAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(mContext, R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(mContext));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(300);
        rv_list.setItemAnimator(itemAnimator);
        mHomeHotNewsItemAdapter.setOnClickListener(new HomeHotNewsItemAdapterV1.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean mBean, int select, int position) {
                Bundle bundle = new Bundle();
                // The clicked child view's id decides the action. item_click and iv_img_video
                // share the open-detail path.
                switch (view.getId()) {
                    case R.id.item_click:
                    case R.id.iv_img_video:
                        MyLog.i(TAG,"点击列表");
                        MyLog.i(TAG,"当前分享状态:");
                        MyLog.i(TAG,"NewsFrom="+mBean.getNEWS_FROM());
                        bundle.putInt("NewsID",mBean.getNEWS_ID());
                        bundle.putString("NewsTitle",mBean.getNEWS_TITLE());
                        bundle.putString("NewsImg",mBean.getNEWS_IMG());
                        bundle.putString("NewsSummary",mBean.getNEWS_SUMMARY());
                        bundle.putInt("IsShare",mBean.getNEWS_SHARE_IS()); // 分享
                        bundle.putInt("IsComment", mBean.getNEWS_COMMENT_IS()); //所有文章的评论状态
                        // NEWS_FROM chooses the target. Values 1, 2, 3, 5 and 6 open a page only
                        // when NEWS_ADDRESS_S is longer than 5 characters, and ADVERT_IS "1" sends
                        // it to WebActivity, otherwise to WebNewsActivity. Value 7 routes
                        // ADVERT_NEWS_URL through UrlRouter, 8 opens the video page, 9 the short
                        // video page and 10 WebActivity, and these skip the length check. Any
                        // other value, such as 4, does nothing.
                        switch (mBean.getNEWS_FROM()) {
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                if (mBean.getNEWS_ADDRESS_S() != null && mBean.getNEWS_ADDRESS_S().length() > 5) {
                                    if(mBean.getADVERT_IS() != null && mBean.getADVERT_IS().equals("1")) {
                                        MyLog.i(TAG,"广告文章打开普通页面");
                                        bundle.putString("url",mBean.getNEWS_ADDRESS_S());
                                        ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                                    }else {
                                        MyLog.i(TAG,"打开新闻详情页");
                                        bundle.putString("url",mBean.getNEWS_ADDRESS_S());
                                        ActivityUtil.startActivity(mActivity, WebNewsActivity.class, bundle, false);
                                    }
                                }
                                break;
                            case 7:
                                MyLog.i(TAG,"打开通用详情页:"+mBean.getADVERT_NEWS_URL());
                                UrlRouter.handle(mContext, mBean.getADVERT_NEWS_URL(),mBean.NEWS_SHARE_IS);
                                break;
                            case 8:
                                MyLog.i(TAG,"打开视频详情页");
                                bundle.putString("url",mBean.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(mActivity, WebViedoActivity.class, bundle, false);
                                break;
                            case 9:
                                MyLog.i(TAG,"打开短视频详情页");
                                bundle.putString("url",mBean.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(mActivity, WebShortViedoActivity.class, bundle, false);
                                break;
                            case 10:
                                MyLog.i(TAG,"打开图集详情页");
                                bundle.putString("url",mBean.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                                break;
                        }

                        break;
                    // The iv_baohua view opens WebActivity with ADVERT_YH_URL, without checking
                    // NEWS_FROM.
                    case R.id.iv_baohua:
                        MyLog.i(TAG,"点击报花");
                        MyLog.i(TAG,"打开普通详情页");
                        bundle.putString("url",mBean.getADVERT_YH_URL());
                        ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                        break;
                    // A "not interested" choice from the popup works like this. A logged-in user's
                    // choice is posted to the server, using ADVERT_ID for NEWS_FROM 7 and NEWS_ID
                    // otherwise, and the row is removed only after the server succeeds. A
                    // logged-out user's row is removed locally at once, and so is the row when the
                    // attempt throws.
                    case R.id.ib_open:
                        MyLog.i(TAG,"点击弹窗");
                        FitPopupUtil util = new FitPopupUtil((Activity) mContext);
                        util.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                            @Override
                            public void onClick(String what) {
                              MyLog.i(TAG,"不感兴趣:"+what);
                                MyLog.i(TAG,"不感兴趣下标:"+position);
                                try {
                                    if (LocalConfig.isLogin()) {
                                        if (mBean.getNEWS_FROM() == 7) //广告
                                        {
                                            removeAD(String.valueOf(mBean.getADVERT_ID()), what,position);
                                        } else {
                                            removeNews(String.valueOf(mBean.getNEWS_ID()),what,position);
                                        }
                                    } else {
                                        mHomeHotNewsItemAdapter.removeData(position);
                                    }
                                }catch (Exception ex) {
                                    mHomeHotNewsItemAdapter.removeData(position);
                                }
                            }
                        });
                        util.showPopup(view);
                        break;
                    // SPECIAL_ID 200 opens ZhuanTiListActivity with only the name. Any other id
                    // opens ZhuanTiNewsListActivity with both the id and the name.
                    case R.id.rel_zt_title:
                        MyLog.i(TAG,"点击专题更多"+mBean.getSPECIAL_ID());
                        if (mBean.getSPECIAL_ID() == 200) {
                            bundle.putString("special_name",mBean.getSPECIAL_NAME());
                            ActivityUtil.startActivity((Activity)mContext, ZhuanTiListActivity.class, bundle,false);
                        }else {
                            bundle.putInt("special_id",mBean.getSPECIAL_ID());
                            bundle.putString("special_name",mBean.getSPECIAL_NAME());
                            ActivityUtil.startActivity(mActivity, ZhuanTiNewsListActivity.class, bundle, false);
                        }
                        break;
                }
            }
        });


        // The recommended services are laid out in a grid with 5 columns.
        mHomeServerAdapter = new HomeServerAdapter(new ServerHomeBean(), mContext,1);
        rv_server.setAdapter(mHomeServerAdapter);
        rv_server.setLayoutManager(new FullyGridLayoutManager(mContext, 5));
        mHomeServerAdapter.setOnClickListener(new HomeServerAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServerHomeBean.RowsBean bean) {
                // When the user is logged in, every click first posts a usage log and adds points.
                // Navigation follows only for the item_click view, whether or not the user is
                // logged in.
                if (LocalConfig.isLogin()) {
                    postLog(String.valueOf(bean.getSERVICE_ID())); //添加服务日志
                    IntegralUtil.addServiceUsageIntegral(bean.getSERVICE_ID());
                }
                Bundle bundle = new Bundle();
                if (view.getId() == R.id.item_click) {
                    MyLog.i(TAG,"点击服务");
                    // SERVICE_OUT_TYPE 1 opens SERVICE_URL through handleWebUrl, 2 routes
                    // SERVICE_URL_APP through UrlRouter, and 3 builds a WXLaunchMiniUtil from
                    // SERVICE_SAMLL_NAME and SERVICE_URL_SMALL and calls sendReq. Other values do
                    // nothing.
                    switch (bean.getSERVICE_OUT_TYPE()) {
                        case 1:
                            handleWebUrl(bean.getSERVICE_URL(), bean.getSERVICE_SHARE());
                            break;
                        case 2:
                            UrlRouter.handle(mContext, bean.getSERVICE_URL_APP(), bean.getSERVICE_SHARE());
                            break;
                        case 3:
                            WXLaunchMiniUtil miniUtil = new WXLaunchMiniUtil((Activity)mContext, bean.getSERVICE_SAMLL_NAME(), bean.getSERVICE_URL_SMALL());
                            miniUtil.sendReq();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 处理打开的链接
     */
    private void handleWebUrl(String url, int share){

        // 检查特殊链接处理开关
        if (LocalConfig.ENABLE_SPECIAL_URL_HANDLING && LocalConfig.isSpecialUrl(url)) {
            // 匹配到特殊链接，使用系统浏览器打开
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // ACTION_VIEW hands the URL to whichever app handles it. If no activity can handle it,
            // startActivity throws ActivityNotFoundException, and that exception is not caught
            // here.
            mContext.startActivity(intent);
        } else {
            // 其他链接，使用应用内网页打开
            Bundle bundle = new Bundle();
            bundle.putString("url",url);
            bundle.putInt("IsShare",share);
            // mContext is cast to Activity here, so this path needs the fragment to be attached to
            // its host activity.
            ActivityUtil.startActivity((Activity)mContext, WebActivity.class, bundle,false);
        }
    }



    /**
     * Fetches the headlines for strip 1 from pack 40, filtered by LocalConfig's current city and
     * area ids. On error it only logs, so the strip keeps whatever visibility and content it
     * already had.
     */
    private void httpRollingList1(int rows, int page) {
        MyLog.i(TAG,"滚动1数据获取");
        EasyHttp.get(URL.Api_News_AppList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("search_name", "") // 标题查询留空
                .params("news_region", String.valueOf(LocalConfig.LocalCityID))
                .params("pack_id", "40")
                .params("special_id", "0")
                .params("news_region_area", String.valueOf(LocalConfig.LocalAreaID))
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_AppList,e.getCode(),e.getMessage());
                    }

                    @Override
                    public void onSuccess(NewsBean mBean) {
                        initScrollNews1(mBean);
                    }
                }) {
                });
    }

    /**
     * Same request as strip 1 but with pack 41, feeding initScrollNews2.
     */
    private void httpRollingList2(int rows, int page) {
        MyLog.i(TAG,"滚动2数据获取");
        EasyHttp.get(URL.Api_News_AppList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("search_name", "") // 标题查询留空
                .params("news_region", String.valueOf(LocalConfig.LocalCityID))
                .params("pack_id", "41")
                .params("special_id", "0")
                .params("news_region_area", String.valueOf(LocalConfig.LocalAreaID))
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_AppList,e.getCode(),e.getMessage());
                    }

                    @Override
                    public void onSuccess(NewsBean mBean) {
                        initScrollNews2(mBean);
                    }
                }) {
                });
    }

    /**
     * Fetches pack 42 into the top adapter. ll_top is shown on success and hidden on error, and
     * both paths guard against a null view field, while the adapter call does not.
     */
    private void httpTopList(int rows, int page) {
        MyLog.i(TAG,"获取推荐前新闻列表");
        EasyHttp.get(URL.Api_News_AppList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("search_name", "") // 标题查询留空
                .params("news_region", String.valueOf(LocalConfig.LocalCityID))
                .params("pack_id", "42")
                .params("special_id", "0")
                .params("news_region_area", String.valueOf(LocalConfig.LocalAreaID))
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        try {
                            LocalConfig.HttpLogErr(URL.Api_News_AppList,e.getCode(),e.getMessage());
                            if (ll_top != null) {
                                ll_top.setVisibility(View.GONE);
                            }
                        }catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onSuccess(NewsBean mBean) {
                            mHomeTopItemAdapter.setData(mBean);
                            if (ll_top != null) {
                                ll_top.setVisibility(View.VISIBLE);
                            }
                    }
                }) {
                });
    }

    /**
     * The home pack "2" asks the server for pack "0". For example, mPackId "2" sends pack_id "0",
     * and "15" sends "15". On error an empty NewsBean goes through bindList, so the refresh or
     * load indicator is still finished.
     */
    private void httpList(int rows, int page) {
        String packid = mPackId;
        if(packid.equals("2")) //首页
        {
            packid = "0";
        }
        EasyHttp.get(URL.Api_News_AppList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("pack_id", packid)
                .params("search_name", "") // 标题查询留空
                .params("special_id", "0")
                .params("news_region", String.valueOf(LocalConfig.LocalCityID))
                .params("news_region_area", String.valueOf(LocalConfig.LocalAreaID))
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        try {
                            LocalConfig.HttpLogErr(URL.Api_News_AppList,e.getCode(),e.getMessage());
                            bindList(new NewsBean());
                        }catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onSuccess(NewsBean mBean) {
                        bindList(mBean);
                    }
                }) {
                });
    }

    /**
     * Load and refresh replace the rows and clear the "no more data" footer. A load-more that
     * returns rows appends them. A load-more whose rows are null or empty sets STATE back, steps
     * PAGE back and shows the footer. For example, if page 3 comes back empty, PAGE returns to 2,
     * and the next pull-up asks for page 3 again.
     */
    private void bindList(NewsBean mBean) {
        MyLog.i(TAG, "绑定列表");
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
            case WHAT_DID_REFRESH:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                mHomeHotNewsItemAdapter.setDataList(mBean);
                break;
            case WHAT_DID_MORE:
                if (mBean.getRows() != null && mBean.getRows().size() > 0) {
                    refreshLayout.finishLoadMore();
                    mHomeHotNewsItemAdapter.addDataList(mBean);
                } else {
                    STATE = WHAT_DID_LOAD_DATA; // 结束加载过程
                    PAGE--; // 返回上一页
                    refreshLayout.finishLoadMoreWithNoMoreData(); // 显示上拉加载无更多数据
                }
                break;
        }
    }


    /**
     * Fetches the banner slides for the unmapped pack id. The banner container is shown only after
     * bindBanner returns, and if bindBanner throws, the container keeps its previous visibility.
     */
    private void httpSlide() {
        EasyHttp.get(URL.Api_InfoLb_AppGetList)
                .params("pack_id", mPackId)
                .execute(new CallBackProxy<BaseAPI<BannerBean>, BannerBean>(new SimpleCallBack<BannerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        try {
                            LocalConfig.HttpLogErr(URL.Api_InfoLb_AppGetList,e.getCode(),e.getMessage());
                            if (ll_banner != null) {
                                ll_banner.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onSuccess(BannerBean mBean) {
                        try {
                                if (ll_banner != null) {
                                    bindBanner(mBean);
                                    ll_banner.setVisibility(View.VISIBLE);
                                }
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }) {
                });
    }


    /**
     * Builds one BannerDataBean per row from the image URL, title and show-title flag. A null row
     * list throws here, and that exception is caught in httpSlide. The click handler reads
     * mBannerData by position, so the adapter list and the rows must stay in the same order.
     */
    private void bindBanner(final BannerBean mBannerData) {
        if (mBannerData != null) {
            List<BannerDataBean> urls = new ArrayList<>();
            for (BannerBean.RowsBean rowBean : mBannerData.getRows()) {
                urls.add(new BannerDataBean(StringUtils.getImgUrl(rowBean.getLB_IMG()),
                        rowBean.getLB_TITLE(), 1,rowBean.getLB_SHOW_TITLE_IS()));
            }
            banner.setAdapter(new ImageTitleAdapter(urls)).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    //点击轮播图时触发
                    try {
                        // Only rows with LB_OUT_IS equal to 1 navigate, passing LB_OUT_URL to
                        // UrlRouter with share 0. Clicks on other rows do nothing, and an
                        // exception hides the whole banner.
                        if (mBannerData.getRows().get(position).getLB_OUT_IS() == 1) {
                            // 0：内链 1：外链
                            UrlRouter.handle(mContext, mBannerData.getRows().get(position).getLB_OUT_URL(), 0);
                        }
                    }catch (Exception ex) {
                        banner.setVisibility(View.GONE);
                        ex.printStackTrace();
                    }
                }
            }).start();

            // Only the home pack "2" uses the gallery layout. The four arguments are passed to the
            // banner as they stand.
            if(mPackId.equals("2")) {
                //画廊效果
                banner.setBannerGalleryEffect(0, 15, 5, 1f);
            }
        }

    }


    /**
     * Requests the recommended services without parameters. Success fills the grid adapter and
     * shows ll_server, and an error hides it.
     */
    private void httpServer() {
        EasyHttp.get(URL.Api_CoreService_AppGetRecList)
                .execute(new CallBackProxy<BaseAPI<ServerHomeBean>, ServerHomeBean>(new SimpleCallBack<ServerHomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        try {
                            LocalConfig.HttpLogErr(URL.Api_CoreService_AppGetRecList,e.getCode(),e.getMessage());
                            if (ll_server != null) {
                                ll_server.setVisibility(View.GONE);
                            }
                        }catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onSuccess(ServerHomeBean mBean) {
                            mHomeServerAdapter.setData(mBean);
                            if (ll_server != null) {
                                ll_server.setVisibility(View.VISIBLE);
                            }
                    }
                }) {
                });
    }


    /**
     * Posts the member id, news id and chosen reason. The row leaves the list only after a
     * successful response, and on error the row stays and the failure is logged.
     */
    private void removeNews(String NEWS_ID, String DM_NOLIKE_CONTENT, int position) {
        EasyHttp.post(URL.Api_DmNoLikeNews_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NEWS_ID))
                .params("DM_NOLIKE_CONTENT", DM_NOLIKE_CONTENT)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmNoLikeNews_Add,e.getCode(),e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean mBean) {
                        MyLog.i(TAG, "移除不感兴趣新闻标识:" + position);
                        mHomeHotNewsItemAdapter.removeData(position);
                    }
                }) {
                });

    }

    /**
     * The ad counterpart of removeNews, keyed by ADVERT_ID and posted to its own endpoint. The row
     * is removed only on success.
     */
    private void removeAD(String ADVERT_ID, String DM_NOLIKE_CONTENT, int position) {
        EasyHttp.post(URL.Api_DmNoLikeAdvert_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("ADVERT_ID", String.valueOf(ADVERT_ID))
                .params("DM_NOLIKE_CONTENT", DM_NOLIKE_CONTENT)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmNoLikeAdvert_Add,e.getCode(),e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean mBean) {
                        mHomeHotNewsItemAdapter.removeData(position);
                    }
                }) {
                });
    }


    /**
     * Passes the video URL, title, link and id as extras. On API 21 and later the clicked view is
     * shared under the name "IMG_TRANSITION", which the opened activity needs to use for the
     * animation to match. Older versions use a plain fade.
     */
    public void goToVideoPlayer(View view, NewsBean.RowsBean bean) {
        // setShowType is a static GSYVideoType setting, so the value chosen here stays in effect
        // for players opened later until it is set again. NEWS_FROM 9 gets SCREEN_MATCH_FULL and
        // everything else gets SCREEN_TYPE_18_9.
        if (bean.getNEWS_FROM() == 9) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        }else {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_18_9);
        }
        Intent intent = new Intent(tabHostActivity, NewsOpenPlayActivity.class);
        intent.putExtra("TRANSITION", true);
        intent.putExtra("video_url", bean.getNEWS_VIDEO_URL());
        intent.putExtra("video_title", bean.getNEWS_TITLE());
        intent.putExtra("video_link", bean.getNEWS_ADDRESS_S());
        intent.putExtra("news_id", bean.getNEWS_ID());
        if (Build.VERSION.SDK_INT >= 21) {
            Pair pair = new Pair<View, String>(view, "IMG_TRANSITION");
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(tabHostActivity, pair);
            ActivityCompat.startActivity(tabHostActivity, intent, compat.toBundle());
        } else {
            tabHostActivity.startActivity(intent);
            tabHostActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Requests up to 50 current live items. Only a non-empty list is bound and shows rel_live, so
     * an empty result leaves the strip as it was, and an error hides it.
     */
    private void httpCurrentList() {
        EasyHttp.get(URL.Api_ZbDirect_AppGetDirect_Z)
                .params("rows","50")
                .params("page","1")
                .execute(new CallBackProxy<BaseAPI<LiveBean>, LiveBean>(new SimpleCallBack<LiveBean>() {
                    @Override
                    public void onError(ApiException e) {
                        try {
                            if (rel_live != null) {
                                rel_live.setVisibility(View.GONE);
                            }
                            LocalConfig.HttpLogErr(URL.Api_ZbDirect_AppGetDirect_Z,e.getCode(),e.getMessage());
                        }catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onSuccess(LiveBean mBean) {
                        if(mBean.getRows().size() > 0)
                        {
                            switcherView_article.setArticleList(mBean);
                            switcherView_article.setOnMyClickListener(new RelativeSwitcherViewCurrentLive.OnMyClickListener() {
                                @Override
                                public void clickWhich(View view, LiveBean.RowsBean bean) {
                                    Bundle bundle = new Bundle();
                                    if (view.getId() == R.id.item_click) {
                                        MyLog.i(TAG,"getDirect_out_is:"+bean.getDirect_out_is());
                                        // Direct_out_is 1 opens Direct_address_w in WebActivity.
                                        // Otherwise, type "3" opens a web page built from the
                                        // direct id, and any other type opens LiveInfoActivity
                                        // with the id as text. The web paths parse Direct_share
                                        // with Integer.parseInt, so that value must be numeric
                                        // text.
                                        if(bean.getDirect_out_is() == 1) {
                                            bundle.putInt("IsShare", Integer.parseInt(bean.getDirect_share()));
                                            bundle.putString("url", bean.getDirect_address_w());
                                            bundle.putString("haibao", bean.getDirect_picture());
                                            ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                                        }else {
                                            if (bean.getDirect_type().equals("3")) {
                                                bundle.putInt("IsShare", Integer.parseInt(bean.getDirect_share()));
                                                bundle.putString("url", "http://live.news-portal.example/wap/live/index.html?id="+bean.getDirect_id());
                                                bundle.putString("haibao", bean.getDirect_picture());
                                                ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                                            }else {
                                                bundle.putString("directid", String.valueOf(bean.getDirect_id()));
                                                ActivityUtil.startActivity(mActivity, LiveInfoActivity.class, bundle, false);
                                            }
                                        }
                                    }
                                }
                            });
                            rel_live.setVisibility(View.VISIBLE);
                        }
                    }
                }) {
                });
    }



    /**
     * When the tab becomes visible while the fragment is resumed, this calls onResume, which
     * resumes video. When the tab becomes hidden, it calls onPause, which pauses video. The video
     * state therefore follows tab visibility as well as the lifecycle.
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
        // Video playback is resumed and paused together with this fragment.
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Every call opens WebNewsActivity with the same extras as the main list, whatever the row's
     * NEWS_FROM value. The top list and both scrolling strips use this.
     */
    public void infoClick(NewsBean.RowsBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("NewsID",bean.getNEWS_ID());
        bundle.putString("NewsTitle",bean.getNEWS_TITLE());
        bundle.putString("NewsImg",bean.getNEWS_IMG());
        bundle.putString("NewsSummary",bean.getNEWS_SUMMARY());
        //分享
        bundle.putInt("IsShare",bean.getNEWS_SHARE_IS());
        //评论
        bundle.putInt("IsComment",bean.getNEWS_COMMENT_IS());
        bundle.putString("url",bean.getNEWS_ADDRESS_S());
        ActivityUtil.startActivity(mActivity, WebNewsActivity.class, bundle,false);
    }
    /**
     * Each NewsModel takes its row index as its id, so a strip position maps back to the same row
     * of mbean. The click listener keeps this response's mbean until the next response replaces
     * it. A null bean or a null row list leaves the strip unchanged.
     */
    public void initScrollNews1(NewsBean mbean) {
        if (mbean != null) {
            if (mbean.getRows() != null) {
                datas1.clear();
                for (int i = 0; i < mbean.getRows().size(); i++) {
                    datas1.add(new NewsModel(i,mbean.getRows().get(i).getNEWS_TITLE()));
                }
                MyLog.i(TAG,"datas1.size()="+datas1.size());
                lineScrollingView1.setDataValue(datas1);
                lineScrollingView1.setOnItemClickListener(new SingleLineScrollingView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        NewsBean.RowsBean bean1 = mbean.getRows().get(position);
                        infoClick(bean1);
                    }
                });
                lineScrollingView1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Strip 2 works the same way as strip 1, with its own buffer and view. Item positions index
     * into this response's rows.
     */
    public void initScrollNews2(NewsBean mbean) {
        if (mbean != null) {
            if (mbean.getRows() != null) {
                datas2.clear();
                for (int i = 0; i < mbean.getRows().size(); i++) {
                    datas2.add(new NewsModel(i,mbean.getRows().get(i).getNEWS_TITLE()));
                }
                MyLog.i(TAG,"datas2.size()="+datas2.size());
                lineScrollingView2.setDataValue(datas2);
                lineScrollingView2.setOnItemClickListener(new SingleLineScrollingView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        NewsBean.RowsBean bean1 = mbean.getRows().get(position);
                        infoClick(bean1);
                    }
                });
                lineScrollingView2.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Success shows the short video section, points "all videos" at tab 1 of the host, and fills
     * the adapter. A tap routes NEWS_FROM 7, 8 or 9 only when the address is longer than 5
     * characters. "Not interested" here removes the row locally without any server call.
     */
    private void httpHotShortVideo(int rows, int page) {
        EasyHttp.get(URL.Api_News_GetVideoListFirst)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        try {
                            LocalConfig.HttpLogErr(URL.Api_News_GetVideoListFirst,e.getCode(),e.getMessage());
                            ll_short_video.setVisibility(View.GONE);
                        }catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onSuccess(NewsBean mBean) {
                        ll_short_video.setVisibility(View.VISIBLE);
                        tv_all_video.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MyLog.i(TAG,"点击视频广场");
                                tabHostActivity.setCurrentTab(1);
                            }
                        });
                        mHomeShortVideoItemAdapter.setData(mBean);
                        mHomeShortVideoItemAdapter.setOnClickListener(new HomeShortVideoItemAdapter.OnClickListener() {
                            @Override
                            public void onClick(View view, NewsBean.RowsBean mBean, int select, int position) {
                                Bundle bundle = new Bundle();
                                switch (view.getId()) {
                                    case R.id.item_click:
                                    case R.id.iv_img_video:
                                        MyLog.i(TAG,"点击列表");
                                        bundle.putString("url",mBean.getNEWS_ADDRESS_S());
                                        bundle.putInt("NewsID",mBean.getNEWS_ID());
                                        bundle.putString("NewsTitle",mBean.getNEWS_TITLE());
                                        bundle.putString("NewsImg",mBean.getNEWS_IMG());
                                        bundle.putString("NewsSummary",mBean.getNEWS_SUMMARY());
                                        bundle.putInt("IsShare",mBean.getNEWS_SHARE_IS()); //所有文章的分享状态
                                        bundle.putInt("IsComment", mBean.getNEWS_COMMENT_IS()); //所有文章的评论状态
                                        if (mBean.getNEWS_ADDRESS_S() != null && mBean.getNEWS_ADDRESS_S().length() > 5) {
                                            switch (mBean.getNEWS_FROM()) {
                                                case 7:
                                                    MyLog.i(TAG,"打开通用详情页");
                                                    UrlRouter.handle(mContext, mBean.getADVERT_NEWS_URL(),mBean.getNEWS_SHARE_IS());
                                                    break;
                                                case 8:
                                                    MyLog.i(TAG,"打开视频详情页");
                                                    ActivityUtil.startActivity(mActivity, WebViedoActivity.class, bundle, false);
                                                    break;
                                                case 9:
                                                    MyLog.i(TAG,"打开短视频详情页");
                                                    ActivityUtil.startActivity(mActivity, WebShortViedoActivity.class, bundle, false);
                                                    break;
                                            }

                                        }
                                        break;
                                    case R.id.ib_open:
                                        MyLog.i(TAG,"点击弹窗");
                                        FitPopupUtil util = new FitPopupUtil((Activity) mContext);
                                        util.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                                            @Override
                                            public void onClick(String what) {
                                              MyLog.i(TAG,"不感兴趣:"+what);
                                                mHomeShortVideoItemAdapter.removeData(position);
                                            }
                                        });
                                        util.showPopup(view);
                                        break;
                                }
                            }
                        });
                    }
                }) {
                });
    }

    /**
     * Success shows the WLH strip, fills its adapter, and makes the "all" link open
     * WLHJZInfoActivity with WL_PACK "1". The per-item click was already set in bindListLoad.
     */
    private void httpHotWLH(int rows, int page) {
        EasyHttp.get(URL.Api_Member_AppGetMemberListWlFirst)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .execute(new CallBackProxy<BaseAPI<WLHJZInfoBean>, WLHJZInfoBean>(new SimpleCallBack<WLHJZInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        try {
                            LocalConfig.HttpLogErr(URL.Api_Member_AppGetMemberListWlFirst,e.getCode(),e.getMessage());
                            ll_wlh.setVisibility(View.GONE);
                        }catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onSuccess(WLHJZInfoBean mBean) {
                        ll_wlh.setVisibility(View.VISIBLE);
                        tv_all_wlh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MyLog.i(TAG,"点击全部雾凇号");
                                Bundle bundle = new Bundle();
                                bundle.putString("WL_PACK", "1");
                                ActivityUtil.startActivity(mActivity, WLHJZInfoActivity.class, bundle,false);
                            }
                        });
                        mHomeTJWLHItemAdapter.setData(mBean);
                    }
                }) {
                });
    }


    /**
     * The ad image is shown only when Different_default is "1" and Different_name is not empty.
     * The image is loaded through Glide with a half-size thumbnail first. A click handler is added
     * only when Different_lbname is not empty, and otherwise the image is hidden and its handler
     * cleared.
     */
    private void httpAd1() {
        EasyHttp.get(URL.Api_TOPAD1)
                .execute(new CallBackProxy<BaseAPI<DifferentBean>, DifferentBean>(new SimpleCallBack<DifferentBean>() {
                    @Override
                    public void onError(ApiException e) {
                        try {
                            iv_ad1.setVisibility(View.GONE);
                            iv_ad1.setOnClickListener(null);
                            LocalConfig.HttpLogErr(URL.Api_TOPAD1,e.getCode(),e.getMessage());
                        }catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onSuccess(DifferentBean mBean) {
                        if (mBean.getDifferent_default().equals("1") && !mBean.getDifferent_name().equals(""))
                        {
                            iv_ad1.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(StringUtils.getImgUrl(mBean.getDifferent_name()))
                                    .thumbnail(0.5f)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_ad1);
                            if (!mBean.getDifferent_lbname().equals("")) {
                                iv_ad1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        UrlRouter.handle(mContext, mBean.getDifferent_lbname(),0);
                                    }
                                });
                            }
                        }else {
                            iv_ad1.setVisibility(View.GONE);
                            iv_ad1.setOnClickListener(null);
                        }
                    }
                }) {
                });
    }

    /**
     * The second ad follows the same rules as the first, applied to iv_ad2 and its own endpoint.
     */
    private void httpAd2() {
        EasyHttp.get(URL.Api_TOPAD2)
                .execute(new CallBackProxy<BaseAPI<DifferentBean>, DifferentBean>(new SimpleCallBack<DifferentBean>() {
                    @Override
                    public void onError(ApiException e) {
                        try {
                            iv_ad2.setVisibility(View.GONE);
                            iv_ad2.setOnClickListener(null);
                            LocalConfig.HttpLogErr(URL.Api_TOPAD2,e.getCode(),e.getMessage());
                        }catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onSuccess(DifferentBean mBean) {
                        if (mBean.getDifferent_default().equals("1") && !mBean.getDifferent_name().equals(""))
                        {
                            iv_ad2.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(StringUtils.getImgUrl(mBean.getDifferent_name()))
                                    .thumbnail(0.5f)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_ad2);
                            if (!mBean.getDifferent_lbname().equals("")) {
                                iv_ad2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        UrlRouter.handle(mContext, mBean.getDifferent_lbname(),0);
                                    }
                                });
                            }
                        }else {
                            iv_ad2.setVisibility(View.GONE);
                            iv_ad2.setOnClickListener(null);
                        }

                    }
                }) {
                });
    }




    /**
     * Broadcasts the area-change action inside the app, with the source label under "From" in a
     * bundle stored as "local". Both area pickers call this after updating LocalConfig, so
     * receivers see the new values.
     */
    private void send() {
        // 第一步：声明一个Intent，设置Action用于发送广播
        Intent intent = new Intent("com.selravel.smartjilin.News_Local_City");
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("From", "本地切换区域");
        intent.putExtra("local", bundle);
        // 第二步：通过LocalBroadcastManager发送消息
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext); //获取到一个LocalBroadcastManager的实例
        localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * Shows a single-column picker over LocalConfig.areaList. Picking an item stores its name as
     * the city, looks up the area id by the same index and broadcasts the change.
     */
    public void onPickerArea(Activity activity) {

        Locale locale = Locale.getDefault();
        String languageString = locale.getDisplayLanguage();
        boolean isZN = false;
        // getDisplayLanguage names the language in the default locale itself, so a Chinese locale
        // gives a name containing 中文 and gets the Chinese title. Any other locale gets the English
        // title.
        if (languageString.contains("中文")) {
            isZN = true;
        }

        // The picker rows come from LocalConfig.areaList and do not wrap around at either end.
        SinglePicker<String> picker = new SinglePicker<>(activity, LocalConfig.areaList);
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(isZN? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(0xFF0000FF);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(400);
        picker.setHeight(1500);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                LocalConfig.LocalCity = item;
                // The picked index is used directly as a row index into LocalConfig.sAreaBean.
                // LocalConfig.areaList must therefore hold the same entries in the same order, or
                // the wrong area id, or an index error, results.
                LocalConfig.LocalAreaID = LocalConfig.sAreaBean.getRows().get(index).getArea_id();
                send();
            }
        });
        picker.show();
    }

    /**
     * Inflates fatherView only to serve as the anchor for showAtLocation. The list view comes from
     * showView. The popup is full width, and its height is 75% of the screen, so a 2000 px screen
     * gives 1500 px.
     */
    private void getPopupWindow(final Context context,int fatherView,int showView) {
        View mCameraView = View.inflate(context,fatherView, null);
        View mPopCameraView = View.inflate(context,showView, null);
        final PopupWindow popupWindow = new PopupWindow(mPopCameraView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // With a transparent background set, setOutsideTouchable can dismiss the window when the
        // user touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setHeight(Math.round(DisplayUtils.getScreenH(mContext)*0.75f));
        popupWindow.setAnimationStyle(R.style.pop_shop_anim);
        popupWindow.showAtLocation(mCameraView, Gravity.BOTTOM, 0, 0);
            //区域列表适配器
        CitySelectAdapter mInAdapter = new CitySelectAdapter(LocalConfig.sAreaBean,context,0);
        RecyclerView rv_list = (RecyclerView) mPopCameraView.findViewById(R.id.rv_list);
        rv_list.setAdapter(mInAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(context, R.color.line_c)));
        rv_list.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mInAdapter.setOnClickListener(new CitySelectAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CityAreaBean.RowsBean mBean) {
                LocalConfig.LocalCity = mBean.getArea_name();
                LocalConfig.LocalAreaID = mBean.getArea_id();
                send();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Posts the service id and member id. Success is ignored and errors are only logged, so the
     * service still opens either way.
     */
    private void postLog(String service_id) {
        EasyHttp.post(URL.Api_SERVER_HOME_LOG)
                .params("SERVICE_ID", service_id)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_SERVER_HOME_LOG,e.getCode(),e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean mBean) {

                    }
                }) {
                });
    }

    @Override
    public int setContentView() {
        // Supplies the layout this fragment inflates, which holds every view bound above.
        return R.layout.fragment_menu_home_item;
    }


}
