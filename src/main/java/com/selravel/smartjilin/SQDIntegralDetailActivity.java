/*
 * Shows the points list and the total for the signed-in user. onCreate first hands the total view
 * to the application and only then starts the request. The request receives the list view, the
 * loading layer and the failure button together, along with module number 1. The back image is
 * bound to a listener class named by a string.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;

/**
 * 积分明细: the signed-in user's points records (rule, time, points) under the total. The total
 * view is kept on the application, where the list adapter and sign-in update it.
 */
public class SQDIntegralDetailActivity extends SQDBaseActivity {
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	TextView activity_integral_detail_layout_total_score;
	ListView activity_integral_detail_layout_listview;
	RelativeLayout activity_title_layout_default_process;
	Button layout_failure_Button;
	SQDApplication app;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_integral_detail_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		app = (SQDApplication) getApplicationContext();
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_integral_detail_layout_total_score = (TextView) findViewById(R.id.activity_integral_detail_layout_total_score);
		activity_integral_detail_layout_listview = (ListView) findViewById(R.id.activity_integral_detail_layout_listview);
		activity_title_layout_default_process = (RelativeLayout) findViewById(R.id.activity_title_layout_default_process);
		// Uses the same failure button id as the daily-benefit and bus station screens.
		layout_failure_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);

		activity_title_layout_titlename.setText("积分明细");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		// Set before the request below starts, so the view is already on the application when any
		// response comes back.
		app.setActivity_integral_detail_layout_total_score(activity_integral_detail_layout_total_score);
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDIntegralDetailActivity.this);
		// Module 1 of this request is the points record list.
		SQDHttpUtils.asynGet(this, SQDInterFaceConstant.SQDIntegralListInterface,
				activity_integral_detail_layout_listview, activity_title_layout_default_process,
				layout_failure_Button, 1);
	}
}
