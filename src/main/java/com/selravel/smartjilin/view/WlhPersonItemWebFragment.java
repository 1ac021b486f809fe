/*
 * Shows one web page inside a fragment. onViewCreated reads the title and URL from the arguments,
 * builds an X5WebViewFramework in code, adds it to fill the video_fullView container and loads the
 * URL. The back key steps back through the page's history while it can and is otherwise left
 * unhandled. The page and left-click callbacks are set but do nothing.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.FragmentLazyLoad;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebViewFramework;
import com.tencent.smtt.sdk.WebView;

public class WlhPersonItemWebFragment extends FragmentLazyLoad {

    private String TAG = "WlhPersonItemWebFragment";

    private Activity mActivity;
    private Context mContext;
    private ViewGroup mViewParent;

    private String mTitle;
    /**
     * The page loaded in onViewCreated.
     */
    private String mUrl;

    /**
     * A new web view is built on each onViewCreated and added to the container.
     */
    X5WebViewFramework mWebView;

    /**
     * Title and URL are kept in fields and in the arguments. mUrl must be set through this method before the view
     * is created.
     */
    public static WlhPersonItemWebFragment getInstance(String title, String url) {
        WlhPersonItemWebFragment mWlhPersonItemWebFragment = new WlhPersonItemWebFragment();
        mWlhPersonItemWebFragment.mTitle = title;
        mWlhPersonItemWebFragment.mUrl = url;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        mWlhPersonItemWebFragment.setArguments(args);

        return mWlhPersonItemWebFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        // Values from the arguments override the fields, so a re-created fragment still gets its
        // URL.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mUrl = getArguments().getString("url");
        }

        MyLog.i(TAG,"打开:"+mUrl);

        mWebView = new X5WebViewFramework(mContext,null);
        // The layout's video_fullView must be a ViewGroup; the web view is added to it at full
        // width and height.
        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                MyLog.i(TAG,"webview返回键触发");
                boolean result = false;
                // Only the first press of Back acts; key releases and auto-repeats are ignored.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
                    //表示按返回键
                    if(mWebView != null && mWebView.canGoBack()){
                        mWebView.goBack();   //后退
                        // Consuming the key keeps the activity from also handling Back while the
                        // page goes back.
                        result = true;
                    }
                }
                // Returning false lets Back reach the activity when there is no history left.
                return result;
            }
        });
        // All three callbacks are registered with empty bodies.
        mWebView.setLeftClickCallBack(new LeftClickCallBack() {
            @Override
            public void onLeftClickCallBack() {

            }
        });

        mWebView.setPageStartedCallBack(new PageStartedCallBack() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }
        });
        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView webView, String s) {
            }
        });
        // Loading starts at once; lazyLoad does nothing here.
        mWebView.loadUrl(mUrl);
    }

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
    protected void lazyLoad() {

    }

    @Override
    public int setContentView() {
        // This layout must contain the video_fullView container used in onViewCreated.
        return R.layout.fragment_menu_home_web_item;
    }

}
