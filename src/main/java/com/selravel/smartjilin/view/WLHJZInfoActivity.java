/*
 * Shows a three-column grid of member entries for one pack, plus a banner carousel for the same
 * pack, both keyed by the "WL_PACK" intent extra. init wires the refresh and load-more listeners,
 * builds the empty adapter, then starts the page-1 list request and the banner request. List
 * results flow through httpList into bindList, which uses the shared STATE and PAGE fields to
 * either replace or append the grid data. The banner request is separate: on success its rows are
 * turned into carousel items and the banner container is shown, and on error the container is
 * hidden.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.adapter.ImageAdapter;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeWLHJZInfoItemAdapter;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.BannerBean;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.WLHJZInfoBean;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class WLHJZInfoActivity extends BaseActivity {
    private static final String TAG = "WLHJZInfoActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Sent as "member_wl_pack" for the list and as "pack_id" for the banner, so both requests
     * describe the same pack.
     */
    private String WL_PACK;

    /**
     * Page size of 20 rows per list request.
     */
    private int ROWS = 20;
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = WHAT_DID_LOAD_DATA;

    private HomeWLHJZInfoItemAdapter mHomeWLHJZInfoItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_wlh_jz_info;
    }

    @Override
    public void init() {
        // The starting intent must carry extras containing "WL_PACK".
        WL_PACK = getIntent().getExtras().getString("WL_PACK");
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
        // A refresh reloads only the list from page 1; the banner is not requested again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends any running refresh, then asks for the next page in append mode; after page
                // 1, page 2 is requested.
                refreshLayout.finishRefresh();
                PAGE = PAGE + 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });
        bindListLoad();
        httpList(ROWS, 1);
        // The banner request runs alongside the list request, and their responses may arrive in
        // either order.
        httpSlide();
    }
    private void bindListLoad() {
        WLHJZInfoBean mWLHJZInfoBean = new WLHJZInfoBean();
        mHomeWLHJZInfoItemAdapter = new HomeWLHJZInfoItemAdapter(mWLHJZInfoBean, getCtx(),1);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(mHomeWLHJZInfoItemAdapter);
        // A grid with three columns per row; nested scrolling was turned off above.
        rv_list.setLayoutManager(new FullyGridLayoutManager(getCtx(),3));
        mHomeWLHJZInfoItemAdapter.setOnClickListener(new HomeWLHJZInfoItemAdapter.OnClickListener() {
            @Override
            public void onClick(View v, WLHJZInfoBean.RowsBean data) {
                MyLog.i(TAG,"进入雾凇号主页");
                Bundle mBundle = new Bundle();
                mBundle.putInt("MEMBER_ID_WL",data.getMEMBER_ID_WL());
                // Opened with a plain startActivity, so returning from the person screen does not
                // reload the grid.
                ActivityUtil.startActivity(getAct(),WLHPersonActivity.class,mBundle,false);
            }
        });
    }
    //列表
    private void httpList(int rows, int page) {
        EasyHttp.get(URL.Api_Member_AppGetMemberListWl)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("member_wl_pack",WL_PACK)
                .execute(new CallBackProxy<BaseAPI<WLHJZInfoBean>, WLHJZInfoBean>(new SimpleCallBack<WLHJZInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_Member_AppGetMemberListWl, e.getCode(), e.getMessage());
                        // A failed request binds an empty bean: a refresh then empties the grid
                        // and stops the spinner, while a load-more falls into the no-more-data
                        // branch.
                        bindList(new WLHJZInfoBean());
                    }

                    @Override
                    public void onSuccess(WLHJZInfoBean Data) {
                        bindList(Data);
                    }
                }) {
                });
    }
    private void bindList(WLHJZInfoBean mData) {
        try {
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                // The initial load and a refresh both stop the refresh spinner, clear the
                // no-more-data flag and replace the adapter data.
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mHomeWLHJZInfoItemAdapter.setData(mData);
                    break;
                case WHAT_DID_MORE:
                    // A non-empty page is logged with its row count, ends the load-more animation
                    // and is appended through UpdateData.
                    if (mData.getRows() != null && mData.getRows().size() > 0) {
                        MyLog.i(TAG,"上啦加载"+mData.getRows().size());
                        refreshLayout.finishLoadMore();
                        mHomeWLHJZInfoItemAdapter.UpdateData(mData);
                    } else {
                        // The next non-paging response takes the first-load path.
                        STATE = WHAT_DID_LOAD_DATA;
                        // Undoes the increment from onLoadMore: if PAGE was 4 and came back empty,
                        // it becomes 3, so the next load-more retries page 4.
                        PAGE = PAGE - 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG,"bindList绑定失败:"+e.getMessage());
        }
    }
    //轮播
    private void httpSlide() {
        EasyHttp.get(URL.Api_InfoLb_AppGetListWlList)
                .params("pack_id",WL_PACK)
                .execute(new CallBackProxy<BaseAPI<BannerBean>, BannerBean>(new SimpleCallBack<BannerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoLb_AppGetListWlList, e.getCode(), e.getMessage());
                        // On error the whole banner container is hidden.
                        ll_banner.setVisibility(View.GONE);
                    }
                    @Override
                    public void onSuccess(BannerBean mBannerData) {
                        bindBanner(mBannerData);
                        // The container is made visible only after bindBanner has set up the
                        // carousel.
                        ll_banner.setVisibility(View.VISIBLE);
                    }
                }) {
                });
    }
    //轮播
    private void bindBanner(BannerBean mBannerData) {
        // When the response is null, nothing is set up, yet the container is still made visible by
        // the caller.
        if (mBannerData != null) {
            List<BannerDataBean> data = new ArrayList<>();
            for(BannerBean.RowsBean rows:mBannerData.getRows()){
                // Each row becomes one carousel item, holding the image URL built by
                // StringUtils.getImgUrl, the title, the constant 1 and the row's show-title flag.
                data.add(new BannerDataBean(StringUtils.getImgUrl(rows.getLB_IMG()), rows.getLB_TITLE(), 1,rows.getLB_SHOW_TITLE_IS()));
            }
            banner.setAdapter(new ImageAdapter(data)).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    try {
                        // The position indexes the rows in the same order that built the carousel
                        // items; only rows whose LB_OUT_IS is 1 route their LB_OUT_URL through
                        // UrlRouter.
                        if (mBannerData.getRows().get(position).getLB_OUT_IS() == 1){
                            UrlRouter.handle(getCtx(), mBannerData.getRows().get(position).getLB_OUT_URL(), 0);
                        }
                    } catch (Exception e){
                        // If reading the clicked row throws, the banner view itself is hidden and
                        // the stack trace is printed.
                        banner.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            }).start();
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
