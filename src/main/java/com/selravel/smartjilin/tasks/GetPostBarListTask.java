/*
 * Requests a page of forum posts by POST through FinalHttpEx.postEx, building the URL from the
 * post type plus optional filters. excute stores its arguments in instance fields and getdata
 * reads them back, so the two steps share state; a later excute overwrites the earlier values.
 * Replies are parsed with GsonEx into GetPostBarResultModel and reported to PostbarlistInterface.
 * Server errcodes are turned into text through SQDErrorConstant.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.selravel.smartjilin.constant.SQDErrorConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.GetPostBarResultModel;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.utils.GsonEx;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

public class GetPostBarListTask {

	private static final String TAG = "GetPostBarListTask";

	public GetPostBarListTask(Context context, PostbarlistInterface myinterface) {
		this.context = context;
		this.myinterface = myinterface;
		this.finalhttp = new FinalHttpEx();
	}

	/**
	 * 请求帖子列表
	 * @param preid preid参数，为空时不传
	 * @param pagenum 当前帖子列表页面
	 * @param pagesize 每一页有多少条
	 * @param userid 用户id，为空时不传
	 * @param type  查看的帖子类型
	 * @param keyword 关键字搜索
	 */
	public void excute(String preid, int pagenum, int pagesize, String userid,
			int type, String keyword) {
		this.preid = preid;
		// Numbers are sent as strings, so pagenum 2 becomes "2".
		this.pagenum = pagenum + "";
		this.pagesize = pagesize + "";
		this.userid = userid;
		this.type = type;
		this.keyword = keyword;

		String url = "";
		// Types 1 to 4 all use the same endpoint with typeid appended, so type 3 gives
		// "...?typeid=3". Any other type leaves url as the empty string.
		switch (type) {
		case 1:
			url = SQDInterFaceConstant.SQDgetNormalPostListPage + "?typeid="
					+ type;
			break;
		case 2:
			url = SQDInterFaceConstant.SQDgetNormalPostListPage + "?typeid="
					+ type;
			break;
		case 3:
			url = SQDInterFaceConstant.SQDgetNormalPostListPage + "?typeid="
					+ type;
			break;
		case 4:
			url = SQDInterFaceConstant.SQDgetNormalPostListPage + "?typeid="
					+ type;
			break;
		}
		getdata(url);
	}

	private void getdata(String url) {
		AjaxParams params = new AjaxParams();
		// preid, userid and keyword are added only when they are non-null and non-empty, while
		// pagenum and pagesize are always sent.
		if (preid != null && !"".equals(preid)) {
			params.put("preid", preid);
		}
		params.put("pagenum", pagenum);
		params.put("pagesize", pagesize);
		if (userid != null && !"".equals(userid)) {
			params.put("userid", userid);
		}
		if (keyword != null && !"".equals(keyword)) {
			params.put("keyword", keyword);
		}

		Log.i(TAG, "getdata: 请求的url是" + url);
		Log.i(TAG, "getdata: 请求的param是" + params);

		finalhttp.postEx(context, url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				Log.i(TAG, "onSuccess:" + t);
				GetPostBarResultModel result = null;
				try {
					result = GsonEx.fromJson(t, GetPostBarResultModel.class);
				} catch (JsonSyntaxException e) {
					myinterface.onfault("", "解析失败");
					e.printStackTrace();
					return;
				}
				if (result == null) {
					myinterface.onfault("", "解析失败");

				} else {
					// Result "1" is a success and "0" is mapped to an error message. Any other
					// result calls neither callback but still reaches the base onSuccess.
					if ("1".equals(result.getResult())) {
						myinterface.onsucess(result);

					} else if ("0".equals(result.getResult())) {
						// Without an errcode the fault carries an empty code and the generic
						// message.
						if (result.getErrcode() != null) {
							myinterface.onfault(result.getErrcode(),
									SQDErrorConstant.getErrorString(result
											.getErrcode()));
						} else {
							myinterface.onfault("", "未知错误");
						}
					}
					super.onSuccess(t);
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Log.i(TAG, "onFailure:" + strMsg);
				super.onFailure(t, errorNo, strMsg);
				myinterface.onfault("", "请求失败");
			}
		});

	}

	Context context;
	PostbarlistInterface myinterface;
	FinalHttpEx finalhttp;
	String token = "";
	String squuid = "";
	String pagenum;
	String pagesize;
	String userid = "";
	String keyword = "";
	String preid;
	int type;

	public interface PostbarlistInterface {
		public void onsucess(GetPostBarResultModel result);

		public void onfault(String errorCode, String errorMessage);
	}

}
