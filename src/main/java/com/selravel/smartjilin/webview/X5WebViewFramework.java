/*
 * Builds a Tencent X5 WebView that exposes two JavaScript bridges, tracks the current page title
 * and first image, and decides where each navigated link opens. init applies the settings,
 * registers the "local_obj" and "ClientData" bridges, and installs the chrome and view clients. It
 * must run with an Activity context. The two-argument constructor calls it, and after the
 * one-argument constructor setWebView must be called. The title in mTitle is written by
 * onReceivedTitle, onPageFinished and the page's showSource call, so the last writer wins. Link
 * clicks either load in this view or start a new WebActivity. Full-screen video is shown by
 * swapping a layout view for the video view in the same parent.
 */
package com.selravel.smartjilin.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.JavaToJs;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.view.LoginActivity;
import com.selravel.smartjilin.view.WebActivity;
import com.selravel.smartjilin.widget.zxing.WebViewCodeZxing;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewFramework extends WebView {
    private String TAG = "X5WebViewFramework";
    Context mContext;
    private LeftClickCallBack mLeftClickCallBack;
    /**
     * Set only through setfirstImg, which the page's showSource call uses; stays null until an
     * accepted image URL arrives.
     */
    private String mImgUrl;
    /**
     * Stays null until some title is set; getbiaoTi then falls back to the app name.
     */
    private String mTitle;
    private PageStartedCallBack mStartedCallBack;
    private PageFinishedCallBack mFinishedCallBack;

    /**
     * This constructor neither stores a context nor calls init, so setWebView(Context) must be
     * called before loading pages or reading the title.
     */
    public X5WebViewFramework(Context context) {
        super(context);
        this.setBackgroundColor(85621); // 设置背景色
    }

    public X5WebViewFramework(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        // Stored before init, which reads mContext for the version name, the bridges and the click
        // listener.
        this.mContext = mContext;
        this.init();
    }

    public void setPageStartedCallBack(PageStartedCallBack mStartedCallBack) {
        this.mStartedCallBack = mStartedCallBack;
    }

    public void setPageFinishedCallBack(PageFinishedCallBack mFinishedCallBack) {
        this.mFinishedCallBack = mFinishedCallBack;
    }


    public void setLeftClickCallBack(LeftClickCallBack mLeftClickCallBack) {
        this.mLeftClickCallBack = mLeftClickCallBack;
    }

    /**
     * Each call runs init again, so the settings are reapplied and the bridges and clients are
     * registered anew with this context.
     */
    public void setWebView(Context mContext) {
        this.mContext = mContext;
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility", "JavascriptInterface"})
    public void init() {

        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(false); // 关闭缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);// 支持插件
        // Loads always go to the network instead of using cached copies, even though app cache and
        // DOM storage are enabled.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);//扩大比例的缩放

        // Same agent suffix as the platform view: with version 1.2.3 the result is "<default
        // agent>/JiLinWuLaQuan/Android/1.2.3".
        String agentString = webSetting.getUserAgentString();
        agentString = agentString + "/JiLinWuLaQuan/Android/" + StringUtils.getVersionName(mContext);
        webSetting.setUserAgentString(agentString);

        // Click and scroll settings go to the inner view that getView() returns, not to this
        // wrapper.
        this.getView().setClickable(true);
        this.getView().setOverScrollMode(WebView.OVER_SCROLL_ALWAYS);

        this.getView().setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Page script can call local_obj.showSource and ClientData.openLogin/getUserData; only
        // methods marked @JavascriptInterface are reachable.
        this.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        this.addJavascriptInterface(new ClientData(mContext), "ClientData");
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    // Only image hits are handled, and their URL is passed to WebViewCodeZxing
                    // along with the pressed view. Any exception is swallowed, and returning false
                    // lets other long-press handling still run.
                    HitTestResult result = getHitTestResult();
                    if (result.getType() == HitTestResult.IMAGE_TYPE) {
                        //获取该图片的url来进行处理
                        String url = result.getExtra();
                        WebViewCodeZxing codeZxing = new WebViewCodeZxing(mContext);
                        codeZxing.setImgUrl(v, url);
                    }


                } catch (Exception e) {
                }
                //不消费长按事件
                return false;
            }
        });

        // The video options are applied only when the X5 extension object is available.
        if (this.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放

            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }

        this.setWebChromeClient(new WebChromeClient() {
            // Full-screen state, set in onShowCustomView and read in onHideCustomView to undo the
            // view swap.
            IX5WebChromeClient.CustomViewCallback callback;
            View myNormalView;
            View myVideoView;

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles that look like a path or URL are rejected. For example, "index.html" or
                // "a/b?x=1" is replaced by the app name, while "News" is kept.
                if(!com.xuexiang.xutil.common.StringUtils.isEmpty(title) && !title.contains("html") && !title.contains("/") && !title.contains("?")) {
                    setbiaoTi(title);
                }else {
                    setbiaoTi(mContext.getString(R.string.app_name));
                }
            }

            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {

                return super.onJsConfirm(arg0, arg1, arg2, arg3);

            }

            @Override
            public void onShowCustomView(View videoView, IX5WebChromeClient.CustomViewCallback customViewCallback) { // 播放网络视频时全屏会被调用的方法

                // A FrameLayout with id web_filechooser must be findable from this view and have a
                // parent, otherwise this throws. The video takes its place in that parent.
                FrameLayout normalView = findViewById(R.id.web_filechooser);
                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(videoView);

                myVideoView = videoView;
                myNormalView = normalView;
                callback = customViewCallback;
            }

            @Override
            public void onHideCustomView() {  //视频播放退出全屏会被调用的
                // The X5 callback is told once that the custom view is gone, and then dropped.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                // Puts the saved layout view back where the video view was.
                if (myVideoView != null) { //网页加载视频
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);

                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(null, url, message, result);

            }
        });

        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Applies the same title rule as onReceivedTitle once loading ends, overwriting
                // the earlier title, and then notifies the finish callback if one is set.
                if(!com.xuexiang.xutil.common.StringUtils.isEmpty(view.getTitle()) && !view.getTitle().contains("html") && !view.getTitle().contains("/") && !view.getTitle().contains("?")) {
                    setbiaoTi(view.getTitle());
                }else {
                    setbiaoTi(mContext.getString(R.string.app_name));
                }

                if (mFinishedCallBack != null)
                    mFinishedCallBack.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError sslError) {
                // 默认处理会取消加载
                super.onReceivedSslError(view, handler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("http://new.site.example/wap/weibo.html") ||
                        url.equals("http://new.site.example/wap/weixin.html") ||
                        url.equals("https://m.weibo.cn/u/1000000001") ||
                        StringUtils.getValueByName(url, "open").equals("web")) {
                    MyLog.i(TAG, "webview打开:" + url);
                    view.loadUrl(url);
                } else {
                    MyLog.i(TAG, "activity打开:" + url);

                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // The URL is passed to the new activity under the key "url"; mContext must be
                    // an Activity for this cast.
                    ActivityUtil.startActivity((Activity) mContext, WebActivity.class, bundle, false);

                }
                // Always true, so the WebView itself never loads the clicked URL; one of the two
                // branches above has already handled it.
                return true;
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {

                return super.shouldInterceptRequest(webView, url);

            }
        });
    }

    /**
     * 评论
     */
    public void goPingLun() {
        // Calls the page's global pltz() function and ignores whatever it returns.
        String functionName = "pltz";
        this.evaluateJavascript(functionName + "()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    public String getfirstImg() {
        return mImgUrl;
    }

    public void setfirstImg(String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    public String getbiaoTi() {
        // Lazy default to the app name, which needs mContext to have been set.
        if (mTitle == null) {
            mTitle = mContext.getResources().getString(R.string.app_name);
        }
        return mTitle;
    }

    public void setbiaoTi(String biaoTi) {
        this.mTitle = biaoTi;
    }

    /**
     * Called from page script as local_obj.showSource(imageUrl, title), to report the page's first
     * image and its title.
     */
    public final class InJavaScriptLocalObj {

        @JavascriptInterface
        public void showSource(String img_url, String string) {

            try {
                // Skips the literal "undefined" sent by script, and accepts only the extensions
                // jpg, JPG, png and PNG. So "a.PNG" is kept, while "a.Jpg" and "a.jpeg" are
                // ignored.
                if (!"undefined".equals(img_url) && ("jpg".equals(StringUtils.getExtensionName(img_url)) || "JPG".equals(StringUtils.getExtensionName(img_url))
                        || "png".equals(StringUtils.getExtensionName(img_url)) || "PNG".equals(StringUtils.getExtensionName(img_url)))) {
                    MyLog.i(TAG, "获取到当前页第一张图片Url：" + img_url);
                    setfirstImg(img_url);
                }

                /*获取标题*/
                setbiaoTi(string);
                MyLog.i(TAG, "document.title:" + string);

            } catch (Exception e) {
            }

        }
    }

    /**
     * Bridge registered as "ClientData"; it reads the version name once, at construction.
     */
    public class ClientData {
        private SharedPreferences mSharedPreferences;
        String mVersion;
        /**
         * Shadows the outer field, but receives the same context, the one init passes in.
         */
        Context mContext;

        ClientData(Context context) {
            mContext = context;
            mVersion = StringUtils.getVersionName(context);
        }

        @JavascriptInterface
        public void openLogin() {

            // Opens the login screen with no extras, and again requires an Activity context.
            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class, null, false);
        }

        /**
         * json返回userId
         */
        @JavascriptInterface
        public String getUserData() {
            // Returns a JSON string built from JavaToJs. It always carries source "android" and
            // the version. The user id and result "true" are added only when logged in; otherwise
            // result is "false".
            Gson gson = new Gson();
            JavaToJs bean = new JavaToJs();
            if (LocalConfig.isLogin()) {
                bean.setFrom("android");
                // The member id from the app's stored user data is converted to a string before it
                // is serialized.
                bean.setUserId(String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
                bean.setVersion(mVersion);
                bean.setResult("true");
            } else {
                bean.setFrom("android");
                bean.setVersion(mVersion);
                bean.setResult("false");

            }


            return gson.toJson(bean);
        }

    }

}
