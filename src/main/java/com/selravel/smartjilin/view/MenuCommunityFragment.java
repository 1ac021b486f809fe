/*
 * Builds the community tab screen. init caches the context and activity and creates the two list
 * adapters. It then starts four independent GET requests, whose callbacks fill the service grid,
 * the image banner, the guide list and an advert image. Each section's container is shown when its
 * request succeeds and hidden when it fails, so a failed request removes only its own part of the
 * page. Item clicks, banner slides and the two login-gated image buttons open other activities
 * through ActivityUtil, passing ids or URLs in a Bundle. setUserVisibleHint forwards tab
 * visibility changes to onResume and onPause.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.selravel.smartjilin.adapter.HomeCommunityGuideAdapter;
import com.selravel.smartjilin.adapter.HomeCommunityServerAdapter;
import com.selravel.smartjilin.base.BaseFragment;
import com.selravel.smartjilin.model.AppAdvertBean;
import com.selravel.smartjilin.model.BannerBean;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CommunityGuideBean;
import com.selravel.smartjilin.model.CommunityServerBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.widget.FullyGridLayoutManager;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class MenuCommunityFragment extends BaseFragment {

    private String TAG = "Menu96696Fragment";
    private String mTitle;
    private String mPickId;

    private HomeCommunityServerAdapter mHomeCommunityServerAdapter;
    private HomeCommunityGuideAdapter mHomeCommunityGuideAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ll_banner) LinearLayout ll_banner;
    @BindView(R.id.banner) Banner banner;//轮播图
    @BindView(R.id.ll_server) LinearLayout ll_server;
    @BindView(R.id.rv_server) MaxRecyclerView rv_server;
    @BindView(R.id.rv_list) MaxRecyclerView rv_list;
    @BindView(R.id.iv_xqdj) ImageView iv_xqdj;
    @BindView(R.id.iv_tsjy) ImageView iv_tsjy;
    @BindView(R.id.iv_guanggao) ImageView iv_guanggao;
    @BindView(R.id.rel_click) RelativeLayout rel_click;

    private Context mContext;
    private Activity mActivity;

    /**
     * Creates the fragment and stores the title only in the mTitle field, not in the fragment
     * arguments.
     */
    public static MenuCommunityFragment getInstance(String title) {
        MenuCommunityFragment fragment=new MenuCommunityFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_menu_community;
    }

    @Override
    public void init() {
        // Context and activity are cached here because the click listeners and HTTP callbacks run
        // later and read these fields.
        mContext = getContext();
        mActivity = getActivity();
        // The adapters must exist before the requests start, because the success callbacks call
        // setData on them.
        bindListLoad();
        httpServer();
        httpSlide();
        httpList();
        httpAD();

        // The guide section opens the full guide screen; httpList hides this view again when its
        // request fails.
        rel_click.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ActivityUtil.startActivity(mActivity,CommunityGuideActivity.class,null,false);
            }
        });

        // Both shortcut images need a login. Without one, they only show a toast asking the user
        // to log in, and no activity is opened.
        iv_xqdj.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(LocalConfig.isLogin()) {
                    ActivityUtil.startActivity(mActivity,CommunityXQDJActivity.class,null,false);
                }else{
                    Toast.makeText(mContext,"请登录账号后操作",Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_tsjy.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(LocalConfig.isLogin()) {
                    ActivityUtil.startActivity(mActivity,CommunityTSJYActivity.class,null,false);
                }else{
                    Toast.makeText(mContext,"请登录账号后操作",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Attaches both RecyclerViews to adapters holding empty beans, so the lists exist before any
     * data arrives; the HTTP callbacks later replace that data through setData.
     */
    private void bindListLoad(){
        //服务
        mHomeCommunityServerAdapter = new HomeCommunityServerAdapter(new CommunityServerBean(),mContext,1);
        rv_server.setAdapter(mHomeCommunityServerAdapter);
        // Five columns: the ten rows requested by httpServer fill two rows of five cells.
        rv_server.setLayoutManager(new FullyGridLayoutManager(mContext,5));
        mHomeCommunityServerAdapter.setOnClickListener(new HomeCommunityServerAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommunityServerBean.RowsBean mData, int position) {
                MyLog.i(TAG,"点击服务"+ position);
                Bundle bundle = new Bundle();
                // Position 9 is the tenth cell, the last of the ten requested. It opens the
                // service screen with SERVICE_ID 0 instead of its row's id, while every other cell
                // passes its own row's SERVICE_ID.
                if(position == 9) {
                    bundle.putInt("SERVICE_ID",0);
                }else{
                    bundle.putInt("SERVICE_ID",mData.getSERVICE_ID());
                }
                ActivityUtil.startActivity(mActivity,CommunityServerActivity.class,bundle,false);
            }
        });

        //列表
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);
        mHomeCommunityGuideAdapter = new HomeCommunityGuideAdapter(new CommunityGuideBean(),mContext,1);
        rv_list.setAdapter(mHomeCommunityGuideAdapter);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,2, ContextCompat.getColor(mContext, R.color.line_c)));
        // Nested scrolling is off, so drag and fling gestures go to the enclosing scroll container
        // rather than to this list.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        mHomeCommunityGuideAdapter.setOnClickListener(new HomeCommunityGuideAdapter.OnClickListener() {
            @Override
            public void onClick(View view, CommunityGuideBean.RowsBean mData, int position) {
                Bundle bundle = new Bundle();
                // The adapter reports which child view was clicked. Only the item_click view opens
                // WebActivity, with the row's GUIDE_ADDRESS_S as the url extra.
                if(view.getId() == R.id.item_click) {
                    MyLog.i(TAG,"点击列表");
                    bundle.putString("url",mData.getGUIDE_ADDRESS_S());
                    ActivityUtil.startActivity(mActivity,WebActivity.class,bundle,false);
                }
            }
        });
    }

    /**
     * Requests the first page of ten community services. CallBackProxy unwraps the BaseAPI
     * envelope, so the callback receives a CommunityServerBean directly.
     */
    private void httpServer(){
        EasyHttp.get(URL.Api_CommunityService_AppGetList)
                .params("rows", "10")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<CommunityServerBean>, CommunityServerBean>(new SimpleCallBack<CommunityServerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_CommunityService_AppGetList,e.getCode(),e.getMessage());
                        // On failure the endpoint, error code and message are logged, and the
                        // whole service section is hidden.
                        ll_server.setVisibility(View.GONE);
                    }
                    @Override
                    public void onSuccess(CommunityServerBean mData) {
                        mHomeCommunityServerAdapter.setData(mData);
                        ll_server.setVisibility(View.VISIBLE);
                    }
                }) {});
    }

    /**
     * Fetches the banner slides with no paging parameters; on success, ll_banner is made visible
     * after bindBanner has run.
     */
    private void httpSlide(){
        EasyHttp.get(URL.Api_InfoLb_AppGetListCommunity)
                .execute(new CallBackProxy<BaseAPI<BannerBean>, BannerBean>(new SimpleCallBack<BannerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoLb_AppGetListCommunity,e.getCode(),e.getMessage());
                        ll_banner.setVisibility(View.GONE);
                    }
                    @Override
                    public void onSuccess(BannerBean mData) {
                        bindBanner(mData);
                        ll_banner.setVisibility(View.VISIBLE);
                    }
                }) {});
    }
    /**
     * Converts each slide row into a BannerDataBean, installs an ImageAdapter with a click
     * listener and a circle indicator, then starts the banner. A null bean returns without
     * touching the banner.
     */
    private void bindBanner(BannerBean mData){
        if(mData == null){
            return;
        }
        List<BannerDataBean> mBannerData = new ArrayList<>();
        BannerDataBean bannerDataBean;
        for (BannerBean.RowsBean bean : mData.getRows()) {
            // Image paths pass through StringUtils.getImgUrl before display; the title and its
            // show-title flag are copied from the row.
            bannerDataBean = new BannerDataBean(StringUtils.getImgUrl(bean.getLB_IMG()),
                    bean.getLB_TITLE(),
                    1,
                    bean.getLB_SHOW_TITLE_IS());
            mBannerData.add(bannerDataBean);
        }
        //开始填充数据
        banner.setAdapter(new ImageAdapter(mBannerData))
                .setOnBannerListener(new OnBannerListener() {
                    //轮播图点击事件
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        try {
                            // The click position indexes mData's rows directly, which lines up
                            // because mBannerData was built from the same rows in the same order.
                            // Only rows whose LB_OUT_IS equals 1 are routed to their LB_OUT_URL;
                            // other slides ignore the click.
                            if (mData.getRows().get(position).getLB_OUT_IS() == 1) {
                                UrlRouter.handle(mContext, mData.getRows().get(position).getLB_OUT_URL(),0);
                            }
                        } catch (Exception e) {
                            // Any exception from the row lookup or the router hides the banner
                            // view itself, leaving its ll_banner container visible.
                            banner.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                })
                .setIndicator(new CircleIndicator(mContext))
                .start();
    }
    /**
     * Fetches the first ten recommended guides. Success fills the list adapter and shows
     * rel_click; failure hides rel_click.
     */
    private void httpList(){
        EasyHttp.get(URL.Api_ServiceGuide_AppGetRecList)
                .params("rows", "10")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<CommunityGuideBean>, CommunityGuideBean>(new SimpleCallBack<CommunityGuideBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_ServiceGuide_AppGetRecList,e.getCode(),e.getMessage());
                        rel_click.setVisibility(View.GONE);
                    }
                    @Override
                    public void onSuccess(CommunityGuideBean mData) {
                        mHomeCommunityGuideAdapter.setData(mData);
                        rel_click.setVisibility(View.VISIBLE);
                    }
                }) {});
    }

    /**
     * Loads a single advert. Success shows iv_guanggao, loads its image with Glide and makes a
     * click open ADVERT_WEB_URL in WebActivity; failure hides the image.
     */
    private void httpAD(){
        EasyHttp.get(URL.Api_AppAdvert_AppGetListCommunity)
                .execute(new CallBackProxy<BaseAPI<AppAdvertBean>, AppAdvertBean>(new SimpleCallBack<AppAdvertBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_AppAdvert_AppGetListCommunity,e.getCode(),e.getMessage());
                        iv_guanggao.setVisibility(View.GONE);
                    }
                    @Override
                    public void onSuccess(AppAdvertBean mBean) {
                        // The response can arrive after the host activity is gone. Returning here
                        // skips the view updates and the Glide load, which Glide rejects for a
                        // destroyed activity.
                        if (mActivity == null || mActivity.isDestroyed()) {
                            return;
                        }
                        iv_guanggao.setVisibility(View.VISIBLE);
                        // thumbnail(0.5f) displays a half-size version first while the full image
                        // loads; AUTOMATIC lets Glide decide what to keep in its disk cache.
                        Glide.with(mContext)
                                .load(StringUtils.getImgUrl(mBean.getADVERT_IMG_URL()))
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //设置缓存
                                .into(iv_guanggao);
                        // The click listener is attached only after a successful response, so
                        // until then a click on the image does nothing.
                        iv_guanggao.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url",mBean.getADVERT_WEB_URL());
                                ActivityUtil.startActivity(mActivity,WebActivity.class,bundle,false);
                            }
                        });

                    }
                }) {});
    }

    /**
     * 可见性变化时转发到 onResume / onPause
     **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible calls onResume only if the fragment is already resumed; becoming hidden
        // always calls onPause.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean userTips = getUserVisibleHint();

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
        // Keeps the status bar colour unchanged and requests dark status-bar text. The 0.2 alpha
        // darkens the bar on devices that cannot show dark text, and keyboard handling stays off.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }
}
