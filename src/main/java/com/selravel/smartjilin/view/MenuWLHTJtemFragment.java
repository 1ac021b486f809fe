/*
 * Shows a paged list of news rows fetched from the Api_InfoNewsWl_AppList endpoint inside a
 * pull-to-refresh layout, and opens a web page, an advert link or a member page when a row is
 * tapped. onViewCreated wires the refresh and load-more listeners, builds the adapter through
 * bindListLoad and requests page 1. Each request goes through httpList, whose callback hands the
 * result, or an empty WLHTJBean on error, to bindList. The shared STATE and PAGE fields tell
 * bindList whether to replace the list or append to it, so they are set before httpList is called.
 * Visibility and lifecycle changes pause, resume or release the shared GSYVideoManager player.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeWLHTJItemAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.WLHTJBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MenuWLHTJtemFragment extends FragmentLazyLoad {

    private String TAG = "MenuWLHITJtemFragment";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    private Activity mActivity;
    private Context mContext;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    private HomeWLHTJItemAdapter mHomeWLHTJItemAdapter;
    private String mTitle;
    private String mPickId;
    /**
     * Page size, sent as the rows parameter of every request.
     */
    private int ROWS = 10;
    /**
     * Current page number; starts at 1, raised by load-more and lowered again when a load-more
     * returns no rows.
     */
    public int PAGE = 1;
    /**
     * STATE values: initial load and refresh make bindList replace the adapter data, more makes it
     * append.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Set before each request and read in bindList when that request's response arrives.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    TabHostActivity tabHostActivity;

    /**
     * Creates the fragment and stores pickId and title directly on its fields.
     */
    public static MenuWLHTJtemFragment getInstance(String pickId, String title) {
        MenuWLHTJtemFragment sf = new MenuWLHTJtemFragment();
        sf.mTitle = title;
        sf.mPickId = pickId;
        return sf;
    }

    /**
     * Left empty; loading starts in onViewCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_menu_wlh_item_tj;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        // The first response after view creation replaces the adapter data.
        this.STATE = WHAT_DID_LOAD_DATA;

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 and its response replaces the list.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // PAGE is raised before the request, so with PAGE at 1 this asks for page 2.
                refreshlayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // The adapter must exist before the first response arrives, since bindList writes into it.
        bindListLoad();
        httpList(ROWS, 1);
        // The cast requires the host activity to be a TabHostActivity; any other host throws
        // ClassCastException.
        tabHostActivity = (TabHostActivity) getActivity();
    }

    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);

        // Starts from an empty WLHTJBean so the list has an adapter before any data arrives.
        mHomeWLHTJItemAdapter = new HomeWLHTJItemAdapter(new WLHTJBean(), mContext, 1);

        rv_list.setAdapter(mHomeWLHTJItemAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(mContext, R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mHomeWLHTJItemAdapter.setOnClickListener(new HomeWLHTJItemAdapter.OnClickListener() {
            @Override
            public void onClick(View view, WLHTJBean.RowsBean o, int position) {
                // NewsID and NewsSummary go into the bundle for every tap; each branch then adds
                // url and, for the member page, MEMBER_ID_WL.
                Bundle bundle = new Bundle();
                bundle.putInt("NewsID", o.getNews_id());
                bundle.putString("NewsSummary", o.getNews_summary());
                switch (view.getId()) {
                    case R.id.item_click:
                    case R.id.iv_img_video:
                        // Rows whose news_from is 7 go through UrlRouter with the advert URL; all
                        // other rows open WebWLHActivity with news_address_s.
                        if (o.getNews_from() == 7) {
                            MyLog.i(TAG, "点击广告");
                            UrlRouter.handle(mContext, o.getAdvert_news_url(), 0);
                        } else {
                            bundle.putString("url", o.getNews_address_s());
                            ActivityUtil.startActivity(mActivity, WebWLHActivity.class, bundle, false);
                        }
                        break;
                    // Avatar and source label both open WLHPersonActivity for the row's member.
                    case R.id.iv_tx:
                    case R.id.tv_from:

                        MyLog.i(TAG, "进入雾凇号主页");
                        bundle.putString("url", o.getNews_address_s());
                        bundle.putInt("MEMBER_ID_WL", o.getMember_id_wl());
                        ActivityUtil.startActivity(mActivity, WLHPersonActivity.class, bundle, false);

                        break;
                }
            }
        });
    }

    /******************************************   http请求列表   ******************************************/

    /**
     * 加载列表数据
     *
     * @param rows 每页加载条数
     * @param page 页码
     */
    private void httpList(int rows, int page) {
        // GET with rows and page as string parameters; the proxy unwraps the BaseAPI envelope so
        // the callback receives the WLHTJBean itself.
        EasyHttp.get(URL.Api_InfoNewsWl_AppList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .execute(new CallBackProxy<BaseAPI<WLHTJBean>, WLHTJBean>(new SimpleCallBack<WLHTJBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoNewsWl_AppList, e.getCode(), e.getMessage());
                        // An error is handled as an empty result, so a failed load-more steps PAGE
                        // back and marks no more data, and a failed refresh hands the adapter an
                        // empty bean.
                        bindList(new WLHTJBean());
                    }

                    @Override
                    public void onSuccess(WLHTJBean response) {
                        bindList(response);
                    }
                }) {
                });
    }

    private void bindList(WLHTJBean o) {
        try {

            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // refreshLayout is null once the view bindings have been cleared.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                        refreshLayout.resetNoMoreData();
                    }
                    mHomeWLHTJItemAdapter.setData(o);
                    break;
                case WHAT_DID_MORE:
                    // A non-empty page is appended; a null or empty rows list is taken as the end
                    // of the data.
                    if (o.getRows() != null && o.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mHomeWLHTJItemAdapter.UpdateData(o);
                    } else {
                        // Rolls PAGE back, so a load-more that asked for page 3 and got nothing
                        // leaves PAGE at 2 and a later load-more asks for 3 again.
                        this.STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }

        } catch (Exception e) {
            // Any exception while binding is only logged; the indicators keep whatever state they
            // had.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    /******************************************   系统方法   ******************************************/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Drives the fragment's own onResume and onPause from tab visibility, so the video player
        // follows the visible tab; resume happens only if the fragment is already resumed.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Releases every video held by the shared player manager when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
