/*
 * Shows a web page in a WebView inside a pull-to-refresh container, loading the URL passed in the
 * fragment arguments. onCreate reads the URL. onCreateView wires the views and calls initWebView,
 * which configures the settings and starts the load, and the same URL loads again each time the
 * fragment becomes visible. Scroll offsets reported by the web view hide or show the title of the
 * hosting NewsMainActivity, and a pull-to-refresh reloads the page and shows the title. Links
 * tapped in the page open in a separate activity, while the progress view and refresh spinner
 * follow the page start and finish callbacks.
 */
package com.selravel.smartjilin.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.selravel.smartjilin.NewsMainActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.widget.ObservableWebView;

public class WapItemFragment extends Fragment {
	private SwipeRefreshLayout swipe_container;
	private static final String TAG = "WapItemFragment_zxl";
	private Context mContext;
	/**
	 * Default that onCreate overwrites with the "url" argument.
	 */
	private String url = "about:blank";
	private long mExitTime;
	private LinearLayout customview_progress;
	private ObservableWebView wv_fragment_wap;
	private SQDApplication app;
	NewsMainActivity newsMainActivity;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this.getContext();
		// getArguments() is used without a null check, so the fragment must be created with an
		// arguments bundle holding the "url" key.
		Bundle bundle = getArguments();
		if(url!=bundle.getString("url")){
			url = bundle.getString("url");
		}
		Log.i(TAG, "WapItemFragment_url = "+url);
		// The cast requires the application class to be SQDApplication.
		app = (SQDApplication) getActivity().getApplicationContext();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_webview_layout, null);
		// The hosting activity must be a NewsMainActivity, because refresh and scroll events call
		// its showTitle and hideTitle.
		newsMainActivity = (NewsMainActivity) getActivity();
		wv_fragment_wap = (ObservableWebView) view.findViewById(R.id.wv_fragment_wap);
		swipe_container = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		customview_progress = (LinearLayout) view.findViewById(R.id.customview_progress);
		// Runs after wv_fragment_wap is assigned, because initWebView ends by loading through that
		// field.
		initWebView(wv_fragment_wap);
		swipe_container.setColorSchemeResources(R.color.color_swipeLayout_bule2, R.color.color_swipeLayout_bule, R.color.color_swipeLayout_bule2, R.color.color_swipeLayout_bule3);
		swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner is not stopped here; onPageFinished clears it once the reload
				// completes.
				wv_fragment_wap.reload(); // 刷新
				newsMainActivity.showTitle();
			}
		});
		
		//监听滑动
		wv_fragment_wap.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
			
			@Override
			public void onScroll(int dx, int dy) {
				MyLog.i("gundong", "dy="+dy);
		          // A vertical offset above RLocalData.ScrollUP hides the title and one below
		          // ScrollDOWN shows it, while values in between leave it unchanged.
		          if(dy>RLocalData.ScrollUP){
		        	  newsMainActivity.hideTitle();
		          }else if(dy<RLocalData.ScrollDOWN){
		        	  newsMainActivity.showTitle();
		          }
			}
		});
		
		return view;
	}
	private void initWebView(WebView wv_live) {
		// The client intercepts link taps and toggles the progress view, so it is set before the
		// first load starts.
		wv_live.setWebViewClient(new MyWebViewClient(wv_live));
		
		// setMixedContentMode exists only from API 21, so older devices keep the default handling.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			wv_live.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		WebSettings webSettings = wv_live.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setSavePassword(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		String UserAgentOldString = webSettings.getUserAgentString();
		// Appends the app marker and version name to the stock user agent, so served pages can
		// tell they run inside this app.
		String UserAgentNewString = UserAgentOldString + "/SmartQD/Android/" + RLocalData.getVersionName(mContext);
		webSettings.setUserAgentString(UserAgentNewString);
		MyLog.i(TAG, "UserAgentNewString:" + UserAgentNewString);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		wv_live.requestFocus();

		
		// This uses the field rather than the wv_live parameter, so it loads into the given view
		// only when both are the same WebView, as in onCreateView.
		wv_fragment_wap.getSettings().setJavaScriptEnabled(true);
		wv_fragment_wap.loadUrl(url);// 这里加载网页
	}

	 @Override  
	    public void onPause() {  
	        super.onPause();  
	    }  
	    
	    @Override  
	    public void onResume() {  
	        super.onResume();  
	    } 
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser){
			Log.i(TAG, "重新加载webview");
			// setUserVisibleHint can arrive before onCreateView, when the web view is still null;
			// the catch then swallows the resulting exception and nothing loads.
			try {
				wv_fragment_wap.loadUrl(url);
				newsMainActivity = (NewsMainActivity)getActivity();
				newsMainActivity.showTitle();
			} catch (Exception e) {
				
			}
						
		} else {
			Log.i(TAG, "清空webview");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	class MyWebViewClient extends WebViewClient {
		private WebView wv_live;
		public MyWebViewClient(WebView wv_live) {
			this.wv_live = wv_live;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Shows the progress view at the start of every page load, including reloads from
			// pull-to-refresh.
			customview_progress.setVisibility(View.VISIBLE);
			super.onPageStarted(view, url, favicon);
		}

		@SuppressLint("JavascriptInterface")
		@Override
		public void onPageFinished(WebView view, String url) {
			// Hides the progress view and ends the pull-to-refresh spinner started in onRefresh.
			customview_progress.setVisibility(View.GONE);
			 swipe_container.setRefreshing(false);
			super.onPageFinished(view, url);
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Each link navigation opens the target URL in a new activity, and returning true
			// keeps this WebView on its current page.
			SQDActivityJumpLogical.startActivityIntent(getActivity(), SQDWebViewServiceColumnActivity.class, url);
			return true;
		}

		
	}
	
}
