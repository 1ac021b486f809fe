/*
 * Shows a paged list of news items for one special topic above a banner carousel, taking the topic
 * id and name from the launching intent's extras. init wires the title bar and the pull-to-refresh
 * and load-more listeners, builds the list with bindListLoad, then starts the httpList and
 * httpSlide requests. Every list response goes through bindList, which reads the shared STATE and
 * PAGE fields to decide whether to replace or append the adapter data. The listeners set these
 * fields before each request. Item clicks open a detail screen chosen by item type, and
 * GSYVideoManager playback follows the activity lifecycle.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.adapter.ImageAdapter;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.ZhuanTiListNewsAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BannerBean;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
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

public class ZhuanTiNewsListActivity extends BaseActivity {
    private String TAG = "ZhuanTiActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // STATE tells bindList how to apply the next response: first load, refresh or load more.
        STATE = WHAT_DID_LOAD_DATA;
        // special_id must be set before httpList and httpSlide run, since both send it as a
        // request parameter; special_name only feeds the log and the title bar.
        special_id = getIntent().getExtras().getInt("special_id");
        special_name = getIntent().getExtras().getString("special_name");
        MyLog.i(TAG, "专题标题:" + special_name);
        titleBar.setTitle(special_name);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The left title-bar button closes this screen; the title and right-button
                // callbacks do nothing.
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        /*上拉、下拉*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and marks STATE so that bindList replaces the
                // list instead of appending to it.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Any refresh still in progress is ended first. PAGE is advanced before the
                // request is made, and bindList undoes this if the page comes back empty.
                refreshLayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        //加载列表
        bindListLoad();
        //请求列表数据
        httpList(ROWS, PAGE);
        //轮播图
        httpSlide();
    }

    //-------------------------------------bindList-------------------------------------
    /*列表绑定*/
    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    private ZhuanTiListNewsAdapter mZhuanTiListNewsAdapter;
    /**
     * Values of STATE: bindList handles LOAD_DATA and REFRESH the same way, as a full replace, and
     * handles MORE as an append.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;

    /**
     * Creates the adapter with an empty NewsBean so the list exists before any data arrives. This
     * must run before the first response reaches bindList, which dereferences
     * mZhuanTiListNewsAdapter.
     */
    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        mZhuanTiListNewsAdapter = new ZhuanTiListNewsAdapter(new NewsBean(),getCtx(),1);

        rv_list.setAdapter(mZhuanTiListNewsAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(
                getCtx(), 0, 2, ContextCompat
                .getColor(getCtx(), R.color.line_c)));


        // Turns off the list's own nested scrolling, so scroll gestures are handled by the
        // enclosing layout.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mZhuanTiListNewsAdapter.setOnClickListener(new ZhuanTiListNewsAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean local, int position) {
                Bundle bundle = new Bundle();
                // The branch is chosen by the id of the clicked child view, so one row can lead to
                // different screens depending on where it was tapped.
                switch (view.getId()) {
                    case R.id.ib_open:
                        MyLog.i(TAG, "点击弹窗");
                        break;
                    case R.id.iv_baohua:
                        MyLog.i(TAG, "点击报花");
                        MyLog.i(TAG, "打开普通详情页");
                        // The report-image tap opens the item's advert URL, not its news address.
                        bundle.putString("url", local.getADVERT_NEWS_URL());
                        ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                        break;

                    case R.id.iv_img_zt://专题主图
                        MyLog.i(TAG, "点击专题主图ID:" + local.getSPECIAL_ID());
                        // Opens a new instance of this same activity for the item's topic, passing
                        // the two extras that init reads.
                        bundle.putInt("special_id",local.getSPECIAL_ID());
                        bundle.putString("special_name",local.getSPECIAL_NAME());
                        ActivityUtil.startActivity(getAct(), ZhuanTiNewsListActivity.class, bundle, false);
                        break;
                    case R.id.item_click:
                    case R.id.iv_img_video:
                        MyLog.i(TAG, "点击列表");
                        // These extras are attached for every item or video tap, whatever screen
                        // NEWS_FROM then selects.
                        bundle.putInt("NewsID", local.getNEWS_ID());
                        bundle.putString("NewsTitle", local.getNEWS_TITLE());
                        bundle.putString("NewsImg", local.getNEWS_IMG());
                        bundle.putString("NewsSummary", local.getNEWS_SUMMARY());
                        bundle.putInt("IsShare", local.getNEWS_SHARE_IS());
                        bundle.putInt("IsComment", local.getNEWS_COMMENT_IS());
                        // Items whose NEWS_ADDRESS_S is null or at most five characters open
                        // nothing. Otherwise NEWS_FROM picks the screen: for example, 8 opens
                        // WebViedoActivity with that address. Values not listed, such as 4, do
                        // nothing.
                        if (local.getNEWS_ADDRESS_S() != null && local.getNEWS_ADDRESS_S().length() > 5) {
                            switch (local.getNEWS_FROM()) {
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    MyLog.i(TAG, "打开新闻详情页");
                                    bundle.putString("url", local.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebNewsActivity.class, bundle, false);
                                    break;
                                case 8:
                                    MyLog.i(TAG, "打开视频详情页");
                                    bundle.putString("url", local.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebViedoActivity.class, bundle, false);
                                    break;
                                case 9:

                                    MyLog.i(TAG, "打开短视频详情页");
                                    bundle.putString("url", local.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebShortViedoActivity.class, bundle, false);
                                    break;

                                case 10:
                                    MyLog.i(TAG, "打开图集详情页");
                                    bundle.putString("url", local.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);

                                    break;
                                case 7:
                                    // Case 7 routes ADVERT_NEWS_URL, not NEWS_ADDRESS_S, through
                                    // UrlRouter, and passes the item's share flag.
                                    UrlRouter.handle(getCtx(), local.getADVERT_NEWS_URL(), local.getNEWS_SHARE_IS());
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Applies one page response according to STATE. Any exception here is only logged, so a
     * response that fails to bind leaves the list as it was.
     */
    private void bindList(final NewsBean Bean) {
        try {
            switch (STATE) {
                case WHAT_DID_REFRESH:
                case WHAT_DID_LOAD_DATA:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // Clearing the no-more-data flag lets load-more work again after a refresh
                        // that follows the end of the list.
                        refreshLayout.resetNoMoreData();
                    }
                    mZhuanTiListNewsAdapter.setData(Bean);
                    break;
                case WHAT_DID_MORE:
                    // For an empty page, PAGE-- undoes the increment from onLoadMore, so the next
                    // load-more asks for the same page again. For example, if page 3 returns no
                    // rows, PAGE goes back to 2 and the footer shows that there is no more data.
                    if (Bean.getRows() == null || Bean.getRows().size() <= 0) {
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                        mZhuanTiListNewsAdapter.UpdateData(Bean);
                    }
                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }

    }

    //--------------------------------------------------http-----------------------------------------------
    private int ROWS = 10;
    public int PAGE = 1;
    /**
     * Written by init and the listeners just before a request, and read by bindList when the
     * response arrives.
     */
    public int STATE = WHAT_DID_LOAD_DATA;//加载状态
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;    //底部新闻列表
    @BindView(R.id.banner)
    Banner banner;
    private int special_id = 0;
    private String special_name;

    /*加载数据*/
    private void httpList(int rows, int page) {
        // Requests one page for special_id. CallBackProxy unwraps the BaseAPI envelope into a
        // NewsBean. On error an empty NewsBean is still passed to bindList, so the refresh or
        // load-more indicator is closed.
        EasyHttp.get(URL.Api_News_AppGetSpecialList)
                .params("special_id", String.valueOf(special_id))
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_AppGetSpecialList, e.getCode(), e.getMessage());
                        bindList(new NewsBean());
                    }

                    @Override
                    public void onSuccess(NewsBean datas) {
                        bindList(datas);
                    }
                }) {
                });
    }

    /*加载数据*/
    private void httpSlide() {
        // Loads the carousel for the topic. On error the banner view is hidden; on success it is
        // shown and filled.
        EasyHttp.get(URL.Api_InfoLb_AppGetListSp)
                .params("special_id", String.valueOf(special_id))
                .execute(new CallBackProxy<BaseAPI<BannerBean>, BannerBean>(new SimpleCallBack<BannerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoLb_AppGetListSp, e.getCode(), e.getMessage());
                        banner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BannerBean datas) {
                        banner.setVisibility(View.VISIBLE);
                        bindBanner(datas);
                    }
                }) {
                });
    }

    /**
     * Maps each row to a BannerDataBean holding the full image URL from StringUtils.getImgUrl, the
     * title and the show-title flag, then starts cycling.
     */
    private void bindBanner(final BannerBean mBannerData) {
        if (mBannerData != null) {

            List<BannerDataBean> mBannerDataBeans = new ArrayList<>();
            for (BannerBean.RowsBean rowsBean : mBannerData.getRows()) {
                mBannerDataBeans.add(new BannerDataBean(StringUtils.getImgUrl(rowsBean.getLB_IMG()),
                        rowsBean.getLB_TITLE(), 1,rowsBean.getLB_SHOW_TITLE_IS()));
            }
            banner.setAdapter(new ImageAdapter(mBannerDataBeans));
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    try {
                        // The click looks up the row at the same position in mBannerData, which
                        // matches because the banner list was built from those rows in order. Only
                        // rows whose LB_OUT_IS is 1 are routed, and any exception hides the
                        // banner.
                        if(mBannerData.getRows().get(position).getLB_OUT_IS()==1){
                            UrlRouter.handle(getCtx(),mBannerData.getRows().get(position).getLB_OUT_URL(),0);
                        }
                    }catch (Exception e){
                        banner.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });
            banner.start();
        }
    }
    //--------------------------------------------------video-----------------------------------------------

    /**
     * 视频过渡
     */
    public void goToVideoPlayer(View view,NewsBean.RowsBean rows) {
        // Sets GSYVideoType's show type by NEWS_FROM through a static call before the player
        // screen is opened.
        if (rows.getNEWS_FROM() == 9) {
            GSYVideoType.setShowType(-4);
        } else {
            GSYVideoType.setShowType(6);
        }
        Intent intent = new Intent(getCtx(), NewsOpenPlayActivity.class);
        intent.putExtra("TRANSITION", true);
        intent.putExtra("video_url", rows.getNEWS_VIDEO_URL());
        intent.putExtra("video_title", rows.getNEWS_TITLE());
        intent.putExtra("video_link", rows.getNEWS_ADDRESS_S());
        intent.putExtra("news_id", rows.getNEWS_ID());
        /*21及以上使用共享元素过渡，否则使用淡入淡出*/

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A shared-element animation only pairs views whose transition names match, so the
            // receiving screen must use "IMG_TRANSITION" too.
            Pair pair = new Pair<>(view, "IMG_TRANSITION");
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getAct(), pair);
            ActivityCompat.startActivity(getCtx(), intent, activityOptions.toBundle());
        } else {
            // Below API 21 there is no shared-element transition, so a plain start with a fade is
            // used.
            getCtx().startActivity(intent);
            getAct().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes and pauses the video manager together with this activity, so playback does not
        // run while the screen is hidden.
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees every player the manager holds once this screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public int getContentViewResId() {
        // This layout must contain the four view ids that ZhuanTiNewsListActivity_ViewBinding
        // looks up.
        return R.layout.activity_zhuanti_news;
    }

}
