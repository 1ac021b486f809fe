/*
 * Exposes the signed-in user to JavaScript running in a web view. getUserData reads the user
 * fields stored in the "sqd_user_info" preferences and returns them as a JavaToJs object
 * serialized to JSON with Gson. Each reply carries the source "android" and the version given at
 * construction.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.selravel.smartjilin.models.JavaToJs;

/**
 * Describe : Js交互
 * 
 */
class WebAppInterface
{
	Context mContext;
	/**
	 * Version name copied into every JSON reply.
	 */
	String mVersion;
	
	/** Instantiate the interface and set the context */
	WebAppInterface(Context c, String versionName)
	{
		mContext = c;
		mVersion = versionName;
	}

	/**获取用户数据  前端调用此方法*/
	@JavascriptInterface
	public String getUserData()
	{
		Log.i("wan", "getUserData");
		
		// getUserData builds a JSON reply. With no stored user id, result is "fail" and only
		// source and version are set. Otherwise result is "success" and the id and name are added.
		String result = null;
		Gson gson = new Gson();
		JavaToJs javaToJs = null;
		
		SharedPreferences prefs = mContext.getSharedPreferences("sqd_user_info", Context.MODE_MULTI_PROCESS);
		
		// The "" defaults mean missing keys compare equal to "" below instead of being null.
		String userId = prefs.getString("userID", ""); // 用户id
		String userName = prefs.getString("userName", ""); // 用户名称
		// The points value is only logged; it is not put into the reply.
		String userIntegral = prefs.getString("userIntegral", "");// 用户积分
		
		if(userId.equals("")){
            javaToJs = new JavaToJs();
            javaToJs.setFrom("android");	// 来自android的用户数据
            javaToJs.setResult("fail");		// 结果
            javaToJs.setVersion(mVersion);
            result = gson.toJson(javaToJs);
		}else{
			Log.i("rain-------------------", "积分=" + userIntegral);
			Log.i("csss", "用户名:" + userName);
			Log.i("csss", "用户名userId:" + userId);
			
            javaToJs = new JavaToJs();
            javaToJs.setFrom("android");	// 来自android的用户数据
            javaToJs.setUserId(userId);		// 用户id
            javaToJs.setResult("success");	// 结果
            javaToJs.setVersion(mVersion);
            javaToJs.setUserName(userName);	// 用户名称
            result = gson.toJson(javaToJs);
		}
		return result;
	}
}
