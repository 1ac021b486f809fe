/*
 * Shows a paged, two-column grid of short videos for one category and opens a detail screen when
 * an item is tapped. When the view is created, the refresh and load-more listeners are wired, the
 * adapter is built with an empty NewsBean, and page 1 is requested. Each request, whether from the
 * first load, a pull-to-refresh or a load-more, ends in bindList. bindList reads the shared STATE
 * and PAGE fields to decide whether to replace the rows or append to them. The video player
 * manager is paused, resumed and released along with the fragment's visibility and lifecycle.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.ShortVideoItemAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.NewsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MenuVideoShortItemFragment extends FragmentLazyLoad {

    private String TAG = "MenuVideoShortItemFragment";

    /**
     * Page size, sent as the rows parameter on each list request.
     */
    private int ROWS = 10;
    /**
     * Page number starting at 1; onLoadMore adds one, and bindList takes one away when that page
     * comes back empty.
     */
    public int PAGE = 1;

    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Records which action issued the pending request, so bindList knows whether to replace the
     * list or append to it; being one shared field, it holds whichever action set it last.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    @BindView(R.id.iv_video_add)
    ImageView iv_video_add;

    private ShortVideoItemAdapter mShortVideoItemAdapter;

    /**
     * Title and pick id are stored into fields and into the arguments Bundle, so onCreate restores
     * them when the fragment is re-created; mPickId becomes the type_id request parameter.
     */
    public static MenuVideoShortItemFragment getInstance(String PickId, String mTitle){
        MenuVideoShortItemFragment Fragment = new MenuVideoShortItemFragment();
        Fragment.mTitle=mTitle;
        Fragment.mPickId=PickId;
        Bundle args = new Bundle();
        args.putString("PickId", PickId);
        args.putString("mTitle", mTitle);
        Fragment.setArguments(args);
        return Fragment;
    }

    private Activity mActivity;
    private Context mContext;
    TabHostActivity tabHostActivity;
    private String mTitle;
    private String mPickId;

    @Override
    public int setContentView() {
        return R.layout.fragment_menu_video_short_item;
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {

    }


    /**
     * Argument values take precedence over the fields set in getInstance; those field values are
     * only the fallback when a key is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPickId = getArguments().getString("PickId", mPickId);
            mTitle = getArguments().getString("mTitle", mTitle);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        mContext =getContext();
        // The fragment instance can outlive its view, so the state and page are reset to the
        // first-load path whenever a new view is created.
        STATE = WHAT_DID_LOAD_DATA;
        PAGE = 1;
        // Pull-to-refresh returns to page 1 and marks the result to replace the current list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                STATE = WHAT_DID_REFRESH;
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Any refresh animation still running is closed before the next page is requested.
                refreshlayout.finishRefresh();
                // For example, with PAGE at 1 a load-more asks for page 2 with 10 rows; if no rows
                // come back, bindList sets PAGE back to 1.
                PAGE += 1;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // The cast throws ClassCastException unless the host activity is a TabHostActivity.
        tabHostActivity = (TabHostActivity) getActivity();

        // The adapter must exist before httpList runs, because bindList calls setData or
        // UpdateData on it.
        bindListLoad();
        httpList(ROWS, PAGE);


        iv_video_add.setVisibility(View.VISIBLE);
        iv_video_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logged-out and unverified users get the same prompt; only a logged-in
                        // user whose two check values both equal 2 reaches ShortViedoMyActivity.
                        if (LocalConfig.isLogin()) {
                            if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() == 2 &&
                                    ProjectApp.getInstance().getUserData().getMEMBER_CREATE_CHECK() == 2) {
                                //实名认证成功  能力认证成功
                                ActivityUtil.startActivity(mActivity, ShortViedoMyActivity.class, null,false);
                            } else {
                                showToast("请先进行实名认证和创作能力认证");
                            }

                        } else {
                            showToast("请先进行实名认证和创作能力认证");
                        }

                    }
                });
    }


    /**
     * Starts the grid with an empty NewsBean, so the adapter has data before the first response,
     * and lays items out in two vertical staggered columns.
     */
    private void bindListLoad() {
        NewsBean beanAll= new NewsBean();
        mShortVideoItemAdapter = new ShortVideoItemAdapter(beanAll, mContext, 1);

        rv_list.setAdapter(mShortVideoItemAdapter);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mShortVideoItemAdapter.setOnClickListener(new ShortVideoItemAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean bean, int pos, int type) {

                Bundle bundle = new Bundle();
                // Only taps on the item_click view open the detail screen; for any other view the
                // bundle stays empty and nothing is started.
                if (view.getId() == R.id.item_click) { //点击

                    bundle.putString("url", bean.getNEWS_ADDRESS_S());
                    bundle.putInt("NewsID", bean.getNEWS_ID());
                    bundle.putString("NewsTitle", bean.getNEWS_TITLE());
                    bundle.putString("NewsImg", bean.getNEWS_IMG());
                    bundle.putString("NewsSummary", bean.getNEWS_SUMMARY());
                    bundle.putInt("IsShare", bean.getNEWS_SHARE_IS());
                    bundle.putInt("IsComment", bean.getNEWS_COMMENT_IS());

                    MyLog.i(TAG, "打开短视频详情页");
                    ActivityUtil.startActivity(mActivity, WebShortViedoActivity.class, bundle, false);
                }
            }
        });

    }

    /**
     * Requests one page filtered by mPickId as type_id. Success and error both call bindList, the
     * error path with an empty NewsBean, so the refresh or load-more indicator is still closed.
     */
    private void httpList(int Rows, int Page) {
        EasyHttp.get(URL.Api_News_GetVideoList).params("rows", String.valueOf(Rows)).params("page", String.valueOf(Page))
                .params("type_id",mPickId)
                .execute(new CallBackProxy<BaseAPI<NewsBean>, NewsBean>(new SimpleCallBack<NewsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_News_GetVideoList, e.getCode(), e.getMessage());
                        NewsBean beanBase = new NewsBean();
                        bindList(beanBase);
                    }
                    @Override
                    public void onSuccess(NewsBean beanBase) { //请求成功
                        bindList(beanBase);
                    }
                }) {
                });
    }


    /**
     * First load and refresh replace the adapter data and clear the no-more-data flag; load-more
     * appends the rows or, when none come back, ends paging.
     */
    private void bindList(NewsBean beanBase) {
        try {
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // refreshLayout is null-checked only here; the load-more branch uses it
                    // directly, and any exception there is caught below and only logged.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    mShortVideoItemAdapter.setData(beanBase);
                    break;
                case WHAT_DID_MORE:
                    if (beanBase.getRows() != null && beanBase.getRows().size() > 0) {
                        refreshLayout.finishLoadMore();
                        mShortVideoItemAdapter.UpdateData(beanBase);
                    } else {
                        // An empty page undoes the increment made in onLoadMore and resets STATE;
                        // finishLoadMoreWithNoMoreData blocks further load-more until the next
                        // refresh calls resetNoMoreData.
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE -= 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG, "短视频bindList绑定失败:" + e.getMessage());
        }
    }

    /**
     * Maps visibility changes onto onResume and onPause so video playback follows tab switches;
     * onResume is forwarded only when the fragment is already resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isResumed()) {
                onResume();
            }
        } else {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes and pauses with the fragment, and onDestroy releases every video.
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
