/*
 * Posts a weather request with force_change and a city code, and parses the reply with GsonEx into
 * WeatherResultV2Model. A fixed default code replaces a city that is null or empty. The caller's
 * Myinterface gets onsucess for result "1". Errcode 220 is reported as a parameter error and other
 * codes as unknown errors. Parse and network failures report an empty code.
 */
package com.selravel.smartjilin.tasks;

import android.content.Context;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.models.WeatherResultV2Model;
import com.selravel.smartjilin.utils.FinalHttpEx;
import com.selravel.smartjilin.utils.GsonEx;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;

/**
 * 获取天气信息的请求任务
 */
public class GetWeatherInfoTask {

	public interface Myinterface {
		public void onsucess(WeatherResultV2Model model);

		public void onfault(String errorcode, String errormsg);
	}

	Context context;
	Myinterface myinterface;
	/**
	 * Holds the city code actually sent, after any default substitution.
	 */
	String city;
	String force_change;

	public GetWeatherInfoTask(Context context, Myinterface myinterface) {
		this.context = context;
		this.myinterface = myinterface;
	}

	/**
	 * 
	 * @param force_change
	 *            force_change参数
	 * @param city
	 *            城市编码，为空时使用默认城市
	 */
	public void excute(String force_change, String city) {
		this.force_change = force_change;
		this.city = city;
		// The default is written to the field, and the request reads this.city, so the field and
		// the parameter always agree.
		if (city == null || "".equals(city)) {
			this.city = "101120201";
		}
		FinalHttpEx finalhttp = new FinalHttpEx();
		AjaxParams params = new AjaxParams();
		// force_change is forwarded as given, without any check.
		params.put("force_change", force_change);
		params.put("city", this.city);
		SQDApplication applicationContext = (SQDApplication) context
				.getApplicationContext();

		finalhttp.post(SQDInterFaceConstant.SQDGetWeatherInfoV2, params,
				new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						WeatherResultV2Model mo = null;

						try {
							mo = GsonEx.fromJson(t, WeatherResultV2Model.class);
						} catch (Exception e) {
							e.printStackTrace();
							myinterface.onfault("", "解析失败");

							return;
						}
						if (mo == null) {
							myinterface.onfault("", "解析失败");
						} else {
							String result = mo.getResult();
							if ("1".equals(result)) {
								myinterface.onsucess(mo);
							} else {
								// Only errcode 220 has its own message; any other code, including
								// null, falls through to the generic text.
								if ("220".equals(mo.getErrcode())) {
									myinterface.onfault("220", "参数错误");
								} else {
									myinterface.onfault(mo.getErrcode(),
											"未知错误");
								}
							}
							// Reached for every non-null model, whether the result was success or
							// fault.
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
