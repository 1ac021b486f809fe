/*
 * Pages through wish orders of one status code, 10 rows per request, with pull-to-refresh,
 * load-more, a text search and a local broadcast that forces a reload. Every request goes through
 * httpList, and both its success and error paths end in bindList. bindList reads the shared STATE
 * field to decide whether to replace the adapter's data or append to it. PAGE and STATE are set
 * before each request, so bindList always acts on the values left by the most recent trigger.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.ServiceCenterWishOrderAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.ServiceCenterWishBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ServiceCenterWishOrderFragment extends FragmentLazyLoad {
    private String TAG = ServiceCenterWishOrderFragment.class.getSimpleName();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.bt_search)
    Button bt_search;

    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private Activity mActivity;
    private Context mContext;

    private ServiceCenterWishOrderAdapter mServiceCenterWishOrderAdapter;


    /**
     * Only wish_order_zt is saved in the arguments Bundle; title lives only in this field, so it
     * is lost when the fragment is re-created by the system.
     */
    private String title, wish_order_zt;

    /**
     * title and wish_order_zt are set as plain fields; wish_order_zt goes out with every request,
     * so it is also put in the arguments Bundle and restored in onCreate on re-creation.
     */
    public static ServiceCenterWishOrderFragment getInstance(String title, String wish_order_zt) {
        ServiceCenterWishOrderFragment serviceCenterWishOrderFragment = new ServiceCenterWishOrderFragment();
        serviceCenterWishOrderFragment.title = title;
        serviceCenterWishOrderFragment.wish_order_zt = wish_order_zt;
        Bundle args = new Bundle();
        args.putString("wish_order_zt", wish_order_zt);
        serviceCenterWishOrderFragment.setArguments(args);
        return serviceCenterWishOrderFragment;
    }

    /**
     * ROWS is the page size sent as "rows", and PAGE is the 1-based page number sent as "page".
     */
    private int ROWS = 10;
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Records which kind of request is in flight: first load, refresh or load-more. bindList
     * branches on it when the response arrives.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    /**
     * Kept across requests, so refresh, load-more and broadcast reloads all reuse the last
     * searched text.
     */
    private String search = "";

    /**
     * Restores the status code from arguments, which keeps the filter after the fragment is
     * re-created without getInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wish_order_zt = getArguments().getString("wish_order_zt");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        // The receiver is registered once the view exists and is unregistered only in onDestroy.
        setInfoBroadcastManager();
        // Marks the first request as a plain load so bindList replaces rather than appends.
        STATE = WHAT_DID_LOAD_DATA;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                // A refresh starts again from page 1, and its result replaces the list.
                PAGE = 1;

                httpList(ROWS, PAGE, search);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends any running refresh before loading more. PAGE is raised before the request,
                // and bindList lowers it again if the page comes back empty.
                refreshLayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE, search);


            }
        });

        // The adapter must be set up before the first request, because bindList writes into it.
        bindListLoad();
        httpList(ROWS, 1, search);

        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's text replaces search even when it is empty. The new search runs as a
                // refresh from page 1.
                if (et_search.getText().toString() != null) {
                    search = et_search.getText().toString();
                }
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, 1, search);
            }
        });

    }


    private void bindListLoad() {
        // Starts the adapter with an empty bean so the list has no rows until the first response
        // arrives.
        mServiceCenterWishOrderAdapter = new ServiceCenterWishOrderAdapter(new ServiceCenterWishBean(), mContext, 1);
        rv_list.setAdapter(mServiceCenterWishOrderAdapter);

        rv_list.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(mContext, R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(mContext));

        mServiceCenterWishOrderAdapter.setOnClickListener(new ServiceCenterWishOrderAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServiceCenterWishBean.RowsBean rowsBean, int postion) {
                Bundle bundle = new Bundle();
                // The detail screen receives the id as a string under "wish_order_id" and the
                // whole row, serialized, under "wishorder".
                bundle.putString("wish_order_id", String.valueOf(rowsBean.getWish_order_id()));
                //传递数据
                bundle.putSerializable("wishorder", rowsBean);
                ActivityUtil.startActivity(mActivity, ServiceCenterWishInfoActivity.class, bundle, false);
            }
        });

    }

    /**
     * Sends the status code, page size, page number and search text as query parameters.
     */
    private void httpList(int rows, int page, String search_name) {
        EasyHttp.get(URL.Api_WishOrder_AppGetList)
                .params("wish_order_zt", wish_order_zt)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("search_name", search_name)
                .execute(new CallBackProxy<BaseAPI<ServiceCenterWishBean>, ServiceCenterWishBean>(new SimpleCallBack<ServiceCenterWishBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error is logged and then treated as an empty result. On a load or
                        // refresh this clears the list; on a load-more it ends paging, as with an
                        // empty page.
                        LocalConfig.HttpLogErr(URL.Api_WishOrder_AppGetList, e.getCode(), e.getMessage());
                        bindList(new ServiceCenterWishBean());
                    }

                    @Override
                    public void onSuccess(ServiceCenterWishBean serviceCenterWishBean) {
                        bindList(serviceCenterWishBean);
                    }
                }) {
                });
    }

    /**
     * First and refresh results go to setData and clear the no-more-data flag; load-more results
     * go to UpdateData. Example: after pages 1 to 3, an empty page 4 sets PAGE back to 3, so the
     * next load-more asks for page 4 again.
     */
    private void bindList(ServiceCenterWishBean serviceCenterWishBean) {
        // Any exception while binding is logged and dropped, leaving the list as it was.
        try {
            if (STATE == WHAT_DID_LOAD_DATA || STATE == WHAT_DID_REFRESH) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                mServiceCenterWishOrderAdapter.setData(serviceCenterWishBean);
            } else if (STATE == WHAT_DID_MORE) {
                // A null or empty rows list counts as the end of the data.
                if (serviceCenterWishBean.getRows() != null && serviceCenterWishBean.getRows().size() > 0) {
                    refreshLayout.finishLoadMore();
                    mServiceCenterWishOrderAdapter.UpdateData(serviceCenterWishBean);
                } else {
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE--;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }

    }

    //本地广播
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;
    private IntentFilter intentFilter;
    /**
     * Only intents with this action trigger a reload.
     */
    private String Local = "com.selravel.smartjilin.LOCAL_96696_WISH";

    /**
     * Registers with the local broadcast manager of the fragment's context, so only broadcasts
     * sent through that manager in this app reach the receiver.
     */
    private void setInfoBroadcastManager() {
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localReceiver = new LocalReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(Local);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals(Local)) {
                return;
            }
            // Senders must attach a Bundle under this key, because the next line reads "From" from
            // it without a null check.
            Bundle bundle = intent.getBundleExtra("96696");

            MyLog.i(TAG, "来自:" + bundle.getString("From"));
            MyLog.i(TAG, "刷新心愿列表");

            // Context references are taken again before reloading. The reload runs as a refresh
            // from page 1 with the current search text.
            mActivity = getActivity();
            mContext = getContext();
            STATE = WHAT_DID_REFRESH;
            PAGE = 1;
            httpList(ROWS, 1, search);

        }
    }

    /**
     * Forwards pager visibility changes to onResume and onPause; onResume runs only if the
     * fragment is already resumed.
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

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Guarded because the receiver exists only if onViewCreated ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    /**
     * Left empty: the first load already happens in onViewCreated.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_servicecenter_wish_order_list;
    }
}
