/*
 * Final step of the forgotten-password flow, where a phone number and a new password are
 * submitted. It reuses the "忘记密码" title and binds back and next through
 * SQDViewSetOnClickReflection. The next listener gets the phone field first and the password field
 * second, and does all the work.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.qdxwModel.afinal.annotation.view.ViewInject;

public class SQDForgetPasswordSaveActivity extends SQDBaseActivity{

	@ViewInject(id=R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id=R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id=R.id.activtiy_forget_password_save_layout_tel_EditText)
	EditText  activtiy_forget_password_save_layout_tel_EditText;
	@ViewInject(id=R.id.activtiy_forget_password_save_layout_password_EditText)
	EditText  activtiy_forget_password_save_layout_password_EditText;
	
	
	@ViewInject(id=R.id.activtiy_forget_password_save_layout_next_button)
	Button    activtiy_forget_password_save_layout_next_button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_titlename.setText("忘记密码");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		//加载点击事件
				new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
						activity_title_layout_backimg,
				SQDForgetPasswordSaveActivity.this);
				
				// The listener receives the phone field first and the new password second;
				// swapping them would swap what the listener reads.
				new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
						activtiy_forget_password_save_layout_next_button,SQDForgetPasswordSaveActivity.this,activtiy_forget_password_save_layout_tel_EditText,activtiy_forget_password_save_layout_password_EditText);
	}

	@Override
	protected int getLayoutResId() {
		// Supplies the layout to the base class, which is expected to inflate it before the
		// injected views are used in onCreate.
		return R.layout.activity_forget_password_save_layout;
	}

}
