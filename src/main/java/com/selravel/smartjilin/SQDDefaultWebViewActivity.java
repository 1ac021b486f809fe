/*
 * Shows a web page whose URL comes from the "urlValue" extra. The page title comes from
 * "titleName", with a fixed default title when that extra is null or empty. SQDWebViewInit
 * receives the web view, progress layout, URL, title view and share button, while this class
 * handles the share click, the back button and the back key. onActivityResult passes results to
 * the Umeng SSO handler. onPause reloads the page and onDestroy releases the web view.
 */
package com.selravel.smartjilin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.views.SQDWebViewInit;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwModel.afinal.activity.FinalActivity;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;

public class SQDDefaultWebViewActivity extends FinalActivity {
	String urlString;
	String titleName;
	@ViewInject(id = R.id.activity_webview_ad_layout_webview)
	WebView activity_webview_ad_layout_webview;
	@ViewInject(id = R.id.activity_webview_ad_layout_back)
	ImageView activity_webview_ad_layout_back;
	@ViewInject(id = R.id.activity_webview_ad_layout_Comment)
	TextView activity_webview_ad_layout_Comment;
	@ViewInject(id = R.id.activity_load_Progessbar_Layout)
	RelativeLayout activity_load_Progessbar_Layout;
	@ViewInject(id = R.id.activity_webview_ad_layout_Share)
	ImageView activity_webview_ad_layout_Share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview_ad_layout);
		SQDActivityManager.getInstance().addActivity(this);
		RLocalData.setStatusBarColor(this);
		Intent intent = getIntent();
		// Extras are read without a null check, so this screen must be started with an intent that
		// carries extras.
		Bundle bundle = intent.getExtras();
		urlString = bundle.getString("urlValue");
		titleName = bundle.getString("titleName");

		activity_webview_ad_layout_Share.setVisibility(View.VISIBLE);
		// A null title and an empty title both fall back to the default text.
		if (titleName != null && !(titleName).equals("")) {
			activity_webview_ad_layout_Comment.setText(titleName);
		} else {
			activity_webview_ad_layout_Comment.setText("吉林乌拉圈");
		}

		activity_webview_ad_layout_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		new SQDWebViewInit(SQDDefaultWebViewActivity.this,
				activity_webview_ad_layout_webview,
				activity_load_Progessbar_Layout, urlString,
				activity_webview_ad_layout_Comment,
				activity_webview_ad_layout_Share);
		activity_webview_ad_layout_Share
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						new SQDUmengShareLogical(
								SQDDefaultWebViewActivity.this, 0);
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		// The menu key is consumed and does nothing.
		case KeyEvent.KEYCODE_MENU: // 按下menu按钮
			return true;
		case KeyEvent.KEYCODE_BACK: // 按下返回按钮
			// Back closes the screen at once, even when the page has history of its own.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Reloads the current page each time the screen pauses, before the superclass pause runs.
		activity_webview_ad_layout_webview.reload();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The web view is destroyed and its field nulled before the superclass teardown.
		activity_webview_ad_layout_webview.destroy();
		activity_webview_ad_layout_webview = null;
		super.onDestroy();
	}
}
