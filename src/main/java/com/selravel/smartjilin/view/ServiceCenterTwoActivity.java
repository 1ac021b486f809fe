/*
 * Shows the second-level screen for one first-level service category: a banner carousel, a
 * four-column grid of second-level services and a paged news list, all requested for the id and
 * name the caller put into the intent extras. init reads those extras, creates the adapters in
 * bindListLoad and only then starts the three requests, because each success callback writes into
 * an adapter or view that must already exist. Pull-to-refresh rebuilds the adapters and repeats
 * all three requests from page 1, while load-more asks only for the next news page. The shared
 * STATE and PAGE fields tell bindList whether a news response replaces the list or is added to it.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.selravel.smartjilin.adapter.ServiceCenterTwoAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.ServiceCenterBannerBean;
import com.selravel.smartjilin.model.ServiceCenterNewsBean;
import com.selravel.smartjilin.model.ServiceCenterTwoBean;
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

public class ServiceCenterTwoActivity extends BaseActivity
{
    private static final String TAG = "ServiceCenterTwoActivity";

    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.rel_click)
    RelativeLayout rel_click;

    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.rv_server)
    MaxRecyclerView rv_server;

    private ServiceCenterNewsAdapter mServiceCenterNewsAdapter;
    private ServiceCenterTwoAdapter mServiceCenterTwoAdapter;

    /**
     * Set once in init from the extras and sent as the filter in all three requests.
     */
    private String serviceLevel1Id;
    private String serviceLevel1Name;

    //每页页数量
    private int ROWS = 10;

    //当前页
    public int PAGE = 1;

    //第一次加载数据（适用于刷新、加载更多）
    private final int WHAT_DID_LOAD_DATA = 0;

    // 刷新
    private final int WHAT_DID_REFRESH = 1;

    // 加载更多
    private final int WHAT_DID_MORE = 2;

    // 定义一个变量，来表示是刷新还是加载更多
    public int STATE = WHAT_DID_LOAD_DATA;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId()
    {
        return R.layout.activity_servicecenter_server_two;
    }

    @Override
    public void init()
    {
        // getExtras() is dereferenced directly, so this screen expects to be started with a Bundle
        // holding both keys, as ServiceCenterOneAllActivity does.
        serviceLevel1Id = getIntent().getExtras().getString("serviceLevel1Id");
        serviceLevel1Name = getIntent().getExtras().getString("serviceLevel1Name");
        // The title is the category name passed in by the caller.
        titleBar.setTitle(serviceLevel1Name);

        // As on the first-level screen, only the left button acts, closing this activity.
        titleBar.setOnTitleBarListener(new OnTitleBarListener()
        {
            @Override
            public void onLeftClick(View v)
            {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v)
            {

            }

            @Override
            public void onRightClick(View v)
            {

            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshlayout ->
        {
            //刷新状态
            STATE = WHAT_DID_REFRESH;
            //赋值当前页默认
            PAGE = 1;
            //重新绑定刷新
            bindListLoad();
            //轮播
            httpSlide();
            //网格
            httpTwoList();
            //列表
            httpList(ROWS, PAGE);
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout ->
        {
            // Any refresh animation still running is stopped before the next page is requested.
            refreshLayout.finishRefresh();
            // PAGE is raised before the request is made. If that page comes back empty, bindList
            // lowers it again: with PAGE at 2, load-more asks for 3, and an empty reply puts PAGE
            // back to 2, so the next attempt asks for 3 again.
            PAGE++;
            // Tells bindList to append the reply instead of replacing the list.
            STATE = WHAT_DID_MORE;
            //加载请求数据
            httpList(ROWS, PAGE);
        });

        // Uses the same order as the refresh listener: adapters first, then the banner, grid and
        // page-1 list requests.
        bindListLoad();
        //轮播
        httpSlide();
        //网格
        httpTwoList();
        //列表
        httpList(ROWS, PAGE);
    }

    /**
     * 加载网格和列表
     */
    private void bindListLoad()
    {
        //对象
        mServiceCenterTwoAdapter = new ServiceCenterTwoAdapter(new ServiceCenterTwoBean(), getCtx(), 1);
        rv_server.setAdapter(mServiceCenterTwoAdapter);
        // Four columns per row, like the first-level grid.
        rv_server.setLayoutManager(new FullyGridLayoutManager(getCtx(), 4));
        //item点击
        mServiceCenterTwoAdapter.setOnClickListener(new ServiceCenterTwoAdapter.OnClickListener()
        {
            @Override
            public void onClick(View view, ServiceCenterTwoBean.RowsBean model, int postion)
            {
                MyLog.i(TAG, "点击二级服务" + postion);
                // A second-level item opens its SERVICE_LEVEL2_URL in WebActivity under the key
                // url.
                Bundle bundle = new Bundle();
                bundle.putString("url", model.getSERVICE_LEVEL2_URL());
                ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
            }
        });

        //对象
        mServiceCenterNewsAdapter = new ServiceCenterNewsAdapter(new ServiceCenterNewsBean(), getCtx(), 1);
        rv_list.setAdapter(mServiceCenterNewsAdapter);
        // Adds a divider of thickness 2 in the line_c color between news rows.
        rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2,
                ContextCompat.getColor(getCtx(), R.color.line_c)));
        // Nested scrolling is turned off, so the list moves with its scrolling parent instead of
        // scrolling on its own.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
        //item点击
        mServiceCenterNewsAdapter.setOnClickListener(new ServiceCenterNewsAdapter.OnClickListener()
        {
            @Override
            public void onClick(View view, ServiceCenterNewsBean.RowsBean model, int postion)
            {
                Bundle bundle = new Bundle();
                // Only clicks reported for the view with id item_click open the news address;
                // clicks on other views are ignored.
                if (view.getId() == R.id.item_click)
                {
                    MyLog.i(TAG, "点击列表");
                    bundle.putString("url", model.getNews_address_s());
                    ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
                }
            }
        });

    }


    /**
     * 请求二级网格数据
     */
    private void httpTwoList()
    {
        // Fetches this category's whole second-level list as one page of up to 1000 rows.
        EasyHttp.get(URL.Api_ServiceLevel2_AppGetList)
                .params("service_level1_id", serviceLevel1Id)
                .params("rows", "1000")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<ServiceCenterTwoBean>, ServiceCenterTwoBean>(new SimpleCallBack<ServiceCenterTwoBean>() {
                    @Override
                    public void onError(ApiException e)
                    {
                        // A failure is only logged, and the grid keeps whatever it held.
                        LocalConfig.HttpLogErr(URL.Api_ServiceLevel2_AppGetList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(ServiceCenterTwoBean result)
                    {
                        MyLog.i(TAG, "添加二级分类数据");
                        mServiceCenterTwoAdapter.setData(result);
                    }
                }) {
                });
    }

    /**
     * 轮播
     */
    private void httpSlide()
    {
        // The banner request sends the category id under service_id, not service_level1_id as the
        // other two requests do.
        EasyHttp.get(URL.Api_InfoLbNine_AppGetList)
                .params("service_id", serviceLevel1Id)
                .execute(new CallBackProxy<BaseAPI<ServiceCenterBannerBean>, ServiceCenterBannerBean>(new SimpleCallBack<ServiceCenterBannerBean>() {
                    @Override
                    public void onError(ApiException e)
                    {
                        LocalConfig.HttpLogErr(URL.Api_InfoLbNine_AppGetList, e.getCode(), e.getMessage());
                        // On failure the whole banner block is hidden, not just the carousel.
                        ll_banner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ServiceCenterBannerBean result)
                    {
                        // bindBanner runs before the block is made visible, so the block appears
                        // already filled.
                        bindBanner(result);
                        ll_banner.setVisibility(View.VISIBLE);
                    }
                }) {
                });
    }

    private void bindBanner(ServiceCenterBannerBean mBannerData)
    {
        // A null response builds nothing, but httpSlide still makes the block visible afterwards.
        if (null != mBannerData)
        {
            //列表赋值
            List<BannerDataBean> dList = new ArrayList<>();
            for (ServiceCenterBannerBean.RowsBean banner : mBannerData.getRows())
            {
                // Each row becomes one BannerDataBean holding the image path after
                // StringUtils.getImgUrl, the title, a fixed 1 and the row's show-title flag.
                dList.add(new BannerDataBean(StringUtils.getImgUrl(banner.getLb_img()), banner.getLb_title(),
                        1, banner.getLB_SHOW_TITLE_IS()));
            }
            //添加数据
            banner.setAdapter(new ImageAdapter(dList))
                    //监听
                    .setOnBannerListener(new OnBannerListener()
                    {
                        @Override
                        public void OnBannerClick(Object data, int position)
                        {
                            // Any exception while reading the row or routing hides the banner and
                            // prints the stack trace instead of leaving this listener.
                            try
                            {
                                //判断图片跳转
                                if (mBannerData.getRows().get(position).getLb_out_is() == 1)
                                {
                                    // Only rows whose lb_out_is equals 1 navigate. The row is
                                    // found by the clicked position in mBannerData, which works
                                    // because dList was built in that same order.
                                    UrlRouter.handle(getCtx(), mBannerData.getRows().get(position).getLb_out_url(), 0);
                                }
                            }
                            catch (Exception e)
                            {
                                banner.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * 请求列表数据
     */
    private void httpList(int ROWS, int page)
    {
        // The callbacks never look at ROWS or page; bindList decides how to use the reply from
        // STATE alone.
        EasyHttp.get(URL.Api_ServiceNews_AppGetList)
                .params("service_level1_id", serviceLevel1Id)
                .params("rows", String.valueOf(ROWS))
                .params("page", String.valueOf(page))
                .execute(new CallBackProxy<BaseAPI<ServiceCenterNewsBean>, ServiceCenterNewsBean>(new SimpleCallBack<ServiceCenterNewsBean>() {
                    @Override
                    public void onError(ApiException e)
                    {
                        LocalConfig.HttpLogErr(URL.Api_ServiceNews_AppGetList, e.getCode(), e.getMessage());
                        // On failure the header row and line are hidden and an empty bean goes
                        // through bindList. A failed first load or refresh therefore stops the
                        // refresh and hands that empty bean to setData, while a failed load-more
                        // takes the empty-page branch and shows no more data.
                        rel_click.setVisibility(View.GONE);
                        v_line.setVisibility(View.GONE);
                        bindList(new ServiceCenterNewsBean());
                    }

                    @Override
                    public void onSuccess(ServiceCenterNewsBean result)
                    {
                        // Success shows the header row and line again, in case an earlier failure
                        // hid them.
                        rel_click.setVisibility(View.VISIBLE);
                        v_line.setVisibility(View.VISIBLE);
                        bindList(result);
                    }
                }) {
                });
    }

    /**
     * 绑定列表
     */
    private void bindList(ServiceCenterNewsBean result)
    {
        // Any exception from the adapters or the refresh layout is logged and not rethrown.
        try
        {
            // 判断是当前滑动状态进行判断
            // 加载更多的话，请求数据，result为空的话 提示没有更多
            switch (STATE)
            {
                // First load and refresh end the refresh animation and re-enable load-more, then
                // hand the page to setData.
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // refreshLayout becomes null after the view binding's unbind, so a late
                    // response skips the layout calls but still reaches setData.
                    if (null != refreshLayout)
                    {
                        refreshLayout.finishRefresh();
                        // 恢复没有更多数据的原始状态
                        refreshLayout.resetNoMoreData();
                    }
                    mServiceCenterNewsAdapter.setData(result);
                    break;
                case WHAT_DID_MORE:
                    // A null or empty row list means there are no more pages. A non-empty page is
                    // appended with UpdateData; an empty one resets STATE, steps PAGE back by one
                    // and ends the load with the no-more-data state.
                    if (result.getRows() != null && result.getRows().size() > 0)
                    {
                        refreshLayout.finishLoadMore();
                        // 对数据的更新
                        mServiceCenterNewsAdapter.UpdateData(result);
                    }
                    else
                    {
                        // 将当前的加载状态设置成初始加载的状态
                        STATE = WHAT_DID_LOAD_DATA;
                        // 当前页变成原来的页面
                        PAGE = PAGE - 1;
                        // 显示没有更多数据
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
                // STATE is only ever set to the three constants, so this branch does nothing.
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    /**
     * This and the other lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

}
