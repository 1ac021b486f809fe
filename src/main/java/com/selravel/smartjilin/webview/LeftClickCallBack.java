/*
 * Lets the host screen react when a page asks to close.
 */
package com.selravel.smartjilin.webview;

/**
 * 网页请求关闭（返回上一页）时的回调，窗体通常在此关闭自己。
 */
public interface LeftClickCallBack {
    void onLeftClickCallBack();
}
