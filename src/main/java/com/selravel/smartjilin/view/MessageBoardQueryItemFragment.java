/*
 * Shows a paged list of message-board queries for the status given at creation, with
 * pull-to-refresh and load-more. STATE and PAGE are shared by the refresh listeners, the HTTP
 * callback and bindList. A listener sets them before fetchData, and the callback reads them to
 * decide whether to replace or append rows and whether to undo a page step. Tapping a row opens
 * the detail activity with that row as a Serializable extra.
 */
package com.selravel.smartjilin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.MessageQueryAdapter;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageQueryBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.Type;
import java.util.List;

public class MessageBoardQueryItemFragment extends FragmentLazyLoad {
    private String TAG = "MenuVideoItemFragment";
    /**
     * Page size, sent as pageSize on every request.
     */
    private int ROWS = 10;
    public int PAGE = 1;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    private final int WHAT_DID_MORE = 2;
    /**
     * Kind of fetch in flight: bindList treats the initial load and a refresh alike and appends
     * rows only for load-more.
     */
    public int STATE = WHAT_DID_LOAD_DATA;
    private Context mContext;
    private String status;
    private MessageQueryAdapter adapter;
    /**
     * Request code passed when opening the detail screen.
     */
    private static final int REQUEST_REFRESH = 5003;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    MaxRecyclerView recyclerView;

    public MessageBoardQueryItemFragment() {
    }

    /**
     * Keeps the status in the arguments bundle so it survives fragment re-creation; onCreate reads
     * it back.
     */
    public static MessageBoardQueryItemFragment newInstance(String param1) {
        MessageBoardQueryItemFragment fragment = new MessageBoardQueryItemFragment();
        Bundle args = new Bundle();
        args.putString("status", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
    }

    /**
     * Left empty; the first fetch is started from onViewCreated instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_message_query_item;
    }


    /**
     * 在onViewCreated中进行初始化
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // Overwritten with WHAT_DID_LOAD_DATA before the first fetch below, which bindList handles
        // the same way.
        STATE = WHAT_DID_REFRESH;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                STATE = WHAT_DID_REFRESH;
                // A refresh restarts at page 1 so bindList replaces the whole list.
                PAGE = 1;
                fetchData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops any refresh indicator still running before the next page is requested.
                refreshLayout.finishRefresh();
                // PAGE moves forward before the request and is stepped back on an error or an
                // empty page.
                PAGE++;
                STATE = WHAT_DID_MORE;
                fetchData();
            }
        });
        STATE = WHAT_DID_LOAD_DATA;
        // The adapter must exist before fetchData runs, because bindList writes into it.
        bindListLoad();
        fetchData();
    }


    private void bindListLoad() {
        //绑定列表
        adapter = new MessageQueryAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        adapter.setItemClickListener(data -> {
            Bundle bundle = new Bundle();
            // Same key the detail activity reads its record from.
            bundle.putSerializable("extra_data", data);
            ActivityUtil.startActivityForResult(MessageBoardQueryItemFragment.this.getActivity(), MessageBoardQueryInfoActivity.class, REQUEST_REFRESH, bundle, false);
        });

    }

    private void fetchData() {
        MyLog.i(TAG, "数据重新加载");

        // Sends the user id, list status, 1-based page number and page size as query parameters.
        EasyHttp.get(URL.Api_Get_Message_Query)
                .params("user_id", getUserId())
                .params("status", status)
                .params("page", String.valueOf(PAGE))
                .params("pageSize", String.valueOf(ROWS))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_Get_Message_Query, e.getCode(), e.getMessage());
                        if (STATE == WHAT_DID_MORE) {
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again.
                            PAGE--;
                        }
                        // The view may already be gone when the callback arrives, hence the null
                        // check.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Parse failures, a non-1000 code and null data all still reach bindList
                        // with an empty bean, so the running indicator is finished. onError also
                        // finishes it.
                        MessageQueryBean menusBean = new MessageQueryBean();
                        // The TypeToken keeps the generic type, so Gson builds a list of
                        // MessageQueryBean.Data inside the wrapper.
                        try {
                            // 使用 TypeToken 明确指定 List<MessageQueryBean.Data>
                            Type listType =
                                    new TypeToken<BaseResponse<List<MessageQueryBean.Data>>>() {
                                    }.getType();

                            // 解析数据
                            BaseResponse<List<MessageQueryBean.Data>> result = new Gson().fromJson(response, listType);
                            // 检查 data 是否为空
                            if (result != null && result.isSuccess() && result.getData() != null) {
                                menusBean.setData(result.getData());
                                bindList(menusBean);
                            } else {
                                MyLog.w(TAG, "数据为空或请求失败");
                                bindList(menusBean);
                            }
                        } catch (JsonSyntaxException e) {
                            MyLog.e(TAG, "JSON解析失败: " + e.getMessage());
                            bindList(menusBean);
                        }
                    }
                });
    }

    /**
     * On an initial load or a refresh, the adapter's rows are replaced and any earlier
     * no-more-data mark is cleared. On load-more, an empty or null page steps PAGE back and marks
     * the end of the list: at PAGE 3, an empty reply sets PAGE to 2 and shows no more data.
     * Otherwise the new rows are appended. Any exception is logged and swallowed.
     */
    private void bindList(MessageQueryBean bean) {
        try {
            //根据不同的类型进行处理
            switch (STATE) {
                case WHAT_DID_LOAD_DATA:
                case WHAT_DID_REFRESH:
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                    }
                    adapter.replaceData(bean.getData());
                    break;
                case WHAT_DID_MORE:
                    //更多
                    if (bean.getData() == null || bean.getData().size() <= 0) {
                        STATE = WHAT_DID_LOAD_DATA;
                        PAGE--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                        adapter.appendData(bean.getData());
                    }

                    break;
            }
        } catch (Exception e) {
            MyLog.i(TAG, "bindList绑定失败:" + e.getMessage());
        }


    }

    private String getUserId() {
        // Reads the signed-in member id from the application object and returns its string form.
        return String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理刷新控件
        if (refreshLayout != null) {
            // Ends any running indicator when the view is torn down.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    // 通用响应包装类
    public class BaseResponse<T> {
        /**
         * code is kept as text, and isSuccess accepts only "1000".
         */
        @SerializedName("code")
        private String code;

        @SerializedName("message")
        private String message;

        @SerializedName("data")
        private T data;

        public T getData() {
            return data;
        }

        // 判断请求是否成功
        public boolean isSuccess() {
            return "1000".equals(code);
        }
    }
}
