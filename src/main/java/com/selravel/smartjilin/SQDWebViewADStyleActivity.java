/*
 * Loads a URL passed in the intent extras into a web view, with a share button and image upload
 * for web pages. onCreate reads the extras, wires the back button through a reflection helper,
 * wires share to the share helper, and hands the web view to SQDWebViewInit. It then installs its
 * own chrome client for file choosing. Upload runs in a fixed order: the chrome client stores the
 * page's callback, sets mChoosingFile and starts an image picker. onActivityResult returns the
 * pick to the callback that matches the SDK level and clears the flag. onPause reads the flag to
 * decide whether to reload.
 */
package com.selravel.smartjilin;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.views.SQDWebViewInit;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;

public class SQDWebViewADStyleActivity extends SQDBaseActivity {
	private Context mContext;
	String urlString;
	String titleName;
	@ViewInject(id = R.id.activity_webview_ad_layout_back)
	ImageView activity_webview_ad_layout_back;
	@ViewInject(id = R.id.activity_webview_ad_layout_Share)
	ImageView activity_webview_ad_layout_Share;
	@ViewInject(id = R.id.activity_load_Progessbar_Layout)
	RelativeLayout activity_load_Progessbar_Layout;
	@ViewInject(id = R.id.activity_webview_ad_layout_webview)
	WebView activity_webview_ad_layout_webview;
	@ViewInject(id = R.id.activity_webview_ad_layout_Comment)
	TextView activity_webview_ad_layout_Comment;
	boolean showshare=true;
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_webview_ad_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mContext = this;
		SQDActivityManager.getInstance().addActivity(this);
		Intent intent = this.getIntent();

		Bundle bundle = intent.getExtras();
		urlString = bundle.getString("urlValue");
		titleName = bundle.getString("titleName");
		// This defaults to true when the intent carries no "showshare" extra.
		showshare=intent.getBooleanExtra("showshare", true);
		activity_webview_ad_layout_Comment.setText(getResources().getString(R.string.app_name));
		activity_webview_ad_layout_Share.setVisibility(View.VISIBLE);
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_webview_ad_layout_back,this);
		// The share view is looked up again by id into the same field before its click listener is
		// attached.
		activity_webview_ad_layout_Share=(ImageView) findViewById(R.id.activity_webview_ad_layout_Share);
		activity_webview_ad_layout_Share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap builds a new share helper bound to this activity.
				new SQDUmengShareLogical(SQDWebViewADStyleActivity.this,0);
			}
		});
		// The chrome client is set after this call, and a WebView holds only one chrome client. So
		// the file-choosing client below replaces any client set during this setup.
		new SQDWebViewInit(this, activity_webview_ad_layout_webview, activity_load_Progessbar_Layout, urlString,
				activity_webview_ad_layout_Comment);
		// 添加WebChromeClient 处理上传文件
		activity_webview_ad_layout_webview.setWebChromeClient(new WebViewChromeClient());

	}

	private class WebViewChromeClient extends WebChromeClient {
		/**
		 * Older WebView versions call these openFileChooser overloads by name rather than as
		 * overrides. The two longer ones ignore the accept type and capture, so they also ask only
		 * for images.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadFile) {
			mUploadMessage = uploadFile;
			mChoosingFile = true;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			// The picker's answer comes back to onActivityResult under FILECHOOSER_RESULTCODE.
			startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
		}

		public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
			openFileChooser(uploadFile);
		}

		public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
			openFileChooser(uploadFile);
		}

		@Override
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// Returning true tells the WebView that this activity will answer filePathCallback
			// later.
			mUploadMessage5 = filePathCallback;
			mChoosingFile = true;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
			return true;
		}
	}

	/**
	 * 文件选择回调：mUploadMessage 用于 5.0 以下，mUploadMessage5 用于 5.0 及以上
	 */

	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mUploadMessage5;
	/**
	 * This is true from the moment a picker is launched until its result arrives in
	 * onActivityResult.
	 */
	private boolean mChoosingFile;
	/**
	 * 文件选择的请求码
	 */
	private final static int FILECHOOSER_RESULTCODE = 1;

	// 处理文件选择和友盟 SSO 授权的返回结果
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("wan", "onActivityResult isrequestCode" + requestCode + "mUploadMessage5 IF NULL" + String.valueOf(mUploadMessage5));
		// This runs before the request-code check, so Umeng SSO authorization results are
		// forwarded whatever the request code is.
		UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		if (requestCode == FILECHOOSER_RESULTCODE) {
			mChoosingFile = false;
			// The callback is picked by the SDK version, matching the openFileChooser path on
			// older versions and onShowFileChooser on Lollipop and later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (mUploadMessage5 == null)
					return;
				// Answering null and dropping the callback lets the page ask
				// again.
				if (resultCode == RESULT_CANCELED && mUploadMessage5 != null) {
					mUploadMessage5.onReceiveValue(null);
					mUploadMessage5 = null;
					return;
				}
			} else {
				if (mUploadMessage == null)
					return;
				if (resultCode == RESULT_CANCELED && mUploadMessage != null) {
					mUploadMessage.onReceiveValue(null);
					mUploadMessage = null;
					return;
				}
			}

			if (data == null)
				return;
			// Only RESULT_OK carries the chosen Uri; any other code passes null to the page.
			Uri result = null;
			if (data != null && resultCode == RESULT_OK) {
				result = data.getData();
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// The single picked Uri is wrapped in a one-element array. Picking one image gives
				// {uri}, and a non-OK result gives {null}.
				mUploadMessage5.onReceiveValue(new Uri[] { result });
			} else {
				mUploadMessage.onReceiveValue(result);
			}
		}
	}

	@Override
	protected void onPause() {
		// The page reloads on every pause except while the file picker is open, so in-page state
		// is lost when the user leaves and returns.
		if (!mChoosingFile) {
			activity_webview_ad_layout_webview.reload();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The web view is destroyed before super.onDestroy, and the field is cleared afterwards.
		activity_webview_ad_layout_webview.destroy();
		activity_webview_ad_layout_webview = null;
		super.onDestroy();
	}
}
