/*
 * Keeps the push setting in step with a slide switch. The constructor registers this object with
 * the switch. Each open or close writes "1" or "0" both to the static
 * SQDConstant.SlideSwitchPushValueString and to the "push" key of the private "user_push_first"
 * preferences.
 */
package com.selravel.smartjilin.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.views.SQDSlideSwitch;

public class SQDSViewSetSlideListener implements SQDSlideSwitch.SlideListener {
	SQDSlideSwitch slide;
	Context context;

	public SQDSViewSetSlideListener(SQDSlideSwitch slide, Context context) {

		this.slide = slide;
		this.context = context;
		this.slide.setSlideListener(this);
	}

	@Override
	public void open() {

		SQDConstant.SlideSwitchPushValueString = "1";
		this.setUserSelectPushData();

	}

	@Override
	public void close() {
		SQDConstant.SlideSwitchPushValueString = "0";
		this.setUserNotPushData();

	}

	public void setUserSelectPushData() {
		SharedPreferences userInfo = context.getSharedPreferences(
				"user_push_first", Context.MODE_PRIVATE);

		// commit() writes synchronously, so the value is saved before open() returns.
		userInfo.edit().putString("push", "1").commit();

	}
	public void setUserNotPushData() {
		SharedPreferences userInfo = context.getSharedPreferences(
				"user_push_first", Context.MODE_PRIVATE);

		userInfo.edit().putString("push", "0").commit();

	}
}
