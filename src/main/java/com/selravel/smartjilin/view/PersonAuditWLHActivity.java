/*
 * Shows a paged, searchable list of audit items fetched over HTTP, with pull-to-refresh and
 * load-more. init wires the listeners, picks a status filter from the user's role, sets up the
 * adapter and requests the first page. Every request goes through httpList, whose callback hands
 * the result to bindList. STATE and PAGE are shared across these paths and must be set before each
 * httpList call, because bindList reads STATE to decide whether to replace or append rows. Tapping
 * an item opens a detail screen for a result, and its return reloads page 1.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.PersonAuditWLHBean;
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

public class PersonAuditWLHActivity extends BaseActivity {
    private static final String TAG = "PersonAuditWLHActivity";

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

    /**
     * Created once in bindListLoad and then filled by bindList, either replaced through setData or
     * appended through UpdateData.
     */
    private PersonAuditWLHItem mPersonAuditWLHItem;

    private String search_news_check;//审核状态筛选

    /**
     * Sent as the page size on every request.
     */
    private int ROWS = 10;  //每页条数
    /**
     * One-based. Load-more increments it before requesting, and bindList decrements it when that
     * page comes back empty, so it stays on the last page that had rows.
     */
    public int PAGE = 1;    //当前页数
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Selects how bindList handles the next response. Load and refresh go through setData,
     * load-more goes through UpdateData.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    /**
     * Sent as search_name on every request; it starts empty and changes only when the search
     * button is pressed.
     */
    private String Key = "";   //搜索关键字


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_audit_wlh;
    }

    @Override
    public void init() {
        MyLog.i(TAG, "当前账号审核身份" + ProjectApp.getInstance().getUserData().getMEMBER_GROUP_ID());
        STATE = WHAT_DID_LOAD_DATA;
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新数据
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Clears any refresh indicator still showing before the load-more request starts.
                refreshlayout.finishRefresh();
                //加载更多
                PAGE++;
                // STATE must be set before httpList so that bindList appends the new page, for
                // example page 2 after page 1.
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
                // Requests page 1 as a refresh, so bindList replaces the list.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        // The role id chooses the comma-separated status codes sent as search_news_check. Roles
        // other than 4, 5 and 6 send an empty filter.
        switch (ProjectApp.getInstance().getUserData().getROLE_ID()) {
            case 4:
                search_news_check = "1150,1251";
                break;
            case 5:
                search_news_check = "1250,1351";
                break;
            case 6:
                search_news_check = "1350";
                break;
            default:
                search_news_check = "";
                break;
        }
        // The adapter must exist before the first response arrives; bindList calls it without a
        // null check, and its catch would only log the failure.
        bindListLoad();
        // Page 1 is passed directly. PAGE already starts at 1 and STATE was set to the initial
        // load above, so this response goes to setData.
        httpList(ROWS, 1);
    }

    private void bindListLoad() {
        PersonAuditWLHBean mPersonAuditWLHBean = new PersonAuditWLHBean();
        // Starts from an empty bean, so the list shows nothing until the first response is bound.
        mPersonAuditWLHItem = new PersonAuditWLHItem(mPersonAuditWLHBean, getCtx(), 1);
        rv_list.setAdapter(mPersonAuditWLHItem);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
        mPersonAuditWLHItem.setOnClickListener(new PersonAuditWLHItem.OnClickListener() {
            @Override
            public void onClick(View view, PersonAuditWLHBean.RowsBean mData, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putString("url", mData.getNewsAddressS());
                mBundle.putInt("NewsID", mData.getNewsId());
                // Request code 9001 is the one onActivityResult checks to reload the list. The
                // bundle carries the item's address and id.
                ActivityUtil.startActivityForResult(getAct(), WebAuditWLHActivity.class, 9001, mBundle, false);
            }
        });
    }

    /**
     * Builds a GET request from the paging values, keyword and status filter, and sends both
     * outcomes to bindList. On error an empty bean is bound, so a failed refresh empties the list
     * and a failed load-more is treated like an empty page.
     */
    private void httpList(int rows, int page) {
        GetRequest request = EasyHttp.get(URL.Api_InfoNewsWl_GetList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("search_name", Key)
                .params("search_news_check", search_news_check);
        request.execute(new CallBackProxy<BaseAPI<PersonAuditWLHBean>, PersonAuditWLHBean>(new SimpleCallBack<PersonAuditWLHBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_InfoNewsWl_GetList, e.getCode(), e.getMessage());
                bindList(new PersonAuditWLHBean());
            }

            @Override
            public void onSuccess(PersonAuditWLHBean response) {
                bindList(response);
            }
        }) {
        });
    }

    /**
     * Refresh and initial load stop the refresh indicator, re-enable load-more and replace the
     * adapter contents. Load-more appends only a non-empty page. A null or empty rows list instead
     * steps PAGE back, for example from 3 to 2, resets STATE to the initial load and shows the
     * no-more-data state. Exceptions are logged and swallowed, so a failure leaves the list as it
     * was.
     */
    private void bindList(PersonAuditWLHBean mPersonAuditWLHBean) {
        try {
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH: //下拉刷新
                    // The null check covers the view field having been cleared, as unbind does.
                    // The load-more branch has no such check, so there the catch below handles it.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mPersonAuditWLHItem.setData(mPersonAuditWLHBean);
                    break;
                case WHAT_DID_MORE://上拉加载
                    if (mPersonAuditWLHBean.getRows() != null && mPersonAuditWLHBean.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mPersonAuditWLHItem.UpdateData(mPersonAuditWLHBean);
                    } else {
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen, whatever its resultCode, reloads page 1 as a refresh.
        if(requestCode == 9001){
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

}
