/*
 * Shows a service menu screen: a banner image on top and a grouped five-column grid below, both
 * filled from two HTTP GET requests. init sends both requests at start, and a pull-to-refresh
 * gesture sends them again. Each response callback updates the views bound by ButterKnife. On
 * success, httpList swaps in a new grouped adapter, and httpShopImg loads the banner and sets a
 * click handler that opens a web page. The fragment also turns visibility hints into onResume and
 * onPause calls, for use inside a pager.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.GroupedServerAdapter;
import com.selravel.smartjilin.base.BaseFragment;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.ServerBean;
import com.selravel.smartjilin.model.ShopImgBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MenuServerFragment extends BaseFragment {
    private String TAG = "MenuServerFragment";
    private Context mContext;
    private Activity mActivity;

    /**
     * These three views come from the layout named by getLayoutResId, so the ids there must match.
     */
    @BindView(R.id.recycler_view)
    MaxRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_img)
    ImageView iv_img;

    private String mTitle;

    public static MenuServerFragment getInstance(String title) {
        MenuServerFragment fragment = new MenuServerFragment();
        fragment.mTitle = title;
        return fragment;
    }

    /**
     * Stores the context and activity for later use by the banner callbacks. Disables load-more
     * because the list arrives whole in one response. Then sends both requests once, with the same
     * pair that a pull-to-refresh sends.
     */
    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                httpShopImg();
                httpList();
            }
        });
        refreshLayout.setEnableLoadMore(false);

        httpShopImg();
        httpList();
    }

    /**
     * Each successful list response builds a fresh adapter and layout manager, which replace
     * whatever the previous refresh showed. The header, footer and child click listeners are
     * registered but do nothing.
     */
    private void bindListLoad(ServerBean base) {
        GroupedServerAdapter adapter = new GroupedServerAdapter(getContext(), base);
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {

            }
        });
        adapter.setOnFooterClickListener(new GroupedRecyclerViewAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {

            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

            }
        });
        mRecyclerView.setAdapter(adapter);
        // With nested scrolling off, the grid does not take part in its parent's nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The five columns are spans. GroupedGridLayoutManager takes the adapter so it can size
        // group headers and footers differently from child cells.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getContext(), 5, adapter);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * 获取列表
     */
    private void httpList() {
        // CallBackProxy unwraps the BaseAPI envelope and passes only the inner ServerBean to
        // onSuccess. The trailing empty braces create an anonymous subclass, so its generic type
        // arguments are kept in the class and can be read by reflection.
        EasyHttp.get(URL.Api_CoreService_AppGetList)
                .execute(new CallBackProxy<BaseAPI<ServerBean>, ServerBean>(new SimpleCallBack<ServerBean>() {
                    @Override
                    public void onSuccess(ServerBean model) {
                        bindListLoad(model);
                        // Both branches finish the refresh, so the spinner stops whether the
                        // request succeeds or fails.
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }

                    @Override
                    public void onError(ApiException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                        LocalConfig.HttpLogErr(URL.Api_CoreService_AppGetList, e.getCode(), e.getMessage());
                    }
                }) {
                });
    }

    /**
     * 顶部宣传图片
     */
    private void httpShopImg() {
        EasyHttp.get(URL.Api_Different_GetList_ShopImg)
                .execute(new CallBackProxy<BaseAPI<ShopImgBean>, ShopImgBean>(new SimpleCallBack<ShopImgBean>() {
                    @Override
                    public void onSuccess(ShopImgBean bean) {
                        // This needs at least two rows, because row 0 supplies the image path and
                        // row 1 the click target. With two rows, the banner loads from row 0 and a
                        // tap opens row 1's value. With zero or one row, nothing is loaded and no
                        // click handler is set.
                        if (bean.getRows() != null && bean.getRows().size() > 1) {
                            Glide.with(mContext)
                                    .load(StringUtils.getImgUrl(bean.getRows().get(0).getDifferent_lbname()))
                                    .apply(ImgUtils.newCorners(10,0,0))
                                    .thumbnail(0.5f)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .into(iv_img);
                            iv_img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // Row 1's value is passed to WebActivity unchanged under the
                                    // key "url", while row 0 goes through StringUtils.getImgUrl.
                                    bundle.putString("url", bean.getRows().get(1).getDifferent_lbname());
                                    ActivityUtil.startActivity(mActivity, WebActivity.class, bundle,false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The banner is hidden only on a request error. A successful response with
                        // too few rows leaves it visible but empty.
                        iv_img.setVisibility(View.GONE);
                        LocalConfig.HttpLogErr(URL.Api_Different_GetList_ShopImg, e.getCode(), e.getMessage());
                    }
                }) {
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager reports visibility through this hint, and these branches forward that as resume
        // or pause. The resume branch runs only when the fragment is already resumed, so a hint
        // that arrives before the fragment starts does not trigger it.
        if (isVisibleToUser && isResumed()) { //fragment已经加载且为可见状态
            onResume();

        }
        if (!isVisibleToUser) { //fragment为不可见状态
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
        // Dark status-bar icons are requested. Where dark icons are not supported, the bar gets a
        // 0.2 alpha overlay instead.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_menu_server;
    }
}
