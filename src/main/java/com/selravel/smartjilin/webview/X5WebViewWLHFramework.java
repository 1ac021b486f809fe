/*
 * Extends the X5 WebView into a page host that sets up its settings, exposes two JavaScript
 * bridges, and sends titles and navigation back to the app. init wires everything: settings and
 * user agent, the local_obj and ClientData bridges, an image long-press handler, a chrome client
 * that tracks the title and swaps a full-screen video view in and out, and a view client that
 * cancels on SSL errors and picks where each URL opens. The title and first image URL are kept in
 * two fields, written by the clients and bridge and read through getbiaoTi and getfirstImg.
 */
package com.selravel.smartjilin.webview;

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

public class X5WebViewWLHFramework extends WebView {

    Context mContext;
    private String TAG = "X5WebViewWLHFramework";
    private PageStartedCallBack mStartedCallBack;
    private PageFinishedCallBack mFinishedCallBack;
    private LeftClickCallBack mLeftClickCallBack;
    /**
     * First image URL of the current page, written only by the local_obj bridge when the URL ends
     * in a jpg or png extension; null until then.
     */
    private String mImgUrl;
    /**
     * Current page title, written by the chrome client, onPageFinished and the local_obj bridge;
     * getbiaoTi replaces null with the app name.
     */
    private String mTitle;

    /**
     * Layout-inflated path: stores the context and runs init at once, so the view is fully set up
     * when inflated.
     */
    public X5WebViewWLHFramework(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
        mContext = paramContext;
        init();
    }

    /**
     * This constructor does not call init, so settings, bridges and clients stay unset and
     * mContext stays null until setWebView is called.
     */
    public X5WebViewWLHFramework(Context paramContext)
    {
        super(paramContext);
        setBackgroundColor(85621);
    }

    public void setPageStartedCallBack(PageStartedCallBack callBack) {
        mStartedCallBack = callBack;
    }

    public void setPageFinishedCallBack(PageFinishedCallBack callBack) {
        mFinishedCallBack = callBack;
    }

    public void setLeftClickCallBack(LeftClickCallBack callBack){
        mLeftClickCallBack=callBack;
    }

    /**
     * Entry point for views built with the single-argument constructor; the context must be set
     * before init, which reads it for the version name, bridges and routing.
     */
    public void setWebView(Context paramContext) {
        mContext = paramContext;
        init();
    }

    /**
     * Calls the page's pltz() JavaScript function; its return value is received but not used.
     */
    public void goPingLun() {

        evaluateJavascript("pltz()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue( String value) {
                //此处为 js 返回的结果
            }
        });
    }

    @SuppressWarnings("deprecation")
    public void init() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);// 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSetting.setAllowFileAccess(true); // 设置可以访问文件
        webSetting.setSupportZoom(false); // 不支持缩放
        webSetting.setBuiltInZoomControls(true); // 设置内置缩放控件
        webSetting.setSupportMultipleWindows(true); // 多窗口
        webSetting.setAppCacheEnabled(true);// 设置是否开启缓存
        webSetting.setDomStorageEnabled(true); // 开启本地DOM存储
        webSetting.setGeolocationEnabled(true);// 开启定位
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);// 缓存最大容量
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);// 设置插件，PluginState.ON_DEMAND：需要的时候加载插件
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式。LOAD_NO_CACHE：不使用缓存，只从网络获取数据。
        webSetting.setMediaPlaybackRequiresUserGesture(false);  // 媒体播放无需用户手势
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 置布局样式
        webSetting.setLoadWithOverviewMode(true); // 以概览方式加载页面内容，当网页因宽度 加载完整内容被缩放到当前WebView的宽度限制.
        webSetting.setUseWideViewPort(true); // 设置将图片调整到合适的webview大小
        // Keeps the engine's default user agent and appends an app tag plus the version name, so
        // pages can detect this app.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "/JiLinWuLaQuan/Android/" + StringUtils.getVersionName(mContext)); //在浏览器默认UA基础上加上自己定义的内容

        getView().setClickable(true);
        getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        getView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        // Pages reach these objects as window.local_obj and window.ClientData; their
        // @JavascriptInterface methods run outside the UI thread.
        addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        addJavascriptInterface(new ClientData(mContext), "ClientData");
        //对长按进行拦截处理
        setOnLongClickListener(v -> {
            try {
                //当前对象
                X5WebViewWLHFramework webView = X5WebViewWLHFramework.this;
                WebView.HitTestResult result = webView.getHitTestResult();
                int type = result.getType();//识别被触发的内容类型
                if (type == WebView.HitTestResult.IMAGE_TYPE) {//IMAGE_TYPE：图片
                    // Hands the pressed view and the image URL from getExtra to WebViewCodeZxing;
                    // any exception from this is caught and ignored.
                    new WebViewCodeZxing(mContext).setImgUrl(v, result.getExtra());
                }
            } catch (Exception e) {
            }
            // Returning false leaves the long press unconsumed, so the WebView's default
            // long-press handling still runs.
            return false;
        });

        // The video settings are applied only when getX5WebViewExtension returns an extension
        // object.
        if (getX5WebViewExtension() != null) {
            // 配置 X5 视频播放参数
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }


        setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle( WebView webView,  String title) {
                super.onReceivedTitle(webView, title);
                // A title that is empty or looks like a URL is swapped for the app name:
                // "index.html" or "a/b?x=1" gives the app name, while "News" is kept.
                if(com.xuexiang.xutil.common.StringUtils.isEmpty(title)||title.contains("html")||title.contains("/")||title.contains("?")){//非正常title先过滤掉
                    setbiaoTi(mContext.getString(R.string.app_name));
                }else {
                    setbiaoTi(title);
                }

            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }


            // State shared by onShowCustomView and onHideCustomView so the page layout can be put
            // back after full-screen video.
            private View myVideoView;
            private View myNormalView;
            private IX5WebChromeClient.CustomViewCallback callback;
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                /*
                 * 设置网页视频播放为全屏
                 */
                FrameLayout normalView = findViewById(R.id.web_filechooser);
                // Relies on a child with id web_filechooser being found under this view; it is
                // taken out of its parent and the video view goes in its place.
                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(view);
                myVideoView = view;
                myNormalView = normalView;
                callback = customViewCallback;

            }

            @Override
            public void onHideCustomView() {
                // Tells the engine the custom view is gone and clears the callback so it fires
                // once, then puts the saved page view back where the video view was.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);
            }


        });

        setWebViewClient(new WebViewClient() {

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
                // Same title filter as onReceivedTitle, applied again once loading ends, using the
                // view's final title.
                if(com.xuexiang.xutil.common.StringUtils.isEmpty(view.getTitle())||view.getTitle().contains("html")||view.getTitle().contains("/")||view.getTitle().contains("?")){
                    setbiaoTi(mContext.getString(R.string.app_name));
                }else {
                    setbiaoTi(view.getTitle());
                }

                // Runs after the title is set, so a listener calling getbiaoTi sees the title of
                // the page just loaded.
                if (mFinishedCallBack != null) {
                    mFinishedCallBack.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancels on every certificate error, so a page with an invalid certificate does
                // not load.
                handler.cancel(); // 证书无效时不加载
            }

            @Override
            public boolean shouldOverrideUrlLoading( WebView view,  String url) {//指定页面在当前webview打开，其余页面在新的WebActivity打开
                // Only these three fixed URLs load in this view; every other URL opens a new
                // WebActivity with the URL under the key "url". Both branches return true, so the
                // engine never loads the URL itself.
                if(url.equals("http://new.portal.example/wap/weibo.html")||url.equals("http://new.portal.example/wap/weixin.html")||url.equals("https://m.weibo.cn/u/1000000000")){
                    MyLog.i(TAG, "webview打开:"+url);
                    view.loadUrl(url);
                    return true;
                }else {
                    MyLog.i(TAG, "activity打开:"+url);
                    Bundle bundle=new Bundle();
                    bundle.putString("url",url);
                    // mContext must be an Activity here, or the cast throws.
                    ActivityUtil.startActivity((Activity) mContext, WebActivity.class,bundle, false);
                    return true;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest( WebView view,  String url) {
                return super.shouldInterceptRequest(view, url);
            }


        });
    }

    /**
     * Bridge exposed as local_obj; page script calls showSource with an image URL and the document
     * title.
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html, String title) {
            try {
                // 记录当前页第一张图片地址
                if ((!"undefined".equals(html))) {
                    // Checks only the exact extensions jpg, JPG, png and PNG: "a/b.png" is stored,
                    // while "a/b.Png" or "a/b.webp" is not.
                    if ("jpg".equals(StringUtils.getExtensionName(html)) || "JPG".equals(StringUtils.getExtensionName(html)) || "png".equals(StringUtils.getExtensionName(html)) || "PNG".equals(StringUtils.getExtensionName(html))) {
                        MyLog.i(TAG, "获取到当前页第一张图片Url：" + html);
                        setfirstImg(html);
                    }
                }
                // The title is stored whether or not an image matched; a null title here is later
                // replaced by getbiaoTi.
                setbiaoTi(title);
                MyLog.i(TAG, "document.title:" + title);
            } catch (Exception e) {
            }
        }
    }


    public String getfirstImg() {
        return mImgUrl;
    }

    public void setfirstImg(String img) {
        mImgUrl = img;
    }

    public String getbiaoTi() {
        // Falls back to the app name and caches it in mTitle, so callers always get a non-null
        // title.
        if (mTitle == null) {
            mTitle = mContext.getResources().getString(R.string.app_name);
        }
        return mTitle;
    }

    public void setbiaoTi(String title) {
        mTitle = title;
    }

    /**
     * Bridge exposed as ClientData; the version name is read once when it is built, in init.
     */
    public   class ClientData {
        Context mContext;
        String mVersion;
        private SharedPreferences mSharedPreferences;

        ClientData(Context context){
            mContext = context;
            mVersion = StringUtils.getVersionName(context);
        }

        @JavascriptInterface
        public void openLogin(){//打开登录页
            // Opens LoginActivity from page script; like the URL routing, this needs the stored
            // context to be an Activity.
            ActivityUtil.startActivity((Activity) mContext, LoginActivity.class,null, false);
        }

        @JavascriptInterface
        public String getUserData(){//向js返回用户数据
            Gson gson = new Gson();
            JavaToJs coser = new JavaToJs();//app端js交互传递类
            // Returns JSON with from, version and result as "true" or "false"; userId is set only
            // when logged in, taken from the app's stored member id.
            if (LocalConfig.isLogin()) {
                coser.setFrom("android");
                coser.setUserId(String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
                coser.setVersion(mVersion);
                coser.setResult("true");
            } else {
                coser.setFrom("android");
                coser.setVersion(mVersion);
                coser.setResult("false");
            }
            return gson.toJson(coser);
        }


    }
}
