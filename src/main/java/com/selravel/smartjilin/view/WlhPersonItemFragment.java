/*
 * Shows a paged list for one member id and pack id, fetched over HTTP ten rows at a time into a
 * RecyclerView inside a SmartRefreshLayout. onViewCreated wires pull-to-refresh and load-more,
 * sets up the adapter, then requests page 1. Every response goes through bindList, which reads
 * STATE to decide whether to replace the list or append to it. PAGE and STATE are shared between
 * the listeners and the callback, so each request sets them before calling httpList. The host
 * activity must be a WLHPersonActivity, whose title is shown or hidden as the list scrolls.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.WLHPersonItemAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.WLHTJBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class WlhPersonItemFragment extends FragmentLazyLoad {

    private String TAG = "WlhPersonItemFragment";

    private Activity mActivity;
    private Context mContext;

    /**
     * Sent as member_id_wl in every list request.
     */
    private String mWlhId;
    /**
     * Sent as pack_id in every list request.
     */
    private String mPickId;

    /**
     * Host activity, cast from getActivity(); the scroll listener calls its showTitle and
     * hideTitle.
     */
    private WLHPersonActivity mWLHPersonActivity;

    private WLHPersonItemAdapter mWLHPersonItemAdapter;
    /**
     * Page size sent as rows. PAGE is 1-based and names the page last requested.
     */
    private int ROWS = 10;
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Which kind of request is pending, one of the three WHAT_DID constants; bindList reads it to
     * choose between replacing and appending.
     */
    public int STATE = WHAT_DID_LOAD_DATA;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView rv_list;

    /**
     * Both ids go into fields and into the arguments Bundle, so onCreate restores them when the
     * system re-creates the fragment. Create the fragment through this method.
     */
    public static WlhPersonItemFragment getInstance(String wlh_r, String pickId) {
        WlhPersonItemFragment mWlhPersonItemFragment = new WlhPersonItemFragment();
        mWlhPersonItemFragment.mWlhId = wlh_r;
        mWlhPersonItemFragment.mPickId = pickId;
        Bundle args = new Bundle();
        args.putString("wlh_r", wlh_r);
        args.putString("pickId", pickId);
        mWlhPersonItemFragment.setArguments(args);
        return mWlhPersonItemFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the ids back from the arguments, so a fragment the system re-creates without
        // getInstance still has them.
        if (getArguments() != null) {
            mWlhId = getArguments().getString("wlh_r");
            mPickId = getArguments().getString("pickId");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        // Throws ClassCastException if the fragment is placed in any other activity.
        mWLHPersonActivity = (WLHPersonActivity)mActivity;

        // The first response must replace the empty adapter data, so the state starts as a plain
        // load.
        STATE = WHAT_DID_LOAD_DATA;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                // A refresh restarts from page 1 and replaces the list.
                PAGE = 1;
                httpList(ROWS, PAGE);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends any refresh animation still running before paging.
                refreshLayout.finishRefresh();
                // For example, after page 1 is shown this requests page 2; if page 2 comes back
                // empty, bindList steps PAGE back to 1.
                PAGE++;
                STATE = WHAT_DID_MORE;
                httpList(ROWS, PAGE);
            }
        });

        // The adapter is created before the first request, so bindList has one to fill when the
        // response arrives.
        bindListLoad();
        httpList(ROWS, 1);


    }

    private void bindListLoad(){
        // An empty bean gives the adapter no rows until the first response.
        WLHTJBean mWLHTJBean = new WLHTJBean();
        mWLHPersonItemAdapter = new WLHPersonItemAdapter(mWLHTJBean,mContext,1);
        rv_list.setAdapter(mWLHPersonItemAdapter);
        rv_list.addOnScrollListener(new MyRecyclerViewScrollListener());
        rv_list.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(mContext, R.color.line_c)));
        // With nested scrolling off, the list scrolls together with the enclosing NestedScrollView
        // rather than on its own.
        rv_list.setNestedScrollingEnabled(false);
        // The scroll listener casts this manager to LinearLayoutManager, so it must stay one.
        rv_list.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mWLHPersonItemAdapter.setOnClickListener(new WLHPersonItemAdapter.OnClickListener() {
            @Override
            public void onClick(View view, WLHTJBean.RowsBean item, int postion) {
                Bundle bundle = new Bundle();
                bundle.putString( "url",item.getNews_address_s());
                bundle.putInt( "NewsID",item.getNews_id());
                bundle.putString( "NewsSummary",item.getNews_summary());
                // Opens the item's page for a result, which the host activity receives under
                // request code 9001.
                ActivityUtil.startActivityForResult(mActivity, WebWLHActivity.class, 9001, bundle, false);
            }
        });
    }

    /**
     * Fetches one page with the member and pack ids. CallBackProxy unwraps the BaseAPI envelope,
     * so the callbacks receive the bean itself.
     */
    private void httpList(int rows, int page){
        EasyHttp.get(URL.Api_InfoNewsWl_GetMyList)
                .params("rows", String.valueOf(rows))
                .params("page", String.valueOf(page))
                .params("member_id_wl", mWlhId)
                .params("pack_id", mPickId)
                .execute(new CallBackProxy<BaseAPI<WLHTJBean>, WLHTJBean>(new SimpleCallBack<WLHTJBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_InfoNewsWl_GetMyList, e.getCode(), e.getMessage());
                        // A failed request is bound as an empty result. While paging, this ends
                        // load-more with "no more data". On first load or refresh, an empty bean
                        // goes to setData.
                        bindList(new WLHTJBean());
                    }

                    @Override
                    public void onSuccess(WLHTJBean o) {
                        // Success and failure both hand a bean to bindList, which finishes the
                        // pending indicator.
                        bindList(o);
                    }
                }) {
                });
    }

    /**
     * Applies a response according to STATE. A first load or a refresh replaces the adapter data.
     * A load-more appends rows, or marks the end of the list when none come back.
     */
    private void bindList(WLHTJBean o){
        try {
            switch (STATE){
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    // The field is null after the view bindings are cleared, so a late response
                    // skips the indicator calls.
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh();
                        // Clears an earlier no-more-data mark so load-more works again after a
                        // refresh.
                        refreshLayout.resetNoMoreData();
                    }
                    mWLHPersonItemAdapter.setData(o);
                    break;
                case WHAT_DID_MORE:
                    // For example, a page with 10 rows is appended, while 0 rows or a null list
                    // means there is nothing past the current page.
                    if(o.getRows()!=null && o.getRows().size()>0){
                        refreshLayout.finishLoadMore();
                        mWLHPersonItemAdapter.UpdateData(o);
                    }else{
                        STATE = WHAT_DID_LOAD_DATA;
                        // Undoes the increment from onLoadMore so PAGE again names the last page
                        // loaded.
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
        }catch (Exception e){
            MyLog.i(TAG,"bindList绑定失败:"+e.getMessage());
        }
    }

    /**
     * 滚动监听
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener{
        /**
         * newState 0 is RecyclerView.SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING. The title
         * is hidden when a drag starts and shown again when scrolling stops with the first item
         * fully visible. Settling changes nothing.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            // Returns -1 when no item is fully visible, which never matches the check for 0.
            int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if(newState == 0){
                if(lastPosition == 0){
                    MyLog.i(TAG,"显示头部");
                    mWLHPersonActivity.showTitle();
                }
            }else if(newState == 1){
                MyLog.i(TAG,"隐藏头部");
                mWLHPersonActivity.hideTitle();
            }
        }
    }

    /**
     * Nothing is loaded lazily; the first request is sent from onViewCreated.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 可见性
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && isResumed() ){
            onResume();
        }else if (!isVisibleToUser ){
            onPause();
        }
    }

    @Override
    public int setContentView() {
        // This layout must contain the nestedScrollView, refreshLayout and rv_list ids bound
        // above.
        return R.layout.fragment_wlh_person_v1_item;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
