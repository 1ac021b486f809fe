/*
 * Runs the login screen. It prefills the phone and password fields from the "sqd_login_name"
 * preferences, sets login style "1" on the application, and wires the back, forgot-password,
 * register, login, weixin and qq views through SQDViewSetOnClickReflection. The Weibo button is
 * hidden, and the agreement row opens a web page. In onResume, a login name held by the
 * application replaces the field contents and is saved to preferences. An auto-login flag, when
 * set, is cleared and causes a single login post with the current field values.
 */
package com.selravel.smartjilin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.example.moduletools.utils.MyLog;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class SQDLoginActivity extends SQDBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_forget_password_imageView)
	Button activity_title_layout_forget_password_imageView;
	@ViewInject(id = R.id.activity_login_layout_login_button)
	Button activity_login_layout_login_button;
	@ViewInject(id = R.id.activity_login_layout_registered_button)
	Button activity_login_layout_insert_button;

	@ViewInject(id = R.id.activity_login_layout_weixin)
	ImageView activity_login_layout_weixin;
	@ViewInject(id = R.id.activity_login_layout_qq)
	ImageView activity_login_layout_qq;
	@ViewInject(id = R.id.activity_login_layout_weibo)
	ImageView activity_login_layout_weibo;


	@ViewInject(id = R.id.activity_login_layout_tel_EditText)
	EditText activity_login_layout_tel_EditText;
	@ViewInject(id = R.id.activity_login_layout_password_EditText)
	EditText activity_login_layout_password_EditText;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView contentFragment_TextView;
	SQDApplication app;
	/**
	 * Umeng social service for the "com.umeng.login" descriptor, shared by the weixin and qq
	 * listeners.
	 */
	UMSocialService mController; 
	/**
	 * Filled by getUserData; each is "" when its preference key is missing, never null.
	 */
	String loginName,loginPassword;
	private Context mContext = null;
	private Activity mActivity = null;
	private RelativeLayout rel_yhxy;
	private TextView tv_yhxy_xy;
	private String TAG = "SQDLoginActivity";

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_login_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(SQDLoginActivity.this);
		mContext = this;
		mActivity = this;
		contentFragment_TextView.setText("登录");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_title_layout_forget_password_imageView
				.setVisibility(View.VISIBLE);
		// Must run before the prefill check below; otherwise loginName is still null and equals
		// would throw.
		getUserData();
		app = (SQDApplication) getApplicationContext();
		app.setLoginStyle("1");
		// Only a non-empty saved name causes prefill; the password is copied with it even when it
		// is "".
		if(!loginName.equals("")){
			activity_login_layout_tel_EditText.setText(loginName);
			activity_login_layout_password_EditText.setText(loginPassword);
		}

		mController = UMServiceFactory.getUMSocialService("com.umeng.login");
		
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDLoginActivity.this);
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_forget_password_imageView,
				SQDLoginActivity.this);
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_login_layout_insert_button, SQDLoginActivity.this);
		// The login listener gets both edit texts along with the activity, unlike the plain
		// buttons above.
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_login_layout_login_button, SQDLoginActivity.this,
				activity_login_layout_tel_EditText,
				activity_login_layout_password_EditText);
		// The weixin and qq registrations differ only in the view and the integer, 1 here and 0
		// for qq; both share mController.
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_login_layout_weixin, SQDLoginActivity.this,
				mController, 1, null);
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_login_layout_qq, SQDLoginActivity.this, mController, 0,
				null);
		activity_login_layout_weibo.setVisibility(View.GONE);
		
		// The agreement row opens SQDWebViewServiceColumnActivity with a fixed agreement page and
		// title.
		rel_yhxy = (RelativeLayout) this.findViewById(R.id.rel_yhxy);
		rel_yhxy.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyLog.i(TAG, "点击用户协议");
				SQDActivityJumpLogical.startActivityIntent(mContext,
						SQDWebViewServiceColumnActivity.class,
						"http://agreement.example/activity/yonghuxieyi.html",
						"用户协议");
			}
		});

		tv_yhxy_xy = (TextView) this.findViewById(R.id.tv_yhxy_xy);
		// Paint flags draw the agreement text underlined and fake-bold without a styled string.
		tv_yhxy_xy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_yhxy_xy.getPaint().setFakeBoldText(true);
	}
	
	/**
	 * MODE_MULTI_PROCESS is passed when reading, the same mode setUserData writes with.
	 */
	private void getUserData() {
		SharedPreferences userInfo = getSharedPreferences("sqd_login_name",
				MODE_MULTI_PROCESS);
		loginName = userInfo.getString("loginName", "");
		loginPassword = userInfo.getString("loginPassword", "");
	}


	@Override
	protected void onResume() {
		super.onResume();
		// A name held by the application overrides whatever getUserData prefilled in onCreate.
		if (app.getSQDLoginName() != null) {
			activity_login_layout_tel_EditText.setText(app.getSQDLoginName());
			activity_login_layout_password_EditText.setText(app
					.getSQDLoginPassword());
			setUserData(app.getSQDLoginName(), app.getSQDLoginPassword());
		}
		if (app.isSQDAutoLogin()) {
			// The flag is cleared before posting, so later resumes do not post again unless
			// something sets it anew.
			app.setSQDAutoLogin(false);
			SQDHttpUtils.asynPost(SQDLoginActivity.this,
					activity_login_layout_tel_EditText,
					activity_login_layout_password_EditText);
		}
	}
	/**
	 * Saves only the name and removes any stored password, so the next getUserData returns the
	 * name with an empty password.
	 */
	private void setUserData(String loginName, String loginPassword) {
		SharedPreferences userInfo;
		userInfo = getSharedPreferences("sqd_login_name", MODE_MULTI_PROCESS);
		userInfo.edit().clear();
		userInfo.edit().putString("loginName", loginName).apply();
		userInfo.edit().remove("loginPassword").apply();
	}

}
