/*
 * Shows a paged list of news rows with pull-to-refresh and load-more, and tapping a row opens
 * WebActivity at that row's news address. init wires the title bar and both refresh listeners,
 * builds the adapter, then asks for page 1. Every request goes through httpList, whose callback
 * passes the parsed page, or an empty bean on error, to bindList. The shared STATE and PAGE fields
 * are set by each listener before its request and are read back when the reply arrives. They
 * decide whether the list is replaced or appended to, and PAGE is stepped back when a load-more
 * page comes back empty.
 */
package com.selravel.smartjilin.view;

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
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.ServiceCenterNewsAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.ServiceCenterNewsBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ServiceCenterNewsAllActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private static final String TAG = "PersonCollectActivity";
    /**
     * Page size sent as the "rows" parameter: 20 rows per request.
     */
    private int ROWS = 20;
    /**
     * 1-based page number. Refresh resets it to 1 and load-more raises it before sending. bindList
     * lowers it again when a load-more reply is empty, so with PAGE at 3, load-more asks for page
     * 4, and an empty page 4 puts PAGE back to 3 for the next try.
     */
    public int PAGE = 1;
    private ServiceCenterNewsAdapter mServiceCenterNewsAdapter;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Read by bindList when a reply arrives, not when the request is sent, so a change made while
     * a request is in flight changes how that reply is applied.
     */
    public int STATE = WHAT_DID_LOAD_DATA;//表示数据状态，有数据、刷新、加载更多
    private FullyLinearLayoutManager mFullyLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_servicecenter_news_all;
    }

    @Override
    public void init() {
        titleBar.setTitle("全部新闻");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button in the title bar closes this screen.
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set before the request so the reply takes the replace path, which also clears
                // any earlier no-more-data mark.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Ends any running refresh animation before paging starts.
                refreshlayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // The adapter is created before the first request so bindList has a list to fill when the
        // reply arrives.
        bindListLoad();
        // First load runs with STATE at WHAT_DID_LOAD_DATA and PAGE at 1.
        httpList(ROWS, PAGE);
    }


    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // Starts from an empty bean, so the list is blank until the first reply is bound.
        mServiceCenterNewsAdapter = new ServiceCenterNewsAdapter(new ServiceCenterNewsBean(), getCtx(), 1);
        rv_list.setAdapter(mServiceCenterNewsAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mServiceCenterNewsAdapter.setOnClickListener(new ServiceCenterNewsAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServiceCenterNewsBean.RowsBean item, int position) {
                Bundle bundle = new Bundle();
                // WebActivity receives the page to show under the "url" key.
                bundle.putString("url", item.getNews_address_s());
                ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);

            }
        });
    }
    private void httpList(int rows, int page) {
        EasyHttp.get(URL.Api_ServiceGuide_AppGetList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<ServiceCenterNewsBean>, ServiceCenterNewsBean>(new SimpleCallBack<ServiceCenterNewsBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_GetMyList, e.getCode(), e.getMessage());
                        // On error an empty bean is bound. On first load or refresh this empties
                        // the list, and on load-more it follows the no-rows branch if the bean
                        // carries no rows.
                        bindList(new ServiceCenterNewsBean());
                    }

                    @Override
                    public void onSuccess(ServiceCenterNewsBean event) {
                        bindList(event);
                    }
                }) {
                });
    }

    /**
     * STATE picks how a page is applied. Initial load and refresh pass it to setData. Load-more
     * passes it to UpdateData only if it has rows.
     */
    private void bindList(ServiceCenterNewsBean mFourFindBean) {
        // Any exception from the adapter or the refresh layout is only logged, leaving the list
        // and the indicator as they were.
        try {
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // refreshLayout is null once the view bindings have been cleared.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // Re-enables load-more after an earlier empty page had marked the end of
                        // the data.
                        refreshLayout.resetNoMoreData();
                    }
                    mServiceCenterNewsAdapter.setData(mFourFindBean);
                    break;
                case WHAT_DID_MORE:
                    if (mFourFindBean.getRows() != null && mFourFindBean.getRows().size()>0) {
                        refreshLayout.finishLoadMore();
                        mServiceCenterNewsAdapter.UpdateData(mFourFindBean);
                    } else {
                        // Dropping back to the load state and undoing the page step means the next
                        // load-more asks for the same page again.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    /**
     * These lifecycle overrides only forward to the base class.
     */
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

}
