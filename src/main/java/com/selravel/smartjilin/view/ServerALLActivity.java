/*
 * Shows every service as grouped rows in a four-column grid. The data comes from
 * URL.Api_SERVER_HOME_ALL, fetched at start and again on each pull-to-refresh. init sets up the
 * title bar, refresh layout and RecyclerView before the first loadData, and both response paths
 * end the refresh animation through handleSuccess or handleError. The adapter starts with no data
 * and is filled only by setGroups.
 */
package com.selravel.smartjilin.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.GroupedServerV1Adapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.ServerBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Description: 全部服务列表页面
 */
public class ServerALLActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    MaxRecyclerView recyclerView;

    private GroupedServerV1Adapter mAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_server_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // 设置标题栏
        titleBar.setTitle("全部服务");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // 初始化刷新控件
        initRefresh();
        
        // 初始化RecyclerView和Adapter
        initRecyclerView();
        
        // 加载数据
        loadData();
    }

    private void initRefresh() {
        // Pulling down reruns the same request; load-more is off, and the request carries no
        // paging parameter.
        refreshLayout.setOnRefreshListener(r -> loadData());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
    }

    private void initRecyclerView() {
        mAdapter = new GroupedServerV1Adapter(this, null);
        // Span count 4 sets the grid width; the layout manager also receives the adapter so it can
        // decide spans per group position.
        GroupedGridLayoutManager layoutManager = new GroupedGridLayoutManager(getCtx(), 4, mAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        // Guests send member_id "0", and logged-in users send their MEMBER_ID as a string.
        String userId = LocalConfig.isLogin() ? String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()) : "0";
        
        EasyHttp.get(URL.Api_SERVER_HOME_ALL)
                .params("member_id", userId)
                .execute(new CallBackProxy<BaseAPI<ServerBean>, ServerBean>(new SimpleCallBack<ServerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        handleError(e);
                    }

                    @Override
                    public void onSuccess(ServerBean response) {
                        handleSuccess(response);
                    }
                }) {});
    }

    private void handleSuccess(ServerBean response) {
        refreshLayout.finishRefresh();
        // A null response, null rows or empty rows show a toast and return before setGroups, so
        // groups from an earlier load stay on screen.
        if (response == null || response.getRows() == null || response.getRows().isEmpty()) {
            showEmptyTips();
            return;
        }
        
        mAdapter.setGroups(response);
    }

    /**
     * Ends the refresh, logs the failure and always shows the error message, whatever the error
     * code.
     */
    private void handleError(ApiException e) {
        refreshLayout.finishRefresh();
        LocalConfig.HttpLogErr(URL.Api_SERVER_HOME_ALL, e.getCode(), e.getMessage());
        Toast.makeText(this, "加载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void showEmptyTips() {
        Toast.makeText(this, "当前分类暂无服务", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts this screen with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ServerALLActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The adapter is cleared before super.onDestroy, and the null check covers destruction
        // before initRecyclerView has run.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        super.onDestroy();
    }
}
