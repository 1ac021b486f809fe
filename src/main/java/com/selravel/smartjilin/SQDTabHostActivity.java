package com.selravel.smartjilin;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.Toast;

import com.selravel.smartjilin.base.SQDTabhostBaseActivity;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.wlq.activity.WLQHomePageActivity;

/**
 * Main frame of the older generation: the tab screens (home, news, community, services, me) run
 * as activities inside one TabHost. It is SQDTabhostBaseActivity, so the saved sign-in is loaded
 * as it starts. The tab screens reach the frame through the static tabactivity: its
 * tabhost_backview is the dimmed layer a tab shows above the tab bar while its first-use tip is
 * up, and wv_for_active the page an activity (e.g. after registering) opens over everything.
 * Back twice within two seconds leaves the app.
 */
public class SQDTabHostActivity extends SQDTabhostBaseActivity {
	private static final String STATES_KEY = "android:states";
	private static final long EXIT_INTERVAL = 2000L;

	/**
	 * The running frame, null while none is open.
	 */
	public static Activity tabactivity;

	private LocalActivityManager localActivityManager;
	private TabHost tabHost;
	private long exitTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sqd_tabhost_layout);
		tabactivity = this;
		SQDActivityManager.getInstance().addActivity(this);

		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstanceState != null
				? savedInstanceState.getBundle(STATES_KEY) : null);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(localActivityManager);
		addTab("home", "首页", WLQHomePageActivity.class);
		addTab("news", "新闻", NewsMainActivity.class);
		addTab("community", "社区", CommunityActivity.class);
		addTab("service", "服务", SQDServiceActivity.class);
		addTab("user", "我的", SQDUserActivity.class);
	}

	private void addTab(String tag, String label, Class<?> screen) {
		tabHost.addTab(tabHost.newTabSpec(tag)
				.setIndicator(label)
				.setContent(new Intent(this, screen)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		localActivityManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		localActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onStop() {
		super.onStop();
		localActivityManager.dispatchStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundle states = localActivityManager.saveInstanceState();
		if (states != null) {
			outState.putBundle(STATES_KEY, states);
		}
	}

	@Override
	protected void onDestroy() {
		localActivityManager.dispatchDestroy(isFinishing());
		if (tabactivity == this) {
			tabactivity = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (System.currentTimeMillis() - exitTime > EXIT_INTERVAL) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
