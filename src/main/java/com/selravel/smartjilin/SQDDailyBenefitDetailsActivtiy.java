/*
 * Shows one daily-benefit item: onCreate works out which item to show, gathers the detail views
 * into a parameter holder and hands it to an asynchronous GET. The request comes from one of two
 * sources. If the static push value SQDConstant.UmengPushValue is non-empty, the screen fetches
 * the stored push URL and hides the collect and share buttons. Otherwise it builds a details URL
 * from the item ID and the device squuid, and also issues a collect-state request. Back and
 * collect clicks are bound through SQDViewSetOnClickReflection. onDestroy clears the push value so
 * the next open takes the normal branch.
 */
package com.selravel.smartjilin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.parameters.SQDDailyBenefitParameters;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwModel.afinal.annotation.view.ViewInject;

public class SQDDailyBenefitDetailsActivtiy extends SQDBaseActivity {

	@ViewInject(id = R.id.activity_dailybenefit_details_layout_title)
	TextView activity_dailybenefit_details_layout_title;
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_desc_title)
	TextView activity_dailybenefit_details_layout_desc_title;
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_member_price)
	TextView activity_dailybenefit_details_layout_member_price;// 会员价
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_the_original_price)
	TextView activity_dailybenefit_details_layout_the_original_price;// 原价
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_check_original_button)
	Button activity_dailybenefit_details_layout_check_original_button;// 查看原商品
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_Source)
	TextView activity_dailybenefit_details_layout_Source;// 来源
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_price_time)
	TextView activity_dailybenefit_details_layout_price_time;// 限时降价结束时间

	@ViewInject(id = R.id.activity_dailybenefit_details_layout_img)
	ImageView activity_dailybenefit_details_layout_img;// 图片
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_check_original_back)
	ImageView activity_dailybenefit_details_layout_check_original_back;// 返回
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_check_original_Collect)
	ImageView activity_dailybenefit_details_layout_check_original_Collect;// 收藏
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_check_original_Share)
	ImageView activity_dailybenefit_details_layout_check_original_Share;// 分享
	@ViewInject(id = R.id.activity_dailybenefit_details_layout_webview)
	WebView activity_dailybenefit_details_layout_webview;

	/**
	 * Item ID appended to the details URL and passed to the collect request and collect listener;
	 * it stays null if neither the push value nor the intent supplies it.
	 */
	String ID;
	/**
	 * Type passed with the ID to the collect request and listener; starts empty but is replaced
	 * whenever the intent has extras.
	 */
	String typeId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the screen with the shared activity manager.
		SQDActivityManager.getInstance().addActivity(this);

		if (!(SQDConstant.UmengPushValue).equals("")) {
			// Takes the text after the first "id=" in the push value, e.g. "x?id=42" gives "42".
			ID = SQDConstant.UmengPushValue.split("id=")[1];
		}

		Intent intent = getIntent();
		// Extras are read after the push value, so an ID from the intent replaces the push-derived
		// one.
		if (intent != null && intent.getExtras() != null) {
			Bundle bundle = intent.getExtras();
			// The item ID travels under the extra key "titleName" and the type under "Visibility".
			ID = bundle.getString("titleName");
			typeId = bundle.getString("Visibility");
		} 
		// One holder carries every detail view, so the asynchronous GET gets all its target views
		// in a single argument.
		SQDDailyBenefitParameters dailyBenefitParameters = new SQDDailyBenefitParameters();

		dailyBenefitParameters
				.setActivity_dailybenefit_details_layout_check_original_button(activity_dailybenefit_details_layout_check_original_button);
		dailyBenefitParameters
				.setActivity_dailybenefit_details_layout_desc_title(activity_dailybenefit_details_layout_desc_title);
		dailyBenefitParameters
				.setActivity_dailybenefit_details_layout_img(activity_dailybenefit_details_layout_img);
		dailyBenefitParameters
				.setActivity_dailybenefit_details_layout_member_price(activity_dailybenefit_details_layout_member_price);
		dailyBenefitParameters
				.setActivity_dailybenefit_details_layout_price_time(activity_dailybenefit_details_layout_price_time);
		dailyBenefitParameters
				.setActivity_dailybenefit_details_layout_Source(activity_dailybenefit_details_layout_Source);
		dailyBenefitParameters
				.setActivity_dailybenefit_details_layout_the_original_price(activity_dailybenefit_details_layout_the_original_price);
		dailyBenefitParameters
				.setActivity_dailybenefit_details_layout_title(activity_dailybenefit_details_layout_title);
		dailyBenefitParameters
				.setActivity_dailybenefit_details_layout_webview(activity_dailybenefit_details_layout_webview);

		 
		SQDApplication sQDApplication = (SQDApplication) getApplicationContext();

		// The squuid comes from the application object and is appended as a query parameter after
		// the ID.
		String squuid = sQDApplication.getSQDUUID(SQDDailyBenefitDetailsActivtiy.this);
		// The interface constant is followed directly by the ID, e.g. ID "42" gives constant +
		// "42&squuid=" + squuid.
		String DailyBenefitDetailsUrl = SQDInterFaceConstant.sQDDailyBenefitDetailsInterface
				+ ID + "&squuid=" + squuid;
		// The push branch ignores DailyBenefitDetailsUrl and fetches the URL stored with the push
		// instead.
		if(!(SQDConstant.UmengPushValue).equals("") ){
			activity_dailybenefit_details_layout_check_original_Collect.setVisibility(View.GONE);
			activity_dailybenefit_details_layout_check_original_Share.setVisibility(View.GONE);
			SQDHttpUtils.asynGet(SQDDailyBenefitDetailsActivtiy.this, SQDConstant.UmengPushUrlValue, dailyBenefitParameters);
			// The push URL is cleared right after its request is issued, while UmengPushValue
			// itself stays set until onDestroy.
			SQDConstant.UmengPushUrlValue = "";}
		else {
			activity_dailybenefit_details_layout_check_original_Collect.setVisibility(View.VISIBLE);
			activity_dailybenefit_details_layout_check_original_Share.setVisibility(View.VISIBLE);
			SQDHttpUtils.asynGet(SQDDailyBenefitDetailsActivtiy.this, DailyBenefitDetailsUrl, dailyBenefitParameters);
			// 加入收藏
			SQDHttpUtils.asynGet(activity_dailybenefit_details_layout_check_original_Collect,
					SQDDailyBenefitDetailsActivtiy.this, ID, typeId);
		}
		// 加载返回点击事件
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_dailybenefit_details_layout_check_original_back,
				SQDDailyBenefitDetailsActivtiy.this);
		// The collect listener gets the same ID and typeId as the collect-state request. The
		// listener class is given as a string, so renaming it is not checked by the compiler.
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_dailybenefit_details_layout_check_original_Collect,
				ID, typeId,
				SQDDailyBenefitDetailsActivtiy.this);
		activity_dailybenefit_details_layout_check_original_Share
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The second argument differs by screen: 20 here, 0 in the default web
						// view screen.
						new SQDUmengShareLogical(
								SQDDailyBenefitDetailsActivtiy.this, 20);

					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The back listener reads the push value before the page closes; after that a later open
		// must not take the push branch.
		SQDConstant.UmengPushValue = "";
	}

	@Override
	protected int getLayoutResId() {
		// The views are used right after super.onCreate without a setContentView here, so this
		// class relies on the base class applying this layout and filling the injected fields.
		return R.layout.activity_dailybenefit_details_layout;
	}

}
