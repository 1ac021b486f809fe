/*
 * Shows a paged list of news-style rows for the message board, with pull-to-refresh, load-more, a
 * button that opens the posting screen and a button that opens the user's own posts. init wires
 * the listeners, builds the adapter in bindListLoad and then asks httpList for page 1. httpList
 * sends the request, and its callback passes the result to bindList, which either replaces or
 * appends the adapter data. The listeners set the shared PAGE and STATE fields before each
 * request, and the callback reads them when the response arrives, so a request must never start
 * before they are set. Tapping a row opens a detail screen chosen by the row's NEWS_FROM value.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeHotNewsItemAdapterV1;
import com.selravel.smartjilin.base.BaseFragment;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

/**
 * 留言板
 */
public class MenuMessageBoardFragmentV1 extends BaseFragment {

    /**
     * Tag for every log line written by the row click handler.
     */
    private String TAG = "MenuMessageBoardFragment";
    private Context mContext;
    private Activity mActivity;
    private String mTitle;
    private HomeHotNewsItemAdapterV1 mHomeHotNewsItemAdapter;
    @BindView(R.id.iv_send)
    ImageView iv_send;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新
    @BindView(R.id.recycler_view)
    MaxRecyclerView recycler_view;

    /**
     * 获取当前页，列数
     */
    private int ROWS = 20;
    /**
     * The 1-based page number sent as the page parameter. Refresh resets it to 1 and load-more
     * increments it. A failed or empty load-more decrements it again, so the next attempt asks for
     * the same page.
     */
    public int PAGE = 1;

    /**
     * 列表首次加载数据
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    /**
     * 刷新
     */
    private final int WHAT_DID_REFRESH = 1;
    /**
     * 加载更多
     */
    private final int WHAT_DID_MORE = 2;
    /**
     * Tells bindList and the error callback which kind of request a response belongs to: 0
     * replaces the list on first load, 1 replaces it after a pull-down, and 2 appends. There is
     * only one field, so a response is handled according to whatever STATE holds when it arrives.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    /**
     * Factory that stores the title directly on the new instance.
     */
    public static MenuMessageBoardFragmentV1 getInstance(String title) {
        MenuMessageBoardFragmentV1 sf = new MenuMessageBoardFragmentV1();
        sf.mTitle = title;
        return sf;
    }

    /**
     * Resets to first-load state, so each call starts again from page 1. bindListLoad must run
     * before httpList, because the callback writes into the adapter that bindListLoad creates.
     */
    @Override
    public void init() {
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        mContext = getContext();
        mActivity = getActivity();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting STATE before the request makes bindList replace the rows rather than
                // append them. For example, after pages 1 to 3 have loaded, a refresh fetches page
                // 1 and the adapter keeps only those 20 rows.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                // PAGE is advanced before the request. If page 3 comes back empty, bindList moves
                // it back to 2 and marks the list as having no more data.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        // Passes -1 as the category id to the posting screen; detectionAuth can stop the
        // navigation first.
        this.iv_send.setOnClickListener(v -> this.navigateToMessageList(-1));
        this.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Viewing one's own posts needs only a login, not identity verification. The login
                // screen is opened for result with request code 9001.
                if (!LocalConfig.isLogin()) { //是否登录
                    //打开登录界面
                    ActivityUtil.startActivityForResult(mActivity, LoginActivity.class, 9001, null, false);
                } else {
                    //跳转到我发布过的留言
                    ActivityUtil.startActivity(mActivity, MessageBoardQueryActivity.class, null, false);
                }
            }
        });
        bindListLoad();
        httpList(this.ROWS, this.PAGE);
    }

    private void bindListLoad() {
        NewsBean newsBean = new NewsBean();
        // The adapter starts with an empty NewsBean, so the list exists before the first response
        // arrives.
        this.mHomeHotNewsItemAdapter = new HomeHotNewsItemAdapterV1(newsBean, this.mContext, 1);
        this.recycler_view.setAdapter(this.mHomeHotNewsItemAdapter);
        //设置分割线
        this.recycler_view.addItemDecoration(new RecycleViewDivider(this.mContext, 0, 2, ContextCompat.getColor(this.mContext, R.color.line_c)));
        this.recycler_view.setNestedScrollingEnabled(false);
        this.recycler_view.setLayoutManager(new FullyLinearLayoutManager(this.mContext));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);
        this.recycler_view.setItemAnimator(animator);
        // One listener serves several child views of a row and dispatches on the clicked view's
        // id. Each branch fills a fresh Bundle from the row before starting its target activity.
        this.mHomeHotNewsItemAdapter.setOnClickListener(new HomeHotNewsItemAdapterV1.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean m, int viewType, int index) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.item_click:
                    case R.id.iv_img_video: {
                        MyLog.i(TAG, "点击列表");
                        MyLog.i(TAG, "当前分享状态:");
                        MyLog.i(TAG, "NewsFrom=" + m.getNEWS_FROM());
                        //打开详情信息
                        bundle.putInt("NewsID", m.getNEWS_ID());
                        // The extras shared by every detail screen are filled before NEWS_FROM
                        // picks the screen. For example, a row with NEWS_FROM 8 opens the video
                        // page with these extras plus url.
                        bundle.putString("NewsTitle", m.getNEWS_TITLE());
                        bundle.putString("NewsImg", m.getNEWS_IMG());
                        bundle.putString("NewsSummary", m.getNEWS_SUMMARY());
                        bundle.putInt("IsShare", m.getNEWS_SHARE_IS());//分享是否可点击（0不可点，1可以点）
                        bundle.putInt("IsComment", m.getNEWS_COMMENT_IS());//评论是否可点击（0不可点，1可以点）
                        // NEWS_FROM values not listed here, such as 4, match no case, so the tap
                        // opens nothing.
                        switch (m.getNEWS_FROM()) {
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                            case 6: {
                                // Sources 1 to 3, 5 and 6 need an address longer than five
                                // characters; a null or shorter address makes the tap do nothing.
                                // When ADVERT_IS is "1", the plain web page opens instead of the
                                // news page.
                                if (m.getNEWS_ADDRESS_S() != null && m.getNEWS_ADDRESS_S().length() > 5) {
                                    if (m.getADVERT_IS() != null && m.getADVERT_IS().equals("1")) {
                                        //广告点击打开普通网址
                                        MyLog.i(TAG, "广告文章打开普通页面");
                                        bundle.putString("url", m.getNEWS_ADDRESS_S());
                                        ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                                    } else {
                                        MyLog.i(TAG, "打开新闻详情页");
                                        bundle.putString("url", m.getNEWS_ADDRESS_S());
                                        ActivityUtil.startActivity(mActivity, WebNewsActivity.class, bundle, false);
                                    }
                                }
                            }
                            break;
                            case 7: {//平台功能跳转
                                MyLog.i(TAG, "打开通用详情页:" + m.getADVERT_NEWS_URL());
                                // Type 7 is handed to UrlRouter together with the share flag, and
                                // the Bundle built above is not used.
                                UrlRouter.handle(mContext, m.getADVERT_NEWS_URL(), m.NEWS_SHARE_IS);
                            }
                            break;
                            case 8: {
                                MyLog.i(TAG, "打开视频详情页");
                                bundle.putString("url", m.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(mActivity, WebViedoActivity.class, bundle, false);
                            }
                            break;
                            case 9: {
                                MyLog.i(TAG, "打开短视频详情页");
                                bundle.putString("url", m.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(mActivity, WebShortViedoActivity.class, bundle, false);
                            }
                            break;
                            case 10:
                                MyLog.i(TAG, "打开图集详情页");
                                bundle.putString("url", m.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                                break;
                        }
                    }
                    break;
                    case R.id.iv_baohua://点击报花
                    {

                        MyLog.i(TAG, "点击报花");
                        MyLog.i(TAG, "打开普通详情页");
                        // This view always opens the row's ADVERT_YH_URL in the plain web page,
                        // whatever the row's NEWS_FROM is.
                        bundle.putString("url", m.getADVERT_YH_URL());
                        ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                    }
                    break;
                    case R.id.rel_zt_title: {
                        MyLog.i(TAG, "点击专题更多" + m.getSPECIAL_ID());
                        // Special id 200 opens a list screen that receives only the name. Any
                        // other id opens the per-topic list with both the id and the name.
                        if (m.getSPECIAL_ID() == 200) {
                            bundle.putString("special_name", m.getSPECIAL_NAME());
                            ActivityUtil.startActivity((Activity) mContext, ZhuanTiListActivity.class, bundle, false);
                        } else {
                            bundle.putInt("special_id", m.getSPECIAL_ID());
                            bundle.putString("special_name", m.getSPECIAL_NAME());
                            ActivityUtil.startActivity(mActivity, ZhuanTiNewsListActivity.class, bundle, false);
                        }

                    }
                    break;
                }
            }
        });

    }

    /**
     * 列表信息
     */
    private void httpList(int page_rows, int page_num) {
        // rows and page come from the caller, while region and area are read from LocalConfig at
        // call time, so a region change applies to the next request. CallBackProxy unwraps the
        // BaseAPI envelope before onSuccess receives the NewsBean.
        EasyHttp.get(URL.Api_News_AppList)
                .params("rows", String.valueOf(page_rows))
                .params("page", String.valueOf(page_num))
                .params("pack_id", "60")
                .params("search_name", "")//模糊检索
                .params("special_id", "0")
                .params("news_region", String.valueOf(LocalConfig.LocalCityID))
                .params("news_region_area", String.valueOf(LocalConfig.LocalAreaID))
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {

                        // The error is logged against the list endpoint before the UI is updated.
                        LocalConfig.HttpLogErr(URL.Api_News_AppList, e.getCode(), e.getMessage());

                        // A failed refresh keeps the shown list, and a failed load-more keeps
                        // paging on so the same page can be asked for again.
                        if (STATE == WHAT_DID_MORE) {
                            // Undoes the listener's increment: a failed request for page 4 leaves
                            // PAGE at 3.
                            PAGE--;
                            if (refreshLayout != null) refreshLayout.finishLoadMore(false);
                        } else if (STATE == WHAT_DID_REFRESH) {
                            if (refreshLayout != null) refreshLayout.finishRefresh(false);
                        } else {
                            // On first load the list is bound to an empty NewsBean instead, which
                            // also ends the refresh indicator through bindList.
                            bindList(new NewsBean());
                        }
                    }

                    @Override
                    public void onSuccess(NewsBean newsBean) {
                        bindList(newsBean);
                    }
                }) {
                });

    }

    /**
     * 信息列表处理
     */
    private void bindList(NewsBean newsBean) {

        // First load and refresh both replace the adapter data and clear any earlier no-more-data
        // mark, so load-more works again after a refresh.
        if (STATE == WHAT_DID_LOAD_DATA || STATE == WHAT_DID_REFRESH) {
            //下拉刷新使用
            if (this.refreshLayout != null) {
                this.refreshLayout.finishRefresh();
                this.refreshLayout.resetNoMoreData();
            }
            mHomeHotNewsItemAdapter.setDataList(newsBean);//提供数据
        } else if (STATE == WHAT_DID_MORE) {
            //上拉加载
            if (newsBean.getRows() != null && newsBean.getRows().size() > 0) {
                this.refreshLayout.finishLoadMore();
                mHomeHotNewsItemAdapter.addDataList(newsBean);//加载更多
            } else {
                //已加载全部
                STATE = WHAT_DID_LOAD_DATA;
                // On an empty page, STATE falls back to 0 and PAGE steps back, so PAGE keeps
                // pointing at the last page that had rows.
                PAGE--;
                this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }


    /**
     * 数据发布
     */
    private void navigateToMessageList(int category) {

        // Returns quietly here, because detectionAuth has already opened the login or verification
        // screen.
        if (!detectionAuth())
            //检测身份
            return;

        Bundle bundle = new Bundle();
        bundle.putInt("CATEGORY_ID", category);
        ActivityUtil.startActivity(mActivity, MessageBoardAddActivity.class, bundle, false);
    }

    /**
     * Returns true only for a logged-in user whose MEMBER_SFZ_CHECK is 2. Otherwise it opens the
     * login or identity screen and returns false, so the caller only needs to return.
     */
    private boolean detectionAuth() {
        if (!LocalConfig.isLogin()) {
            //打开登录界面
            ActivityUtil.startActivity(mActivity, LoginActivity.class, null, false);
            return false;
        }
        else if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() != 2) {
            //只有2才是已通过
            ActivityUtil.startActivity(mActivity, TxRzIdentityAuthActivity.class, null, false);
            return false;
        }
        return true;
    }

    /**
     * Becoming visible calls onResume only when the fragment is already resumed; becoming hidden
     * always calls onPause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getUserVisibleHint();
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
        // Status bar text is set to dark, with 0.2f passed to ImmersionBar as the status bar
        // alpha, and ImmersionBar's keyboard handling is turned off.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    /**
     * The inflated layout must contain the four view ids bound by the view-binding class, or
     * binding fails.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_menu_message_board;
    }
}
