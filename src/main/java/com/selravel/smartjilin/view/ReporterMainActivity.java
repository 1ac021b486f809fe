/*
 * Shows a reporter's page: a header with avatar, name, description and three counts, and below it
 * a paged list loaded from the server. init wires the title bar, pull-to-refresh and load-more,
 * builds the list adapter, then requests the header and the first page; member_id_jz from the
 * launching intent is sent with both requests. httpList's callback hands results to bindList,
 * which reads the shared STATE and PAGE fields to decide whether to replace the list, append to
 * it, or roll back a page. Returning from ReporterAddActivity with request code 9001 reloads the
 * header and restarts the list at page 1.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.selravel.smartjilin.adapter.ReporterProblemAdapter;
import com.selravel.smartjilin.base.BaseActivity;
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
import com.zhouyou.http.request.GetRequest;

/**
 * 记者站主页
 */
public class ReporterMainActivity extends BaseActivity {

    private final static String TAG = "ReporterListMainActivity";

    /**
     * Views below are assigned by ReporterMainActivity_ViewBinding from the layout given by
     * getContentViewResId, and are set back to null by its unbind.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Header views, filled only by httpHead's success callback.
     */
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

    @BindView(R.id.bt_xgms)
    Button bt_xgms;

    /**
     * refreshLayout drives both pull-to-refresh and load-more; rv_list shows the adapter built in
     * bindListLoad.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    private ReporterProblemAdapter mReporterProblemAdapter;

    /**
     * Read from the launching intent in init and sent as member_id_jz with both the header and
     * list requests.
     */
    private String member_id_jz;//记者id


    /**********************初始化页码**************************************************/

    private int ROWS = 10;
    /**
     * One-based page number sent to the server: reset to 1 on refresh, incremented on load-more,
     * and decremented again when a load-more page comes back empty. For example, at PAGE 2 a
     * load-more asks for page 3; if that is empty PAGE returns to 2.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Tells bindList how to treat the next response; it is read when the response arrives, so it
     * must be set before httpList is called.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    /**********************end**************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reporter_main;
    }

    @Override
    public void init() {
        // Requires the launching intent to carry extras; only the member_id_jz string is used.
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

        //=============================列表刷新加载===================================================
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull restarts from the first page so bindList replaces the adapter data
                // instead of appending.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops any pull-to-refresh still running before the next page is requested.
                refreshLayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // Must run before httpList, because the list callback calls methods on
        // mReporterProblemAdapter.
        bindListLoad();

        httpHead();

        // STATE is still WHAT_DID_LOAD_DATA here, so the first page replaces the adapter's initial
        // empty bean.
        httpList(ROWS, PAGE);

        bt_xgms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "点击修改描述");
                // Opens ReporterUpMSActivity with no bundle; onResume does not reload the header
                // afterwards.
                ActivityUtil.startActivity(getAct(), ReporterUpMSActivity.class, null, false);
            }
        });

    }




    private void bindListLoad(){
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());

        // Starts with an empty bean so the list has an adapter before any data arrives.
        mReporterProblemAdapter = new ReporterProblemAdapter(new ReporterProblemBean(), getCtx(),1);

        rv_list.setAdapter(mReporterProblemAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), GridLayoutManager.HORIZONTAL,2, ContextCompat.getColor(getCtx(),R.color.line_c)));
        // Nested scrolling is turned off so the list does not handle its own scroll separately
        // from its parent.
        rv_list.setNestedScrollingEnabled(false);

        rv_list.setLayoutManager(mFullyLinearLayoutManager);

        mReporterProblemAdapter.setOnClickListener(new ReporterProblemAdapter.OnClickListener() {
            @Override
            public void onClick(View view,ReporterProblemBean.RowsBean bean) {
                MyLog.i(TAG, "进入回复页面");
                Bundle bundle = new Bundle();
                // The clicked row's question and reporter ids are passed as strings; request code
                // 9001 is matched in onActivityResult to reload this page.
                bundle.putString("QUESTION_ID", String.valueOf(bean.getQUESTION_ID()));
                bundle.putString("MEMBER_ID_JZ", String.valueOf(bean.getMEMBER_ID_JZ()));
                ActivityUtil.startActivityForResult(getAct(), ReporterAddActivity.class, 9001, bundle, false);
            }
        });
    }


    /**
     * 获取列表数据
     * @param rows 每页条数
     * @param page 页码
     */
    private void httpList(int rows, int page){
        MyLog.i(TAG, "获取我的问题:" + URL.Api_ReporterQuestion_GetReporterQuestionJz);
        // Every list request asks for this reporter's rows with a fixed answer_zt of "1".
        GetRequest getRequest = EasyHttp.get(URL.Api_ReporterQuestion_GetReporterQuestionJz)
                .params("member_id_jz", member_id_jz)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("answer_zt", "1");

        // The server response is typed as BaseAPI wrapping ReporterProblemBean; the inner bean
        // reaches onSuccess.
        getRequest.execute(new CallBackProxy<BaseAPI<ReporterProblemBean>,ReporterProblemBean>( new SimpleCallBack<ReporterProblemBean>() {
                               @Override
                               public void onError(ApiException e) {
                                   LocalConfig.HttpLogErr(URL.Api_ReporterQuestion_GetReporterQuestionJz, e.getCode(), e.getMessage());
                                   // On failure an empty bean goes through bindList, so the
                                   // refresh or load-more indicator is still finished; on a
                                   // refresh this also clears the list.
                                   bindList(new ReporterProblemBean());
                               }

                               @Override
                               public void onSuccess(ReporterProblemBean bean) {
                                   bindList(bean);
                               }
                           }
        ){});
    }

    /**
     * 绑定列表数据
     * @param bean 列表数据
     */
    private void bindList(ReporterProblemBean bean){
        try {
            // WHAT_DID_LOAD_DATA and WHAT_DID_REFRESH share one path: stop refreshing, re-enable
            // load-more, replace the data.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // Clears a no-more-data state left by an earlier empty load-more page, so
                        // paging can start again.
                        refreshLayout.resetNoMoreData();
                    }
                    mReporterProblemAdapter.setData(bean);
                    break;
                case WHAT_DID_MORE:
                    // Only a non-empty page is appended. A null or empty row list undoes the PAGE
                    // increment from onLoadMore and marks the footer as having no more data, e.g.
                    // PAGE 4 returns to 3.
                    if (bean.getRows()!=null && bean.getRows().size()>0) {
                        refreshLayout.finishLoadMore();
                        mReporterProblemAdapter.UpdateData(bean);
                    } else {
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception while binding is only logged; the indicators then stay as they were.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }



    /**
     * 获取记者头部信息
     */
    private void httpHead(){
        MyLog.i(TAG, "获取头部信息:" + URL.Api_ReporterQuestion_GetReporterPage);
        GetRequest getRequest = EasyHttp.get(URL.Api_ReporterQuestion_GetReporterPage)
                .params("member_id_jz", member_id_jz);

        getRequest.execute(new CallBackProxy<BaseAPI<ReporterHeadBean>,ReporterHeadBean>( new SimpleCallBack<ReporterHeadBean>() {
                               @Override
                               public void onError(ApiException e) {
                                   // A header failure is only logged; the views keep their layout
                                   // values.
                                   LocalConfig.HttpLogErr(URL.Api_ReporterQuestion_GetReporterPage, e.getCode(), e.getMessage());
                               }

                               @Override
                               public void onSuccess(ReporterHeadBean bean) {
                                   //头像
                                   Glide.with(getCtx()).load(StringUtils.getImgUrl(bean.getMEMBER_TX()))
                                           .apply(ImgUtils.newCircular())
                                           .into(iv_img);
                                   //姓名
                                   tv_title.setText(bean.getMEMBER_NAME());
                                   // The three counts below are converted with String.valueOf and
                                   // formatted by StringUtils.formatNum before display.
                                   tv_ms.setText(bean.getMEMBER_REPORTER_MS());
                                   //回答数
                                   tv_jieda_num.setText(StringUtils.formatNum(String.valueOf(bean.getTOTAL_ANSWER_COUNT()),false));
                                   //点赞数
                                   tv_dianzan_num.setText(StringUtils.formatNum(String.valueOf(bean.getTOTAL_SUPPORT_COUNT()),false));
                                   //提问数
                                   tv_tiwen_num.setText(StringUtils.formatNum(String.valueOf(bean.getTOTAL_QUESTION_COUNT()),false));

                               }
                           }
        ){});
    }




    //=================================系统回调重写===========================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9001, set in bindListLoad, is handled; the header and list reload
        // whatever the resultCode is, with the list back at page 1.
        switch (requestCode) {
            case 9001:
                httpHead();
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
                break;
        }
    }

    /**
     * These lifecycle overrides only call through to BaseActivity.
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
