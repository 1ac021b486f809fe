/*
 * Lists the articles the signed-in member has liked, in pages, with pull-to-refresh, load-more,
 * opening an item and removing a like. init sets up the title bar and the refresh listeners,
 * builds the list with bindListLoad, then asks for page 1 through httpList. Each response goes to
 * bindList, which uses the shared STATE and PAGE fields to replace the list, append a page, or
 * undo a page bump on an empty result. Removing a like asks for confirmation, then httpZanDel
 * posts the member and article ids and drops the row locally on success.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;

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
import com.zhouyou.http.request.PostRequest;

/**
 * STATE and PAGE are written by the listeners just before a request and read by bindList when its
 * answer arrives. They describe the request that is currently running.
 */
public class PersonSupportActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private static final String TAG = "PersonSupportActivity";

    /**
     * Assigned in bindListLoad. Stays null until init has called it.
     */
    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    /**
     * A single adapter serves the whole screen. Its contents change through setData, UpdateData
     * and removeData.
     */
    private PersonCollectAdapter mPersonCollectAdapter;

    /**
     * Page size sent with every list request as "rows".
     */
    private int ROWS = 10;
    /**
     * Pages are numbered from 1. Refresh sets this to 1, load-more adds one before the request,
     * and an empty load-more result in bindList takes it back.
     */
    public int PAGE = 1;
    /**
     * Only these three states are handled by bindList's switch.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Read by bindList to choose between replacing the list and appending to it.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_collect;
    }

    @Override
    public void init() {
        // Starts in WHAT_DID_LOAD_DATA, so the first response goes through setData.
        STATE = WHAT_DID_LOAD_DATA;
        titleBar.setTitle("我的分享");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button finishes the activity.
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
                // A refresh always starts again from page 1.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Closes any refresh still running before load-more sends its request.
                refreshLayout.finishRefresh();
                // For example, PAGE 1 becomes 2 and page 2 is requested. If that page is empty,
                // bindList sets PAGE back to 1.
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        // Must run before the first request, because bindList calls methods on the adapter created
        // here.
        bindListLoad();
        // Initial fetch, with STATE at WHAT_DID_LOAD_DATA and PAGE at 1.
        httpList(ROWS, PAGE);
    }

    /**
     * 列表
     */
    private void bindListLoad() {
        // The adapter is given an empty bean at first. Rows are filled in later by bindList.
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        mPersonCollectAdapter = new PersonCollectAdapter(new CollectBean(), getCtx(), 1);
        rv_list.setAdapter(mPersonCollectAdapter);
        // Draws a 2-unit divider in the line_c colour between items.
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        // Nested scrolling is switched off so the list does not handle scrolling itself inside the
        // refresh layout.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mPersonCollectAdapter.setOnClickListener(new PersonCollectAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CollectBean.RowsBean data, int position, int positions) {
                // The bundle is only filled in by the branch for the clicked view id. Any other id
                // leaves it unused.
                Bundle bundle = new Bundle();
                switch (v.getId()) {
                    case R.id.ib_open:
                        // The like is removed only after the user confirms. The article id and the
                        // fourth click argument go to httpZanDel, and that argument is the row
                        // index removed on success.
                        DialogHelper.showConfirm(getAct(),
                                getCtx().getResources().getString(R.string.dialog_warning),
                                "确认要取消此文的点赞吗?",
                                null,
                                () -> httpZanDel(data.getNEWS_ID(), positions));
                        break;
                    case R.id.iv_baohua:
                        MyLog.i(TAG, "点击报花");
                        MyLog.i(TAG, "打开普通详情页");
                        // Passes the item's ADVERT_YH_PICTURE value as the "url" extra to
                        // WebActivity.
                        bundle.putString("url", data.getADVERT_YH_PICTURE());
                        ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                        break;
                    case R.id.item_click:
                        MyLog.i(TAG, "点击列表");
                        // The article extras are filled in before any checks, so whichever detail
                        // screen opens gets the same set.
                        bundle.putString("url", data.getNEWS_ADDRESS_S());
                        bundle.putInt("NewsID", data.getNEWS_ID());
                        bundle.putString("NewsTitle", data.getNEWS_TITLE());
                        bundle.putString("NewsImg", data.getNEWS_IMG());
                        bundle.putString("NewsSummary", data.getNEWS_SUMMARY());
                        bundle.putInt("IsShare", data.getNEWS_SHARE_IS());
                        bundle.putInt("IsComment", data.getNEWS_COMMENT_IS());
                        // Requires a non-null address longer than 5 characters. A 5-character
                        // address, for example, opens nothing.
                        if (data.getNEWS_ADDRESS_S() != null && data.getNEWS_ADDRESS_S().length() > 5) {
                            // NEWS_FROM values 1, 2, 3, 5 and 6 go to WebNewsActivity, 8 to
                            // WebViedoActivity, 9 to WebShortViedoActivity and 10 to WebActivity.
                            // Any other value falls through without opening a screen.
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
                                case 9:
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
     * 取消点赞
     *
     * @param news_id
     * @param position
     */
    private void httpZanDel(int news_id, int position) {
        // Sends a POST with the member id from the logged-in user data and the article id as form
        // parameters.
        PostRequest postRequest = EasyHttp.post(URL.Api_CoreSupport_Add).
                params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(news_id));
        postRequest.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                // Errors are only logged. The row stays in the list and no message is shown.
                LocalConfig.HttpLogErr(URL.Api_CoreSupport_Add, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(MessageBean response) {
                // On success, only the row at the given index is removed, with no list reload.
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
        // Requests one page of the member's liked items, with rows, page and member_id passed as
        // string parameters.
        GetRequest getRequest = EasyHttp.get(URL.Api_CoreSupport_GetMyList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        // CallBackProxy strips the BaseAPI wrapper before the callbacks run.
        getRequest.execute(new CallBackProxy<BaseAPI<CollectBean>, CollectBean>(new SimpleCallBack<CollectBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_CoreSupport_GetMyList, e.getCode(), e.getMessage());
                // On failure an empty bean still goes through bindList, so the refresh or
                // load-more state is closed either way.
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
     * Initial and refreshed pages go to setData, and non-empty load-more pages go to UpdateData.
     * Exceptions are logged rather than allowed to crash the activity.
     */
    private void bindList(CollectBean response) {
        try {
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // Re-enables load-more in case an earlier empty page had switched it off.
                        refreshLayout.resetNoMoreData();
                    }
                    // The full list is replaced, so pages added by earlier load-more calls are
                    // dropped.
                    mPersonCollectAdapter.setData(response);
                    break;
                case WHAT_DID_MORE:
                    // Only a page with at least one row is appended.
                    if (response.getRows() != null && response.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mPersonCollectAdapter.UpdateData(response);
                    } else {
                        // An empty load-more result takes PAGE back one step and shows that no
                        // more data is available. For example, PAGE 3 returns to 2.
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
