/*
 * Shows the page named by the "url" intent extra in an X5WebView that init creates in code and
 * adds to the video_fullView container. init also wires the title bar: left closes the activity,
 * and right shares the page currently shown. When a page finishes loading, its title replaces the
 * bar's title. Lifecycle callbacks forward pause, resume and destroy to the web view, and the back
 * key steps through web history before leaving. onActivityResult hands results to the share API
 * and, by request code, to the image upload helper. Landscape hides the title bar and status view,
 * and portrait shows them again.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseWebActivity;
import com.selravel.smartjilin.umeng.share.ShareContent;
import com.selravel.smartjilin.umeng.share.ShareUtilsNew;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebView;
import com.selravel.smartjilin.widget.WebUpLoadImgUtil;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

public class WebShopActivity extends BaseWebActivity {

    private static final String TAG = "WebShopActivity";

    /**
     * Set only in init. onPause, onResume and the back-key check use it without a null check, so
     * init must have run before they are called.
     */
    X5WebView mWebView;

    private ViewGroup mViewParent;

    private String url;
    private String shareTitle;
    private String shareContent;
    private String shareImg;

    /**
     * Bound from the layout by the matching view binding class. Together with titleBar, it is
     * hidden in landscape and shown in portrait.
     */
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_shop;
    }

    @Override
    public void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // getExtras() is null when the intent carries no extras, so callers must always pass a
        // "url" extra.
        url = getIntent().getExtras().getString("url");

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            // The title, URL and first image are read at click time, so the share always reflects
            // the page the user has navigated to. The content text is left empty.
            @Override
            public void onRightClick(View v) {
                MyLog.i(TAG,"点击分享");
                ShareContent content= new ShareContent();
                content.UMengTitle = mWebView.getbiaoTi();
                content.UmengURL = mWebView.getUrl();
                content.UMengIMG = mWebView.getfirstImg();
                content.UMengContent = "";

                new ShareUtilsNew(getAct(),content).openShare();

            }
        });
        MyLog.i(TAG, "接收地址:" + url);

        // Built in code with no attribute set, then attached so that it fills the container in
        // both directions.
        mWebView = new X5WebView(getCtx(), null);

        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);

        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        mWebView.loadUrl(url);

        // The web view's own left-click callback closes the activity the same way as the title
        // bar's left button.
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
                // The page title is used only when it is non-empty and does not begin with "http".
                // A title that is just an address therefore leaves the bar's current title in
                // place.
                if (!mWebView.getbiaoTi().equals("") && !mWebView.getbiaoTi().startsWith("http")) {
                    titleBar.setTitle(mWebView.getbiaoTi());
                }


            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share API receives every result, in addition to the upload cases below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Codes 273 and 274 both pass a picked photo's data to pickPhotoResult. Code 272 passes
        // only the result code to takePhotoResult, and 275 calls cancelFilePathCallback. Any other
        // code is ignored. Each case works on a fresh WebUpLoadImgUtil instance.
        switch (requestCode) {
            case 273:
                MyLog.i(TAG, "上传回调触发1:" + requestCode);

                new WebUpLoadImgUtil().pickPhotoResult(getCtx(), resultCode, data);
                break;
            case 272:
                MyLog.i(TAG, "上传回调触发3:" + requestCode);
                new WebUpLoadImgUtil().takePhotoResult(resultCode);
                break;
            case 274:
                MyLog.i(TAG, "上传回调触发2:" + requestCode);
                new WebUpLoadImgUtil().pickPhotoResult(getCtx(), resultCode, data);

                break;

            case 275:
                MyLog.i(TAG, "上传回调触发4:272");
                new WebUpLoadImgUtil().cancelFilePathCallback();

                break;
        }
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
        // The web view is hidden and destroyed before the share API is released, and the
        // superclass teardown runs last.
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
        // Back is consumed only while the web view has history to go back to; otherwise the
        // default handling applies. Home reloads the page when the view exists and always consumes
        // the key.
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



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The two orientation checks are independent. Any other orientation value leaves both
        // views unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏

            titleBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);

        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏

            titleBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);

        }
    }

}
