/*
 * Shows the signed-in member's shared articles in a paged list that supports pull-to-refresh and
 * load-more, and lets the user open an item or delete a share. init wires the title bar and
 * refresh listeners, builds the list through bindListLoad, then requests page 1. Each page is
 * fetched by httpList, whose callback hands the result to bindList. bindList reads the shared
 * STATE and PAGE fields to decide whether to replace the list, append to it, or undo a page bump.
 * Deleting goes through a confirm dialog, then httpShareDel, which removes the row locally once
 * the server call succeeds.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.PersonCollectAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CollectBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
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
 * STATE and PAGE are set by the refresh and load-more listeners before each request and read back
 * in bindList when the response arrives, so both fields must stay in step with the request in
 * flight.
 */
public class PersonShareActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private static final String TAG = "PersonShareActivity";

    /**
     * Created in bindListLoad. Both this and the adapter are null until that call.
     */
    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    /**
     * The same adapter instance is used for the whole activity life. setData, UpdateData and
     * removeData change its contents rather than replacing it.
     */
    private PersonCollectAdapter mPersonCollectAdapter;

    /**
     * Page size sent as the "rows" parameter on every list request.
     */
    private int ROWS = 10;
    /**
     * Page numbers start at 1. A refresh resets this to 1 and load-more raises it by one before
     * the request. bindList lowers it again when a load-more page comes back empty.
     */
    public int PAGE = 1;

    /**
     * These three values are the only states bindList handles.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Tells bindList whether the next response replaces the list or is appended to it.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId(){
        return R.layout.activity_person_collect;
    }

    @Override
    public void init() {
        titleBar.setTitle("我的分享");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button closes this screen.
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
                STATE = WHAT_DID_REFRESH;
                // Refresh always restarts from the first page, whatever was loaded before.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends any refresh still showing before the load-more request starts.
                refreshLayout.finishRefresh();
                // The page is raised before the request is sent. For example, with PAGE at 2 the
                // request asks for page 3, and an empty answer sets PAGE back to 2 in bindList.
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        // The adapter has to exist before any response reaches bindList, which calls setData on
        // it.
        bindListLoad();
        // First request goes out with STATE still at WHAT_DID_LOAD_DATA and PAGE at 1, so bindList
        // treats it like a refresh.
        httpList(ROWS, PAGE);
    }

    /**
     * 列表
     */
    private void bindListLoad() {
        // The adapter starts with an empty bean. Real rows only arrive through setData or
        // UpdateData in bindList.
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        mPersonCollectAdapter = new PersonCollectAdapter(new CollectBean(), getCtx(), 1);
        rv_list.setAdapter(mPersonCollectAdapter);
        // Adds a divider 2 units thick in the line_c colour between rows.
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        // Turns nested scrolling off so the list does not take scroll events itself inside the
        // refresh layout.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mPersonCollectAdapter.setOnClickListener(new PersonCollectAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CollectBean.RowsBean data, int position,int positions) {
                // One bundle is filled only by the branch that matches the clicked view. Ids that
                // match no case do nothing.
                Bundle bundle = new Bundle();
                switch (v.getId()) {
                    case R.id.ib_open:
                        // The share is deleted only if the user confirms. The share id and the
                        // fourth click argument are passed on, and that argument is the row index
                        // removed on success.
                        DialogHelper.showConfirm(getAct(),
                                getCtx().getResources().getString(R.string.dialog_warning),
                                "确认要删除此文的分享吗?",
                                null,
                                () -> httpShareDel(data.getSHARE_ID(), positions));
                        break;
                    case R.id.iv_baohua:
                        MyLog.i(TAG, "点击报花");
                        MyLog.i(TAG, "打开普通详情页");
                        // Opens WebActivity with the item's ADVERT_YH_URL as its "url" extra.
                        bundle.putString("url", data.getADVERT_YH_URL());
                        ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                        break;
                    case R.id.item_click:
                        MyLog.i(TAG, "点击列表");
                        // All article fields are put into the bundle before the checks below, so
                        // every detail screen gets the same extras.
                        bundle.putString("url", data.getNEWS_ADDRESS_S());
                        bundle.putInt("NewsID", data.getNEWS_ID());
                        bundle.putString("NewsTitle", data.getNEWS_TITLE());
                        bundle.putString("NewsImg", data.getNEWS_IMG());
                        bundle.putString("NewsSummary",data.getNEWS_SUMMARY());
                        bundle.putInt("IsShare", data.getNEWS_SHARE_IS());
                        bundle.putInt("IsComment", data.getNEWS_COMMENT_IS());
                        // Nothing opens unless the address is non-null and longer than 5
                        // characters. For example, an address of "abc" (length 3) is ignored.
                        if (data.getNEWS_ADDRESS_S() != null && data.getNEWS_ADDRESS_S().length() > 5) {
                            // NEWS_FROM picks the screen: 1, 2, 3, 5 and 6 open WebNewsActivity, 8
                            // opens WebViedoActivity, 9 opens WebShortViedoActivity and 10 opens
                            // WebActivity. Any other value, such as 4 or 7, opens nothing.
                            switch (data.getNEWS_FROM()) {
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    MyLog.i(TAG, "打开新闻详情页");
                                    bundle.putString("url", data.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebNewsActivity.class, bundle, false);
                                    break;
                                case 8://视频
                                    MyLog.i(TAG, "打开视频详情页");
                                    bundle.putString("url", data.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebViedoActivity.class, bundle, false);
                                    break;
                                case 9://小视频
                                    MyLog.i(TAG, "打开短视频详情页");
                                    bundle.putString("url", data.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebShortViedoActivity.class, bundle, false);
                                    break;
                                case 10://图集
                                    MyLog.i(TAG, "打开图集详情页");
                                    bundle.putString("url", data.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                                    break;
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 删除分享
     *
     * @param id
     */
    private void httpShareDel(int id,int position) {
        // Sends the share id as the only query parameter of a GET request.
        GetRequest getRequest = EasyHttp.get(URL.Api_DmShareLog_Delete)
                .params("id", String.valueOf(id));
        // CallBackProxy unwraps the BaseAPI envelope, so the callbacks get the inner MessageBean
        // or an ApiException.
        getRequest.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_DmShareLog_Delete, e.getCode(), e.getMessage());
                // Every error is logged, but only error code 2000 shows its message to the user.
                if (e.getCode() == 2000) {
                    Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(MessageBean sc) {
                // Removes only the one row locally on success, without fetching the list again.
                mPersonCollectAdapter.removeData(position);
            }
        }) {
        });
    }

    /**
     * 列表
     *
     * @param rows
     * @param page
     */
    private void httpList(int rows, int page) {
        // Asks for one page of the current member's shares, with rows, page and member_id all sent
        // as strings.
        GetRequest getRequest = EasyHttp.get(URL.Api_DmShareLog_AppGetDmShareLog)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        getRequest.execute(new CallBackProxy<BaseAPI<CollectBean>, CollectBean>(new SimpleCallBack<CollectBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_DmShareLog_AppGetDmShareLog, e.getCode(), e.getMessage());
                // A failed request is still passed to bindList as an empty bean. This ends the
                // refresh or load-more indicator instead of leaving it spinning.
                bindList(new CollectBean());
            }

            @Override
            public void onSuccess(CollectBean collectBean) {
                bindList(collectBean);
            }
        }) {
        });
    }

    /**
     * Applies a response according to STATE. Initial load and refresh go to setData, and a
     * non-empty load-more page goes to UpdateData. Any exception is logged instead of crashing the
     * activity.
     */
    private void bindList(CollectBean response) {
        try {
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        // resetNoMoreData turns load-more back on after an earlier empty page had
                        // switched it off.
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    // Replaces the whole list, so a refresh drops any pages appended before it.
                    mPersonCollectAdapter.setData(response);
                    break;
                case WHAT_DID_MORE:
                    // Only a page with at least one row is appended.
                    if (response.getRows() != null && response.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mPersonCollectAdapter.UpdateData(response);
                    } else {
                        // An empty or failed load-more undoes the page bump and marks the list as
                        // complete. For example, PAGE goes from 4 back to 3 and the footer shows
                        // that there is no more data.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE = PAGE - 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        } catch (Exception e) {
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
