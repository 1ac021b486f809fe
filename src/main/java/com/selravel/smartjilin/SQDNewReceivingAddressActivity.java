/*
 * Shows a form for a new receiving address and can prefill it from the starting Intent's extras.
 * Each extra that is present fills one field, and three of them are also copied onto the
 * application object. The back image and the submit button are then wired through a listener class
 * named by a string, with the submit listener receiving all four input fields.
 */
package com.selravel.smartjilin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.qdxwModel.afinal.annotation.view.ViewInject;

/**
 * 新建收货地址
 */
public class SQDNewReceivingAddressActivity extends SQDBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_new_receiving_address_layout_Nickname_EditText)
	EditText activity_new_receiving_address_layout_Nickname_EditText;
	@ViewInject(id = R.id.activity_new_receiving_address_layout_tel_EditText)
	EditText activity_new_receiving_address_layout_tel_EditText;
	@ViewInject(id = R.id.activity_new_receiving_address_layout_address_TextView)
	EditText activity_new_receiving_address_layout_address_TextView;
	@ViewInject(id = R.id.activity_new_receiving_address_layout_location_TextView)
	EditText activity_new_receiving_address_layout_location_TextView;
	@ViewInject(id = R.id.activity_new_receiving_address_layout_newaddress_button)
	Button activity_new_receiving_address_layout_newaddress_button;

	SQDApplication app;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_new_receiving_address_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		app = (SQDApplication) getApplication();
		activity_title_layout_titlename.setText(getResources().getString(R.string.new_address));
		activity_title_layout_backimg.setVisibility(View.VISIBLE);

		// A missing extras bundle leaves every field empty; each key is checked for null on its
		// own, so any subset of them may be supplied.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// The "urlValue" extra fills the nickname field and is also stored on the application
			// object.
			String urlValue = bundle.getString("urlValue");
			if (urlValue != null) {
				activity_new_receiving_address_layout_Nickname_EditText.setText(urlValue);
				app.setActivity_new_receiving_address_layout_Nickname_EditText(urlValue);
			}
			// "titleName" goes to the telephone field and to the application object.
			String titleName = bundle.getString("titleName");
			if (titleName != null) {
				activity_new_receiving_address_layout_tel_EditText.setText(titleName);
				app.setActivity_new_receiving_address_layout_tel_EditText(titleName);
			}
			// "Visibility" only fills the location field; unlike the other three extras it is not
			// copied to the application object.
			String Visibility = bundle.getString("Visibility");
			if (Visibility != null) {
				activity_new_receiving_address_layout_location_TextView.setText(Visibility);
			}

			// "styleValue" fills the address field and the application object.
			String styleValue = bundle.getString("styleValue");
			if (styleValue != null) {
				activity_new_receiving_address_layout_address_TextView.setText(styleValue);
				app.setActivity_new_receiving_address_layout_address_TextView(styleValue);
			}
		}
		SQDViewSetOnClickReflection sqdViewSetOnClickReflection = new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_title_layout_backimg, SQDNewReceivingAddressActivity.this);
		// The submit listener gets the fields in the order nickname, telephone, location, address,
		// which is not the order in which they are declared above.
		SQDViewSetOnClickReflection sqdViewSetOnClickReflection2 = new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				activity_new_receiving_address_layout_newaddress_button, SQDNewReceivingAddressActivity.this, activity_new_receiving_address_layout_Nickname_EditText,
				activity_new_receiving_address_layout_tel_EditText, activity_new_receiving_address_layout_location_TextView, activity_new_receiving_address_layout_address_TextView);

	}
}
