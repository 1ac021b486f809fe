/*
 * Builds a service home screen from several independent asynchronous GET requests: a slide banner,
 * a four-column grid for the ZW group, a horizontal list for the YL group, a two-column grid for
 * the SH group, and up to two promotional images. init sets up pull-to-refresh and creates the YL
 * and SH adapters, which later callbacks fill, then sends every request. Tapping any service item
 * goes through onServerItemClick, which logs use for logged-in members and opens a web page, an
 * in-app route or a mini program. View fields become null on unbind, so callbacks check them
 * before use.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.adapter.ImageTitleAdapter;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeServerAdapterSH;
import com.selravel.smartjilin.adapter.HomeServerAdapterYL;
import com.selravel.smartjilin.adapter.HomeServerAdapterZW;
import com.selravel.smartjilin.base.BaseFragment;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.DifferentListBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.ServerBeanV1;
import com.selravel.smartjilin.model.ServerSlideBean;
import com.selravel.smartjilin.model.ShopImgBean;
import com.selravel.smartjilin.widget.HomeYLItemDecoration;
import com.selravel.smartjilin.widget.IntegralUtil;
import com.selravel.smartjilin.widget.UrlRouter;
import com.selravel.smartjilin.wxapi.WXLaunchMiniUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class MenuServerFragmentV1 extends BaseFragment {
  private String TAG = "MenuServerFragment";

  private Context mContext;
  private Activity mActivity;
  private String mTitle;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.recycler_zw)
  MaxRecyclerView recycler_zw;
  @BindView(R.id.recycler_yl)
  MaxRecyclerView recycler_yl;
  @BindView(R.id.recycler_sh)
  MaxRecyclerView recycler_sh;
  @BindView(R.id.tv_all)
  TextView tv_all;
  @BindView(R.id.iv_img)
  ImageView iv_img;
  @BindView(R.id.iv_img_cx)
  ImageView iv_img_cx;

  /**
   * Created once in initYLRecycler and initSHRecycler and afterwards only fed data, so they must
   * exist before the getYiLiao and getShengHuo responses arrive.
   */
  private HomeServerAdapterSH shAdapter;
  private HomeServerAdapterYL ylAdapter;
  /**
   * Unlike the other two adapters, this one is replaced by a fresh instance on every successful ZW
   * response in bindZW.
   */
  HomeServerAdapterZW homeServerAdapterZW;

  /**
   * The title is stored directly in the field, not in a fragment arguments Bundle.
   */
  public static MenuServerFragmentV1 getInstance(String title) {
    MenuServerFragmentV1 sf = new MenuServerFragmentV1();
    sf.mTitle = title;
    return sf;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_menu_server_v1;
  }

  @Override
  public void init() {
    // Cached for use by click handlers, Glide and activity starts inside later callbacks.
    mContext = getContext();
    mActivity = getActivity();

    // A pull reloads the banner and the three service groups but not the promotional images. Only
    // the three service callbacks end the spinner.
    refreshLayout.setOnRefreshListener(refreshLayout ->
    {
      getSlide();//刷轮播
      getZhengWu();//刷政务
      getYiLiao();//刷医疗
      getShengHuo();//刷生活

    });
    refreshLayout.setEnableLoadMore(false);

    // Both adapters must be built before their requests go out, because the success callbacks call
    // updateData on them.
    initYLRecycler();
    initSHRecycler();
    getSlide();//轮播
    getZhengWu();//政务
    getYiLiao();//医疗
    getShengHuo();//生活

    // The first promotional image is requested only when LocalConfig.versionIs is false; otherwise
    // iv_img keeps the visibility set in the layout.
    if (!LocalConfig.versionIs) {
      httpShopImg();
    }

    getCX();
  }

  private void getSlide() {
    EasyHttp.get(URL.Api_SERVERLB_APPGETLIST)
            .execute(new CallBackProxy<BaseAPI<ServerSlideBean>, ServerSlideBean>(new SimpleCallBack<ServerSlideBean>() {
              @Override
              public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_SERVERLB_APPGETLIST, e.getCode(), e.getMessage());
                // A failure hides the banner. The null check skips a view already cleared by
                // unbind.
                if (banner!=null)
                  banner.setVisibility(View.GONE);
              }

              @Override
              public void onSuccess(final ServerSlideBean bean) {
                // An exception while binding rows is only printed, and the banner keeps its
                // previous visibility.
                try {
                  if (banner!=null){
                    bindBanner(bean);
                    banner.setVisibility(View.VISIBLE);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }) {
            });
  }

  /**
   * Maps each slide row to a BannerDataBean holding its resolved image URL, title and show-title
   * flag, then installs a new adapter and click listener. A null bean leaves the banner untouched.
   * The click handler indexes getRows by position, so row order must match the adapter's order.
   */
  private void bindBanner(final ServerSlideBean mBannerData) {
    if (mBannerData!=null) {
      List<BannerDataBean> bannerTempList = new ArrayList<>();
      for (ServerSlideBean.Rows v : mBannerData.getRows()) {
        bannerTempList.add(new BannerDataBean(StringUtils.getImgUrl(v.getLbImg()), v.getLbTitle(), 1, v.getLbShowTitleIs()));
      }
      banner.setAdapter(new ImageTitleAdapter(bannerTempList))
              .setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, final int position) {
                  try {
                    banner.setVisibility(View.VISIBLE);
                    // Only rows whose out flag is 1 are routed through UrlRouter, with share flag
                    // 0; taps on other rows do nothing. If the lookup throws, the banner is
                    // hidden.
                    if (mBannerData.getRows().get(position).getLbOutIs() == 1) {
                      UrlRouter.handle(mContext, mBannerData.getRows().get(position).getLbOutUrl(), 0);
                    }
                  } catch (Exception ex) {
                    banner.setVisibility(View.GONE);
                    ex.printStackTrace();
                  }
                }
              })
              .start();
      banner.setBannerGalleryEffect(5, 5, 5, 1f);
    }
  }

  //政务窗口
  private void bindZW(ServerBeanV1 bean) {
    // Every successful response sets a new layout manager and adapter, so each refresh rebuilds
    // the ZW grid from scratch.
    GridLayoutManager manager = new GridLayoutManager(mContext, 4);
    recycler_zw.setLayoutManager(manager);
    homeServerAdapterZW = new HomeServerAdapterZW(mContext, bean, new HomeServerAdapterZW.OnItemClickListener() {
      @Override
      public void onItemClick(ServerBeanV1.Rows rows) {
        onServerItemClick(rows);
      }

      // The adapter's more entry opens the same ServerALLActivity as tv_all does.
      @Override
      public void onMoreClick() {
        ActivityUtil.startActivity(mActivity, ServerALLActivity.class, null, false);
      }
    });
    recycler_zw.setAdapter(homeServerAdapterZW);
  }

  private void getZhengWu() {
    // Anonymous users send member_id "0". Logged-in users send their MEMBER_ID as a string, for
    // example 1024 becomes "1024".
    String memberId = LocalConfig.isLogin() ? String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()) : "0";

    GetRequest request = EasyHttp.get(URL.Api_SERVER_HOME_ZW)
            .params("member_id", memberId);
    request.execute(new CallBackProxy<BaseAPI<ServerBeanV1>, ServerBeanV1>(new SimpleCallBack<ServerBeanV1>() {
      @Override
      public void onError(ApiException e) {
        // The spinner is ended on failure as well, so a failed request does not leave the refresh
        // running.
        finishRefresh();
        LocalConfig.HttpLogErr(URL.Api_SERVER_HOME_ZW, e.getCode(), e.getMessage());
      }

      @Override
      public void onSuccess(ServerBeanV1 bean) {
        finishRefresh();
        if (recycler_zw != null) {
          bindZW(bean);
        }
      }
    }) {
    });
  }

  //医疗预约 横向 recyclerview
  private void initYLRecycler() {

    // A horizontal list with HomeYLItemDecoration(10) between items. Taps are forwarded to
    // onServerItemClick.
    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
    recycler_yl.setLayoutManager(manager);
    recycler_yl.addItemDecoration(new HomeYLItemDecoration(10));
    ylAdapter = new HomeServerAdapterYL(mContext, rows -> {
      onServerItemClick(rows);
    });
    recycler_yl.setAdapter(ylAdapter);
  }

  private void getYiLiao() {
    String memberId = LocalConfig.isLogin() ? String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()) : "0";

    GetRequest request = EasyHttp.get(URL.Api_SERVER_HOME_YL)
            .params("member_id", memberId);
    request.execute(new CallBackProxy<BaseAPI<ServerBeanV1>, ServerBeanV1>(new SimpleCallBack<ServerBeanV1>() {
      @Override
      public void onError(ApiException e) {
        finishRefresh();
        LocalConfig.HttpLogErr(URL.Api_SERVER_HOME_YL, e.getCode(), e.getMessage());
      }

      @Override
      public void onSuccess(ServerBeanV1 bean) {
        finishRefresh();
        // A null response is replaced by an empty ServerBeanV1, so the adapter always receives an
        // object.
        ylAdapter.updateData(bean == null ? new ServerBeanV1() : bean);
      }
    }) {
    });
  }

  //生活公共服务 纵向 recyclerview
  private void initSHRecycler() {
    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
    recycler_sh.setLayoutManager(manager);
    // Two columns with 10 px spacing that includes the outer edges; GridSpacingDecoration computes
    // the offsets.
    recycler_sh.addItemDecoration(new GridSpacingDecoration(2, 10, true));
    shAdapter = new HomeServerAdapterSH(getContext(), new HomeServerAdapterSH.OnItemClickListener() {
      @Override
      public void onItemClick(ServerBeanV1.Rows rows) {
        onServerItemClick(rows);
      }
    });
    recycler_sh.setAdapter(shAdapter);
    // tv_all opens the same ServerALLActivity as the more entry in the ZW grid.
    tv_all.setOnClickListener(v -> {
      ActivityUtil.startActivity(mActivity, ServerALLActivity.class, null, false);
    });
  }


  private void getShengHuo() {
    String memberId = LocalConfig.isLogin() ? String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()) : "0";

    GetRequest request = EasyHttp.get(URL.Api_SERVER_HOME_SH)
            .params("member_id", memberId);
    request.execute(new CallBackProxy<BaseAPI<ServerBeanV1>, ServerBeanV1>(new SimpleCallBack<ServerBeanV1>() {
      @Override
      public void onError(ApiException e) {
        finishRefresh();
        LocalConfig.HttpLogErr(URL.Api_SERVER_HOME_SH, e.getCode(), e.getMessage());
      }

      @Override
      public void onSuccess(ServerBeanV1 bean) {
        finishRefresh();
        // The bean is passed on exactly as received, including null.
        shAdapter.updateData(bean);
      }
    }) {
    });
  }

  /**
   * Splits the spacing across the columns of a grid so that every column keeps the same width.
   * With includeEdge, the outer edges get the full spacing and the first row gets a top gap;
   * without it, only inner gaps are added.
   */
  private static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      // The column is derived from the adapter position, which is correct only while every item
      // spans one column.
      int column = position % spanCount;

      if (includeEdge) {
        // Example with spanCount 2 and spacing 10: column 0 gets left 10 and right 5, column 1
        // gets left 5 and right 10. The inner gap is 5 + 5 = 10, the same as each edge.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;

        // Only the first row gets a top gap, while every row gets a bottom gap, so rows are
        // exactly one spacing apart.
        if (position < spanCount) {
          outRect.top = spacing;
        }
        outRect.bottom = spacing;
      } else {
        // Same example without edges: column 0 gets left 0 and right 5, column 1 gets left 5 and
        // right 0. Rows after the first get a top gap.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
          outRect.top = spacing;
        }
      }
    }
  }

  private void httpShopImg() {
    EasyHttp.get(URL.Api_Different_GetList_ShopImg)
            .execute(new CallBackProxy<BaseAPI<ShopImgBean>, ShopImgBean>(new SimpleCallBack<ShopImgBean>() {
              @Override
              public void onError(ApiException e) {
                // Responses can arrive after unbind has set iv_img to null, hence the null checks.
                if (iv_img != null)
                  iv_img.setVisibility(View.GONE);
                LocalConfig.HttpLogErr(URL.Api_Different_GetList_ShopImg, e.getCode(), e.getMessage());
              }

              @Override
              public void onSuccess(final ShopImgBean bean) {
                // At least two rows are required: row 0's different_lbname is the image path and
                // row 1's is the page URL opened on tap. With fewer rows, iv_img keeps its current
                // visibility.
                if (iv_img != null && bean != null && bean.getRows() != null && bean.getRows().size() > 1) {
                  Glide.with(mContext)
                          .load(StringUtils.getImgUrl(bean.getRows().get(0).getDifferent_lbname()))
                          .apply(ImgUtils.newCorners(10, 0, 0))
                          .thumbnail(0.5f)
                          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                          .into(iv_img);
                  iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      Bundle bundle1 = new Bundle();
                      // The page opens with sharing enabled.
                      bundle1.putInt("IsShare", 1);
                      bundle1.putString("url", bean.getRows().get(1).getDifferent_lbname());
                      ActivityUtil.startActivity(mActivity, WebActivity.class, bundle1, false);
                    }
                  });
                  iv_img.setVisibility(View.VISIBLE);
                }
              }
            }) {
            });
  }

  private void finishRefresh() {
    // Each of the three service callbacks calls this. The first one to arrive ends the spinner;
    // later calls do nothing because isRefreshing is then false, as are calls during the initial
    // load.
    if (refreshLayout != null && refreshLayout.isRefreshing()) {
      refreshLayout.finishRefresh();
    }
  }


  /*
  服务类型（1.网页 2.APP内 3.小程序）
服务地址web访问地址
服务地址app访问地址
服务地址小程序访问地址
服务分享//0 不分享 1分享
服务小程引导名称
服务小程引导地址
 */
  private void onServerItemClick(ServerBeanV1.Rows rows) {
    // Usage logging and integral credit happen only for logged-in users, and they are sent before
    // the item opens.
    if (LocalConfig.isLogin()) {
      //记录服务使用
      postLog(String.valueOf(rows.getServiceId()));
      //积分加总
      IntegralUtil.addServiceUsageIntegral(rows.getServiceId());
    }

    // Out type 1 opens a web page, 2 an in-app route through UrlRouter, and 3 WXLaunchMiniUtil
    // with the mini-program name and path. Any other value does nothing.
    switch (rows.getServiceOutType()) {
      case 1://网页
        handleWebUrl(rows.getServiceUrl(), rows.getServiceShare());
        break;
      case 2://app
        UrlRouter.handle(mContext, rows.getServiceUrlApp(), rows.getServiceShare());
        break;
      case 3://小程序
        // mContext is cast to Activity, so the fragment must be attached to an Activity.
        new WXLaunchMiniUtil((Activity) mContext, rows.getServiceSamllName(), rows.getServiceUrlSmall()).sendReq();
        break;
    }
  }

  private void handleWebUrl(String url, int isShare) {
    // When special URL handling is enabled and the URL matches, the URL goes to an external
    // ACTION_VIEW handler. Otherwise it opens in WebActivity with the url and share flag.
    if (LocalConfig.ENABLE_SPECIAL_URL_HANDLING && LocalConfig.isSpecialUrl(url)) {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
      mContext.startActivity(browserIntent);
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("url", url);
      bundle.putInt("IsShare", isShare);
      ActivityUtil.startActivity((Activity) mContext, WebActivity.class, bundle, false);
    }
  }

  //促销
  private void getCX() {
    // Row 0's DifferentLbname is the image, and row 1's, when present and non-empty, is the link
    // routed on tap. If row 0 is empty the view is hidden, but the listener is still set from row
    // 1.
    EasyHttp.get(URL.Api_SERVER_SHOP_IMG)
            .execute(new CallBackProxy<BaseAPI<DifferentListBean>, DifferentListBean>(new SimpleCallBack<DifferentListBean>() {
              @Override
              public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_SERVER_SHOP_IMG, e.getCode(), e.getMessage());
                // Responses can arrive after unbind has set iv_img_cx to null, hence the null checks.
                if (iv_img_cx == null) return;
                iv_img_cx.setVisibility(View.GONE);
                // Clears the listener from an earlier successful load, so a failed reload drops
                // the old link.
                iv_img_cx.setOnClickListener(null);
              }

              @Override
              public void onSuccess(final DifferentListBean bean) {
                if (iv_img_cx == null) return;
                if (bean != null && bean.getRows() != null && !bean.getRows().isEmpty()) {
                  List<DifferentListBean.Rows> rows = bean.getRows();
                  if (!TextUtils.isEmpty(rows.get(0).getDifferentLbname())) {
                    iv_img_cx.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(StringUtils.getImgUrl(rows.get(0).getDifferentLbname()))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(iv_img_cx);
                  } else {
                    iv_img_cx.setVisibility(View.GONE);
                  }

                  // Passing null removes any earlier listener when there is no usable second row.
                  iv_img_cx.setOnClickListener(rows.size() > 1 && !TextUtils.isEmpty(rows.get(1).getDifferentLbname()) ? v -> UrlRouter.handle(mContext, rows.get(1).getDifferentLbname(), 0) : null);
                } else {
                  iv_img_cx.setVisibility(View.GONE);
                }
              }
            }) {
            });
  }

  //记录服务使用
  private void postLog(String sId) {

    // MEMBER_ID is read without a login check; onServerItemClick calls this only when the user is
    // logged in.
    PostRequest request = EasyHttp.post(URL.Api_SERVER_HOME_LOG)
            .params("SERVICE_ID", sId)
            .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));

    request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
      @Override
      public void onError(ApiException e) {
        LocalConfig.HttpLogErr(URL.Api_SERVER_HOME_LOG, e.getCode(), e.getMessage());
      }

      // The response body is not used.
      @Override
      public void onSuccess(final MessageBean bean) {
      }
    }) {
    });
  }


  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Visibility hints are forwarded to the lifecycle methods: becoming visible while resumed runs
    // onResume again, and becoming hidden runs onPause.
    if (isVisibleToUser && isResumed())//fragment可见
    {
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
    // The status bar uses dark icons with color transform disabled, and keyboard handling is
    // turned off.
    ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(false)
            .init();
  }

}
