/*
 * Hosts the post form fragment and forwards the title bar's send button to it. On first creation
 * the form is made with board id 1 as a string argument. After a recreate, the restored instance
 * is looked up in the fragment manager by its container id instead. The send button always submits
 * with the same id 1.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.fragments.SQDWriteTopicActFragment;
import com.selravel.smartjilin.utils.SQDActivityManager;

/**
 * 发帖 from the post bar: one write form (SQDWriteTopicActFragment: title, text, pictures,
 * place) for the first board; the "发帖" button in the title bar sends it.
 */
public class SQDWriteTopicActActivity extends BaseActiviity {
	/**
	 * Board id, passed to the form both as the "typeId" argument and to SubmitPostMessage, so the
	 * two always agree.
	 */
	private static final int TYPE_ID = 1;
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	Button activity_writetopic_layout_submit_button;
	private SQDWriteTopicActFragment topicFragment;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_writetopic_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_writetopic_layout_submit_button = (Button) findViewById(R.id.activity_writetopic_layout_submit_button);
		activity_title_layout_titlename.setText("发帖");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_writetopic_layout_submit_button.setVisibility(View.VISIBLE);
		activity_writetopic_layout_submit_button.setText("发帖");
		activity_title_layout_backimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Creating a form again after a recreate would replace the restored one and lose its
		// state.
		if (savedInstanceState == null) {
			topicFragment = new SQDWriteTopicActFragment();
			Bundle args = new Bundle();
			args.putString("typeId", String.valueOf(TYPE_ID));
			topicFragment.setArguments(args);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.activity_writetopic_layout_content, topicFragment).commit();
		} else {
			topicFragment = (SQDWriteTopicActFragment) getSupportFragmentManager()
					.findFragmentById(R.id.activity_writetopic_layout_content);
		}
		activity_writetopic_layout_submit_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The lookup after a recreate can return null, in which case a tap does nothing.
				if (topicFragment != null) {
					topicFragment.SubmitPostMessage(TYPE_ID);
				}
			}
		});
	}
}
