/*
 * Records the fixed agreement page in the application's footprint list, lets static push state
 * replace what is shown, and loads it in an X5WebView. The back button, the back key and onDestroy
 * reset the shared state with RLocalData.clearConstant. Unlike SQDWebViewServiceColumnActivity,
 * this page pauses and resumes WebView timers with the activity and stops the view in onStop.
 * onActivityResult answers the view's pending file-chooser callbacks.
 */
package com.selravel.smartjilin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.SQDServiceColumnModel;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.widget.X5WebView;
import com.qdxwModel.afinal.activity.FinalActivity;
import com.qdxwModel.afinal.annotation.view.ViewInject;

/**
 * 服务页面展示
 */
public class SQDWebViewTxtActivity extends FinalActivity {
	/**
	 * Shows a fixed agreement page with a fixed title. Push state, when set, overrides the header
	 * and the page: the pushed URL is given to setWebView and loaded.
	 */
	private static final String TAG = "WebViewService_zxl";
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * 打开的地址
	 */
	String urlString = "http://hd.media-portal.example/activity/yonghuxieyi.html"; // 网址
	String titleName = "用户协议";// 栏目名称
	@ViewInject(id = R.id.activity_load_Progessbar_Layout)RelativeLayout activity_load_Progessbar_Layout;
    @ViewInject(id = R.id.rl_x5)RelativeLayout rl_x5;
	@ViewInject(id = R.id.activity_webview_service_column_layout_back)ImageView activity_webview_service_column_layout_back;
	@ViewInject(id = R.id.activity_webview_service_column_layout_Comment)TextView activity_webview_service_column_layout_Comment;
	@ViewInject(id = R.id.activity_webview_service_column_layout_more_share) ImageView activity_webview_service_column_layout_more_share;
	@ViewInject(id = R.id.web_filechooser)
	X5WebView x5web;

	SQDApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview_service_column_layout);

		mContext = this;
		Log.i(TAG, "启动");
		// 应用管理管理
		SQDActivityManager.getInstance().addActivity(this);
		// No extras are read here, so the try guards only the footprint update.
		try {
			app = ((SQDApplication) getApplicationContext());
			//往足迹里存的判断
			if (titleName != null && titleName.length() <= 5) {
				//头条运营栏目实体类
				SQDServiceColumnModel fpm = new SQDServiceColumnModel();
				fpm.setColumnname(titleName);
				fpm.setTypeid("0");
				fpm.setUrl(urlString);
				Log.i(TAG, "服务中的链接是--> "+urlString);
				//循环体判断足迹中是不是包含当前栏目
				for (int i = 0; i < app.getMyFootPrintList().size(); i++) {
					if ((app.getMyFootPrintList().get(i)).getColumnname()
							.equals(titleName)) {
						app.getMyFootPrintList().remove(i);
					}
				}
				//加入足迹
				app.getMyFootPrintList().add(fpm);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

        rl_x5.setVisibility(View.VISIBLE);
        x5web = (X5WebView) findViewById(R.id.web_filechooser);
        // A non-empty push title takes over the header, the setWebView URL and the URL loaded
        // below.
        if (!SQDConstant.UmengPushTitleValue.equals("")) {
            urlString = SQDConstant.UmengPushUrlValue;
            activity_webview_service_column_layout_Comment.setText(SQDConstant.UmengPushTitleValue);
            x5web.setWebView(SQDConstant.UmengPushUrlValue, activity_webview_service_column_layout_Comment, activity_webview_service_column_layout_more_share,activity_load_Progessbar_Layout);
            Log.i(TAG,"执行UmengPushTitleValue-->"+titleName);
        }else{
            Log.i(TAG,"执行else-->"+titleName);
            activity_webview_service_column_layout_Comment.setText(titleName);
            x5web.setWebView(urlString, activity_webview_service_column_layout_Comment, activity_webview_service_column_layout_more_share,activity_load_Progessbar_Layout);
        }
        x5web.loadUrl(urlString);

		//返回按钮点击事件
		activity_webview_service_column_layout_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				//处理分享按钮可见
				activity_webview_service_column_layout_more_share.setVisibility(View.GONE);
				// When a push title is set, the button opens the app's welcome activity and runs
				// RLocalData.clearConstant before finishing.
				if(!SQDConstant.UmengPushTitleValue.equals("")){
					MyLog.i(TAG,"执行：startAnotherApp1");
					startAnotherApp(getResources().getString(R.string.app_packagename));
					//将X5WebView 信息置空
					RLocalData.clearConstant();
				}
				finish();
			}

		});
	}

	/**
	 * 文件选择结果返回
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result handling matches SQDWebViewServiceColumnActivity but uses an else-if, so result
		// codes other than RESULT_OK and RESULT_CANCELED leave both callbacks pending.
		if (resultCode == RESULT_OK) {
			Uri uri = null;
			switch (requestCode) {
			case 0: // 文件选择返回值
				// A missing data intent gives null, and the one-element array for the multi-file
				// callback then holds null. Each callback is cleared after it answers, so it runs
				// only once.
				if (x5web.uploadFile != null) { // 文件回调

					if (data != null && resultCode == RESULT_OK) {
						uri = data.getData();
					}
					x5web.uploadFile.onReceiveValue(uri); // web回调
					x5web.uploadFile = null;
				}
				if (x5web.uploadFiles != null) { // 文件回调

					if (data != null && resultCode == RESULT_OK) {
						uri = data.getData();
					}
					x5web.uploadFiles.onReceiveValue(new Uri[] { uri }); // web回调
					x5web.uploadFiles = null;
				}
				break;
			default:
				break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			// A cancelled picker answers each pending callback with null so the page's file input
			// can complete.
			if (x5web.uploadFile != null) { // 文件回调
				x5web.uploadFile.onReceiveValue(null); // web回调
				x5web.uploadFile = null;
			}
			if (x5web.uploadFiles != null) { // 文件回调
				x5web.uploadFiles.onReceiveValue(null); // web回调
				x5web.uploadFiles = null;
			}
		}

	}

	/**
	 * 启动指定包名应用的欢迎页
	 */
	public void startAnotherApp(String PackageName) {
		try {
			// An uninstalled package and a failed start both end in the catch block, so the call
			// simply returns.
			if (getPackageManager().getPackageInfo(PackageName, 0) != null) {
				ComponentName componentName = new ComponentName(PackageName,
						"com.selravel.smartjilin.SQDWelcomeActivity");
				Intent intent = new Intent();
				intent.setComponent(componentName);
				intent.setAction("android.intent.action.VIEW");
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 系统回调方法执行浏览器使用同样的效果 方法执行后 web页面将直接不再进行资源的请求与网络的请求
	 * 
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// This is paired with resumeTimers in onResume, so the timers run only while this activity
		// is in the foreground.
		x5web.pauseTimers();
	}

	/**
	 * 系统回调方法 执行或者页面进入的时候 web界面将进行资源的请求与网络的请求
	 * 
	 */
	@Override
	protected void onResume() {
		super.onResume();
		x5web.resumeTimers();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The view is only stopped here; it is destroyed later, in onDestroy.
		x5web.webStop();
	}

	/**
	 * 监听返回键 返回顶级页面时 关闭WebView
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Going back in history consumes the key and resets the RLocalData state. On the first
			// page, the view reloads and the default back handling runs.
			if (x5web.canGoBack()) {
				x5web.setWVFrImg("");// 释放掉本地缓存的主页图片信息
				x5web.goBack();
                RLocalData.clearConstant();
				return true;
			} else {
				if (x5web != null) {
					x5web.reload();
				}
			}
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	protected void onDestroy() {
		// The view is hidden and destroyed, and the RLocalData state is cleared, before
		// super.onDestroy.
		if (x5web != null) {
			x5web.setVisibility(View.GONE);
		}
		// 内存 必须手动释放
		x5web.destroy();
        RLocalData.clearConstant();
		super.onDestroy();
	}

}
