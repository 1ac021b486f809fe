/*
 * Opens a news item's comment section in a WebView. onCreate reads the page address and news id
 * from the intent and makes sure the address carries a fragment. It then hands both to
 * SQDWebViewInit together with the progress layer. Back closes the screen at once, and onDestroy
 * releases the WebView.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.listeners.SQDActivityBackOnClickListener;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.views.SQDWebViewInit;

/**
 * 评论: the comments of a news item. The news page itself lists its comments under the
 * "#isComment" anchor, so this screen opens the page at that anchor. Extras: "urlValue" the news
 * page, "titleName" the news id, "Visibility" the type (or title) it came with.
 */
public class SQDCommentListActivity extends SQDBaseActivity {
	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	WebView activity_comment_list_layout_webview;
	RelativeLayout activity_load_Progessbar_Layout;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_comment_list_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		activity_comment_list_layout_webview = (WebView) findViewById(R.id.activity_comment_list_layout_webview);
		activity_load_Progessbar_Layout = (RelativeLayout) findViewById(R.id.activity_load_Progessbar_Layout);
		activity_title_layout_titlename.setText("评论");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		activity_title_layout_backimg.setOnClickListener(new SQDActivityBackOnClickListener(this, null));

		Bundle bundle = getIntent().getExtras();
		// A missing extras bundle leaves both values empty, so the address becomes just
		// "#isComment".
		String urlString = bundle == null ? "" : bundle.getString("urlValue", "");
		String newsID = bundle == null ? "" : bundle.getString("titleName", "");
		// Only an address with no '#' gets the anchor. One that already has a fragment, such as
		// ".../news/12#top", is loaded as given, so the anchor is never added twice.
		if (urlString.indexOf('#') < 0) {
			urlString = urlString + "#isComment";
		}
		new SQDWebViewInit(this, activity_comment_list_layout_webview, activity_load_Progessbar_Layout,
				urlString, newsID, null, true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes this screen, even when the WebView still has earlier pages in its
		// history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the activity's own teardown runs.
		activity_comment_list_layout_webview.destroy();
		super.onDestroy();
	}
}
