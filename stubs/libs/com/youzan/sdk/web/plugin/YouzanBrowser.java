/*
 * Stand-in for the YouZan shop SDK's browser (com.youzan.sdk.web.plugin.YouzanBrowser): the real
 * shop web service and its page bridge aren't available here. A plain android WebView (JavaScript
 * on, links open inside it) that hands page file-chooser requests to the app's OnChooseFile and
 * takes the chosen file back in isReceiveFileForWebView. Shop events are never raised here, so
 * subscribing does nothing.
 */
package com.youzan.sdk.web.plugin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.sdk.web.event.ShareDataEvent;
import com.youzan.sdk.web.event.UserInfoEvent;

public class YouzanBrowser extends WebView {
    /** Request code used for the page's file chooser. */
    private static final int REQUEST_CHOOSE_FILE = 0x1001;

    public interface OnChooseFile {
        void onWebViewChooseFile(Intent intent, int requestCode) throws ActivityNotFoundException;
    }

    private OnChooseFile chooseFile;
    private ValueCallback<Uri[]> pendingFiles;

    public YouzanBrowser(Context context) {
        super(context);
        setUp();
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (chooseFile == null) {
                    return false;
                }
                if (pendingFiles != null) {
                    pendingFiles.onReceiveValue(null);
                }
                pendingFiles = filePathCallback;
                try {
                    chooseFile.onWebViewChooseFile(fileChooserParams.createIntent(), REQUEST_CHOOSE_FILE);
                } catch (ActivityNotFoundException e) {
                    pendingFiles.onReceiveValue(null);
                    pendingFiles = null;
                }
                return true;
            }
        });
    }

    public void subscribe(ShareDataEvent event) {
    }

    public void subscribe(UserInfoEvent event) {
    }

    public void setOnChooseFileCallback(OnChooseFile callback) {
        chooseFile = callback;
    }

    /**
     * Hands a file-chooser result to the page. Returns false when the request code isn't the
     * chooser's or no choice is pending.
     */
    public boolean isReceiveFileForWebView(int requestCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_FILE || pendingFiles == null) {
            return false;
        }
        Uri uri = data == null ? null : data.getData();
        pendingFiles.onReceiveValue(uri == null ? null : new Uri[]{uri});
        pendingFiles = null;
        return true;
    }

    /** Goes back one page; false when there is no page to go back to. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
