/*
 * Shows a paged news topic list inside a NewsMainActivity fragment, fetched from the NewsLocalData
 * endpoint and filtered by the "category" argument. onCreateView builds the views, wires a
 * pull-to-refresh header and a push-to-load footer, and requests page 1. getDATA sends each
 * request, and its callback passes the result to bindList or resetLoading. The shared STATE field
 * records which action started the request, so those two methods know whether to replace or append
 * and which indicator to stop. Scrolling and becoming visible tell the host activity to hide or
 * show its title bar.
 */
package com.selravel.smartjilin.wlq.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selravel.smartjilin.DistrictActivity;
import com.selravel.smartjilin.NewsMainActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.wlq.activity.WLQPicWebViewActivity;
import com.selravel.smartjilin.wlq.adapter.NewsLocalListAdapter;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.NewsLocalBean;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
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
 * The host activity must be a NewsMainActivity, and the fragment must carry a "category" argument;
 * intiview casts and reads both without checks.
 */
public class NewZhuanTiFragment extends Fragment {
    private NestedScrollView nestedScrollView;
    private Context mContext;
    private Activity mActivity;
    private View view;
    private NewsMainActivity newsMainActivity;
    private MaxRecyclerView recycler_view;
    private NewsLocalListAdapter mNewsLocalListAdapter;
    private String TAG = "NewZhuanTiFragment";
    /**
     * One-based page index sent as pageindex; refresh resets it to 1 and load more increments it
     * before the request.
     */
    public int PAGE = 1;
    /**
     * Page size sent as pagesize on every request.
     */
    public int ROWS = 25;
    /**
     * Values of STATE: first load, pull refresh and push load more. bindList and resetLoading
     * switch on them.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Keeps the last action's value until another action starts; it is not cleared when a request
     * completes.
     */
    public int STATE = 0;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private Banner banner;
    /**
     * Empty bean handed to the adapter so the list has a data object before the first response
     * arrives.
     */
    private NewsLocalBean mNewsLocalBean = new NewsLocalBean();
    /**
     * Sent as typeid; it is appended to the URL as is, so a missing "category" key gives the text
     * "null".
     */
    private String categoryId="";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the layout's root layout params are not taken from
        // the container.
        view = inflater.inflate(R.layout.wlq_new_local_fragment, null);
        mActivity = getActivity();
        mContext = getContext();
        // Must run after mActivity and mContext are set, since intiview casts the activity and
        // reads resources through the context.
        intiview();
        return view;
    }

    private void intiview() {
        categoryId=getArguments().getString("category");
        newsMainActivity = (NewsMainActivity) mActivity;

        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A positive delta means the content moved up; once it passes RLocalData.ScrollUP
                // while the title is shown, the title is hidden, and a delta below ScrollDOWN
                // while hidden shows it again. RLocalData.isTopShow prevents repeating the same
                // call on every scroll event.
                if (scrollY - oldScrollY > RLocalData.ScrollUP && RLocalData.isTopShow) {
                    MyLog.i("gundong", "向上滑动=" + String.valueOf(scrollY - oldScrollY));
                    newsMainActivity.hideTitle();
                } else if (scrollY - oldScrollY < RLocalData.ScrollDOWN && !RLocalData.isTopShow) {
                    MyLog.i("gundong", "向下滑动=" + String.valueOf(scrollY - oldScrollY));
                    newsMainActivity.showTitle();
                }
            }
        });
        banner =  (Banner) view.findViewById(R.id.banner);
        // Kept hidden here; the success path in getDATA also hides it on each response.
        banner.setVisibility(View.GONE);
        recycler_view = (MaxRecyclerView) view.findViewById(R.id.recycler_view);
        // The first request is a plain load, so bindList replaces the adapter data and stops the
        // header indicator.
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout = (SuperSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setHeaderViewBackgroundColor(mContext.getResources().getColor(R.color.list_divider));
        // createHeaderView fills the progressBar, textView and imageView fields that the pull
        // listener uses, and it reads swipeRefreshLayout's context, so it must come after the
        // findViewById above.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(mContext.getResources().getColor(R.color.list_divider));
        // Likewise fills the footer fields used by the push listener and by bindList and
        // resetLoading.
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Setting STATE before the request makes the response replace the whole list
                // instead of appending.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                getDATA(PAGE, ROWS);
                // Shows the title so a refresh started while it was hidden by scrolling brings it
                // back.
                newsMainActivity.showTitle();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

                textView.setText(enable ? "松开刷新" : "下拉刷新");

                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees once release would trigger a refresh, and turns back
                // when the pull falls short.
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_MORE;
                // The page counter is advanced before the request. bindList steps it back when
                // the response list is null, resetLoading when the request fails. An empty but
                // non-null list keeps the advanced page.
                PAGE++;
                getDATA(PAGE, ROWS);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow is turned 180 when the push is too short and set to 0 once
                // release would load more.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        mNewsLocalListAdapter = new NewsLocalListAdapter(mNewsLocalBean, mContext);
        // Row taps go to NewsZhuanTiOnClickLiListener, which picks the target screen from the
        // item's style.
        mNewsLocalListAdapter.setOnClickListener(new NewsZhuanTiOnClickLiListener());
        recycler_view.setHasFixedSize(true);
        recycler_view.setAdapter(mNewsLocalListAdapter);
        // The list does not scroll itself; the enclosing NestedScrollView scrolls it, and the
        // fully laid out linear manager measures every row for that.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
        getDATA(PAGE, ROWS);

    }

    /**
     * Builds the request URL from the endpoint and the three query values; for example page 2,
     * rows 25 and category "7" give ?pageindex=2&pagesize=25&typeid=7. Results come back in the
     * callback below, which decides between binding and resetting.
     */
    private void getDATA(int page, int rows) {
        MyLog.i(TAG,"获取专题列表："+ SQDInterFaceConstant.NewsLocalData + "?pageindex=" + page + "&pagesize=" + rows+"&typeid="+categoryId);

        OkHttpHelper.getInstance().get(SQDInterFaceConstant.NewsLocalData + "?pageindex=" + page + "&pagesize=" + rows+"&typeid="+categoryId, new SpotsCallBack<NewsLocalBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, NewsLocalBean mBean) {
                // Logs the list size, or 0 when the body is null.
                MyLog.i(TAG,"列表数据1:"+(mBean != null ? mBean.getLists().size() : 0));

                // A null body and a successful but empty list both bind an empty bean. A result
                // other than "success" binds nothing and only resets the loading state.
                if (mBean != null) {
                    if (mBean.getResult().equals("success")) {
                        MyLog.i(TAG,"list="+mBean.getLists().size());
                        banner.setVisibility(View.GONE);
                        if (mBean.getLists().size() > 0) {
                            bindList(mBean);
                        }else{
                            // An empty list binds a fresh bean, so a first load or refresh clears
                            // the rows shown before.
                            bindList(new NewsLocalBean());
                        }
                    } else {
                        resetLoading();
                    }
                } else {
                    bindList(new NewsLocalBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // If e is null, the exception thrown while building the message is caught here, so
                // resetLoading still runs.
                try {
                    MyLog.e(TAG, "responseErr:" + e.getMessage());
                } catch (Exception io) {
                    io.printStackTrace();
                }
                resetLoading();
            }
        });
    }

    /**
     * Stops whichever indicator the current STATE started without touching the list. For load more
     * it also undoes the increment, so a failed request from page 1 leaves PAGE at 1 and the next
     * push asks for page 2 again.
     */
    private void resetLoading() {
        if (STATE == WHAT_DID_MORE) {
            PAGE--;
            footerImageView.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setLoadMore(false);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fills and starts the banner from the bean's banner entries, with one image URL and one title
     * per entry in the same order; with no banner list the banner is hidden.
     */
    private void bindBanner(final NewsLocalBean mBean) {
        if (mBean.getBannerLists()!=null){
            banner.setVisibility(View.VISIBLE);
            List<String> strimg=new ArrayList<>();
            List<String> strtitle=new ArrayList<>();
            for(NewsLocalBean.BannerListsBean  bannerData:mBean.getBannerLists()){
                strimg.add(bannerData.getPicurl());
                strtitle.add(bannerData.getTitle());
            }
            //设置banner样式
            banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE)
                    //设置图片加载器
                    .setImageLoader(new GlideImageLoader())
                    //设置标题集合（当banner样式有显示title时）
                    .setBannerTitles(strtitle)
                    //设置图片集合
                    .setImages(strimg)
                    //设置banner动画效果
                    .setBannerAnimation(Transformer.DepthPage)
                    //设置指示器位置（当banner模式中有指示器时）
                    .setIndicatorGravity(Banner.CENTER)
                    .setScaleType(6)
                    //设置点击监听，最后调用start()
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Clicking a slide stores its URL and title in the shared SQDConstant
                            // fields and then opens it in the news web view with the slide's id.
                            SQDConstant.ShareImageUrl = mBean.getBannerLists().get(position).getUrl();
                            SQDConstant.ShareTitleString = mBean.getBannerLists().get(position).getTitle();
                            SQDConstant.ShareContent = mBean.getBannerLists().get(position).getTitle();
                            SQDConstant.ShareLinkUrl = mBean.getBannerLists().get(position).getUrl();
                            SQDActivityJumpLogical.startActivityIntent(mContext, SQDWebViewNewsStyleActivity.class, mBean.getBannerLists().get(position).getUrl(), mBean.getBannerLists().get(position).getId(), "1", "18");
                        }
                    }).start();
        }else{
            banner.setVisibility(View.GONE);
        }

    }

    /**
     * Applies a successful response according to STATE. A first load or refresh replaces the
     * adapter data and stops the header indicator. Load more appends only a non-empty list and
     * stops the footer indicator.
     */
    private void bindList(NewsLocalBean mBean) {
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mNewsLocalListAdapter.setData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mNewsLocalListAdapter.setData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;

            case WHAT_DID_MORE:
                if (mBean.getLists() != null) {
                    if (mBean.getLists().size() > 0)
                        mNewsLocalListAdapter.UpdateData(mBean);
                } else {
                    PAGE--;
                }
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    private View createHeaderView() {

        // Inflated with a null parent and given to swipeRefreshLayout by the caller, which places
        // it.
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

        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.wlq_layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footerView.findViewById(R.id.footer_image_view);
        footerTextView = (TextView) footerView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        // Same down arrow as the header; onPushEnable's rotation sets which way it points.
        footerImageView.setImageResource(R.drawable.down_arrow);
        footerTextView.setText("上拉加载更多...");
        return footerView;
    }

    /**
     * Chooses the target screen from the tapped item's style, and for the default style from its
     * id, storing the item's share text, image, title and link in SQDConstant for the opened
     * screen.
     */
    class NewsZhuanTiOnClickLiListener implements NewsLocalListAdapter.OnClickListener {

        @Override
        public void onClick(View view, NewsLocalBean.ListsBean mBean) {
            switch (mBean.getStyle()) {
                // Style "1" opens the picture web view with the item's URL and title.
                case "1":
                    MyLog.i(TAG,"跳转图集");
                    SQDConstant.ShareContent=mBean.getDescription();
                    SQDConstant.ShareImageUrl=mBean.getPicurl();
                    SQDConstant.ShareTitleString=mBean.getTitle();
                    SQDConstant.ShareLinkUrl=mBean.getUrl();
                    SQDActivityJumpLogical.startActivityIntent((Activity) mContext, WLQPicWebViewActivity.class,mBean.getUrl(), mBean.getTitle());
                    break;
                // Style "12" opens DistrictActivity with the item's URL in the "url" extra and
                // sets no share fields.
                case "12":
                    MyLog.i(TAG,"跳转专题");
                    Intent goToDistrict = new Intent();
                    goToDistrict.putExtra("url", mBean.getUrl());
                    goToDistrict.setClass(mContext, DistrictActivity.class);
                    mContext.startActivity(goToDistrict);
                    break;
                default:
                    if (mBean.getId().equals("smartqd://ad24")) {
                        MyLog.i(TAG,"跳转广告");
                        SQDConstant.ShareContent=mBean.getDescription();
                        SQDConstant.ShareImageUrl=mBean.getPicurl();
                        SQDConstant.ShareTitleString=mBean.getTitle();
                        SQDConstant.ShareLinkUrl=mBean.getUrl();
                        // The cast to Activity works because getContext returns the host activity
                        // while the fragment is attached.
                        SQDActivityJumpLogical.startActivityIntent((Activity) mContext, SQDWebViewServiceColumnActivity.class, mBean.getUrl(),mContext.getResources().getString(R.string.app_name));


                    } else {
                        MyLog.i(TAG,"跳转新闻内容");
                        SQDActivityJumpLogical.startActivityIntent(mContext, SQDWebViewNewsStyleActivity.class, mBean.getUrl(), mBean.getId(), "1", "18");
                        SQDConstant.ShareImageUrl=mBean.getPicurl();
                        SQDConstant.ShareTitleString=mBean.getTitle();
                        SQDConstant.ShareContent=mBean.getDescription();
                        SQDConstant.ShareLinkUrl=mBean.getUrl();

                    }
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Shows the host title each time the fragment becomes visible, such as when paged into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // This can be called before the fragment is attached, when getActivity returns null;
            // the resulting exception is swallowed so nothing else happens.
            try{
                newsMainActivity=(NewsMainActivity) getActivity();
                newsMainActivity.showTitle();
            }catch (Exception e){

            }
        }

    }
}
