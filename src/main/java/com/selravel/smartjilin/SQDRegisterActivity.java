/*
 * Binds the back image and the form's two buttons to one listener class. Each binding goes through
 * a reflection helper that receives the view, this activity and the fields that view needs. The
 * back image gets no fields, the code button only the phone field, and the register button all
 * five. No field is read in this class.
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

/**
 * 注册: phone number, SMS code (the code button asks the server for one), password twice and an
 * optional invitation code. Registering signs the new member's name and password into the login
 * form and closes this screen; the checks and requests are the click listener's.
 */
public class SQDRegisterActivity extends SQDBaseActivity {
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	/**
	 * Phone field, shared by the code button and the register button.
	 */
	EditText activity_registered_layout_tel_EditText;
	EditText activity_registered_layout_verification_EditText;
	EditText activity_registered_layout_login_password_EditText;
	EditText activity_registered_layout_confirm_password_EditText;
	EditText activity_registered_layout_Invitation_EditText;
	Button activity_registered_layout_verification_button;
	Button activity_fregistered_layout_registered_button;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_registered_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_registered_layout_tel_EditText = (EditText) findViewById(R.id.activity_registered_layout_tel_EditText);
		activity_registered_layout_verification_EditText = (EditText) findViewById(R.id.activity_registered_layout_verification_EditText);
		activity_registered_layout_login_password_EditText = (EditText) findViewById(R.id.activity_registered_layout_login_password_EditText);
		activity_registered_layout_confirm_password_EditText = (EditText) findViewById(R.id.activity_registered_layout_confirm_password_EditText);
		activity_registered_layout_Invitation_EditText = (EditText) findViewById(R.id.activity_registered_layout_Invitation_EditText);
		activity_registered_layout_verification_button = (Button) findViewById(R.id.activity_registered_layout_verification_button);
		activity_fregistered_layout_registered_button = (Button) findViewById(R.id.activity_fregistered_layout_registered_button);
		activity_title_layout_titlename.setText("注册");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);

		// The listener is named by its class name as a string, so renaming that class is not
		// caught by the compiler.
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDRegisterActivity.this);
		// The code button needs the phone field.
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_registered_layout_verification_button, SQDRegisterActivity.this,
				activity_registered_layout_tel_EditText);
		// The fields are passed in form order: phone, SMS code, password, password again,
		// invitation code.
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_fregistered_layout_registered_button, SQDRegisterActivity.this,
				activity_registered_layout_tel_EditText,
				activity_registered_layout_verification_EditText,
				activity_registered_layout_login_password_EditText,
				activity_registered_layout_confirm_password_EditText,
				activity_registered_layout_Invitation_EditText);
	}
}
