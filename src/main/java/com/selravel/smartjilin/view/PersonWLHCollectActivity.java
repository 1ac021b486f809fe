/*
 * Shows the signed-in member's collected items as a paged list with pull-to-refresh and load-more.
 * init sets up the title bar, both refresh listeners and the adapter, then requests page 1. Every
 * request goes through httpList, whose success or error callback hands a bean to bindList. STATE,
 * set before each request, tells bindList whether to replace the adapter data or append to it, and
 * PAGE holds the last page asked for. Tapping a row opens a web page or a member home page with
 * request code 9001, and coming back from either reloads from page 1.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.selravel.smartjilin.adapter.PersonWLHCollectAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CollectWLHBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PersonWLHCollectActivity extends BaseActivity{
    private static final String TAG="PersonWLHCollectActivity";
    private PersonWLHCollectAdapter               mPersonWLHCollectAdapter;
    private FullyLinearLayoutManager              mFullyLinearLayoutManager;

    /**
     * Page size, sent as the rows parameter of every request.
     */
    private int ROWS = 10;
    /**
     * Page number of the latest request. It is reset to 1 on refresh, raised before a load-more,
     * and stepped back when a load-more page comes back empty.
     */
    public int PAGE  = 1;
    private final int WHAT_DID_LOAD_DATA =0;//加载数据
    private final int WHAT_DID_REFRESH =1;//刷新数据
    private final int WHAT_DID_MORE =2;//加载更多
    /**
     * Tells bindList how to apply the response when it arrives, so it must be set before httpList
     * is called.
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
        return R.layout.activity_person_wlh_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Back to initial-load mode, so the first response goes through setData and fills the
        // adapter.
        STATE=WHAT_DID_LOAD_DATA;
        titleBar.setTitle("雾凇号-我的收藏");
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
        // Pull-to-refresh restarts paging at page 1 in refresh mode, so bindList replaces the list
        // instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                STATE=WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS,PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops any running refresh indicator before the next page is requested.
                refreshLayout.finishRefresh();
                // Example: after the first page PAGE goes from 1 to 2. If page 2 comes back empty,
                // bindList steps it back to 1, so the next load-more asks for page 2 again.
                PAGE++;
                STATE=WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        bindListLoad();
        // The first request passes page 1 directly; PAGE already starts at 1.
        httpList(ROWS, 1);
    }

    private void bindListLoad(){
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // The adapter starts with an empty bean, so the list has an adapter before any response
        // arrives.
        mPersonWLHCollectAdapter = new PersonWLHCollectAdapter(new CollectWLHBean(),getCtx(), 1);
        rv_list.setAdapter(mPersonWLHCollectAdapter);
        // Draws a divider between rows, with thickness argument 2 and the line_c color.
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(),
                LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mPersonWLHCollectAdapter.setOnClickListener(new PersonWLHCollectAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CollectWLHBean.RowsBean rowsBean, int position) {
                // Every branch passes the row's address, news id and summary. The member-home
                // branch also adds the member id.
                Bundle bundle=new Bundle();
                bundle.putString("url",rowsBean.getNews_address_s());
                bundle.putInt("NewsID",rowsBean.getNews_id());
                bundle.putString("NewsSummary",rowsBean.getNews_summary());
                // The id of the tapped child view picks the target screen; taps on any other id do
                // nothing.
                switch (view.getId()) {
                    case R.id.iv_img_video:
                    case R.id.item_click://文章点击跳转网页
                        // Request code 9001 makes onActivityResult reload the list when this
                        // screen returns.
                        ActivityUtil.startActivityForResult(getAct(), WebWLHActivity.class,9001,bundle,false);
                        break;
                    case R.id.iv_tx://进入雾凇号主页
                    case R.id.tv_from:
                        MyLog.i(TAG,"进入雾凇号主页");
                        bundle.putInt("MEMBER_ID_WL",rowsBean.getMember_id_wl());
                        ActivityUtil.startActivityForResult(getAct(), WLHPersonActivity.class,9001,bundle,false);
                        break;
                }
            }
        });
    }

    /**
     * 新闻列表-获取数据
     */
    private void httpList(int rows, int page) {
        // GETs the current user's list with rows and page. CallBackProxy unwraps the BaseAPI
        // envelope into a CollectWLHBean before the callback runs.
        EasyHttp.get(URL.Api_CoreCollectWl_GetMyList)
                .params("rows",String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("member_id",String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<CollectWLHBean>, CollectWLHBean>(new SimpleCallBack<CollectWLHBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollectWl_GetMyList, e.getCode(), e.getMessage());
                        // On error an empty bean still goes through bindList, so the refresh or
                        // load-more indicator for the current STATE is finished.
                        bindList(new CollectWLHBean());
                    }

                    @Override
                    public void onSuccess(CollectWLHBean response) {
                        bindList(response);
                    }
                }) {
                });
    }

    /**
     * 绑定列表
     */
    private void bindList(CollectWLHBean response){
        try {
            // Initial load and refresh hand the whole response to setData. They also clear the
            // no-more-data flag, so load-more works again after a refresh.
            if(STATE==WHAT_DID_LOAD_DATA||STATE==WHAT_DID_REFRESH){
                if(refreshLayout!=null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                mPersonWLHCollectAdapter.setData(response);
            } else if(STATE==WHAT_DID_MORE){
                // Null or empty rows on a load-more mean the end of the list has been reached.
                if(response.getRows() == null ||response.getRows().size() <= 0){
                    // Drops back to load mode and undoes the page increment. The layout then shows
                    // no more data until a refresh calls resetNoMoreData.
                    STATE=WHAT_DID_LOAD_DATA;
                    PAGE--;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    refreshLayout.finishLoadMore();
                    // A non-empty page is appended through UpdateData rather than replacing the
                    // list.
                    mPersonWLHCollectAdapter.UpdateData(response);
                }
            }
        }catch (Exception e){
            // Any exception thrown while binding is caught and only logged with its message.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Return from an activity opened with 9001: reloads the list from the first page,
            // as a refresh does.
            case 9001://刷新列表
                    STATE=WHAT_DID_REFRESH;
                    PAGE = 1;
                    httpList(ROWS, PAGE);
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
