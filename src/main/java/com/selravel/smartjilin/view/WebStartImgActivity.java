/*
 * Loads the "url" intent extra in an X5WebView that init builds and places in the video_fullView
 * container. The title bar and status view are bound from the layout. The title bar's listener is
 * installed only after a page finishes loading. At that point the right view is shown, the left
 * button opens TabHostActivity, and the right button shares the current page as an "img" share.
 * Lifecycle methods forward pause, resume and destroy to the web view. The back key steps through
 * web history first, and landscape hides the title bar and status view.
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
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.umeng.share.ShareContent;
import com.selravel.smartjilin.umeng.share.ShareUtilsNew;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

public class WebStartImgActivity extends BaseWebActivity {

    private static final String TAG = "WebActivity";

    /**
     * Assigned only in init. onPause, onResume and onKeyDown use it without a null check.
     */
    X5WebView mWebView;

    private ViewGroup mViewParent;

    private String url;
    private int IsShare = 0;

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
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // getExtras() is null when the intent has no extras, so callers must pass a "url" extra.
        url = getIntent().getExtras().getString("url");

        MyLog.i(TAG, "接收地址:" + url);

        mWebView = new X5WebView(getCtx(), null);

        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);

        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        mWebView.loadUrl(url);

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
        // Every page finish shows the right view again and installs a new listener, which replaces
        // the previous one. Until the first page finishes, this class sets no title bar listener
        // at all.
        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                titleBar.getRightView().setVisibility(View.VISIBLE);
                titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        // The left button starts TabHostActivity, passing null and true as the
                        // remaining arguments, rather than just finishing this activity.
                        ActivityUtil.startActivity(getAct(), TabHostActivity.class,null,true);
                    }

                    @Override
                    public void onTitleClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {
                        MyLog.i(TAG,"点击分享");
                        // The title, URL and first image come from the page shown at click time,
                        // and the content text is left empty.
                        ShareContent content= new ShareContent();
                        content.UMengTitle = mWebView.getbiaoTi();
                        content.UmengURL = mWebView.getUrl();
                        content.UMengIMG = mWebView.getfirstImg();
                        content.UMengContent = "";
                        // Sets the share type to "img".
                        content.UMengType = "img";

                        new ShareUtilsNew(getAct(),content).openShare();

                    }
                });



            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share API receives activity results here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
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
        // The web view is hidden and destroyed first, then the share API is released, and the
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
        // Back is consumed only while the web view can go back. Home reloads the page when the
        // view exists and always consumes the key.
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
        // The two checks are independent. Orientations other than portrait and landscape leave
        // both views as they are.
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
