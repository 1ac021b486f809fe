/*
 * Host-side hook that is called when a web page starts loading, including its icon bitmap.
 */
package com.selravel.smartjilin.webview;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

/**
 * 网页开始加载的回调（每次导航一次）。
 */
public interface PageStartedCallBack {
    void onPageStarted(WebView webView, String url, Bitmap bitmap);
}
