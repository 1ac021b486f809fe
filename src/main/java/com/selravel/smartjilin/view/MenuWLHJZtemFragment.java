/*
 * Shows a refreshable two-column grid of items under an image carousel, both loaded over HTTP when
 * the view is created. initView wires pull-to-refresh, builds the adapter and grid, then starts
 * the list and carousel requests; their callbacks feed bindList and bindBanner. STATE and PAGE are
 * shared between the refresh listener and bindList, which reads STATE to choose between replacing
 * and appending the adapter's data. Pausing, resuming and destroying the fragment also pause,
 * resume and release the shared video player.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.adapter.ImageAdapter;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeWLHJZItemAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.model.BannerBean;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.WLHJZBean;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class MenuWLHJZtemFragment extends FragmentLazyLoad {
    private Context mContext;
    private Activity mActivity;
    private String mTitle;
    private String TAG = "MenuWLHIJZtemFragment";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private HomeWLHJZItemAdapter mHomeWLHJZItemAdapter;
    /**
     * ROWS is the requested page size and PAGE the current page, which refresh resets to 1.
     */
    private int ROWS = 24;          //页容量
    public int PAGE = 1;            //默认页码
    private final int WHAT_DID_LOAD_DATA = 0;   //第一次加载数据
    private final int WHAT_DID_REFRESH = 1;     //刷新
    private final int WHAT_DID_MORE = 2;        //加载更多
    /**
     * STATE decides how bindList handles the next response: first load and refresh go to setData,
     * load-more goes to UpdateData.
     */
    public int STATE = WHAT_DID_LOAD_DATA;      //状态
    private String mPickId;

    public static MenuWLHJZtemFragment getInstance(String pickId, String title) {
        MenuWLHJZtemFragment menuFragment = new MenuWLHJZtemFragment();
        menuFragment.mTitle = title;
        menuFragment.mPickId = pickId;
        return menuFragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_menu_wlh_item_jz;
    }

    /**
     * Left empty, because loading starts from onViewCreated rather than on first visibility.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests start each time the view is created, including when the pager recreates it.
        initView();
    }

    private void initView() {
        mActivity = getActivity();
        mContext = getContext();
        //刷新管理器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and marks the coming reply as a replacement, not an
                // append.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setEnableLoadMore(false);//加载更多
        // The state and the adapter are set before the request, so the reply always finds an
        // adapter to fill.
        STATE = WHAT_DID_LOAD_DATA;
        bindListLoad();
        //列表
        httpList(ROWS, 1);
        httpSlide();
    }

    //绑定
    private void bindListLoad() {
        // Starts from an empty bean, so the grid shows nothing until data arrives.
        mHomeWLHJZItemAdapter = new HomeWLHJZItemAdapter(new WLHJZBean(), mContext, 1);
        // Turning nested scrolling off leaves scrolling to the outer refresh layout instead of the
        // list.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(mHomeWLHJZItemAdapter);
        //网格布局管理器
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 2);
        rv_list.setLayoutManager(layoutManager);
        //点击事件
        mHomeWLHJZItemAdapter.setOnClickListener(new HomeWLHJZItemAdapter.OnClickListener() {
            @Override
            public void onClick(View v, WLHJZBean.RowsBean mData) {
                Bundle bundle = new Bundle();
                // The pack id is passed as a string under WL_PACK to the detail screen.
                bundle.putString("WL_PACK", String.valueOf(mData.getPack_id()));
                ActivityUtil.startActivity(mActivity, WLHJZInfoActivity.class, bundle, false);
            }
        });
    }

    //获取列表
    private void httpList(int rows, int page) {
        EasyHttp.get(URL.Api_DmWlPack_AllList)
                .execute(new CallBackProxy<BaseAPI<WLHJZBean>, WLHJZBean>(new SimpleCallBack<WLHJZBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmWlPack_AllList, e.getCode(), e.getMessage());
                        // An error still goes through bindList with an empty bean. On first load
                        // or refresh, this stops the spinner and clears the grid.
                        bindList(new WLHJZBean());
                    }

                    @Override
                    public void onSuccess(WLHJZBean data) {
                        bindList(data);
                    }
                }) {
                });
    }


    //绑定列表
    private void bindList(WLHJZBean data) {
        // Any failure, such as a reply arriving after the views are gone, is caught and logged, so
        // the callback never throws.
        try {
            switch (STATE) {
                // 首次加载 / 下拉刷新
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // The null check covers replies that arrive after the views are unbound.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();//恢复上拉状态
                    }
                    mHomeWLHJZItemAdapter.setData(data);
                    break;
                case WHAT_DID_MORE:
                    // Only a non-empty page is appended.
                    if (data.getRows() != null && data.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mHomeWLHJZItemAdapter.UpdateData(data);
                    } else {
                        // An empty page undoes the page step, for example PAGE 3 back to 2, and
                        // returns STATE to first load, so the next reply replaces the data.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE -= 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }


    //轮播
    private void httpSlide() {
        EasyHttp.get(URL.Api_InfoLb_AppGetListWlJz)
                .execute(new CallBackProxy<BaseAPI<BannerBean>, BannerBean>(new SimpleCallBack<BannerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoLb_AppGetListWlJz, e.getCode(), e.getMessage());
                        // The carousel area is hidden when its request fails, while the grid is
                        // unaffected.
                        ll_banner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BannerBean data) {
                        bindBanner(data);
                        ll_banner.setVisibility(View.VISIBLE);
                    }
                }) {
                });
    }

    //绑定轮播
    private void bindBanner(BannerBean mBannerData) {
        // Null data skips setup and leaves the carousel as it was.
        if (mBannerData != null) {
            List<BannerDataBean> beans = new ArrayList<>();
            // Beans are built in the same order as the rows, so a click position indexes straight
            // back into getRows().
            for (BannerBean.RowsBean bean : mBannerData.getRows()) {
                beans.add(new BannerDataBean(StringUtils.getImgUrl(bean.getLB_IMG()), bean.getLB_TITLE(), 1, bean.getLB_SHOW_TITLE_IS()));
            }
            banner.setAdapter(new ImageAdapter(beans)).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            try {
                                // Only rows whose LB_OUT_IS equals 1 open their link; clicks on
                                // other rows do nothing.
                                if (mBannerData.getRows().get(position).getLB_OUT_IS() == 1) {
                                    UrlRouter.handle(mContext, mBannerData.getRows().get(position).getLB_OUT_URL(), 0);
                                }
                            } catch (Exception e) {
                                // Any failure while handling a click, such as a position past the
                                // end of the rows, hides the carousel.
                                banner.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }
                    })
                    .setIndicator(new CircleIndicator(mContext))
                    .start();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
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
        // Video playback follows the fragment: it resumes here, pauses in onPause, and all players
        // are released in onDestroy.
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
