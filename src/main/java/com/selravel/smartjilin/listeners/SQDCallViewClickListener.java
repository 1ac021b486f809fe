/*
 * Click listener that asks for confirmation in a yes/no dialog before dialing a stored phone
 * number. Choosing yes starts a call to "tel:" plus the number and closes the dialog, while
 * choosing no only closes it.
 */
package com.selravel.smartjilin.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selravel.smartjilin.dialogs.SimpleContentYesNoDialog;

public class SQDCallViewClickListener implements View.OnClickListener{

	Context context;
	String phonenum;
	
	public SQDCallViewClickListener(Context context, String phonenum) {
		super();
		this.context = context;
		this.phonenum = phonenum;
	}

	@Override
	public void onClick(View v) {
		
		final SimpleContentYesNoDialog dialog =  new SimpleContentYesNoDialog(context, "确定拨打电话?","确定", "取消");
		dialog.setClicklistener(new SimpleContentYesNoDialog.ClickListenerInterface(){
			@Override
			public void doYes() {
				// ACTION_CALL dials directly without showing the dialer, which requires the
				// CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phonenum));
		        context.startActivity(intent);
				dialog.dismiss();
			}

			@Override
			public void doNo() {
				dialog.dismiss();
			}
			
		});
		dialog.show();
	}
	
	
	

}
