/*
 * Shows one service's paged content list with pull-to-refresh and load-more, and pauses or resumes
 * the shared video player as the fragment's visibility changes. When lazyLoad runs, it registers a
 * local broadcast receiver, wires the refresh and load-more listeners, builds the adapter and
 * requests page 1. httpList fetches a page, and both of its callbacks hand the result to bindList.
 * bindList reads the shared STATE and PAGE fields at response time to decide whether to replace
 * the rows, append them or stop paging. So each caller sets STATE, and PAGE where needed, before
 * it calls httpList. The receiver reloads page 1 only when a broadcast names this fragment's
 * service_id.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.selravel.smartjilin.adapter.CommunityServerListAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CommunityServerListBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class CommunityServerItemFragment extends FragmentLazyLoad {
    private Activity mActivity;
    private Context mContext;
    private String TAG = "CommunityServerItemFragment";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    private CommunityServerListAdapter mCommunityServerListAdapter;//公司列表
    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    private String service_id;
    private String service_name;
    /**
     * Page size sent as the rows parameter on every request.
     */
    private int ROWS = 10;
    /**
     * Current 1-based page. Load-more raises it, refresh and the receiver reset it to 1, and
     * bindList lowers it again when a load-more page comes back empty.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;//默认
    private final int WHAT_DID_REFRESH = 1;//刷新
    private final int WHAT_DID_MORE = 2;//加载
    /**
     * bindList reads this when the response arrives, not when the request is sent, so it must
     * already hold the right value before httpList is called.
     */
    public int STATE = WHAT_DID_LOAD_DATA;//状态位

    /**
     * service_id and service_name are set directly on the new instance; service_id is also put in
     * the arguments Bundle, so onCreate restores it when the system re-creates the fragment.
     * lazyLoad and the receiver read these fields.
     */
    public static CommunityServerItemFragment getInstance(String service_id, String service_name) {
        CommunityServerItemFragment sf = new CommunityServerItemFragment();
        sf.service_name = service_name;
        sf.service_id = service_id;
        Bundle args = new Bundle();
        args.putString("service_id", service_id);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A fragment re-created by the system gets service_id only from this Bundle copy.
            service_id = getArguments().getString("service_id");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Makes the first response take the setData path in bindList instead of appending.
        STATE = WHAT_DID_LOAD_DATA;
        // These are cached for the adapter, the divider, the receiver and the click handler that
        // starts WebCommunityActivity.
        mActivity = getActivity();
        mContext = getContext();
        // The helper unregisters any earlier receiver first, so a repeated lazyLoad leaves exactly
        // one receiver registered.
        setInfoBroadcastManager();
        MyLog.i(TAG, "当前service_id：" + service_id);
        MyLog.i(TAG, "当前service_name：" + service_name);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                // Refresh always restarts from the first page, so the response replaces the list.
                PAGE = 1;
                httpList(service_id, ROWS, PAGE);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends any refresh still showing, so the refresh and load-more states do not
                // overlap.
                refreshLayout.finishRefresh();
                // Example: after pages 1 and 2 are shown, PAGE becomes 3. If page 3 is empty,
                // bindList drops PAGE back to 2, so the next pull asks for 3 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(service_id, ROWS, PAGE);
            }
        });


        bindListLoad();
        // Requests the first page while STATE is WHAT_DID_LOAD_DATA.
        httpList(service_id, ROWS, 1);


    }

    /**
     * 初始化主要的列表
     */
    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);
        // The adapter starts with an empty bean, and the first response fills it through setData.
        mCommunityServerListAdapter = new CommunityServerListAdapter(new CommunityServerListBean(), mContext, 1);
        MyLog.i(TAG, "fw" + mCommunityServerListAdapter);
        rv_list.setAdapter(mCommunityServerListAdapter);
        // Adds a divider in colour line_c between the rows.
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(mContext, R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);

        //列表点击事件
        mCommunityServerListAdapter.setOnClickListener(new CommunityServerListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommunityServerListBean.RowsBean bean) {
                Bundle bundle;
                bundle = new Bundle();
                // Only clicks on item_click open the detail page; clicks reported from any other
                // view id are ignored.
                if (view.getId() == R.id.item_click) {//点击列表跳转
                    MyLog.i(TAG, "点击列表");
                    bundle.putString("url", bean.getSERVICE_CONTENT_ADDRESS_S());
                    // The numeric content id is sent as a String, so the receiving activity has to
                    // read it with getString.
                    bundle.putString("SERVICE_CONTENT_ID", String.valueOf(bean.getSERVICE_CONTENT_ID()));
                    bundle.putString("SERVICE_CONTENT_SUMMARY",bean.getSERVICE_CONTENT_SUMMARY());
                    ActivityUtil.startActivity(mActivity, WebCommunityActivity.class, bundle, false);
                }
            }
        });

    }


    public void httpList(String service_id,int ROWS, int pages) {
        // Anonymous users are sent member_id "0". A logged-in user's MEMBER_ID comes from the
        // stored user data.
        String MEMBER_ID=LocalConfig.isLogin() ? String.valueOf(ProjectApp.getInstance().getUserData().MEMBER_ID) : "0";
        EasyHttp.get(URL.Api_ServiceContent_AppGetList)
                .params("region_id", LocalConfig.region_id)
                .params("service_id", service_id)
                .params("member_id", MEMBER_ID)
                .params("rows", String.valueOf(ROWS))
                .params("page", String.valueOf(pages))
                .execute(new CallBackProxy<BaseAPI<CommunityServerListBean>, CommunityServerListBean>(new SimpleCallBack<CommunityServerListBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // Logs the request as a query string rebuilt from the same values, apart
                        // from member_id.
                        LocalConfig.HttpLogErr( URL.Api_ServiceContent_AppGetList+"?region_id="+
                                LocalConfig.region_id+"&service_id="+service_id+"&rows="+ROWS+"&page="+pages, e.getCode(), e.getMessage());
                        // An empty bean goes through the same STATE logic. During load-more its
                        // rows count as missing or empty, so a failed page rolls PAGE back and
                        // marks the list as having no more data.
                        bindList(new CommunityServerListBean());
                    }

                    @Override
                    public void onSuccess(CommunityServerListBean response) {
                        bindList(response);
                    }
                }) {
                });


    }

    /**
     * Initial load and refresh finish the refresh and clear the no-more-data flag, then pass the
     * bean to setData. Load-more passes a non-empty page to UpdateData. Any exception here is
     * logged and dropped.
     */
    private void bindList(CommunityServerListBean bean) {
        try {
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:

                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();//恢复上拉状态
                    }
                        // Refresh and initial load both pass the whole bean to setData, even when
                        // it holds no rows.
                        mCommunityServerListAdapter.setData(bean);
                    break;
                case WHAT_DID_MORE:
                    // A null rows list and an empty one are both treated as the end of the data.
                    if (bean.getRows() != null && bean.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mCommunityServerListAdapter.UpdateData(bean);
                    }else {
                        // Example: PAGE 3 comes back empty, so PAGE returns to 2 and the footer
                        // shows no more data. A later refresh clears that flag through
                        // resetNoMoreData.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE -= 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }

        } catch (Exception e) {
            // Exceptions from the adapter or the refresh layout are only logged, so the list keeps
            // what it showed before.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_community_server_item;
    }
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;
    private IntentFilter intentFilter;
    //设置监听广播管理器
    private void setInfoBroadcastManager(){
        // The manager delivers only broadcasts sent inside this app process.
        localBroadcastManager= LocalBroadcastManager.getInstance(mContext);//获取实例
        if (localReceiver != null) {
            // Removes the receiver from an earlier call before a new one replaces it.
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
        localReceiver=new LocalReceiver();
        intentFilter=new IntentFilter();
        // Listens only for the region-change action held in Local.
        intentFilter.addAction(Local);
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);
    }
    private String Local="com.selravel.smartjilin.LOCAL_96696_DIQU";
    /**
     * 地区变更广播通知
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(Local)) {
                return;
            }
            // The sender must attach a bundle under the key "96696" holding "From" and
            // "service_id". Both are read without null checks.
            Bundle bundle= intent.getBundleExtra("96696");//接受包裹
            MyLog.i(TAG, "来自:" + bundle.getString("From"));
            MyLog.i(TAG, "刷新服务公司列表");
            mActivity = getActivity();
            mContext = getContext();
            //刷新UI
            if (bundle.getString("service_id").equals(service_id)){
                STATE = WHAT_DID_LOAD_DATA;
                PAGE = 1;
                httpList(service_id, ROWS, PAGE);
            }
        }
    }
    //不在最前端要检测状态停止播放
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
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onDestroyView() {
        // The field is nulled after unregistering, so setInfoBroadcastManager later skips the
        // unregister and registers a new receiver.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
            localReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        GSYVideoManager.onPause();
    }
}
