/*
 * Text watcher that checks a feedback form after each edit of a watched field and sets the send
 * button's text color. afterTextChanged reads both EditTexts directly instead of the edited text,
 * so one instance can be attached to either field. A toast asking for valid contact details
 * appears when the contact field holds at most 11 characters and the content field is empty.
 */
package com.selravel.smartjilin.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selravel.smartjilin.R;

@SuppressLint("ResourceAsColor")
public class SQDEditChangedListener implements TextWatcher {
	private CharSequence temp;
	private int editStart;
	private int editEnd;
	private final int charMaxNum = 10;

	Context context;
	EditText activity_feedback_layout_context;
	EditText activity_feedback_layout_information;
	Button send;

	public SQDEditChangedListener(Context context, EditText activity_feedback_layout_context,
			EditText activity_feedback_layout_information, Button send) {
		super();
		this.context = context;
		this.activity_feedback_layout_context = activity_feedback_layout_context;
		this.activity_feedback_layout_information = activity_feedback_layout_information;
		this.send = send;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Keeps a reference to the text as it was before each change.
		temp = s;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// For example, a 7-character contact with empty content matches here and shows the toast,
		// while an 11-character contact with the content "abc" fails this test and matches the
		// next branch, since 11 >= 11 and 3 < 5.
		if (activity_feedback_layout_information.getText().toString().length() <= 11 && activity_feedback_layout_context.getText().toString().equals("")) {
			Toast.makeText(context, "请输入正确的联系方式！", Toast.LENGTH_SHORT).show();
			send.setTextColor(context.getResources().getColor(R.color.white));
		} else if (activity_feedback_layout_information.getText().toString().length() >= 11
				&& activity_feedback_layout_context.getText().toString().length() < 5) {
			send.setTextColor(context.getResources().getColor(R.color.white));

		} else {
			send.setTextColor(context.getResources().getColor(R.color.white));
		}

	}
}
