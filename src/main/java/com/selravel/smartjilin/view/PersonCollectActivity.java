/*
 * Shows the signed-in member's saved articles in a paged list with pull-to-refresh and load-more,
 * and lets the user remove an entry or open it in a web screen. init wires the title bar and
 * refresh callbacks, builds the adapter through bindListLoad and requests page 1. Each request
 * goes through httpList, and bindList reads the shared STATE and PAGE fields to decide whether a
 * response replaces the list or is appended to it. Removal goes through a confirm dialog and
 * httpSCDel, which drops the row from the adapter only after the server answers successfully.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;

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

public class PersonCollectActivity extends BaseActivity {
    private static final String TAG = "PersonCollectActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    private PersonCollectAdapter mPersonCollectAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    private int ROWS = 10;//每页10条数据
    /**
     * PAGE is advanced before a load-more request and rolled back in bindList when that page comes
     * back without rows, so it ends up naming the last page that returned data.
     */
    public int PAGE = 1;//从第1页开始
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * STATE records which kind of request is pending, so bindList knows how to apply the response.
     * It starts at initial load and is set back to that only when load-more runs out of rows.
     */
    public int STATE = WHAT_DID_LOAD_DATA;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        //页面初始化 titleBar
        titleBar.setTitle("我的收藏");
        // The left button closes this screen, while title and right taps do nothing.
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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and marks the pending response as a replacement
                // for the whole list.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Any running refresh indicator is closed before the next page is requested.
                refreshLayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        // The adapter must exist before the first request, because bindList writes straight into
        // it.
        bindListLoad();
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        // Starts from an empty bean. Rows arrive through setData once the first response is bound.
        mPersonCollectAdapter = new PersonCollectAdapter(new CollectBean(), getCtx(), 1);
        rv_list.setAdapter(mPersonCollectAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(
                getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mPersonCollectAdapter.setOnClickListener(new PersonCollectAdapter.OnClickListener() {
            @Override
            public void onClick(View v, CollectBean.RowsBean itemBean, int positionMain, int position) {
                Bundle bd = new Bundle();
                // A single Bundle is filled per click, and which keys go into it depends on the id
                // of the tapped child view.
                switch (v.getId()) {
                    case R.id.ib_open:
                        //删除收藏
                        DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), "确认要取消此文的收藏吗?", null,
                                () -> httpSCDel(itemBean.getNEWS_ID(), position));
                        break;
                    case R.id.iv_baohua:
                        MyLog.i(TAG, "点击报花");
                        MyLog.i(TAG, "打开普通详情页");
                        // This branch opens the item's ADVERT_YH_URL in WebActivity instead of the
                        // article address.
                        bd.putString("url", itemBean.getADVERT_YH_URL());
                        ActivityUtil.startActivity(getAct(), WebActivity.class, bd, false);
                        break;
                    case R.id.item_click:
                        MyLog.i(TAG, "点击列表");
                        bd.putString("url", itemBean.getNEWS_ADDRESS_S());
                        bd.putInt("NewsID", itemBean.getNEWS_ID());
                        bd.putString("NewsTitle", itemBean.getNEWS_TITLE());
                        bd.putString("NewsImg", itemBean.getNEWS_IMG());
                        bd.putString("NewsSummary", itemBean.getNEWS_SUMMARY());
                        bd.putInt("IsShare", itemBean.getNEWS_SHARE_IS());
                        bd.putInt("IsComment", itemBean.getNEWS_COMMENT_IS());
                        // A null address, or one of five characters or fewer, opens nothing, and
                        // the extras filled above are discarded.
                        if (itemBean.getNEWS_ADDRESS_S() != null && itemBean.getNEWS_ADDRESS_S().length() > 5) {
                            // NEWS_FROM picks the screen: 1, 2, 3, 5 and 6 open the news page, 8
                            // the video page, 9 the short-video page and 10 WebActivity. Any other
                            // value, such as 4 or 7, opens nothing. Each case writes the url key
                            // again with the same address.
                            switch (itemBean.getNEWS_FROM()) {
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    MyLog.i(TAG, "打开新闻详情页");
                                    bd.putString("url", itemBean.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebNewsActivity.class, bd, false);
                                    break;
                                case 8:
                                    MyLog.i(TAG, "打开视频详情页");
                                    bd.putString("url", itemBean.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebViedoActivity.class, bd, false);
                                    break;
                                case 9://短视频
                                    MyLog.i(TAG, "打开短视频详情页");
                                    bd.putString("url", itemBean.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebShortViedoActivity.class, bd, false);
                                    break;
                                case 10://图集
                                    MyLog.i(TAG, "打开图集详情页");
                                    bd.putString("url", itemBean.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebActivity.class, bd, false);
                                    break;
                            }
                        }
                        break;
                }
            }
        });
    }

    //取消收藏
    private void httpSCDel(int newsID, int position) {
        // Posts the member id and news id. On error only a log entry is written, and the list
        // stays unchanged.
        EasyHttp.post(URL.Api_CoreCollect_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("NEWS_ID", String.valueOf(newsID))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean t) {
                        // The position captured at tap time is used, so the row must still be at
                        // that index when the response arrives.
                        mPersonCollectAdapter.removeData(position);
                    }
                }) {
                });
    }

    //获得数据 联网获取数据
    private void httpList(int rows, int page) {
        // Requests one page of ROWS items for the current member. The caller must set STATE first,
        // because both callbacks hand off to bindList.
        EasyHttp.get(URL.Api_CoreCollect_GetMyList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<CollectBean>, CollectBean>(new SimpleCallBack<CollectBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_GetMyList, e.getCode(), e.getMessage());
                        // An empty bean is routed through bindList so the refresh or load-more
                        // indicator still stops. On refresh it clears the list, and during
                        // load-more it takes the no-more-data branch and rolls PAGE back.
                        bindList(new CollectBean());
                    }

                    @Override
                    public void onSuccess(CollectBean t) {
                        bindList(t);
                    }
                }) {
                });
    }

    private void bindList(CollectBean data) {
        try {
            // Initial load and refresh are handled alike: stop the refresh spinner, re-enable
            // load-more and replace the adapter's data.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mPersonCollectAdapter.setData(data);
                    break;
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mPersonCollectAdapter.setData(data);
                    break;
                case WHAT_DID_MORE:
                    // A page with rows is appended, and a null or empty page marks the end. For
                    // example, if page 3 returns nothing, PAGE goes from 3 back to 2 and the
                    // footer shows no more data until a refresh calls resetNoMoreData.
                    if (data.getRows() != null && data.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mPersonCollectAdapter.UpdateData(data);
                    } else {
                        //没有更多数据
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;//保持当前页码
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        } catch (Exception e) {
            // Binding failures are only logged, and the list and indicators stay as they were.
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

    @Override
    public int getContentViewResId() {
        // Layout resource in which the view binding looks up titleBar, refreshLayout and rv_list.
        return R.layout.activity_person_collect;
    }

}
