/*
 * Shows the full daily-benefit list in the shared home-page layout. onCreate stores the current
 * page number under key 3 of the application's page map, then builds the first list address around
 * that number and the device id. It gives the same key 3, the same list, the loading layer and the
 * failure button to both the refresh listener and the first request. The back image and the item
 * taps are bound through reflection helpers, which receive their listener classes as name strings.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDListViewSetOnRefreshListener;
import com.selravel.smartjilin.reflect.SQDListViewSetOnItemClickReflection;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 每日惠: the whole daily-benefit product list, opened from "more" under the home page products.
 * Page key 3 ties the page map, the refresh listener (pull down reloads, the end of the list loads
 * the next page) and the first request together; a tap opens the product (item click type 5).
 */
public class SQDDailyBenefitActivity extends SQDBaseActivity {
	WalkCloudsRefreshListView activity_live_layout_refresh_list;
	RelativeLayout activity_title_layout_default_process;
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	Button layout_failure_Button;
	SQDApplication app;

	@Override
	protected int getLayoutResId() {
		// The home-page layout is reused; the list, loading layer and failure button looked up
		// below are its views.
		return R.layout.activity_homepage_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		app = (SQDApplication) getApplicationContext();
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_default_process = (RelativeLayout) findViewById(R.id.activity_title_layout_default_process);
		layout_failure_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);
		activity_live_layout_refresh_list = (WalkCloudsRefreshListView) findViewById(R.id.activity_live_layout_refresh_list);
		activity_title_layout_titlename.setText("每日惠");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);

		// Stored before the first request, so the page map and the address below start from the
		// same page value.
		app.getPageHashMap().put(3, pager);
		// The address is built as part one, part two, the page number, part three, then "&squuid="
		// and the device id from the application.
		String InterfaceUrlString = SQDInterFaceConstant.SQDDailyBenefitOneInterface
				+ SQDInterFaceConstant.SQDDailyBenefitTwoInterface
				+ pager
				+ SQDInterFaceConstant.SQDDailyBenefitThreeInterface
				+ "&squuid=" + app.getSQDUUID(this);
		new SQDListViewSetOnRefreshListener(this, activity_live_layout_refresh_list, 3,
				activity_title_layout_default_process, layout_failure_Button);
		// The listener class is named by a string, so renaming that class would not be caught by
		// the compiler.
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDDailyBenefitActivity.this);
		SQDHttpUtils.asynGet(this, InterfaceUrlString, 3, activity_live_layout_refresh_list,
				activity_title_layout_default_process, layout_failure_Button);
		new SQDListViewSetOnItemClickReflection("com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener",
				SQDDailyBenefitActivity.this, activity_live_layout_refresh_list, 5);
	}
}
