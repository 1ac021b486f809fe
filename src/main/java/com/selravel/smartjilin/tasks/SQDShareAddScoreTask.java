/*
 * Asks the server to add score for a share rule and reports the outcome through MyInterface. The
 * constructor reads the login token from SQDApplication once, so a login after construction is not
 * seen by later doexcute calls. doexcute sends an asynchronous GET with the rule and token, and
 * the callback maps the JSON reply to onsucess or onfault.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDErrorConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.SQDResultAndErrModel;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

/**
 * Title: 分享加积分任务
 */
public class SQDShareAddScoreTask {
	Context context;
	MyInterface myinterface;
	SQDApplication app;
	String squuid;
	String token;
	String rule;
	public SQDShareAddScoreTask(Context context,MyInterface myinterface){
		this.context = context;
		this.myinterface = myinterface;
		app = (SQDApplication) context.getApplicationContext();
		this.squuid = app.getSQDUUID(context);
		// Without a logged-in model the token is still sent, as an empty string.
		if(app.getSQDLoginOneModel()==null){
			this.token="";
		}else{
			this.token = app.getSQDLoginOneModel().getToken();
		}
	}
	
	public void doexcute(String rule){
		// Rule "0" makes no request and calls neither callback method.
		if("0".equals(rule)){
		}else{
			FinalHttp finalhttp = new FinalHttp();
			AjaxParams params = new AjaxParams();
			params.put("rule", rule);
			params.put("token", this.token);
			Log.i("wan", "增加积分: rule="+rule+"SQDInterFaceConstant.SQDShareAddScore"+SQDInterFaceConstant.SQDShareAddScore);
			finalhttp.get(SQDInterFaceConstant.SQDShareAddScore, params, new AjaxCallBack<String>() {

				@Override
				public void onSuccess(String t) {
					Log.i("wan", "积分接口返回onSuccess: "+t);
					Gson gson = new Gson();
					SQDResultAndErrModel result = null;
					try {
						result = gson.fromJson(t, SQDResultAndErrModel.class);
					} catch (JsonSyntaxException e) {
						myinterface.onfault("", "解析失败");
						e.printStackTrace();
						return;
					}
					// Each reply path ends in exactly one onfault or onsucess call: a parse error
					// or null result gives a parse-failure message, and a result other than
					// "success" gives the mapped error text, or an unknown-error message when
					// errcode is null.
					if(result == null){
						myinterface.onfault("", "解析失败");
					}else{
						if("success".equals(result.getResult())){
							//执行成功
							myinterface.onsucess(result.getMessage());
						}else{
							if(result.getErrcode() != null){
								myinterface.onfault(result.getErrcode(), SQDErrorConstant.getErrorString(result.getErrcode()));
							}else{
								myinterface.onfault("", "未知错误");
							}
						}
						super.onSuccess(t);
					}
				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					Log.i("wan", "积分接口返回onFailure: "+strMsg);
					myinterface.onfault("", "请求失败");
					super.onFailure(t, errorNo, strMsg);
				}
			});
		}
	}
	
	public interface MyInterface{
		public void onfault(String errorcode,String msg); 
		public void onsucess(String msg);
	}
}
