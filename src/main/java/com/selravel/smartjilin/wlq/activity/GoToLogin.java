package com.selravel.smartjilin.wlq.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.selravel.smartjilin.SQDLoginActivity;

/**
 * Describe : 跳转登录的Js交互类
 */
class GoToLogin
{
	Context mContext;
	
	/** Instantiate the interface and set the context */
	GoToLogin(Context c)
	{
		mContext = c;
	}
	
	/** Open the native login page from the web page */
	@JavascriptInterface
	public void openNativeLogin()
	{
		// mContext must be an Activity, because starting an activity from another context without
		// FLAG_ACTIVITY_NEW_TASK throws.
		Intent intentLogin = new Intent(mContext,SQDLoginActivity.class);
		mContext.startActivity(intentLogin);
	}
}
