/*
 * Opens a web page from a push message in an X5WebView, taking the URL from
 * SQDConstant.UmengPushValue when that is non-empty and from the intent's "url" extra otherwise.
 * Back navigation first steps through web history. When no history is left the screen closes, and
 * needStartApp decides whether the app's tab host screen is started. Any exception during setup
 * closes the screen and starts that tab host screen. Web timers are paused and resumed with the
 * activity.
 */
package com.selravel.smartjilin;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.widget.X5WebView;
import com.qdxwModel.afinal.activity.FinalActivity;
import com.qdxwModel.afinal.annotation.view.ViewInject;

import java.util.List;

public class SQDPushLinkActivity extends FinalActivity  {
	
	private String TAG = "SQDPushLinkActivity";

	private Context mContext;
	public static final String MSG_TITLE = "title";
	public static final String MSG_URL = "url";
	private String url = "";
	/**
	 * Package whose tab host activity is launched when leaving this screen needs to reopen the
	 * app.
	 */
	private String packageName = "com.selravel.smartjilin";

	@ViewInject(id=R.id.web_filechooser)
	X5WebView x5web;

	@ViewInject(id = R.id.activity_load_Progessbar_Layout)
	RelativeLayout activity_load_Progessbar_Layout;
	@ViewInject(id = R.id.rl_x5)
	RelativeLayout rl_x5;
	@ViewInject(id = R.id.title_leftBtn)
	private ImageButton title_leftBtn; //标题左边按钮
	@ViewInject(id = R.id.title_centerText)
	private TextView title_centerText; //标题中间文字
	@ViewInject(id = R.id.activity_push_link_share)
	private ImageView activity_push_link_share; //标题分享按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_push_link_layout);
		SQDActivityManager.getInstance().addActivity(this);
		mContext = this;
		Intent intent = getIntent();
		try {
			title_leftBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (needStartApp()) {
						startAnotherApp(packageName);
					} else {
						finish();
					}
				}
			});
			MyLog.i(TAG,"intent:"+intent.getStringExtra("url"));
			// A non-empty push value takes priority over the intent extra.
			if (SQDConstant.UmengPushValue.equals("")) {
				url = intent.getStringExtra("url");
			} else {
				url = SQDConstant.UmengPushValue;
			}
			if (!url.equals("") && url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
					url = "http://" + url;
			}
			rl_x5.setVisibility(View.VISIBLE);
			x5web.setWebView(url, title_centerText, activity_push_link_share, activity_load_Progessbar_Layout);
			x5web.loadUrl(url);

		} catch (Exception ex) {
			// Setup failures are logged with the intent URL, then the screen closes and the tab
			// host screen is started.
			MyLog.i(TAG,"推送数据异常" + ex.getMessage()+ "-----url:" + intent.getStringExtra("url"));
			finish();
			startAnotherApp(packageName);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Web timers stay paused while the screen is not in the foreground and restart in
		// onResume.
		x5web.pauseTimers();
	}

	@Override
	protected void onResume() {
		super.onResume();
		x5web.resumeTimers();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Runs on every back press, before choosing between web history and closing.
			RLocalData.clearConstant();
			// When history remains, the press goes back one page and is consumed by returning
			// true.
			if (x5web.canGoBack()) {
				x5web.goBack();// 返回前一个页面
				x5web.setWVFrImg("");
				MyLog.i(TAG,"返回键执行1");
				return true;
			}
			if (!x5web.canGoBack()) {
				// With no history left the screen finishes, and the key still falls through to the
				// default handler below.
				finish();
				if (needStartApp() == true) {
					startAnotherApp(packageName);
				}
				MyLog.i(TAG,"返回键执行3");
			}
			MyLog.i(TAG,"返回键执行4");
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (x5web != null) {
			x5web.setVisibility(View.GONE);
		}
		x5web.destroy();
		super.onDestroy();
	}

	private void startAnotherApp(String packageName) {
		PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(packageName, 0);
			if (packageInfo == null) {
				return;
			}
			// Launches the tab host activity by explicit component name within the given package.
			ComponentName cn = new ComponentName(packageName, "com.selravel.smartjilin.SQDTabHostActivity");
			Intent resolveIntent = new Intent();
			resolveIntent.setComponent(cn);
			resolveIntent.setAction(Intent.ACTION_VIEW);
			startActivity(resolveIntent);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 如果后台没有启动程序，则返回首页
	 */
	@SuppressWarnings("deprecation")
	private boolean needStartApp() {
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Returns the result for the first task whose base activity is in this app: true when that
		// task holds only one activity, so no other screen of the app is behind this one. With no
		// matching task the method also returns true.
		List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(1024);
		if (!taskList.isEmpty()) {
			String ourAppPackageName = getPackageName();
			int size = taskList.size();
			for (int i = 0; i < size; i++) {
				ActivityManager.RunningTaskInfo localRunningTaskInfo = (ActivityManager.RunningTaskInfo) taskList.get(i);
				if (ourAppPackageName.equals(localRunningTaskInfo.baseActivity.getPackageName())) {
					return (localRunningTaskInfo.numActivities == 1);
				}
			}
		}
		return true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		MyLog.i(TAG,"onNewIntent");
	}
}
