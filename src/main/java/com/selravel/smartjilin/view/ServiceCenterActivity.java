/*
 * Runs a service-center screen that fills its sections from four independent HTTP requests: the
 * wish-feature flag, banner slides, first-level categories (always 8 rows of page 1) and a paged
 * guide list. Pull-to-refresh rebuilds both adapters, resets PAGE to 1 and sends all four requests
 * again, while load-more raises PAGE and requests only the list. STATE and PAGE are shared by the
 * two refresh listeners and bindList, which uses STATE to decide whether a list response replaces
 * the rows or is appended. Clicks on the fixed images, the banner and list items open other
 * screens, but a category click first posts a view count and only navigates once that request
 * succeeds.
 */
package com.selravel.smartjilin.view;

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
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.ServiceCenterNewsHomeAdapter;
import com.selravel.smartjilin.adapter.ServiceCenterOneAdapter;
import com.selravel.smartjilin.base.BaseActivity;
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

public class ServiceCenterActivity extends BaseActivity {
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
    ImageView iv_nursing;//护理
    @BindView(R.id.iv_wish_add)
    ImageView iv_wish_add;//愿望申请
    @BindView(R.id.iv_wish_list)
    ImageView iv_wish_list;//愿望订单列表
    @BindView(R.id.rel_click)
    RelativeLayout rel_click;//便民查询
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    @BindView(R.id.rel_wxy)
    RelativeLayout rel_wxy;//微心愿开启状态

    private ServiceCenterOneAdapter mHomeServiceCenterOneAdapter;//一级分类
    private ServiceCenterNewsHomeAdapter mServiceCenterNewsHomeAdapter;//导服列表-三级分类的内容
    /**
     * Page size sent as the "rows" parameter of every guide-list request.
     */
    private int ROWS = 10;
    /**
     * One-based page of the guide list. Refresh resets it to 1, load-more raises it before the
     * request, and bindList lowers it again when a load-more page comes back empty.
     */
    public int PAGE = 1;
    /**
     * The three WHAT_DID_ values are the only cases bindList handles; 0 and 1 replace the list and
     * 2 appends to it.
     */
    private final int WHAT_DID_LOAD_DATA = 0;//初始化加载数据
    private final int WHAT_DID_REFRESH = 1;//刷新
    private final int WHAT_DID_MORE = 2;//加载更多
    /**
     * Read by bindList when a list response arrives, so it must be set before httpList is called.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    private final static String TAG = "ServiceCenterActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_menu_servicecenter;
    }

    @Override
    public void init() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // STATE is set first so that the list response replaces the old rows instead of
                // being appended to them.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                // Builds new adapters with empty beans and registers their click listeners again,
                // so old rows are dropped before the new responses arrive.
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
                // Stops any refresh animation that may still be running before the load-more
                // request starts.
                refreshLayout.finishRefresh();
                // The page is raised before the request; if that page comes back empty, bindList
                // lowers it again.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        //护理点击事件
        iv_nursing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(getAct(), ServiceCenterNursingActivity.class, null, false);//护理详情
            }
        });
        //微心愿——心愿申请点击事件
        iv_wish_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(getAct(), ServiceCenterWishAddActivity.class, null, false);//微心愿申请页面
            }
        });
        //微心愿——心愿列表点击事件
        iv_wish_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(getAct(), ServiceCenterWishOrderActivity.class, null, false);//微心愿订单列表
            }
        });
        //适配器初始化加载
        bindListLoad();
        //http请求
        httpIsOpenWXY();
        httpSlide();//banner轮播图
        httpOne();//一级分类
        httpList(ROWS, PAGE);//三级列表
    }

    /**
     * 初始化一级分类和导服列表的适配器
     */
    private void bindListLoad() {
        //第一层分类RecyclerView
        mHomeServiceCenterOneAdapter = new ServiceCenterOneAdapter(new ServiceCenterOneBean(), getCtx(), 1);
        rv_server.setAdapter(mHomeServiceCenterOneAdapter);
        // Four columns, so the 8 categories requested by httpOne fill two rows of four.
        rv_server.setLayoutManager(new FullyGridLayoutManager(getCtx(), 4));
        //一级分类点击事件
        mHomeServiceCenterOneAdapter.setOnClickListener(new ServiceCenterOneAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServiceCenterOneBean.RowsBean item, int position) {
                MyLog.i(TAG, "点击服务" + position);
                // Position 7 is the eighth and last cell of the 8 requested rows, and it always
                // opens the full category list whatever item it holds.
                if (position == 7) {//查看更多-跳转
                    ActivityUtil.startActivity(getAct(), ServiceCenterOneAllActivity.class, null, false);
                } else {
                    // Navigation to the second-level screen happens inside httpOneNum, after the
                    // view-count request succeeds.
                    httpOneNum(String.valueOf(item.getSERVICE_LEVEL1_ID()), item.getSERVICE_LEVEL1_NAME());
                }
            }
        });
        //适配器
        mServiceCenterNewsHomeAdapter = new ServiceCenterNewsHomeAdapter(new ServiceCenterNewsHomeBean(), getCtx(), 1);
        rv_list.setAdapter(mServiceCenterNewsHomeAdapter);
        //列表分隔线
        if (rv_list.getItemDecorationCount() == 0) {
            rv_list.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        }
        // Stops rv_list from passing its scroll events on to the parent.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
        //列表点击事件
        mServiceCenterNewsHomeAdapter.setOnClickListener(new ServiceCenterNewsHomeAdapter.OnClickListener() {
            @Override
            public void onClick(View view, ServiceCenterNewsHomeBean.RowsBean item, int position) {

                Bundle bundleData = new Bundle();
                // Only clicks from the view with id item_click open the web page for the row's
                // guide address; clicks from other views in the row are ignored.
                if (view.getId() == R.id.item_click) {
                    MyLog.i(TAG, "点击列表");
                    bundleData.putString("url", item.getGUIDE_ADDRESS_S());
                    ActivityUtil.startActivity(getAct(), WebActivity.class, bundleData, false);//详情
                }
            }
        });
    }

    /**
     * 开启状态0开启1关闭
     */
    private void httpIsOpenWXY() {
        // On error the section keeps its current visibility and only the failure is logged. The
        // trailing empty braces create an anonymous subclass of CallBackProxy.
        EasyHttp.get(URL.Api_WISH_ORDER_FLG).execute(new CallBackProxy<BaseAPI<DifferentBean>, DifferentBean>(new SimpleCallBack<DifferentBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_WISH_ORDER_FLG, e.getCode(), e.getMessage());//网络错误日志
            }

            @Override
            public void onSuccess(DifferentBean result) {
                MyLog.i(TAG, "当前微心愿开启状态:" + result.getDifferent_lbname());
                // Only the exact string "0" shows the wish section; "1" or any other value hides
                // it.
                if (result.getDifferent_lbname().equals("0")) {//开启是0
                    rel_wxy.setVisibility(View.VISIBLE);
                } else {//关闭1和其他乱传
                    rel_wxy.setVisibility(View.GONE);
                }
            }
        }) {
        });
    }

    /**
     * 一级分类
     */
    private void httpOne() {
        // The page and size are fixed, so this section never pages; the size of 8 matches the
        // "view more" cell at position 7.
        EasyHttp.get(URL.Api_ServiceLevel1_AppGetList)
                .params("rows", "8")//每页条数
                .params("page", "1")//页码
                .execute(new CallBackProxy<BaseAPI<ServiceCenterOneBean>, ServiceCenterOneBean>(new SimpleCallBack<ServiceCenterOneBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_ServiceLevel1_AppGetList, e.getCode(), e.getMessage());//网络错误日志
                        // A failed request hides the whole category section.
                        ll_server.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ServiceCenterOneBean result) {
                        // Replaces the adapter's data with the new bean. The adapter's click
                        // listener decides what each cell does.
                        mHomeServiceCenterOneAdapter.setData(result);
                        ll_server.setVisibility(View.VISIBLE);
                    }
                }) {
                });
    }

    /**
     * banner轮播图
     */
    private void httpSlide() {
        EasyHttp.get(URL.Api_InfoLbNine_AppGetListMin)
                .execute(new CallBackProxy<BaseAPI<ServiceCenterBannerBean>, ServiceCenterBannerBean>(new SimpleCallBack<ServiceCenterBannerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoLbNine_AppGetListMin, e.getCode(), e.getMessage());//网络错误日志
                        ll_banner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ServiceCenterBannerBean result) {
                        // The slides are bound before the section is shown; if the result is null,
                        // bindBanner does nothing but the section is still made visible.
                        bindBanner(result);
                        ll_banner.setVisibility(View.VISIBLE);
                    }
                }) {
                });
    }

    //设置轮播banner
    private void bindBanner(ServiceCenterBannerBean mBannerData) {
        if (mBannerData != null) {
            List<BannerDataBean> mBannerList = new ArrayList<>();
            // Each row becomes one slide holding the image URL built by StringUtils.getImgUrl, the
            // title, the constant 1 and the row's show-title flag, in the same order as the rows.
            for (ServiceCenterBannerBean.RowsBean row : mBannerData.getRows()) {

                mBannerList.add(new BannerDataBean(StringUtils.getImgUrl(row.getLb_img()),
                        row.getLb_title(), 1,
                        row.getLB_SHOW_TITLE_IS()));
            }
            //圆形指示器
            banner.setAdapter(new ImageAdapter(mBannerList)).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    try {
                        // The clicked position is looked up in the original bean, which works
                        // because the slides were built from the rows in the same order. Only rows
                        // whose out flag is 1 send their out URL to UrlRouter; any other row does
                        // nothing.
                        if (mBannerData.getRows().get(position).getLb_out_is() == 1) {//1链接
                            UrlRouter.handle(getCtx(), mBannerData.getRows().get(position).getLb_out_url(), 0);
                        }
                    } catch (Exception e) {
                        // Any exception during the click, such as a position outside the rows,
                        // hides the banner and prints the stack trace.
                        banner.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }

            }).setIndicator(new CircleIndicator(getCtx())).start();
        }
    }

    /**
     * 导服情况-led列表
     */
    private void httpList(int rows, int page) {
        // Both callbacks end in bindList, so the refresh and load-more indicators are finished
        // whether the request succeeds or fails.
        EasyHttp.get(URL.Api_ServiceGuide_AppGetList)
                .params("rows", String.valueOf(rows))//每页条数
                .params("page", String.valueOf(page))//页码
                .execute(new CallBackProxy<BaseAPI<ServiceCenterNewsHomeBean>, ServiceCenterNewsHomeBean>(new SimpleCallBack<ServiceCenterNewsHomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_ServiceGuide_AppGetList, e.getCode(), e.getMessage());
                        // On failure a new empty bean is bound, so this request still goes through
                        // the same STATE handling as a success.
                        bindList(new ServiceCenterNewsHomeBean());
                    }

                    @Override
                    public void onSuccess(ServiceCenterNewsHomeBean response) {
                        bindList(response);
                    }
                }) {
                });
    }

    /**
     * 按当前状态填充或追加导服列表
     */
    private void bindList(ServiceCenterNewsHomeBean mRowsBean) {
        // Any exception while binding is only logged, and the indicators stay as they were.
        try {
            // Initial load and refresh share one branch: stop the refresh indicator, re-enable
            // load more, and hand the rows to setData.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH://更新
                    // Only this branch checks refreshLayout for null; the load-more branch calls
                    // it directly.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mServiceCenterNewsHomeAdapter.setData(mRowsBean);
                    break;
                case WHAT_DID_MORE://加载更多
                    // A non-empty page is appended with UpdateData, and the load-more indicator is
                    // finished.
                    if (mRowsBean.getRows() != null && mRowsBean.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mServiceCenterNewsHomeAdapter.UpdateData(mRowsBean);
                    } else {
                        // An empty page undoes the increment from onLoadMore. For example, if page
                        // 3 is empty, PAGE goes back to 2 and the footer shows no more data; a
                        // later refresh or initial load calls resetNoMoreData, which enables
                        // load-more again.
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


    /**
     * 增加一级分类点击事件
     */
    public void httpOneNum(String serviceLevel1Id, String serviceLevel1Name) {
        // Only the category id is sent; the name is used only for the navigation bundle.
        HashMap<String, String> map = new HashMap<>();
        map.put("service_level1_id", serviceLevel1Id);
        EasyHttp.get(URL.Api_ServiceLevel1_AddViewNum)
                .params(map).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_ServiceLevel1_AddViewNum, e.getCode(), e.getMessage());//网络错误日志
            }

            @Override
            public void onSuccess(MessageBean result) {
                MyLog.i(TAG, "增加一级分类点击计数" + result.isSuccess());
                // Runs only when the count request succeeds; on error the user stays on this
                // screen. The second-level screen receives both the id and the name.
                Bundle mBundlePlay = new Bundle();
                mBundlePlay.putString("serviceLevel1Id", serviceLevel1Id);
                mBundlePlay.putString("serviceLevel1Name", serviceLevel1Name);
                ActivityUtil.startActivity(getAct(), ServiceCenterTwoActivity.class, mBundlePlay, false);
            }
        }) {
        });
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
