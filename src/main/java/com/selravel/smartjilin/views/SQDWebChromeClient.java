package com.selravel.smartjilin.views;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;

/**
 * 网页内链接处理 of the HTML shown inside a screen (e.g. a daily-benefit's notes): a tapped link
 * opens in the app's web screen instead of replacing the embedded text.
 */
public class SQDWebChromeClient extends WebViewClient {
    private final Context context;

    public SQDWebChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }
        Intent intent = new Intent(context, SQDWebViewServiceColumnActivity.class);
        intent.putExtra("urlValue", url);
        intent.putExtra("titleName", context.getResources().getString(R.string.app_name));
        context.startActivity(intent);
        return true;
    }
}
