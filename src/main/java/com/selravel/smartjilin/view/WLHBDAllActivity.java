/*
 * Shows a paged ranking list for one year-month, fetched from a rank-list endpoint and shown in a
 * recycler through an adapter. init reads the year-month from the intent extras, wires the
 * refresh, load-more and title-bar listeners, builds the empty adapter in bindListLoad, then
 * requests page 1. Every list request goes through httpList, whose callback passes the result to
 * bindList. bindList uses the shared STATE and PAGE fields to decide whether to replace or append
 * the adapter data, so STATE must be set before each httpList call. The title bar's right button
 * fetches the available months and shows a picker; picking one, or returning from the person
 * screen, reloads from page 1.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeWLHBDRenQiAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BDDateBean;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.WLHBDRenQiBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class WLHBDAllActivity extends BaseActivity {
    private static final String TAG = "WLHBDAllActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    /**
     * Sent as the "YearMonth" request parameter; it comes from the intent extras in init and is
     * replaced by the picked item in onWLHDate.
     */
    private String YearMonth;

    /**
     * Page size sent as "rows" on every list request.
     */
    private int ROWS = 10;
    /**
     * Last requested page number: refresh and picking reset it to 1, load-more raises it before
     * requesting, and an empty load-more rolls it back.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Kind of list request in flight, read by bindList when the response arrives; a refresh or
     * initial load replaces the list, a load-more appends to it.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    private HomeWLHBDRenQiAdapter mHomeWLHBDRenQiAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wlh_bd_all;
    }

    @Override
    public void init() {
        // The starting intent must carry extras with "YearMonth", which is the value queried,
        // while "YearMonth_Key" is only shown as the title.
        YearMonth = getIntent().getExtras().getString("YearMonth");
        titleBar.setTitle(getIntent().getExtras().getString("YearMonth_Key"));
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
                // The right button opens the month picker, but only after httpQi has fetched the
                // month list.
                httpQi();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh sets the state first, so bindList replaces the list with page 1
                // instead of appending.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Any running refresh is ended before paging; after page 1 has loaded, PAGE
                // becomes 2 and page 2 is requested in append mode.
                refreshLayout.finishRefresh();
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        bindListLoad();
        // The first request keeps STATE at its initial WHAT_DID_LOAD_DATA value, which bindList
        // treats like a refresh.
        httpList(ROWS, 1);
    }
    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // The adapter starts from an empty bean, so the list stays empty until the first response
        // calls setData.
        WLHBDRenQiBean mWLHBDRenQiBean = new WLHBDRenQiBean();
        mHomeWLHBDRenQiAdapter = new HomeWLHBDRenQiAdapter(mWLHBDRenQiBean, getCtx(),1);
        rv_list.setAdapter(mHomeWLHBDRenQiAdapter);
        //设置分割线。
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(),R.color.line_c)));
        // Nested scrolling is turned off on the list, so it does not take part in nested scrolling
        // with its parent.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mHomeWLHBDRenQiAdapter.setOnClickListener(new HomeWLHBDRenQiAdapter.OnClickListener() {
            @Override
            public void onClick(View v, WLHBDRenQiBean.RowsBean data) {
                MyLog.i(TAG,"进入雾凇号主页");
                Bundle mBundle = new Bundle();
                mBundle.putInt("MEMBER_ID_WL",data.getMEMBER_ID_WL());
                // Opened with request code 9001 so that onActivityResult reloads the ranking when
                // the person screen returns.
                ActivityUtil.startActivityForResult(getAct(),WLHPersonActivity.class,9001,mBundle,false);
            }
        });
    }
    //年月排行
    private void httpList(int rows, int page) {
        // Both callbacks end in bindList; on error an empty bean is bound, so a failed refresh
        // still stops the refresh spinner, and a failed load-more takes the no-more-data branch.
        EasyHttp.get(URL.Api_InfoNewsWl_GeYearMonthRankList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("YearMonth", YearMonth)
                .execute(new CallBackProxy<BaseAPI<WLHBDRenQiBean>, WLHBDRenQiBean>(new SimpleCallBack<WLHBDRenQiBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoNewsWl_GeYearMonthRankList, e.getCode(), e.getMessage());
                        bindList(new WLHBDRenQiBean());
                    }

                    @Override
                    public void onSuccess(WLHBDRenQiBean Data) {
                        bindList(Data);
                    }
                }) {
                });
    }
    private void bindList(WLHBDRenQiBean mData) {
        try {
            // Initial load and refresh share one path: stop the refresh, clear the no-more-data
            // flag, and hand the data to setData.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mHomeWLHBDRenQiAdapter.setData(mData);
                    break;
                case WHAT_DID_MORE:
                    // A non-empty page ends the load-more animation and appends its rows through
                    // UpdateData.
                    if (mData.getRows() != null && mData.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mHomeWLHBDRenQiAdapter.UpdateData(mData);
                    } else {
                        // The next response not started by refresh or load-more takes the
                        // first-load path.
                        STATE = WHAT_DID_LOAD_DATA;
                        // Rolls back the page that came back empty: if PAGE was 3, it returns to
                        // 2, so the next load-more asks for page 3 again.
                        PAGE = PAGE - 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception thrown while binding is only logged and does not leave this method.
            MyLog.i(TAG,"bindList绑定失败:"+e.getMessage());
        }
    }
    //获取年
    private void httpQi() {
        // Fetches the months offered in the picker; on error it only logs, so no picker is shown.
        EasyHttp.get(URL.Api_InfoNewsWl_GeYearMontuList)
                .execute(new CallBackProxy<BaseAPI<BDDateBean>, BDDateBean>(new SimpleCallBack<BDDateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoNewsWl_GeYearMontuList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(BDDateBean bdDateBean) {
                        // The title bar's title view is passed as the picker's source view.
                        onWLHDate(getAct(),titleBar.getTitleView(),bdDateBean);
                    }
                }) {
                });
    }
    //排行年月选择
    public void onWLHDate(Activity activity, View source, BDDateBean bdDateBean) {
        TextView textView = (TextView) source;
        // The picker starts with no items and gets one entry per row's YEAR_VLUE, in the order the
        // server returned them.
        SinglePicker<String> picker = new SinglePicker<>(activity, new String[0]);
        for(int i = 0;i<bdDateBean.getRows().size();i++){
            picker.addItem(bdDateBean.getRows().get(i).YEAR_VLUE);
        }
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(Color.BLUE);//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setHeight(500);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The title shows the item with hyphens removed, while the unchanged item, hyphens
                // included, becomes the YearMonth parameter.
                titleBar.setTitle(item.replace("-",""));
                YearMonth = item;
                // The picked month is reloaded from page 1.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        picker.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新
        if (requestCode == 9001){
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
