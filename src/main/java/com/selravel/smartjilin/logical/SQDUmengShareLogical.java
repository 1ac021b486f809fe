/*
 * Builds and starts a social share through the Umeng SDK each time an instance is constructed.
 * Both constructors call mUmengShare. It reads the app keys from string resources, fills a default
 * into the shared SQDConstant share text, picks an image and appends the user id to
 * SQDConstant.ShareLinkUrl. It then registers the WeChat, QQ, Weibo and SMS handlers with their
 * content, and either shares straight to the platform named by flag or opens the share panel. When
 * the SDK reports completion, the listener sends the title and link to a server through httpTest.
 * On status 200 with a non-empty rule, it also asks SQDShareAddScoreTask to run for that rule.
 */
package com.selravel.smartjilin.logical;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.tasks.SQDShareAddScoreTask;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.squareup.okhttp.Response;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.net.URLEncoder;

public class SQDUmengShareLogical {
	/**
	 * Created at the end of mUmengShare; onComplete calls doexcute on it only when rule is
	 * non-empty, which happens only with the int constructor.
	 */
	SQDShareAddScoreTask task = null;

	private static final String TAG = "UmengShareLogical_zxl";
	private UMImage urlImage = null;
	/**
	 * Empty means open the share panel; "wxzone", "tsina", "qq" and "weixin" each share directly
	 * to one platform, and any other non-empty value starts no share at all.
	 */
	private String flag = "";
	private String QQID = "";
	private String QQKEY = "";
	private String WXKEY = "";
	private String WXSECRET = "";
	/**
	 * Decimal text of the int given to the second constructor, so 5 becomes "5"; it stays empty
	 * with the flag constructor, so no score task runs there.
	 */
	private String rule = "";

	private final UMSocialService mController;

	{
		// The instance initializer runs before either constructor body, so mController is ready by
		// the time the constructor calls mUmengShare.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	}

	// 分享监听器，自行提示分享结果
	private SocializeListeners.SnsPostListener mShareListener = new SocializeListeners.SnsPostListener() {
		@Override
		public void onStart() {
			boolean state = true;
			if (state) {
				Toast.makeText(context, "正在分享", Toast.LENGTH_SHORT).show();
			}
		}

		// Every completion, whatever stCode is, first reports the title and link through httpTest;
		// only stCode 200 counts as success, and any other code is logged and shown as a failure
		// toast.
		@Override
		public void onComplete(SHARE_MEDIA platform, int stCode,
				SocializeEntity entity) {
			boolean stateok = true;
			boolean stateerr = true;
			Log.i("wan", "执行了onComplete: ");
			httpTest();// 分享结束后，给服务器发送链接地址与标题
			if (stCode == 200) {
				// 分享成功
				if (stateok) {
					Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();

					if (!rule.equals("")) {
						task.doexcute(rule);
					}
				}
			} else {
				if (stateerr) {
					Log.i("分享失败", "error code : " + stCode);
					Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	private OkHttpHelper httpHelper = OkHttpHelper.getInstance();
	private Gson mGson = new Gson();

	public Context context;

	/**
	 * Sets flag so the share goes to one platform or to the panel, while rule stays empty; context
	 * must be an Activity because addQQPlatform casts it.
	 */
	public SQDUmengShareLogical(Context context, String flag) {
		this.context = context;
		this.flag = flag;
		mUmengShare();
	}

	/**
	 * Leaves flag empty, so mUmengShare opens the share panel, and keeps rule for the score task
	 * after a successful share; context must be an Activity.
	 */
	public SQDUmengShareLogical(Context context, int rule) {
		this.rule = rule + "";
		this.context = context;
		mUmengShare();
	}

	/**
	 * Order matters: urlImage and ShareLinkUrl must be final before the add*Platform calls,
	 * because each of those calls copies them into its share content at that moment.
	 */
	private void mUmengShare() {
		QQID = context.getResources().getString(R.string.qq_app_id);
		QQKEY = context.getResources().getString(R.string.qq_app_key);

		WXKEY = context.getResources().getString(R.string.wx_id);
		WXSECRET = context.getResources().getString(R.string.wx_secret);

		// A null or empty ShareContent becomes "来自" plus the app name; the result is written back
		// to the shared static, so later instances keep it.
		if (SQDConstant.ShareContent == null
				|| SQDConstant.ShareContent.equals("")) {
			SQDConstant.ShareContent = "来自"
					+ context.getResources().getString(R.string.app_name);
		}
		MyLog.i(TAG, "shareimg=" + SQDConstant.ShareImageUrl);

		// 添加分享图片：jpg/png 地址用网络图片，否则用应用图标
		if (RLocalData.getExtensionName(SQDConstant.ShareImageUrl).equals("jpg")
				|| RLocalData.getExtensionName(SQDConstant.ShareImageUrl)
						.equals("JPG")
				|| RLocalData.getExtensionName(SQDConstant.ShareImageUrl)
						.equals("png")
				|| RLocalData.getExtensionName(SQDConstant.ShareImageUrl)
						.equals("PNG")) {
			// Only the exact extensions jpg, JPG, png and PNG pass; a mixed case such as Jpg gets
			// the launcher icon instead.
			urlImage = new UMImage(context, SQDConstant.ShareImageUrl);
		} else {
			urlImage = new UMImage(context, R.drawable.ic_launcher);
		}
		// Adds the user id as parameter u, using & when a query already exists: "p" becomes
		// "p?u=42" and "p?a=1" becomes "p?a=1&u=42". This writes the shared static, so the
		// platform contents and httpTest all read the extended link.
		if (SQDConstant.ShareLinkUrl.indexOf("?") != -1) {
			SQDConstant.ShareLinkUrl += "&u=" + getUserID();
		} else {
			SQDConstant.ShareLinkUrl += "?u=" + getUserID();
		}
		addWXPlatform();
		addQQPlatform();
		addWeiBoPlatform();
		addSmsPlatform();

		mController.getConfig().removePlatform(SHARE_MEDIA.RENREN,
				SHARE_MEDIA.DOUBAN, SHARE_MEDIA.SMS, SHARE_MEDIA.TENCENT,SHARE_MEDIA.QZONE);
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.SINA,
				SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
				SHARE_MEDIA.SMS);// 设置平台顺序

		// flag chooses a direct share to one platform; a non-empty value that matches no branch
		// falls through, and nothing is shared.
		if (!flag.equals("")) {
			if (flag.equals("wxzone")) {
				mController.directShare(context, SHARE_MEDIA.WEIXIN_CIRCLE,
						mShareListener);
			} else if (flag.equals("tsina")) {
				mController.directShare(context, SHARE_MEDIA.SINA,
						mShareListener);
			} else if (flag.equals("qq")) {
				mController.directShare(context, SHARE_MEDIA.QQ, mShareListener);
			} else if (flag.equals("weixin")) {
				mController.directShare(context, SHARE_MEDIA.WEIXIN,
						mShareListener);
			}
		} else {
			// The panel path needs context to be an Activity, as the cast requires.
			mController.openShare((Activity) context, mShareListener);
		}
		mController.getConfig().closeToast();//关闭提示信息

		// The task is built after the share call has returned; both of its callbacks only log the
		// message.
		task = new SQDShareAddScoreTask(context, new SQDShareAddScoreTask.MyInterface() {

			@Override
			public void onsucess(String msg) {
				Log.i("wan", "分享成功回调接口 onsucess: " + msg);
			}

			@Override
			public void onfault(String code, String msg) {
				Log.i("wan", "分享成功回调接口 onfault: " + msg);
				if ("240".equals(code)) {
				}
			}
		});
	}

	/**
	 * Registers two handlers with the same WeChat key, the second marked by setToCircle(true)
	 * before addToSocialSDK. Each gets its own content object carrying the same text, title, link
	 * and image.
	 */
	private void addWXPlatform() {
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(context, WXKEY);
		wxHandler.addToSocialSDK();

		// 设置微信好友分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(SQDConstant.ShareContent);
		weixinContent.setTitle(SQDConstant.ShareTitleString);
		weixinContent.setTargetUrl(SQDConstant.ShareLinkUrl);
		weixinContent.setShareImage(urlImage);
		mController.setShareMedia(weixinContent);

		// 设置微信朋友圈分享内容
		UMWXHandler wxCircleHandler = new UMWXHandler(context, WXKEY);
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(SQDConstant.ShareContent);
		// 设置朋友圈title
		circleMedia.setTitle(SQDConstant.ShareTitleString);
		circleMedia.setShareImage(urlImage);
		circleMedia.setTargetUrl(SQDConstant.ShareLinkUrl);
		mController.setShareMedia(circleMedia);
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	// qq
	private void addQQPlatform() {
		// 添加QQ支持, 并且设置QQ分享内容的跳转URL
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) context,
				QQID, QQKEY);
		qqSsoHandler.setTargetUrl(SQDConstant.ShareLinkUrl);// 通用了分享链接
		qqSsoHandler.addToSocialSDK();
		qqSsoHandler.setTitle(SQDConstant.ShareTitleString);// 通用了分享标题
		mController.setShareImage(urlImage);
		mController.setShareContent(SQDConstant.ShareContent);

		// 追加QZone到平台列表
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				(Activity) context, QQID, QQKEY);
		qZoneSsoHandler.addToSocialSDK();
		qZoneSsoHandler.setTargetUrl(SQDConstant.ShareLinkUrl);
	}

	// 添加 新浪分享
	private void addWeiBoPlatform() {
		// 设置新浪回调地址
		mController.getConfig().setSinaCallbackUrl(
				"http://sns.whalecloud.com/sina2/callback");

		// 设置新浪
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setShareContent(SQDConstant.ShareTitleString + " "
				+ SQDConstant.ShareLinkUrl);
		sinaContent.setShareImage(urlImage);
		mController.setShareMedia(sinaContent);

	}

	// 短信分享
	private void addSmsPlatform() {
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();

		// 分享内容
		SmsShareContent sms = new SmsShareContent();
		sms.setShareContent(SQDConstant.ShareContent + " ："
				+ SQDConstant.ShareLinkUrl);
		mController.setShareMedia(sms);

	}

	/**
	 * Reports the share with a GET whose query carries the URL-encoded title and user-tagged link;
	 * the success callback does nothing, and errors are only logged.
	 */
	private void httpTest() {

		String encode_title = URLEncoder.encode(SQDConstant.ShareTitleString);
		String encode_url = URLEncoder.encode(SQDConstant.ShareLinkUrl);

		MyLog.i(TAG, "title=" + encode_title);
		MyLog.i(TAG, "link=" + encode_url);
		MyLog.i(TAG, "url=http://hd.share.example/api.php?op=wlqshare&title="
				+ encode_title + "&url=" + encode_url);
		httpHelper.get("http://hd.share.example/api.php?op=wlqshare&title=" + encode_title
				+ "&url=" + encode_url, new SpotsCallBack<String>(context, false) {

			@Override
			public void onSuccess(Response response, String t) {
			}

			@Override
			public void onError(Response response, int code, Exception e) {
				MyLog.e(TAG, "body=" + e.getMessage());
			}

		});
	}

	/**
	 * Reads userID from the sqd_user_info preferences. An empty string comes back both when the
	 * key is missing and when reading throws, and the link then ends with "u=" followed by
	 * nothing.
	 */
	private String getUserID() {
		String result = "";
		try {
			SharedPreferences sp = context.getSharedPreferences(
					"sqd_user_info", Context.MODE_MULTI_PROCESS);
			result = sp.getString("userID", "");
		} catch (Exception e) {
			result = "";
		}
		return result;
	}
}
