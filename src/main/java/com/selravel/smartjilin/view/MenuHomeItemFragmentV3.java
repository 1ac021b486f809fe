/*
 * Fragment for one home tab: a paged news feed with a carousel above it, an optional grid of
 * recommended services, and, depending on the pack id, a five-item top list or a city switcher.
 * onViewCreated wires pull-to-refresh and load-more, builds the adapters in bindListLoad, then
 * fires the HTTP requests. The feed response goes through bindList, which reads the shared STATE
 * and PAGE fields to either replace or append rows in `list` and dispatches a DiffUtil result to
 * the adapter. City or area choices are written into static LocalConfig fields and announced with
 * a local broadcast from send().
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.adapter.ImageAdapter;
import com.example.moduletools.fitpopuputils.FitPopupUtil;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.DisplayUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.CitySelectAdapter;
import com.selravel.smartjilin.adapter.HomeNewsItemAdapterV1;
import com.selravel.smartjilin.adapter.HomeNewsItemAdapterV2;
import com.selravel.smartjilin.adapter.HomeServerAdapter;
import com.selravel.smartjilin.adapter.HomeTopItemAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.diff.HomeNewsDiff;
import com.selravel.smartjilin.model.BannerBean;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CityAreaBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.model.ServerHomeBean;
import com.selravel.smartjilin.model.SkinConfig;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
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
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The view fields are filled by ButterKnife binding, so they are only usable after the base class
 * has bound the layout returned by setContentView.
 */
public class MenuHomeItemFragmentV3 extends FragmentLazyLoad {
    private Activity mActivity;
    private Context mContext;

    private String TAG = "MenuHomeItemFragment";

    /**
     * ROWS is the feed page size. PAGE is the 1-based page of the last feed request: load-more
     * increments it, and an empty page rolls it back.
     */
    private int ROWS = 20;
    public int PAGE = 1;

    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * bindList reads STATE when the response arrives, not when the request was sent, so each
     * caller sets STATE before calling httpList.
     */
    public int STATE = WHAT_DID_LOAD_DATA;//0加载数据 1是刷新 2是加载更多

    /**
     * mPackId is only set by getInstance, and onViewCreated and bindListLoad call mPackId.equals,
     * so the fragment must be created through getInstance.
     */
    private String mPackId, mTitle;

    /**
     * The same list instance is handed to HomeNewsItemAdapterV2, so every add, remove or clear
     * here changes what that adapter shows, and each change must be followed by a notify call or a
     * dispatched diff.
     */
    List<NewsBean.RowsBean> list = new ArrayList<>();

    private HomeNewsItemAdapterV1 mHomeNewsItemAdapterV1;
    private HomeNewsItemAdapterV2 mHomeNewsItemAdapterV2;

    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_server)
    LinearLayout ll_server;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    @BindView(R.id.rv_top)
    MaxRecyclerView rv_top;

    /**
     * Cast from getActivity in onViewCreated, so the host must be a TabHostActivity or view
     * creation throws ClassCastException; goToVideoPlayer uses it to start activities.
     */
    TabHostActivity tabHostActivity;

    @BindView(R.id.rv_server)
    MaxRecyclerView rv_server;
    private HomeServerAdapter mHomeServerAdapter;
    private HomeTopItemAdapter mHomeTopItemAdapter;

    @BindView(R.id.banner)
    Banner<BannerDataBean, ImageAdapter> banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rel_city)
    RelativeLayout rel_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_bd)
    TextView tv_bd;
    @BindView(R.id.iv_zjz)
    ImageView iv_zjz;

    /**
     * Only the value 0 makes onViewCreated request the recommended services; any other value
     * leaves the services section as the layout defines it.
     */
    private int isService;

    public MenuHomeItemFragmentV3() {
    }

    /**
     * Sets the fields directly on the new instance rather than through arguments, so the values
     * live only on this object.
     */
    public static MenuHomeItemFragmentV3 getInstance(String packId, String title, int isService) {
        MenuHomeItemFragmentV3 mf = new MenuHomeItemFragmentV3();
        mf.mTitle = title;
        mf.mPackId = packId;
        mf.isService = isService;
        return mf;
    }

    /**
     * Left empty; all loading is started from onViewCreated instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_menu_home_item;
    }

    /**
     * Order matters here: listeners first, then the adapters from bindListLoad, then the requests,
     * because every success callback writes into an adapter that must already exist.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();

        // A refresh restarts at page 1 with STATE set to refresh, so bindList replaces the list
        // instead of appending; pack "2" also reloads its five top items.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
                if (mPackId.equals("2")) {
                    MyLog.i(TAG, "显示5条推荐稿件");
                    httpTopList(5, 1);
                }
            }
        });
        // Load-more first ends any refresh indicator still running, then asks for the next page.
        // For example, PAGE 3 becomes 4; if page 4 comes back empty, bindList sets PAGE back to 3.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
                if (mPackId.equals("2")) {
                    MyLog.i(TAG, "显示5条推荐稿件");
                    httpTopList(5, 1);
                }
            }
        });

        // The icon comes from the static SkinConfig drawable, not from the layout.
        iv_zjz.setImageDrawable(SkinConfig.iconReporter);
        iv_zjz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, ReporterListActivity.class, null, false);
            }
        });


        // Held for goToVideoPlayer, which needs an activity for the shared-element transition.
        tabHostActivity = (TabHostActivity) getActivity();

        // Resets the paging state for a fresh view, so the first feed response is treated as a
        // full load.
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        bindListLoad();
        //获取服务
        if (isService == 0) {
            MyLog.i(TAG, "显示推荐服务");
            // The response fills mHomeServerAdapter, which bindListLoad has just created.
            httpServer();
        }

        // Only pack "2" shows the top list; its adapter exists only for this pack, because
        // bindListLoad creates it under the same condition.
        if (mPackId.equals("2")) {
            MyLog.i(TAG, "显示5条推荐稿件");
            httpTopList(5, 1);
        }

        // Only pack "3" shows the city row and gets the two city click handlers.
        if (mPackId.equals("3")) {
            MyLog.i(TAG, "显示切换城市");
            rel_city.setVisibility(View.VISIBLE);
            //点击切换城市
            tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.i(TAG, "点击切换城市");

                    // activity_main is inflated but never attached; the popup is shown over the
                    // activity window.
                    getPopupWindow(mContext, R.layout.activity_main, R.layout.pop_city_select);

                }
            });
            //切换回本地
            tv_bd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to the local label with area id 0 and announces the change with
                    // send(). Nothing in this handler reloads the feed directly.
                    LocalConfig.LocalCity = "本地";
                    LocalConfig.LocalAreaID = 0;
                    send();
                }
            });
        }

        //获取新闻资讯
        httpList(ROWS, 1);
        //获取轮播
        httpSlide();


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //绑定列表
    private void bindListLoad() {

        // The top-list adapter is created only for pack "2"; httpTopList writes into it, so it
        // must not be called for other packs.
        if (mPackId.equals("2")) {
            mHomeTopItemAdapter = new HomeTopItemAdapter(new NewsBean(), mContext, 1);
            rv_top.setAdapter(mHomeTopItemAdapter);
            rv_top.setNestedScrollingEnabled(false);
            rv_top.setLayoutManager(new FullyLinearLayoutManager(mContext));

            mHomeTopItemAdapter.setOnClickListener(new HomeTopItemAdapter.OnClickListener() {
                @Override
                public void onClick(View v, NewsBean.RowsBean mBean, int index, int position) {
                    Bundle bd = new Bundle();
                    bd.putInt("NewsID", mBean.getNEWS_ID());
                    bd.putString("NewsTitle", mBean.getNEWS_TITLE());
                    bd.putString("NewsImg", mBean.getNEWS_IMG());
                    bd.putString("NewsSummary", mBean.getNEWS_SUMMARY());
                    bd.putInt("IsShare", mBean.getNEWS_SHARE_IS());
                    bd.putInt("IsComment", mBean.getNEWS_COMMENT_IS());
                    bd.putString("url", mBean.getNEWS_ADDRESS_S());
                    ActivityUtil.startActivity(mActivity, WebNewsActivity.class, bd, false);
                }
            });
        }


        // The feed uses a plain LinearLayoutManager, while the top list and the service grid use
        // the Fully* managers.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        //可以消除ScrollView的焦点问题，把焦点不指向当前列表项，防止跳转到底部
        rv_list.getLayoutManager().setAutoMeasureEnabled(false);
        // Backed by the shared `list` field; bindList and the removal paths mutate that same list.
        mHomeNewsItemAdapterV2 = new HomeNewsItemAdapterV2(mContext, list);
        rv_list.setAdapter(mHomeNewsItemAdapterV2);
        //解决item刷新时闪烁问题
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        //设置添加、删除动画执行的时间
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(300);
        rv_list.setItemAnimator(itemAnimator);
        // One listener serves several child views; the clicked view's id picks the action.
        mHomeNewsItemAdapterV2.setOnClickListener(new HomeNewsItemAdapterV2.OnClickListener() {
            @Override
            public void onClick(View v, NewsBean.RowsBean mBean, int index, int position) {
                Bundle bd = new Bundle();
                // The bundle is filled per branch, so each destination receives only the keys set
                // on its path.
                switch (v.getId()) {
                    case R.id.iv_img_video:
                    case R.id.item_click:
                        MyLog.i(TAG, "点击列表");
                        MyLog.i(TAG, "NewsFrom=" + mBean.getNEWS_FROM());
                        //首页详情传参数
                        bd.putInt("NewsID", mBean.getNEWS_ID());
                        bd.putString("NewsTitle", mBean.getNEWS_TITLE());
                        bd.putString("NewsImg", mBean.getNEWS_IMG());
                        bd.putString("NewsSummary", mBean.getNEWS_SUMMARY());
                        bd.putInt("IsShare", mBean.getNEWS_SHARE_IS());
                        bd.putInt("IsComment", mBean.getNEWS_COMMENT_IS());
                        // NEWS_FROM picks the destination. Values 1, 2, 3, 5 and 6 open
                        // WebNewsActivity, 7 goes through UrlRouter with the advert URL, 8 opens
                        // the video page, 9 the short-video page and 10 WebActivity, each with the
                        // address under "url". Any other value, such as 4, does nothing.
                        switch (mBean.getNEWS_FROM()) {
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                // For these sources the item opens only when NEWS_ADDRESS_S is
                                // non-null and longer than 5 characters; otherwise the click is
                                // ignored.
                                if (mBean.getNEWS_ADDRESS_S() != null && mBean.getNEWS_ADDRESS_S().length() > 5) {
                                    MyLog.i(TAG, "打开新闻详情页");
                                    //外链
                                    ActivityUtil.startActivity(mActivity, WebNewsActivity.class, bd, false);
                                }
                                break;
                            case 7:
                                //通用广告
                                MyLog.i(TAG, "打开通用详情页");
                                UrlRouter.handle(mContext, mBean.getADVERT_NEWS_URL(), mBean.getNEWS_SHARE_IS());
                                break;
                            case 8:
                                MyLog.i(TAG, "打开视频详情页");
                                bd.putString("url", mBean.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(mActivity, WebViedoActivity.class, bd, false);
                                break;
                            case 9:
                                //短视频
                                MyLog.i(TAG, "打开短视频详情页");

                                bd.putString("url", mBean.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(mActivity, WebShortViedoActivity.class, bd, false);
                                break;
                            case 10:
                                //图集
                                MyLog.i(TAG, "打开图集详情页");

                                bd.putString("url", mBean.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(mActivity, WebActivity.class, bd, false);

                                break;
                        }
                        break;
                    case R.id.ib_open:
                        MyLog.i(TAG, "点击弹窗");

                        // The context is cast to Activity, so this needs the fragment to be
                        // attached to an activity.
                        FitPopupUtil fitPopupUtil = new FitPopupUtil((Activity) mContext);
                        fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                            @Override
                            public void onClick(String content) {
                                MyLog.i(TAG, "不感兴趣:" + content);
                                MyLog.i(TAG, "不感兴趣下标:" + position);
                                // Logged-in users get a server call, and the row is removed only
                                // when that call succeeds. Otherwise the row is removed locally
                                // right away. Any exception, including one from isLogin or the
                                // remove calls, falls back to local removal.
                                try {
                                    if (LocalConfig.isLogin()) {
                                        //移除新闻标识
                                        if (mBean.getNEWS_FROM() == 7) {
                                            // Ads (source 7) are reported by ADVERT_ID to the
                                            // advert endpoint, and every other source by NEWS_ID
                                            // to the news endpoint.
                                            removeAD(String.valueOf(mBean.getADVERT_ID()), content, position);
                                        } else {
                                            removeNews(String.valueOf(mBean.getNEWS_ID()), content, position);
                                        }

                                    } else {
                                        list.remove(position);
                                        mHomeNewsItemAdapterV2.notifyItemRemoved(position);
                                    }
                                } catch (Exception e) {
                                    list.remove(position);
                                    mHomeNewsItemAdapterV2.notifyItemRemoved(position);
                                }
                            }
                        });
                        fitPopupUtil.showPopup(v);
                        break;
                    case R.id.iv_baohua:
                        MyLog.i(TAG, "点击报花");
                        MyLog.i(TAG, "打开普通详情页");
                        bd.putString("url", mBean.getADVERT_YH_URL());
                        ActivityUtil.startActivity(mActivity, WebActivity.class, bd, false);
                        break;
                    case R.id.rel_zt_title:
                        MyLog.i(TAG, "点击专题更多" + mBean.getSPECIAL_ID());
                        // Special id 200 opens the list of all specials with only the name; any
                        // other id opens that special's own news list with both id and name.
                        if (mBean.getSPECIAL_ID() == 200) {
                            bd.putString("special_name", mBean.getSPECIAL_NAME());
                            ActivityUtil.startActivity((Activity) mContext, ZhuanTiListActivity.class, bd, false);
                        } else {
                            //专题
                            bd.putInt("special_id", mBean.getSPECIAL_ID());
                            bd.putString("special_name", mBean.getSPECIAL_NAME());
                            ActivityUtil.startActivity(mActivity, ZhuanTiNewsListActivity.class, bd, false);
                        }

                        break;
                }
            }
        });

        //为recyclerView设置适配器
        mHomeServerAdapter = new HomeServerAdapter(new ServerHomeBean(), mContext, 1);
        rv_server.setAdapter(mHomeServerAdapter);
        // Five columns in the services grid; the adapter starts with an empty ServerHomeBean until
        // httpServer fills it.
        rv_server.setLayoutManager(new FullyGridLayoutManager(mContext, 5));
        mHomeServerAdapter.setOnClickListener(new HomeServerAdapter.OnClickListener() {
            @Override
            public void onClick(View v, ServerHomeBean.RowsBean mBean) {
                Bundle bd = new Bundle();
                switch (v.getId()) {
                    case R.id.item_click:
                        MyLog.i(TAG, "点击服务");
                        bd.putString("url", mBean.getSERVICE_URL());
                        // SERVICE_OUT_TYPE 1 opens WebActivity with the share flag, and 3 launches
                        // a WeChat mini program. Any other type does nothing, even though the URL
                        // is already in the bundle.
                        switch (mBean.getSERVICE_OUT_TYPE()) {
                            //内部浏览器
                            case 1:
                                bd.putString("url", mBean.getSERVICE_URL());
                                bd.putInt("IsShare", mBean.getSERVICE_SHARE());
                                ActivityUtil.startActivity((Activity) mContext, WebActivity.class, bd, false);
                                break;
                            case 3:
                                //微信小程序
                                WXLaunchMiniUtil launchMiniUtil = new WXLaunchMiniUtil((Activity) mContext, mBean.getSERVICE_SAMLL_NAME(), mBean.getSERVICE_URL_SMALL());
                                launchMiniUtil.sendReq();
                                break;
                        }

                        break;
                }
            }
        });

    }

    /**
     * The parameters shadow the ROWS and PAGE fields, so this request never touches the feed
     * paging. Callers always pass 5 rows and page 1, and pack_id is fixed to "2".
     */
    private void httpTopList(int ROWS, int PAGE) {
        EasyHttp.get(URL.Api_News_AppList)
                .params("rows", String.valueOf(ROWS))
                .params("page", String.valueOf(PAGE))
                .params("search_name", "")
                .params("news_region", String.valueOf(LocalConfig.LocalCityID))
                .params("pack_id", "2")
                .params("special_id", "0")
                .params("news_region_area", String.valueOf(LocalConfig.LocalAreaID))
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_AppList, e.getCode(), e.getMessage());
                        // The null checks cover a response that arrives while the bound view field
                        // is null; on error the whole top section is hidden.
                        if (ll_top != null) {
                            ll_top.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onSuccess(NewsBean mNewsBean) {
                        // Data is set before the section is made visible, so it never appears
                        // empty after a success.
                        mHomeTopItemAdapter.setData(mNewsBean);
                        if (ll_top != null) {
                            ll_top.setVisibility(View.VISIBLE);
                        }
                    }
                }) {
                });
    }

    //获取新闻资讯
    private void httpList(int ROWS, int PAGE) {

        // Pack "2" asks the feed endpoint with pack_id "0", while its top list asks with "2";
        // other packs pass their own id unchanged.
        String packID = mPackId;
        if (mPackId.equals("2")) {
            packID = "0";
        }
        // Region and area come from the static LocalConfig fields as they are when the request is
        // built, so a city change only affects later requests.
        EasyHttp.get(URL.Api_News_AppList)
                .params("rows", String.valueOf(ROWS))
                .params("page", String.valueOf(PAGE))
                .params("pack_id", packID)
                .params("search_name", "")
                .params("special_id", "0")
                .params("news_region", String.valueOf(LocalConfig.LocalCityID))
                .params("news_region_area", String.valueOf(LocalConfig.LocalAreaID))
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_AppList, e.getCode(), e.getMessage());
                        // Errors still go through bindList with an empty bean so the STATE branch
                        // runs. During load-more this counts as an empty page and rolls PAGE back.
                        bindList(new NewsBean());
                    }

                    @Override
                    public void onSuccess(NewsBean mNewsBean) {
                        bindList(mNewsBean);
                    }
                }) {
                });
    }

    /**
     * oldData holds what the adapter reported before the change; the diff compares it with `list`
     * after the change.
     */
    private List<NewsBean.RowsBean> oldData;
    private DiffUtil.DiffResult diffResult;

    /**
     * Handles only the three STATE values. Refresh and first load replace the rows and end the
     * refresh indicator; load-more appends or, on an empty page, marks the end of the data.
     */
    private void bindList(NewsBean mNewsBean) {
        //数据处理
        switch (STATE) {
            case WHAT_DID_REFRESH:
            case WHAT_DID_LOAD_DATA:
                // resetNoMoreData re-enables load-more after an earlier empty page had switched it
                // off.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }

                // Takes the snapshot, clears the shared list and notifies, then refills the list
                // with the response rows in order.
                oldData = mHomeNewsItemAdapterV2.getData();
                list.clear();
                mHomeNewsItemAdapterV2.notifyDataSetChanged();

                for (int i = 0; i < mNewsBean.getRows().size(); i++) {
                    list.add(mNewsBean.getRows().get(i));
                }


                // detectMoves is true, so reordered rows are reported as moves rather than
                // remove-and-insert pairs.
                diffResult = DiffUtil.calculateDiff(new HomeNewsDiff(oldData, list), true);
                //将差异更新分发给适配器
                diffResult.dispatchUpdatesTo(mHomeNewsItemAdapterV2);

                break;
            case WHAT_DID_MORE:
                // A null or empty rows list ends paging. STATE goes back to load-data and PAGE is
                // decremented, so a page 4 with no rows leaves PAGE at 3.
                if (mNewsBean.getRows() == null || mNewsBean.getRows().size() <= 0) {
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE = PAGE - 1;
                    // The footer stays in the no-more-data state until a refresh calls
                    // resetNoMoreData.
                    refreshLayout.finishLoadMoreWithNoMoreData();//设置为没有更多数据
                } else {
                    // New rows are appended after the existing ones, and the diff reports them as
                    // insertions at the end.
                    refreshLayout.finishLoadMore();
                    oldData = mHomeNewsItemAdapterV2.getData();
                    for (int i = 0; i < mNewsBean.getRows().size(); i++) {
                        list.add(mNewsBean.getRows().get(i));
                    }
                    MyLog.i(TAG, "oldData=" + mHomeNewsItemAdapterV2.getData());
                    diffResult = DiffUtil.calculateDiff(new HomeNewsDiff(oldData, list), true);
                    //将差异更新分发给适配器
                    diffResult.dispatchUpdatesTo(mHomeNewsItemAdapterV2);

                }

                break;


        }


    }


    //获取首页轮播
    private void httpSlide() {
        // The carousel is requested with the raw pack id, including "2", unlike the feed request.
        EasyHttp.get(URL.Api_InfoLb_AppGetList)
                .params("pack_id", mPackId)
                .execute(new CallBackProxy<BaseAPI<BannerBean>, BannerBean>(new SimpleCallBack<BannerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoLb_AppGetList, e.getCode(), e.getMessage());
                        if (ll_banner != null) {

                            ll_banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(BannerBean mBannerData) {
                        // Binding only happens while ll_banner is non-null, and any exception
                        // during binding is printed and leaves the section as it was.
                        try {
                            if (ll_banner != null) {
                                bindBanner(mBannerData);
                                ll_banner.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
                });
    }

    //绑定轮播
    private void bindBanner(BannerBean mBannerData) {
        // A null response leaves the banner untouched. The local `list` here is a new list of
        // BannerDataBean and does not touch the feed list field.
        if (mBannerData != null) {

            // One banner entry per row, built in row order, so a click position maps back to the
            // same index in mBannerData's rows.
            List<BannerDataBean> list = new ArrayList<>();
            for (BannerBean.RowsBean rowsBean : mBannerData.getRows()) {
                list.add(new BannerDataBean(StringUtils.getImgUrl(rowsBean.getLB_IMG()), rowsBean.getLB_TITLE(), 1, rowsBean.getLB_SHOW_TITLE_IS()));
            }

            //弹性相册 图片过度属性
            if (mPackId.equals("2")) {
                // Only pack "2" uses the gallery effect; other packs keep the banner's default
                // layout.
                banner.setBannerGalleryEffect(15, 5);

            }

            // The adapter, click listener and start are chained on the builder-style calls, and
            // start() begins the rotation.
            banner.setAdapter(new ImageAdapter(list))
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            try {
                                // Only rows with LB_OUT_IS equal to 1 react to a click; their URL
                                // goes through UrlRouter with share flag 0.
                                if (mBannerData.getRows().get(position).getLB_OUT_IS() == 1) {
                                    UrlRouter.handle(mContext, mBannerData.getRows().get(position).getLB_OUT_URL(), 0);
                                }
                            } catch (Exception e) {
                                // Any exception while reading the clicked row hides the whole
                                // banner.
                                banner.setVisibility(View.GONE);
                                e.printStackTrace();
                            }

                        }
                    })
                    .start()
            ;
        }

    }


    //获取服务
    private void httpServer() {
        // The request takes no parameters; the result fills the five-column grid created in
        // bindListLoad.
        EasyHttp.get(URL.Api_CoreService_AppGetRecList)
                .execute(new CallBackProxy<BaseAPI<ServerHomeBean>, ServerHomeBean>(new SimpleCallBack<ServerHomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreService_AppGetRecList, e.getCode(), e.getMessage());
                        if (ll_server != null) {
                            ll_server.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(ServerHomeBean mServerBean) {
                        // Data is set before the section is shown, and errors hide the section.
                        mHomeServerAdapter.setData(mServerBean);
                        if (ll_server != null) {
                            ll_server.setVisibility(View.VISIBLE);
                        }
                    }
                }) {
                });
    }


    /**
     * Reports the item for the logged-in member. The row at mIndex is removed only on success; on
     * error the row stays and the failure is only logged.
     */
    private void removeNews(String NewsID, String content, int mIndex) {
        EasyHttp.post(URL.Api_DmNoLikeNews_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(NewsID))
                .params("DM_NOLIKE_CONTENT", content)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmNoLikeNews_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean mMessageBean) {
                        MyLog.i(TAG, "移除不感兴趣新闻标识:" + mIndex);
                        // mIndex is the adapter position captured at click time.
                        list.remove(mIndex);
                        mHomeNewsItemAdapterV2.notifyItemRemoved(mIndex);
                    }
                }) {
                });
    }

    /**
     * Same flow as removeNews, but the id is sent as ADVERT_ID to the advert endpoint.
     */
    private void removeAD(String AD_ID, String content, int mIndex) {
        EasyHttp.post(URL.Api_DmNoLikeAdvert_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("ADVERT_ID", String.valueOf(AD_ID))
                .params("DM_NOLIKE_CONTENT", content)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmNoLikeAdvert_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean mMessageBean) {
                        // Removal mirrors removeNews: the shared list first, then the adapter
                        // notification.
                        list.remove(mIndex);
                        mHomeNewsItemAdapterV2.notifyItemRemoved(mIndex);
                    }
                }) {
                });
    }


    //打开视频播放页，带共享元素过渡动画
    public void goToVideoPlayer(View itemView, NewsBean.RowsBean mNewsBean) {

        // GSYVideoType.setShowType is a static setting, so the choice here also applies to any
        // player shown afterwards. Source 9 fills the screen, and everything else uses the 18:9
        // type.
        if (mNewsBean.getNEWS_FROM() == 9) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        } else {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_18_9);
        }

        // The extras carry the video URL, title, page link and news id, with "TRANSITION" set to
        // true.
        Intent intent = new Intent(tabHostActivity, NewsOpenPlayActivity.class);
        intent.putExtra("TRANSITION", true);
        intent.putExtra("video_url", mNewsBean.getNEWS_VIDEO_URL());
        intent.putExtra("video_title", mNewsBean.getNEWS_TITLE());
        intent.putExtra("video_link", mNewsBean.getNEWS_ADDRESS_S());
        intent.putExtra("news_id", mNewsBean.getNEWS_ID());
        // On Lollipop and later the item view is shared under the name "IMG_TRANSITION", which the
        // target screen must use for the animation to connect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair pair = new Pair<View, String>(itemView, "IMG_TRANSITION");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(tabHostActivity, pair);
            ActivityCompat.startActivity(tabHostActivity, intent, activityOptions.toBundle());

        } else {
            // Below Lollipop there is no shared element, only a plain fade in and out.
            tabHostActivity.startActivity(intent);
            tabHostActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }


    }


    /**
     * Maps tab visibility onto onResume and onPause so the video manager pauses when the tab is
     * hidden. It resumes only if the fragment is already resumed, which avoids resuming before the
     * view exists.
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
        // Passing false resumes the shared video manager without seeking.
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared video manager whenever the fragment pauses or its tab is hidden.
        GSYVideoManager.onPause();
    }

    private LocalBroadcastManager localBroadcastManager;

    /**
     * The action string and the "local" bundle are the contract with receivers; the bundle's
     * "From" value marks the broadcast as an area switch.
     */
    private void send() {
        Intent intent = new Intent("com.selravel.smartjilin.News_Local_City");
        Bundle bd = new Bundle();
        bd.putString("From", "切换区域");
        intent.putExtra("local", bd);
        // LocalBroadcastManager delivers only inside this app's process.
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(intent);
    }

    //选择城市
    public void onPickerArea(Activity mActivity) {
        // Chooses the title language by checking whether the default locale's display language
        // name contains the Chinese word for Chinese.
        boolean isZh = Locale.getDefault().getDisplayLanguage().contains("中文");
        // The wheel shows the strings in LocalConfig.areaList; the picked index is later used to
        // read LocalConfig.sAreaBean.
        final SinglePicker<String> picker = new SinglePicker<>(mActivity, LocalConfig.areaList);
        // The remaining calls only style the picker (colors, sizes, divider line), and none of
        // them affect the selection logic.
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(isZh ? "请选择" : "Please pick");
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
        config.setColor(Color.BLUE);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(400);
        picker.setHeight(1500);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Writes the static city label and area id first, so that receivers of send() see
                // the new values.
                LocalConfig.LocalCity = item;
                // index is a position in LocalConfig.areaList but is used to read sAreaBean rows.
                // Both must hold the same areas in the same order.
                LocalConfig.LocalAreaID = LocalConfig.sAreaBean.getRows().get(index).getArea_id();
                send();
            }
        });
        picker.show();
    }

    /**
     * Builds the bottom sheet of areas from LocalConfig.sAreaBean. A tap on a row stores that area
     * and broadcasts the change, the same way the picker does.
     */
    private void getPopupWindow(Context context, int fatherView, int showView) {
        View faFatherView = View.inflate(context, fatherView, null);
        View zlView = View.inflate(context, showView, null);

        // 创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(zlView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A focusable popup with a transparent background drawable and outside touch enabled is
        // closed by taps outside it or by the back key.
        popupWindow.setTouchable(true);
        // 获取焦点
        popupWindow.setFocusable(true);
        // 点击外部隐藏
        popupWindow.setOutsideTouchable(true);
        // 设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 高度为屏幕的四分之三，从底部弹出
        popupWindow.setHeight(Math.round(DisplayUtils.getScreenH(mContext) * 0.75f));
        popupWindow.setAnimationStyle(R.style.pop_shop_anim);
        // The height set just above overrides the MATCH_PARENT height from the constructor; for
        // example, a screen 2400 px tall gives round(2400 × 0.75) = 1800 px. The popup is anchored
        // to the decor view at the bottom edge.
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        // The adapter reads LocalConfig.sAreaBean directly, so the rows reflect whatever area data
        // is stored there when the popup opens.
        CitySelectAdapter mAdapter = new CitySelectAdapter(LocalConfig.sAreaBean, context, 0);
        RecyclerView rv_list = zlView.findViewById(R.id.rv_list);
        rv_list.setAdapter(mAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(context, R.color.line_c)));
        rv_list.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // The row click handler must be set after the popup exists, because it dismisses that same
        // popup.
        mAdapter.setOnClickListener(new CitySelectAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CityAreaBean.RowsBean mBean) {
                // Area name and id come from the tapped row itself, so this path does not rely on
                // two parallel lists matching as the picker does.
                LocalConfig.LocalCity = mBean.getArea_name();
                LocalConfig.LocalAreaID = mBean.getArea_id();
                send();
                // Dismisses only while the popup is still showing, so a second tap after dismissal
                // does nothing more here.
                if(popupWindow!=null){
                    if(popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }
}
