/*
 * Shows a paged video list in a RecyclerView inside a SwipeRefreshLayout, with getDATA as the
 * single loader. Page 1 replaces the adapter's data and resets paging; later pages are appended.
 * PAGE, isLoading and isEnd are shared by the scroll listener and the network callbacks: they stop
 * the scroll listener from starting a second request and stop paging after an empty page. A tap
 * copies the item into SQDConstant's share fields and opens its url in a web view activity.
 */
package com.selravel.smartjilin.wlq.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.wlq.adapter.VideoAdapter;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.listener.FabScrollListenerV1;
import com.selravel.smartjilin.wlq.model.H5Bean;
import com.squareup.okhttp.Response;

/**
 * 视频 频道: the video list, page by page (pull down to reload, scroll to the end for the next
 * page). A tap opens the video's page. Fast scrolls hide / show the news screen's title bar.
 */
public class VideoFragment extends Fragment {
    private final String TAG = "VideoFragment";

    /**
     * The last page loaded successfully; a scroll asks for PAGE + 1. It is set only in onSuccess,
     * so a failed page is asked for again on the next scroll.
     */
    public int PAGE = 1;//页数
    private Context mContext;
    private SwipeRefreshLayout swipe_container;
    private VideoAdapter mVideoAdapter;
    /**
     * True from the start of a request until its answer or error. Only the scroll listener checks
     * it, so pull-to-refresh can still start a request while one runs.
     */
    private boolean isLoading = false;
    /**
     * Set when a later page comes back empty or unusable; the next page-1 answer clears it.
     */
    private boolean isEnd = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wlq_fragment_video, container, false);
        // Kept for the adapter, the network callback and the click handler, which casts it to
        // Activity.
        mContext = getContext();
        swipe_container = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        RecyclerView recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(layoutManager);
        // Starts from an empty H5Bean; getDATA(1) below fills the rows.
        mVideoAdapter = new VideoAdapter(new H5Bean(), mContext);
        mVideoAdapter.setOnClickListener(new VideoAdapter.OnClickListener() {
            @Override
            public void onClick(View v, H5Bean.RowsBean mBean) {
                // The share fields are static, so they describe the last tapped video until
                // something else overwrites them.
                SQDConstant.ShareContent = mBean.getDescription();
                SQDConstant.ShareImageUrl = mBean.getVideo_pic();
                SQDConstant.ShareTitleString = mBean.getTitle();
                SQDConstant.ShareLinkUrl = mBean.getUrl();
                SQDActivityJumpLogical.startActivityIntent((Activity) mContext,
                        SQDWebViewServiceColumnActivity.class, mBean.getUrl(),
                        mContext.getResources().getString(R.string.app_name));
            }
        });
        recycler_view.setAdapter(mVideoAdapter);
        recycler_view.addOnScrollListener(new FabScrollListenerV1(getActivity(), mVideoAdapter));
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑到底部加载下一页
                if (dy > 0 && !isLoading && !isEnd
                        && layoutManager.findLastVisibleItemPosition() >= mVideoAdapter.getItemCount() - 1) {
                    // Fires on a downward scroll once the last row is visible: with 20 rows, a
                    // last visible index of 19 meets 19. getDATA sets isLoading before returning,
                    // so further onScrolled calls during the request do nothing.
                    getDATA(PAGE + 1);
                }
            }
        });
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from page 1; either callback stops the spinner.
                getDATA(1);
            }
        });
        // First load. It runs each time the view is created again.
        getDATA(1);
        return view;
    }

    /** 请求视频列表的第 page 页 */
    private void getDATA(final int page) {
        // Set before the request so scroll events arriving meanwhile don't start another.
        isLoading = true;
        // The page is appended with '&', so the base URL must already carry a query string.
        String api = SQDInterFaceConstant.API_VIDEO_LIST + "&page=" + page;
        MyLog.i(TAG, "视频列表：" + api);
        OkHttpHelper.getInstance().get(api, new SpotsCallBack<H5Bean>(mContext, false) {
            @Override
            public void onSuccess(Response response, H5Bean mBean) {
                isLoading = false;
                swipe_container.setRefreshing(false);
                // An answer counts only when it was parsed, has status true and has rows; an empty
                // rows list still counts here.
                boolean has = mBean != null && mBean.isStatus() && mBean.getRows() != null;
                if (page == 1) {
                    isEnd = false;
                    // Page 1 always replaces the list, with an empty H5Bean when the answer is
                    // unusable, so a failed refresh clears the screen instead of keeping old rows.
                    mVideoAdapter.setData(has ? mBean : new H5Bean());
                    PAGE = 1;
                } else if (has && mBean.getRows().size() > 0) {
                    // Later pages are appended only when not empty, and PAGE moves on then: after
                    // page 3 loads, the next scroll asks for 4.
                    mVideoAdapter.UpdateData(mBean);
                    PAGE = page;
                } else {
                    // An empty or unusable later page ends paging until a pull-to-refresh.
                    isEnd = true;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // An error leaves PAGE and isEnd unchanged, so the same page is asked for again on
                // the next scroll to the bottom.
                isLoading = false;
                swipe_container.setRefreshing(false);
                MyLog.e(TAG, "视频列表获取失败:" + e.getMessage());
            }
        });
    }
}
