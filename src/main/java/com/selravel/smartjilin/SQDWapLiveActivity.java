/*
 * Shows a fixed live web page in a full-screen activity with no title bar, inside a
 * swipe-to-refresh web view, and sends key presses to that page. onCreate only sets the window,
 * layout and status bar colour. The views are looked up and the URL is set in initView, which runs
 * from onResume, so mWebView stays null until the first resume. Back steps through the page's
 * history while there is any. Home reloads the page before normal key handling. onDestroy hides
 * and destroys the web view.
 */
package com.selravel.smartjilin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.views.SwipeRefreshLayoutWithWebView;
import com.selravel.smartjilin.wlq.model.RLocalData;

public class SQDWapLiveActivity extends Activity {
	private String TAG = "SQDWapLiveActivity";
	private String title;
	private String articleType;
	private TextView activity_title_layout_titlename;
	private SwipeRefreshLayoutWithWebView mSwipeRefreshLayoutWithWebView;
	private ImageView activity_title_layout_more_share;
	private ImageView activity_title_layout_backimg;
	private Context mContext;
	private WebView mWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉Activity上面的标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title request above has to come before setContentView, because Android throws if
		// a window feature is requested after content is added.
		setContentView(R.layout.activity_waplive_layout);
		mContext = this;
		RLocalData.setStatusBarColor(this);
	}

	private void initView() {
		
		mSwipeRefreshLayoutWithWebView = (SwipeRefreshLayoutWithWebView) findViewById(R.id.sfwv);
		// The layout gets the URL constant, and the web view is then read back from it, so the
		// layout owns and creates the web view.
		mSwipeRefreshLayoutWithWebView.setUrl(SQDInterFaceConstant.WAP_LIVE_URL);
		mWebView=mSwipeRefreshLayoutWithWebView.getWebView();
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_title_layout_more_share = (ImageView) findViewById(R.id.activity_title_layout_more_share);
		activity_title_layout_more_share.setVisibility(View.GONE);
		activity_title_layout_backimg=(ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_backimg.setVisibility(View.GONE);
		// Both title images are hidden before they are passed to the refresh layout, so nothing is
		// shown for them until that layout changes their visibility.
		mSwipeRefreshLayoutWithWebView.setButton(activity_title_layout_more_share, activity_title_layout_backimg);
		activity_title_layout_titlename.setText("吉林乌拉圈");

	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Setting ORs the translucent-status bit into the window flags, and clearing ANDs with
            // its complement, so no other window flag changes.
            winParams.flags |=  bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, not just the first, so each return to the activity looks up
		// the views again and sets the URL again.
		initView();
		Log.i(TAG, "进入直播页面");
	}
	
	@Override
	protected void onDestroy() {
		if (mWebView != null) {
			mWebView.setVisibility(View.GONE);
		}
		mWebView.destroy();
		super.onDestroy();
	}
	private long mExitTime;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean mBack = false;
		// Back is consumed only when the page has history. Otherwise it falls through to super,
		// which finishes the activity by default.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			mBack = true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			if (mWebView != null) {
				mWebView.reload();
			}
			mBack = super.onKeyDown(keyCode, keyEvent);
		} else {
			mBack = super.onKeyDown(keyCode, keyEvent);
		}
		return mBack;
	}
}
