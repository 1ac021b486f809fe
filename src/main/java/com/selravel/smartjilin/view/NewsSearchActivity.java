/*
 * Runs a news search screen that switches between ll_show and the paged results in rv_list. On
 * start it loads hot search terms and, for signed-in users, their search history. Every search,
 * whether from the search box, a history entry or a hot term, goes through search. search stores
 * the keyword in KEY, resets paging and asks httpList for page 1; for signed-in users it also
 * posts the word as history. httpList hands each reply to bindList, which reads the shared STATE
 * and PAGE fields to choose between replacing and appending rows, so those fields must be set
 * before each request. Result items route taps to detail screens by their NEWS_FROM value, and
 * history entries can be deleted singly or all at once.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.fitpopuputils.FitPopupUtil;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeNewsItemAdapterV1;
import com.selravel.smartjilin.adapter.NewsSearchHotAdapter;
import com.selravel.smartjilin.adapter.NewsSearchRecordAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.model.NewsSearchHotBean;
import com.selravel.smartjilin.model.NewsSearchRecordBean;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import scut.carson_ho.searchview.ICallBack;
import scut.carson_ho.searchview.SearchView;
import scut.carson_ho.searchview.bCallBack;
import scut.carson_ho.searchview.cCallBack;
import scut.carson_ho.searchview.dCallBack;

/**
 * Holds one adapter per list plus the paging fields that every results request and reply share.
 */
public class NewsSearchActivity extends BaseActivity {

    private static final String TAG = "NewsSearchActivity";

    /**
     * Every handler below sets ll_show and rv_list to opposite visibilities, so exactly one of the
     * two areas is shown after any search, delete or clear action.
     */
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.rv_hot)
    MaxRecyclerView rv_hot;
    @BindView(R.id.tv_del_all)
    TextView tv_del_all;
    @BindView(R.id.rv_record)
    MaxRecyclerView rv_record;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shown only by httpList's error path; it is hidden when the search box submits and when a
     * page request succeeds.
     */
    @BindView(R.id.tv_not_search)
    TextView tv_not_search;
    /**
     * Created once in the bind* methods and afterwards only refilled or appended to. The network
     * callbacks call them, so the bind* methods must run before any request.
     */
    NewsSearchRecordAdapter mNewsSearchRecordAdapter;
    NewsSearchHotAdapter mNewsSearchHotAdapter;
    HomeNewsItemAdapterV1 mHomeNewsItemAdapterV1;

    /**
     * ROWS is the page size sent with every results and history request. PAGE is moved only by
     * search, refresh and load-more, and bindList steps it back by one when a load-more page comes
     * back empty.
     */
    private int ROWS = 20;
    //起始页
    public int PAGE = 1;

    /**
     * The three STATE values record how the request in flight started: first load, pull-to-refresh
     * or load-more.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;

    /**
     * Written just before each httpList call and read when the reply arrives; it is not tied to
     * one request, so it reflects the most recent caller.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    /**
     * Holds the last keyword passed to search and is sent as search_name on every page request,
     * including refresh and load-more.
     */
    private String KEY = "";

    /**
     * Adds nothing beyond the superclass call; views and requests are set up in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires the search box, delete-all and refresh callbacks, binds the three adapters, then
     * requests hot terms and, only when LocalConfig reports a login, the history. The binds come
     * before httpHot and httpRecord because their success callbacks call setData on those
     * adapters.
     */
    @Override
    public void init() {
        STATE = WHAT_DID_LOAD_DATA;
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                ActivityUtil.finishActivity(getAct());
            }
        });
        // Submitting hides the empty-result text and shows the results area. The list itself is
        // filled later, when httpList's reply reaches bindList.
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                tv_not_search.setVisibility(View.GONE);
                search(string);
                ll_show.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
            }
        });
        // Delete and clear both bring back the suggestion area without touching KEY, so any later
        // refresh or load-more would still send the previous keyword.
        searchView.setOnClickDel(new dCallBack() {
            @Override
            public void DelAciton() {
                ll_show.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
            }
        });
        searchView.setOnClickClear(new cCallBack() {
            @Override
            public void ClearAciton() {
                ll_show.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
            }
        });
        // Goes to the server first; the history list is emptied only in that request's success
        // callback.
        tv_del_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpDelALLRecord();
            }
        });
        // Restarts at page 1 with the current KEY. bindList then replaces the list and calls
        // resetNoMoreData, so load-more works again after an earlier empty page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        // PAGE is advanced before the request. For example, the second batch of ROWS = 20 items
        // asks for page 2, and if that page is empty bindList moves PAGE back to 1.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        bindListLoad();
        bindRecordListLoad();
        bindHotListLoad();
        // Hot terms need no login and are always requested. History needs the member id from the
        // user data, so for guests it is skipped and only logged.
        httpHot();
        if (LocalConfig.isLogin()) {
            httpRecord();
        } else {
            MyLog.i(TAG, "\u672a\u767b\u5f55\uff0c\u4e0d\u52a0\u8f7d\u5386\u53f2\u8bb0\u5f55:");
        }
    }

    /**
     * Builds the results adapter from an empty NewsBean, attaches a divider and layout manager,
     * and handles taps on each item's child views by view id.
     */
    private void bindListLoad() {
        mHomeNewsItemAdapterV1 = new HomeNewsItemAdapterV1(new NewsBean(), getCtx(), 0);
        rv_list.setAdapter(mHomeNewsItemAdapterV1);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), 0, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyGridLayoutManager(getCtx(), 1));
        mHomeNewsItemAdapterV1.setOnClickListener(new HomeNewsItemAdapterV1.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean itemData, int what, int position) {
                // A fresh bundle is made for each tap; which keys the target screen reads depends
                // on the branch taken below.
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.item_click:
                    case R.id.iv_img_video:
                        MyLog.i(TAG,"\u70b9\u51fb\u5217\u8868");
                        bundle.putString("url", itemData.getNEWS_ADDRESS_S());
                        bundle.putInt("NewsID", itemData.getNEWS_ID());
                        bundle.putString("NewsTitle", itemData.getNEWS_TITLE());
                        bundle.putString("NewsImg", itemData.getNEWS_IMG());
                        bundle.putString("NewsSummary", itemData.getNEWS_SUMMARY());
                        bundle.putInt("IsShare", itemData.getNEWS_SHARE_IS());//是否可以分享
                        bundle.putInt("IsComment", itemData.getNEWS_COMMENT_IS());//是否可以评论
                        // Detail screens open only when NEWS_ADDRESS_S is longer than five
                        // characters. This check also gates case 7, even though that case routes
                        // ADVERT_NEWS_URL rather than NEWS_ADDRESS_S.
                        if (itemData.getNEWS_ADDRESS_S() != null && itemData.getNEWS_ADDRESS_S().length() > 5) {
                            // NEWS_FROM picks the target. 1, 2, 3, 5 and 6 share the news page; 7
                            // goes through UrlRouter with the share flag; 8 and 9 open the two
                            // video pages; 10 opens a plain web page. Any other value, such as 4,
                            // opens nothing.
                            switch (itemData.getNEWS_FROM()) {
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    MyLog.i(TAG, "\u6253\u5f00\u65b0\u95fb\u8be6\u60c5\u9875");
                                    bundle.putString("url", itemData.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebNewsActivity.class, bundle, false);
                                    break;
                                case 7:
                                    MyLog.i(TAG, "\u6253\u5f00\u901a\u7528\u8be6\u60c5\u9875");
                                    UrlRouter.handle(getCtx(), itemData.getADVERT_NEWS_URL(), itemData.getNEWS_SHARE_IS());
                                    break;
                                case 8:
                                    MyLog.i(TAG, "\u6253\u5f00\u89c6\u9891\u8be6\u60c5\u9875");
                                    bundle.putString("url", itemData.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebViedoActivity.class, bundle, false);
                                    break;
                                case 9:
                                    MyLog.i(TAG, "\u6253\u5f00\u77ed\u89c6\u9891\u8be6\u60c5\u9875");
                                    bundle.putString("url", itemData.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebShortViedoActivity.class, bundle, false);
                                    break;
                                case 10:
                                    MyLog.i(TAG, "\u6253\u5f00\u56fe\u96c6\u8be6\u60c5\u9875");
                                    bundle.putString("url", itemData.getNEWS_ADDRESS_S());
                                    ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                                    break;
                            }
                        }
                        break;
                    // This branch skips the address check and passes ADVERT_YH_URL as url to
                    // WebActivity.
                    case R.id.iv_baohua:
                        MyLog.i(TAG, "\u70b9\u51fb\u62a5\u82b1");
                        MyLog.i(TAG, "\u6253\u5f00\u666e\u901a\u8be6\u60c5\u9875");
                        bundle.putString("url", itemData.getADVERT_YH_URL());
                        ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                        break;
                    // A topic item's title bar and main image both open the topic list, keyed by
                    // SPECIAL_ID and labelled with SPECIAL_NAME.
                    case R.id.rel_zt_title:
                    case R.id.iv_img_zt:
                        MyLog.i(TAG, "\u70b9\u51fb\u4e13\u9898\u4e3b\u56feID:" + itemData.getSPECIAL_ID());
                        bundle.putInt("special_id", itemData.getSPECIAL_ID());
                        bundle.putString("special_name", itemData.getSPECIAL_NAME());
                        ActivityUtil.startActivity(getAct(), ZhuanTiNewsListActivity.class, bundle, false);
                        break;
                    // Opens a popup anchored on the tapped button. Committing it shows the
                    // returned text in a toast and removes the row at the position that came with
                    // the tap.
                    case R.id.ib_open:
                        MyLog.i(TAG,"\u70b9\u51fb\u5f39\u7a97");
                        FitPopupUtil mFitPopupUtil = new FitPopupUtil((Activity) getCtx());
                        mFitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                            @Override
                            public void onClick(String s) {
                                Toast.makeText(getCtx(), s, Toast.LENGTH_SHORT).show();
                                mHomeNewsItemAdapterV1.removeData(position);
                            }
                        });
                        mFitPopupUtil.showPopup(view);
                        break;
                }
            }
        });
    }

    /**
     * Builds the history adapter. A tap on an entry's title reruns that word through search and
     * puts it back in the search box; a tap on its delete icon acts on both the list and the
     * server.
     */
    private void bindRecordListLoad() {
        mNewsSearchRecordAdapter = new NewsSearchRecordAdapter(new NewsSearchRecordBean(), getCtx(), 0);
        rv_record.setAdapter(mNewsSearchRecordAdapter);
        rv_record.addItemDecoration(new RecycleViewDivider(getCtx(), 1, 1, getResources().getColor(R.color.line_b)));
        rv_record.setNestedScrollingEnabled(false);
        rv_record.setLayoutManager(new FullyGridLayoutManager(getAct(), 2));
        mNewsSearchRecordAdapter.setOnClickListener(new NewsSearchRecordAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsSearchRecordBean.RowsBean itemData, int position) {
                switch (view.getId()) {
                    // Unlike the search-box path, this does not hide tv_not_search itself;
                    // httpList's callbacks set it when the reply arrives.
                    case R.id.tv_title:
                        search(itemData.getSEARCH_WORD());
                        ll_show.setVisibility(View.GONE);
                        rv_list.setVisibility(View.VISIBLE);
                        searchView.setText(itemData.getSEARCH_WORD());
                        break;
                    case R.id.iv_del:
                        MyLog.i(TAG,"\u70b9\u51fb\u5220\u9664");
                        // The row leaves the adapter at once, before the server answers, and
                        // httpDelRecord's callbacks never touch the list.
                        mNewsSearchRecordAdapter.removeData(position);
                        httpDelRecord(itemData.getSEARCH_WORD());
                        break;
                }
            }
        });
    }

    /**
     * Builds the hot-term adapter. A tap searches SEARCH_REC_MESSAGE, shows the results area and
     * copies the term into the search box, following the same flow as a history title tap.
     */
    private void bindHotListLoad() {
        mNewsSearchHotAdapter = new NewsSearchHotAdapter(new NewsSearchHotBean(), getCtx(), 0);
        rv_hot.setAdapter(mNewsSearchHotAdapter);
        rv_hot.addItemDecoration(new RecycleViewDivider(getCtx(), 1, 1, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_hot.setNestedScrollingEnabled(false);
        rv_hot.setLayoutManager(new FullyGridLayoutManager(getCtx(), 2));
        mNewsSearchHotAdapter.setOnClickListener(new NewsSearchHotAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsSearchHotBean.RowsBean itemData) {
                search(itemData.getSEARCH_REC_MESSAGE());
                ll_show.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                searchView.setText(itemData.getSEARCH_REC_MESSAGE());
            }
        });
    }

    /**
     * Fetches one page of results for KEY behind a modal loading dialog and passes the reply, or
     * an empty NewsBean on error, to bindList. Callers must set STATE and PAGE first, because the
     * reply is interpreted only through those fields.
     */
    private void httpList(int rows, int page) {
        // A new dialog is made per request and captured by the callback, which dismisses that same
        // instance on both outcomes. Touches outside it do not cancel it, so it stays until the
        // reply arrives.
        ZLoadingDialog mZLoadingDialog = new ZLoadingDialog(getCtx());
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.PAC_MAN)//设置类型
                .setLoadingColor(ContextCompat.getColor(getCtx(), R.color.white))//颜色
                .setHintText("\u6b63\u5728\u52a0\u8f7d\u4e2d...")
                .setHintTextSize(20)// 设置字体大小
                .setHintTextColor(ContextCompat.getColor(getCtx(), R.color.white))
                .setDialogBackgroundColor(Color.parseColor("#cc111111")) // 设置背景色
                .setCanceledOnTouchOutside(false)
                .show();
        // rows and page are sent as strings, and search_name is the current KEY, so refresh and
        // load-more repeat the last search.
        EasyHttp.get(URL.Api_News_AppGetListAll)
                .params("rows", String.valueOf(rows))//每页显示记录
                .params("page", String.valueOf(page))//页码
                .params("search_name", KEY)//搜索关键词
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the empty-result text is shown and an empty NewsBean is routed
                        // through bindList by the current STATE; on a first page or refresh that
                        // bean is passed to setData.
                        mZLoadingDialog.dismiss();
                        tv_not_search.setVisibility(View.VISIBLE);
                        bindList(new NewsBean());
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_GetMyList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(NewsBean response) {
                        tv_not_search.setVisibility(View.GONE);
                        // The list is bound before the dialog is dismissed, so the new rows are
                        // already in place when it closes.
                        bindList(response);
                        mZLoadingDialog.dismiss();
                    }
                }) {
                });
    }

    /**
     * Routes a list reply by STATE. A first load or refresh goes to setData. A load-more page goes
     * to UpdateData only when it has rows.
     */
    private void bindList(NewsBean bean) {
        // Any exception raised while binding is caught and only logged.
        try {
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // Finishing the refresh and resetting the no-more-data flag lets load-more run
                    // again after an earlier empty page switched it off.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mHomeNewsItemAdapterV1.setData(bean);
                    break;
                case WHAT_DID_MORE:
                    // A null or empty rows list is taken as the end of the results.
                    if (bean.getRows() != null && bean.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mHomeNewsItemAdapterV1.UpdateData(bean);
                    } else {
                        // The next reply then takes the first-page branch instead of the load-more
                        // branch.
                        STATE = WHAT_DID_LOAD_DATA;
                        // Example: PAGE went from 3 to 4 for this request. With no rows it returns
                        // to 3, so another load-more would ask for page 4 again.
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();//指示不再有更多的数据（将禁用底部控件内容视图）
                    }
                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList\u7ed1\u5b9a\u5931\u8d25:" + e.getMessage());
        }
    }

    /**
     * Loads the member's search history using the shared ROWS and PAGE fields rather than a fixed
     * page, so which history page it asks for follows the current results paging.
     */
    private void httpRecord() {
        EasyHttp.get(URL.Api_CoreSearch_AppMyList)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("rows", String.valueOf(ROWS))//每页显示记录
                .params("page", String.valueOf(PAGE))//页码
                .execute(new CallBackProxy<BaseAPI<NewsSearchRecordBean>, NewsSearchRecordBean>(new SimpleCallBack<NewsSearchRecordBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_GetMyList, e.getCode(), e.getMessage());
                        // Only error code 2000 is shown to the user; every other failure is just
                        // logged through LocalConfig.HttpLogErr. The same rule repeats in each
                        // history and hot-term callback below.
                        if (e.getCode() == 2000)
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(NewsSearchRecordBean response) {
                        // The whole reply replaces the history list.
                        mNewsSearchRecordAdapter.setData(response);
                    }
                }) {
                });
    }

    /**
     * Posts the searched word as a history entry for the member, with upper-case parameter names
     * unlike the GET calls. It does not reload the history list shown on screen.
     */
    private void httpRecord(String str) {
        EasyHttp.post(URL.Api_CoreSearch_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("SEARCH_WORD", str)
                .execute(new CallBackProxy<BaseAPI<NewsSearchRecordBean>, NewsSearchRecordBean>(new SimpleCallBack<NewsSearchRecordBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_GetMyList, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000)
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(NewsSearchRecordBean response) {
                        MyLog.i(TAG, "\u6dfb\u52a0\u641c\u7d22\u8bb0\u5f55\u6210\u529f");
                    }
                }) {
                });
    }

    /**
     * Deletes one history word on the server by member id and word. The caller has already removed
     * the matching row from the adapter.
     */
    private void httpDelRecord(String str) {
        EasyHttp.get(URL.Api_CoreSearch_Delete)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("search_word", str)
                .execute(new CallBackProxy<BaseAPI<NewsSearchRecordBean>, NewsSearchRecordBean>(new SimpleCallBack<NewsSearchRecordBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_GetMyList, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000)
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(NewsSearchRecordBean response) {
                        MyLog.i(TAG, "\u5220\u9664\u641c\u7d22\u8bb0\u5f55\u6210\u529f");
                    }
                }) {
                });
    }

    /**
     * Deletes every history entry for the member. Only on success is the adapter given an empty
     * bean, which clears the list.
     */
    private void httpDelALLRecord() {
        EasyHttp.get(URL.Api_CoreSearch_DeleteAll)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .execute(new CallBackProxy<BaseAPI<NewsSearchRecordBean>, NewsSearchRecordBean>(new SimpleCallBack<NewsSearchRecordBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_GetMyList, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000)
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(NewsSearchRecordBean response) {
                        MyLog.i(TAG, "\u5220\u9664\u5168\u90e8\u641c\u7d22\u8bb0\u5f55\u6210\u529f");
                        mNewsSearchRecordAdapter.setData(new NewsSearchRecordBean());
                    }
                }) {
                });
    }

    /**
     * Fetches hot search terms with no parameters and gives the whole reply to the hot-term
     * adapter.
     */
    private void httpHot() {
        EasyHttp.get(URL.Api_CoreSearch_AppList)
                .execute(new CallBackProxy<BaseAPI<NewsSearchHotBean>, NewsSearchHotBean>(new SimpleCallBack<NewsSearchHotBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CoreCollect_GetMyList, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000)
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(NewsSearchHotBean response) {
                        mNewsSearchHotAdapter.setData(response);
                    }
                }) {
                });
    }

    /**
     * Stores the keyword in KEY before httpList reads it and resets paging. For signed-in users it
     * also records the keyword as history, a separate request that runs independently of the page
     * request.
     */
    private void search(String str) {
        KEY = str;
        // a new search starts over at the first page
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        httpList(ROWS, 1);
        if (LocalConfig.isLogin()) {
            httpRecord(str);
        } else {
            MyLog.i(TAG, "\u672a\u767b\u5f55\uff0c\u4e0d\u8bb0\u5f55\u5386\u53f2\u641c\u7d22:");
        }
    }

    /**
     * Opens NewsOpenPlayActivity for one item, passing its video URL, title, link and id as
     * extras, after setting the player's display type.
     */
    public void goToVideoPlayer(View imgView, NewsBean.RowsBean itemData) {
        // NEWS_FROM 9, the value the list click handler opens as a short video, gets the
        // full-screen match type; every other source gets the 18:9 type. The type is set through a
        // static method before the intent is built.
        if (itemData.getNEWS_FROM() == 9)
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        else
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_18_9);
        Intent playIntent = new Intent(getAct(), NewsOpenPlayActivity.class);
        playIntent.putExtra("TRANSITION", true);
        playIntent.putExtra("video_url", itemData.getNEWS_VIDEO_URL());
        playIntent.putExtra("video_title", itemData.getNEWS_TITLE());
        playIntent.putExtra("video_link", itemData.getNEWS_ADDRESS_S());
        playIntent.putExtra("news_id", itemData.getNEWS_ID());
        // From Lollipop on, imgView is shared under the name IMG_TRANSITION, and the opened screen
        // needs a view with that same transition name for the animation to link the two. Older
        // versions start normally with a fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair<View, String> pair = new Pair<>(imgView, "IMG_TRANSITION");
            ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(getAct(), pair);
            ActivityCompat.startActivity(getAct(), playIntent, transitionActivityOptions.toBundle());
        } else {
            getAct().startActivity(playIntent);
            getAct().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//overridePendingTransition在Activity的finish和startActivity方法之后被调用才能生效
        }
    }

    /**
     * Supplies the screen's layout resource to BaseActivity.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_news_search;
    }

    /**
     * This override and the two below add nothing beyond their superclass calls.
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
