/*
 * Shows a live-video screen built from four sections: upcoming broadcasts in a switcher,
 * broadcasts live now, a recommended carousel that scrolls on its own, and a paged grid of past
 * broadcasts. onViewCreated wires pull-to-refresh and load-more, binds the three adapters, and
 * then fires four GET requests. Each callback fills its adapter or switcher and shows the section,
 * or hides it on error or an empty result. Only the past-broadcast list pages, and the shared PAGE
 * and STATE fields carry paging intent across the asynchronous response into bindList. Item clicks
 * in every section route by out flag and type to a web page or the live detail screen, and video
 * playback follows the fragment's resume, pause, visibility hint and destroy.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.example.moduletools.widget.RecyleAutoScrollHelper;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.LiveCurrentAdapter;
import com.selravel.smartjilin.adapter.LiveReviewAdapter;
import com.selravel.smartjilin.adapter.LiveTopAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LiveBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.RelativeSwitcherViewLive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.xuexiang.xutil.tip.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 视频直播列表
 */
public class MenuVideoLiveItemFragment extends FragmentLazyLoad {
    /**
     * Host context and activity, captured in onViewCreated; the adapters and every startActivity
     * call rely on them being set before use.
     */
    private Context mContext;
    private Activity mActivity;
    private String TAG = "MenuVideoLiveItemFragment";

    /**
     * RefreshLayout
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 往期回顾列表
     */
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    /**
     * Page size for the past-broadcast request; the other three sections always ask for 10 rows of
     * page 1 on their own.
     */
    private int ROWS = 10;
    /**
     * Current past-broadcast page, starting at 1. Refresh resets it to 1, load-more increments it
     * before requesting, and an empty load-more page decrements it again.
     */
    public int PAGE = 1;

    /**
     * 预约直播
     */
    @BindView(R.id.ll_live_trailer)
    LinearLayout ll_live_trailer;
    @BindView(R.id.tv_yugao)
    TextView tv_yugao;
    @BindView(R.id.switcherView_article)
    RelativeSwitcherViewLive switcherView_article;

    /**
     * 正在直播
     */
    @BindView(R.id.ll_current)
    LinearLayout ll_current;
    @BindView(R.id.rv_current_list)
    MaxRecyclerView rv_current_list;
    private LiveCurrentAdapter mCurrentAdapter;

    /**
     * 推荐直播
     */
    @BindView(R.id.ll_live_top)
    LinearLayout ll_live_top;
    @BindView(R.id.rv_top_list)
    MaxRecyclerView rv_top_list;
    private LiveTopAdapter mTopAdapter;
    private RecyleAutoScrollHelper mAutoScrollHelper;

    private String mPickId;
    private String mTitle;
    private LiveReviewAdapter mReviewAdapter;

    /**
     * WHAT
     */
    private final int WHAT_DID_LOAD_DATA = 0x00;
    private final int WHAT_DID_REFRESH = 0x01;
    private final int WHAT_DID_MORE = 0x02;
    /**
     * Public and mutable. onViewCreated resets it to the initial-load value, and bindList falls
     * back to that value after an empty load-more page.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    /**
     * 实例化直播列表
     */
    public static MenuVideoLiveItemFragment getInstance(String pickId, String title) {
        // Title and pick id are stored straight on the new instance's fields, not in an arguments
        // Bundle.
        MenuVideoLiveItemFragment fragment = new MenuVideoLiveItemFragment();
        fragment.mTitle = title;
        fragment.mPickId = pickId;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. bindListLoad must create the adapters before any request callback
        // calls setData on them, and the auto-scroll helper is built in this same pass, before the
        // asynchronous top-list response can call startAutoScroll.
        mActivity = getActivity();
        mContext = getContext();
        // Makes the first past-broadcast response go through the replace branch of bindList.
        STATE = WHAT_DID_LOAD_DATA;

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh sets STATE and resets PAGE before any request, so the past-broadcast
                // response replaces the grid with page 1.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;

                //加载自定义列表
                httpTrailerList();//预约待播
                httpCurrentList();//当前直播
                httpTopList();//推荐直播
                httpList(ROWS, PAGE);//往期回顾
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载完成
                refreshLayout.finishRefresh();
                PAGE++;
                // STATE must switch to load-more before httpList runs, because bindList appends
                // only when it sees this value.
                STATE = WHAT_DID_MORE;

                //加载自定义列表
                httpTrailerList();//预约待播
                httpCurrentList();//当前直播
                httpTopList();//推荐直播
                httpList(ROWS, PAGE);//往期回顾
            }
        });

        //绑定列表适配器
        bindListLoad();
        //加载自定义列表
        httpTrailerList();//预约待播
        httpCurrentList();//当前直播
        httpTopList();//推荐直播
        // The literal 1 asks for the first page no matter what PAGE currently holds.
        httpList(ROWS, 1);//往期回顾

        //开启自动轮播
        mAutoScrollHelper = new RecyleAutoScrollHelper(rv_top_list, mTopAdapter, 3000, 2);
    }

    /**
     * 绑定列表适配器
     */
    private void bindListLoad() {
        // Each adapter starts from an empty LiveBean and is filled later by its request callback.
        // Nested scrolling is turned off on all three lists, and every click listener reacts only
        // to the item_click id, forwarding to onCurrentClick.
        mCurrentAdapter = new LiveCurrentAdapter(new LiveBean(), mContext, 1);
        rv_current_list.setAdapter(mCurrentAdapter);
        rv_current_list.setNestedScrollingEnabled(false);
        rv_current_list.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rv_current_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 30, ContextCompat.getColor(mContext, R.color.white)));
        mCurrentAdapter.setOnClickListener(new LiveCurrentAdapter.OnClickListener() {
            @Override
            public void onClick(View view, LiveBean.RowsBean model) {
                MyLog.i(TAG, "点击正在直播:" + model.getDirect_name());
                switch (view.getId()) {
                    case R.id.item_click://点击
                        onCurrentClick(model);
                        break;
                }
            }
        });

        // The recommended list is laid out horizontally so it can act as the auto-scrolling
        // carousel.
        mTopAdapter = new LiveTopAdapter(new LiveBean(), mContext, 1);
        rv_top_list.setAdapter(mTopAdapter);
        rv_top_list.setNestedScrollingEnabled(false);
        rv_top_list.setLayoutManager(new FullyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTopAdapter.setOnClickListener(new LiveTopAdapter.OnClickListener() {
            @Override
            public void onClick(View view, LiveBean.RowsBean model) {
                MyLog.i(TAG, "点击推荐直播:" + model.getDirect_name());
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.item_click://点击
                        onCurrentClick(model);
                        break;

                }
            }
        });

        // The past-broadcast adapter is the only one that receives appended pages, through
        // UpdateData in bindList.
        mReviewAdapter = new LiveReviewAdapter(new LiveBean(), mContext, 1);
        rv_list.setAdapter(mReviewAdapter);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        mReviewAdapter.setOnClickListener(new LiveReviewAdapter.OnClickListener() {
            @Override
            public void onClick(View view, LiveBean.RowsBean model) {
                MyLog.i(TAG, "点击往期回顾:" + model.getDirect_name());
                switch (view.getId()) {
                    case R.id.item_click://点击
                        onCurrentClick(model);
                        break;
                }
            }
        });
    }

    /**
     * 点击直播条目
     */
    private void onCurrentClick(LiveBean.RowsBean model) {
        // Routes a tapped item. An out flag of 1 opens WebActivity with the item's external
        // address, share flag and poster, or shows a toast when that address is null. Otherwise
        // type "3" opens WebActivity on a fixed live page address with the direct id appended, and
        // any other type opens LiveInfoActivity. For example, out flag 0, type "5" and id 42 start
        // LiveInfoActivity with directid "42".
        Bundle bundle = new Bundle();
        MyLog.i(TAG, "getDirect_out_is:" + model.getDirect_out_is());
        if (model.getDirect_out_is() == 1) {//外链,直接跳转网页地址:默认 0：直播;1：网页(可以分享)
            if (model.getDirect_address_w() != null) {
                bundle.putInt("IsShare", Integer.parseInt(model.getDirect_share()));//是否允许分享
                bundle.putString("url", model.getDirect_address_w());//直播外链
                bundle.putString("haibao", model.getDirect_picture());//海报图片
                ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
            } else {
                ToastUtils.toast("播放路径错误，请联系管理员。");
            }
        } else {
            if (model.getDirect_type().equals("3")) {
                bundle.putInt("IsShare", Integer.parseInt(model.getDirect_share()));//是否允许分享
                bundle.putString("url", "http://new.live-portal.example/wap/live/index.html?id=" + model.getDirect_id());//直播网页
                bundle.putString("haibao", model.getDirect_picture());//海报图片
                ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
            } else {//直播详情页
                bundle.putString("directid", String.valueOf(model.getDirect_id()));
                ActivityUtil.startActivity(mActivity, LiveInfoActivity.class, bundle, false);
            }
        }
    }

    /**
     * 预约待播
     */
    private void httpTrailerList() {
        // Always requests 10 rows of page 1. Both an error and an empty row list hide the whole
        // upcoming section.
        String http = URL.Api_ZbDirect_AppGetDirect_Y;
        EasyHttp.get(http)
                .params("rows", "10")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveBean>, LiveBean>(new SimpleCallBack<LiveBean>() {

                             @Override
                             public void onError(ApiException e) {
                                 ll_live_trailer.setVisibility(View.GONE);
                                 LocalConfig.HttpLogErr(http, e.getCode(), e.getMessage());
                             }

                             @Override
                             public void onSuccess(LiveBean data) {
                                 if (data.getRows().size() > 0) {
                                     // The label uses the server's total, not the number of rows
                                     // returned, so a total of 25 with 10 rows reads "25场即将开始".
                                     tv_yugao.setText(String.valueOf(data.getTotal()) + "场即将开始");
                                     switcherView_article.setArticleList(data);
                                     // The click listener is installed again on every successful
                                     // load, together with the new article list.
                                     switcherView_article.setOnMyClickListener(new RelativeSwitcherViewLive.OnMyClickListener() {
                                         @Override
                                         public void clickWhich(View v, LiveBean.RowsBean model) {
                                             Bundle bundle = new Bundle();
                                             switch (v.getId()) {
                                                 // The reservation button only logs; no request is
                                                 // sent.
                                                 case R.id.tv_yuyue://预约
                                                     MyLog.i(TAG, "点击预约");
                                                     break;
                                                 case R.id.item_click://列表
                                                     MyLog.i(TAG, "点击列表");
                                                     MyLog.i(TAG, "getDirect_out_is:" + model.getDirect_out_is());
                                                     // Same routing rules as onCurrentClick: out flag 1
                                                     // goes to the external address, type "3" to the live
                                                     // web page, anything else to LiveInfoActivity.
                                                     if (model.getDirect_out_is() == 1) {//外链,直接跳转网页地址:默认 0：直播;1：网页(可以分享)
                                                         bundle.putInt("IsShare", Integer.parseInt(model.getDirect_share()));//是否允许分享
                                                         bundle.putString("url", model.getDirect_address_w());//直播外链
                                                         bundle.putString("haibao", model.getDirect_picture());//海报图片
                                                         ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                                                     } else {
                                                         if (model.getDirect_type().equals("3")) {
                                                             bundle.putInt("IsShare", Integer.parseInt(model.getDirect_share()));//是否允许分享
                                                             bundle.putString("url", "http://new.live-portal.example/wap/live/index.html?id=" + model.getDirect_id());//直播网页
                                                             bundle.putString("haibao", model.getDirect_picture());//海报图片
                                                             ActivityUtil.startActivity(mActivity, WebActivity.class, bundle, false);
                                                         } else {//直播详情页
                                                             bundle.putString("directid", String.valueOf(model.getDirect_id()));
                                                             ActivityUtil.startActivity(mActivity, LiveInfoActivity.class, bundle, false);
                                                         }
                                                     }
                                                     break;
                                             }
                                         }
                                     });
                                     // The section is shown only after the switcher has its data
                                     // and listener.
                                     ll_live_trailer.setVisibility(View.VISIBLE);
                                 } else {
                                     ll_live_trailer.setVisibility(View.GONE);
                                 }
                             }

                         }) {
                });
    }

    /**
     * 正在直播
     */
    private void httpCurrentList() {
        // Always fetches page 1 of 10. A non-empty result replaces the adapter's data and shows
        // the section; an error or empty result only hides it.
        String http = URL.Api_ZbDirect_AppGetDirect_Z;
        EasyHttp.get(http)
                .params("rows", "10")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveBean>, LiveBean>(new SimpleCallBack<LiveBean>() {

                             @Override
                             public void onError(ApiException e) {
                                 ll_current.setVisibility(View.GONE);
                                 LocalConfig.HttpLogErr(http, e.getCode(), e.getMessage());
                             }

                             @Override
                             public void onSuccess(LiveBean data) {
                                 if (data.getRows().size() > 0) {
                                     mCurrentAdapter.setData(data);
                                     ll_current.setVisibility(View.VISIBLE);
                                 } else {
                                     ll_current.setVisibility(View.GONE);
                                 }
                             }

                         }) {
                });
    }

    /**
     * 置顶直播
     */
    private void httpTopList() {
        // Same pattern as httpCurrentList, except that a non-empty result also starts the
        // carousel's auto-scroll.
        String http = URL.Api_ZbDirect_AppGetDirect_T;
        EasyHttp.get(http)
                .params("rows", "10")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveBean>, LiveBean>(new SimpleCallBack<LiveBean>() {

                             @Override
                             public void onError(ApiException e) {
                                 ll_live_top.setVisibility(View.GONE);
                                 LocalConfig.HttpLogErr(http, e.getCode(), e.getMessage());
                             }

                             @Override
                             public void onSuccess(LiveBean data) {
                                 if (data.getRows().size() > 0) {
                                     mTopAdapter.setData(data);
                                     ll_live_top.setVisibility(View.VISIBLE);
                                     // Runs on every non-empty response, including ones that
                                     // follow a refresh or load-more.
                                     mAutoScrollHelper.startAutoScroll();
                                 } else {
                                     ll_live_top.setVisibility(View.GONE);
                                 }
                             }

                         }) {
                });
    }

    /**
     * 往期回看列表
     */
    private void httpList(int rows, int page) {
        // The only request that sends the caller's rows and page. Both outcomes go through
        // bindList, so the refresh or load-more indicator is closed even when the call fails.
        String http = URL.Api_ZbDirect_AppGetDirect_W;
        EasyHttp.get(http)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .execute(new CallBackProxy<BaseAPI<LiveBean>, LiveBean>(new SimpleCallBack<LiveBean>() {

                             @Override
                             public void onError(ApiException e) {
                                 // On failure a fresh LiveBean is handed to bindList in place of
                                 // server data.
                                 bindList(new LiveBean());
                                 LocalConfig.HttpLogErr(http, e.getCode(), e.getMessage());
                             }

                             @Override
                             public void onSuccess(LiveBean data) {
                                 bindList(data);
                             }

                         }) {
                });
    }

    /**
     * 列表填充
     */
    private void bindList(LiveBean data) {
        try {
            // STATE decides how a review page is merged. Initial load and refresh go through
            // setData and clear the no-more-data flag, while load-more appends through UpdateData.
            // STATE must be set before httpList is called, because this method reads it only when
            // the response arrives.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // refreshLayout becomes null once the binding's unbind has run, and this guard
                    // covers a response that arrives after that.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mReviewAdapter.setData(data);
                    break;
                case WHAT_DID_MORE:
                    // A load-more page counts as data only when its rows are non-null and
                    // non-empty.
                    if (data.getRows() != null && data.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mReviewAdapter.UpdateData(data);
                    } else {
                        STATE = WHAT_DID_LOAD_DATA;
                        // Undoes the increment made in onLoadMore. For example, PAGE 1 becomes 2
                        // for the request, and an empty page 2 sets it back to 1, so a later
                        // load-more asks for page 2 again after a refresh clears the no-more-data
                        // footer.
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception while merging is only logged, not rethrown.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Maps visibility to the lifecycle hooks. Becoming visible while already resumed re-runs
        // onResume to resume video, and becoming hidden runs onPause to pause it.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复视频播放
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停视频播放
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放所有视频并停止自动轮播
        GSYVideoManager.releaseAllVideos();
        mAutoScrollHelper.stopAutoScroll();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int setContentView() {
        // Layout whose views the generated binding looks up by id.
        return R.layout.fragment_menu_live_item;
    }

}
