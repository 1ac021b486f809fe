/*
 * Shows a full-screen welcome screen, starts the home-page news request, and asks for the
 * permissions listed in RLocalData.mPrmission as soon as the activity is created. The home-page
 * response is copied into static fields of RLocalData and flags a key in the application's link
 * map, so later screens read shared state rather than this activity. A granted permission result
 * builds a CheckUpdata. A denied result shows a tips dialog. The permission outcome depends on
 * onRequestPermissionsResult forwarding the system result to MPermissionUtils. A separate init
 * method wires image loading, analytics, link flags and several background requests.
 */
package com.selravel.smartjilin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDWelcomeBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.updata.CheckUpdata;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.MPermissionUtils;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.HomePageBean;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwModel.afinal.bitmap.FinalBitmap;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 欢迎界面Activity
 * 
 */
@SuppressLint("NewApi")
@TargetApi(android.os.Build.VERSION_CODES.GINGERBREAD) 
public class SQDWelcomeActivity extends SQDWelcomeBaseActivity {

	/**
	 * Hashes the first signing certificate with SHA-1 and returns it as uppercase hex byte pairs
	 * joined by colons. It returns null if the package or the algorithm cannot be found.
	 */
	public static String sHA1(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			byte[] cert = info.signatures[0].toByteArray();
			MessageDigest md = MessageDigest.getInstance("SHA1");
			byte[] publicKey = md.digest(cert);
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < publicKey.length; i++) {
				String appendString = Integer.toHexString(0xFF & publicKey[i])
						.toUpperCase(Locale.US);
				// A one-digit hex value gets a leading zero, so byte 0x0A becomes "0A" and every
				// byte takes exactly two characters.
				if (appendString.length() == 1)
					hexString.append("0");
				hexString.append(appendString);
				hexString.append(":");
			}
			String result = hexString.toString();
			// Each byte appended a trailing colon, so the last one is dropped. For bytes 0x0A,
			// 0xFF the buffer "0A:FF:" becomes "0A:FF".
			return result.substring(0, result.length() - 1);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * These views are bound through the ViewInject annotation ids rather than findViewById.
	 */
	@ViewInject(id = R.id.activity_welcome_layout_welcome_RelativeLayout)
	RelativeLayout activity_welcome_layout_welcome_RelativeLayout;
	@ViewInject(id = R.id.activity_welcome_layout_welcome_ImageView)
	ImageView activity_welcome_layout_welcome_ImageView;
	@ViewInject(id = R.id.activity_welcome_layout_time_TextView)
	TextView activity_welcome_layout_time_TextView;
	@ViewInject(id = R.id.activity_welcome_layout_welcome_RelativeLayout_child)
	RelativeLayout activity_welcome_layout_welcome_RelativeLayout_child;
	SQDApplication app;

	Handler handler;
	private Activity mActivity;

	public SQDHttpUtils httpUtils = new SQDHttpUtils();
	private String TAG = "SQDWelcomeActivity";
	private PushAgent mPushAgent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_welcome_layout);

		// Kept so the anonymous permission listener can refer to this activity as its context.
		mActivity = this;
		SQDActivityManager.getInstance().addActivity(this);
		// 获取网络数据
		httpMainData();
		Log.i(TAG, "授权准备");
		// Request code 1 must match the code MPermissionUtils receives in
		// onRequestPermissionsResult for this listener to be called.
		MPermissionUtils.requestPermissionsResult(mActivity, 1,
				RLocalData.mPrmission, new MPermissionUtils.OnPermissionListener() {
					@Override
					public void onPermissionGranted() {
						Log.i(TAG, "授权通过");
						// The instance is not stored; only its constructor runs here.
						CheckUpdata checkUpdata = new CheckUpdata(mActivity);
					}

					@Override
					public void onPermissionDenied() {
						Log.i(TAG, "授权限制");
						MPermissionUtils.showTipsDialog(mActivity);
					}
				});
		Log.i(TAG, "授权完毕");
	}

	/**
	 * Each step is inside one try block, so the first exception skips every later step and is only
	 * logged.
	 */
	@SuppressLint("NewApi")
	@TargetApi(android.os.Build.VERSION_CODES.GINGERBREAD)
	public void init()
	{
		try {
			// Replaces the thread policy with permitAll on versions above GINGERBREAD, so
			// StrictMode reports no disk or network work on this thread.
			if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			MobclickAgent.setDebugMode(true);
			// SDK在统计Fragment时，需要关闭Activity自带的页面统计，
			// 然后在每个页面中重新集成页面统计的代码(包括调用了 onResume 和 onPause 的Activity)。
			MobclickAgent.openActivityDurationTrack(false);

			// 初始化图片加载
			SQDConstant.finalBitmap = FinalBitmap.create(SQDWelcomeActivity.this.getApplicationContext());// 初始化
			SQDConstant.finalBitmap
					.configBitmapLoadThreadSize(4);
			SQDConstant.finalBitmap.configLoadingImage(R.drawable.button_none);
			app = (SQDApplication) this.getApplicationContext();
			// Sets the value "1" for four screen names in the application's link map, which other
			// screens can read from the shared application object.
			app.getAPPLinkNetworkValue().put(
					"SQDHomePageActivity", "1");

			app.getAPPLinkNetworkValue()
					.put("SQDServiceActivity", "1");

			app.getAPPLinkNetworkValue().put(
					"SQDPostBarHomePageV2Activity", "1");

			app.getAPPLinkNetworkValue().put(
					"SQDUserActivity", "1");

			// Display setup and welcome-image URL parameters run before the service message and
			// welcome-image requests that follow.
			this.getDisplay_2();
			this.initWelcomeImageUrlParameters();// 给接口赋值
			SQDHttpUtils.asynGetServiceMsg(this.getApplicationContext(),
					SQDInterFaceConstant.SQDServiceInterFaceUrl);
			activity_welcome_layout_welcome_ImageView.requestFocus();
			// Hands over the image, layout and countdown text views so the async request can fill
			// them in when it completes.
			httpUtils.asynGet(SQDWelcomeActivity.this,
					activity_welcome_layout_welcome_ImageView,
					activity_welcome_layout_welcome_RelativeLayout,
					activity_welcome_layout_time_TextView);
			this.initCache();// 清除缓存
			
			//获取频道列表
			SQDHttpUtils.asyGetChannelData(this, SQDInterFaceConstant.NewsCategroyUrl);
			
		} catch (Exception ex) {

			// Appending an empty string keeps a null exception message from being passed as null.
			MyLog.e(TAG, ex.getMessage() + "");

		}

	}

	/**
	 * Sends a GET with the app version name and fills shared home-page data on success. Failures
	 * are only logged.
	 */
	private void httpMainData() {
		String versionStr = CommonUtils.getAppVersionName(SQDWelcomeActivity.this);
		// The query sets osType=1 and the current version name, so the server can answer per
		// platform and version.
		MyLog.i(TAG, "新闻接口=" + SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl + "?osType=1&version=" + versionStr);
		OkHttpHelper.getInstance().get(SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl + "?osType=1&version=" + versionStr, new SpotsCallBack<HomePageBean>(this, false) {
			@Override
			public void onSuccess(com.squareup.okhttp.Response response, HomePageBean homePageBean) {
				try {
					// On success the application object records that the home-page data is loaded,
					// then stores its three parts in static fields for other screens.
					app = (SQDApplication) SQDWelcomeActivity.this.getApplicationContext();
					app.getAPPLinkNetworkValue().put("WLQHomePageActivity", "1");
					RLocalData.sHDCenterBean = homePageBean.getHdcenter();
					RLocalData.sComplaintBean = homePageBean.getComplaint();
					RLocalData.sColumnBean = homePageBean.getColumn();

				} catch (Exception e) {
					// A malformed body that throws here, for example a null bean, is logged and
					// leaves the static fields as far as they were set.
					MyLog.e(TAG, "首页数据获取异常" + e.getMessage());
				}
			}

			@Override
			public void onError(com.squareup.okhttp.Response response, int code, Exception e) {
				MyLog.e(TAG, "body=" + e.getMessage());
			}

		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		// Forwarding lets MPermissionUtils match the request code and call the granted or denied
		// listener.
		MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
