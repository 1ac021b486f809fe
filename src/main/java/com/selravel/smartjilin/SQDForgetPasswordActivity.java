/*
 * First step of the forgotten-password flow. It sets the title, shows the back image and binds
 * three buttons through SQDViewSetOnClickReflection: back, send code and next. The send-code
 * listener gets the phone field, and the next listener gets the phone and code fields, in that
 * order. The listeners do all the work, so this class only wires views.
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

public class SQDForgetPasswordActivity extends  SQDBaseActivity{

	@ViewInject(id=R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id=R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id=R.id.activity_forget_password_layout_tel_EditText)
	EditText  activity_forget_password_layout_tel_EditText;
	@ViewInject(id=R.id.activity_forget_password_layout_verification_EditText)
	EditText  activity_forget_password_layout_verification_EditText;
	
	
	@ViewInject(id=R.id.activity_forget_password_layout_verification_button)
	Button    activity_forget_password_layout_verification_button;
	@ViewInject(id=R.id.activity_forget_password_layout_next_button)
	Button    activity_forget_password_layout_next_button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the screen with the shared activity manager.
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_titlename.setText("忘记密码");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		//加载点击事件
				new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
						activity_title_layout_backimg,
				SQDForgetPasswordActivity.this);
				// Sending the code needs only the phone field.
				new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
						activity_forget_password_layout_verification_button,SQDForgetPasswordActivity.this,activity_forget_password_layout_tel_EditText);
				// The next step receives the phone field first and the verification code second.
				new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
						activity_forget_password_layout_next_button,SQDForgetPasswordActivity.this,activity_forget_password_layout_tel_EditText,activity_forget_password_layout_verification_EditText);
	}

	@Override
	protected int getLayoutResId() {
		// Supplies the layout to the base class, which is expected to inflate it and fill the
		// injected fields before they are used in onCreate.
		return R.layout.activity_forget_password_layout;
	}

}
