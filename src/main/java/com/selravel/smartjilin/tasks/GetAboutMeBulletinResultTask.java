/*
 * Posts a paged request for the current user's bulletin list and reports the outcome to the
 * caller's MyInterface. The token and device UUID are captured from SQDApplication at
 * construction. A reply with result "1" is a success, except that errcode 216 under success hands
 * the caller an empty model. Any other result becomes a fault labelled by errcode. An HTTP failure
 * reports code "0".
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.SQDAboutMeBulletinResultModel;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

public class GetAboutMeBulletinResultTask {

	public GetAboutMeBulletinResultTask(Context context,
			MyInterface myinterface) {
		this.context = context;
		this.myinterface = myinterface;
		this.app = (SQDApplication) context.getApplicationContext();
		this.squuid = this.app.getSQDUUID(context);
		// With no login model the token is the empty string, so the request still carries a token
		// parameter.
		if (this.app.getSQDLoginOneModel() == null) {
			this.token = "";
		} else {
			this.token = this.app.getSQDLoginOneModel().getToken();
		}
	}

	/**
	 * page and pagesize are sent exactly as given, as strings.
	 */
	public void excute(String page, String pagesize) {
		FinalHttp finalhttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("token", this.token);
		params.put("page", page);
		params.put("pagesize", pagesize);
		params.put("squuid", this.squuid);

		// token 不写入日志
		Log.i("wan_aboutme", "请求的参数是page=" + page + ", pagesize=" + pagesize);

		finalhttp.post(
				SQDInterFaceConstant.SQDGetAboutMeBulletinList,
				params,
				new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						Gson gson = new Gson();
						SQDAboutMeBulletinResultModel result = null;

						try {
							result = gson.fromJson(t,
									SQDAboutMeBulletinResultModel.class);
							// A null model, such as Gson returns for an empty body, exits without
							// calling either callback.
							if (result == null) {
								return;
							}
						} catch (Exception e) {
							myinterface.onfault("", "解析失败");
							e.printStackTrace();
							return;
						}
						if ("1".equals(result.getResult())) {
							if ("216".equals(result.getErrcode())) {
								// errcode 216 with result "1" gives the caller a freshly
								// constructed model rather than the parsed one.
								myinterface.onsucess(new SQDAboutMeBulletinResultModel());

							} else {
								myinterface.onsucess(result);
							}
							
						} else {
							// Errcode 200 gets the not-logged-in message; every other non-"1"
							// result gets the generic unknown-error message with the server's
							// errcode.
							if ("200".equals(result.getErrcode())) {
								myinterface.onfault(result.getErrcode(),
										"未登陆");
							} else {
								myinterface.onfault(result.getErrcode(),
										"未知错误");
							}

						}

						super.onSuccess(t);
					}

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						myinterface.onfault("0", "请求失败");
						super.onFailure(t, errorNo, strMsg);
					}
				});

	}

	Context context;
	String token;
	String squuid;
	SQDApplication app;

	public interface MyInterface {

		public void onsucess(SQDAboutMeBulletinResultModel result);

		public void onfault(String errorCode, String errorMessage);
	}

	MyInterface myinterface;

	String page;
	String pagesize;
}
