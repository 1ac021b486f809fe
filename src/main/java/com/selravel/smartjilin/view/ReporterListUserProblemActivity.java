/*
 * Shows the logged-in user's own questions to reporters as a paged list with pull-to-refresh and
 * load-more. init sets up the title bar and refresh callbacks, creates the adapter in bindListLoad
 * and requests the first page through httpList, whose callbacks always end in bindList. PAGE and
 * STATE are shared between the callback that starts a request and bindList, which reads STATE to
 * decide whether the response replaces the list or adds to it. Tapping a question opens its detail
 * screen with the question id.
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
import com.selravel.smartjilin.adapter.ReporterUserProblemAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.ReporterProblemBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ReporterListUserProblemActivity extends BaseActivity {

    private static final String TAG = "ReporterListUserProblemActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    /**
     * Page size, sent as rows with every request.
     */
    private int ROWS = 10;
    /**
     * Current page. Load-more bumps it before requesting, and bindList steps it back after an
     * empty page.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Must be set before httpList runs, since bindList reads it only when the response arrives.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    private ReporterUserProblemAdapter mReporterUserProblemAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reporter_list_user_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Starting in the load state makes the first response replace the adapter data.
        STATE = WHAT_DID_LOAD_DATA;
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view) {
            }

            // The right title action does nothing on this screen.
            @Override
            public void onRightClick(View view) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //关闭或延迟刷新
                refreshLayout.finishRefresh();
                // With PAGE at 3, load-more requests page 4. An empty page 4 brings PAGE back to
                // 3, so the next attempt asks for page 4 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // The adapter is built before the first request because bindList uses it directly.
        bindListLoad();
        // PAGE is still 1 here, so this request fetches the first page.
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // The adapter begins with an empty ReporterProblemBean until the first response goes
        // through setData.
        mReporterUserProblemAdapter = new ReporterUserProblemAdapter(new ReporterProblemBean(), getCtx(), 1);
        rv_list.setAdapter(mReporterUserProblemAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(
                getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mReporterUserProblemAdapter.setOnClickListener(new ReporterUserProblemAdapter.OnClickListener() {
            @Override
            public void onClick(View v, ReporterProblemBean.RowsBean model) {
                MyLog.i(TAG, "进入详情页");
                Bundle bundle = new Bundle();
                // Only the question id is passed on, as a string under question_id. The detail
                // screen is started without a result, so returning from it does not reload this
                // list.
                bundle.putString("question_id", String.valueOf(model.getQUESTION_ID()));
                ActivityUtil.startActivity(getAct(), ReporterInfoUserActivity.class, bundle, false);
            }
        });
    }

    private void httpList(int rows, int page) {
        MyLog.i(TAG, "获取我的问题:" + URL.Api_ReporterQuestion_GetReporterQuestion);
        EasyHttp.get(URL.Api_ReporterQuestion_GetReporterQuestion)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("answer_zt", "")
                .execute(new CallBackProxy<BaseAPI<ReporterProblemBean>, ReporterProblemBean>(new SimpleCallBack<ReporterProblemBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // Errors are logged and then bound as an empty bean. A failed load-more
                        // acts like the end of the list: PAGE steps back and the footer shows no
                        // more data. A failed refresh still ends the refresh and passes the empty
                        // bean to setData.
                        LocalConfig.HttpLogErr(URL.Api_ReporterQuestion_GetReporterQuestion, e.getCode(), e.getMessage());
                        bindList(new ReporterProblemBean());

                    }

                    @Override
                    public void onSuccess(ReporterProblemBean model) {
                        bindList(model);
                    }
                }) {
                });
    }

    private void bindList(ReporterProblemBean model) {
        try {
            // For the first load and refresh, the whole response goes to setData even when empty.
            // For load-more, only a page with rows goes to UpdateData.
            if (STATE == WHAT_DID_LOAD_DATA || STATE == WHAT_DID_REFRESH) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                mReporterUserProblemAdapter.setData(model);
            } else if (STATE == WHAT_DID_MORE) {
                if (model.getRows() != null && model.getRows().size() > 0) {
                    refreshLayout.finishLoadMore();
                    mReporterUserProblemAdapter.UpdateData(model);
                } else {
                    // After an empty page, STATE returns to WHAT_DID_LOAD_DATA, so a later
                    // response takes the setData branch.
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE--;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        } catch (Exception e) {
            // Binding exceptions are only logged, leaving the list and indicators as they were
            // when the exception was thrown.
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
