/*
 * Shows one video category as a pull-to-refresh, paged list of news items and opens a detail
 * screen when an item is tapped. onViewCreated wires the refresh and load-more listeners, builds
 * the adapter through bindListLoad, and requests page 1. httpList fetches a page for mPickId.
 * bindList then reads the shared STATE field to decide whether the result replaces the list or is
 * appended. PAGE and STATE are set by the listeners before each request and read when its answer
 * arrives, and the video player follows the fragment's lifecycle and visibility.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.fitpopuputils.FitPopupUtil;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeNewsItemAdapterV1;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.UrlRouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.youth.banner.Banner;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 功能描述：视频项目
 */
public class MenuVideoItemFragment extends FragmentLazyLoad {
    private String TAG = "MenuVideoItemFragment";
    /**
     * mPickId is the type id sent as type_id with every list request.
     */
    private String mTitle,mPickId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    private Context mContext;
    private Activity mActivity;

    private FullyLinearLayoutManager mFullyLinearLayoutManager;
    private HomeNewsItemAdapterV1 mHomeNewsItemAdapterV1;

    /**
     * Cast from the host in onViewCreated, so the fragment must sit in a TabHostActivity or that
     * cast throws. goToVideoPlayer starts activities from it.
     */
    TabHostActivity tabHostActivity;

    /**
     * Page size sent as rows. PAGE is 1-based and is advanced by load-more.
     */
    private int ROWS=10;//每页多少项
    public int PAGE=1;//第几页

    /**
     * These three values steer bindList: 0 means first load, 1 means refresh, 2 means load more.
     */
    private final int WHAT_DID_LOAD_DATA = 0;//第一次加载
    private final int WHAT_DID_REFRESH = WHAT_DID_LOAD_DATA + 1;//下拉刷新
    private final int WHAT_DID_MORE = WHAT_DID_REFRESH + 1;//加载更多
    public  int STATE = WHAT_DID_LOAD_DATA;//当前状态

    /**
     * The id and title go into both the fields and the arguments, so onCreate can restore them
     * from arguments when the fragment is recreated.
     */
    public static MenuVideoItemFragment getInstance(String typeid,String title) {
        MenuVideoItemFragment fragment = new MenuVideoItemFragment();
        fragment.mTitle = title;
        fragment.mPickId = typeid;
        Bundle args = new Bundle();
        args.putString("typeid", typeid);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty, because loading starts in onViewCreated rather than in the lazy-load hook.
     */
    @Override
    protected void lazyLoad() {}

    @Override
    public int setContentView() {
        return R.layout.fragment_menu_video_item;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPickId = getArguments().getString("typeid");
            mTitle = getArguments().getString("title");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity=getActivity();
        mContext=getContext();
        STATE=WHAT_DID_REFRESH;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets to page 1, so bindList replaces the list instead of appending.
                STATE=WHAT_DID_REFRESH;
                PAGE=1;
                httpList(ROWS,PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                // PAGE is raised before the request. bindList lowers it again if that page comes
                // back empty.
                PAGE++;
                STATE=WHAT_DID_MORE;
                httpList(ROWS,PAGE);
            }
        });
        tabHostActivity=(TabHostActivity) getActivity();

        STATE=WHAT_DID_LOAD_DATA;
        // The adapter must exist before the first response reaches bindList, so bindListLoad runs
        // before httpList.
        bindListLoad();
        httpList(ROWS,1);
    }

    private void bindListLoad(){
        // Starts from an empty NewsBean so the list has an adapter before any data arrives.
        mHomeNewsItemAdapterV1 = new HomeNewsItemAdapterV1(new NewsBean(),mContext,1);
        rv_list.setAdapter(mHomeNewsItemAdapterV1);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2,
                ContextCompat.getColor(mContext,R.color.line_c)));
        mFullyLinearLayoutManager = new FullyLinearLayoutManager(mContext);
        rv_list.setLayoutManager(mFullyLinearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        //设置添加和删除item的动画执行时间，默认120ms
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(300);
        rv_list.setItemAnimator(defaultItemAnimator);
        mHomeNewsItemAdapterV1.setOnClickListener(new HomeNewsItemAdapterV1.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean rowsBean, int Style,int position) {
                Bundle bundle=new Bundle();
                switch (view.getId()) {
                    case R.id.item_click:
                    case R.id.iv_img_video:
                        MyLog.i(TAG,"点击列表");
                        bundle.putString("url",rowsBean.getNEWS_ADDRESS_S());
                        bundle.putInt("NewsID",rowsBean.getNEWS_ID());
                        bundle.putString("NewsTitle",rowsBean.getNEWS_TITLE());
                        bundle.putString("NewsImg",rowsBean.getNEWS_IMG());
                        bundle.putString("NewsSummary",rowsBean.getNEWS_SUMMARY());
                        bundle.putInt("IsShare",rowsBean.getNEWS_SHARE_IS());
                        bundle.putInt("IsComment",rowsBean.getNEWS_COMMENT_IS());
                        // Nothing opens unless NEWS_ADDRESS_S is non-null and longer than five
                        // characters. Then NEWS_FROM 7 routes ADVERT_NEWS_URL through UrlRouter, 8
                        // opens WebViedoActivity and 9 opens WebShortViedoActivity, both with the
                        // bundle above. Any other value opens nothing.
                        if(rowsBean.getNEWS_ADDRESS_S()!=null&&rowsBean.getNEWS_ADDRESS_S().length()>5){
                            switch(rowsBean.getNEWS_FROM()){
                                case 7:
                                    MyLog.i(TAG,"打开通用详情页");
                                    UrlRouter.handle(mContext, rowsBean.getADVERT_NEWS_URL(),rowsBean.getNEWS_SHARE_IS());
                                    break;
                                case 8:
                                    MyLog.i(TAG,"打开视频详情页");
                                    ActivityUtil.startActivity(mActivity, WebViedoActivity.class, bundle,false);
                                    break;
                                case 9:
                                    MyLog.i(TAG,"打开短视频详情页");
                                    ActivityUtil.startActivity(mActivity, WebShortViedoActivity.class, bundle,false);
                                    break;
                            }
                        }
                        break;
                    case R.id.ib_open:
                        MyLog.i(TAG,"点击弹窗");
                        // mContext is cast to Activity, so the popup relies on getContext
                        // returning the host activity.
                        FitPopupUtil fitPopupUtil = new FitPopupUtil((Activity) mContext);
                        fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                            @Override
                            public void onClick(String str) {
                                MyLog.i(TAG,"不感兴趣:"+str);
                                // Removes the row at the position captured when the popup was
                                // opened.
                                mHomeNewsItemAdapterV1.removeData(position);
                            }
                        });
                        fitPopupUtil.showPopup(view);
                        break;
                }
            }
        });
    }
    /**
     * 新闻列表
     * @param ROWS
     * @param PAGE
     */
    private void httpList(int ROWS,int PAGE){
        // The ROWS and PAGE parameters shadow the fields of the same names, and the passed values
        // are what gets sent, with mPickId as type_id. Both outcomes end in bindList.
        EasyHttp.get(URL.Api_News_GetVideoList)
                .params("rows",String.valueOf(ROWS))
                .params("page",String.valueOf(PAGE))
                .params("type_id",mPickId)
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_GetVideoList,e.getCode(),e.getMessage());
                        // A failure is handled as an empty result, so a refresh still stops its
                        // indicator. If the empty bean's rows are null or empty, a failed
                        // load-more is treated as having no more data.
                        bindList(new NewsBean());
                    }
                    @Override
                    public void onSuccess(NewsBean results) {
                        bindList(results);
                    }
                }) {});
    }
    /**
     * First load and refresh go through setData, later pages through UpdateData. Any exception is
     * logged and dropped.
     */
    private void bindList(NewsBean results) {
        try {
            // STATE is read when the answer arrives, not when the request was sent.
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh();//关闭下滚动刷新
                        refreshLayout.resetNoMoreData();//重置没数据了
                    }
                    mHomeNewsItemAdapterV1.setData(results);
                    break;
                case WHAT_DID_MORE:
                    // Example: a load-more for page 3 that returns rows appends them. If it
                    // returns none, PAGE drops back to 2, STATE returns to first load, and the
                    // footer stops offering more until the next refresh calls resetNoMoreData.
                    if (results.getRows() != null
                            && results.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mHomeNewsItemAdapterV1.UpdateData(results);
                    } else {
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:"+e.getMessage());
        }
    }

    /**
     * Uses full-screen scaling when NEWS_FROM is 9 and 18:9 otherwise, then opens
     * NewsOpenPlayActivity with the video's URL, title, link and id. On API 21 and above, imgCover
     * is shared with the new screen under the name IMG_TRANSITION. Below that, a fade is used
     * instead.
     */
    public void goToVideoPlayer(View imgCover, NewsBean.RowsBean rowsBean) {
        if(rowsBean.getNEWS_FROM()==9){
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        }else{
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_18_9);
        }
        Intent intent = new Intent(tabHostActivity, NewsOpenPlayActivity.class);
        intent.putExtra("TRANSITION", true); //判断是否需要有过渡动画
        intent.putExtra("video_url", rowsBean.getNEWS_VIDEO_URL()); //传递视频地址
        intent.putExtra("video_title", rowsBean.getNEWS_TITLE());
        intent.putExtra("video_link", rowsBean.getNEWS_ADDRESS_S());
        intent.putExtra("news_id", rowsBean.getNEWS_ID());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Pair pair = new Pair<>(imgCover, "IMG_TRANSITION");
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(tabHostActivity, pair);
            ActivityCompat.startActivity(tabHostActivity, intent, optionsCompat.toBundle());
        } else {
            tabHostActivity.startActivity(intent);
            //旧版没有过渡动画
            tabHostActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Same forwarding as in the parent fragment: shown and resumed triggers onResume, and hidden
     * triggers onPause, so playback pauses when the tab is swiped away.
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
        // Resumes the shared player, passing false as given.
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
        // Releases the player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
