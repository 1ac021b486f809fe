/*
 * Screen for more services. It titles itself from the two_name string and starts
 * SQDHttpUtils.asynGet on the home-page news URL with the flag 1, its progress layout and its
 * failure-button layout. As the SQDServiceListFragment item listener, it shows a detail fragment
 * in the detail container whenever an item is picked.
 */
package com.selravel.smartjilin;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.fragments.SQDServiceItemLayout;
import com.selravel.smartjilin.fragments.SQDServiceListFragment;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwModel.afinal.annotation.view.ViewInject;

public class SQDMoreServiceActivity extends SQDBaseActivity implements
		SQDServiceListFragment.OnItemSelectedListener {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	SQDApplication app;
	Fragment sqdServiceListFragmen;
	RelativeLayout activity_title_layout_default_process;
	RelativeLayout activity_live_layout_default_Button_RelativeLayout;
	Button layout_failure_Button;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_more_service_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_title_layout_titlename.setText(getResources().getString(
				R.string.two_name));
		app = (SQDApplication) getApplicationContext();
		String InterfaceUrlString = SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl;
		activity_title_layout_default_process = (RelativeLayout) findViewById(R.id.activity_title_layout_default_process);
		activity_live_layout_default_Button_RelativeLayout = (RelativeLayout) findViewById(R.id.activity_live_layout_default_Button_RelativeLayout);
		layout_failure_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);
		// This overload gets the activity, the flag 1 and two layouts rather than a list view,
		// unlike the call in the invited-friends screen.
		SQDHttpUtils.asynGet(SQDMoreServiceActivity.this, InterfaceUrlString,
				1, activity_title_layout_default_process,
				activity_live_layout_default_Button_RelativeLayout);

		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDMoreServiceActivity.this);

	}

	/**
	 * Each selection builds a new SQDServiceItemLayout with no arguments and replaces whatever the
	 * detail container holds, so link does not reach the fragment.
	 */
	@Override
	public void onRssItemSelected(String link) {
		try {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			SQDServiceItemLayout sQDServiceItemLayout = new SQDServiceItemLayout();
			fragmentTransaction
					.replace(R.id.activity_service_layout_detailFragment,
							sQDServiceItemLayout);
			// Any exception here, such as commit being rejected after the activity's state is
			// saved, is swallowed and the selection does nothing.
			fragmentTransaction.commit();
		} catch (Exception ex) {
		}
	}
}
