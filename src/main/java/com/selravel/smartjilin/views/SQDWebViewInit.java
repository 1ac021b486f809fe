/*
 * Sets up a WebView for a content detail page: each constructor stores the views it is given, then
 * calls initSubscribeWebView, which configures settings, loads urlString, registers the JavaScript
 * bridges and installs the page and chrome clients. In parallel, addImage downloads the same URL
 * with Jsoup on a worker thread and publishes the picture URLs under element "arcCon" into a list
 * held by the application object. When a page finishes, SQDWebViewClient injects a click handler
 * that sends image clicks to openImage, which finds the clicked image in that list. It then reads
 * the page's share data into the static SQDConstant share fields. Every link the user follows
 * opens in a new activity instead of this WebView.
 */
package com.selravel.smartjilin.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selravel.smartjilin.Interface.WebBaseInterfaceforJS;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDPicDetailActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.model.WLQWebViewCodeZxing;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 内容详情页面的逻辑分离
 */
public class SQDWebViewInit {
	private final YouzanWebViewClient youzanWebViewClient = new YouzanWebViewClient();
	private Context context;
	private WebView webView;
	private RelativeLayout activity_subscribe_webview_Progessbar_Layout;
	private TextView activity_title_layout_titlename;
	String commentWords = "0";
	MyGetTitleNameTask titleNameTask;
	WebBaseInterfaceforJS webBaseInterfaceForJS;
	SQDApplication app;

	private ImageView activity_webview_ad_layout_Share;
	private String urlString;

	private static final String TAG = "SQDWebViewInit_zxl";
	private static final String APP_YOUZAN_UA = "kdtunion_zhangshangqingdao";
	private static final String APP_VERSION = "2.7.5";

	/**
	 * Every field that initSubscribeWebView reads must be assigned before it is called. A null
	 * title view leaves the field null, and that null is passed on to the JavaScript bridge.
	 */
	public SQDWebViewInit(Context context, WebView webView,
			RelativeLayout activity_subscribe_webview_Progessbar_Layout,
			String urlString,
			TextView activity_title_layout_titlename) {
		Log.i(TAG,"构造方法1");
		this.context = context;
		this.webView = webView;
		this.urlString = urlString;
		this.activity_subscribe_webview_Progessbar_Layout =activity_subscribe_webview_Progessbar_Layout;
		if (activity_title_layout_titlename!=null) {
			this.activity_title_layout_titlename = activity_title_layout_titlename;
		}
			mZxing = new WLQWebViewCodeZxing(context);
			initSubscribeWebView();
	}

	/**
	 * This is the only constructor that stores the share button. The share-data callback in
	 * getShareData does nothing unless the object was built this way.
	 */
	public SQDWebViewInit(Context context, WebView webView,
			RelativeLayout activity_subscribe_webview_Progessbar_Layout,
			String urlString,
			TextView activity_title_layout_titlename,
			ImageView activity_webview_ad_layout_Share) {
		Log.i(TAG,"构造方法2");
		this.context = context;
		this.activity_webview_ad_layout_Share = activity_webview_ad_layout_Share;
		this.webView = webView;
		this.urlString = urlString;
		this.activity_subscribe_webview_Progessbar_Layout = activity_subscribe_webview_Progessbar_Layout;
		if (activity_title_layout_titlename!=null) {
			this.activity_title_layout_titlename = activity_title_layout_titlename;
		}
			mZxing = new WLQWebViewCodeZxing(context);
			initSubscribeWebView();
	}

	/**
	 * Only the third constructor sets these two views; with the other constructors they stay null
	 * when handed to the bridge.
	 */
	private TextView integralview;
	private RelativeLayout panel;

	public SQDWebViewInit(Context context, WebView webView,
						  RelativeLayout activity_subscribe_webview_Progessbar_Layout,
						  String urlString,
						  TextView activity_title_layout_titlename, TextView integralview, RelativeLayout panel) {
		Log.i(TAG,"构造方法3");
		this.context = context;
		this.webView = webView;
		this.urlString = urlString;
		this.panel = panel;
		this.integralview = integralview;
		this.activity_subscribe_webview_Progessbar_Layout = activity_subscribe_webview_Progessbar_Layout;
		if(activity_title_layout_titlename!=null){
			this.activity_title_layout_titlename = activity_title_layout_titlename;
		}
			mZxing = new WLQWebViewCodeZxing(context);
			initSubscribeWebView();
	}

	private String newsID;
	private boolean isComment = false;
	private WLQWebViewCodeZxing mZxing;

	/**
	 * Any exception during setup is caught and logged, so the object can be left partly
	 * configured. The other constructors let such exceptions propagate.
	 */
	public SQDWebViewInit(Context context, WebView webView,
						  RelativeLayout activity_subscribe_webview_Progessbar_Layout,
						  String urlString,String newsID,
						  TextView activity_title_layout_titlename,boolean isComment) {
		try{
			this.context = context;
			this.webView = webView;
			this.urlString = urlString;
			this.newsID = newsID;
			this.isComment = isComment;
			this.activity_subscribe_webview_Progessbar_Layout = activity_subscribe_webview_Progessbar_Layout;
			if(activity_title_layout_titlename!=null){
				this.activity_title_layout_titlename = activity_title_layout_titlename;
			}
			mZxing = new WLQWebViewCodeZxing(context);
			initSubscribeWebView();
		}catch (Exception e){
			MyLog.i(TAG,"webview异常"+e.getMessage());
		}

	}


	/**
	 * 功能描述：初始化WebView
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void initSubscribeWebView() {
		// Read first because the bridge object registered under "jilinNativeUser" is built with
		// it.
		versionName = getVersionName(context);
		WebSettings settings = webView.getSettings();
		// setMixedContentMode exists only from API 21. Compatibility mode lets an https page load
		// some http subresources.
		if (Build.VERSION.SDK_INT >= 21) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		String UserAgentOldString = settings.getUserAgentString();
		// The suffix is added to the WebView's default agent string, e.g. "<default
		// UA>/SmartQD/Android/<versionName from RLocalData>".
		String UserAgentNewString = UserAgentOldString + "/SmartQD/Android/" + RLocalData.getVersionName(context);
		settings.setUserAgentString(UserAgentNewString);
		MyLog.i(TAG,"UserAgentNewString:"+UserAgentNewString );
		webView.getSettings().setJavaScriptEnabled(true);
		// The call is guarded against an Error such as NoSuchMethodError on older platforms. The
		// unguarded call below sets the value back to false, and that later value is the one in
		// effect.
		try{
			webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
		}catch (Error e){
			e.printStackTrace();		}


		webView.getSettings().setDatabaseEnabled(true);
		// getDir creates the app-private "database" directory if it is missing; its path is used
		// to store geolocation permissions.
		String dir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setGeolocationDatabasePath(dir);
		webView.getSettings().setDomStorageEnabled(true);
		// Every load goes to the network and never to the HTTP cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setAllowFileAccess(true); // 设置可以访问文件
		webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
		settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放代码片
		settings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条
		webView.setLayerType(View.LAYER_TYPE_HARDWARE , null) ;
		webView.loadUrl(urlString);
		webView.loadUrl("javascript:var str = JSON.stringify(mb.wx.shareData);ShareInterfaceForJS.ShareByAgrs(str)");
		webView.setVisibility(View.VISIBLE);
		// "imagelistner" is the name the injected click script calls
		// (window.imagelistner.openImage).
		webView.addJavascriptInterface(new JavascriptInterface(context),
				"imagelistner");
		webView.addJavascriptInterface(new WebAppInterface(context,versionName), "jilinNativeUser");
		webView.addJavascriptInterface(new GoToLogin(context),"jilinNative");
		// Any of the three views can be null, depending on which constructor ran.
		webBaseInterfaceForJS = new WebBaseInterfaceforJS(context, urlString,newsID);
		webBaseInterfaceForJS.setTxtView(activity_title_layout_titlename);
		webBaseInterfaceForJS.setIntegralview(integralview);
		webBaseInterfaceForJS.setRelpanel(panel);
		webView.addJavascriptInterface(webBaseInterfaceForJS,
				"BaseJSInterface");

		webView.setWebViewClient(new SQDWebViewClient());

		// Starts the background page download; it does not wait for the WebView load.
		addImage(urlString);
		// For URLs containing that prefix, no chrome client is set here, so alerts and geolocation
		// requests get the WebView's default handling.
		if (!urlString.contains("http://h5.m.taobao.com/")) {
			webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public boolean onJsAlert(WebView view, String url,
										 String message, JsResult result) {
					return super.onJsAlert(view, url, message, result);
				}


				/**
				 * 网页请求定位权限时直接授予
				 * @param origin
				 * @param callback
				 */
				@Override
				public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
					// Grants location to every origin without showing a prompt. The final false
					// means the grant is not remembered beyond this request.
					callback.invoke(origin, true, false);
					super.onGeolocationPermissionsShowPrompt(origin, callback);
				}
			});
		}

		// Registering under a name that is already in use replaces the earlier object. After the
		// next call, JavaScript sees the GoToLogin object under "jilinNative".
		webView.addJavascriptInterface(new WebAppInterface(context,versionName), "jilinNative");
		webView.addJavascriptInterface(new GoToLogin(context),
				"jilinNative");

		// On a long press over an image, its URL (getExtra) is handed to mZxing. Returning false
		// leaves the default long-press handling in place.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
			  		WebView.HitTestResult htr = webView.getHitTestResult();//获取所点击的内容
					if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE ){
						mZxing.setImgUrl(htr.getExtra());
					}
				return false;
			}
		});
	}



	private String versionName = "";

	/**
	 * [获取应用程序版本名称信息]
	 *
	 * @param context
	 * @return 当前应用的版本名称
	 */
	public  String getVersionName(Context context) {
		PackageInfo info = null;
		try {
			info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionName = info.versionName;
		return versionName;
	}


	/**
	 * Every navigation the page starts is taken out of this WebView: it opens
	 * SQDWebViewServiceColumnActivity with the URL and the app name as the title. Returning true
	 * stops the load here. The context must be an Activity for this cast to succeed.
	 */
	private class SQDWebViewClient extends WebViewClient {
		// 拦截URL实现跳转
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("wan","执行了shouldOverrideUrlLoading"+url);
			SQDActivityJumpLogical.startActivityIntent((Activity)context, SQDWebViewServiceColumnActivity.class, url, context.getResources().getString(R.string.app_name));
			return true;
		}
		// 页面载入完毕时回调
		@SuppressLint({ "JavascriptInterface", "NewApi" })
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The check uses the initial urlString, not the finished url. Every page finished in a
			// WebView opened on those paths therefore sends document.title to
			// BaseJSInterface.setViewTxt.
			if (urlString.contains("integralShopIndex")||urlString.contains("showMemberScoreInfo")) {
				Log.v("SHANG","finish integralShopIndex");
				webView.loadUrl("javascript:BaseJSInterface.setViewTxt(document.title)");
			}
			view.getSettings().setJavaScriptEnabled(true);
			// Hides the progress layout that onPageStarted showed. onReceivedError also hides it
			// when a load fails.
			activity_subscribe_webview_Progessbar_Layout.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			// The image handler is re-injected after each finished page, because the previous
			// document's onclick handlers do not carry over.
			addImageClickListner();

			getShareData();
		}
		/**
		 * Images whose direct parent is an A element are skipped, so tapping a linked image still
		 * follows the link.
		 */
		private void addImageClickListner() {
			// 这段js函数的功能就是，遍历所有不在链接里的img节点，并添加onclick函数，在点击时调用openImage
			webView.loadUrl("javascript:(function(){\n" +
					"\tvar objs = document.getElementsByTagName(\"img\");\n" +
					"\tfor(var i=0;i<objs.length;i++){\n" +
					" \t\tif(objs[i].parentNode.tagName != 'A'){\n" +
					"\t\t\tobjs[i].onclick=function(){\n" +
					"\t\t\t \twindow.imagelistner.openImage(this.src); \n" +
					"\t\t\t};\n" +
					"\t\t}\n" +
					"\t}\n" +
					"})();");

		}
		// 页面开始时回调,
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			activity_subscribe_webview_Progessbar_Layout.setVisibility(View.VISIBLE);
			super.onPageStarted(view, url, favicon);
		}
		// 加载出错回调
		@Override
		public void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			activity_subscribe_webview_Progessbar_Layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Filled by addImage, which runs once per instance from initSubscribeWebView.
	 */
	ArrayList<String> webViewImageList = new ArrayList<String>();
	FinalHttpEx finalhttp = new FinalHttpEx();

	/**
	 * Jsoup makes its own HTTP request for the URL, separate from the WebView load. Only img tags
	 * under the element with id "arcCon" are collected, in document order. If that element is
	 * absent, getElementById returns null, and the resulting exception is caught, leaving the
	 * application's list untouched.
	 */
	private void addImage(final String url) {
		try {
			app = (SQDApplication) context.getApplicationContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The page is read on a worker thread (the main thread may not touch the network) and its
		// pictures are listed on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Document doc = null;
				try {
					doc = Jsoup.connect(url).get();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The Runnable can only capture a final local, and doc is reassigned inside the
				// try.
				final Document page = doc;
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if (page != null) {
								Elements img = page.getElementById("arcCon").getElementsByTag(
										"img");
								for (int j = 0; j < img.size(); j++) {
									String value = img.get(j).attr("src");
									webViewImageList.add(value);
								}
								// The application's list is replaced by this page's list. The
								// indexes that openImage finds therefore match the order of images
								// under "arcCon".
								app.getWebViewImageUrlList().clear();
								app.setWebViewImageUrlList(webViewImageList);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * 从js获得的分享内容
	 */
	public class WapShareData{
		private String desc;
		private String imgUrl;
		private String title;
		private String newsId = "";
		private String link = "";
		public String getDesc() {
			return desc;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		public String getImgUrl() {
			return imgUrl;
		}
		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
		public String getLink() {
			return link;
		}
		public void setLink(String link) {
			this.link = link;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getNewsId() {
			return newsId;
		}
		public void setNewsId(String newsId) {
			this.newsId = newsId;
		}
	}

	@SuppressLint("NewApi")
	public void getShareData(){
		if(Build.VERSION.SDK_INT>18) {
			//这里就可以利用 evaluateJavascript把值给回传回来了
			webView.evaluateJavascript("shareData", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String str) {
					Log.i(TAG,"获得分享的数据还有新闻的id："+urlString);
						Gson gson = new Gson();
						if(activity_webview_ad_layout_Share!= null){
							WapShareData root = null;
							if(str!= null & !str.equals("")){
							// If shareData is not defined, the callback gets the text null and
							// Gson returns null. The getTitle call then throws into the catch,
							// which hides the share button.
							try{
								root = gson.fromJson(str,WapShareData.class);
								// These are shared static fields. A later page that parses
								// successfully overwrites them, and a failed parse leaves the
								// earlier values in place.
								SQDConstant.ShareTitleString =  root.getTitle();
								SQDConstant.ShareContent = root.getDesc();
								SQDConstant.ShareLinkUrl = root.getLink();
								SQDConstant.ShareImageUrl = root.getImgUrl();
							}catch(Exception e){
								activity_webview_ad_layout_Share.setVisibility(View.GONE);
							}
						}else{
								activity_webview_ad_layout_Share.setVisibility(View.GONE);
						}
					}
				}
			});
		}
	}

	private class YouzanWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {

			super.onPageFinished(view, url);
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	// 取文档中最后一张图片的src，并设置为标题
	class MyGetTitleNameTask extends AsyncTask<String, Void, String> {
		Document doc;
		String commentWords = "0";
		protected String doInBackground(String... params) {
			String url = params[0];
			try {
				Elements imgs = doc.select("img");
				for (int j = 0; j < imgs.size(); j++) {
					String value = imgs.get(j).attr("src");
					commentWords = value;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return commentWords;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The title is set only when the result is non-null and commentWords is not empty.
			if (result != null && !commentWords.equals("")) {
				activity_title_layout_titlename.setText(result);
			}
		}
	}

	public class JavascriptInterface {
		private Context context;
		public JavascriptInterface(Context context) {
			this.context = context;
		}
		@android.webkit.JavascriptInterface
		public void openImage(String img) {
			String imagePosition = "";
			for (int i = 0; i < app.getWebViewImageUrlList().size(); i++) {
				if (img.equals(app.getWebViewImageUrlList().get(i))) {
					imagePosition = String.valueOf(i);
				}
			}
			if (imagePosition != null && !"".equals(imagePosition)) {
				Intent intent = new Intent();
				intent.putExtra("imagePosition", imagePosition);
				intent.setClass(context, SQDPicDetailActivity.class);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * Forwards stop to the helper that receives long-pressed image URLs.
	 */
	public void webStop(){
		mZxing.stop();
	}
}
