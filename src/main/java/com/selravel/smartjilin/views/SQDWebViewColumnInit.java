/*
 * Sets up a WebView to show one page with JavaScript, DOM storage, location prompts and image
 * picking, and links it to the host activity's title, close, share and progress views. The
 * constructor does all setup and starts the first load. onPageStarted records each page URL in
 * currentPageUrl. The JavaScript bridges compare that URL's host with the starting URL before they
 * return the stored user ID or open the login screen. Each finished page runs a script that
 * reports its title and first image back through local_obj, filling the static share fields in
 * SQDConstant alongside the share link that navigation updates.
 */
package com.selravel.smartjilin.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selravel.smartjilin.Interface.WebBaseInterfaceforJS;
import com.selravel.smartjilin.SQDLoginActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.JavaToJs;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.model.WLQWebViewCodeZxing;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves one starting URL: urlString never changes, and the header-carrying reload
 * for car/tao pages happens only once per client.
 */
public class SQDWebViewColumnInit {
    private static final String TAG1 = "服务webview加载类";
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Holds the latest picker callback; every picker also copies it into the application through
     * setmUploadMessage, so the picked result can be delivered from outside this class.
     */
    ValueCallback<Uri> mUploadMessage;
    private String versionName = "";
    private Activity context;
    private WebView webView;
    private RelativeLayout activity_subscribe_webview_Progessbar_Layout;
    private ImageView activity_webview_service_column_layout_more_share;
    private String urlString;
    /**
     * onPageStarted writes this, and the bridge methods read it; WebView calls those methods on a
     * background thread, so volatile keeps the newest URL visible to them.
     */
    private volatile String currentPageUrl;
    private TextView activity_title_layout_titlename;
    private static final String TAG = "WebViewColumn_zxl";
    //退出当前页
    TextView activity_webview_service_column_layout_Close;
    SQDApplication app;

    /**
     * Every view and the URL are kept and used later in callbacks without null checks, and the
     * first load starts before the constructor returns.
     */
    public SQDWebViewColumnInit(Activity context, WebView web, RelativeLayout layout, String url, TextView title, TextView close, ImageView share) {
        this.context = context;
        this.webView = web;
        this.urlString = url;
        this.activity_subscribe_webview_Progessbar_Layout = layout;
        this.activity_title_layout_titlename = title;
        this.activity_webview_service_column_layout_Close = close;
        this.activity_webview_service_column_layout_more_share = share;
        initSubscribeWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initSubscribeWebView() {
        Log.i(TAG1, "启动");
        Log.i(TAG, "initSubscribeWebView: urlString-->" + urlString);
        webView.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, compatibility mode lets an https page load some http subresources,
            // such as images, instead of blocking them all.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //获取当前版本
        versionName = getVersionName(context);
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        String UserAgentOldString = settings.getUserAgentString();
        // Appends "/SmartQD/Android/" and the version from RLocalData to the default user agent,
        // so every request carries that marker.
        String UserAgentNewString = UserAgentOldString + "/SmartQD/Android/" + RLocalData.getVersionName(context);
        settings.setUserAgentString(UserAgentNewString);
        MyLog.i(TAG, "UserAgentNewString:" + UserAgentNewString);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 设置接口， 主要是android提供给js调用
        webView.addJavascriptInterface(new WebAppInterface(context, versionName), "jilinNativeUser");
        webView.addJavascriptInterface(new GoToLogin(context), "jilinNative");
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        app = (SQDApplication) context.getApplicationContext();
        if (app.getSQDLoginOneModel() != null) {
            app.getSQDLoginOneModel().getToken();
        }
        settings.setDatabaseEnabled(true);
        // The location permission database lives in the app-private "database" directory.
        String dir = context.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        // 不使用缓存，每次从网络加载
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持和js交互
        webView.addJavascriptInterface(new WebBaseInterfaceforJS(context),
                "BaseJSInterface");

        // The client must be in place before loadUrl below, so the first navigation already goes
        // through onPageStarted and its one-time car/tao reload.
        webView.setWebViewClient(new SQDWebViewClientColumn());
        try {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    // Returning true means the app owns the alert; the dialog can't be cancelled,
                    // so only the confirm button completes the JsResult and lets the page's script
                    // go on.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Alert");
                    builder.setMessage(message);
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.confirm();
                                }
                            });
                    builder.setCancelable(false);
                    builder.create().show();
                    return true;
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(final String origin,
                                                               final GeolocationPermissions.Callback callback) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(origin + " 请求获取您的位置信息");
                    builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The third argument, false, means the answer is not retained, so the
                            // same origin is asked again on its next request.
                            callback.invoke(origin, true, false);
                        }
                    });
                    builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    });
                    builder.setCancelable(false);
                    builder.create().show();
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }

                // For Android > 4.1
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    mUploadMessage = uploadMsg;
                    app = (SQDApplication) context.getApplicationContext();
                    app.setmUploadMessage(mUploadMessage);
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    context.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 100);

                }

                // For Android < 3.0
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    // 回调放置到全局
                    mUploadMessage = uploadMsg;
                    app = (SQDApplication) context.getApplicationContext();
                    app.setmUploadMessage(mUploadMessage);
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    context.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 100);
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    mUploadMessage = uploadMsg;
                    app = (SQDApplication) context.getApplicationContext();
                    app.setmUploadMessage(mUploadMessage);
                    // 打开相册
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    context.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 100);
                }

                // For Android >= 5.0: picked as above (request 100); the chosen Uri is handed on as an array
                @Override
                public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // Reuses the one-argument picker and wraps its single Uri in a one-element
                    // array, or passes null if nothing was picked.
                    openFileChooser(new ValueCallback<Uri>() {
                        @Override
                        public void onReceiveValue(Uri uri) {
                            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                        }
                    });
                    // Returning true tells WebView the app will call filePathCallback itself.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a car/tao URL, a fixed portal page loads first; onPageStarted then loads urlString
        // again with token headers.
        if (urlString != null && urlString.contains("car/tao")) {
            webView.loadUrl("http://www.portal.example/");
        } else {
            webView.loadUrl(urlString);
        }
        // 记录分享URL 等待分享
        SQDConstant.ShareLinkUrl = urlString;
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult htr = webView.getHitTestResult();//获取所点击的内容
                // Only image hits are handled; getExtra then holds the image's URL, which goes to
                // WLQWebViewCodeZxing.
                if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE) {//判断被点击的类型为图片
                    new WLQWebViewCodeZxing(context).setImgUrl(htr.getExtra());//获取图片的路径
                }
                // Returning false leaves the long press unconsumed, so WebView's default handling
                // still runs.
                return false;
            }
        });
    }


    /**
     * 获取版本号
     */
    public String getVersionName(Context context) {
        // Reads versionName from the package info of the context's own package.
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pi.versionName;
        return version;
    }

    /**
     * 注入js函数监听
     */
    private boolean isTrustedPage() {
        // Reads the volatile field once, so the null check and the parse below see the same value.
        String page = currentPageUrl;
        if (page == null || urlString == null) {
            return false;
        }
        String host = Uri.parse(page).getHost();
        // Only hosts are compared, ignoring case; scheme, port and path are ignored, so a
        // same-host page over another scheme still matches. It returns false if no page has
        // started, if urlString is null, or if the current URL has no host.
        return host != null && host.equalsIgnoreCase(Uri.parse(urlString).getHost());
    }

    private void InjectWebViewClickListener() {
        Log.i("Tag", "注入 js");
        // Passes the first img element's src and the document title to local_obj.showSource;
        // onPageFinished calls this so that the DOM already exists.
        webView.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('img')[0].src,document.title);");
    }

    /**
     * Exposed to page scripts as jilinNativeUser; mVersion is the versionName read at setup.
     */
    class WebAppInterface {
        Context mContext;
        String mVersion;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c, String versionName) {
            mContext = c;
            mVersion = versionName;
        }

        // 返回登录信息
        @JavascriptInterface
        public String getUserData() {
            Gson gson = new Gson();
            String json = "";
            // Reads the shared "sqd_user_info" preferences in multi-process mode, so values
            // written by another process are reloaded.
            SharedPreferences shared_info = mContext.getSharedPreferences("sqd_user_info", Context.MODE_MULTI_PROCESS);
            // The user ID is returned only while isTrustedPage holds. On a different host userId
            // is "", and the reply is the fail JSON with just from, result and version.
            String userId = isTrustedPage() ? shared_info.getString("userID", "") : "";
            String userName = shared_info.getString("userName", "");
            shared_info.getString("userIntegral", "");
            // A stored empty ID counts as logged out, giving the same fail reply as a host
            // mismatch.
            if (userId.equals("")) {
                JavaToJs javaToJs = new JavaToJs();
                javaToJs.setFrom("android");
                javaToJs.setResult("fail");
                javaToJs.setVersion(mVersion);
                json = gson.toJson(javaToJs);
            } else {
                JavaToJs javaToJs = new JavaToJs();
                javaToJs.setFrom("android");
                javaToJs.setUserId(userId);
                javaToJs.setResult("success");
                javaToJs.setVersion(mVersion);
                javaToJs.setUserName(userName);
                json = gson.toJson(javaToJs);
            }

            //传回Json数据
            return json;
        }
    }

    /**
     * Exposed to page scripts as jilinNative.
     */
    class GoToLogin {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        GoToLogin(Context c) {
            mContext = c;
        }


        /**
         * 返回登录页
         */
        @JavascriptInterface
        public void openNativeLogin() {
            // Calls from a page whose host differs from the starting URL are ignored without any
            // reply.
            if (!isTrustedPage()) {
                return;
            }
            Intent intent = new Intent(mContext, SQDLoginActivity.class);
            mContext.startActivity(intent);
        }


    }

    private class SQDWebViewClientColumn extends WebViewClient {
        /**
         * Set once the car/tao header reload has been issued, so later onPageStarted calls don't
         * reload again.
         */
        boolean isLoadUrl = false;

        // 处理分享标记、支付链接和外部scheme
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true when the app handles the URL itself (the payment link, an external
            // scheme, or any exception), and false to let WebView load it.
            boolean is = false;
            Log.i(TAG, "webview的url " + url);
            Log.i(TAG, "share:" + urlString.contains("share=1"));
            if (url != null) {
                // 是否全使用分享
                if (url.contains("share=1")) {
                    Log.i(TAG, "需要分享--> " + url);
                    activity_webview_service_column_layout_more_share.setVisibility(View.VISIBLE);
                } else {
                    activity_webview_service_column_layout_more_share.setVisibility(View.GONE);
                }
                // 记录分享URL 等待分享
                SQDConstant.ShareLinkUrl = url;
                try {
                    // 获取到h5端的支付链接进入此接口
                    if (url.indexOf("wxh5pay") != -1) {
                        // The payment link is loaded again with an added Referer header, and true
                        // stops WebView's own plain load of it.
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "http://hd.portal.example");
                        view.loadUrl(url, extraHeaders);
                        is = true;
                    } else if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays:") //支付宝
                            || url.startsWith("mailto:") //邮件
                            || url.startsWith("tel:")//电话
                            ) {
                        // Hands the URL to whatever app handles its scheme; FLAG_ACTIVITY_NEW_TASK
                        // is needed because the activity starts from the application context, not
                        // from an activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app = (SQDApplication) context.getApplicationContext();
                        app.startActivity(intent);
                        Log.i(TAG, "启动拨号 " + url);
                        is = true;
                    }
                } catch (Exception e) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // On failure, such as no app for the scheme, true is still returned, so
                    // WebView never tries to load the scheme itself.
                    Log.i(TAG, "拨号异常 " + e.getMessage());
                    is = true;
                }
            }
            return is;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The first-image script is skipped on payment pages.
            if (url.indexOf("wxh5pay") == -1) {
                // 获取第一张图片
                InjectWebViewClickListener();
            }
            // 跳转到其他页面后显示关闭按钮
            if (!urlString.equals(url) && view.canGoBack()) {
                activity_webview_service_column_layout_Close.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
            // The progress layout shown in onPageStarted is hidden here or in onReceivedError.
            activity_subscribe_webview_Progessbar_Layout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        // For Android > 4.1
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            app = (SQDApplication) context.getApplicationContext();
            app.setmUploadMessage(mUploadMessage);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            context.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 100);

        }

        // For Android < 3.0
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // 回调放置到全局
            mUploadMessage = uploadMsg;
            app = (SQDApplication) context.getApplicationContext();
            app.setmUploadMessage(mUploadMessage);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            context.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 100);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            app = (SQDApplication) context.getApplicationContext();
            app.setmUploadMessage(mUploadMessage);
            // 打开相册
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            context.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 100);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before anything else, so bridge calls made during this load check against
            // the new host.
            currentPageUrl = url;
            activity_subscribe_webview_Progessbar_Layout.setVisibility(View.VISIBLE);
            Log.v("SHANG", "CAR TAO:onPageStarted");
            if (!isLoadUrl) {
                app = (SQDApplication) context.getApplicationContext();
                // 页面跳转携带Token信息
                String token = "";
                // A missing login model sends an empty token header instead of failing.
                if (app.getSQDLoginOneModel() == null) {
                    token = "";
                } else {
                    token = app.getSQDLoginOneModel().getToken();
                }
                if (urlString != null && urlString.contains("car/tao")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("token", token);
                    if (SQDInterFaceConstant.root.contains(SQDInterFaceConstant.root)) {
                        extraHeaders.put("url", "2");
                    } else {
                        extraHeaders.put("url", "1");
                    }
                    // Starts a new load of urlString with the headers; that load fires
                    // onPageStarted again, and isLoadUrl stops the repeat.
                    webView.loadUrl(urlString, extraHeaders);
                    isLoadUrl = true;
                    Log.v("SHANG", "CAR TAO:onPageStarted true");
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.i("SHANG", "onReceivedError");
            // Hides the progress layout on error, since onPageFinished may not clear it.
            activity_subscribe_webview_Progessbar_Layout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }


    }


    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String ImgUrl, String Title) {
            // Title and image are checked on their own, so a page can update one share field and
            // leave the other as it was.
            if (!Title.equals("undefined")) {
                Log.i(TAG, "获取到当前页内容标题：" + Title);
                SQDConstant.ShareTitleString = Title;
            }
            // Only jpg, JPG, png or PNG endings are kept. An image URL with a query, such as
            // "a.png?v=1", gives the extension "png?v=1" and is skipped.
            if (!ImgUrl.equals("undefined") && (getExtensionName(ImgUrl).equals("jpg") || getExtensionName(ImgUrl).equals("JPG") || getExtensionName(ImgUrl).equals("png") || getExtensionName(ImgUrl).equals("PNG"))) {
                Log.i(TAG, "获取到当前页第一张图片Url：" + ImgUrl);
                SQDConstant.ShareImageUrl = ImgUrl;
            }
        }
    }

    /*
     * 获取文件扩展名
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

}
