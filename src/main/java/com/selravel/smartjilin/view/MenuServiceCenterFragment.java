/*
 * Builds a service-center tab from four independent GET requests: a flag that shows or hides the
 * wish section, a banner carousel, a grid of first-level service categories, and a paged guide
 * list. init wires pull-to-refresh and load-more to these same requests. Refresh rebuilds both
 * adapters and restarts the list at page 1, while load-more only fetches the next list page. The
 * shared STATE and PAGE fields tell bindList whether a list response replaces or appends adapter
 * content, and PAGE is stepped back when a page comes back empty. Clicks open other activities,
 * and a category click first posts a view count.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.ServiceCenterNewsHomeAdapter;
import com.selravel.smartjilin.adapter.ServiceCenterOneAdapter;
import com.selravel.smartjilin.base.BaseFragment;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.DifferentBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.ServiceCenterBannerBean;
import com.selravel.smartjilin.model.ServiceCenterNewsHomeBean;
import com.selravel.smartjilin.model.ServiceCenterOneBean;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuServiceCenterFragment extends BaseFragment {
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
    @BindView(R.id.rv_server)
    MaxRecyclerView rv_server;

    @BindView(R.id.iv_nursing)
    ImageView iv_nursing;
    @BindView(R.id.iv_wish_add)
    ImageView iv_wish_add;
    @BindView(R.id.iv_wish_list)
    ImageView iv_wish_list;

    @BindView(R.id.rel_click)
    RelativeLayout rel_click;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    @BindView(R.id.rel_wxy)
    RelativeLayout rel_wxy;

    private String TAG = "MenuServiceCenterFragment";
    private Context mContext;
    private Activity mActivity;
    private String mTitle;
    /**
     * Both adapters are replaced by bindListLoad on every refresh, so a response that returns
     * later lands in whichever adapter is current at that moment.
     */
    private ServiceCenterOneAdapter mHomeServiceCenterOneAdapter;
    private ServiceCenterNewsHomeAdapter mServiceCenterNewsHomeAdapter;
    private String mPickId;

    /**
     * Creates the fragment and stores the title straight into mTitle.
     */
    public static MenuServiceCenterFragment getInstance(String title) {
        MenuServiceCenterFragment sf = new MenuServiceCenterFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // STATE must be set before the requests so that bindList takes the replace path,
                // and PAGE goes back to 1 so the list restarts from its first page.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;

                // Recreating the adapters clears the old grid and list before the new responses
                // arrive.
                bindListLoad();
                httpIsOpenWXY();
                httpSlide();
                httpOne();
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends any running refresh animation so that only the load-more indicator is left
                // active.
                refreshLayout.finishRefresh();
                // The page is advanced before the request. If that page comes back empty, bindList
                // steps it back; for example, an empty page 3 resets PAGE to 2, so the next
                // load-more asks for page 3 again.
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        iv_nursing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, ServiceCenterNursingActivity.class, null, false);
            }
        });
        iv_wish_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, ServiceCenterWishAddActivity.class, null, false);
            }
        });
        iv_wish_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mActivity, ServiceCenterWishOrderActivity.class, null, false);
            }
        });

        bindListLoad();
        //请求数据
        httpIsOpenWXY();
        httpSlide();
        httpOne();
        httpList(ROWS, PAGE);
    }


    private void bindListLoad() {
        //一级分类
        mHomeServiceCenterOneAdapter = new ServiceCenterOneAdapter(new ServiceCenterOneBean(), mContext, 1);
        rv_server.setAdapter(mHomeServiceCenterOneAdapter);
        // Uses four columns, so the eight categories requested by httpOne fill two rows.
        rv_server.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        mHomeServiceCenterOneAdapter.setOnClickListener(new ServiceCenterOneAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServiceCenterOneBean.RowsBean mBean, int position) {
                MyLog.i(TAG, "点击服务" + position);
                // Position 7 is the eighth and last cell of the two-row grid, and it opens the
                // full category list instead. Every other cell calls httpOneNum, which opens the
                // second-level screen only after the view count succeeds.
                if (position == 7) {
                    ActivityUtil.startActivity(mActivity, ServiceCenterOneAllActivity.class, null, false);
                } else {
                    httpOneNum(String.valueOf(mBean.getSERVICE_LEVEL1_ID()), mBean.getSERVICE_LEVEL1_NAME());
                }
            }
        });

        //新闻列表
        mServiceCenterNewsHomeAdapter = new ServiceCenterNewsHomeAdapter(new ServiceCenterNewsHomeBean(), mContext, 1);
        rv_list.setAdapter(mServiceCenterNewsHomeAdapter);
        // The RecyclerView outlives each bindListLoad call, so this guard stops a new divider from
        // being stacked on every refresh.
        if (rv_list.getItemDecorationCount() == 0) {
            rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(mContext, R.color.line_c)));
        }
        rv_list.setNestedScrollingEnabled(false); //处理滚动冲突的问题（不加会两个都滚动）
        rv_list.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mServiceCenterNewsHomeAdapter.setOnClickListener(new ServiceCenterNewsHomeAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServiceCenterNewsHomeBean.RowsBean mBean, int position) {
                Bundle my = new Bundle();
                // Only clicks on the item_click view open the row's guide address in WebActivity.
                // Clicks on other views that the adapter reports are ignored.
                if (view.getId() == R.id.item_click) {
                    MyLog.i(TAG, "点击列表");
                    my.putString("url", mBean.getGUIDE_ADDRESS_S());
                    ActivityUtil.startActivity(mActivity, WebActivity.class, my, false);
                }
            }
        });
    }

    //查询微心愿是否开启
    private void httpIsOpenWXY() {
        // The string "0" shows rel_wxy, and any other value hides it. On error, only a log is
        // written and the current visibility stays as it is.
        EasyHttp.get(URL.Api_WISH_ORDER_FLG).execute(new CallBackProxy<BaseAPI<DifferentBean>, DifferentBean>(new SimpleCallBack<DifferentBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_WISH_ORDER_FLG, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(DifferentBean mData) {
                MyLog.i(TAG, "当前微心愿开启状态:" + mData.getDifferent_lbname());
                if (mData.getDifferent_lbname().equals("0")) {
                    //开启状态，显示项目列表
                    rel_wxy.setVisibility(View.VISIBLE);
                } else {
                    //未开启,不显示
                    rel_wxy.setVisibility(View.GONE);
                }
            }
        }) {
        });
    }

    /**
     * Always asks for page 1 with 8 rows. On error the whole category section is hidden, and on
     * success the adapter gets the data and the section is shown.
     */
    private void httpOne() {
        EasyHttp.get(URL.Api_ServiceLevel1_AppGetList).params("rows", "8").params("page", "1").execute(new CallBackProxy<BaseAPI<ServiceCenterOneBean>, ServiceCenterOneBean>(new SimpleCallBack<ServiceCenterOneBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_ServiceLevel1_AppGetList, e.getCode(), e.getMessage());
                ll_server.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ServiceCenterOneBean mData) {
                mHomeServiceCenterOneAdapter.setData(mData);
                ll_server.setVisibility(View.VISIBLE);
            }
        }) {
        });
    }

    /**
     * Fetches the banner rows. A failure hides the banner section, and a success binds the rows
     * through bindBanner before the section is shown.
     */
    private void httpSlide() {
        EasyHttp.get(URL.Api_InfoLbNine_AppGetListMin).execute(new CallBackProxy<BaseAPI<ServiceCenterBannerBean>, ServiceCenterBannerBean>(new SimpleCallBack<ServiceCenterBannerBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_InfoLbNine_AppGetListMin, e.getCode(), e.getMessage());
                ll_banner.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ServiceCenterBannerBean mData) {
                //绑定轮播图数据
                bindBanner(mData);
                ll_banner.setVisibility(View.VISIBLE);
            }
        }) {
        });
    }

    /**
     * Turns each row into a BannerDataBean with its image URL resolved by StringUtils.getImgUrl,
     * its title, the constant 1 and its show-title flag. A null response leaves the banner
     * untouched.
     */
    private void bindBanner(ServiceCenterBannerBean mBannerData) {
        if (mBannerData != null) {
            List<BannerDataBean> mBanner = new ArrayList<>();
            for (ServiceCenterBannerBean.RowsBean mBean : mBannerData.getRows()) {
                mBanner.add(new BannerDataBean(StringUtils.getImgUrl(mBean.getLb_img()), mBean.getLb_title(), 1, mBean.getLB_SHOW_TITLE_IS()));
            }

            banner.setAdapter(new ImageAdapter(mBanner)).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    try {
                        // The clicked row is read again from mBannerData by position. Only rows
                        // whose Lb_out_is is 1 are sent to UrlRouter, and any exception here hides
                        // the banner view.
                        if (mBannerData.getRows().get(position).getLb_out_is() == 1) {
                            String url = mBannerData.getRows().get(position).getLb_out_url();
                            UrlRouter.handle(mContext, url, 0);
                        }
                    } catch (Exception e) {
                        banner.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            }).setIndicator(new CircleIndicator(mContext)).start();
        }
    }

    private void httpList(int rows, int page) {
        // On error, an empty bean is bound so that bindList still ends the refresh or load-more
        // animation. In load-more mode, that empty bean takes the no-more-data branch.
        EasyHttp.get(URL.Api_ServiceGuide_AppGetList).params("rows", String.valueOf(rows)).params("page", String.valueOf(page)).execute(new CallBackProxy<BaseAPI<ServiceCenterNewsHomeBean>, ServiceCenterNewsHomeBean>(new SimpleCallBack<ServiceCenterNewsHomeBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_ServiceGuide_AppGetList, e.getCode(), e.getMessage());
                //绑定数据
                bindList(new ServiceCenterNewsHomeBean());
            }

            @Override
            public void onSuccess(ServiceCenterNewsHomeBean mData) {
                //绑定数据
                bindList(mData);
            }
        }) {
        });
    }

    private void bindList(ServiceCenterNewsHomeBean mData) {
        try {
            // STATE decides how a page is bound. First load and refresh fill the adapter with
            // setData, and load-more appends with UpdateData. Any exception here is logged and not
            // rethrown.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // Only this branch checks refreshLayout for null, and resetNoMoreData lets
                    // load-more work again after an earlier end-of-list.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    //绑定数据
                    mServiceCenterNewsHomeAdapter.setData(mData);
                    break;
                case WHAT_DID_MORE:
                    // A page counts as loaded only if it has at least one row, and then it is
                    // appended to the existing items.
                    if (mData.getRows() != null && mData.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        //绑定数据
                        mServiceCenterNewsHomeAdapter.UpdateData(mData);
                    } else {
                        // STATE goes back to 0 and PAGE is decremented, so the empty page number
                        // is asked for again later. finishLoadMoreWithNoMoreData blocks further
                        // load-more until the next refresh resets it.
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

    /**
     * Posts a view count for the category. The second-level activity opens only in onSuccess,
     * using the captured id and name, so a failed count leaves the user on this screen.
     */
    public void httpOneNum(String service_id, String service_name) {
        Map<String, String> mpMap = new HashMap<>();
        mpMap.put("service_level1_id", service_id);

        EasyHttp.get(URL.Api_ServiceLevel1_AddViewNum).params(mpMap).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_ServiceLevel1_AddViewNum, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(MessageBean mData) {
                MyLog.i(TAG, "增加一级分类点击计数" + mData.isSuccess());
                Bundle my_two = new Bundle();
                my_two.putString("serviceLevel1Id", service_id);
                my_two.putString("serviceLevel1Name", service_name);
                ActivityUtil.startActivity(mActivity, ServiceCenterTwoActivity.class, my_two, false);
            }
        }) {
        });
    }


    //列表加载状态与分页参数
    public int STATE = 0;
    private final int WHAT_DID_LOAD_DATA = 0; //第一次去拿数据
    private final int WHAT_DID_REFRESH = 1; //下拉刷新
    private final int WHAT_DID_MORE = 2; //加载更多
    /**
     * PAGE is the 1-based page index sent to httpList, and it is public along with STATE.
     */
    public int PAGE = 1;
    /**
     * Number of rows requested for each list page.
     */
    private int ROWS = 10;

    //------------------------------可见性切换相关函数------------------------------
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes pager visibility on to the lifecycle methods: becoming visible while resumed
        // calls onResume again, and becoming hidden calls onPause.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserVisibleHint();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status-bar text with keyboard handling turned off.
        ImmersionBar.with(this).statusBarColorTransformEnable(false).statusBarDarkFont(true, 0.2f).keyboardEnable(false).init();
    }

    @Override
    public int getLayoutResId() {
        // Layout that holds every view bound into this fragment.
        return R.layout.fragment_menu_servicecenter;
    }
}
