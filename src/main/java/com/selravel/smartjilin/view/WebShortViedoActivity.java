/*
 * Shows the page named by the "url" intent extra in an X5WebView that init creates and adds to the
 * video_fullView container. Of the web view callbacks, only the left-click callback does anything:
 * it closes the activity. The page-start and page-finish callbacks are empty. Lifecycle methods
 * forward pause and resume to the web view, and destroy it before releasing the share API. The
 * back key walks web history before leaving, and the home key reloads the page.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseWebActivity;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import java.util.Objects;

public class WebShortViedoActivity extends BaseWebActivity {

    private static final String TAG = "WebShortViedoActivity";

    /**
     * Assigned only in init. onPause, onResume and onKeyDown use it without a null check, so init
     * must run first.
     */
    X5WebView mWebView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_shortvideo;
    }

    @Override
    public void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requireNonNull makes a missing extras bundle fail with a NullPointerException here,
        // before the web view is built. The loadUrl call below reads the extras again, without
        // that check.
        MyLog.i(TAG, "接收地址:" + Objects.requireNonNull(getIntent().getExtras()).getString("url"));

        mWebView = new X5WebView(getCtx(), null);

        // Held in a local variable because nothing outside init uses the container.
        ViewGroup mViewParent = (ViewGroup) findViewById(R.id.video_fullView);

        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        mWebView.loadUrl(getIntent().getExtras().getString("url"));

        mWebView.setLeftClickCallBack(new LeftClickCallBack() {
            @Override
            public void onLeftClickCallBack() {
                ActivityUtil.finishActivity(getAct());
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the superclass handles results here; neither the share API nor the upload helper
        // receives them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //按照生命周期，处理好当前webview
    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is hidden before being destroyed. The share API is released afterwards, and
        // the superclass teardown runs last.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    //覆写如下方法监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is web history. Home reloads the page when the view
        // exists and always consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (mWebView != null) {
                mWebView.reload();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
