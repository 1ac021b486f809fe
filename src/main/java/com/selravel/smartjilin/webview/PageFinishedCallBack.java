/*
 * Host-side hook that is called after each web page finishes loading.
 */
package com.selravel.smartjilin.webview;

import com.tencent.smtt.sdk.WebView;

/**
 * 网页加载完成的回调；此时标题（getbiaoTi）已更新。
 */
public interface PageFinishedCallBack {
    void onPageFinished(WebView view, String url);
}
