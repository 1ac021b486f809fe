/*
 * Shows a web page whose address comes from the intent's "url" extra. In init it builds an
 * X5AIWebView in code, fills the video_fullView container with it and loads the page. Lifecycle
 * events pause, resume and destroy the web view. The back key steps through page history before
 * leaving.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseWebActivity;
import com.selravel.smartjilin.webview.X5AIWebView;
import com.umeng.socialize.UMShareAPI;

public class WebAIActivity extends BaseWebActivity {
    private static final String TAG = "WebActivity";
    X5AIWebView mWebView;
    private ViewGroup mViewParent;
    private String url;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_ai;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Bundle bundle = getIntent().getExtras();
        // Needs extras with a "url" string; with no extras getExtras returns null and this throws
        // NullPointerException.
        url = bundle.getString("url");
        MyLog.i(TAG, "接收地址:" + url);
        // The web view is created here, not inflated, so it exists only after init; onPause,
        // onResume and onKeyDown use it without a null check.
        mWebView = new X5AIWebView(getCtx(), null);
        //  填充视图的地方
        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);
        // Added with MATCH_PARENT in both directions, so it fills the container.
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(url);
        // A color value of 0 is fully transparent ARGB, letting the translucent window format set
        // above show through.
        mWebView.setBackgroundColor(0); // 设置背景色

        // Hardware layers are used from Android 4.4 (KITKAT) on, software rendering below it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4之上
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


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
        // The view is hidden before destroy, and the share API releases its hold on this activity
        // afterwards.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the previous page and consumes the event while history exists;
            // otherwise it falls to the superclass.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Home reloads the page and returns true.
            if (mWebView != null) {
                mWebView.reload();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
