/*
 * Shows a paged list of H5 items fetched over HTTP, with pull-down refresh and push-up load-more
 * provided by SuperSwipeRefreshLayout. intiview wires the views and listeners, then requests page
 * 1. Every request goes through getDATA, whose callback hands the parsed bean to bindList. STATE
 * records which kind of request is in flight, and bindList reads it to decide whether the bean
 * replaces or extends the adapter data and which indicator, header or footer, to stop. Scrolling
 * the outer NestedScrollView hides or shows the host NewsMainActivity's title, and tapping a row
 * stores its share fields in SQDConstant before starting SQDWebViewServiceColumnActivity with the
 * row's URL.
 */
package com.selravel.smartjilin.wlq.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selravel.smartjilin.NewsMainActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.wlq.adapter.H5Adapter;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.H5Bean;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.wlq.util.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Response;
import com.example.moduletools.widget.MaxRecyclerView;

/**
 * H5的列表的Fragment
 */

public class H5Fragment extends Fragment {

    private Activity mActivity;
    private Context mContext;
    private String TAG = "H5Fragment";

    private MaxRecyclerView recycler_view;

    private View view;


    /**
     * Page most recently requested: set back to 1 on refresh, raised before each load-more, and
     * lowered again by bindList when a load-more answer has a false status.
     */
    public int PAGE = 1;//页数
    public int ROWS = 25;//每页条数
    private H5Adapter mH5Adapter;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * The header's progress bar, text and arrow are only assigned inside createHeaderView, so the
     * pull listener and bindList need that call to have run first.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;
    private NestedScrollView nestedScrollView;

    private final int WHAT_DID_LOAD_DATA = 0;//首次加载
    private final int WHAT_DID_REFRESH = 1;//下拉刷新
    private final int WHAT_DID_MORE = 2;//上拉加载

    /**
     * Kind of request in flight, one of the three WHAT_DID_ constants. It is written just before
     * each getDATA call and read only when an answer arrives, so a second gesture made before the
     * first answer arrives changes how that first answer is bound.
     */
    public int STATE = 0;
    /**
     * Footer views, assigned only inside createFooterView; the push listener and the load-more
     * branch of bindList depend on them.
     */
    private ProgressBar footerProgressBar;
    private ImageView footerImageView;
    private TextView footerTextView;
    /**
     * Initial bean handed to the adapter before any answer arrives; bindList later passes each new
     * bean to the adapter rather than changing this one.
     */
    private H5Bean mH5Bean = new H5Bean();
    private NewsMainActivity newsMainActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.wlq_activity_h5, null);
        mActivity = getActivity();
        mContext = getContext();
        intiview();
        return view;
    }

    /**
     * 初始化
     */
    private void intiview() {
        // The cast assumes the host is NewsMainActivity; the title hiding and showing below go
        // through this reference.
        newsMainActivity = (NewsMainActivity) mActivity;
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The difference is positive when content moves up, e.g. a scroll from 100 to 130
                // gives 30. That hides the title if it exceeds RLocalData.ScrollUP while the title
                // is shown. A negative step below ScrollDOWN shows the title again, but only while
                // it is hidden.
                if (scrollY - oldScrollY > RLocalData.ScrollUP && RLocalData.isTopShow) {
                    //分别对应：向上滑动和向下滑动
                    MyLog.i("gundong", "向上滑动=" + String.valueOf(scrollY - oldScrollY));
                    newsMainActivity.hideTitle();
                } else if (scrollY - oldScrollY < RLocalData.ScrollDOWN && !RLocalData.isTopShow) {
                    MyLog.i("gundong", "向下滑动=" + String.valueOf(scrollY - oldScrollY));
                    newsMainActivity.showTitle();
                }
            }
        });

        //控件初始化
        recycler_view = (MaxRecyclerView) view.findViewById(R.id.recycler_view);//初始化RecycleView
        // Set before the first getDATA call so the first answer replaces the adapter data rather
        // than being appended to it.
        STATE = WHAT_DID_LOAD_DATA;
        // Must be assigned before createHeaderView and createFooterView run, because both inflate
        // with this layout's context.
        swipeRefreshLayout = (SuperSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setHeaderViewBackgroundColor(mContext.getResources().getColor(R.color.list_divider));
        swipeRefreshLayout.setHeaderView(createHeaderView());

        swipeRefreshLayout.setFooterViewBackgroundColor(mContext.getResources().getColor(R.color.list_divider));
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        /**
         * 下拉刷新
         */
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onPullEnable(boolean enable) {
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                // Arrow is rotated 180 degrees while releasing would start a refresh, and back to
                // 0 otherwise.
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onRefresh() {

                // Header switches to its busy state, with the arrow hidden and the progress shown,
                // until bindList or the error path hides the progress bar.
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Refresh restarts paging at page 1 and, through STATE, makes bindList replace all
                // shown rows; the title is also shown again.
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                getDATA(PAGE, ROWS);
                newsMainActivity.showTitle();
            }
        });

        /**
         * 上拉加载
         */
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
                footerImageView.setVisibility(View.VISIBLE);
                // Footer arrow turns the opposite way from the header's: 0 degrees when a release
                // would load more, 180 otherwise.
                footerImageView.setRotation(enable ? 0 : 180);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onLoadMore() {
                footerTextView.setText("正在加载...");
                footerImageView.setVisibility(View.GONE);
                footerProgressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_MORE;
                // PAGE is raised before the request, e.g. from 3 to 4, so page=4 is requested. If
                // that answer's status is false, bindList lowers PAGE back to 3, so the next push
                // asks for page 4 again.
                PAGE++;
                getDATA(PAGE, ROWS);
            }
        });
        mH5Adapter = new H5Adapter(mH5Bean, mContext, 0);
        mH5Adapter.setOnClickListener(new NewsOnClickLiListener());
        recycler_view.setHasFixedSize(true);
        recycler_view.setAdapter(mH5Adapter);
        // Nested scrolling is disabled on the list so the surrounding NestedScrollView does the
        // scrolling that the listener above observes.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new FullyLinearLayoutManager(mContext));
        recycler_view.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.page_background)));
        // Runs last because bindList needs the adapter and the header and footer views created
        // above.
        getDATA(PAGE, ROWS);

    }

    /**
     * 请求H5列表数据
     */
    private void getDATA(int page, int rows) {
        MyLog.i(TAG, "H5列表：" + SQDInterFaceConstant.API_H5_LIST + "&page=" + page);
        String api = SQDInterFaceConstant.API_H5_LIST + "&page=" + page;//H5列表分页接口

        OkHttpHelper.getInstance().get(api, new SpotsCallBack<H5Bean>(mContext, false) {
            @Override
            public void onSuccess(Response response, H5Bean mBean) {
                // A false-status answer is bound as a fresh H5Bean, so its own contents are never
                // passed to the adapter.
                if (mBean.isStatus()) {
                    bindList(mBean);
                } else {
                    bindList(new H5Bean());
                }
                MyLog.i(TAG, "list=" + mBean.getRows().size());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed load-more is bound as an empty bean, which rolls PAGE back and stops the
                // footer. A failed load or refresh stops the header and keeps the rows shown.
                MyLog.e(TAG, e.getMessage());
                if (STATE == WHAT_DID_MORE) {
                    bindList(new H5Bean());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                }

            }
        });
    }

    private void bindList(H5Bean mBean) {
        // Branches on STATE as set by the gesture that started the request.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                // First load and refresh both hand the whole bean to the adapter as its new data
                // and stop the header indicator.
                mH5Adapter.setData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                //重置首页数据
                mH5Adapter.setData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                break;
            case WHAT_DID_MORE:

                // Load-more appends only when the status is true and rows exist. A true status
                // with no rows keeps PAGE advanced, so the next push asks for the page after it.
                if (mBean.isStatus()) {
                    if (mBean.getRows().size() > 0) {
                        mH5Adapter.UpdateData(mBean);
                    }
                } else {
                    PAGE--;
                }

                // The footer indicator is reset and setLoadMore(false) ends the load-more state
                // for every load-more answer, whether rows were appended or not.
                footerImageView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setLoadMore(false);
                break;
        }

    }


    /**
     * 自定义View
     * 构造头部，就是拉下来的可以看到的那个
     */
    private View createHeaderView() {
        // Inflated with no parent and handed to the swipe layout; the fields set here are the
        // views the pull listener updates.
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.wlq_layout_head, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        textView = (TextView) headView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headView;
    }

    /**
     * 底部
     */
    private View createFooterView() {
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


    /**
     * Row click handler passed to the adapter. It copies the row's description, video picture,
     * title and URL into SQDConstant's static share fields. It then starts
     * SQDWebViewServiceColumnActivity with the row URL and the app name string.
     */
    class NewsOnClickLiListener implements H5Adapter.OnClickListener {

        @Override
        public void onClick(View view, H5Bean.RowsBean mBean) {
            SQDConstant.ShareContent = mBean.getDescription();//分享的内容
            SQDConstant.ShareImageUrl = mBean.getVideo_pic();//分享的视频截图
            SQDConstant.ShareTitleString = mBean.getTitle();//分享的标题
            SQDConstant.ShareLinkUrl = mBean.getUrl();//分享的链接
            SQDActivityJumpLogical.startActivityIntent((Activity) mContext,
                    SQDWebViewServiceColumnActivity.class, //跳转的类名字
                    mBean.getUrl(), //页面链接
                    mContext.getResources().getString(R.string.app_name)//这里获取到软件的名字
            );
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
     * 可见时显示标题
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, when getActivity() returns null.
        // The empty catch then swallows the resulting exception, and the title is simply not
        // shown.
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            try {
                newsMainActivity = (NewsMainActivity) getActivity();
                newsMainActivity.showTitle();
            } catch (Exception e) {
            }

        }
    }
}
