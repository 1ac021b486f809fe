/*
 * Shows a web page from the intent's URL, or from the push URL in SQDConstant when a push title is
 * set, in an X5WebView with a header title and a share button. onCreate reads the extras, records
 * short titles in the application's footprint list, sets up the view and loads the page. The back
 * button, the back key and onDestroy reset shared state through RLocalData.clearConstant.
 * onActivityResult answers the page's pending file-chooser callbacks, which are held on the view.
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
public class SQDWebViewServiceColumnActivity extends FinalActivity {
	private final String TAG = "WebViewService_zxl";
	//布局容器
	@ViewInject(id = R.id.activity_load_Progessbar_Layout)RelativeLayout activity_load_Progessbar_Layout;
    //布局容器
    @ViewInject(id = R.id.rl_x5)RelativeLayout rl_x5;
    //标题文字
    @ViewInject(id = R.id.activity_webview_service_column_layout_Comment) TextView activity_webview_service_column_layout_Comment;
	//返回按钮
	@ViewInject(id = R.id.activity_webview_service_column_layout_back)ImageView activity_webview_service_column_layout_back;
	//分享按钮
	@ViewInject(id = R.id.activity_webview_service_column_layout_more_share) ImageView activity_webview_service_column_layout_more_share;
	//内嵌WebView
	@ViewInject(id = R.id.web_filechooser) X5WebView x5web;
	SQDApplication app;

	private Context mContext;
	String urlString;// 网址
	String titleName = "";// 栏目

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview_service_column_layout);
        RLocalData.setStatusBarColor(SQDWebViewServiceColumnActivity.this);
		mContext = this;
		Log.i(TAG, "服务启动");
		//应用管理管理
		SQDActivityManager.getInstance().addActivity(this);

		// Any exception here, such as missing extras, skips the rest of this block, so no
		// footprint is written; setup below still runs.
		try {
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			urlString = bundle.getString("urlValue");

			titleName = bundle.getString("titleName");
			//空处理
			if (titleName == null) {
				titleName = getResources().getString(R.string.app_name);
			}
			//服务点击
			if (titleName.equals("fromAd")) {
				titleName = getResources().getString(R.string.app_name);
			}
			//处理分享按钮
            if(urlString.indexOf("share=1")!=-1){
                Log.i(TAG, "需要分享--> "+urlString);
                activity_webview_service_column_layout_more_share.setVisibility(View.VISIBLE);
            }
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
        // A non-empty push title replaces the header text, the URL passed to setWebView and the
        // URL loaded below. The intent title and URL are then used only for footprints.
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
        // Loads the intent URL, or the pushed one when a push title is set.
        x5web.loadUrl(urlString);

		//页面布局监听
		//返回按钮点击事件
		activity_webview_service_column_layout_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				//处理分享按钮可见
				activity_webview_service_column_layout_more_share.setVisibility(View.GONE);
				// With a push title set, leaving opens the app's welcome activity through
				// startAnotherApp and calls RLocalData.clearConstant before finishing; otherwise
				// the page just finishes.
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
		// Only request code 0 is handled. With RESULT_OK and any other code, both callbacks stay
		// pending.
		if (resultCode == RESULT_OK) {
			Uri uri = null;
			switch (requestCode) {
			case 0: // 文件选择返回值
				// uri stays null when the picker returns no data, and the page then receives null.
				// The callback is cleared after use so that a later result cannot answer it twice.
				if (x5web.uploadFile != null) { // 文件回调
					if (data != null && resultCode == RESULT_OK) {
						uri = data.getData();
					}
					x5web.uploadFile.onReceiveValue(uri); // web回调
					x5web.uploadFile = null;
				}
				// The multi-file callback gets a one-element array built from the same uri, so it
				// may hold a single null. If both callbacks are pending, both receive the same
				// value.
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
		}
		// Pending callbacks get null so the page's file input is not left waiting. RESULT_OK and
		// RESULT_CANCELED differ, so this and the block above never both run.
		if (resultCode == RESULT_CANCELED) {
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
			// getPackageInfo throws for a package that is not installed. That case and a failed
			// start are caught and logged, so nothing is launched.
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
     * The three lifecycle overrides only delegate to the superclass. Unlike SQDWebViewTxtActivity,
     * they leave the WebView's timers running.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 监听返回键 返回顶级页面时 关闭WebView
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With history, the key is consumed after going back one page. On the first page, the
			// view reloads and the key then goes on to the default back handling.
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
		// Cleanup runs before super.onDestroy, so the shared state is reset even when the page was
		// left by the back key without going back in history.
		if (x5web != null) {
			x5web.setVisibility(View.GONE);
		}
		// 内存 必须手动释放
		x5web.destroy();
        //将X5WebView 信息置空
        RLocalData.clearConstant();
		super.onDestroy();
	}

}
