/*
 * Shows a paged list of news rows for the status passed in through newInstance, fetched from the
 * news list endpoint and drawn by HomeHotNewsItemAdapterV1. lazyLoad wires the pull-to-refresh and
 * load-more listeners, builds the list in bindListLoad, then requests a page. Every response or
 * error goes through bindList, which reads the shared STATE and PAGE fields to decide whether to
 * replace the list or append to it. Taps on a row are routed by the tapped view's id and the row's
 * NEWS_FROM value to a web page, a topic list or a detail activity.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeHotNewsItemAdapterV1;
import com.selravel.smartjilin.base.FragmentLazyLoad;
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

public class MessageBoardItemFragment extends FragmentLazyLoad {
    private String TAG = "MessageBoardItemFragment";

    private HomeHotNewsItemAdapterV1 mHomeHotNewsItemAdapter;
    private Context mContext;
    /**
     * Page size, sent as the rows parameter on every request.
     */
    private  int ROWS = 20;//每页条数
    private  String status;
    /**
     * One-based page number. A refresh resets it to 1, load-more increments it before the request,
     * and bindList steps it back when a load-more page comes back empty.
     */
    public  int    PAGE = 1;//页码
    /**
     * The three values STATE can take, read by bindList to pick how a response is applied.
     */
    private final int WHAT_DID_LOAD_DATA = 0x00;
    private final int WHAT_DID_REFRESH = 0x01;
    private final int WHAT_DID_MORE = 0x02;
    @BindView(R.id.rv_list)
    MaxRecyclerView     recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Records which kind of request was last started. Only one value is kept, so a response is
     * always applied according to the most recent request kind.
     */
    public int STATE = WHAT_DID_LOAD_DATA;// 0:加载  1：下拉   2：上拉

    @Override
    protected int setContentView() {
        return R.layout.fragment_message_board_item;
    }

    @Override
    protected void lazyLoad() {
        // mContext is only set once lazyLoad runs; bindListLoad and the click handlers depend on
        // it.
        mContext = getContext();

        STATE = WHAT_DID_LOAD_DATA;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                // A refresh always restarts from page 1, and bindList will replace the whole list
                // with its result.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载
                // Stops any refresh animation still running before the next page is requested.
                refreshLayout.finishRefresh();
                // Incremented before sending, e.g. from 1 to 2, so the request asks for the
                // following page.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        // The adapter must exist before the first request, because bindList writes into it when
        // the response arrives.
        bindListLoad();
        // The first request uses whatever PAGE holds, which is 1 on a new fragment.
        httpList(ROWS, PAGE);

    }
    /**
     * Stores status in the arguments bundle so onCreate can read it back. It is sent as pack_id
     * with every request.
     */
    public static MessageBoardItemFragment newInstance(String status) {
        MessageBoardItemFragment fragment = new MessageBoardItemFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, status stays null.
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    //-----接口请求-----

    /**
     * 分页数据请求
     */
    private void httpList(int rows, int page) {
        // Requests one page filtered by status, the current city and area ids from LocalConfig, an
        // empty search text and special id 0. The proxy decodes the body as BaseAPI<NewsBean> and
        // hands the NewsBean to the callback.
        EasyHttp.get(URL.Api_News_AppList)
                .params("rows", String.valueOf(rows))//每页条数
                .params("page", String.valueOf(page))//页码
                .params("pack_id", status)//标识
                .params("search_name", "")//搜索内容
                .params("special_id", "0")//专题ID
                .params("news_region", String.valueOf(LocalConfig.LocalCityID))//分区代码
                .params("news_region_area", String.valueOf(LocalConfig.LocalAreaID))//分区代码
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error is logged and then handled as an empty NewsBean, so bindList
                        // still runs and stops the refresh or load-more animation. On load-more, a
                        // bean whose rows are null or empty takes the no-more-data branch.
                        LocalConfig.HttpLogErr(URL.Api_News_AppList, e.getCode(), e.getMessage());
                        bindList(new NewsBean());
                    }

                    @Override
                    public void onSuccess(NewsBean response) {
                        bindList(response);
                    }
                }) {
                });
    }

    /**
     * 加载数据列表
     */
    private void bindListLoad() {
        // The adapter starts with an empty NewsBean, so the list is attached before any data
        // arrives.
        mHomeHotNewsItemAdapter = new HomeHotNewsItemAdapterV1(new NewsBean(), this.mContext, 1);
        recyclerView.setAdapter(mHomeHotNewsItemAdapter);
        // Adds a divider of size 2 in the line_c colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(mContext,R.color.line_c)));
        // With nested scrolling off, this list does not pass its scroll events to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this.mContext));
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Row insert and remove animations both last 300 ms.
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(defaultItemAnimator);
        mHomeHotNewsItemAdapter.setOnClickListener(new HomeHotNewsItemAdapterV1.OnClickListener() {
            @Override
            public void onClick(View v, NewsBean.RowsBean model, int position, int rel_position) {
                // A new bundle is filled for each click according to which child view was tapped.
                // Ids not listed in the switch do nothing.
                Bundle bundle = new Bundle();
                switch (v.getId()) {
                    case R.id.iv_baohua:
                        MyLog.i(TAG,"点击报花");
                        MyLog.i(TAG,"打开普通详情页");
                        bundle.putString("url", model.getADVERT_YH_URL());
                        ActivityUtil.startActivity(getActivity(), WebActivity.class, bundle, false);
                        break;
                    case R.id.rel_zt_title:
                        MyLog.i(TAG, "点击专题更多" + model.getSPECIAL_ID());
                        // Special id 200 opens the topic list screen with only the topic name. Any
                        // other id opens that topic's news list with both its id and name.
                        if(model.getSPECIAL_ID() == 200){
                            bundle.putString("special_name", model.getSPECIAL_NAME());
                            ActivityUtil.startActivity((Activity) mContext, ZhuanTiListActivity.class, bundle, false);
                        }
                        else {
                            bundle.putInt("special_id", model.getSPECIAL_ID());
                            bundle.putString("special_name", model.getSPECIAL_NAME());
                            ActivityUtil.startActivity(getActivity(), ZhuanTiNewsListActivity.class, bundle, false);
                        }
                        break;
                    case R.id.item_click:
                    case R.id.iv_img_video:
                        MyLog.i(TAG, "点击列表");
                        MyLog.i(TAG, "当前分享状态:");
                        MyLog.i(TAG, "NewsFrom=" + model.getNEWS_FROM());
                        bundle.putInt("NewsID", model.getNEWS_ID());
                        bundle.putString("NewsTitle", model.getNEWS_TITLE());
                        bundle.putString("NewsImg", model.getNEWS_IMG());
                        bundle.putString("NewsSummary", model.getNEWS_SUMMARY());

                        // These extras are put for every row tap, but case 7 ignores the bundle
                        // and passes NEWS_SHARE_IS straight to UrlRouter.
                        bundle.putInt("IsShare", model.getNEWS_SHARE_IS());
                        bundle.putInt("IsComment", model.getNEWS_COMMENT_IS());
                        // 按新闻来源类型打开对应详情页
                        switch (model.getNEWS_FROM()) {
                            // Sources 1, 2, 3, 5 and 6 open only when NEWS_ADDRESS_S is longer
                            // than 5 characters; otherwise the tap does nothing. Source values not
                            // listed in this switch, such as 4, are ignored.
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                if (model.getNEWS_ADDRESS_S() != null && model.getNEWS_ADDRESS_S().length() > 5) {
                                    // ADVERT_IS equal to "1" opens the address in the plain
                                    // WebActivity instead of WebNewsActivity.
                                    if (model.getADVERT_IS() != null && model.getADVERT_IS().equals("1")) {
                                        MyLog.i(TAG, "广告文章打开普通页面");
                                        bundle.putString("url", model.getNEWS_ADDRESS_S());
                                        ActivityUtil.startActivity(getActivity(), WebActivity.class, bundle, false);
                                    } else {
                                        MyLog.i(TAG, "打开新闻详情页");
                                        bundle.putString("url", model.getNEWS_ADDRESS_S());
                                        ActivityUtil.startActivity(getActivity(), WebNewsActivity.class, bundle, false);
                                    }
                                }
                                break;
                            case 7:
                                MyLog.i(TAG, "打开通用详情页:" + model.getADVERT_NEWS_URL());
                                UrlRouter.handle(mContext, model.getADVERT_NEWS_URL(),model.NEWS_SHARE_IS);
                                break;
                            case 8:
                                MyLog.i(TAG, "打开视频详情页");
                                bundle.putString("url", model.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(getActivity(), WebViedoActivity.class, bundle, false);
                                break;
                            case 9:
                                MyLog.i(TAG, "打开短视频详情页");
                                bundle.putString("url", model.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(getActivity(), WebShortViedoActivity.class, bundle, false);
                                break;
                            case 10:
                                MyLog.i(TAG, "打开图集详情页");
                                bundle.putString("url", model.getNEWS_ADDRESS_S());
                                ActivityUtil.startActivity(getActivity(), WebActivity.class, bundle, false);
                                break;
                        }
                        break;
                }

            }
        });
    }

    /**
     * 分页数据绑定
     *
     * @param response model
     */
    private void bindList(NewsBean response) {
        // First load and refresh replace the adapter's data and reset the no-more-data flag, so
        // load-more is allowed again. Load-more appends only a page that has rows.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
            case WHAT_DID_REFRESH:// 0:加载  1：下拉   2：上拉
                // refreshLayout is checked because the binding can set it to null while a request
                // is still in flight.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                mHomeHotNewsItemAdapter.setDataList( response);
                break;
            case WHAT_DID_MORE:
                if (response.getRows() != null && response.getRows().size() > 0) {
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                    mHomeHotNewsItemAdapter.addDataList(response);
                } else {
                    // An empty page, e.g. page 3 with no rows, steps PAGE back to 2, so the next
                    // load-more asks for page 3 again. It also shows the no-more-data state.
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE--;
                    if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    @Override
       public void onDestroyView() {
           super.onDestroyView();
           // Stops any running refresh or load-more animation when the view is torn down.
           if (refreshLayout != null) {
               refreshLayout.finishRefresh();
               refreshLayout.finishLoadMore();
           }
       }
}
