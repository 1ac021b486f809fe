/*
 * onCreate only finds the views, registers the list with the application and binds the two
 * buttons; the address request is made in onResume. onResume runs on the first show and again on
 * each return to the screen, so the list is fetched anew every time.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwView.listView.WalkCloudsRefreshListView;

/**
 * 收货地址: the signed-in user's receiving addresses (set default, delete on each row) and the
 * button to add one (SQDNewReceivingAddressActivity). The list view is kept on the application, so
 * setting a default or deleting reloads it; coming back from the add form reloads it too.
 */
public class SQDReceivingAddressActivity extends SQDBaseActivity {
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	WalkCloudsRefreshListView activity_receiving_address_layout_listview;
	Button activity_receiving_address_layout_newaddress_button;
	SQDApplication app;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_receiving_address_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		app = (SQDApplication) getApplicationContext();
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_receiving_address_layout_listview = (WalkCloudsRefreshListView) findViewById(R.id.activity_receiving_address_layout_listview);
		activity_receiving_address_layout_newaddress_button = (Button) findViewById(R.id.activity_receiving_address_layout_newaddress_button);
		activity_title_layout_titlename.setText("收货地址");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		// Registered in onCreate, before the first onResume request, so the list view is on the
		// application whenever a response arrives.
		app.setActivity_receiving_address_layout_listview(activity_receiving_address_layout_listview);

		// Both buttons use the same listener class, named by a string, each given its view and
		// this activity.
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDReceivingAddressActivity.this);
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_receiving_address_layout_newaddress_button, SQDReceivingAddressActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, issuing a fresh request for the list with the argument 1 each
		// time.
		SQDHttpUtils.asynGet(this, SQDInterFaceConstant.SQDGetUserAddressInterface, 1,
				activity_receiving_address_layout_listview);
	}
}
