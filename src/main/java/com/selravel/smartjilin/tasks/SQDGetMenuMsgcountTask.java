package com.selravel.smartjilin.tasks;

import android.content.Context;

import com.google.gson.Gson;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.SQDMsgCountData;
import com.selravel.smartjilin.models.SQDMsgCountResult;
import com.selravel.smartjilin.utils.SharedPrefernecesUtil;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

import java.util.Date;

public class SQDGetMenuMsgcountTask {

	String token;
	Context context;
	MyInterface myInterface;

	public interface MyInterface {
		public void onsuccess(SQDMsgCountData data);

		public void onfault(String errcode, String message);
	}

	public SQDGetMenuMsgcountTask(Context context, String token,
			MyInterface myinterface) {
		this.context = context;
		this.myInterface = myinterface;
		this.token = token;
		final SQDMsgCountData msgCountData = SharedPrefernecesUtil
				.getMsgCountData(context);
		if (msgCountData == null) {
			dotask("" + new Date().getTime() / 1000,
					"" + new Date().getTime() / 1000);
		} else {
			try {

				if ((new Date().getTime() / 1000)
						- Long.parseLong(msgCountData.getRecenttime()) > 10) {
					dotask(msgCountData.getRecenttime(),
							msgCountData.getRecenttime_aboutme());
				} else {
					myinterface.onsuccess(msgCountData);
				}
			} catch (Exception e) {
			}
		}

	}

	private void dotask(String time, String aboutMeTime) {

		final SQDApplication app = (SQDApplication) context.getApplicationContext();
		FinalHttp finalhttp = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("token", token);
		params.put("squuid", app.getSQDUUID(context));
		params.put("date", time);
		params.put("aboutmedate", aboutMeTime);
		finalhttp.post(SQDInterFaceConstant.SQDGetMsgCountInfo, params,
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						Gson gson = new Gson();
						SQDMsgCountResult res = null;
						try {
							res = gson.fromJson(t, SQDMsgCountResult.class);
						} catch (Exception e) {
							myInterface.onfault("", "解析失败");
							e.printStackTrace();
						}
						if (res != null) {
							if (res.getResult().equals("1")) {
								SQDMsgCountData pastdata = SharedPrefernecesUtil
										.getMsgCountData(context);
								SQDMsgCountData newdata = res.getData();
								if(pastdata==null){
									newdata.setBulletincount("0");
									newdata.setMsgcentercount("0");
									newdata.setBulletincountIsRead("true");
									newdata.setMsgcentercountIsRead("true");
									newdata.setRecenttime(
									      "" + (new Date().getTime() / 1000));
									newdata.setRecenttime_aboutme(
									      "" + (new Date().getTime() / 1000));
									SharedPrefernecesUtil.setRecentTime_MsgCenter_systemMsg(
											context, "" + (new Date().getTime() / 1000) );
									 SharedPrefernecesUtil
											.setRecentTime_MsgCenter_userMsg(
													context,
													"" + (new Date().getTime() / 1000) );
								}else{
									if(newdata.getBulletincount()!=null && !newdata.getBulletincount().equals("") && Integer.parseInt(newdata.getBulletincount())>0){
										newdata.setBulletincountIsRead("false");
									}else{
										newdata.setBulletincountIsRead("true");
									}
									if(newdata.getMsgcentercount()!=null && !newdata.getMsgcentercount().equals("") && Integer.parseInt(newdata.getMsgcentercount())>0){
										newdata.setMsgcentercountIsRead("false");
									}else{
										newdata.setMsgcentercountIsRead("true");
									}
									newdata.setRecenttime(pastdata.getRecenttime());
									newdata.setRecenttime_aboutme(pastdata.getRecenttime_aboutme());
								}

								SharedPrefernecesUtil
										.saveMsgCountData(context, newdata);
								myInterface.onsuccess(res.getData());
							} else {
								myInterface.onfault(res.getErrcode(), "未知错误");
							}
						}
						super.onSuccess(t);
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						myInterface.onfault("", "请求失败");
						super.onFailure(t, errorNo, strMsg);
					}
				});
	}

}
