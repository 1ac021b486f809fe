/*
 * Shows one reporter's profile header and a paged list of their questions, both fetched with the
 * reporter id taken from the launching intent's extras. init wires the title bar, the refresh and
 * load-more listeners and the ask button, then requests the header, builds the list and requests
 * page 1. httpList passes each response, or an empty bean on error, to bindList. bindList reads
 * the shared PAGE and STATE fields to decide whether the rows replace the list or are appended to
 * it. Coming back from the ask screen (request 9001) reloads the header and the first page.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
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
import com.selravel.smartjilin.model.ReporterHeadBean;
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

/**
 * 记者
 */
public class ReporterMainUserActivity extends BaseActivity {


    /**
     * Tag used for every MyLog call in this activity.
     */
    private static final String TAG = "ReporterMainUserActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ms)
    TextView tv_ms;
    @BindView(R.id.tv_jieda_num)
    TextView tv_jieda_num;
    @BindView(R.id.tv_dianzan_num)
    TextView tv_dianzan_num;
    @BindView(R.id.tv_tiwen_num)
    TextView tv_tiwen_num;
    @BindView(R.id.bt_wytw)
    Button bt_wytw;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Created in bindListLoad; init calls that before the first httpList so the adapter exists
     * when bindList runs.
     */
    private ReporterUserProblemAdapter mReporterUserProblemAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    /**
     * Reporter id read from the intent extra "member_id_jz"; sent with both requests and handed to
     * the ask screen.
     */
    private String member_id_jz;
    private int ROWS = 10;//每页数据
    /**
     * Page index sent to the server. It starts at 1, goes up by one on load more, returns to 1 on
     * refresh or after asking, and goes down by one when a load more returns no rows.
     */
    public int PAGE = 1;//记录页数
    private final int WHAT_DID_LOAD_DATA = 0;//加载数据使用
    private final int WHAT_DID_REFRESH = 1;//下拉刷新加载数据用
    private final int WHAT_DID_MORE = 2;//加载更多加载数据用
    /**
     * STATE decides how bindList applies a response. 0 (first load) and 1 (refresh) both go
     * through setData; 2 (load more) goes through UpdateData.
     */
    public int STATE = WHAT_DID_LOAD_DATA;//状态标识


    @Override
    public int getContentViewResId() {
        return R.layout.activity_reporter_main_user;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void init() {
        STATE = WHAT_DID_LOAD_DATA;
        // Read before any request is made, since httpHead and httpList both send it.
        member_id_jz = getIntent().getExtras().getString("member_id_jz");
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

        // Pull to refresh restarts at page 1 with STATE 1, so the response replaces the list and
        // clears the no-more-data mark.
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
                // Ends any pull-refresh still showing. PAGE is raised before the call, so a list
                // at page 1 asks for page 2.
                refreshLayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        httpHead();
        bindListLoad();
        // The first load asks for page 1 with STATE 0, which was set at the top of init, so the
        // response goes through setData.
        httpList(ROWS, 1);

        // Only logged-in users can ask. The ask screen is started for result with code 9001, which
        // onActivityResult matches to reload the page.
        bt_wytw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LocalConfig.isLogin()) {
                    MyLog.i(TAG, "点击我要提问");
                    Bundle bundle = new Bundle();
                    bundle.putString("member_id_jz", member_id_jz);
                    ActivityUtil.startActivityForResult(getAct(), ReporterAddUserActivity.class, 9001, bundle, false);
                } else {
                    Toast.makeText(getCtx(), "请登录账号后操作", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // When the logged-in member's id equals the reporter id, the ask button is hidden, so a
        // reporter viewing their own page gets no ask button.
        if (ProjectApp.getInstance().getUserData() != null) {//已登录
            if (ProjectApp.getInstance().getUserData().getMEMBER_ID() == Integer.valueOf(member_id_jz)) {
                bt_wytw.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 加载列表
     */
    private void bindListLoad() {
        // The adapter starts with an empty bean. Rows get a divider of width 2 in the line colour,
        // and nested scrolling on the list is turned off.
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());


        mReporterUserProblemAdapter = new ReporterUserProblemAdapter(new ReporterProblemBean(), getCtx(), 1);
        rv_list.setAdapter(mReporterUserProblemAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);


        // Tapping a row opens the detail screen with the row's QUESTION_ID passed as a string,
        // again only for logged-in users.
        mReporterUserProblemAdapter.setOnClickListener(new ReporterUserProblemAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ReporterProblemBean.RowsBean rowsBean) {
                if (LocalConfig.isLogin()) {
                    MyLog.i(TAG, "进入详情");
                    Bundle bundle = new Bundle();
                    bundle.putString("question_id", String.valueOf(rowsBean.getQUESTION_ID()));
                    ActivityUtil.startActivity(getAct(), ReporterInfoUserActivity.class, bundle, false);
                } else {
                    Toast.makeText(getCtx(), "请登录账号后操作", Toast.LENGTH_SHORT).show();
                }
            }


        });
    }


    /**
     * 加载列表
     */
    private void httpList(int rows, int page) {
        // Asks for one page of this reporter's questions, with rows and page sent as strings and
        // answer_zt fixed at "0".
        MyLog.i(TAG, "获取记者已解决问题列表:" + URL.Api_ReporterQuestion_GetReporterQuestionJz);
        EasyHttp.get(URL.Api_ReporterQuestion_GetReporterQuestionJz)
                .params("member_id_jz", member_id_jz)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("answer_zt", "0")
                .execute(new CallBackProxy<BaseAPI<ReporterProblemBean>, ReporterProblemBean>
                        (new SimpleCallBack<ReporterProblemBean>() {
                            @Override
                            public void onError(ApiException e) {
                                // A failure is logged and an empty bean is bound so the indicators
                                // still finish. Under STATE 2 its empty rows take the rollback
                                // branch in bindList.
                                LocalConfig.HttpLogErr(URL.Api_ReporterQuestion_GetReporterQuestionJz, e.getCode(), e.getMessage());
                                bindList(new ReporterProblemBean());
                            }

                            @Override
                            public void onSuccess(ReporterProblemBean ReporterProblemBean) {
                                bindList(ReporterProblemBean);
                            }
                        }) {
                });
    }

    /**
     * 加载列表
     */
    private void bindList(ReporterProblemBean ReporterProblemBean) {
        // Any exception raised while binding is logged here and goes no further.
        try {
            if (STATE == WHAT_DID_LOAD_DATA || STATE == WHAT_DID_REFRESH) {//数据加载 或者 下拉刷新
                // The view binding's unbind sets refreshLayout to null, so it is checked before
                // use.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();//完成刷新
                    refreshLayout.resetNoMoreData();//重置没有更多数据的状态
                }
                mReporterUserProblemAdapter.setData(ReporterProblemBean);
            } else if (STATE == WHAT_DID_MORE) {//加载更多
                // A page that has rows is appended, and the load-more indicator is finished.
                if (ReporterProblemBean.getRows() != null && ReporterProblemBean.getRows().size() > 0) {
                    refreshLayout.finishLoadMore();
                    mReporterUserProblemAdapter.UpdateData(ReporterProblemBean);
                } else {
                    // On an empty page, PAGE is rolled back so the next load more asks for the
                    // same page again. Example: page 3 is empty, PAGE returns to 2, and the next
                    // swipe requests 3 again. STATE 0 makes the next response go through setData.
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE--;
                    refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                }
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    /**
     * 加载头部
     */
    private void httpHead() {
        // Fills the header. The avatar is loaded as a circle through Glide from the URL that
        // StringUtils.getImgUrl builds, then come the name, the description and the three totals
        // passed through StringUtils.formatNum. A failure only writes a log entry.
        MyLog.i(TAG, "获取头部信息:" + URL.Api_ReporterQuestion_GetReporterPage);
        EasyHttp.get(URL.Api_ReporterQuestion_GetReporterPage)
                .params("member_id_jz", member_id_jz)
                .execute(new CallBackProxy<BaseAPI<ReporterHeadBean>, ReporterHeadBean>
                        (new SimpleCallBack<ReporterHeadBean>() {
                            @Override
                            public void onError(ApiException e) {
                                LocalConfig.HttpLogErr(URL.Api_ReporterQuestion_GetReporterPage, e.getCode(), e.getMessage());
                            }

                            @Override
                            public void onSuccess(ReporterHeadBean ReporterHeadBean) {
                                Glide.with(getCtx())
                                        .load(StringUtils.getImgUrl(ReporterHeadBean.getMEMBER_TX()))
                                        .apply(ImgUtils.newCircular()).into(iv_img);
                                tv_title.setText(ReporterHeadBean.getMEMBER_NAME());
                                tv_ms.setText(ReporterHeadBean.getMEMBER_REPORTER_MS());
                                tv_jieda_num.setText(StringUtils.formatNum(String.valueOf(ReporterHeadBean.getTOTAL_ANSWER_COUNT()), false));
                                tv_dianzan_num.setText(StringUtils.formatNum(String.valueOf(ReporterHeadBean.getTOTAL_SUPPORT_COUNT()), false));
                                tv_tiwen_num.setText(StringUtils.formatNum(String.valueOf(ReporterHeadBean.getTOTAL_QUESTION_COUNT()), false));
                            }
                        }) {
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9001 reloads the header and restarts the list at page 1 with STATE 0, whatever
        // resultCode is, so the response replaces the list.
        switch (requestCode) {
            case 9001:
                httpHead();
                STATE = WHAT_DID_LOAD_DATA;
                PAGE = 1;
                httpList(ROWS, 1);
                break;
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
