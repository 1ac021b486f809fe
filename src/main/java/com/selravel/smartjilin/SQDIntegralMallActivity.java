/*
 * Shows the signed-in user's avatar, nickname and points above a WebView that loads the
 * points-mall page, with the session token added as a query parameter. When the application holds
 * no login model, it hides the avatar and shows login prompt texts instead. onCreate fills the
 * header and starts the WebView. onResume fills the header again and, if logged in, rebuilds the
 * WebView with the current token, so a login made elsewhere shows up on return. The back arrow
 * steps back through WebView history first, then either opens the tab host or finishes, depending
 * on the "classname" extra. getIssign fetches a score and writes it into the points text.
 */
package com.selravel.smartjilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDImageUtil;
import com.selravel.smartjilin.views.SQDWebViewInit;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SQDIntegralMallActivity extends SQDBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_integral_mall_layout_user_image)
	ImageView activity_integral_mall_layout_user_image;
	@ViewInject(id = R.id.activity_integral_mall_layout_user_name)
	TextView activity_integral_mall_layout_user_name;
	@ViewInject(id = R.id.activity_integral_mall_layout_user_integral)
	TextView activity_integral_mall_layout_user_integral;
	@ViewInject(id = R.id.activity_integral_mall_layout_user_integral_image)
	ImageView activity_integral_mall_layout_user_integral_image;
	@ViewInject(id = R.id.activity_integral_mall_layout_RelativeLayout)
	RelativeLayout activity_integral_mall_layout_RelativeLayout;
	@ViewInject(id = R.id.activity_integral_mall_layout_webview)
	WebView activity_integral_mall_layout_webview;
	@ViewInject(id = R.id.activity_load_Progessbar_Layout)
	RelativeLayout activity_load_Progessbar_Layout;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView contentFragment_TextView;
	SQDApplication app;
	Intent data = null;
	private Context mContext = null;
	private Activity mActivity = null;
	/**
	 * Static, so one client is shared by every instance of this activity; only getIssign uses it.
	 */
	private static FinalHttp finalHttp = new FinalHttp();
	/**
	 * Becomes an empty string when logged out, so the page URL then ends in "?token=" with no
	 * value.
	 */
	String token;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_integral_mall_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		mContext = this;
		mActivity = this;
		// Kept so the back arrow and onBackPressed can read the "classname" extra long after
		// onCreate.
		data = getIntent();
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		contentFragment_TextView.setText("积分商城");
		app = (SQDApplication) getApplicationContext();

		// A null login model is the only test for "logged out"; it picks both the header content
		// and the token.
		if (app.getSQDLoginOneModel() != null) {
			// Loads the photo at 100 by 100, and a corner radius of 400 on that size makes the
			// rounded copy look circular.
			Bitmap bitmap = SQDActivityJumpLogical.returnBitMap(
					app.getSQDLoginOneModel().getData().getPhoto(), 100, 100);
			activity_integral_mall_layout_user_image
					.setImageBitmap(SQDImageUtil.toRoundCorner(bitmap, 400));

			activity_integral_mall_layout_user_image.setPadding(10, 10, 10, 10);

			try {
				bitmap.recycle();
			} catch (Exception e) {
			}
			activity_integral_mall_layout_user_name.setText(app
					.getSQDLoginOneModel().getData().getNickname());
			activity_integral_mall_layout_user_integral_image
					.setBackgroundResource(R.drawable.jifen_icon_2);
			activity_integral_mall_layout_user_integral.setText("当前积分:"
					+ app.getSQDLoginOneModel().getData().getIntegral());
		} else {
			activity_integral_mall_layout_user_image
					.setVisibility(View.GONE);
			activity_integral_mall_layout_user_name.setText("还未登录");
			activity_integral_mall_layout_user_integral_image
					.setBackgroundResource(R.drawable.jifen_icon_1);
			activity_integral_mall_layout_user_integral.setText("立即登录抢积分");
		}
		// Click handling for the header layout is set up by naming the listener class, which
		// SQDViewSetOnClickReflection receives with this activity.
		new SQDViewSetOnClickReflection(
				"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
				SQDIntegralMallActivity.this,
				activity_integral_mall_layout_RelativeLayout);
		if (app.getSQDLoginOneModel() == null) {
			token = "";
		} else {
			token = app.getSQDLoginOneModel().getToken();
		}
		// Besides the WebView and its progress layout, the title, points text and header layout
		// are passed in so the helper can act on them while the page loads.
		new SQDWebViewInit(this, activity_integral_mall_layout_webview,
				activity_load_Progessbar_Layout,
				SQDInterFaceConstant.SQDIntegralMallInterface + "?token="
						+ token, contentFragment_TextView,activity_integral_mall_layout_user_integral,activity_integral_mall_layout_RelativeLayout);
		// The back arrow goes back inside the WebView while it has history, and leaves the screen
		// only when it has none.
		activity_title_layout_backimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (activity_integral_mall_layout_webview.canGoBack()) {
					activity_integral_mall_layout_webview.goBack();
				} else {
					// On the "welcome" path the tab host is started and this activity is not
					// finished; with any other classname, or no extras, it finishes.
					if (data.getExtras() != null) {
						if (data.getExtras().get("classname")
								.equals("welcome")) {
							SQDActivityJumpLogical.startActivity(mContext,
									SQDTabHostActivity.class);
						} else {
							finish();
						}
					} else {
						finish();
					}
				}

			}
		});
	}
	/**
	 * Calls getToken on the login model directly, so it must only be called while a user is logged
	 * in.
	 */
	public void getIssign(){
				finalHttp.get(
						SQDInterFaceConstant.SQDIssignInterface+"token="+app.getSQDLoginOneModel().getToken(),
						new AjaxCallBack<String>() {

							@Override
							public void onStart() {

							}

							@Override
							public void onSuccess(String t) {
								// If parsing fails, jo stays null and the setText below throws
								// inside its own catch, so the points text keeps its old value.
								JSONObject jo = null;
								try {
									jo = new JSONObject(t);
								} catch (JSONException e1) {
									e1.printStackTrace();
								}
								try{
									activity_integral_mall_layout_user_integral.setText("当前积分:"
											+ jo.optString("score"));
								}catch (Exception e){
									
								}

							}

							// A failed request changes nothing on screen.
							@Override
							public void onFailure(Throwable t, int errorNo,
									String strMsg) {
								
							}
						});
	}
	@Override
	protected void onResume() {
		super.onResume();

		// Unlike onCreate, the WebView is rebuilt here only in the logged-in branch, so a
		// logged-out resume leaves the page that is already loaded.
		if (app.getSQDLoginOneModel() != null) {
			Bitmap bitmap = SQDActivityJumpLogical.returnBitMap(
					app.getSQDLoginOneModel().getData().getPhoto(), 100, 100);
			activity_integral_mall_layout_user_image
					.setImageBitmap(SQDImageUtil.toRoundCorner(bitmap, 400));

			activity_integral_mall_layout_user_image.setPadding(10, 10, 10, 10);
			try {
				bitmap.recycle();
			} catch (Exception e) {
			}
			activity_integral_mall_layout_user_name.setText(app
					.getSQDLoginOneModel().getData().getNickname());
			activity_integral_mall_layout_user_integral_image
					.setBackgroundResource(R.drawable.jifen_icon_2);
			activity_integral_mall_layout_user_integral.setText("当前积分:"
					+ app.getSQDLoginOneModel().getData().getIntegral());
			if (app.getSQDLoginOneModel() == null) {
				token = "";
			} else {
				token = app.getSQDLoginOneModel().getToken();
			}
			new SQDWebViewInit(this, activity_integral_mall_layout_webview,
					activity_load_Progessbar_Layout,
					SQDInterFaceConstant.SQDIntegralMallInterface + "?token="
							+ token, contentFragment_TextView,activity_integral_mall_layout_user_integral,activity_integral_mall_layout_RelativeLayout);
		} else {
			activity_integral_mall_layout_user_image
					.setVisibility(View.GONE);
			activity_integral_mall_layout_user_name.setText("还未登录");
			activity_integral_mall_layout_user_integral_image
					.setBackgroundResource(R.drawable.jifen_icon_1);
			activity_integral_mall_layout_user_integral.setText("立即登录抢积分");
		}
	}

	/**
	 * super.onBackPressed runs first and finishes the activity by default; the tab host is then
	 * opened for the "welcome" caller.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		if (data.getExtras() != null) {
			if (data.getExtras().get("classname").equals("welcome")) {
				SQDActivityJumpLogical.startActivity(this,
						SQDTabHostActivity.class);
			}
		}
		Log.i("SQDIntegralMallActivity", "触发后退");
	}

}
