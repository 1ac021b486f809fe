/*
 * Shows a paged list of reporters that the user can pull to refresh and extend with load-more.
 * init wires the title bar and refresh callbacks, builds the adapter through bindListLoad, then
 * fetches the first page with httpList. Every response, failed or not, ends in bindList. The
 * shared fields PAGE and STATE carry the intent of a request from the callback that started it to
 * bindList, which uses STATE to choose between replacing rows and appending them. Tapping a
 * reporter opens their home page for a result, and returning from it reloads page 1.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import com.selravel.smartjilin.adapter.ReporterListAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.ReporterListBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ReporterListActivity extends BaseActivity {

    private static final String TAG = "ReporterListActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    /**
     * Page size, sent as the rows parameter of every request.
     */
    private int ROWS = 10;
    /**
     * Page number of the latest request, starting at 1. Load-more raises it before asking, and an
     * empty page lowers it again.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Set by whichever callback starts a request and read by bindList when the response arrives,
     * so it must be assigned before httpList is called.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    private ReporterListAdapter mReporterListAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reporter_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Resets the state so the first response replaces the adapter data rather than being
        // treated as an extra page.
        STATE = WHAT_DID_LOAD_DATA;
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                // The user's own question list opens only when the user is logged in; otherwise a
                // short toast is shown and nothing is started.
                if (LocalConfig.isLogin()) {
                    MyLog.i(TAG, "点击我的提问");
                    ActivityUtil.startActivity(getAct(), ReporterListUserProblemActivity.class, null, false);
                } else {
                    Toast.makeText(getCtx(), "请登录账号后操作", Toast.LENGTH_SHORT).show();
                }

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
                // Incrementing before the request means the next page is the one asked for. With
                // PAGE at 1, load-more requests page 2; if that page comes back empty, bindList
                // sets PAGE back to 1, so the next load-more asks for page 2 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // The adapter must exist before the first request, because bindList writes straight into
        // mReporterListAdapter.
        bindListLoad();
        // Asks for page 1 directly; PAGE already holds 1 at this point, so the two agree.
        httpList(ROWS, 1);
    }

    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // The adapter starts with an empty ReporterListBean; the first response replaces it
        // through setData.
        mReporterListAdapter = new ReporterListAdapter(new ReporterListBean(), getCtx(), 1);
        rv_list.setAdapter(mReporterListAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(
                getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mReporterListAdapter.setOnClickListener(new ReporterListAdapter.OnClickListener() {
            @Override
            public void onClick(View v, ReporterListBean.RowsBean model) {
                MyLog.i(TAG, "进入记者主页");
                Bundle bundle = new Bundle();
                // The reporter's member id is passed as a string under member_id_jz. Request code
                // 9001 ties the return to the reload in onActivityResult.
                bundle.putString("member_id_jz", String.valueOf(model.getMEMBER_ID_JZ()));
                ActivityUtil.startActivityForResult(getAct(), ReporterMainUserActivity.class, 9001, bundle, false);
            }
        });
    }

    private void httpList(int rows, int page) {
        MyLog.i(TAG, "获取记者列表:" + URL.Api_Member_AppGetReporterList);
        // Fetches one page with GET. The proxy is typed to read a BaseAPI wrapper and deliver only
        // its ReporterListBean to the inner callback.
        EasyHttp.get(URL.Api_Member_AppGetReporterList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .execute(new CallBackProxy<BaseAPI<ReporterListBean>, ReporterListBean>(new SimpleCallBack<ReporterListBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // On failure the error is logged and an empty bean goes through bindList.
                        // A failed load-more is therefore handled like an empty page: PAGE steps
                        // back and the footer reports no more data. A failed first load or refresh
                        // still calls finishRefresh and passes the empty bean to setData.
                        LocalConfig.HttpLogErr(URL.Api_Member_AppGetReporterList, e.getCode(), e.getMessage());
                        bindList(new ReporterListBean());

                    }

                    @Override
                    public void onSuccess(ReporterListBean model) {
                        bindList(model);
                    }
                }) {
                });
    }

    private void bindList(ReporterListBean model) {
        try {
            // For the first load and refresh, the whole response goes to setData even when it has
            // no rows. For load-more, only a non-empty page goes to UpdateData.
            if (STATE == WHAT_DID_LOAD_DATA || STATE == WHAT_DID_REFRESH) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                mReporterListAdapter.setData(model);
            } else if (STATE == WHAT_DID_MORE) {
                if (model.getRows() != null && model.getRows().size() > 0) {
                    refreshLayout.finishLoadMore();
                    mReporterListAdapter.UpdateData(model);
                } else {
                    // After an empty page, STATE returns to WHAT_DID_LOAD_DATA, so the next
                    // response goes through the setData branch.
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE--;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        } catch (Exception e) {
            // Exceptions during binding are only logged, and the screen keeps whatever state it
            // had reached before the throw.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from a reporter's home page reloads the list from page 1, as a refresh does.
        if (requestCode == 9001) {
            STATE = WHAT_DID_REFRESH;
            PAGE = 1;
            httpList(ROWS, 1);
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
