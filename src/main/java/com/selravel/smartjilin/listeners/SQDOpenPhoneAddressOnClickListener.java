/*
 * Opens the system contact picker when the attached view is clicked, launching it from the hosting
 * activity for a result under request code PICK_CONTACT.
 */
package com.selravel.smartjilin.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

public class SQDOpenPhoneAddressOnClickListener implements
		View.OnClickListener {
	Context context;
	TextView phonenum;
	TextView phoneusername;
	/**
	 * Public and static, so other classes can compare a result's request code against it.
	 */
	public static int PICK_CONTACT = 1001;

	public SQDOpenPhoneAddressOnClickListener(Context context,
			TextView phonenum, TextView phoneusername) {
		this.context = context;
		this.phonenum = phonenum;
		this.phoneusername = phoneusername;

	}

	@Override
	public void onClick(View v) {

		// The context must be an Activity, since it is cast to one to call startActivityForResult.
		Intent intent = new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI);
		((Activity) context).startActivityForResult(intent, PICK_CONTACT);

	}

}
