/*
 * Shows one web page inside a tab fragment. getInstance stores the title and url in the arguments.
 * onViewCreated reads them back, builds an X5WebViewFramework in code, fills the video_fullView
 * container with it and loads the url. A key listener on the web view sends back presses into the
 * page history before the host gets them. setUserVisibleHint maps tab visibility onto onResume and
 * onPause.
 */
package com.selravel.smartjilin.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebViewFramework;
import com.tencent.smtt.sdk.WebView;

/**
 * 首页
 *
 */
public class MenuHomeItemWebFragment extends FragmentLazyLoad {
    private String mTitle;
    private String mUrl;
    private String TAG = "MenuHomeItemWebFragment";
    private Activity mActivity;
    private Context mContext;
    /**
     * Created anew in each onViewCreated, so it is null until the view exists.
     */
    X5WebViewFramework mWebView;
    private ViewGroup mViewParent;


    /**
     * Title and url are set on fields and kept in the arguments so they survive recreation.
     * onViewCreated loads mUrl.
     */
    public static MenuHomeItemWebFragment getInstance(String title, String url) {
        MenuHomeItemWebFragment firstFragment = new MenuHomeItemWebFragment();
        firstFragment.mTitle = title;
        firstFragment.mUrl = url;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        firstFragment.setArguments(args);
        return firstFragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_menu_home_web_item;
    }

    /**
     * The page loads eagerly in onViewCreated, so nothing runs here.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read again because a fragment recreated by the system has default fields
        // and only its arguments survive.
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("title");
            mUrl = args.getString("url");
        }

        mActivity = getActivity();
        mContext = getContext();
        MyLog.i(TAG,"打开:"+mUrl);
        // The web view is built in code with a null attribute set and added to the container with
        // match-parent size on both axes.
        mWebView = new X5WebViewFramework(mContext, null);
        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);

        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // 监听返回键
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View arg0, int arg1, KeyEvent keyEvent) {
                MyLog.i(TAG, "webview返回键触发");
                return goBackWebView(arg1, keyEvent);
            }
        });

        mWebView.setLeftClickCallBack(new LeftClickCallBack() {
            @Override
            public void onLeftClickCallBack() {
            }
        });

        mWebView.setPageStartedCallBack(new PageStartedCallBack() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

            }
        });

        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        mWebView.loadUrl(mUrl);

    }

    /**
     * Example: with two pages in history, a back press goes back one page and is consumed. A later
     * press with no history returns false, and the host handles back.
     */
    private boolean goBackWebView(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key counts. Returning true consumes it while page
        // history remains; otherwise back passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            //表示按返回键时的操作
            if (null != mWebView && mWebView.canGoBack()) {
                mWebView.goBack();   //后退
                return true;    //已处理
            }
        }
        // Key-up events, repeated key-downs and back presses with no history all fall through to
        // here.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (false == isVisibleToUser) {
            onPause();
        }
    }
}
