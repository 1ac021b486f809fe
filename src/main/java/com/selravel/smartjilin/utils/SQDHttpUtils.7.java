package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.SQDUserActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDLoginOneModel;
import com.selravel.smartjilin.parameters.SQDUserLoginParameters;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwModel.afinal.http.core.AjaxParams;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP helpers that run login, sign-in status and user-info saving, and
 * update the login screen and the Cyan account state from the server reply.
 */
public class SQDHttpUtils {
	public static SQDApplication app;
	public static Gson gson = new Gson();
	private static CyanSdk sdk;

	private static FinalHttp finalHttp = new FinalHttp();

	/** * 第三方登录接口 **/
	public static void asynGet(final Context context, final String openid, final String accesstoken, final String nickname, final String userhead,
			final String logintype, final SQDUserLoginParameters sqdUserLogin) {
		app = (SQDApplication) context.getApplicationContext();
		AjaxParams params = new AjaxParams();
		params.put("logintype", logintype);
		params.put("openid", openid);
		params.put("nickname", nickname);
		params.put("icon", userhead);

		String device_token = app.getDevice_token();

		params.put("devicetoken", device_token);
		params.put("os", "android");
		params.put("sversion", SQDConstant.VERSION);
		params.put("version", SQDConstant.Version);
		String squuid = app.getSQDUUID(context);
		params.put("squuid", squuid);

		String sqToken = CommonUtils.getSQToken(context);
		params.put("sqtoken", sqToken);

		String sqCode = CommonUtils.getSQCode(context);
		params.put("sqcode", sqCode);

		params.put("entype", "AES"); // 加密方式：AES，这里写死了！

		params.put("version", CommonUtils.getAppVersionName(context));
		Log.i("SQDHttpUtils_zxl","QQ登陆信息4");
		finalHttp.post(SQDInterFaceConstant.SQDThirdPartyLoginInterFaceUrl, params, new AjaxCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String t) {
				sdk = CyanSdk.getInstance(context);
				SQDLoginOneModel loginOneModel = gson.fromJson(t, SQDLoginOneModel.class);
			  	Log.d("SQDHttpUtils_zxl", "登录信息1:-->");
				Log.d("SQDHttpUtils_zxl", "友盟登录:-->" + loginOneModel.toString());
				if (loginOneModel.getResult().equals("success")) {
					app = (SQDApplication) context.getApplicationContext();
					app.setSQDLoginOneModel(loginOneModel);

					String imgUrl = loginOneModel.getData().getPhoto();
					if (imgUrl.equals("")) {
						loginOneModel.getData().setPhoto(userhead);
					}

					if (loginOneModel.getData().getNickname().equals("")) {
						loginOneModel.getData().setNickname(nickname);

					}

					if (sqdUserLogin != null) {

						sqdUserLogin.getActivity_user_layout_user_logined().setVisibility(View.VISIBLE); // 已登录显示
						app.getActivity_title_layout_RelativeLayout().setVisibility(View.GONE);
						sqdUserLogin.getActivity_user_layout_user_unlogin().setVisibility(View.GONE); // 未登录隐藏
						sqdUserLogin.getActivity_user_layout_unlogin_button_layout().setVisibility(View.GONE);

						DisplayMetrics localDisplayMetrics = new DisplayMetrics();
						((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
						int mScreenHeight = localDisplayMetrics.heightPixels;
						int mScreenWidth = localDisplayMetrics.widthPixels;

						// 头部按 16:9 显示
						float height = mScreenWidth / 16.0F;
						LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (9 * height));
						app.getiWalkCloudsZoomScrollView().setHeaderLayoutParams(localObject);
						app.getiWalkCloudsZoomScrollView().setHeaderView(app.getActivity_user_zoom_layout_head_view());
						app.getiWalkCloudsZoomScrollView().setZoomView(app.getActivity_user_zoom_layout_login_view());
						app.getiWalkCloudsZoomScrollView().setScrollContentView(app.getActivity_user_zoom_layout_content_view());

						try {
							if (!loginOneModel.getData().getPhoto().equals("") && loginOneModel.getData().getPhoto() != null) {
								Bitmap bitmap = SQDActivityJumpLogical.returnBitMap(loginOneModel.getData().getPhoto(), 100, 100);
								// 设置图片为圆角和完美圆形
								sqdUserLogin.getActivity_user_layout_user_logined_headimg().setImageBitmap(SQDImageUtil.toRoundCorner(bitmap, 400));
								sqdUserLogin.getActivity_user_layout_user_logined_headimg().setPadding(10, 10, 10, 10);
							}
						} catch (Exception e) {
							e.printStackTrace();
							SQDConstant.finalBitmap.display(sqdUserLogin.getActivity_user_layout_user_logined_headimg(), userhead);
						}

						if (loginOneModel.getData().getNickname().equals("")) {
							sqdUserLogin.getActivity_user_layout_user_logined_name().setText(nickname);
						} else {
							sqdUserLogin.getActivity_user_layout_user_logined_name().setText(loginOneModel.getData().getNickname());
						}
						sqdUserLogin.getActivity_user_layout_user_logined_Integral().setText("积分:" + loginOneModel.getData().getIntegral());
						sqdUserLogin.getActivity_user_layout_user_logined_account_number().setText("账号ID:" + loginOneModel.getData().getUid());
						String str = "邀请码: " + loginOneModel.getData().getInvitationcode();
						int bstart = str.indexOf(" ");
						int bend = loginOneModel.getData().getInvitationcode().length() + bstart + 1;
						SpannableStringBuilder stylestring = new SpannableStringBuilder(str);
						stylestring.setSpan(new RelativeSizeSpan(1.3f), bstart, bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						stylestring.setSpan(new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart, bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						sqdUserLogin.getListview_user_item_my_invitation_code_TextView().setText(stylestring);
						if (!loginOneModel.getData().getInviter().equals("")) {
							sqdUserLogin.getListview_user_item_my_invitation_TextView().setText(loginOneModel.getData().getInviter());
							app.getListview_user_item_my_invitation_RelativeLayout().setVisibility(View.GONE);
						} else {
							sqdUserLogin.getListview_user_item_my_invitation_TextView().setText("绑定邀请码");
							app.getListview_user_item_my_invitation_RelativeLayout().setVisibility(View.VISIBLE);

						}
						getIssign(sqdUserLogin.getActivity_user_layout_user_logined_sign(), sqdUserLogin.getActivity_user_layout_user_logined_Integral(), context);

					} else {
						Log.i("SQDHttpUtils_zxl", "onSuccess: sqdUserLogin=null");
					}
					if (RLocalData.LOGIN_NEWS == 0) {
						SQDConstant.ShareTitleString = "邀请码" + "『" + app.getSQDLoginOneModel().getData().getInvitationcode() +  "』" + "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
						SQDConstant.ShareContent = "邀请码" + "『" + app.getSQDLoginOneModel().getData().getInvitationcode() +   "』" + "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";						SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid=" + app.getSQDLoginOneModel().getData().getInvitationcode();
						SQDConstant.ShareImageUrl =SQDInterFaceConstant.shareWebImgForWeiXin ;
					} else {
						RLocalData.LOGIN_NEWS = 0;
					}
					// 邀请朋友二维码赋值
					try {
						app.getPopupwindow_recommend_friends_layout_erweima_imageView().setImageBitmap(SQDUserActivity.Create2DCode(SQDConstant.ShareLinkUrl));
					} catch (Exception e) {
						e.printStackTrace();
					}

					saveUserInfo(loginOneModel, context);

				} else {
					Toast.makeText(context, "用户名或密码错误", Toast.LENGTH_LONG).show();
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context, "网络访问失败，请检查网络！", Toast.LENGTH_LONG).show();
			}

		});
	}

	public static void saveUserInfo(final SQDLoginOneModel loginOneModel, final Context context) {
		SharedPreferences userInfoSharedPreferences = context.getSharedPreferences("sqd_user_info", 0);
		userInfoSharedPreferences.edit().clear();
		userInfoSharedPreferences.edit().putString("userBirthday", loginOneModel.getData().getBirthday()).apply();
		userInfoSharedPreferences.edit().putString("userLocation", loginOneModel.getData().getAddress()).apply();
		userInfoSharedPreferences.edit().putString("userGender", loginOneModel.getData().getSex()).apply();
		userInfoSharedPreferences.edit().putString("userName", loginOneModel.getData().getNickname()).apply();
		userInfoSharedPreferences.edit().putString("userHeadUrl", loginOneModel.getData().getPhoto()).apply();
		userInfoSharedPreferences.edit().putString("company", loginOneModel.getData().getCompany()).commit();
		userInfoSharedPreferences.edit().putString("realname", loginOneModel.getData().getRealname()).commit();
        if (app.getModifyMembershipInformation() != 1){
            userInfoSharedPreferences.edit().putString("userID", loginOneModel.getData().getUid()).apply();
            userInfoSharedPreferences.edit().putString("userToken", loginOneModel.getToken()).apply();
            userInfoSharedPreferences.edit().putString("userInviter", loginOneModel.getData().getInviter()).apply();
            userInfoSharedPreferences.edit().putString("userIntegral", loginOneModel.getData().getIntegral()).apply();
            userInfoSharedPreferences.edit().putString("userInvitationcode", loginOneModel.getData().getInvitationcode()).apply();
            userInfoSharedPreferences.edit().putString("userSignnum", loginOneModel.getData().getSignnum()).apply();
            userInfoSharedPreferences.edit().putString("userDeadline", loginOneModel.getDeadline()).apply();
    		userInfoSharedPreferences.edit().putString("userPhone", loginOneModel.getData().getPhone()).apply();

        }

		/*** 畅言登陆准备 ***/
        
		try {
			Log.i("SQLHttpUtils", "畅言登陆准备");
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.nickname = loginOneModel.getData().getNickname();
			accountInfo.img_url = loginOneModel.getData().getPhoto();
			accountInfo.isv_refer_id = loginOneModel.getData().getUid();
			Log.i("SQLHttpUtils", "nickname=" + accountInfo.nickname);
			Log.i("SQLHttpUtils", "img_url=" + accountInfo.img_url);
			Log.i("SQLHttpUtils", "isv_refer_id=" + accountInfo.isv_refer_id);
			CyanSdk.getInstance(context).setAccountInfo(accountInfo, new CallBack() {

				@Override
				public void success() {
					Log.i("SQLHttpUtils", "畅言登录成功3311");
					if (app.getLoginStyle().equals("1")) {
						((Activity) context).finish();
					}
				}

				@Override
				public void error(CyanException e) {
					Toast.makeText(context, e.error_msg, Toast.LENGTH_SHORT).show();
					Log.i("SQDHttpUtils_zxl", "error: CyanException-->" + e.error_msg);
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
			if ( app.getLoginStyle().equals("1")) {
				((Activity) context).finish();
			}
		}
		
	}

	/** * 获取用户是否签到GET **/
	public static void getIssign(final Button activity_user_layout_user_logined_sign, final TextView activity_user_layout_user_logined_Integral,
			final Context context) {
		AjaxParams params = new AjaxParams();

		String squuid = app.getSQDUUID(context);
		params.put("squuid", squuid);

		String sqToken = app.getSQDLoginOneModel().getToken();
		params.put("token", sqToken);

		String url = SQDInterFaceConstant.SQDIssignInterface + "token=" + app.getSQDLoginOneModel().getToken() + "&squuid=" + app.getSQDUUID(context);

		finalHttp.get(url, new AjaxCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String t) {
				JSONObject jo = null;
				try {
					jo = new JSONObject(t);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (jo != null && "1".equals(jo.optString("issign"))) {
					activity_user_layout_user_logined_sign.setText("已签到" + jo.optString("times") + "天");
					app.getActivity_user_layout_yesicon().setVisibility(View.VISIBLE);
				} else {
					activity_user_layout_user_logined_sign.setText("签到赚积分");
					app.getActivity_user_layout_yesicon().setVisibility(View.GONE);
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
			}
		});
	}

	/** * 登陆页面的Post **/
	public static void asynPost(final Context context, final EditText activity_login_layout_tel_EditText,
			final EditText activity_login_layout_password_EditText) {
		app = (SQDApplication) context.getApplicationContext();
		AjaxParams params = new AjaxParams();
		params.put("username", activity_login_layout_tel_EditText.getText().toString());
		String password = "";
		try {
			password = MD5.getMD5Password(activity_login_layout_password_EditText.getText().toString());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return;
		}

		String squuid = app.getSQDUUID(context);
		params.put("squuid", squuid);

		params.put("password", password);
		params.put("devicetoken", app.getDevice_token());
		params.put("os", "android");
		params.put("sversion", SQDConstant.VERSION);
		params.put("version", SQDConstant.Version);
		String sqToken = CommonUtils.getSQToken(context);
		params.put("sqtoken", sqToken);

		String sqCode = CommonUtils.getSQCode(context);
		params.put("sqcode", sqCode);

		params.put("entype", "AES"); // 加密方式：AES，这里写死了！

		params.put("version", CommonUtils.getAppVersionName(context));

		finalHttp.post(SQDInterFaceConstant.SQDLoginInterFaceUrl, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				Log.d("SQDHttpUtils_zxl", "登录信息2:-->");
				
				 Log.i("SQDHttpUtils_zxl", "onSuccess: login is success");
				 JSONObject jo = null;
				 try {
				 jo = new JSONObject(t);
				 } catch (JSONException e) {
				 e.printStackTrace();
				 }
				 if (jo != null && "success".equals(jo.optString("result"))) {
					 sdk = CyanSdk.getInstance(context);	
					SQDLoginOneModel sqdLoginOneModel = null;
					sqdLoginOneModel = new SQDLoginOneModel();
					 	sqdLoginOneModel = gson.fromJson(t,SQDLoginOneModel.class);
					 	app = (SQDApplication) context.getApplicationContext();
						app.setSQDLoginOneModel(sqdLoginOneModel);
							
					/*** 存储登录的信息 ***/
					SharedPreferences loginNameSharedPreferences = context.getSharedPreferences("sqd_login_name", 0);
					loginNameSharedPreferences.edit().clear();
					loginNameSharedPreferences.edit().putString("loginName", activity_login_layout_tel_EditText.getText().toString()).commit();
					loginNameSharedPreferences.edit().putString("loginPassword", activity_login_layout_password_EditText.getText().toString()).commit();
					
					SQDLoginOneModel loginOneModel = sqdLoginOneModel;
					// 将登录的数据进行存入
					SharedPreferences userInfoSharedPreferences = context.getSharedPreferences("sqd_user_info", 0);
					userInfoSharedPreferences.edit().clear();
					userInfoSharedPreferences.edit().putString("userName", loginOneModel.getData().getNickname()).apply();
					userInfoSharedPreferences.edit().putString("userHeadUrl", loginOneModel.getData().getPhoto()).commit();
					userInfoSharedPreferences.edit().putString("userID", loginOneModel.getData().getUid()).commit();
					userInfoSharedPreferences.edit().putString("userToken", loginOneModel.getToken()).commit();
					userInfoSharedPreferences.edit().putString("userInviter", loginOneModel.getData().getInviter()).commit();
					userInfoSharedPreferences.edit().putString("userIntegral", loginOneModel.getData().getIntegral()).commit();
					userInfoSharedPreferences.edit().putString("userInvitationcode", loginOneModel.getData().getInvitationcode()).commit();
					userInfoSharedPreferences.edit().putString("userGender", loginOneModel.getData().getSex()).commit();
					userInfoSharedPreferences.edit().putString("userLocation", loginOneModel.getData().getAddress()).commit();
					userInfoSharedPreferences.edit().putString("userBirthday", loginOneModel.getData().getBirthday()).commit();
					userInfoSharedPreferences.edit().putString("userDeadline", loginOneModel.getDeadline()).commit();
					userInfoSharedPreferences.edit().putString("userPhone", loginOneModel.getData().getPhone()).commit();
					userInfoSharedPreferences.edit().putString("company", loginOneModel.getData().getCompany()).commit();
					userInfoSharedPreferences.edit().putString("Realname", loginOneModel.getData().getRealname()).commit();
					if (RLocalData.LOGIN_NEWS == 0) {
						SQDConstant.ShareTitleString = "邀请码" + "『" + app.getSQDLoginOneModel().getData().getInvitationcode() +  "』" + "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
						SQDConstant.ShareContent = "邀请码" + "『" + app.getSQDLoginOneModel().getData().getInvitationcode() + "』" + "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";						SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid=" + app.getSQDLoginOneModel().getData().getInvitationcode();
						SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
					} else {
						RLocalData.LOGIN_NEWS = 0;
					}
					// 邀请朋友二维码赋值
					try {
						app.getPopupwindow_recommend_friends_layout_erweima_imageView().setImageBitmap(SQDUserActivity.Create2DCode(SQDConstant.ShareLinkUrl));
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						AccountInfo accountInfo = new AccountInfo();

						accountInfo.isv_refer_id = loginOneModel.getData().getUid();

						accountInfo.nickname = loginOneModel.getData().getNickname();

						accountInfo.img_url = loginOneModel.getData().getPhoto();

						sdk.setAccountInfo(accountInfo, new CallBack() {
							@Override
							public void success() {
								Log.i("SQLHttpUtils", "畅言登录成功3479");
								Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
								Intent intent5 = new Intent();
								((Activity) context).setResult(1, intent5);
								((Activity) context).finish();
							}

							@Override
							public void error(CyanException e) {
								Intent intent5 = new Intent();
								((Activity) context).setResult(1, intent5);
								((Activity) context).finish();
								Toast.makeText(context, "畅言登陆失败" + e.error_msg, Toast.LENGTH_SHORT).show();
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						Intent intent5 = new Intent();
						((Activity) context).setResult(1, intent5);
						((Activity) context).finish();
					}

				 } else {
				 Toast.makeText(context, "用户名或者密码不正确", Toast.LENGTH_SHORT).show();
				 }

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context, "网络访问失败，请检查网络是否通畅", Toast.LENGTH_LONG).show();
			}

		});
	}

}
