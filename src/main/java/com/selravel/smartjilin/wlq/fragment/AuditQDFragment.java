/*
 * Shows a pull-to-refresh list of audit items fetched from the WLQ news endpoint and opens
 * AuditWebActivity for a tapped item. onCreateView captures the activity and context, then
 * intiview builds the refresh header and adapter and sends the first request. After that, only a
 * pull refresh asks for data again. Every successful response goes through bindList, which uses
 * STATE to decide how to hand the bean to the adapter and then returns the header to rest.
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
import com.selravel.smartjilin.wlq.adapter.AuditWLQAdapter;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.AuditWLQBean;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.wlq.util.SuperSwipeRefreshLayout;
import com.example.moduletools.widget.MaxRecyclerView;
import com.squareup.okhttp.Response;

@SuppressLint("ValidFragment")
public class AuditQDFragment extends Fragment {
    private String TAG = "AuditQDFragment";
    /**
     * Both values are passed to getDATA. Each pull refresh sets PAGE back to 1 before the request.
     */
    public int PAGE = 1, ROWS = 25000000;
    private Context mContext;
    private Activity mActivity;
    private View view;
    private MaxRecyclerView recycler_view;
    private AuditWLQAdapter mAuditWLQAdapter;
    private AuditWLQBean mAuditWLQBean = new AuditWLQBean();
    private TextView textView;
    private ProgressBar progressBar;
    private ImageView imageView;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private final int WHAT_DID_LOAD_DATA = 0;
    private final int WHAT_DID_REFRESH = 1;
    /**
     * Set before each request and checked later in bindList. A value matching neither constant
     * means the response is ignored.
     */
    public int STATE = 0;   //数据传递状态  0：初次数据传递  1：刷新
    public AuditQDFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.wlq_fragment_audit, null);

        // Taken before intiview, which needs the context for the header colour and the adapter,
        // and the activity for starting AuditWebActivity.
        mActivity = getActivity();
        mContext = getContext();
        intiview();
        return view;
    }

    private void intiview() {
        STATE = WHAT_DID_LOAD_DATA;
        swipeRefreshLayout = (SuperSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setHeaderViewBackgroundColor(mContext.getResources().getColor(R.color.list_divider));
        // Building the header assigns progressBar, textView and imageView. The refresh callbacks
        // and bindList depend on them, so this call has to precede the listener.
        swipeRefreshLayout.setHeaderView(createHeaderView());     // add headerView
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the arrow and shows the spinner, then sends the first page again as a
                // refresh.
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
                // A true enable value shows the release prompt and turns the arrow 180 degrees.
                // False restores the pull prompt and the unrotated arrow.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        recycler_view = (MaxRecyclerView) view.findViewById(R.id.recycler_view);

        // The adapter starts with an empty bean. Rows arrive later through setData when a request
        // returns.
        mAuditWLQAdapter = new AuditWLQAdapter(mAuditWLQBean, mContext, 0);
        mAuditWLQAdapter.setOnClickListener(new AuditWLQAdapter.OnClickListener() {
            @Override
            public void onClick(View view, AuditWLQBean.ListsBean mBean) {
                MyLog.i(TAG, "点击ITEM");
                Bundle bundle = new Bundle();
                bundle.putString("urlValue", mBean.getUrl());
                bundle.putString("id", mBean.getId());
                // Unlike the url and id, catid is always sent as the fixed string "0", not read
                // from the row.
                bundle.putString("catid", "0");
                ActivityUtil.startActivity(mActivity, AuditWebActivity.class, bundle, true);

            }
        });
        recycler_view.setHasFixedSize(true);
        recycler_view.setAdapter(mAuditWLQAdapter);
        recycler_view.setNestedScrollingEnabled(false);
        //用线性布局作为布局方式
        FullyLinearLayoutManager layoutManager4 = new FullyLinearLayoutManager(mContext);
        recycler_view.setLayoutManager(layoutManager4);
        // The initial request is sent right after wiring, with STATE at its initial-load value.
        getDATA(PAGE, ROWS);
    }

    /**
     * 获取数据
     *
     * @param page
     * @param rows
     */
    private void getDATA(int page, int rows) {
        MyLog.i(TAG, "获取乌拉圈新闻：" + SQDInterFaceConstant.API_PERSON_AUDIT_WLQ);
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.API_PERSON_AUDIT_WLQ, new SpotsCallBack<AuditWLQBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, AuditWLQBean mBean) {
                // A false result flag binds a freshly constructed bean in place of the response.
                // The list is then replaced by whatever that empty bean contains.
                if (mBean.isResult()) {
                    bindList(mBean);
                } else {
                    bindList(new AuditWLQBean());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Only the log call is guarded. The header reset below runs after it, outside the
                // try.
                try {
                    MyLog.e(TAG, "responseErr:" + e.getMessage());
                } catch (Exception io) {
                    io.printStackTrace();
                }
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    private void bindList(AuditWLQBean mBean) {
        // Both states do the same three steps: replace the adapter data, stop the refresh
        // animation and hide the spinner.
        switch (STATE) {
            case WHAT_DID_LOAD_DATA:
                mAuditWLQAdapter.setData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            case WHAT_DID_REFRESH:
                mAuditWLQAdapter.setData(mBean);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private View createHeaderView() {
        // Inflated with no parent. intiview passes the returned view to setHeaderView.
        @SuppressLint("InflateParams") View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.wlq_layout_head, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        // The header begins at rest, with the pull prompt and down arrow showing and the spinner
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
    }

}
