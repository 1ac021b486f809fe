/*
 * Shows the signed-in member's message list in pages of ten, with pull-to-refresh and load-more.
 * init sets up the title bar's back action, the two refresh callbacks and an empty adapter, then
 * requests page 1. PAGE and STATE are shared: the callbacks set them before calling httpList, and
 * bindList reads STATE when the response arrives. STATE decides whether the adapter gets setData
 * or UpdateData and how the refresh layout is closed. A failed request is bound as an empty bean.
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
import com.selravel.smartjilin.adapter.PersonMsgAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.PersonMsgBean;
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
 * 描述：消息列表
 */
public class PersonMsgActivity extends BaseActivity {
    private static final String TAG ="PersonMsgActivity" ;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private PersonMsgAdapter mPersonMsgAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    /**
     * Page size, sent as the rows parameter. PAGE is 1-based and the first request asks for page
     * 1.
     */
    private int ROWS = 10;
    public int PAGE = 1;
    /**
     * Initial load and refresh are handled the same way in bindList. Load-more is the only state
     * that goes through the empty-page check.
     */
    private final int WHAT_DID_LOAD_DATA = 0x00;
    private final int WHAT_DID_REFRESH = 0x01;
    private final int WHAT_DID_MORE = 0x02;
    public int STATE = WHAT_DID_LOAD_DATA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getContentViewResId() {return R.layout.activity_person_msg;}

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

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, discarding whatever page load-more had
                // reached.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends any refresh still running. PAGE is raised before the request, e.g. from 1
                // to 2, and bindList rolls it back if that page comes back empty.
                refreshLayout.finishRefresh();
                PAGE += 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // The adapter must exist before httpList, because bindList calls into it when the response
        // arrives.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        mPersonMsgAdapter = new PersonMsgAdapter(new PersonMsgBean(), getCtx(), 1);
        rv_list.setAdapter(mPersonMsgAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 20, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
    }

    /**
     * 加载消息数据 分页显示
     * @param ROWS 每页条数
     * @param PAGE 页码
     */
    private void httpList(int ROWS, int PAGE) {
        // member_id comes from the app-wide user data, so a user must already be loaded. The ROWS
        // and PAGE parameters shadow the fields of the same name, so this method reads only the
        // values passed in.
        EasyHttp.get(URL.Api_CoreMessage_AppGetList)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("rows", String.valueOf(ROWS))
                .params("page", String.valueOf(PAGE))
                .execute(new CallBackProxy<BaseAPI<PersonMsgBean>, PersonMsgBean>(new SimpleCallBack<PersonMsgBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error is logged, then bound as an empty PersonMsgBean. During
                        // load-more this is handled exactly like reaching the last page.
                        LocalConfig.HttpLogErr(URL.Api_CoreMessage_AppGetList, e.getCode(), e.getMessage());
                        bindList(new PersonMsgBean());
                    }

                            @Override
                            public void onSuccess(PersonMsgBean t) {
                                bindList(t);
                            }
                        }) {
            });
    }//httpList

    private void  bindList(PersonMsgBean mAPI) {
        try{
            // Any exception thrown while binding is caught below and only logged.
            switch (STATE) {
                case WHAT_DID_REFRESH:
                case WHAT_DID_LOAD_DATA:
                    // When refreshLayout is null the spinner calls are skipped, but the adapter is
                    // still given the data.
                    if(refreshLayout!=null){
                        //关闭刷新
                        refreshLayout.finishRefresh();
                        //重置没有更多数据的状态
                        refreshLayout.resetNoMoreData();
                    }

                    // Initial load and refresh pass the bean to setData, while load-more uses
                    // UpdateData. On the error path setData receives an empty bean.
                    mPersonMsgAdapter.setData(mAPI);
                    break ;
                case WHAT_DID_MORE:
                    // Null or empty rows mean there is no further page.
                    if (mAPI.getRows() != null && mAPI.getRows().size() > 0) {
                        //关闭加载更多
                        refreshLayout.finishLoadMore();
                        mPersonMsgAdapter.UpdateData(mAPI);
                    } else {
                        // Rolls the counter back so the empty page is asked for again: if page 4
                        // returned nothing, PAGE goes back to 3 and the next load-more requests 4
                        // again. STATE returns to its initial value.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE -= 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                    }
                    break;
            }
        }catch (Exception e){
            MyLog.i(TAG,"bindList绑定失败:" + e.getMessage());
        }
    }
    /**
     * onResume, onPause and onDestroy only call the superclass.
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
