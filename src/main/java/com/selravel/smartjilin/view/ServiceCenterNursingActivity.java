/*
 * Builds the nursing service screen: a banner carousel, a three-column grid of nursing facilities
 * and a paged news list, all inside one refresh layout. init wires the title bar and the refresh
 * listeners, creates both adapters, then fires three independent requests. httpSlide fills the
 * banner, httpTwoList fills the grid from a single request, and httpList fetches one news page.
 * Pull-to-refresh repeats all three with PAGE reset to 1, while load-more pages only the news
 * list. As on the all-news screen, the STATE and PAGE fields are set before each news request and
 * read by bindList to replace or append, and PAGE is stepped back on an empty load-more page.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.adapter.ImageAdapter;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.ServiceCenterNewsAdapter;
import com.selravel.smartjilin.adapter.ServiceCenterNursingAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.ServiceCenterBannerBean;
import com.selravel.smartjilin.model.ServiceCenterNewsBean;
import com.selravel.smartjilin.model.ServiceCenterNursingBean;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class ServiceCenterNursingActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    @BindView(R.id.rv_server)
    MaxRecyclerView rv_server;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_server)
    LinearLayout ll_server;

    private static final String TAG = "ServiceCenterNursingActivity";
    /**
     * News page size: 10 rows per request.
     */
    private int ROWS = 10;
    public int PAGE = 1;
    private ServiceCenterNewsAdapter mServiceCenterNewsAdapter;
    private ServiceCenterNursingAdapter mServiceCenterNursingAdapter;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Applies only to the news list. The banner and the grid replace their content on every
     * success whatever this holds.
     */
    public int STATE = WHAT_DID_LOAD_DATA;//表示数据状态，有数据、刷新、加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_servicecenter_nursing;
    }

    @Override
    public void init() {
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


        // The three replies may arrive in any order. Only the news reply reads STATE and ends the
        // refresh animation.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            STATE = WHAT_DID_REFRESH;
            PAGE = 1;
            httpTwoList();
            httpList(ROWS, PAGE);
            httpSlide();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Skips paging while a refresh is still running.
            if (refreshlayout.isRefreshing()) {
                refreshlayout.finishLoadMore();
                return;
            }
            // PAGE is raised only when no refresh is running, so a refresh's reset to 1 is not
            // overtaken.
            PAGE++;
            STATE = WHAT_DID_MORE;
            httpList(ROWS, PAGE);
        });
        // Both adapters must exist before any of the three replies can be bound.
        bindListLoad();
        httpSlide();
        httpTwoList();
        // First news load runs with STATE at WHAT_DID_LOAD_DATA and PAGE at 1.
        httpList(ROWS, PAGE);
    }

    private void bindListLoad() {
        // Facility grid starts from an empty bean until its reply arrives.
        mServiceCenterNursingAdapter = new ServiceCenterNursingAdapter(new ServiceCenterNursingBean(), getCtx(), 1);
        rv_server.setAdapter(mServiceCenterNursingAdapter);
        // The grid lays facilities out three per row.
        FullyGridLayoutManager mFullyGridLayoutManager = new FullyGridLayoutManager(getCtx(), 3);
        rv_server.setLayoutManager(mFullyGridLayoutManager);
        mServiceCenterNursingAdapter.setOnClickListener(new ServiceCenterNursingAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServiceCenterNursingBean.RowsBean item, int position) {
                MyLog.i(TAG, "点击养老机构"+position);
                Bundle bundle = new Bundle();
                // WebActivity receives the facility page under the "url" key.
                bundle.putString("url", item.getNursing_facility_address_s());
                ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
            }
        });


        mServiceCenterNewsAdapter = new ServiceCenterNewsAdapter(new ServiceCenterNewsBean(), getCtx(), 1);
        rv_list.setAdapter(mServiceCenterNewsAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);
        FullyLinearLayoutManager mFullyLinearLayoutManager = new FullyLinearLayoutManager(getCtx());
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mServiceCenterNewsAdapter.setOnClickListener(new ServiceCenterNewsAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServiceCenterNewsBean.RowsBean item, int position) {
                Bundle bundle = new Bundle();
                // Only clicks reported from the view with id item_click open the news page. Clicks
                // from any other view id do nothing.
                switch (view.getId()) {
                    case R.id.item_click:
                        MyLog.i(TAG, "点击列表");
                        bundle.putString("url", item.getNews_address_s());
                        ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                        break;
                }

            }
        });

    }

    private void httpTwoList() {
        EasyHttp.get(URL.Api_NursingFacility_AppGetList)
                .params("rows", "1000")
                .params("page", "1")

                .execute(new CallBackProxy<BaseAPI<ServiceCenterNursingBean>, ServiceCenterNursingBean>(new SimpleCallBack<ServiceCenterNursingBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // On error the failure is only logged, and the grid keeps whatever it
                        // showed before.
                        LocalConfig.HttpLogErr(URL.Api_NursingFacility_AppGetList, e.getCode(), e.getMessage());

                    }

                    @Override
                    public void onSuccess(ServiceCenterNursingBean event) {
                        // Every success, including ones from a refresh, passes the whole result to
                        // setData.
                        mServiceCenterNursingAdapter.setData(event);
                    }
                }) {
                });
    }

    private void httpSlide() {
        //请求网络数据
        EasyHttp.get(URL.Api_InfoLbNine_AppGetListFacility)
                .execute(new CallBackProxy<BaseAPI<ServiceCenterBannerBean>, ServiceCenterBannerBean>(new SimpleCallBack<ServiceCenterBannerBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoLbNine_AppGetListFacility, e.getCode(), e.getMessage());
                        // A failed banner request hides the whole banner block. A later success
                        // shows it again.
                        ll_banner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ServiceCenterBannerBean event) {
                        // The carousel is filled before its container is made visible.
                        bindBanner(event);
                        ll_banner.setVisibility(View.VISIBLE);
                    }
                }) {
                });

    }

    private void bindBanner(ServiceCenterBannerBean mBannerData) {
        try {
            if (mBannerData != null) {
                List<BannerDataBean> mData = new ArrayList<>();
                // Each row becomes one slide. Its image path goes through StringUtils.getImgUrl,
                // and its title and show-title flag are passed along, so slide positions match row
                // positions.
                for (ServiceCenterBannerBean.RowsBean item : mBannerData.getRows()) {
                    mData.add(new BannerDataBean(StringUtils.getImgUrl(item.getLb_img()), item.getLb_title(), 1, item.getLB_SHOW_TITLE_IS()));
                }
                // setAdapter returns the banner, so the click listener and start are chained onto
                // it, and start begins the carousel.
                banner.setAdapter(new ImageAdapter(mData)).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        try {
                            // Only rows whose lb_out_is is 1 react to a click, by routing
                            // lb_out_url through UrlRouter. Because slides follow row order,
                            // position indexes the same row.
                            if (mBannerData.getRows().get(position).getLb_out_is() == 1) {
                                UrlRouter.handle(getCtx(), mBannerData.getRows().get(position).getLb_out_url(), 0);
                            }
                        } catch (Exception e) {
                            // Any exception while handling a click hides the whole banner block.
                            ll_banner.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void httpList(int rows, int page) {
        // The news request sends only rows and page.
        EasyHttp.get(URL.Api_NursingFacilityNews_AppGetList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .execute(new CallBackProxy<BaseAPI<ServiceCenterNewsBean>, ServiceCenterNewsBean>(new SimpleCallBack<ServiceCenterNewsBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_NursingFacilityNews_AppGetList, e.getCode(), e.getMessage());
                        // On error an empty bean is bound, which empties the list on load or
                        // refresh and follows the no-rows branch on load-more if the bean carries
                        // no rows.
                        bindList(new ServiceCenterNewsBean());
                    }

                    @Override
                    public void onSuccess(ServiceCenterNewsBean event) {
                        bindList(event);
                    }
                }) {
                });
    }

    /**
     * Applies a news page by STATE. Initial load and refresh go to setData. A load-more page with
     * rows goes to UpdateData.
     */
    private void bindList(ServiceCenterNewsBean mFourFindBean) {
        try {
            switch (STATE) {//根据状态注入数据
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // refreshLayout is null once the view bindings have been cleared.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        // Re-enables load-more after an earlier empty page had marked the end of
                        // the news.
                        refreshLayout.resetNoMoreData();
                    }
                    mServiceCenterNewsAdapter.setData(mFourFindBean);
                    break;
                case WHAT_DID_MORE:
                    if (mFourFindBean.getRows() != null && mFourFindBean.getRows().size()>0) {
                        refreshLayout.finishLoadMore();
                        mServiceCenterNewsAdapter.UpdateData(mFourFindBean);
                    } else {
                        // Undoing the page step makes the next load-more request the same page
                        // again.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        // Stops the footer and blocks further load-more until a refresh calls
                        // resetNoMoreData.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    /**
     * These lifecycle overrides only forward to the base class.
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
