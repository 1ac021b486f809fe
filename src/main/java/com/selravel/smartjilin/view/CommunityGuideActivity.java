/*
 * Shows a paged list of community service guides, loading ROWS items per page from the guide list
 * endpoint and opening a tapped item's address in WebActivity. init wires the title bar's back
 * button and the pull-to-refresh and load-more gestures, builds the list, then requests page 1.
 * Each gesture sets STATE and PAGE before calling httpList, and both network callbacks hand their
 * result to bindList. bindList reads STATE to decide whether the page replaces the list or is
 * appended to it, so STATE and PAGE are shared between the gesture handlers and the asynchronous
 * responses.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeCommunityGuideAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CommunityGuideBean;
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
import com.zhouyou.http.request.GetRequest;

/**
 * 社区服务-办事指南
 */
public class CommunityGuideActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private final static String TAG = "PersonCommunityGuideActivity";

    private HomeCommunityGuideAdapter mHomeCommunityGuideAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;

    /**
     * Page size sent as the rows parameter; PAGE is 1-based, advanced by load-more and reset to 1
     * by refresh.
     */
    private int ROWS = 10;
    public int PAGE = 1;
    /**
     * Request kinds held in STATE; bindList reads STATE only when a response arrives, so it must
     * be set before httpList is called.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = WHAT_DID_LOAD_DATA;


    @Override
    public int getContentViewResId() {
        // The layout must contain views with the titleBar, refreshLayout and rv_list ids, because
        // binding those fields fails if one is missing.
        return R.layout.activity_community_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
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

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, and this STATE makes bindList replace the whole
                // list rather than append to it.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                // PAGE is advanced before the request, and bindList steps it back if that page
                // comes back empty, so the same page is asked for again on the next load-more.
                PAGE += 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // The adapter must exist before the first response reaches bindList, which calls setData
        // on it.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    /**
     * 加载列表
     */
    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // Starts from an empty bean so the list has an adapter before any data arrives.
        mHomeCommunityGuideAdapter = new HomeCommunityGuideAdapter(new CommunityGuideBean(), getCtx(),1);
        rv_list.setAdapter(mHomeCommunityGuideAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), 0, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mHomeCommunityGuideAdapter.setOnClickListener(new HomeCommunityGuideAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommunityGuideBean.RowsBean rowsBean, int pos) {
                Bundle mBundle = new Bundle();
                // Only taps on the item_click view are handled; the row's GUIDE_ADDRESS_S goes to
                // WebActivity under the key url.
                switch (view.getId()) {
                    //点击列表
                    case R.id.item_click:
                        MyLog.i(TAG, "点击列表");
                        mBundle.putString("url", rowsBean.getGUIDE_ADDRESS_S());
                        ActivityUtil.startActivity(getAct(), WebActivity.class, mBundle, false);
                        break;
                }
            }
        });
    }

    /**
     * Requests one page of guides with rows and page sent as string query parameters; both
     * outcomes end in bindList, which relies on the STATE set by the caller.
     */
    private void httpList(int rows, int page) {
        GetRequest r = EasyHttp.get(URL.Api_ServiceGuide_AppGetList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page));

        r.execute(new CallBackProxy<BaseAPI<CommunityGuideBean>, CommunityGuideBean>(new SimpleCallBack<CommunityGuideBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_ServiceGuide_AppGetList, e.getCode(), e.getMessage());
                // A failure is treated as an empty result: on first load or refresh an empty bean
                // goes to setData, and on load-more it takes the no-more-data branch and rolls
                // PAGE back.
                CommunityGuideBean mBean = new CommunityGuideBean();
                bindList(mBean);
            }

            @Override
            public void onSuccess(CommunityGuideBean tCommunityGuideBean) {
                bindList(tCommunityGuideBean);
            }
        }) {
        });
    }

    /**
     * For the first load or a refresh, this finishes the refresh, clears the no-more-data flag and
     * passes the bean to setData. For a load-more, only a non-empty rows list reaches UpdateData.
     */
    private void bindList(CommunityGuideBean tCommunityGuideBean) {
        try {
            if ((STATE == WHAT_DID_LOAD_DATA) || STATE == WHAT_DID_REFRESH) {
                if (this.refreshLayout != null) {
                    this.refreshLayout.finishRefresh();
                    this.refreshLayout.resetNoMoreData();
                }
                mHomeCommunityGuideAdapter.setData(tCommunityGuideBean);
            } else if (STATE == WHAT_DID_MORE) {
                if ((tCommunityGuideBean.getRows() != null) && (tCommunityGuideBean.getRows().size() > 0)) {
                    this.refreshLayout.finishLoadMore();
                    mHomeCommunityGuideAdapter.UpdateData(tCommunityGuideBean);
                } else {
                    // Example: page 3 returns no rows, so PAGE drops back to 2, STATE returns to
                    // the first-load value and the footer shows that no more data exists.
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE -= 1;
                    this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
            // Exceptions while binding are only logged, so the screen keeps whatever state it had
            // reached when the exception was thrown.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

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
