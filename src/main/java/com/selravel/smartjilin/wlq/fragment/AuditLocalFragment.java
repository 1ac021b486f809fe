/*
 * Shows a pull-to-refresh list of audit items fetched from the local-news endpoint and opens
 * AuditWebActivity for a tapped item. onCreateView captures the activity and context, then
 * intiview builds the refresh header and adapter and sends the first request. Later requests come
 * from a pull refresh or from the fragment becoming visible. Every successful response goes
 * through bindList, which replaces the adapter's data and returns the header to rest. STATE
 * records which kind of request was sent last.
 */
package com.selravel.smartjilin.wlq.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.example.moduletools.utils.ActivityUtil;
import com.selravel.smartjilin.wlq.activity.AuditWebActivity;
import com.selravel.smartjilin.wlq.adapter.AuditLocalAdapter;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.AuditLocalBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.wlq.util.SuperSwipeRefreshLayout;
import com.example.moduletools.widget.MaxRecyclerView;
import com.squareup.okhttp.Response;

@SuppressLint("ValidFragment")
public class AuditLocalFragment extends Fragment {
    private String TAG = "AuditLocalFragment";
    /**
     * Both values are handed to getDATA. PAGE is set back to 1 on every pull refresh.
     */
    public int PAGE = 1, ROWS = 25000000;
    private Context mContext;
    private Activity mActivity;
    private View view;
    private MaxRecyclerView recycler_view;
    private AuditLocalAdapter mAuditLocalAdapter;
    private AuditLocalBean mAuditLocalBean = new AuditLocalBean();
    private TextView textView;
    private ProgressBar progressBar;
    private ImageView imageView;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    /**
     * Written just before each request and read by bindList when the answer arrives. Any value
     * other than the two constants makes bindList drop the response.
     */
    public int STATE = 0;   //数据传递状态  0：初次数据传递  1：刷新
    public AuditLocalFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.wlq_fragment_audit, null);

        // Captured before intiview runs, because the header colour, the adapter and the item click
        // handler all use them.
        mActivity = getActivity();
        mContext = getContext();
        intiview();
        return view;
    }

    private void intiview() {
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout = (SuperSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setHeaderViewBackgroundColor(mContext.getResources().getColor(R.color.list_divider));
        // createHeaderView also assigns progressBar, textView and imageView. The refresh listener
        // and bindList use these later, so the header has to be built before either can run.
        swipeRefreshLayout.setHeaderView(createHeaderView());     // add headerView
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Puts the header into its loading look, with the arrow hidden and the spinner
                // shown, before asking for the first page again.
                textView.setText("正在刷新");
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                STATE = WHAT_DID_REFRESH;  //点击刷新
                PAGE = 1;
                getDATA(PAGE, ROWS);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // With enable true, the label switches to the release prompt and the arrow turns
                // 180 degrees. With false, both go back to the pull prompt and the unrotated
                // arrow.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        recycler_view = (MaxRecyclerView) view.findViewById(R.id.recycler_view);

        // The adapter starts with an empty bean. Rows arrive later through setData when a request
        // returns.
        mAuditLocalAdapter = new AuditLocalAdapter(mAuditLocalBean, mContext, 0);
        mAuditLocalAdapter.setOnClickListener(new AuditLocalAdapter.OnClickListener() {
            @Override
            public void onClick(View view, AuditLocalBean.ListsBean mBean) {
                MyLog.i(TAG, "点击ITEM");
                Bundle bundle = new Bundle();
                // The tapped row's url, id and catid are handed to AuditWebActivity under these
                // keys.
                bundle.putString("urlValue", mBean.getUrl());
                bundle.putString("id", mBean.getId());
                bundle.putString("catid", mBean.getCatid());
                ActivityUtil.startActivity(mActivity, AuditWebActivity.class, bundle, true);

            }
        });
        recycler_view.setHasFixedSize(true);
        recycler_view.setAdapter(mAuditLocalAdapter);
        recycler_view.setNestedScrollingEnabled(false);
        //用线性布局作为布局方式
        FullyLinearLayoutManager layoutManager4 = new FullyLinearLayoutManager(mContext);
        recycler_view.setLayoutManager(layoutManager4);
        // The first request goes out as soon as the list is wired, while STATE still holds the
        // initial-load value.
        getDATA(PAGE, ROWS);
    }

    /**
     * 获取数据
     *
     * @param page
     * @param rows
     */
    private void getDATA(int page, int rows) {
        MyLog.i(TAG, "获取本地新闻：" + SQDInterFaceConstant.API_PERSON_AUDIT_LOCAL);
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.API_PERSON_AUDIT_LOCAL, new SpotsCallBack<AuditLocalBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, AuditLocalBean mBean) {
                // A response whose result flag is false is bound as a newly built bean. Whatever
                // that empty bean holds replaces the rows that were shown, so a failed refresh
                // does not leave old items behind.
                if (mBean.isResult()) {
                    bindList(mBean);
                } else {
                    bindList(new AuditLocalBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The header reset and the log call share one try block. An exception here is
                // printed instead of escaping the callback.
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    MyLog.e(TAG, "responseErr:" + e.getMessage());
                } catch (Exception io) {
                    io.printStackTrace();
                }
            }
        });
    }


    private void bindList(AuditLocalBean mBean) {
        // Both known states do the same work: hand the bean to the adapter, stop the refresh
        // animation and hide the spinner.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mAuditLocalAdapter.setData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mAuditLocalAdapter.setData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private View createHeaderView() {
        // Inflated without a parent. The view is returned to intiview, which passes it to
        // setHeaderView.
        @SuppressLint("InflateParams") View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.wlq_layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        // The header starts at rest, with the pull prompt, the down arrow visible and the spinner
        // hidden.
        progressBar.setVisibility(View.GONE);
        return headerView;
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
        // Each time the fragment becomes visible it fetches again as an initial load. Exceptions
        // thrown while sending the request are swallowed.
        if (isVisibleToUser) {
            try {
                STATE = WHAT_DID_LOAD_DATA;  //可见
                getDATA(PAGE, ROWS);
                MyLog.i(TAG, "本地可见");
            } catch (Exception e) {

            }
        }
    }

}
