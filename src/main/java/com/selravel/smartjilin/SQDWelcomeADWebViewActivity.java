/*
 * Shows the URL passed in the intent in a standard WebView set up by SQDWebViewInit, with the
 * share button hidden. Both the on-screen back button and the back key open SQDTabHostActivity
 * through SQDActivityJumpLogical instead of closing the page. onActivityResult forwards results to
 * the Umeng SSO handler.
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

import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.views.SQDWebViewInit;
import com.qdxwModel.afinal.activity.FinalActivity;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * 启动页广告展示页面
 * 
 */
public class SQDWelcomeADWebViewActivity extends FinalActivity {
	/**
	 * 页面布局
	 */
	@ViewInject(id = R.id.activity_load_Progessbar_Layout)
	RelativeLayout activity_load_Progessbar_Layout;
	/**
	 * 返回按钮
	 */
	@ViewInject(id = R.id.activity_webview_ad_layout_back)
	ImageView activity_webview_ad_layout_back;
	/**
	 * 标题
	 */
	@ViewInject(id = R.id.activity_webview_ad_layout_Comment)
	TextView activity_webview_ad_layout_Comment;
	/**
	 * 分享按钮
	 */
	@ViewInject(id = R.id.activity_webview_ad_layout_Share)
	ImageView activity_webview_ad_layout_Share;
	/**
	 * WebView控件
	 */
	@ViewInject(id = R.id.activity_webview_ad_layout_webview)
	WebView activity_webview_ad_layout_webview;

	/**
	 * 加载的URL
	 */
	String urlString;

	/**
	 * 栏目名称
	 */
	String titleName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview_ad_layout);

		//应用管理管理
		SQDActivityManager.getInstance().addActivity(this);

		// 获取外部传入的参数
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		urlString = bundle.getString("urlValue");
		titleName = bundle.getString("titleName");

		//隐藏分享按钮
			activity_webview_ad_layout_Share.setVisibility(View.GONE);

		// A null or empty title falls back to the fixed header text.
		if (titleName != null && !titleName.equals("")) {
			activity_webview_ad_layout_Comment.setText(titleName);
		} else {
			activity_webview_ad_layout_Comment.setText("吉林乌拉圈");
		}

		//隐藏分享按钮
		activity_webview_ad_layout_Share.setVisibility(View.GONE);

		//页面布局监听
		//返回按钮点击事件
		activity_webview_ad_layout_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SQDActivityJumpLogical.startActivity(SQDWelcomeADWebViewActivity.this, SQDTabHostActivity.class);
			}

		});


		//初始化WebView
		try {
			// Exceptions from WebView setup are swallowed, so onCreate still completes and the
			// back button listener above stays in place.
			new SQDWebViewInit(this, activity_webview_ad_layout_webview,
					activity_load_Progessbar_Layout, urlString,activity_webview_ad_layout_Comment);
		} catch (Exception e) {

		}

	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//使用SSO授权必须添加如下代码
		UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean obj = false;
		// Back goes to the tab host instead of finishing this page. Menu is consumed with no
		// action, and every other key keeps its default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SQDActivityJumpLogical.startActivity(SQDWelcomeADWebViewActivity.this, SQDTabHostActivity.class);
			obj = true;
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU) {//点击按钮
			obj = true;
		} else {
			obj = super.onKeyDown(keyCode, event);
		}
		return obj;
	}


	@Override
	protected void onPause() {
		// Reloading before super.onPause restarts the loaded page each time the activity pauses.
		activity_webview_ad_layout_webview.reload();
		super.onPause();
	}

	/**
	 *  销毁时释放WebView
	 * 
	 */
	@Override
	protected void onDestroy() {
		// The null check and the nulling together ensure destroy is called at most once on the
		// view.
		if (activity_webview_ad_layout_webview != null) {
			activity_webview_ad_layout_webview.destroy();
			activity_webview_ad_layout_webview = null;
		}
		super.onDestroy();
	}

}
