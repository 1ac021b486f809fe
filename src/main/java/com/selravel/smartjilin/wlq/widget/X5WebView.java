package com.selravel.smartjilin.wlq.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.model.WLQWebViewCodeZxing;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯X5 WebView of the older web screens. {@link #setWebView} wires it to the screen's title text,
 * share button and loading layout: the loading layout shows while a page loads, the share button
 * shows for links marked "share=1" and shares the page (its title and first picture), phone /
 * mail / pay links go to their apps, file inputs open the picker (the screen hands the answer to
 * {@link #uploadFile} / {@link #uploadFiles} in onActivityResult, request code 0), and a long
 * press on a picture reads a QR code in it.
 */
public class X5WebView extends WebView {
    private static final String TAG = "X5WebView";
    /** Request code of the file picker; the screens answer it in onActivityResult. */
    private static final int FILE_CHOOSER_REQUEST = 0;

    /** 文件选择回调 (single file), waiting for the screen's onActivityResult. */
    public ValueCallback<Uri> uploadFile;
    /** 文件选择回调 (file list), waiting for the screen's onActivityResult. */
    public ValueCallback<Uri[]> uploadFiles;

    private String mUrl;
    private TextView mTitleView;
    private ImageView mShareView;
    private RelativeLayout mProgressLayout;
    /** 主页图片: the first picture of the current page, used as the share picture. */
    private String mWVFrImg = "";
    private WLQWebViewCodeZxing mZxing;
    private IScrollListener mScrollListener;

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the page up with a loading layout shown while each page loads. */
    public void setWebView(String url, TextView title, ImageView share, RelativeLayout progressLayout) {
        mProgressLayout = progressLayout;
        init(url, title, share);
    }

    /** 直播页: the same set-up without a loading layout. */
    public void setWebViewLive(String url, TextView title, ImageView share) {
        mProgressLayout = null;
        init(url, title, share);
    }

    /** Stops the QR reading of a long-pressed picture, if one is running. */
    public void webStop() {
        if (mZxing != null) {
            mZxing.stop();
        }
    }

    /** 设置主页图片: the picture shared for the current page ("" forgets it). */
    public void setWVFrImg(String img) {
        mWVFrImg = img == null ? "" : img;
    }

    public void setOnScrollListener(IScrollListener listener) {
        mScrollListener = listener;
        if (Build.VERSION.SDK_INT >= 23) {
            getView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (mScrollListener != null) {
                        mScrollListener.onScrollChanged(scrollY);
                    }
                }
            });
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init(String url, TextView title, ImageView share) {
        mUrl = url == null ? "" : url;
        mTitleView = title;
        mShareView = share;
        mZxing = new WLQWebViewCodeZxing(getContext());

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 页面据此识别本应用
        settings.setUserAgentString(settings.getUserAgentString() + "/SmartQD/Android/"
                + RLocalData.getVersionName(getContext()));
        addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

        if (mShareView != null) {
            mShareView.setVisibility(mUrl.contains("share=1") ? View.VISIBLE : View.GONE);
            mShareView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mWVFrImg.equals("")) {
                        SQDConstant.ShareImageUrl = mWVFrImg;
                    }
                    new SQDUmengShareLogical(getContext(), 0);
                }
            });
        }
        SQDConstant.ShareLinkUrl = mUrl;

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                if (mShareView != null) {
                    mShareView.setVisibility(url.contains("share=1") ? View.VISIBLE : View.GONE);
                }
                // 记录分享URL 等待分享
                SQDConstant.ShareLinkUrl = url;
                if (url.startsWith("weixin://") || url.startsWith("alipays:")
                        || url.startsWith("mailto:") || url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        // 没有能打开这个链接的应用
                        Log.i(TAG, "无法打开 " + url + ": " + e.getMessage());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressLayout != null) {
                    mProgressLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressLayout != null) {
                    mProgressLayout.setVisibility(View.GONE);
                }
                // 获取第一张图片和标题
                view.loadUrl("javascript:window.local_obj.showSource("
                        + "document.getElementsByTagName('img').length > 0 ? "
                        + "document.getElementsByTagName('img')[0].src : 'undefined', document.title);");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (mProgressLayout != null) {
                    mProgressLayout.setVisibility(View.GONE);
                }
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A screen that gave no title of its own shows the page's.
                if (mTitleView != null && mTitleView.getText().length() == 0 && title != null) {
                    mTitleView.setText(title);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadFile = valueCallback;
                startFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallback;
                startFileChooser();
                return true;
            }
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HitTestResult htr = getHitTestResult();
                if (htr != null && htr.getType() == HitTestResult.IMAGE_TYPE) {
                    mZxing.setImgUrl(htr.getExtra());
                }
                return false;
            }
        });
    }

    /** 打开文件选择 */
    private void startFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        ((Activity) getContext()).startActivityForResult(
                Intent.createChooser(i, "完成操作需要使用"), FILE_CHOOSER_REQUEST);
    }

    /** 页面内容回调 of the injected script: the page's title and first picture. */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String imgUrl, String title) {
            if (title != null && !title.equals("undefined") && !title.equals("")) {
                SQDConstant.ShareTitleString = title;
            }
            if (imgUrl != null && !imgUrl.equals("undefined")) {
                String ext = RLocalData.getExtensionName(imgUrl);
                if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png")) {
                    mWVFrImg = imgUrl;
                    SQDConstant.ShareImageUrl = imgUrl;
                }
            }
        }
    }

    /** 滚动监听: the page's vertical scroll position after each scroll. */
    public interface IScrollListener {
        void onScrollChanged(int scrollY);
    }
}
