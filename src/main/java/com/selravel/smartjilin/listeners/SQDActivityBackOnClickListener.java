/*
 * Click listener that closes its screen by finishing the stored context, which must be an Activity
 * for the cast in onClick to succeed.
 */
package com.selravel.smartjilin.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class SQDActivityBackOnClickListener implements View.OnClickListener {
	// constructor parameter
	Context context;
	View other1;

	// constructor
	public SQDActivityBackOnClickListener(Context context, View other1) {
		super();
		this.context = context;
		this.other1 = other1;
	}

	@Override
	public void onClick(View v) {
		((Activity) context).finish();
	}
}
