/*
 * Sends a GET request that asks the server to add points for the current user, passing the login
 * token and device UUID that the constructor reads from SQDApplication. The reply is parsed as
 * SQDResultAndErrModel. A JsonSyntaxException is printed and swallowed. The base onSuccess runs
 * only when parsing yields a non-null model.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.SQDResultAndErrModel;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

// 为用户加积分
public class AddScoreForServiceTask {
	public AddScoreForServiceTask(Context context, MyInterface myinterface) {
		this.app = (SQDApplication) context.getApplicationContext();
		this.squuid = this.app.getSQDUUID(context);
		// With no logged-in model, an empty token is sent in place of a token value.
		if (this.app.getSQDLoginOneModel() == null) {
			this.token = "";
		} else {
			this.token = this.app.getSQDLoginOneModel().getToken();
		}
		this.myinterface = myinterface;
	}

	public AddScoreForServiceTask(Context context) {
		this.context = context;
		this.app = (SQDApplication) context.getApplicationContext();
		this.squuid = this.app.getSQDUUID(context);
		if (this.app.getSQDLoginOneModel() == null) {
			this.token = "";
		} else {
			this.token = this.app.getSQDLoginOneModel().getToken();
		}
	}

	// 为用户加积分
	public void excute() {
		FinalHttp finalhttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("token", this.token);
		params.put("squuid", this.squuid);
		// The outcome arrives through the AjaxCallBack below, after excute has already returned.
		finalhttp.get(SQDInterFaceConstant.SQDAddScoreForService, params,
				new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						Gson gson = new Gson();
						SQDResultAndErrModel data = null;
						try {
							data = gson.fromJson(t, SQDResultAndErrModel.class);
							if (data == null) {
								return;
							}
							if ("success".equals(data.getResult())) {
								if (data.getMessage() != null
										&& !"".equals(data.getMessage())) {

								}
							} else if ("240".equals(data.getErrcode())) {

							}
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
							return;
						}
						// Reached only when parsing produced a model; a null model or a
						// JsonSyntaxException returns before this line.
						super.onSuccess(t);
					}

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
					}
				});
	}

	Context context;
	MyInterface myinterface;
	SQDApplication app;
	String token;
	String squuid;

	/**
	 * Callback type that the two-argument constructor stores in myinterface.
	 */
	public interface MyInterface {
		public void onsucess(SQDResultAndErrModel data);

		public void onfault(String errorCode, String errorMessage);
	}

}
