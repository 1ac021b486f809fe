/*
 * Shows the signed-in member's subscriptions as a three-column grid with pull-to-refresh;
 * load-more is turned off. init sets up the title bar, the refresh listener and the adapter, then
 * fetches the list in one request that carries only member_id, so ROWS and PAGE never reach the
 * server. httpList sends each response, or an empty bean on error, to bindList, which replaces the
 * adapter data in the load and refresh states. Tapping an item opens that member's home page with
 * request code 9001, and returning from it fetches the list again.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.PersonWLHDYAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.PersonWLHDYBean;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PersonWLHDYActivity extends BaseActivity{
    private static final String TAG="PersonWLHDYActivity";
    private PersonWLHDYAdapter mPersonWLHDYAdapter;
    private FullyLinearLayoutManager              mFullyLinearLayoutManager;

    /**
     * httpList sends neither field. PAGE is only reset on refresh and changed in the load-more
     * branch of bindList.
     */
    private int ROWS = 10;
    public int PAGE  = 1;
    private final int WHAT_DID_LOAD_DATA =0;//加载数据
    private final int WHAT_DID_REFRESH =1;//刷新数据
    private final int WHAT_DID_MORE =2;//加载更多
    /**
     * Selects the branch in bindList. It is set before each request except the reload after a
     * child screen returns, which keeps the current value.
     */
    public int STATE=WHAT_DID_LOAD_DATA;

    @BindView(R.id.titleBar)
    TitleBar                                      titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView                               rv_list;

    @Override
    public int getContentViewResId() {
        // Reuses the collect screen's layout, which carries the same titleBar, refreshLayout and
        // rv_list ids that the binding looks up.
        return R.layout.activity_person_wlh_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Initial-load mode, so the response goes through setData.
        STATE=WHAT_DID_LOAD_DATA;
        titleBar.setTitle("雾凇号-我的订阅");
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
        // Load-more is off because the request carries no paging, so only pull-to-refresh reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                STATE=WHAT_DID_REFRESH;
                PAGE = 1;
                httpList();
            }
        });
        bindListLoad();
        httpList();
    }

    private void bindListLoad(){
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // The adapter starts with an empty bean, so it exists before the first response arrives.
        mPersonWLHDYAdapter = new PersonWLHDYAdapter(new PersonWLHDYBean(),getCtx(), 1);
        rv_list.setAdapter(mPersonWLHDYAdapter);
        // Lays the subscriptions out three per row.
        rv_list.setLayoutManager(new FullyGridLayoutManager(getCtx(), 3));
        mPersonWLHDYAdapter.setOnClickListener(new PersonWLHDYAdapter.OnClickListener() {
            @Override
            public void onClick(View view, PersonWLHDYBean.RowsBean rowsBean) {
                MyLog.i(TAG,"进入雾凇号主页");
                Bundle bundle=new Bundle();
                bundle.putInt("MEMBER_ID_WL",rowsBean.getMEMBER_ID_WL());
                // Request code 9001 makes onActivityResult fetch the list again when the member
                // page closes.
                ActivityUtil.startActivityForResult(getAct(), WLHPersonActivity.class,9001,bundle,false);
            }
        });
    }

    /**
     * 订阅列表-获取数据
     */
    private void httpList() {
        // Only member_id is sent; there are no paging parameters. CallBackProxy unwraps the
        // BaseAPI envelope into a PersonWLHDYBean.
        EasyHttp.get(URL.Api_SubscribeWl_AppGetList)
                .params("member_id",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<PersonWLHDYBean>, PersonWLHDYBean>(new SimpleCallBack<PersonWLHDYBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_SubscribeWl_AppGetList, e.getCode(), e.getMessage());
                        // On error an empty bean still reaches bindList, so the refresh indicator
                        // stops and the adapter is given empty data.
                        bindList(new PersonWLHDYBean());
                    }

                    @Override
                    public void onSuccess(PersonWLHDYBean response) {
                        bindList(response);
                    }
                }) {
                });
    }

    /**
     * 绑定列表
     */
    private void bindList(PersonWLHDYBean response){
        try {
            // Both initial load and pull-to-refresh replace the adapter contents through setData
            // and stop the refresh indicator.
            if(STATE==WHAT_DID_LOAD_DATA||STATE==WHAT_DID_REFRESH){
                if(refreshLayout!=null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                mPersonWLHDYAdapter.setData(response);
            } else if(STATE==WHAT_DID_MORE){
                if(response.getRows() == null ||response.getRows().size() <= 0){
                    STATE=WHAT_DID_LOAD_DATA;
                    PAGE--;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.finishLoadMore();
                    mPersonWLHDYAdapter.UpdateData(response);
                }
            }
        }catch (Exception e){
            // Binding exceptions are caught and only logged, leaving whatever the adapter already
            // shows.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any screen opened with 9001 returns. STATE keeps its value, which after
        // init or a refresh selects the replace branch in bindList.
        switch (requestCode) {
            case 9001://刷新列表
                    httpList();
                break;
        }
    }

    /**
     * These lifecycle overrides only defer to BaseActivity.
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
