/*
 * Declares a one-method callback that receives a string tag.
 */
package com.selravel.smartjilin.webview;

public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);

}
