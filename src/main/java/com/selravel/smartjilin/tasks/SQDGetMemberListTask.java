package com.selravel.smartjilin.tasks;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.selravel.smartjilin.constant.SQDErrorConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.GetMemberListResultModel;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.utils.GsonEx;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

/**
 * 获取成员列表
 * */
public class SQDGetMemberListTask {
	Context context;
	MemberInterface myinterface;
	String keyword;
	String pagesize;
	String pagenum;

	public interface MemberInterface {
		public void onsucess(GetMemberListResultModel  result);
		public void onfault(String errcodee, String message);
	}

	public SQDGetMemberListTask(Context context, MemberInterface myinterface) {
		this.context = context;
		this.myinterface = myinterface;
	
	}

	/** 执行一次 **/
	public void excute(String keyword, String pagenum,String pagesize) {
		FinalHttpEx finalhttp = new FinalHttpEx();
		AjaxParams params = new AjaxParams();
		params.put("keyword", keyword);
		params.put("pagenum", pagenum);
		params.put("pagesize", pagesize);
	
		finalhttp.postEx(context, SQDInterFaceConstant.SQDgetMemberList,
				params, new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						GetMemberListResultModel result;
						try {
							result = GsonEx.fromJson(t,
									GetMemberListResultModel.class);
						} catch (JsonSyntaxException e) {
							myinterface.onfault("", "解析失败");
							e.printStackTrace();
							return;
						}
						if (result == null) {
							myinterface.onfault("", "解析失败");
						} else {
							if ("1".equals(result.getResult())) {
                                 myinterface.onsucess(result);
								} else {
								if (result.getErrcode() != null) {
									myinterface.onfault(result.getErrcode(),
											SQDErrorConstant
													.getErrorString(result.getErrcode()));
								} else {
									myinterface.onfault("", "未知错误");
								}
							}
							super.onSuccess(t);
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						myinterface.onfault("", "请求失败");
						super.onFailure(t, errorNo, strMsg);
					}
				});

	}
}
