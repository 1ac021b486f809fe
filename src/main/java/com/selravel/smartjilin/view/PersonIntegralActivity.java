/*
 * Shows the member's integral balance and a paged integral log list with pull-to-refresh and
 * load-more, and opens WebActivity at URL.Api_JFSC when rel_jfsc is tapped. init wires the
 * listeners, builds the adapter through bindListLoad and requests page 1. Every request goes
 * through httpList, and every response or error lands in bindList. The shared fields STATE and
 * PAGE record which kind of load is in flight, and bindList reads STATE to choose between
 * replacing the adapter data and appending to it. Returning from the web page with request code
 * 9001 reloads page 1 as a refresh.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.selravel.smartjilin.adapter.PersonIntegralAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.callback.PersonDataCallBack;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.IntegralBean;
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
 * 我的积分
 */
public class PersonIntegralActivity extends BaseActivity {
    private static final String TAG = "PersonMsgActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //页面分页传值
    private int ROWS = 10;
    /**
     * Page number of the last requested page, starting at 1. Load-more increments it before
     * sending, and bindList moves it back by one when that page comes back empty.
     */
    public int PAGE = 1;

    //首次加载数据
    private final int WHAT_DID_LOAD_DATA = 0;
    //刷新数据
    private final int WHAT_DID_REFRESH = 1;
    //加载更多
    private final int WHAT_DID_MORE = 2;

    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    private PersonIntegralAdapter mPersonIntegralAdapter;


    @BindView(R.id.tv_grjf)
    TextView tv_grjf;
    @BindView(R.id.tv_jfsc)
    TextView tv_jfsc;
    @BindView(R.id.rel_jfsc)
    RelativeLayout rel_jfsc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Holds one of the three WHAT_DID_ values. It must be set before httpList is called, because
     * bindList reads it only when the response arrives. If two requests overlap, whichever value
     * was assigned last decides how both responses are bound.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    @Override
    public void init() {
        // Marks the first load so that bindList replaces the adapter data and finishes any refresh
        // indicator.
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
            }
        });
        rel_jfsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", URL.Api_JFSC);
                ActivityUtil.startActivityForResult(getAct(), WebActivity.class, 9001, bundle, false);
            }
        });


        // MEMBER_INTEGRAL is read once, 500 ms after init, on the looper of the thread running
        // init. Neither refresh nor returning from the web page writes tv_grjf again.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_grjf.setText(String.valueOf(ProjectApp.getInstance().getUserData().MEMBER_INTEGRAL));
            }
        }, 500);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                STATE = WHAT_DID_REFRESH;
                // A refresh always restarts from page 1, whatever page load-more had reached.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends any running refresh indicator before the load-more request starts.
                refreshLayout.finishRefresh();
                // Example: with pages 1 and 2 shown, PAGE becomes 3 and the request asks for
                // rows=10, page=3.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        bindListLoad();

        // Person info is fetched here, but the callback registered next has an empty body, so its
        // result does not reach this screen.
        LocalConfig.getPersonInfo();
        LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
            @Override
            public void onPersonDataCallBack() {

            }
        });
        httpList(ROWS, 1);

    }


    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // The adapter starts with an empty IntegralBean, so the list is attached before the first
        // response arrives. The divider is given 20 and the line_c color.
        mPersonIntegralAdapter = new PersonIntegralAdapter(new IntegralBean(), getCtx(), 1);
        rv_list.setAdapter(mPersonIntegralAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 20, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
    }

    /**
     * Sends rows, page and the member id as query parameters, and CallBackProxy unwraps the
     * BaseAPI envelope into an IntegralBean. On error, the code and message are logged and an
     * empty IntegralBean is bound instead. During load-more, that empty bean takes the empty-page
     * branch when its rows are null or empty.
     */
    private void httpList(int ROWS, int PAGE) {
        EasyHttp.get(URL.Api_IntegralLog_AppGetList)
                .params("rows", String.valueOf(ROWS))
                .params("page", String.valueOf(PAGE))
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<IntegralBean>, IntegralBean>(new SimpleCallBack<IntegralBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_IntegralLog_AppGetList, e.getCode(), e.getMessage());
                        bindList(new IntegralBean());
                    }

                    @Override
                    public void onSuccess(IntegralBean response) {
                        bindList(response);
                    }
                }) {
                });

    }


    private void bindList(IntegralBean response) {
        try {
            // The refresh indicator and the no-more-data flag are cleared only for a first load or
            // a refresh. This lets load-more work again after an earlier page ran out.
            if (STATE == WHAT_DID_LOAD_DATA || STATE == WHAT_DID_REFRESH) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
            }

            if (STATE == WHAT_DID_LOAD_DATA || STATE == WHAT_DID_REFRESH) {
                mPersonIntegralAdapter.setData(response);

            } else if (STATE == WHAT_DID_MORE) {
                // Example: if page 3 returns 10 rows, they are appended. If it returns none, STATE
                // drops back to first load and PAGE returns to 2, so the next load-more asks for
                // page 3 again. The footer then shows no more data until a refresh resets it.
                if (response.getRows() != null && response.getRows().size() > 0) {
                    refreshLayout.finishLoadMore();
                    mPersonIntegralAdapter.UpdateData(response);
                } else {
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE--;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
            // Any exception while binding is only logged, so the list keeps whatever it showed
            // before.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on return from the page opened with 9001. Person info is fetched again, and the
        // list is reloaded from page 1 as a refresh.
        if (requestCode == 9001) {
            LocalConfig.getPersonInfo();
            LocalConfig.setPersonDataCallBack(new PersonDataCallBack() {
                @Override
                public void onPersonDataCallBack() {

                }
            });
            STATE = WHAT_DID_REFRESH;
            PAGE = 1;
            httpList(ROWS, PAGE);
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

    @Override
    public int getContentViewResId() {
        // Supplies the layout that holds the views bound by the @BindView fields.
        return R.layout.activity_person_integral;
    }
}
