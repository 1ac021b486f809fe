/*
 * Loads the server's points record page for the current user into a WebView. The token comes from
 * the in-memory login model, or from the saved user preferences when that is missing or empty. It
 * is appended to the interface address, followed by "&squuid=" and the device id. Back walks the
 * WebView's history before leaving, and onDestroy releases the WebView.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDActivityBackOnClickListener;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.views.SQDWebViewInit;

/**
 * 积分明细 page of the points mall: the member's points record page of the server, for the
 * signed-in user's token (the mall opens the sign-in screen first when nobody is signed in).
 */
public class SQDIntegralDetailWebActivity extends SQDBaseActivity {
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	WebView activity_integral_detail_web_layout_webview;
	RelativeLayout activity_load_Progessbar_Layout;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_integral_detail_web_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_integral_detail_web_layout_webview = (WebView) findViewById(R.id.activity_integral_detail_web_layout_webview);
		activity_load_Progessbar_Layout = (RelativeLayout) findViewById(R.id.activity_load_Progessbar_Layout);
		activity_title_layout_titlename.setText("积分明细");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_title_layout_backimg.setOnClickListener(new SQDActivityBackOnClickListener(this, null));

		SQDApplication app = (SQDApplication) getApplicationContext();
		// A null login model gives an empty token, which sends the code to the saved preferences
		// below.
		String token = app.getSQDLoginOneModel() == null ? "" : app.getSQDLoginOneModel().getToken();
		// Both null and empty count as no token.
		if (token == null || token.equals("")) {
			// If the preferences hold no token either, the address is built with an empty token.
			token = getSharedPreferences("sqd_user_info", MODE_MULTI_PROCESS).getString("userToken", "");
		}
		new SQDWebViewInit(this, activity_integral_detail_web_layout_webview, activity_load_Progessbar_Layout,
				SQDInterFaceConstant.SQDIntegralDetailInterface + token + "&squuid=" + app.getSQDUUID(this),
				activity_title_layout_titlename);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the pages of the record first.
		if (keyCode == KeyEvent.KEYCODE_BACK && activity_integral_detail_web_layout_webview.canGoBack()) {
			activity_integral_detail_web_layout_webview.goBack();
			return true;
		}
		// With no history left, back falls through to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the activity's own teardown runs.
		activity_integral_detail_web_layout_webview.destroy();
		super.onDestroy();
	}
}
