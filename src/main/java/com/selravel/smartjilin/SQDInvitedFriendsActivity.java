/*
 * Shows the list of invited friends: it sets the title, looks up the list, loading layout and
 * retry button by id, and passes them with the friend-list URL and the flag 2 to
 * SQDHttpUtils.asynGet, which fills the list asynchronously. The back arrow gets its click
 * listener through SQDViewSetOnClickReflection.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwModel.afinal.annotation.view.ViewInject;

public class SQDInvitedFriendsActivity extends SQDBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView contentFragment_TextView;
	ListView fragment_service_item_layout_listview;
	RelativeLayout activity_title_layout_default_process;
	Button layout_failure_Button;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_invited_friends_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		contentFragment_TextView.setText("邀请人");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		String InterfaceUrlString=SQDInterFaceConstant.SQDIntegralFriendInterface;
		fragment_service_item_layout_listview=(ListView)findViewById(R.id.activity_invited_friends_layout_listview);
		activity_title_layout_default_process=(RelativeLayout)findViewById(R.id.activity_title_layout_default_process);
		layout_failure_Button=(Button)findViewById(R.id.activity_live_layout_default_Button);
		// The list, the progress layout and the failure button all go to the request, so the
		// loading and failure views are tied to this single call.
		SQDHttpUtils.asynGet(SQDInvitedFriendsActivity.this,
				InterfaceUrlString,
				fragment_service_item_layout_listview,activity_title_layout_default_process,layout_failure_Button,2);
		
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDInvitedFriendsActivity.this);
	}
}
