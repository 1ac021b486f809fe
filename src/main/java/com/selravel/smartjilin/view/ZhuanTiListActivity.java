/*
 * Lists special topics ten at a time in a RecyclerView with pull-to-refresh and load-more, under a
 * title bar showing the special_name passed in the launching intent. init wires the title bar and
 * refresh listeners, builds the adapter and requests the first page. Each response goes through
 * bindList, which uses STATE to replace the list or append to it and PAGE to track the last page
 * loaded. Tapping a row's item_click view opens ZhuanTiNewsListActivity for that topic.
 */
package com.selravel.smartjilin.view;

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
import com.selravel.smartjilin.adapter.ZhuanTiListAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.HomeZhuanTiBean;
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

/**
 * 专题列表页
 */

public class ZhuanTiListActivity extends BaseActivity {

    private String TAG = "ZhuanTiActivity";

    /**
     * Topic name taken from the intent extras and shown as the title.
     */
    private String special_name;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private ZhuanTiListAdapter mZhuanTiListAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    /**
     * Page size sent as rows. PAGE is 1-based and names the page last requested.
     */
    private int ROWS = 10;
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Which kind of request is pending. Each listener sets it before calling httpList, and
     * bindList reads it.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_zhuanti;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // getExtras() is null when the intent carries no extras, so callers must put special_name
        // in the launch bundle.
        special_name = getIntent().getExtras().getString("special_name");
        titleBar.setTitle(special_name);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button closes the page.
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
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                // A refresh restarts from page 1 and replaces the list.
                PAGE = 1;
                httpList(ROWS,PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops any refresh animation before paging.
                refreshLayout.finishRefresh();
                // For example, with page 2 shown this asks for page 3; an empty page 3 sets PAGE
                // back to 2 in bindList.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS,PAGE);
            }
        });
        // The adapter must exist before the first response reaches bindList.
        bindListLoad();
        // On first start PAGE is 1 and STATE is a plain load, so the first page replaces the empty
        // list.
        httpList(ROWS, PAGE);
    }

    private void bindListLoad(){
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());

        HomeZhuanTiBean mHomeZhuanTiBean = new HomeZhuanTiBean();
        // Starts from an empty bean so no rows show before the first response.
        mZhuanTiListAdapter = new ZhuanTiListAdapter(mHomeZhuanTiBean, getCtx(),1);
        rv_list.setAdapter(mZhuanTiListAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        // With nested scrolling off, the list takes no part in nested scrolling with its parent.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mZhuanTiListAdapter.setOnClickListener(new ZhuanTiListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, HomeZhuanTiBean.RowsBean item) {
                Bundle bundle = new Bundle();
                // Only clicks on the row's item_click view open the topic; any other view the
                // adapter reports is ignored.
                if (view.getId() == R.id.item_click) {
                    bundle.putInt("special_id", item.getSpecial_id());
                    bundle.putString("special_name", item.getSpecial_name());
                    // The news list receives the topic id and name in its bundle.
                    ActivityUtil.startActivity(getAct(), ZhuanTiNewsListActivity.class,bundle, false);
                }


            }
        });
    }

    /**
     * A first load or a refresh replaces the adapter data. A load-more appends non-empty pages,
     * and an empty or null page marks the end of the list instead.
     */
    private void bindList(HomeZhuanTiBean o){
        try {
            switch (STATE){
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh();
                        // Clears an earlier no-more-data mark so load-more works again after a
                        // refresh.
                        refreshLayout.resetNoMoreData();
                    }
                    mZhuanTiListAdapter.setData(o);
                    break;
                case WHAT_DID_MORE:
                    // For example, 10 rows are appended, while 0 rows means there is no page past
                    // the current one.
                    if(o.getRows()!=null && o.getRows().size()>0){
                        refreshLayout.finishLoadMore();
                        mZhuanTiListAdapter.UpdateData(o);
                    }else{
                        STATE = WHAT_DID_LOAD_DATA;
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again.
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        }catch (Exception e){
            MyLog.i(TAG,"bindList绑定失败:"+e.getMessage());
        }
    }

    /**
     * Fetches one page of topics; CallBackProxy unwraps the BaseAPI envelope to the bean.
     */
    private void httpList(int rows, int page){
        EasyHttp.get(URL.Api_NewsSpecial_AppGetSpecialList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .execute(new CallBackProxy<BaseAPI<HomeZhuanTiBean>, HomeZhuanTiBean>(new SimpleCallBack<HomeZhuanTiBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_AppGetSpecialList,e.getCode(),e.getMessage());
                        // A failure binds an empty bean. During load-more this ends paging with no
                        // more data; otherwise setData receives the empty bean.
                        bindList(new HomeZhuanTiBean());
                    }

                    @Override
                    public void onSuccess(HomeZhuanTiBean o) {
                        // The bean goes to bindList, which picks replace or append from STATE.
                        bindList(o);
                    }
                }) {
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
