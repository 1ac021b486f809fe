/*
 * Posts an empty parameter set to the warm-post list endpoint and parses the reply into
 * GetPostBarResultModel, the same model the regular post list uses. Outcomes go to WarmInterface.
 * Result "1" succeeds; anything else is a fault whose text comes from SQDErrorConstant when an
 * errcode is present. Parse and network failures report an empty code.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;

import com.selravel.smartjilin.constant.SQDErrorConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.GetPostBarResultModel;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.utils.GsonEx;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

/**
 * 获取暖心帖子列表
 */
public class GetWarmPostListPageTask {
	public GetWarmPostListPageTask(Context context, WarmInterface myinterface) {
		this.context = context;
		this.myinterface = myinterface;
	}

	/**
	 * Callers must catch the declared Exception.
	 */
	public void excute() throws Exception {
		FinalHttpEx finalhttp = new FinalHttpEx();
		finalhttp.postEx(context, SQDInterFaceConstant.SQDgetWarmPostListPage,
				new AjaxParams(), new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						GetPostBarResultModel result = null;
						// Any exception from parsing, not only JsonSyntaxException, is reported as
						// a parse failure.
						try {
							result = GsonEx.fromJson(t,
									GetPostBarResultModel.class);
						} catch (Exception e) {
							e.printStackTrace();
							myinterface.onfault("", "解析失败");
							return;
						}
						if (result == null) {
							myinterface.onfault("", "解析失败");
						} else {
							if ("1".equals(result.getResult())) {
								myinterface.onsucess(result);
							} else if (result.getErrcode() != null) {
								myinterface.onfault(result.getErrcode(),
										SQDErrorConstant.getErrorString(result
												.getErrcode()));
							} else {
								myinterface.onfault("", "未知错误");
							}
							// Base onSuccess runs only when parsing yielded a model.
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

	Context context;
	WarmInterface myinterface;

	public interface WarmInterface {
		public void onsucess(GetPostBarResultModel result);

		public void onfault(String errorCode, String errorMessage);
	}

}
