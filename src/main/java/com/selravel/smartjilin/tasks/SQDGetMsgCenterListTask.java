/*
 * Sends a GET request for one page of message-center entries as soon as the object is built, and
 * reports the outcome through the MyInterface callback. The constructor stores its arguments and
 * calls dotask, which builds the query parameters and registers an AjaxCallBack. onSuccess parses
 * the JSON into MsgCenterResult and routes to onsucess or onfault, and onFailure reports a
 * transport failure. For an empty result with errcode 216, the returned push time is saved to
 * shared preferences for category 1 or 2 before the fault is reported.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.MsgCenterData;
import com.selravel.smartjilin.models.MsgCenterResult;
import com.selravel.smartjilin.utils.SharedPrefernecesUtil;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

import java.util.ArrayList;

public class SQDGetMsgCenterListTask {

	MyInterface myinterface;
	String category_id;
	String last_time;
	String token;
	String pagesize;
	String page;
	Context context;
	SQDApplication app;

	public SQDGetMsgCenterListTask(Context context, String category_id, String last_time, String token, String pagesize, String page, MyInterface myinterface) {
		this.category_id = category_id;
		this.last_time = last_time;
		this.token = token;
		this.pagesize = pagesize;
		this.page = page;
		this.myinterface = myinterface;
		this.context = context;
		// The application context must be an SQDApplication, since it supplies the squuid sent
		// with every request.
		this.app = (SQDApplication)context.getApplicationContext();
		// The request starts here, so the caller needs no further call and each new instance
		// issues exactly one request.
		dotask();
	}

	private void dotask() {

		FinalHttp finalhttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("category_id", category_id);
		params.put("squuid", app.getSQDUUID(context));
		params.put("token", token);
		params.put("pagesize", pagesize);
		params.put("page", page);

		finalhttp.get(SQDInterFaceConstant.SQDGetMsgCenterListInfo, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				Gson mGson = new Gson();
				MsgCenterResult sqdResult = null;
				try {
					Log.i("MsgCenterListTask", result);
					sqdResult = mGson.fromJson(result, MsgCenterResult.class);
					// A null parse result, which Gson gives for an empty body, returns without
					// calling either callback method.
					if (sqdResult == null) {
						return;
					}
				} catch (Exception e) {
					// Malformed JSON is reported with an empty error code.
					myinterface.onfault("", "解析失败");
					e.printStackTrace();
					return;
				}

				Log.i("MsgCenterListTask", "URL = " + SQDInterFaceConstant.SQDGetMsgCenterListInfo);
				Log.i("MsgCenterListTask", "params category_id = " + category_id);
				Log.i("MsgCenterListTask", "params squuid = " + app.getSQDUUID(context));
				Log.i("MsgCenterListTask", "params token = ***");
				Log.i("MsgCenterListTask", "params pagesize = " + pagesize);
				Log.i("MsgCenterListTask", "params page = " + page);

				Log.i("MsgCenterListTask", "result.getData = " + sqdResult.getData());
				Log.i("MsgCenterListTask", "result.getErrcode = " + sqdResult.getErrcode());
				Log.i("MsgCenterListTask", "result.getPush_time = " + sqdResult.getPush_time());
				Log.i("MsgCenterListTask", "result.getResult = " + sqdResult.getResult());

				// Success needs both result "1" and non-null data; result "1" with null data falls
				// through to the error branches.
				if ("1".equals(sqdResult.getResult()) && sqdResult.getData() != null) {
					// 内容不为空，显示出来
					myinterface.onsucess(sqdResult.getData());
				} else {
					if ("216".equals(sqdResult.getErrcode())) {
						// 内容为空，保存最新的推送时间
						String latestTime = sqdResult.getPush_time();
						if (latestTime != null && !"".equals(latestTime)) {
							// Only category ids "1" and "2" have a stored time; any other category
							// skips saving but still reports errcode 216.
							if ("1".equals(category_id)) {
								SharedPrefernecesUtil.setRecentTime_MsgCenter_systemMsg(context, latestTime);
							} else if ("2".equals(category_id)) {
								SharedPrefernecesUtil.setRecentTime_MsgCenter_userMsg(context, latestTime);
							}
						}
						myinterface.onfault("216", "内容为空");
					} else {
						myinterface.onfault("", "未知错误");
					}
				}
				super.onSuccess(result);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// Network or HTTP failures use error code "0", so callers can tell them apart from
				// parse failures ("") and empty content ("216").
				myinterface.onfault("0", "请求失败");
				super.onFailure(t, errorNo, strMsg);
			}

		});

	}

	public interface MyInterface {
		public void onsucess(ArrayList<MsgCenterData> data);

		public void onfault(String errcode, String msg);
	}

}
