/*
 * Builds, in code, a RelativeLayout that contains a SwipeRefreshLayout wrapping a WebView: pulling
 * down reloads the page, and the spinner runs from page start to page finish. Links load inside
 * the same WebView. When a page finishes, the layout resets the alert counter and fires three
 * alerts carrying wxData.title, desc and imgUrl. MyChrome consumes those alerts in order and
 * stores them into SQDConstant's share fields. The layout then removes some page elements by
 * script. setButton must be called before the first page finishes, because onPageFinished uses
 * both buttons.
 */
package com.selravel.smartjilin.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;

public class SwipeRefreshLayoutWithWebView extends RelativeLayout {

	WebView wv_content;
	SwipeRefreshLayout swipeLayout;
	private ImageView activity_title_layout_more_share, activity_title_layout_backimg;
	String title = "";
	private RelativeLayout.LayoutParams layoutParams;
	Context mContext;

	/**
	 * mContext is assigned after init; only the share click listener reads it, and only at click
	 * time.
	 */
	public SwipeRefreshLayoutWithWebView(Context context, AttributeSet attrs) {
		super(context,attrs);
		init(context);
		mContext = context;
	}

	private void init(Context context) {
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		swipeLayout = new SwipeRefreshLayout(context);
		wv_content = new WebView(context);
		// Placing the WebView as the SwipeRefreshLayout's child lets the pull gesture start a
		// refresh only when the WebView cannot scroll further up.
		swipeLayout.addView(wv_content, layoutParams);
		initSwipeLayout();
		initWebView(wv_content);
		addView(swipeLayout, layoutParams);
	}

	@SuppressLint("ResourceAsColor")
	private void initSwipeLayout() {
		// 设置刷新时动画的颜色，可以设置4个
		setSwipeRefreshColor(R.color.color_swipeLayout_bule, R.color.color_swipeLayout_bule,
				R.color.color_swipeLayout_bule2, R.color.color_swipeLayout_bule3);
		setOnSwipeRefreshListener(new WebOnRefreshListener());
	}

	private void initWebView(WebView wv_content) {
		if (Build.VERSION.SDK_INT >= 21) {
			wv_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		WebSettings webSettings = wv_content.getSettings();
		webSettings.setJavaScriptEnabled(true);//设置可以使用javascript
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);//Web的缓存加载
		webSettings.setAllowFileAccess(true);//允许访问文件
		webSettings.setSavePassword(true);//保持密码数据

		webSettings.setSupportZoom(true);//设置可以缩放
		webSettings.setBuiltInZoomControls(true);
		wv_content.setWebChromeClient(new MyChrome());

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		wv_content.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		wv_content.setHorizontalScrollbarOverlay(true);
		wv_content.setHorizontalScrollBarEnabled(true);
		wv_content.setWebViewClient(new MyWebViewClient(wv_content));
		wv_content.requestFocus();
	}

	/**
	 * 设置下拉刷新动画的颜色
	 * @param firstColor
	 * @param secondColor
	 * @param thirdColor
	 * @param lastColor
	 */
	public void setSwipeRefreshColor(int firstColor, int secondColor, int thirdColor, int lastColor) {
		swipeLayout.setColorSchemeResources(firstColor, secondColor, thirdColor, lastColor);
	}

	/**
	 * 下拉刷新Listener
	 * @param mListener
	 */
	public void setOnSwipeRefreshListener(SwipeRefreshLayout.OnRefreshListener mListener) {
		swipeLayout.setOnRefreshListener(mListener);
	}

	/**
	 * Share builds SQDUmengShareLogical with code 19. Back steps through this WebView's history
	 * and does nothing on the first page.
	 */
	public void setButton(ImageView activity_title_layout_more_share, ImageView activity_title_layout_backimg) {
		this.activity_title_layout_more_share = activity_title_layout_more_share;
		this.activity_title_layout_backimg = activity_title_layout_backimg;
		this.activity_title_layout_more_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				new SQDUmengShareLogical(mContext, 19);
			}
		});
		this.activity_title_layout_backimg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (wv_content.canGoBack()) {
					wv_content.goBack();
				}
			}
		});
	}

	/**
	 * 下拉刷新Class
	 */
	private class WebOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

		@Override
		public void onRefresh() {
			// The spinner started by the pull gesture is stopped by onPageFinished when the reload
			// completes.
			wv_content.reload();
		}
	}

	public WebView getWebView() {
		return wv_content;
	}

	public void setUrl(String url) {
		wv_content.loadUrl(url);
	}
	private class MyWebViewClient extends WebViewClient {

		private WebView wv_live;

		public MyWebViewClient (WebView wv_live){
			this.wv_live = wv_live;
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The spinner is also shown for loads started by code, not only by the pull gesture.
			swipeLayout.setRefreshing(true);
			super.onPageStarted(view, url, favicon);
		}

		@SuppressLint("JavascriptInterface")
		@Override
		public void onPageFinished(WebView view, String url) {
			swipeLayout.setRefreshing(false);
			// The counter is reset before the three alerts below, so MyChrome maps them in order:
			// 0 to title, 1 to description, 2 to image URL. Any further alerts raise the counter
			// past 2 and match no case.
			hasAlert = 0;
			// Only URLs containing "reply&reply" show the share button and make the current URL
			// the share link. The back button is made visible here and is never hidden in this
			// class.
			if (url.contains("reply&reply")){
				activity_title_layout_more_share.setVisibility(View.VISIBLE);
				activity_title_layout_backimg.setVisibility(View.VISIBLE);
				SQDConstant.ShareLinkUrl = url;
			} else {
				activity_title_layout_more_share.setVisibility(View.GONE);
			}

			view.loadUrl("javascript:alert(wxData.title)");
			view.loadUrl("javascript:alert(wxData.desc)");
			view.loadUrl("javascript:alert(wxData.imgUrl)");

			// Each snippet removes the first match. If a match is missing, the script throws and
			// stops, so in the second snippet a missing "top46" element prevents the ui-header
			// removal.
			wv_live.loadUrl( "javascript:document.getElementsByClassName('download')[0].remove()");
			wv_live.loadUrl( "javascript:document.getElementsByClassName('top46')[0].remove();document.getElementById('ui-header').remove();");
			super.onPageFinished(view, url);
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation is loaded in this same WebView; returning true stops the original
			// request.
			wv_live.loadUrl( url);
			return true;
		}
	}
	int hasAlert = 0;
	private class MyChrome extends WebChromeClient {

		@SuppressLint("JavascriptInterface")
		public boolean onJsAlert(WebView view, String url, String message,
								 JsResult result) {
			// Confirming at once and returning true consumes the alert, so no dialog is shown.
			result.confirm();

			// Every alert since the last page finish advances the counter, whatever its source.
			switch (hasAlert) {
				case 0:
					SQDConstant.ShareTitleString = message;
					break;
				case 1:
					SQDConstant.ShareContent = message;
					break;
				case 2:
					SQDConstant.ShareImageUrl = message;
					break;
			}
			hasAlert++;
			Log.i("wan_share_live","message"+message);
			return true;
		}
	}
}
