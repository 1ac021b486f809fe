/*
 * Sets up a platform WebView for a voice-enabled page, entirely from the constructor, and lets the
 * page use the microphone. The chrome client denies any permission request that does not ask for
 * audio capture. For audio requests it first asks for the app-level audio permission. If that is
 * granted, it grants the page request and, 500 ms later, calls the page's initVoiceRecognition().
 * The pending page request is kept in one field, shared by the grant path and the cancel path. The
 * context passed in must be an Activity, because init casts it twice.
 */
package com.selravel.smartjilin.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.example.moduletools.utils.PickPhotoUtil;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.xxutils.PermissionHelper;

import java.util.Arrays;

public class X5AIWebView extends WebView {
    private final String TAG = "X5WebView";
    /**
     * Always refers to this view itself, so the inner client classes can reach the outer WebView.
     */
    private final X5AIWebView mX5WebView;
    Context mContext;
    private PickPhotoUtil pickPhotoUtil;

    private static final String TARGET_CSS = "._prologue_4l1dg_120 {" +
            "    background: #B3000000 !important;" +
            "    color: #FFFFFF !important;" +
            " }";

    public X5AIWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        this.mX5WebView = this;
        // Runs last because init reads mContext, for the Activity cast and for the version name.
        init();

    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility", "JavascriptInterface"})
    private void init() {
        WebSettings webSetting = this.getSettings();
        // Throws ClassCastException if the view is inflated with a context that is not an
        // Activity.
        pickPhotoUtil = new PickPhotoUtil((Activity) mContext);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        // File access is on, but pages loaded from file URLs may not read other file URLs or
        // cross-origin content.
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setSupportZoom(false); // 关闭缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);// 支持插件
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);//扩大比例的缩放
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//设置http和https
        // Appends an app marker to the default agent, so with version name 1.2.3 the result is
        // "<default agent>/JiLinWuLaQuan/Android/1.2.3".
        String agentString = webSetting.getUserAgentString();
        agentString = agentString + "/JiLinWuLaQuan/Android/" + StringUtils.getVersionName(mContext);
        webSetting.setUserAgentString(agentString);
        mX5WebView.setClickable(true);
        mX5WebView.setHorizontalScrollBarEnabled(false);//设置滑动框
        mX5WebView.setVerticalScrollBarEnabled(false);
        mX5WebView.setOverScrollMode(WebView.OVER_SCROLL_ALWAYS);
        mX5WebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//设置滚动窗口
        // Both clients are installed after all settings are applied, and each replaces any client
        // set earlier.
        this.setWebChromeClient(new MyWebChromeClient());
        this.setWebViewClient(new ProxyWebClient());
        mX5WebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);//硬件加速
    }

    //检测设备是否为TV
    private boolean isTVDevice() {
        // True when the device reports either the television feature or the leanback feature.
        return mContext.getPackageManager()
        .hasSystemFeature(PackageManager.FEATURE_TELEVISION)||
        mContext.getPackageManager()
        .hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
    /**
     * Holds at most one pending page audio request, from the moment the app permission is asked
     * for until it is granted or cancelled.
     */
    public class MyWebChromeClient extends WebChromeClient {
        /**
         * A second audio request that arrives before the first resolves overwrites this field, so
         * only the latest one can be granted.
         */
        private PermissionRequest mAudioRequest; // 单独保存录音权限请求

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // 仅处理音频权限
            if (isAudioRequest(request)) {
                // A request that lists audio together with other resources also comes here, but
                // only audio capture is ever granted for it.
                handleAudioPermission(request);
            } else {
                // 拒绝其他权限（如摄像头等）
                request.deny();
            }
        }

        // 检查是否为音频权限请求
        private boolean isAudioRequest(PermissionRequest request) {
            // The resource array is wrapped as a list only so that contains() can be used.
            return     Arrays.asList(request.getResources())
            .contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
        }

        private void handleAudioPermission(PermissionRequest request) {
            mAudioRequest = request;
            // Only the granted branch does anything, so after a refusal the page request is
            // neither granted nor denied here.
            PermissionHelper.requestAudio((Activity) mContext, (isGranted, denied) -> {
                if (isGranted) {
                    onAudioPermissionGranted();
                }
            });
        }

        private void onAudioPermissionGranted() {
            // The request may already have been cleared by onPermissionRequestCanceled before the
            // app permission came back.
            if (mAudioRequest != null) {
                mAudioRequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                // Cleared after granting, so a later cancel for the same request does not show the
                // toast.
                mAudioRequest = null;

                // The Handler is bound to the looper of the calling thread, and the page function
                // runs 500 ms after the grant with its return value ignored.
                new Handler().postDelayed(() -> {
                    mX5WebView.evaluateJavascript("initVoiceRecognition()", null);
                }, 500);
            }
        }

        // 处理权限取消（例如用户在其他地方拒绝了权限）
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            // Compared by identity, so the toast appears only when the cancelled request is the
            // one still pending.
            if (mAudioRequest == request) {
                Toast.makeText(mContext, "语音功能需要麦克风权限", Toast.LENGTH_SHORT).show();
                mAudioRequest = null;

            }
        }


    }
    /**
     * Every override simply delegates to the platform defaults, including the SSL error path.
     */
    public class ProxyWebClient extends WebViewClient {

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
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // 默认处理会取消加载
            super.onReceivedSslError(view, handler, error);
        }
    }
}
