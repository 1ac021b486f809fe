package com.selravel.smartjilin.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 应用内浏览器使用的 X5 WebView（WebActivity、WebNewsActivity、推送详情等）。
 * It is an X5WebViewFramework (same settings, JS bridges local_obj / ClientData with openLogin()
 * and getUserData(), long-press image menu, title and first image for sharing, goPingLun), but
 * links open inside this view instead of in a new WebActivity, and the host screen is told about
 * every page start and finish (PageStartedCallBack / PageFinishedCallBack) and about the page
 * closing itself (LeftClickCallBack, on window.close()). A page's file input opens the system
 * picker; the host passes its onActivityResult to onActivityResult_2. Without the X5 core the
 * Tencent classes run on the system WebView.
 */
public class X5WebView extends X5WebViewFramework {
    private static final String TAG = "X5WebView";
    /**
     * Request code of the file picker started for a page's file input.
     */
    public static final int FILE_CHOOSER_REQUEST = 10101;

    /**
     * Pending file input of the page (single / multiple); answered once, then null.
     */
    public ValueCallback<Uri> uploadFile;
    public ValueCallback<Uri[]> uploadFiles;

    // No field initializers: the super constructor already calls init().
    private LeftClickCallBack mLeftCallBack;
    private PageStartedCallBack mStartedCallBack;
    private PageFinishedCallBack mFinishedCallBack;
    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLeftClickCallBack(LeftClickCallBack leftClickCallBack) {
        super.setLeftClickCallBack(leftClickCallBack);
        this.mLeftCallBack = leftClickCallBack;
    }

    @Override
    public void setPageStartedCallBack(PageStartedCallBack startedCallBack) {
        super.setPageStartedCallBack(startedCallBack);
        this.mStartedCallBack = startedCallBack;
    }

    @Override
    public void setPageFinishedCallBack(PageFinishedCallBack finishedCallBack) {
        super.setPageFinishedCallBack(finishedCallBack);
        this.mFinishedCallBack = finishedCallBack;
    }

    /**
     * Settings and bridges of X5WebViewFramework, then this view's own page and chrome clients.
     */
    @Override
    public void init() {
        super.init();
        this.setWebViewClient(new X5Client());
        this.setWebChromeClient(new X5ChromeClient());
    }

    /**
     * Passes a page's file-picker result on. Returns true when the result was for this view (it
     * is consumed then), false for any other request.
     */
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST) {
            return false;
        }
        Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(results);
            uploadFiles = null;
        }
        if (uploadFile != null) {
            uploadFile.onReceiveValue(results != null && results.length > 0 ? results[0] : null);
            uploadFile = null;
        }
        return true;
    }

    private void openFilePicker(String acceptType, boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            ((Activity) mContext).startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_REQUEST);
        } catch (ActivityNotFoundException e) {
            // Nothing can pick a file: the page gets an empty answer.
            onActivityResult_2(FILE_CHOOSER_REQUEST, Activity.RESULT_CANCELED, null);
        }
    }

    private void updateTitle(String title) {
        if (title != null && !title.isEmpty() && !title.contains("html") && !title.contains("/") && !title.contains("?")) {
            setbiaoTi(title);
        } else {
            setbiaoTi(mContext.getString(R.string.app_name));
        }
    }

    private class X5Client extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mStartedCallBack != null) {
                mStartedCallBack.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            updateTitle(view.getTitle());
            // Hands the first picture and the title of the page to local_obj.showSource, for
            // sharing (getfirstImg / getbiaoTi).
            view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                    + "window.local_obj.showSource(imgs.length>0?imgs[0].src:'undefined',document.title);})()");
            if (mFinishedCallBack != null) {
                mFinishedCallBack.onPageFinished(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Web links stay in this view (back goes through its history).
                return false;
            }
            // tel:, mailto:, app schemes: handed to the system.
            MyLog.i(TAG, "外部打开:" + url);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                MyLog.i(TAG, "无可打开的应用:" + url);
            }
            return true;
        }
    }

    private class X5ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            updateTitle(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
            }
            uploadFiles = filePathCallback;
            String accept = null;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                    && fileChooserParams.getAcceptTypes().length > 0) {
                accept = fileChooserParams.getAcceptTypes()[0];
            }
            boolean multiple = fileChooserParams != null && fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
            openFilePicker(accept, multiple);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
            }
            uploadFile = valueCallback;
            openFilePicker(acceptType, false);
        }

        /**
         * Full-screen video: the video view covers the window until the page leaves full screen.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            if (mCustomView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            ViewGroup decor = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
            decor.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            mCustomView = view;
            mCustomViewCallback = customViewCallback;
            X5WebView.this.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onHideCustomView() {
            if (mCustomView == null) {
                return;
            }
            ViewGroup parent = (ViewGroup) mCustomView.getParent();
            if (parent != null) {
                parent.removeView(mCustomView);
            }
            mCustomView = null;
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }
            X5WebView.this.setVisibility(View.VISIBLE);
        }

        /**
         * window.close() in the page: the host decides (usually closes the screen).
         */
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            if (mLeftCallBack != null) {
                mLeftCallBack.onLeftClickCallBack();
            }
        }
    }
}
