/*
 * Shows a web page in an X5WebView under a title bar. The page URL, summary text, share flag and
 * poster image come from the launching Intent. init reads these extras, adds the web view to the
 * video_fullView container and loads the URL. Page start and page finish callbacks pass the
 * current URL through shouldShowShareButton and isInitialPage, then set the right-hand share
 * button with updateShareButtonVisibility. A right click builds a ShareContent for ShareUtilsNew.
 * Lifecycle methods and activity results are forwarded to the web view and to UMShareAPI.
 */
package com.selravel.smartjilin.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseWebActivity;
import com.selravel.smartjilin.umeng.share.ShareContent;
import com.selravel.smartjilin.umeng.share.ShareUtilsNew;
import com.selravel.smartjilin.webview.LeftClickCallBack;
import com.selravel.smartjilin.webview.PageFinishedCallBack;
import com.selravel.smartjilin.webview.PageStartedCallBack;
import com.selravel.smartjilin.webview.X5WebView;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

public class WebActivity extends BaseWebActivity {

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    X5WebView mWebView;
    private String url;
    private String NewsSummary;
    private String HaiBao;
    /**
     * Comes straight from the Intent. A value of 0 shows the share button on the initial page and
     * any other value hides it there; later pages do not consult it.
     */
    private int IsShare = 0;//0---显示分享  1---隐藏分享
    
    // 记录初始URL和当前分享按钮状态
    private String mInitialUrl;
    /**
     * Tracks the right view's visibility. Starting as false matches the GONE set at the top of
     * init, so the first call with true really shows the button.
     */
    private boolean mCurrentShareState = false;
    private ViewGroup mViewParent;

    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessage5;
    private static final String TAG = "WebActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        titleBar.getRightView().setVisibility(View.GONE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // The extras are read once. A missing "IsShare" extra makes getInt return 0, which shows
        // sharing on the initial page.
        url = getIntent().getExtras().getString("url");
        NewsSummary = getIntent().getExtras().getString("NewsSummary");
        IsShare = getIntent().getExtras().getInt("IsShare");
        HaiBao = getIntent().getExtras().getString("haibao");
        
        // 记录初始URL
        mInitialUrl = url;

        // 根据传入的IsShare参数设置分享按钮的初始状态
        updateShareButtonVisibility(IsShare == 0);

        // Commodity links get a close icon. The same test on the initial url later switches
        // sharing to the mini program type.
        if (url != null && url.indexOf("WLCommodity") != -1) {
            titleBar.setLeftIcon(ContextCompat.getDrawable(getCtx(), R.mipmap.icon_btn_close));
        }

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // 检查当前URL是否支持分享
                if (!shouldShowShareButton(mWebView.getUrl(), mWebView)) {
                    MyLog.i(TAG, "当前页面不允许分享，阻止分享操作");
                    return;
                }
                MyLog.i(TAG, "点击分享");
                ShareContent shareContent = new ShareContent();
                shareContent.UMengTitle = mWebView.getbiaoTi();
                shareContent.UmengURL = mWebView.getUrl();
                shareContent.UMengIMG = mWebView.getfirstImg();
                MyLog.i(TAG, "海报数据:" + HaiBao);
                // A non-empty poster replaces the page image and sets the poster type. On a
                // commodity link the type is then overwritten with "wxmin", but the poster image
                // stays.
                if (HaiBao != null && !HaiBao.equals("")) {
                    shareContent.UMengType = "haibao";//海报
                    shareContent.UMengIMG = HaiBao;
                }
                // This tests the initial url field, not the current page, so every page reached
                // from a commodity link is shared as a mini program. A missing commdity_id gives
                // the id "0".
                if (url.indexOf("WLCommodity") != -1) {
                    String ProID = Uri.parse(mWebView.getUrl()).
                            getQueryParameter("commdity_id");
                    shareContent.UMengType = "wxmin";//商品小程序
                    shareContent.UMengContent = NewsSummary;
                    if (ProID != null) {
                        shareContent.UMengNewsID = ProID;
                    } else {
                        shareContent.UMengNewsID = "0";
                    }
                }
                ShareUtilsNew shareUtilsNew = new ShareUtilsNew(getAct(), shareContent);
                shareUtilsNew.openShare();
            }
        });
        MyLog.i(TAG, "接收地址:" + url);
        // The web view is built in code and fills the container, so the layout only needs to
        // supply an empty video_fullView.
        mWebView = new X5WebView(getCtx(), null);
        mViewParent = (ViewGroup) findViewById(R.id.video_fullView);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.setPageStartedCallBack(new PageStartedCallBack() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // 在页面开始加载时就检查URL，实现预判断
                boolean shouldShowShare = shouldShowShareButton(url, webView);
                updateShareButtonVisibility(shouldShowShare);
            }
        });
        // The page starts loading only after the start callback is set, so the first page start
        // also updates the share button.
        mWebView.loadUrl(url);
        mWebView.setLeftClickCallBack(new LeftClickCallBack() {
            @Override
            public void onLeftClickCallBack() {
                ActivityUtil.finishActivity(getAct());
            }
        });
        mWebView.setPageFinishedCallBack(new PageFinishedCallBack() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Both the title step and the share update sit in one try, so an exception while
                // reading the title also skips the share update.
                try {
                    // A title that is empty or begins with "http" is not treated as a real title,
                    // and the bar keeps its current text.
                    if (!mWebView.getbiaoTi().equals("") &&
                            !mWebView.getbiaoTi().startsWith("http")) {
                        if (titleBar != null) {
                            titleBar.setTitle(mWebView.getbiaoTi());
                        }
                    }
                    
                    // 更新分享按钮状态
                    boolean shouldShowShare = shouldShowShareButton(url, view);
                    updateShareButtonVisibility(shouldShowShare);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        Log.d("WebView", "WebView implementation class: " + mWebView.getClass().getName());
    }
    
    /**
     * 判断是否应该显示分享按钮
     * @param url 当前页面URL
     * @param webView WebView对象
     * @return true-显示分享按钮，false-隐藏分享按钮
     */
    private boolean shouldShowShareButton(String url, WebView webView) {
        // 判断当前是否为初始页面
        boolean isInitialPage = isInitialPage(url, webView);
        
        // 优先级1：检查URL中是否包含share=0（无论是哪个页面都优先考虑）
        String shareParam = StringUtils.getValueByName(url, "share");
        // For example, "a.html?share=0" returns false even on the initial page with IsShare 0. The
        // initial page without that parameter follows IsShare, and any other page returns true.
        if ("0".equals(shareParam)) {
            MyLog.i(TAG, "URL包含share=0，禁止分享");
            return false;
        }
        
        // 优先级2：如果是初始页面且没有share=0，则使用传入的IsShare参数
        if (isInitialPage) {
            MyLog.i(TAG, "当前是初始页面，使用IsShare: " + IsShare);
            return IsShare == 0;
        }
        
        // 优先级3：非初始页面默认允许分享
        MyLog.i(TAG, "URL无share=0，允许分享");
        return true;
    }
    
    /**
     * 判断当前页面是否为初始页面
     * @param url 当前页面URL
     * @param webView WebView对象
     * @return true-初始页面，false-非初始页面
     */
    private boolean isInitialPage(String url, WebView webView) {
        // 方法1：直接比较URL
        if (mInitialUrl != null && mInitialUrl.equals(url)) {
            return true;
        }
        
        // 方法2：检查WebView的历史记录（备用方案）
        try {
            // An exact string match fails after a redirect or a changed query, so the history is
            // checked next: a current index of 0 means the first entry. An empty history or an
            // exception counts as not initial.
            WebBackForwardList history = webView.copyBackForwardList();
            if (history != null && history.getSize() > 0) {
                // 如果当前索引为0，说明是第一个页面
                return history.getCurrentIndex() == 0;
            }
        } catch (Exception e) {
            MyLog.e(TAG, "获取历史记录失败");
        }
        
        return false;
    }
    
    /**
     * 分享按钮更新方法
     * @param shouldShow 是否应该显示按钮
     */
    private void updateShareButtonVisibility(boolean shouldShow) {
        // This runs from init and from both page callbacks. A missing title bar or right view
        // leaves the tracked state unchanged, so a later call can still apply it.
        if (titleBar == null || titleBar.getRightView() == null) {
            return;
        }
        
        // 只有状态发生变化时才更新UI，避免不必要的操作
        if (mCurrentShareState != shouldShow) {
            mCurrentShareState = shouldShow;
            titleBar.getRightView().setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            MyLog.i(TAG, "分享按钮状态更新: " + (shouldShow ? "显示" : "隐藏"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Share results go to the Umeng SDK first, and the web view then gets the same request
        // code, result code and intent.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (null != mWebView) {
            mWebView.onActivityResult_2(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is hidden and destroyed before super.onDestroy runs, and the Umeng share
        // handle is released.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键时的操作
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            // Back steps through the web history first and falls through to the default handling
            // when no history is left. HOME reloads the page and consumes the key.
            mWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (mWebView != null) mWebView.reload();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and the status view so the page fills the screen, and
        // portrait shows both again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewResId() {
        // The layout must contain statusView, titleBar and video_fullView, because all three are
        // looked up by id.
        return R.layout.activity_web;
    }
}
