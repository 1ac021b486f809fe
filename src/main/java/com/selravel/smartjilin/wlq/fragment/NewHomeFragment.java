/*
 * Builds a news home screen from one inflated layout. It starts several independent HTTP GET
 * requests for banner, notice, ad banner, pinned news, 24-hour news, multi-image ads, paged news
 * and AR data, and each callback binds its result into a banner, marquee, image row or one of
 * three news lists. PAGE and STATE coordinate the paged list: pull-to-refresh resets PAGE to 1 and
 * replaces the list, while push-to-load-more increments PAGE and appends. bindList and
 * stopNewsLoading read STATE when a response arrives, and they undo the increment when a load-more
 * brings nothing back. Every item click writes the static SQDConstant.Share* fields or passes a
 * URL, then starts a web view activity. Scrolling hides or shows the host NewsMainActivity's
 * title, so the fragment must be hosted by that activity.
 */
package com.selravel.smartjilin.wlq.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.DistrictActivity;
import com.selravel.smartjilin.NewsMainActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.wlq.activity.WLQPicWebViewActivity;
import com.selravel.smartjilin.wlq.adapter.NewHomeNewsAdapter;
import com.selravel.smartjilin.wlq.adapter.NewHomeServiceAdapter;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.ADBean;
import com.selravel.smartjilin.wlq.model.ARBean;
import com.selravel.smartjilin.wlq.model.HomePageBean;
import com.selravel.smartjilin.wlq.model.NewsBean;
import com.selravel.smartjilin.wlq.model.NoticeBean;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.example.moduletools.widget.MarqueeTextView;
import com.selravel.smartjilin.wlq.util.SuperSwipeRefreshLayout;
import com.selravel.smartjilin.wlq.widget.GlideImageLoader;
import com.example.moduletools.widget.MaxRecyclerView;
import com.squareup.okhttp.Response;
import com.selravel.smartjilin.wlq.widget.Banner;
import com.selravel.smartjilin.wlq.widget.Transformer;
import com.selravel.smartjilin.wlq.widget.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all views, adapters and paging state as fields; they are assigned in intiview and the
 * header/footer factories, and the network callbacks read them later.
 */
public class NewHomeFragment extends Fragment{
    private Context mContext;
    /**
     * Log tag for every MyLog call in this class except the scroll logging, which uses its own
     * tag.
     */
    private String TAG = "NewHomeFragment";
    private View view;
    private Activity mActivity;
    /**
     * One-based page index sent as pageindex. It starts at 1, refresh sets it back to 1, and
     * load-more raises it before requesting; bindList and stopNewsLoading lower it again when that
     * page yields nothing. Example: at 3 a load-more asks for page 4, and if the request fails it
     * drops back to 3 so the next push asks for 4 again.
     */
    public int PAGE=1;

    /**
     * Host activity, cast in intiview and again in setUserVisibleHint; used only to hide and show
     * its title.
     */
    NewsMainActivity newsMainActivity;

    private SQDApplication app;


    private NestedScrollView nestedScrollView;


    /*轮播*/
    private Banner banner;

    /*焦点头条*/
    private RelativeLayout listview_homepage_layout_notice_RelativeLayout;
    /**
     * Marquee that shows the title of the first notice returned by the notice request.
     */
    private MarqueeTextView listview_homepage_layout_notice_TextView;
    /*轮播广告*/
    private Banner banner_ad;

    /*服务菜单*/
    private MaxRecyclerView recycler_view_service;
    /**
     * Created only when RLocalData.sColumnBean is non-null; otherwise this adapter and
     * recycler_view_service stay null.
     */
    private NewHomeServiceAdapter mNewHomeServiceAdapter;


    /*1张图片广告*/
    private LinearLayout ll_tjad1_img;
    /**
     * bindADS shows one of the four image-row groups according to how many ads arrive (1 to 4) and
     * hides the other three.
     */
    private ImageView iv_tjad1_img1;

    /*2张图片广告*/
    private LinearLayout ll_tjad2_img;
    private ImageView iv_tjad2_img1;
    private ImageView iv_tjad2_img2;

    /*3张图片广告*/
    private LinearLayout ll_tjad3_img;
    private ImageView iv_tjad3_img1;
    private ImageView iv_tjad3_img2;
    private ImageView iv_tjad3_img3;

    /*4张图片广告*/
    private LinearLayout ll_tjad4_img;
    private ImageView iv_tjad4_img1;
    private ImageView iv_tjad4_img2;
    private ImageView iv_tjad4_img3;
    private ImageView iv_tjad4_img4;


    /*置顶新闻*/
    private MaxRecyclerView recycler_view_hot;
    /**
     * Each adapter is built around an empty bean, and data arrives later through setData or
     * UpdateData.
     */
    private NewsBean mNewsBeanHot=new NewsBean();

    /*24小时新闻*/
    private MaxRecyclerView recycler_view_24new;
    /**
     * Bean for the 24-hour list; replaced through the adapter's setData when data arrives.
     */
    private NewsBean mNewsBean24Hours=new NewsBean();

    /*新闻列表*/
    private MaxRecyclerView recycler_view;
    /**
     * Bean for the paged list; the first page and refreshes replace it via setData, later pages
     * are appended via UpdateData.
     */
    private NewsBean mNewsBean=new NewsBean();



    /***********************刷新控件***************************/
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Header and footer widgets are assigned by createHeaderView and createFooterView, so they are
     * null until intiview calls those; the refresh listeners, bindList and stopNewsLoading all
     * rely on that having happened.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Values for STATE; bindList and stopNewsLoading switch on them to choose replace versus
     * append and which spinner to stop.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Last paging action. It is read when a news response arrives, not when the request was sent,
     * so it reflects whatever the user did most recently at that moment.
     */
    public int STATE = 0;

    /*okhttp请求*/
    private OkHttpHelper httpHelper = OkHttpHelper.getInstance();

    /**************************新闻组列表**********************************/
    private NewHomeNewsAdapter mNewHomeNewsAdapter;
    private NewHomeNewsAdapter mNewHomeNewsAdapterHot;
    private NewHomeNewsAdapter mNewHomeNewsAdapter24Hours;


    /**
     * Latest AR response. httpARData replaces it on every non-null reply, and Task_AR reads and
     * updates its rows in the background.
     */
    private ARBean mARBean=new ARBean();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Captures the activity and context before intiview runs, because intiview casts the activity
     * and builds adapters and resources from the context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root parameters are not resolved against
        // the container. The view is kept in a field because intiview looks every child up through
        // it.
        view = inflater.inflate(R.layout.wlq_new_home_fragment, null);
        mActivity = getActivity();
        mContext = getContext();
        // intiview also fires every initial request, so each new view creation triggers a full
        // reload.
        intiview();
        return view;
    }



    /**
     * Steps run in a fixed order: find views, build the refresh header and footer, create
     * adapters, and only then start requests, because the callbacks write into those views and
     * adapters.
     */
    private void intiview() {

        // Throws ClassCastException if the host is any other activity; every title show/hide call
        // depends on this cast.
        newsMainActivity= (NewsMainActivity) mActivity;

        nestedScrollView= (NestedScrollView) view.findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A positive delta means the content moved up. The title is hidden only while
                // RLocalData.isTopShow says it is shown, so repeated small scrolls do not call
                // hideTitle again. Example: oldScrollY 470, scrollY 500 gives 30, which hides the
                // title only if 30 exceeds RLocalData.ScrollUP.
                if(scrollY-oldScrollY> RLocalData.ScrollUP && RLocalData.isTopShow){
                    MyLog.i("gundong", "向上滑动="+String.valueOf(scrollY-oldScrollY));
                    newsMainActivity.hideTitle();
                }else if(scrollY-oldScrollY<RLocalData.ScrollDOWN && !RLocalData.isTopShow){
                    MyLog.i("gundong", "向下滑动="+String.valueOf(scrollY-oldScrollY));
                    newsMainActivity.showTitle();
                }
            }
        });


        /*轮播*/
        banner = (Banner) view.findViewById(R.id.banner);
        // Stays hidden until getBanner gets a bean whose result is true.
        banner.setVisibility(View.GONE);

        /*焦点头条*/
        listview_homepage_layout_notice_RelativeLayout= (RelativeLayout) view.findViewById(R.id.listview_homepage_layout_notice_RelativeLayout);
        listview_homepage_layout_notice_TextView= (MarqueeTextView) view.findViewById(R.id.listview_homepage_layout_notice_TextView);
        recycler_view_hot= (MaxRecyclerView) view.findViewById(R.id.recycler_view_hot);
        banner_ad = (Banner) view.findViewById(R.id.banner_ad);
        // Stays hidden until getBanner_ad gets a bean whose result is true.
        banner_ad.setVisibility(View.GONE);
        recycler_view_24new= (MaxRecyclerView) view.findViewById(R.id.recycler_view_24new);
        recycler_view= (MaxRecyclerView) view.findViewById(R.id.recycler_view);

        /*1张图片广告*/
        ll_tjad1_img= (LinearLayout) view.findViewById(R.id.ll_tjad1_img);
        iv_tjad1_img1= (ImageView) view.findViewById(R.id.iv_tjad1_img1);

        /*2张图片广告*/
        ll_tjad2_img= (LinearLayout) view.findViewById(R.id.ll_tjad2_img);
        iv_tjad2_img1= (ImageView) view.findViewById(R.id.iv_tjad2_img1);
        iv_tjad2_img2= (ImageView) view.findViewById(R.id.iv_tjad2_img2);

        /*3张图片广告*/
        ll_tjad3_img= (LinearLayout) view.findViewById(R.id.ll_tjad3_img);
        iv_tjad3_img1= (ImageView) view.findViewById(R.id.iv_tjad3_img1);
        iv_tjad3_img2= (ImageView) view.findViewById(R.id.iv_tjad3_img2);
        iv_tjad3_img3= (ImageView) view.findViewById(R.id.iv_tjad3_img3);

        /*4张图片广告*/
        ll_tjad4_img= (LinearLayout) view.findViewById(R.id.ll_tjad4_img);
        iv_tjad4_img1= (ImageView) view.findViewById(R.id.iv_tjad4_img1);
        iv_tjad4_img2= (ImageView) view.findViewById(R.id.iv_tjad4_img2);
        iv_tjad4_img3= (ImageView) view.findViewById(R.id.iv_tjad4_img3);
        iv_tjad4_img4= (ImageView) view.findViewById(R.id.iv_tjad4_img4);



        /*下拉刷新控件*/
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout = (SuperSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setHeaderViewBackgroundColor(mContext.
                getResources().getColor(R.color.color_swipeLayout));
        // createHeaderView must run here because it assigns progressBar, textView and imageView,
        // which the pull listener below uses.
        swipeRefreshLayout.setHeaderView(createHeaderView());// 添加headerView

        swipeRefreshLayout.setFooterViewBackgroundColor(mContext.
                getResources().getColor(R.color.color_swipeLayout));
        // createFooterView assigns the footer widgets that the load-more listener and bindList
        // change.
        swipeRefreshLayout.setFooterView(createFooterView());


        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new
                SuperSwipeRefreshLayout.OnPullRefreshListener() {
                    @Override
                    public void onRefresh() {
                            // Switches the header to its loading look and sets STATE and PAGE
                            // before the news request, so the reply replaces the list starting
                            // from page 1. Every other section is fetched again too, and the title
                            // is shown.
                            textView.setText("正在刷新");
                            imageView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            STATE = WHAT_DID_REFRESH;
                            PAGE=1;
                            getBanner();
                            getNotice();
                            getBanner_ad();
                            getNewsHot();
                            getNews24Hours();
                            getADSData();
                            getNews(PAGE);

                            // AR data is refreshed along with the visible sections, which restarts
                            // the image caching in Task_AR when its status is true.
                            httpARData();
                            newsMainActivity.showTitle();

                    }

                    @Override
                    public void onPullDistance(int distance) {

                    }

                    @Override
                    public void onPullEnable(boolean enable) {
                            // enable is true once the pull passes the release point; the down
                            // arrow is turned 180 degrees to mark that releasing will refresh.
                            textView.setText(enable ? "松开刷新" : "下拉刷新");
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setRotation(enable ? 180 : 0);
                    }


                });
        swipeRefreshLayout.setOnPushLoadMoreListener
                (new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                            footerTextView.setText("正在加载...");
                            footerImageView.setVisibility(View.GONE);
                            footerProgressBar.setVisibility(View.VISIBLE);
                            // PAGE is raised before the request. Example: after the first page
                            // (PAGE 1), a push requests pageindex=2; if that fails or returns null
                            // lists, PAGE returns to 1.
                            PAGE++;
                            STATE = WHAT_DID_MORE;
                            getNews(PAGE);
                    }

                    @Override
                    public void onPushEnable(boolean enable) {
                            footerTextView.setText(enable ? "松开加载" : "上拉加载");
                            footerImageView.setVisibility(View.VISIBLE);
                            // Opposite rotation to the header: the footer arrow is at 0 degrees
                            // when release will load and turned 180 otherwise.
                            footerImageView.setRotation(enable ? 0 : 180);
                    }

                    @Override
                    public void onPushDistance(int distance) {

                    }


                });




        // The service menu is built only from column data already held in RLocalData.sColumnBean;
        // without it this recycler gets no adapter.
        if(RLocalData.sColumnBean!=null) {
            recycler_view_service= (MaxRecyclerView) view.findViewById(R.id.recycler_view_service);
            mNewHomeServiceAdapter = new NewHomeServiceAdapter(RLocalData.sColumnBean, mContext, 0);
            mNewHomeServiceAdapter.setOnClickListener(new NewHomeServiceAdapter.OnClickListener() {
                @Override
                public void onClick(View view, HomePageBean.ColumnBean.ListsBean mBean) {
                    // ShareContent is cleared because these fields are static, and text from an
                    // earlier click would otherwise remain.
                    SQDConstant.ShareContent="";
                    SQDConstant.ShareImageUrl=mBean.getIcon();
                    SQDConstant.ShareTitleString=mBean.getColumnname();
                    SQDConstant.ShareLinkUrl=mBean.getUrl();
                    SQDActivityJumpLogical.startActivityIntent((Activity)mContext,
                            SQDWebViewServiceColumnActivity.class,
                            mBean.getUrl(),
                            mContext.getResources().getString(R.string.app_name));
                }
            });
            recycler_view_service.setHasFixedSize(false);
            recycler_view_service.setAdapter(mNewHomeServiceAdapter);
            // A staggered grid with a span of 1 and horizontal orientation lays the service items
            // out as a single horizontally scrolling row.
            recycler_view_service.setLayoutManager(new StaggeredGridLayoutManager(1,
                    StaggeredGridLayoutManager.HORIZONTAL));
        }


        // All three news lists use their own instance of the same click router, so a tap behaves
        // the same way in every list.
        mNewHomeNewsAdapterHot = new NewHomeNewsAdapter(mNewsBeanHot, mContext);
        mNewHomeNewsAdapterHot.setOnClickListener(new NewsOnClickLiListener());
        recycler_view_hot.setHasFixedSize(false);
        recycler_view_hot.setAdapter(mNewHomeNewsAdapterHot);
        // Nested scrolling is off so the page scrolls as one piece through the outer
        // NestedScrollView; the same setup is repeated for the other two lists.
        recycler_view_hot.setNestedScrollingEnabled(false);
        recycler_view_hot.setLayoutManager(new FullyLinearLayoutManager(mContext));


        mNewHomeNewsAdapter24Hours = new NewHomeNewsAdapter(mNewsBean24Hours, mContext);
        mNewHomeNewsAdapter24Hours.setOnClickListener(new NewsOnClickLiListener());
        recycler_view_24new.setHasFixedSize(false);
        recycler_view_24new.setAdapter(mNewHomeNewsAdapter24Hours);
        recycler_view_24new.setNestedScrollingEnabled(false);
        recycler_view_24new.setLayoutManager(new FullyLinearLayoutManager(mContext));


        mNewHomeNewsAdapter = new NewHomeNewsAdapter(mNewsBean, mContext);
        mNewHomeNewsAdapter.setOnClickListener(new NewsOnClickLiListener());
        recycler_view.setHasFixedSize(false);
        recycler_view.setAdapter(mNewHomeNewsAdapter);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));


        // The requests are independent and their callbacks may arrive in any order; each one
        // touches only its own section, except the news reply, which also stops the header or
        // footer spinner.
        httpARData();
        getBanner();
        getNotice();
        getBanner_ad();
        getNewsHot();
        getNews24Hours();
        getADSData();
        getNews(PAGE);

    }


    /**
     * 初始化Banner
     *
     *
     */
    private void getBanner() {
        // Null bean hides the banner; result false or onError leave it as is, so on a refresh a
        // previously bound banner stays up.
        MyLog.i(TAG,"获取轮播数据："+SQDInterFaceConstant.BannerData);
        httpHelper.get(SQDInterFaceConstant.BannerData, new SpotsCallBack<ADBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, ADBean mBean) {
                if(mBean!=null){
                    if(mBean.isResult()){
                        // Configured first and shown afterwards, so the banner never appears
                        // without images.
                        bindBanner(mBean);
                        banner.setVisibility(View.VISIBLE);
                    }
                }else{
                    banner.setVisibility(View.GONE);
                }


            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    /**
     * Builds image and title lists in the same order as getLists(), so the click position indexes
     * straight back into the bean. Example: items [A, B] give images [A.pic, B.pic], and a click
     * at position 1 opens B.
     */
    private void bindBanner(final ADBean mBean){
        if(mBean!=null) {
            //设置图片集合
            List<String> strimg = new ArrayList<>();
            List<String> strtitle = new ArrayList<>();
            for (ADBean.ListsBean bannerData : mBean.getLists()) {
                strimg.add(bannerData.getPic_url());
                strtitle.add(bannerData.getTitle());
            }
            banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
            banner.setImageLoader(new GlideImageLoader());
            banner.setBannerTitles(strtitle);
            banner.setImages(strimg);
            banner.setBannerAnimation(Transformer.Default);
            banner.setIndicatorGravity(Banner.CENTER);
            banner.setScaleType(6);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (!mBean.getLists().get(position).getUrl().equals("")) {
                        switch (mBean.getLists().get(position).getType()) {
                            case "smartqd://URL":
                                // The static share fields are filled from this item before the
                                // activity starts.
                                SQDConstant.ShareImageUrl=mBean.getLists().get(position).getUrl();
                                SQDConstant.ShareTitleString=mBean.getLists().get(position).getTitle();
                                SQDConstant.ShareContent=mBean.getLists().get(position).getTitle();;
                                SQDConstant.ShareLinkUrl=mBean.getLists().get(position).getUrl();
                                SQDActivityJumpLogical.startActivityIntent(mContext,
                                        SQDWebViewServiceColumnActivity.class,
                                        mBean.getLists().get(position).getUrl(),
                                        mBean.getLists().get(position).getTitle());
                                break;
                            case "smartqd://ID":
                                SQDConstant.ShareImageUrl=mBean.getLists().get(position).getUrl();
                                SQDConstant.ShareTitleString=mBean.getLists().get(position).getTitle();
                                SQDConstant.ShareContent=mBean.getLists().get(position).getTitle();;
                                SQDConstant.ShareLinkUrl=mBean.getLists().get(position).getUrl();
                                MyLog.i(TAG, "跳转新闻内容");
                                SQDActivityJumpLogical.startActivityIntent(mContext,
                                        SQDWebViewNewsStyleActivity.class,
                                        mBean.getLists().get(position).getUrl(),
                                        mBean.getLists().get(position).getTitle(),
                                        "1","18");
                                break;
                        }
                    }
                }
            });
            // start is called after every setter, so the banner begins cycling with the final
            // images and titles.
            banner.start();
        }

    }


    /**
     * 初始化公告
     *
     *
     */
    private void getNotice() {
        // Null bean hides the notice row; result false or an error leave its visibility unchanged.
        MyLog.i(TAG,"获取公告数据："+SQDInterFaceConstant.NoticeData);
        httpHelper.get(SQDInterFaceConstant.NoticeData, new SpotsCallBack<NoticeBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, NoticeBean mBean) {
                if(mBean!=null){
                    if(mBean.isResult()){
                        bindNotice(mBean);
                    }
                }else{
                    listview_homepage_layout_notice_RelativeLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    private void bindNotice(final NoticeBean mBean){
        // Assumes getLists() is non-null; the size is logged before the emptiness check below.
        MyLog.i(TAG,"公告数据量="+mBean.getLists().size());

        // Only the first notice is shown. An empty list or an empty title leaves the notice
        // layout at its current visibility.
        if(!mBean.getLists().isEmpty() && !mBean.getLists().get(0).getTitle().equals("")) {
            listview_homepage_layout_notice_RelativeLayout.setVisibility(View.VISIBLE);
            listview_homepage_layout_notice_TextView.setText(mBean.getLists().get(0).getTitle());
            // The click listener captures this bean, so the row always opens the first notice of
            // the most recently bound response, titled with the app name.
            listview_homepage_layout_notice_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQDConstant.ShareImageUrl=mBean.getLists().get(0).getUrl();
                    SQDConstant.ShareTitleString=mBean.getLists().get(0).getTitle();;
                    SQDConstant.ShareContent=mBean.getLists().get(0).getTitle();;
                    SQDConstant.ShareLinkUrl=mBean.getLists().get(0).getUrl();
                    SQDActivityJumpLogical.startActivityIntent((Activity)mContext,
                            SQDWebViewServiceColumnActivity.class,
                            mBean.getLists().get(0).getUrl(),
                            mContext.getResources().getString(R.string.app_name));
                }
            });
        }
    }


    /**
     * 获取广告图片
     *
     *
     */
    private void getBanner_ad() {
        // Unlike getBanner, this makes the ad banner visible before binding it.
        MyLog.i(TAG,"获取广告图片："+SQDInterFaceConstant.ADData);
        httpHelper.get(SQDInterFaceConstant.ADData, new SpotsCallBack<ADBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, ADBean mBean) {
                if(mBean!=null){
                    if(mBean.isResult()){
                        banner_ad.setVisibility(View.VISIBLE);
                        bindBanner_ad(mBean);
                    }
                }else{
                    banner_ad.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    /**
     * Same index mapping and click routing as bindBanner, but with the DepthPage transition and
     * the style and indicator gravity passed as plain ints.
     */
    private void bindBanner_ad(final ADBean mBean){
        if(mBean!=null) {
            //设置图片集合
            List<String> strimg = new ArrayList<>();
            List<String> strtitle = new ArrayList<>();
            for (ADBean.ListsBean bannerData : mBean.getLists()) {
                strimg.add(bannerData.getPic_url());
                strtitle.add(bannerData.getTitle());
            }
            banner_ad.setBannerStyle(0);//设置banner样式
            banner_ad.setBannerTitles(strtitle);
            banner_ad.setImageLoader(new GlideImageLoader());
            banner_ad.setImages(strimg);
            banner_ad.setBannerAnimation(Transformer.DepthPage);
            banner_ad.setIndicatorGravity(0);
            banner_ad.setScaleType(6);

            banner_ad.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Empty URLs are ignored; only the two known type strings start an activity.
                    if (!mBean.getLists().get(position).getUrl().equals("")) {
                        switch (mBean.getLists().get(position).getType()) {
                            case "smartqd://URL":
                                SQDConstant.ShareImageUrl=mBean.getLists().get(position).getUrl();
                                SQDConstant.ShareTitleString=mBean.getLists().get(position).getTitle();;
                                SQDConstant.ShareContent=mBean.getLists().get(position).getTitle();;
                                SQDConstant.ShareLinkUrl=mBean.getLists().get(position).getUrl();
                                SQDActivityJumpLogical.startActivityIntent(mContext,
                                        SQDWebViewServiceColumnActivity.class,
                                        mBean.getLists().get(position).getUrl(),
                                        mBean.getLists().get(position).getTitle());
                                break;
                            case "smartqd://ID":
                                SQDConstant.ShareImageUrl=mBean.getLists().get(position).getUrl();
                                SQDConstant.ShareTitleString=mBean.getLists().get(position).getTitle();;
                                SQDConstant.ShareContent=mBean.getLists().get(position).getTitle();;
                                SQDConstant.ShareLinkUrl=mBean.getLists().get(position).getUrl();
                                MyLog.i(TAG, "跳转新闻内容");
                                SQDActivityJumpLogical.startActivityIntent(mContext,
                                        SQDWebViewNewsStyleActivity.class,
                                        mBean.getLists().get(position).getUrl(),
                                        mBean.getLists().get(position).getTitle(),
                                        "1","18");
                                break;
                        }
                    }
                }
            });
            // Begins cycling after all settings are applied.
            banner_ad.start();
        }
    }


    /**
     * 获取置顶新闻
     *
     *
     */
    private void getNewsHot() {
        // Result true binds the reply; a null reply binds an empty bean, which clears the pinned
        // list; result false keeps the old data; errors are only logged.
        MyLog.i(TAG,"获取置顶新闻："+SQDInterFaceConstant.HotNewsData);
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.HotNewsData, new SpotsCallBack<NewsBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, NewsBean mBean) {
                if(mBean!=null){
                    if(mBean.isResult()){
                        bindListHot(mBean);
                    }
                }else{
                    bindListHot(new NewsBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                // The logging is wrapped so that nothing thrown while building the message escapes
                // the callback.
                try {
                    MyLog.e(TAG, "responseErr:"+e.getMessage());
                } catch (Exception io) {
                    io.printStackTrace();
                }
            }
        });
    }
    /**
     * setData replaces the adapter's contents wholesale; pinned news is never paged.
     */
    private void bindListHot(NewsBean mBean){
        mNewHomeNewsAdapterHot.setData(mBean);
    }


    /**
     * 获取24小时新闻
     *
     *
     */
    private void getNews24Hours() {
        // Same outcomes as getNewsHot: null clears the 24-hour list, result false keeps it, errors
        // are logged.
        MyLog.i(TAG,"获取24小时随机新闻："+SQDInterFaceConstant.Hot24NewsData);
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.Hot24NewsData, new SpotsCallBack<NewsBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, NewsBean mBean) {
                if(mBean!=null){
                    if(mBean.isResult()){
                        bindList24Hours(mBean);
                    }
                }else{
                    bindList24Hours(new NewsBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                MyLog.e(TAG, "body=" + e.getMessage());
            }
        });
    }
    /**
     * Replaces the 24-hour list's contents.
     */
    private void bindList24Hours(NewsBean mBean){
        mNewHomeNewsAdapter24Hours.setData(mBean);
    }


    /**
     * 获取多布局广告
     *
     *
     */
    private void getADSData() {
        // Result true binds the ads; a null reply binds an empty ADBean; result false and errors
        // leave the ad rows untouched.
        MyLog.i(TAG,"多布局广告："+SQDInterFaceConstant.ADSData);
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.ADSData, new SpotsCallBack<ADBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, ADBean mBean) {
                if(mBean!=null){
                    if(mBean.isResult()){
                        bindADS(mBean);
                    }
                }else{
                    bindADS(new ADBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                try {
                    MyLog.e(TAG, "responseErr:"+e.getMessage());
                } catch (Exception io) {
                    io.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks the image row matching the ad count, shows it and hides the other three, wiring image
     * n to list item n. Any other count, including 0 or more than 4, changes nothing, so rows keep
     * their previous visibility. Example: 3 ads show ll_tjad3_img, and its three images open items
     * 0, 1 and 2.
     */
    private void bindADS( final ADBean mBean) {
        MyLog.i(TAG, "多布局广告数:" + mBean.getLists().size());
        switch (mBean.getLists().size()) {
            case 1:
                ll_tjad1_img.setVisibility(View.VISIBLE);
                iv_tjad1_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(0));
                    }
                });
                // Each image is loaded through a fresh GlideImageLoader into the row's ImageView.
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(0).getPic_url(),iv_tjad1_img1);
                ll_tjad2_img.setVisibility(View.GONE);
                ll_tjad3_img.setVisibility(View.GONE);
                ll_tjad4_img.setVisibility(View.GONE);
                break;
            case 2:
                ll_tjad2_img.setVisibility(View.VISIBLE);
                iv_tjad2_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(0));
                    }
                });
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(0).getPic_url(),iv_tjad2_img1);
                iv_tjad2_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(1));
                    }
                });
                // In the two-ad row, the second image is bound to item 1.
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(1).getPic_url(),iv_tjad2_img2);

                ll_tjad1_img.setVisibility(View.GONE);
                ll_tjad3_img.setVisibility(View.GONE);
                ll_tjad4_img.setVisibility(View.GONE);
                break;
            case 3:
                ll_tjad3_img.setVisibility(View.VISIBLE);
                iv_tjad3_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(0));
                    }
                });
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(0).getPic_url(),iv_tjad3_img1);
                iv_tjad3_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(1));
                    }
                });
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(1).getPic_url(),iv_tjad3_img2);
                iv_tjad3_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(2));
                    }
                });
                // In the three-ad row, the third image is bound to item 2.
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(2).getPic_url(),iv_tjad3_img3);

                ll_tjad1_img.setVisibility(View.GONE);
                ll_tjad2_img.setVisibility(View.GONE);
                ll_tjad4_img.setVisibility(View.GONE);
                break;
            case 4:
                ll_tjad4_img.setVisibility(View.VISIBLE);
                iv_tjad4_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(0));
                    }
                });
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(0).getPic_url(),iv_tjad4_img1);
                iv_tjad4_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(1));
                    }
                });
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(1).getPic_url(),iv_tjad4_img2);

                iv_tjad4_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(2));
                    }
                });
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(2).getPic_url(),iv_tjad4_img3);

                iv_tjad4_img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ADSClick(mBean.getLists().get(3));
                    }
                });
                // In the four-ad row, the fourth image is bound to item 3; this case reads indexes
                // 0 to 3.
                new GlideImageLoader().displayImage(mContext,mBean.getLists().get(3).getPic_url(),iv_tjad4_img4);

                ll_tjad1_img.setVisibility(View.GONE);
                ll_tjad2_img.setVisibility(View.GONE);
                ll_tjad3_img.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 获取新闻
     *
     *
     */
    private void getNews(int pageno) {
        // The request URL is NewsData with pageindex and a fixed pagesize of 10 appended. Example:
        // PAGE 2 gives NewsData + "&pageindex=2&pagesize=10".
        MyLog.i(TAG,"获取新闻："+SQDInterFaceConstant.NewsData+"&pageindex="+pageno+"&pagesize=10");
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.NewsData+"&pageindex="+pageno+"&pagesize=10", new SpotsCallBack<NewsBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, NewsBean mBean) {
                // Three outcomes: result true goes to bindList, result false goes to
                // stopNewsLoading (which undoes a load-more's increment), and a null reply goes to
                // bindList with an empty bean.
                if(mBean!=null){
                    if(mBean.isResult()){
                        bindList(mBean);
                    }else{
                        stopNewsLoading();
                    }
                }else{
                    bindList(new NewsBean());
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                // The spinner is stopped before logging, so the header or footer always leaves its
                // loading state on failure.
                stopNewsLoading();
                MyLog.e(TAG, "body=" + e.getMessage());
            }
        });
    }
    /**
     * STATE picks how a page of news is applied: WHAT_DID_LOAD_DATA for the first load from
     * intiview, WHAT_DID_REFRESH for pull-to-refresh, WHAT_DID_MORE for load-more. Any other value
     * leaves both the list and the spinners untouched.
     */
    private void bindList(NewsBean mBean){
        // Load and refresh replace the list; load-more appends only a non-empty page. A null lists
        // value lowers PAGE so the same page is asked for again. A non-null empty list keeps PAGE
        // advanced. Example: PAGE 3 returning null lists sets PAGE back to 2.
        switch (STATE){
            case WHAT_DID_LOAD_DATA:
                mNewHomeNewsAdapter.setData(mBean);
                // Stops the pull spinner that onRefresh started.
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mNewHomeNewsAdapter.setData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_MORE:
                if(mBean.getLists()!=null){
                    if(mBean.getLists().size()>0) {
                        mNewHomeNewsAdapter.UpdateData(mBean);
                    }
                }else{
                    PAGE--;
                }
                // The footer goes back to its arrow state whatever the page held, so the next push
                // can start.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }



    /**
     * Failure path for the news request. In load-more it undoes the PAGE increment and resets the
     * footer; in every other state it stops the header spinner.
     */
    private void stopNewsLoading(){
        if(STATE==WHAT_DID_MORE){
            PAGE--;
            footerImageView.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setLoadMore(false);
        }else{
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 获取AR数据
     *
     */
    private void httpARData() {
        // A null reply is ignored. Any other reply replaces mARBean even when its status is false,
        // but only a true status starts Task_AR.
        httpHelper.get(SQDInterFaceConstant.ARData, new SpotsCallBack<ARBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, ARBean arBean) {
                if (arBean == null) return;
                mARBean=arBean;
                if (arBean.isStatus()) {
                    new Task_AR().execute();
                }
            }
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * Runs off the UI thread. For each AR row with a video picture URL, it downloads the bitmap
     * and saves it under the external cache's ARPIC folder, named by the row title. It stores the
     * saved path in the row, then publishes the whole bean as RLocalData.mARData. It reads the
     * fragment's mARBean field on each access, so a newer response replaces the rows it walks.
     */
    class Task_AR extends AsyncTask<String, Integer, String> {
        Context ctx;
        @Override
        protected void onPreExecute() {
            // The context is captured in onPreExecute, which runs on the UI thread, and is used
            // later for the cache directory.
            ctx=mContext;
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
        @Override
        protected String doInBackground(String... params)
        {
            // Rows with an empty video_pic are skipped and keep whatever local path they had.
            for(int i=0;i<mARBean.getRows().size();i++) {
                if(!mARBean.getRows().get(i).getVideo_pic().equals("")) {
                    Bitmap bitmap = RLocalData.GetImageInputStream(mARBean.getRows().get(i).getVideo_pic());
                    // Files go to getExternalCacheDir() + "/ARPIC/" under the row's title, so two
                    // rows with the same title share one file name.
                    String path = RLocalData.SavaImage(ctx.getExternalCacheDir() + "/ARPIC/", bitmap, mARBean.getRows().get(i).getTitle());
                    mARBean.getRows().get(i).setVideo_pic_local(path);
                }
            }
            // Published only after the loop, so readers of RLocalData.mARData get the bean after
            // all its local paths are set.
            RLocalData.mARData=null;
            RLocalData.mARData=mARBean;
            return "";
        }
    }

    /**
     * 广告点击事件
     *
     *
     */
    private void ADSClick(ADBean.ListsBean mBean) {
        if (!mBean.getUrl().equals("")) {
            switch (mBean.getType()) {
                case "smartqd://URL":
                    SQDConstant.ShareImageUrl=mBean.getUrl();
                    SQDConstant.ShareTitleString=mBean.getTitle();;
                    SQDConstant.ShareContent=mBean.getTitle();;
                    SQDConstant.ShareLinkUrl=mBean.getUrl();
                    SQDActivityJumpLogical.startActivityIntent(mContext,
                            SQDWebViewServiceColumnActivity.class,
                            mBean.getUrl(),
                            mBean.getTitle());
                    break;
                case "smartqd://ID":
                    SQDConstant.ShareImageUrl=mBean.getUrl();
                    SQDConstant.ShareTitleString=mBean.getTitle();;
                    SQDConstant.ShareContent=mBean.getTitle();;
                    SQDConstant.ShareLinkUrl=mBean.getUrl();
                    MyLog.i(TAG, "跳转新闻内容");
                    SQDActivityJumpLogical.startActivityIntent(mContext,
                            SQDWebViewNewsStyleActivity.class,
                            mBean.getUrl(),
                            mBean.getTitle(),
                            "1","18");
                    break;
            }
        }
    }

    /**新闻点击事件**/
    class NewsOnClickLiListener implements NewHomeNewsAdapter.OnClickListener{
        @Override
        public void onClick(View view, NewsBean.ListsBean mBean) {
            switch (mBean.getStyle()) {
                case "1":
                    MyLog.i(TAG, "跳转图集");
                    SQDConstant.ShareContent=mBean.getDescription();
                    SQDConstant.ShareImageUrl=mBean.getPicurl();
                    SQDConstant.ShareTitleString=mBean.getTitle();
                    SQDConstant.ShareLinkUrl=mBean.getUrl();
                    SQDActivityJumpLogical.startActivityIntent((Activity)mContext,
                            WLQPicWebViewActivity.class,
                            mBean.getUrl(),
                            mBean.getTitle());
                    break;
                case "12":

                    MyLog.i(TAG, "跳转web");
                    // This branch passes the URL through an Intent extra named "url" and leaves
                    // the static share fields as they were.
                    Intent goToDistrict = new Intent();
                    goToDistrict.putExtra("url",mBean.getUrl());
                    goToDistrict.setClass(mContext, DistrictActivity.class);
                    mContext.startActivity(goToDistrict);
                    break;
                case "6":
                    MyLog.i(TAG, "跳转web");
                    SQDConstant.ShareContent=mBean.getDescription();
                    SQDConstant.ShareImageUrl=mBean.getPicurl();
                    SQDConstant.ShareTitleString=mBean.getTitle();
                    SQDConstant.ShareLinkUrl=mBean.getUrl();
                    SQDActivityJumpLogical.startActivityIntent((Activity)mContext,
                            SQDWebViewServiceColumnActivity.class,
                            mBean.getUrl(),
                            mContext.getResources().getString(R.string.app_name));
                    break;
                case "100":
                    MyLog.i(TAG, "跳转web");
                    SQDConstant.ShareContent=mBean.getDescription();
                    SQDConstant.ShareImageUrl=mBean.getPicurl();
                    SQDConstant.ShareTitleString=mBean.getTitle();
                    SQDConstant.ShareLinkUrl=mBean.getUrl();
                    SQDActivityJumpLogical.startActivityIntent((Activity)mContext,
                            SQDWebViewServiceColumnActivity.class,
                            mBean.getUrl(),
                            mContext.getResources().getString(R.string.app_name));
                    break;
                case "101":
                    MyLog.i(TAG, "跳转web");
                    SQDConstant.ShareContent=mBean.getDescription();
                    SQDConstant.ShareImageUrl=mBean.getPicurl();
                    SQDConstant.ShareTitleString=mBean.getTitle();
                    SQDConstant.ShareLinkUrl=mBean.getUrl();
                    SQDActivityJumpLogical.startActivityIntent((Activity)mContext,
                            SQDWebViewServiceColumnActivity.class,
                            mBean.getUrl(),
                            mContext.getResources().getString(R.string.app_name));
                    break;
                default:
                    // The ad check compares the item id, not its style, so ad entries can appear
                    // in any news list.
                    if(mBean.getId().equals("smartqd://ad24")) {
                        MyLog.i(TAG, "跳转广告");
                        SQDConstant.ShareContent=mBean.getDescription();
                        SQDConstant.ShareImageUrl=mBean.getPicurl();
                        SQDConstant.ShareTitleString=mBean.getTitle();
                        SQDConstant.ShareLinkUrl=mBean.getUrl();
                        SQDActivityJumpLogical.startActivityIntent((Activity)mContext,
                                SQDWebViewServiceColumnActivity.class,
                                mBean.getUrl(),
                                mContext.getResources().getString(R.string.app_name));
                    }else {
                        MyLog.i(TAG, "跳转新闻内容");
                        // The news-style page receives the item id as its fourth argument; in this
                        // branch the share fields are written after the start call.
                        SQDActivityJumpLogical.startActivityIntent(mContext,
                                SQDWebViewNewsStyleActivity.class,
                                mBean.getUrl(),
                                mBean.getId(),
                                "1","18");
                        SQDConstant.ShareImageUrl=mBean.getPicurl();
                        SQDConstant.ShareTitleString=mBean.getTitle();;
                        SQDConstant.ShareContent=mBean.getDescription();
                        SQDConstant.ShareLinkUrl=mBean.getUrl();
                    }
                    break;
            }
        }
    }


    /***下拉刷新头部与上拉加载底部***/
    private View createHeaderView() {
        // Inflated with the refresh layout's context and no parent; starts with the down arrow
        // visible and the spinner hidden, the state onPullEnable and bindList switch between.
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.wlq_layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }
    private View createFooterView() {
        // Builds the footer in its idle state: arrow shown, spinner hidden, prompt text set;
        // onPushEnable and bindList toggle these.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.wlq_layout_footer, null);
        footerProgressBar = (ProgressBar)footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                newsMainActivity= (NewsMainActivity) getActivity();
                newsMainActivity.showTitle();
            } catch (Exception io) {

            }
        }
    }


}
