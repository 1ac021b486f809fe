/*
 * Shows a paged list of local news for one category, with an optional image banner above it,
 * inside a pull-to-refresh layout. intiview wires the scroll, refresh and load-more listeners,
 * builds the adapter and starts the first request. getDATA fetches a page and routes the response
 * to bindBanner and bindList, or to resetLoading when it fails. The shared fields STATE and PAGE
 * record which action started the current request, so the handlers know whether to replace the
 * list, append to it, or step the page back. Taps on list items and banner slides fill the static
 * share fields in SQDConstant and open a matching screen.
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
 * The host activity must be a NewsMainActivity, since intiview and setUserVisibleHint cast to it.
 */
public class NewLocalFragment extends Fragment {
    private String TAG = "NewLocalFragment";

    private View view;
    //当前activity
    private Activity mActivity;
    //内容对象
    private Context mContext;

    /**
     * Host activity, used to show and hide its title bar when the list scrolls, is refreshed or
     * becomes visible.
     */
    private NewsMainActivity newsMainActivity;

    //用于广告
    private Banner banner;

    private NestedScrollView nestedScrollView;
    //分页参数
    public int PAGE = 1;
    /**
     * PAGE is 1-based and is sent as pageindex. ROWS is sent as pagesize, so each request asks for
     * 30 items.
     */
    public int ROWS = 30;

    private NewsLocalListAdapter mNewsLocalListAdapter;

    /**
     * STATE holds one of these three codes and is set just before each request. bindList and
     * resetLoading branch on it when the response arrives, so it must match the most recent
     * request.
     */
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    public int STATE = 0;

    private MaxRecyclerView recycler_view;

    /**
     * An initially empty bean handed to the adapter, so the adapter has a data object before the
     * first response arrives.
     */
    private NewsLocalBean mNewsLocalBean = new NewsLocalBean();

    //下拉刷新
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    //刷新
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    //加载
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Sent as typeid in every request. intiview reads it from the "category" argument.
     */
    private String categoryId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. intiview searches this stored view, so it must run after this
        // assignment.
        view = inflater.inflate(R.layout.wlq_new_local_fragment, null);
        mActivity = getActivity();
        mContext = getContext();

        intiview();

        return view;
    }
    //界面初始化
    private void intiview() {

        // The fragment must have been created with arguments, or getArguments() returns null and
        // this call throws. The cast on the next line throws ClassCastException for any other host
        // activity.
        categoryId = getArguments().getString("category");
        newsMainActivity = (NewsMainActivity) mActivity;

        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The difference is the vertical move since the last callback: scrolling from 200
                // to 260 gives 60, a move toward later content. The title is hidden only when the
                // move exceeds RLocalData.ScrollUP while it is shown. It is shown again only when
                // the move is below RLocalData.ScrollDOWN while it is hidden.
                if (scrollY - oldScrollY > RLocalData.ScrollUP && RLocalData.isTopShow) {
                    MyLog.i("gundong", "向上滑动=" + String.valueOf(scrollY - oldScrollY));
                    newsMainActivity.hideTitle();
                } else if (scrollY - oldScrollY < RLocalData.ScrollDOWN && !RLocalData.isTopShow) {
                    MyLog.i("gundong", "向下滑动=" + String.valueOf(scrollY - oldScrollY));
                    newsMainActivity.showTitle();
                }
            }
        });

        banner = (Banner) view.findViewById(R.id.banner);
        // The banner stays hidden until a response carries banner entries.
        banner.setVisibility(View.GONE);

        //显示新闻内容
        recycler_view = (MaxRecyclerView) view.findViewById(R.id.recycler_view);
        //默认加载数据
        STATE = WHAT_DID_LOAD_DATA;

        //下拉刷新
        swipeRefreshLayout = (SuperSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setHeaderViewBackgroundColor(mContext.getResources().getColor(R.color.list_divider));
        // createHeaderView and createFooterView read swipeRefreshLayout's context and assign the
        // header and footer widget fields. They must run after swipeRefreshLayout is found and
        // before any pull or push callback touches those fields.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setFooterViewBackgroundColor(mContext.getResources().getColor(R.color.list_divider));
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // A refresh always restarts from page 1 and shows the title again, and its
                // response replaces the list instead of appending to it.
                STATE = WHAT_DID_REFRESH;
                //当为刷新的时候默认从第一页开始刷新
                PAGE = 1;
                getDATA(PAGE, ROWS);
                newsMainActivity.showTitle();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // Once the pull passes the release point, the arrow turns 180 degrees and the text
                // asks the user to let go. Below that point the arrow is back at 0.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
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
                // PAGE is advanced before the request. bindList steps it back when the returned
                // lists are null, resetLoading when the request fails.
                PAGE++;
                getDATA(PAGE, ROWS);
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // The footer arrow uses the opposite rotations to the header: 180 while pushing, 0
                // once letting go will load.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        //显示图集、广告或是新闻Adapter
        mNewsLocalListAdapter = new NewsLocalListAdapter(mNewsLocalBean, mContext);
        mNewsLocalListAdapter.setOnClickListener(new NewsOnClickLiListener());

        recycler_view.setHasFixedSize(true);
        recycler_view.setAdapter(mNewsLocalListAdapter);
        // Nested scrolling is off, so the surrounding NestedScrollView handles the scrolling and
        // its listener above sees the changes.
        recycler_view.setNestedScrollingEnabled(false);

        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
        // The first request runs with PAGE 1 and STATE WHAT_DID_LOAD_DATA.
        getDATA(PAGE, ROWS);
    }

    private void getDATA(int page, int rows) {
        // Example: page 2, rows 30 and category "5" request NewsLocalData +
        // "?pageindex=2&pagesize=30&typeid=5". categoryId is appended as it stands.
        MyLog.i(TAG, "获取本地新闻：" + SQDInterFaceConstant.NewsLocalData + "?pageindex=" + page + "&pagesize=" + rows + "&typeid=" + categoryId);

        OkHttpHelper.getInstance().get(SQDInterFaceConstant.NewsLocalData + "?pageindex=" + page + "&pagesize=" + rows + "&typeid=" + categoryId, new SpotsCallBack<NewsLocalBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, NewsLocalBean mBean) {
                if (mBean != null) {
                    MyLog.i(TAG, "列表数据1:" + mBean.getLists().size());
                    // Only a result of exactly "success" counts. Any other result takes the same
                    // path as a network error, through resetLoading.
                    if (mBean.getResult().equals("success")) {
                        MyLog.i(TAG, "list=" + mBean.getLists().size());
                        // Banner visibility is decided again on every successful response, so a
                        // page without banner entries hides a banner shown earlier.
                        if (mBean.getBannerLists().size() > 0) {
                            bindBanner(mBean);
                            banner.setVisibility(View.VISIBLE);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                        if (mBean.getLists().size() > 0) {
                            bindList(mBean);
                        } else {
                            // An empty list is still passed to bindList, as a fresh NewsLocalBean,
                            // so the header or footer indicator for the current STATE is stopped.
                            mBean = new NewsLocalBean();
                            bindList(mBean);
                        }
                    } else {
                        resetLoading();
                    }
                } else {
                    // A null body is handled like an empty list, so the indicators stop instead of
                    // spinning.
                    mBean = new NewsLocalBean();
                    bindList(mBean);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Failures are logged and the loading indicators reset. The try guards against a null exception.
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
     * Undoes whatever the current STATE started. For load-more it steps PAGE back, so a failed
     * request for page 3 leaves PAGE at 2 and the next push asks for page 3 again. For an initial
     * load or a refresh it stops the header spinner.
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
     * Copies picture URLs and titles from the banner entries into two parallel lists in the same
     * order, so slide i shows picurl i with title i. It then configures the banner and starts it.
     */
    private void bindBanner(final NewsLocalBean mBean) {
        if (mBean.getBannerLists() != null) {
            banner.setVisibility(View.VISIBLE);
            //放图片地址的集合
            List<String> strimg = new ArrayList<String>();
            //放标题的集合
            List<String> strtitle = new ArrayList<String>();
            for (NewsLocalBean.BannerListsBean bannerData : mBean.getBannerLists()) {
                strimg.add(bannerData.getPicurl());
                strtitle.add(bannerData.getTitle());
            }
            //设置样式
            banner.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
            banner.setImageLoader(new GlideImageLoader());
            //轮播图的标题
            banner.setBannerTitles(strtitle);
            banner.setImages(strimg);
            //设置轮播效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(Banner.CENTER);
            //图片的显示效果
            banner.setScaleType(6);
            //执行
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes the entries of the bean captured when the banner was bound.
                    // The share fields in SQDConstant are static and are overwritten on every
                    // click before the article screen opens.
                    SQDConstant.ShareImageUrl = mBean.getBannerLists().get(position).getPicurl();//用来分享的图
                    SQDConstant.ShareTitleString = mBean.getBannerLists().get(position).getTitle();//分享的标题
                    SQDConstant.ShareContent = mBean.getBannerLists().get(position).getTitle();
                    SQDConstant.ShareLinkUrl = mBean.getBannerLists().get(position).getUrl();

                    // The "1" and "18" arguments are passed as given, as they are for ordinary
                    // news items in the list.
                    SQDActivityJumpLogical.startActivityIntent(mContext, SQDWebViewNewsStyleActivity.class, mBean.getBannerLists().get(position).getUrl(),
                            mBean.getBannerLists().get(position).getId(), "1", "18");
                }
            }).start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }


    private void bindList(NewsLocalBean mBean) {
        // Initial load and refresh pass the bean to setData and stop the header. Load-more appends
        // through UpdateData and stops the footer.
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
                // On load-more, an empty but non-null list leaves both the data and PAGE
                // unchanged: with PAGE at 4 the next push asks for page 5. Only a null list steps
                // PAGE back.
                if (mBean.getLists() != null) {
                    if(mBean.getLists().size() > 0) {
                        mNewsLocalListAdapter.UpdateData(mBean);
                    }
                } else {
                    PAGE--;
                }
                // The footer is reset in every load-more case, whether or not items were added.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }
    }

    /**
     * Chooses the destination from the item's style string. getStyle must not return null, because
     * a switch on a null String throws NullPointerException.
     */
    class NewsOnClickLiListener implements NewsLocalListAdapter.OnClickListener {
        @Override
        public void onClick(View view, NewsLocalBean.ListsBean mBean) {
            switch (mBean.getStyle()) {
                // Style "1" opens the picture viewer with the item's url and title.
                case "1":
                    MyLog.i(TAG, "跳转图集");
                    SQDConstant.ShareContent = mBean.getDescription();
                    SQDConstant.ShareImageUrl = mBean.getPicurl();
                    SQDConstant.ShareTitleString = mBean.getTitle();
                    SQDConstant.ShareLinkUrl = mBean.getUrl();
                    SQDActivityJumpLogical.startActivityIntent((Activity)mContext, WLQPicWebViewActivity.class,mBean.getUrl(),mBean.getTitle());
                    break;
                // Style "12" opens DistrictActivity and passes the item's url as the "url" extra.
                case "12":
                    MyLog.i(TAG, "跳转专题");
                    Intent goToDistrict = new Intent();
                    goToDistrict.putExtra("url", mBean.getUrl());
                    goToDistrict.setClass(mContext, DistrictActivity.class);
                    mContext.startActivity(goToDistrict);
                    break;

                default:
                    if (mBean.getId().equals("smartqd://ad24")) {
                        MyLog.i(TAG, "跳转广告");
                        SQDConstant.ShareContent = mBean.getDescription();
                        SQDConstant.ShareImageUrl = mBean.getPicurl();
                        SQDConstant.ShareTitleString = mBean.getTitle();
                        SQDConstant.ShareLinkUrl = mBean.getUrl();
                        // The service column view gets the app name as its title instead of the
                        // item's title.
                        SQDActivityJumpLogical.startActivityIntent((Activity)mContext, SQDWebViewServiceColumnActivity.class,mBean.getUrl(),mContext.getResources().getString(R.string.app_name));

                    } else {
                        MyLog.i(TAG, "跳转新闻内容");
                        SQDActivityJumpLogical.startActivityIntent(mContext, SQDWebViewNewsStyleActivity.class, mBean.getUrl(),mBean.getId(),"1","18");
                        SQDConstant.ShareImageUrl = mBean.getPicurl();
                        SQDConstant.ShareTitleString = mBean.getTitle();
                        SQDConstant.ShareContent = mBean.getDescription();
                        SQDConstant.ShareLinkUrl = mBean.getUrl();
                    }
                    break;
            }

        }
    }

    private View createHeaderView() {
        // Also stores the header's progress bar, text and arrow in fields that the pull listener,
        // resetLoading and bindList update later.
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

    //上拉加载更多
    private View createFooterView() {
        // Stores the footer's progress bar, arrow and text in fields that the push listener,
        // resetLoading and bindList update later.
        View footerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.wlq_layout_footer, null);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.footer_pb_view);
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
                newsMainActivity = (NewsMainActivity) getActivity();
                newsMainActivity.showTitle();
            } catch (Exception io) {

            }
        }


    }
}
