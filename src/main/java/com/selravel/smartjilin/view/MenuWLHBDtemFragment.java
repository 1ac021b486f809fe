/*
 * Builds a page with a banner carousel, a top-three popularity ranking and a paged hot list that
 * supports pull-to-refresh and load-more. The class extends FragmentLazyLoad, but its lazyLoad
 * hook is empty, so all loading starts in onViewCreated. That method wires the refresh listeners,
 * builds the list adapter and fires three independent EasyHttp GET requests, and each callback
 * updates only its own section. The list requests share the PAGE and STATE fields: a listener sets
 * STATE before calling httpList, and bindList reads STATE to decide whether to replace rows or
 * append them, rolling PAGE back when a later page comes back empty. Visibility hints and
 * lifecycle callbacks pause, resume and release GSYVideoManager playback.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.banner.BannerDataBean;
import com.example.moduletools.banner.adapter.ImageAdapter;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeWLHBDReWenAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.model.BannerBean;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.WLHBDReWenBean;
import com.selravel.smartjilin.model.WLHBDRenQiBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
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

public class MenuWLHBDtemFragment extends FragmentLazyLoad {
    /**
     * Log tag passed to every MyLog call in this class.
     */
    private String TAG = "MenuWLHBDtemFragment";
    private Activity mActivity;
    private Context mContext;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新和加载
    @BindView(R.id.banner)
    Banner banner;//轮播图
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;//轮播图布局

    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    //人气榜
    @BindView(R.id.ll_rqb)
    LinearLayout ll_rqb;//人气榜布局
    @BindView(R.id.iv_tx_jinpai)
    ImageView iv_tx_jinpai;//金牌
    @BindView(R.id.tv_title_jinpai)
    TextView tv_title_jinpai;//金牌标题
    @BindView(R.id.tv_renqi_jinpai)
    TextView tv_renqi_jinpai;//金牌支持数
    @BindView(R.id.iv_tx_yinpai)
    ImageView iv_tx_yinpai;//银牌
    @BindView(R.id.tv_title_yinpai)
    TextView tv_title_yinpai;//银牌标题
    @BindView(R.id.tv_renqi_yinpai)
    TextView tv_renqi_yinpai;//银牌支持数
    @BindView(R.id.iv_tx_tongpai)
    ImageView iv_tx_tongpai;//头像
    @BindView(R.id.tv_title_tongpai)
    TextView tv_title_tongpai;//标题
    @BindView(R.id.tv_renqi_tongpai)
    TextView tv_renqi_tongpai;//支持数
    @BindView(R.id.tv_qi)
    TextView tv_qi;//期数
    @BindView(R.id.tv_all)
    TextView tv_all;//排行榜完整榜单
    @BindView(R.id.rel_jinpai)
    RelativeLayout rel_jinpai;
    @BindView(R.id.rel_yinpai)
    RelativeLayout rel_yinpai;
    @BindView(R.id.rel_tongpai)
    RelativeLayout rel_tongpai;
    /**
     * The adapter and layout manager are created once in bindListLoad and reused across refreshes
     * and load-more, so later pages go into the same adapter.
     */
    private HomeWLHBDReWenAdapter mHomeWLHBDReWenAdapter;
    private FullyLinearLayoutManager mFullyLinearLayoutManager;

    private String mPickId;
    private String mTitle;

    /**
     * Creates the fragment and writes pickId and title straight into its fields, without using an
     * arguments Bundle.
     */
    public static MenuWLHBDtemFragment getInstance(String pickId, String title) {
        MenuWLHBDtemFragment mMenuWLHBDtemFragment = new MenuWLHBDtemFragment();
        mMenuWLHBDtemFragment.mTitle = title;
        mMenuWLHBDtemFragment.mPickId = pickId;
        return mMenuWLHBDtemFragment;
    }

    /**
     * Left empty; the requests start from onViewCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public int setContentView() {
        // Layout that supplies every view bound by the @BindView fields above.
        return R.layout.fragment_menu_wlh_item_bd;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity and context are cached here because the Glide, adapter, UrlRouter and
        // ActivityUtil calls in later callbacks all use them.
        mActivity = getActivity();
        mContext = getContext();
        // Starting in the initial-load state makes the first list response replace the adapter's
        // data instead of being appended.
        STATE = WHAT_DID_LOAD_DATA;
        //刷新和加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
                httpRQList();//人气榜
            }
        });
        // Load-more raises PAGE before sending the request; if that page comes back empty,
        // bindList lowers it again. Example: PAGE is 3, page 4 is empty, so PAGE returns to 3 and
        // the next load-more asks for page 4 again. The ranking is also fetched again on every
        // load-more.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
                httpRQList();//人气榜
            }
        });
        // Must run before httpList, because bindList passes the list response to the adapter that
        // this call creates.
        bindListLoad();
        httpSlide();//轮播图
        httpRQList();//人气榜
        // The literal 1 matches PAGE's starting value. STATE is 0 here, so the response goes to
        // setData.
        httpList(ROWS, 1);//列表
    }

    /**
     * Fetches the first page of the ranking and fills the gold, silver and bronze slots from rows
     * 0, 1 and 2. The section is hidden on a request error, when fewer than three rows arrive, or
     * when any step of the binding throws.
     */
    private void httpRQList() {
        MyLog.i(TAG, "最新人气榜:" + URL.Api_InfoNewsWl_GeRankList);
        // The page is always sent as 1, and the size is the shared ROWS value, so the ranking
        // request does not follow list paging.
        EasyHttp.get(URL.Api_InfoNewsWl_GeRankList)
                .params("rows", String.valueOf(ROWS))
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<WLHBDRenQiBean>, WLHBDRenQiBean>(new SimpleCallBack<WLHBDRenQiBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoNewsWl_GeRankList, e.getCode(), e.getMessage());
                        ll_rqb.setVisibility(View.GONE);//人气榜布局
                    }

                    @Override
                    public void onSuccess(WLHBDRenQiBean mBean) {
                        // Example: 2 rows hides the section; 3 or more rows fill the three slots
                        // from the first three entries, and any further rows are not shown.
                        if (mBean.getRows().size() < 3) {//人气榜数据小于3条，不显示榜单
                            ll_rqb.setVisibility(View.GONE);//人气榜布局
                        } else {
                            try {
                                // The period label is YEAR_KEY followed by 期.
                                tv_qi.setText(mBean.YEAR_KEY + "期");
                                // Each avatar URL goes through StringUtils.getImgUrl and is drawn
                                // with a circular transform, with a half-size thumbnail shown
                                // first.
                                Glide.with(mContext)
                                        .load(StringUtils.getImgUrl(mBean.getRows().get(0).getMEMBER_TX()))
                                        .apply(ImgUtils.newCircular())
                                        .thumbnail(0.5f)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .into(iv_tx_jinpai);//金牌
                                Glide.with(mContext)
                                        .load(StringUtils.getImgUrl(mBean.getRows().get(1).getMEMBER_TX()))
                                        .apply(ImgUtils.newCircular())
                                        .thumbnail(0.5f)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .into(iv_tx_yinpai);//银
                                Glide.with(mContext)
                                        .load(StringUtils.getImgUrl(mBean.getRows().get(2).getMEMBER_TX()))
                                        .apply(ImgUtils.newCircular())
                                        .thumbnail(0.5f)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .into(iv_tx_tongpai);//铜
                                // The titles come from MEMBER_WL_CODE, and each support count is
                                // turned into a string and then passed through
                                // StringUtils.formatNum.
                                tv_title_jinpai.setText(mBean.getRows().get(0).getMEMBER_WL_CODE());
                                tv_title_yinpai.setText(mBean.getRows().get(1).getMEMBER_WL_CODE());
                                tv_title_tongpai.setText(mBean.getRows().get(2).getMEMBER_WL_CODE());
                                tv_renqi_jinpai.setText(StringUtils.formatNum(String.valueOf(mBean.getRows().get(0).getTOTAL_SUPPORT_COUNT()), false));
                                tv_renqi_yinpai.setText(StringUtils.formatNum(String.valueOf(mBean.getRows().get(1).getTOTAL_SUPPORT_COUNT()), false));
                                tv_renqi_tongpai.setText(StringUtils.formatNum(String.valueOf(mBean.getRows().get(2).getTOTAL_SUPPORT_COUNT()), false));
                                // The click listeners are set again on every successful response,
                                // so they capture the latest mBean; this one opens the full
                                // ranking, passing the year key and its display value.
                                tv_all.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MyLog.i(TAG, "点击查看完整榜单");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("YearMonth_Key", mBean.getYEAR_KEY());
                                        bundle.putString("YearMonth", mBean.getYEAR_VALUE());
                                        ActivityUtil.startActivity(mActivity, WLHBDAllActivity.class, bundle, false);
                                    }
                                });
                                // Each medal area opens the member's page, passing the
                                // MEMBER_ID_WL of the row at the same index as its slot.
                                rel_jinpai.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("MEMBER_ID_WL", mBean.getRows().get(0).getMEMBER_ID_WL());
                                        ActivityUtil.startActivity(mActivity, WLHPersonActivity.class, bundle, false);//主页
                                    }
                                });
                                rel_yinpai.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("MEMBER_ID_WL", mBean.getRows().get(1).getMEMBER_ID_WL());
                                        ActivityUtil.startActivity(mActivity, WLHPersonActivity.class, bundle, false);//主页
                                    }
                                });
                                rel_tongpai.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("MEMBER_ID_WL", mBean.getRows().get(2).getMEMBER_ID_WL());
                                        ActivityUtil.startActivity(mActivity, WLHPersonActivity.class, bundle, false);//主页
                                    }
                                });
                                // The section is made visible only after all three slots and their
                                // listeners are set without an exception.
                                ll_rqb.setVisibility(View.VISIBLE);//人气榜布局
                            } catch (Exception e) {
                                ll_rqb.setVisibility(View.GONE);//人气榜布局
                                MyLog.e(TAG, "人气排行榜异常");
                                e.printStackTrace();
                            }
                        }
                    }
                }) {
                });
    }


    /**
     * 列表
     */
    private void bindListLoad() {
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);
        // The adapter starts with an empty bean. Rows arrive later through setData and UpdateData.
        mHomeWLHBDReWenAdapter = new HomeWLHBDReWenAdapter(new WLHBDReWenBean(), mContext, 1);
        rv_list.setAdapter(mHomeWLHBDReWenAdapter);
        // Draws a 2-pixel divider in the line_c colour between items.
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(mContext, R.color.line_c)));
        rv_list.setNestedScrollingEnabled(false);//解决滑动嵌套
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        // Every click builds a bundle with NewsID and NewsSummary. A click on the content or the
        // cover either routes an advert link or opens the article's web page. A click on the
        // avatar or the source name opens the member's page. Clicks on any other view id do
        // nothing.
        mHomeWLHBDReWenAdapter.setOnClickListener(new HomeWLHBDReWenAdapter.OnClickListener() {
            @Override
            public void onClick(View view, WLHBDReWenBean.RowsBean bean, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("NewsID", bean.getNews_id());
                bundle.putString("NewsSummary", bean.getNews_summary());
                switch (view.getId()) {
                    case R.id.item_click://点击内容
                    case R.id.iv_img_video://点击封面
                        // Rows with news_from 7 send advert_news_url to UrlRouter, and the bundle
                        // built above is not used. Other rows add news_address_s under "url" and
                        // open WebWLHActivity.
                        if (bean.getNews_from() == 7) {//广告
                            MyLog.i(TAG, "点击广告");
                            UrlRouter.handle(mContext, bean.getAdvert_news_url(), 1);//广告点击链接
                        } else {
                            bundle.putString("url", bean.getNews_address_s());
                            ActivityUtil.startActivity(mActivity, WebWLHActivity.class, bundle, false);
                        }
                        break;
                    case R.id.iv_tx:
                    case R.id.tv_from:
                        MyLog.i(TAG, "进入雾凇号主页");
                        bundle.putInt("MEMBER_ID_WL", bean.getMember_id_wl());
                        ActivityUtil.startActivity(mActivity, WLHPersonActivity.class, bundle, false);//主页
                        break;
                }
            }
        });
    }

    /**
     * The ROWS and PAGE parameters shadow the fields of the same name. On error an empty bean is
     * bound, so the STATE branch in bindList still ends the refresh or load-more indicator; on a
     * load-more error this also rolls PAGE back.
     */
    private void httpList(int ROWS, int PAGE) {
        EasyHttp.get(URL.Api_InfoNewsWl_GeHotList)
                .params("rows", String.valueOf(ROWS))
                .params("page", String.valueOf(PAGE))
                .execute(new CallBackProxy<BaseAPI<WLHBDReWenBean>, WLHBDReWenBean>(new SimpleCallBack<WLHBDReWenBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoNewsWl_GeHotList, e.getCode(), e.getMessage());
                        bindList(new WLHBDReWenBean());
                    }

                    @Override
                    public void onSuccess(WLHBDReWenBean bean) {
                        bindList(bean);
                    }
                }) {
                });
    }

    /**
     * Page size shared by the list and ranking requests.
     */
    private int ROWS = 10;//默认展示10条
    /**
     * One-based number of the last list page requested.
     */
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * STATE holds one of the WHAT_DID_ constants above, which bindList compares against.
     */
    public int STATE = WHAT_DID_LOAD_DATA;//0 加载 1刷新 2加载更多

    /**
     * 绑定数据列表
     */
    private void bindList(WLHBDReWenBean data) {
        // Exceptions thrown while binding are logged and not rethrown, so a failed bind leaves the
        // list and the indicators as they were.
        try {
            // Initial load and refresh both go through setData. resetNoMoreData lets load-more
            // work again after an earlier page had no data.
            if (STATE == WHAT_DID_LOAD_DATA || STATE == WHAT_DID_REFRESH) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                }
                mHomeWLHBDReWenAdapter.setData(data);//添加最新数据
            } else if (STATE == WHAT_DID_MORE) {
                // A page with rows is appended and the load-more indicator finishes. Null or empty
                // rows set STATE back to initial load, undo the PAGE increment and show the
                // no-more-data footer, which the next refresh clears with resetNoMoreData.
                if (data.getRows() != null && data.getRows().size() > 0) {
                    refreshLayout.finishLoadMore();
                    mHomeWLHBDReWenAdapter.UpdateData(data);//加载更多
                } else {
                    // Every listener sets STATE again before it sends a request, so this reset
                    // only affects responses that arrive before the next listener call.
                    STATE = WHAT_DID_LOAD_DATA;
                    PAGE -= 1;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }
    }

    /**
     * 轮播图
     */
    private void httpSlide() {
        // The banner request sends no parameters. An error hides the banner container; a success
        // binds the rows and then shows it.
        EasyHttp.get(URL.Api_InfoLb_AppGetListWlBd)
                .execute(new CallBackProxy<BaseAPI<BannerBean>, BannerBean>(new SimpleCallBack<BannerBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoLb_AppGetListWlBd, e.getCode(), e.getMessage());
                        ll_banner.setVisibility(View.GONE);//轮播图布局
                    }

                    @Override
                    public void onSuccess(BannerBean bean) {
                        bindBanner(bean);
                        ll_banner.setVisibility(View.VISIBLE);//轮播图布局
                    }
                }) {
                });
    }

    //轮播图--------------------------------------------------------------------------------------
    private void bindBanner(BannerBean data) {
        // A null bean binds nothing, but httpSlide still makes the container visible afterwards.
        if (data != null) {
            List<BannerDataBean> listImg = new ArrayList<>();
            for (BannerBean.RowsBean item : data.getRows()) {
                // Each row becomes one carousel item built from its resolved image URL, its title,
                // the constant 1 and its show-title flag.
                listImg.add(new BannerDataBean(StringUtils.getImgUrl(item.getLB_IMG()), item.getLB_TITLE(), 1, item.getLB_SHOW_TITLE_IS()));
            }
            //加载图片
            banner.setAdapter(new ImageAdapter(listImg)).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object obj, int position) {
                    try {
                        // Only rows whose LB_OUT_IS equals 1 route LB_OUT_URL through UrlRouter;
                        // clicks on other rows do nothing. An exception here hides the banner view
                        // itself, not ll_banner.
                        if (data.getRows().get(position).getLB_OUT_IS() == 1) {
                            UrlRouter.handle(mContext, data.getRows().get(position).getLB_OUT_URL(), 0);
                        }
                    } catch (Exception e) {
                        banner.setVisibility(View.GONE);//轮播图布局
                        e.printStackTrace();
                    }
                }
            })
                    .setIndicator(new CircleIndicator(mContext))
                    .start();
        }
    }

    /**
     * Ties video playback to tab visibility. Becoming visible resumes playback only if the
     * fragment is already resumed, and becoming hidden always pauses it.
     */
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
        // Resumes GSYVideoManager playback each time the fragment resumes, including the resume
        // that setUserVisibleHint triggers.
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses GSYVideoManager playback when the fragment pauses or its tab becomes hidden.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by GSYVideoManager when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }


}
