/*
 * Wraps FinalHttp's get and post so every request carries the device's squuid, plus the login
 * token when a user is logged in, before being sent.
 */
package com.selravel.smartjilin.utils;

import android.content.Context;

import com.selravel.smartjilin.application.SQDApplication;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

public class FinalHttpEx extends FinalHttp
{
	public void postEx(Context context, String url, AjaxParams params, AjaxCallBack<? extends Object> callBack)
	{

		// The context's application must be SQDApplication, or this cast throws
		// ClassCastException.
		SQDApplication app = (SQDApplication) context.getApplicationContext();
		String squuid = app.getSQDUUID(context);
		// The params object passed in is changed in place.
		params.put("squuid", squuid);

		// With no login model the request goes out without a token.
		if (app.getSQDLoginOneModel() != null)
		{
			String token = app.getSQDLoginOneModel().getToken();
			params.put("token", token);
		}

		post(url, params, callBack);

	}

	public void getEx(Context context, String url, AjaxParams params, AjaxCallBack<? extends Object> callBack)
	{

		SQDApplication app = (SQDApplication) context.getApplicationContext();
		String squuid = app.getSQDUUID(context);
		params.put("squuid", squuid);

		if (app.getSQDLoginOneModel() != null)
		{
			String token = app.getSQDLoginOneModel().getToken();
			params.put("token", token);
		}

		get(url, params, callBack);

	}
}
