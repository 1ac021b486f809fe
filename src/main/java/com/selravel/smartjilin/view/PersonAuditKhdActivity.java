/*
 * Shows a paged list of audit items fetched from the news-list endpoint. The list is filtered by a
 * name keyword and by a check-state string chosen from the user's role id. init wires
 * pull-to-refresh, load-more, search and back, picks search_news_check, sets up the adapter and
 * asks for page 1. Every request goes through httpList, whose result bindList applies according to
 * STATE: a load or refresh replaces the adapter data, and a load-more appends to it. Tapping an
 * item opens WebAuditActivity with request code 9001, and any result for that code reloads page 1.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.PersonAuditBean;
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
 * 客户端审核
 */
public class PersonAuditKhdActivity extends BaseActivity {
    private final static String TAG = "PersonAuditKhdActivity";


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_back)
    ImageView iv_back;


    @BindView(R.id.et_sousuo)
    EditText et_sousuo;

    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;

    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    /*******************************全局变量定义********************************/
    //默认请求的条数
    private int ROWS = 10;
    //默认请求的页数
    public int PAGE = 1;
    //定义一个item适配器
    private PersonAuditKhdItem mAuditKHDItemAdapter;
    /**
     * STATE values read by bindList: the first two replace the list, while WHAT_DID_MORE appends
     * to it.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /*******************************Api参数变量**********************************/
    //加载状态与搜索关键字
    public int STATE = WHAT_DID_LOAD_DATA;
    /**
     * Empty means no name filter. Searching with an empty box clears it.
     */
    private String Key = "";

    /**
     * Check-state filter sent with every list request; set once in init from the role id, and
     * empty for any role other than 4, 5 and 6.
     */
    private String search_news_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_audit;
    }


    @Override
    public void init() {
        // STATE must be set before the first httpList so that bindList replaces the data rather
        // than appending it.
        STATE = WHAT_DID_LOAD_DATA;
        MyLog.i(TAG, "当前账号审核身份" + ProjectApp.getInstance().getUserData().getMEMBER_GROUP_ID());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                STATE = WHAT_DID_REFRESH;
                // Resetting PAGE makes a later load-more ask for page 2, not for the page reached
                // before the refresh.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        //加载监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                // PAGE is advanced before the request and rolled back in bindList if that page
                // comes back empty: for example, 2 becomes 3, then returns to 2, so the next
                // load-more asks for 3 again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }
        });

        tv_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box clears the keyword, so all items are requested.
                Key = et_sousuo.getText().toString();
                // The keyword stays in Key, so later refreshes and load-mores reuse it until the
                // next search.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, 1);
            }
        });
        // 根据账号角色设置审核状态筛选
        switch (ProjectApp.getInstance().getUserData().getROLE_ID()) {
            // These strings are passed unchanged as the search_news_check query parameter.
            case 4:
                search_news_check="1150,1251";
                break;
            case 5:
                search_news_check="1250,1351";
                break;
            case 6:
                search_news_check="1350";
                break;
            default:
                search_news_check="";
                break;
        }
        //初始化列表
        bindListLoad();
        //加载列表
        httpList(ROWS, 1);
    }

    private void bindListLoad() {
        // Starts with an empty bean so the list already has an adapter before the first response
        // arrives.
        mAuditKHDItemAdapter = new PersonAuditKhdItem(new PersonAuditBean(), getCtx(), 1);
        rv_list.setAdapter(mAuditKHDItemAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
        mAuditKHDItemAdapter.setOnClickListener(new PersonAuditKhdItem.OnClickListener() {
            @Override
            public void onClick(View v, PersonAuditBean.RowsBean item, int position, int adapterType) {
                Bundle data = new Bundle();
                data.putString("url", item.getNEWS_ADDRESS_S());
                data.putInt("NewsID", item.getNEWS_ID());
                // Request code 9001 is the one onActivityResult matches to reload the list after
                // the audit page closes.
                ActivityUtil.startActivityForResult(getAct(), WebAuditActivity.class, 9001, data, false);
            }
        });
    }


    private void httpList(int rows, int page) {
        // Logs the full query string, built from the same parameters the request sends.
        MyLog.i(TAG, "审核列表:" + URL.Api_News_GetList + "?rows=" + rows + "&page=" + page + "&search_name="+Key+"&search_news_check="+search_news_check);
        GetRequest getRequest = EasyHttp.get(URL.Api_News_GetList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("search_name", Key)
                .params("search_news_check", search_news_check);
        // CallBackProxy unwraps the BaseAPI envelope, so the inner callback receives a
        // PersonAuditBean directly.
        getRequest.execute(new CallBackProxy<BaseAPI<PersonAuditBean>, PersonAuditBean>(
                new SimpleCallBack<PersonAuditBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_GetList, e.getCode(), e.getMessage());
                        // On error an empty bean is bound, so a failure goes through the same
                        // STATE handling as an empty response.
                        bindList(new PersonAuditBean());
                    }

                    @Override
                    public void onSuccess(PersonAuditBean personAuditBean) {
                        bindList(personAuditBean);
                    }
                }) {
        });
    }

    private void bindList(PersonAuditBean dataSource) {
        try {
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // Resetting no-more-data lets a list that reached its end load more pages
                        // again after a refresh.
                        refreshLayout.resetNoMoreData();
                    }
                    mAuditKHDItemAdapter.setData(dataSource);
                    break;
                case WHAT_DID_MORE:
                    // A null or empty row list marks the end: PAGE is undone, STATE returns to
                    // plain loading and the footer switches to no-more-data.
                    if (dataSource.getRows() != null && dataSource.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mAuditKHDItemAdapter.UpdateData(dataSource);
                    } else {
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE -= 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception while binding is logged here and not rethrown.
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not read, so any return from the audit page reloads page 1 with
        // the current keyword.
        switch (requestCode) {
            case 9001:
                //重新加载
                STATE = WHAT_DID_REFRESH;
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
