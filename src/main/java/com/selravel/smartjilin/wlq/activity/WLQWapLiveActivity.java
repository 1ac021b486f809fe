/*
 * Shows the live listing from SQDInterFaceConstant.WAP_LIVE_URL in an X5WebView inside a
 * SuperSwipeRefreshLayout. onCreate builds the refresh header before calling init, because the
 * pull listener and createHeaderView share the progressBar, textView and imageView fields. init
 * then sets up the title bar, the web view and its scroll listener. The scroll position decides
 * whether a pull may refresh, a finished pull reloads the current URL, and the back key walks web
 * history before leaving the activity.
 */
package com.selravel.smartjilin.wlq.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.util.SuperSwipeRefreshLayout;
import com.selravel.smartjilin.wlq.widget.X5WebView;

public class WLQWapLiveActivity extends Activity {
    private final String TAG = "WLQWapLiveActivity";
    private Context mContext;

    private X5WebView mWebView;

    private RelativeLayout rl_x5;

    private ImageView iv_wqhg;

    private ImageView activity_title_layout_backimg;
    private TextView activity_title_layout_titlename;
    private ImageView activity_title_layout_more_share;

    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "直播启动");
        setContentView(R.layout.activity_waplive_layout_wlq);
        RLocalData.setStatusBarColor(this);
        SQDActivityManager.getInstance().addActivity(this);

        mContext = this;

        swipeRefreshLayout = (SuperSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // swipeRefreshLayout has to be found before createHeaderView runs, since that method
        // inflates with this layout's context and fills the header fields the pull listener writes
        // to.
        swipeRefreshLayout.setHeaderViewBackgroundColor(mContext.getResources().getColor(R.color.color_swipeLayout));
        //添加下拉刷新头部
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                //刷新完成
                textView.setText("正在刷新");
                // The spinner stops at once instead of after the page finishes loading, and the
                // progress bar stays hidden.
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // Reloads the page the web view shows now, so a page reached by in-page navigation
                // is refreshed where it is instead of going back to WAP_LIVE_URL.
                mWebView.loadUrl(mWebView.getUrl());
            }

            @Override
            public void onPullDistance(int distance) {
                //拖动距离
            }

            @Override
            public void onPullEnable(boolean enable) {
                //下拉的时候刷新是否有效
                textView.setText(enable ? "松开刷新" : "下拉刷新");
                imageView.setVisibility(View.VISIBLE);
                // The arrow turns 180 degrees once releasing would refresh and back to 0
                // otherwise, matching the two header texts.
                imageView.setRotation(enable ? 180 : 0);
            }
        });
        init();
    }

    private void init() {
        activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
        activity_title_layout_more_share = (ImageView) findViewById(R.id.activity_title_layout_more_share);
        // The share and back icons are hidden, but the title view and share view are still passed
        // to setWebViewLive below.
        activity_title_layout_more_share.setVisibility(View.GONE);
        activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
        activity_title_layout_backimg.setVisibility(View.GONE);
        activity_title_layout_titlename.setText("吉林乌拉圈");

        iv_wqhg = (ImageView) findViewById(R.id.iv_wqhg);
        iv_wqhg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SQDWebViewServiceColumnActivity on a fixed page through
                // SQDActivityJumpLogical.
                SQDActivityJumpLogical.startActivityIntent(mContext, SQDWebViewServiceColumnActivity.class, "http://live.sample-media.example/wz/21.html");
            }
        });

        rl_x5 = (RelativeLayout) findViewById(R.id.rl_x5);
        rl_x5.setVisibility(View.VISIBLE);
        mWebView = (X5WebView) findViewById(R.id.web_filechooser);
        mWebView.setWebViewLive(SQDInterFaceConstant.WAP_LIVE_URL, activity_title_layout_titlename, activity_title_layout_more_share);

        mWebView.setOnScrollListener(new X5WebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Pulling is enabled only while the page is at its top. A scrollY of 0 enables it,
                // and any other offset, such as 120, disables it, so a downward drag inside a
                // scrolled page is not taken as a refresh pull.
                if (scrollY == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        MyLog.i(TAG, "直播列表地址=" + SQDInterFaceConstant.WAP_LIVE_URL);
        mWebView.loadUrl(SQDInterFaceConstant.WAP_LIVE_URL);

    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        mWebView.destroy();
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with web history steps one page back and consumes the key by returning true. Back
        // with no history, and every other key, goes to the default handling, which for Back
        // finishes the activity. A Home key event also reloads the page before it is passed on.
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            ret = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_HOME && mWebView != null) {
                mWebView.reload();
            }
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    private View createHeaderView() {
        // Inflated with no parent. The starting state shows the down arrow and the same prompt
        // text that onPullEnable(false) sets, with the progress bar hidden.
        View v = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.wlq_layout_head, null);
        progressBar = (ProgressBar) v.findViewById(R.id.pb_view);
        textView = (TextView) v.findViewById(R.id.text_view);
        textView.setText("下拉刷新");
        imageView = (ImageView) v.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return v;
    }

}
