/*
 * Fetches city air-quality data with a GET that has no parameters, then parses the reply with
 * GsonEx into CityAqiResultModel. The caller's MyInterface receives onsucess when result is "1"
 * and onfault otherwise. Parse failures and network failures both report an empty error code. No
 * login token or UUID is sent.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.CityAqiResultModel;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.utils.GsonEx;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

/**
 * 获取城市AQI信息的请求任务
 */
public class GetCityAQITask {
	public GetCityAQITask(Context context, MyInterface myinterface) {
		this.app = (SQDApplication) context.getApplicationContext();
		this.context = context;
		this.myinterface = myinterface;
	}

	public void excute() {
		FinalHttpEx finalhttp = new FinalHttpEx();
		AjaxParams params = new AjaxParams();
		finalhttp.get(SQDInterFaceConstant.SQDGetCityAQIInfo, params,
				new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						CityAqiResultModel data = null;
						try {
							data = GsonEx.fromJson(t, CityAqiResultModel.class);
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
							myinterface.onfault("", "解析失败");
							return;
						}
						// A null parse result is reported as a parse failure and, like the
						// exception path, skips the base onSuccess.
						if (data == null) {
							myinterface.onfault("", "解析失败");
						} else {
							if ("1".equals(data.getResult())) {
								myinterface.onsucess(data);
							} else {
								// The server's errcode is forwarded, but the message is always the
								// generic unknown-error text.
								myinterface.onfault(data.getErrcode(), "未知错误");
							}
							super.onSuccess(t);
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						// Here the base handler runs before the caller is notified.
						super.onFailure(t, errorNo, strMsg);
						myinterface.onfault("", "请求失败");
					}
				});
	}

	Context context;
	MyInterface myinterface;
	SQDApplication app;

	public interface MyInterface {
		public void onsucess(CityAqiResultModel result);

		public void onfault(String errorCode, String errorMessage);
	}
}
