/*
 * Drives the account tab. It shows either a logged-in panel (nickname, ID, points, sign-in state,
 * invitation code, avatar) or a login panel, and it keeps the share text, link and QR image held
 * in SQDConstant matched to whether the application has a login model. onCreate wires views, hands
 * many of them to the SQDApplication object and to an SQDUserLoginParameters holder, and binds
 * clicks by reflection. Login state comes from two places: the application's in-memory login
 * model, and inherited fields read by getUserData, whose deadline is compared with the current
 * time. onResume and onActivityResult repeat that check and refresh the panel; getIssign fetches
 * sign-in status over HTTP, and headImgAsyncTask loads the avatar in the background.
 */
package com.selravel.smartjilin;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.selravel.smartjilin.adapters.SQDMyMessageListAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDTabhostBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDMsgCountData;
import com.selravel.smartjilin.parameters.SQDUserLoginParameters;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.selravel.smartjilin.utils.SQDImageUtil;
import com.selravel.smartjilin.utils.SharedPrefernecesUtil;
import com.selravel.smartjilin.views.SQDPopupWindowInit;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * userID, userName, signnum, userIntegral, invitationcode, Inviting, userHeadUrl, deadline and
 * sumscore are not declared here, so they come from SQDTabhostBaseActivity. Every read of them in
 * this class happens after a getUserData() call.
 */
public class SQDUserActivity extends SQDTabhostBaseActivity {


	/**
	 * Static, so one CyanSdk reference is shared by every instance of this activity; onCreate
	 * reassigns it each time an instance is created.
	 */
	private static CyanSdk sdk;
	@ViewInject(id = R.id.activity_title_layout_setup_imageView)
	ImageView activity_title_layout_setup_imageView;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_user_layout_user_logined_account_number)
	TextView activity_user_layout_user_logined_account_number;
	@ViewInject(id = R.id.activity_user_layout_weixin)
	ImageView activity_user_layout_weixin;
	@ViewInject(id = R.id.activity_user_layout_qq)
	ImageView activity_user_layout_qq;
	@ViewInject(id = R.id.activity_user_layout_weibo)
	ImageView activity_user_layout_weibo;
	@ViewInject(id = R.id.activity_user_layout_user_me_arrow)
	ImageView activity_user_layout_user_me_arrow;
	@ViewInject(id = R.id.activity_user_layout_user_logined_headimg)
	ImageView activity_user_layout_user_logined_headimg;
	@ViewInject(id = R.id.activity_user_layout_user_logined_sign)
	Button activity_user_layout_user_logined_sign;
	@ViewInject(id = R.id.activity_user_layout_yesicon)
	ImageView activity_user_layout_yesicon;
	@ViewInject(id = R.id.activity_user_layout_user_edit_logo)
	ImageView activity_user_layout_user_edit_logo;
	@ViewInject(id = R.id.activity_user_layout_user_logined_Integral)
	TextView activity_user_layout_user_logined_Integral;
	/**
	 * The unlogin and logined panels are always switched as a pair, so exactly one is visible
	 * after each branch that sets them; the unlogin button layout follows the unlogin panel.
	 */
	@ViewInject(id = R.id.activity_user_layout_user_unlogin)
	LinearLayout activity_user_layout_user_unlogin;
	@ViewInject(id = R.id.activity_user_layout_iphone)
	ImageView activity_user_layout_iphone;
	@ViewInject(id = R.id.activity_user_layout_user_logined)
	RelativeLayout activity_user_layout_user_logined;
	@ViewInject(id = R.id.activity_user_layout_user_logined_name)
	TextView activity_user_layout_user_logined_name;
	@ViewInject(id = R.id.listview_user_item_Invited_friends_RelativeLayout)
	RelativeLayout listview_user_item_Invited_friends_RelativeLayout;
	SQDApplication app;
	@ViewInject(id = R.id.listview_user_item_my_invitation_TextView)
	TextView listview_user_item_my_invitation_TextView;
	@ViewInject(id = R.id.listview_user_item_my_invitation_code_TextView)
	TextView listview_user_item_my_invitation_code_TextView;
	@ViewInject(id = R.id.activity_user_layout_unlogin_button_layout)
	RelativeLayout activity_user_layout_unlogin_button_layout;
	@ViewInject(id = R.id.listview_user_item_recommend_friends_RelativeLayout)
	RelativeLayout listview_user_item_recommend_friends_RelativeLayout;
	/**
	 * Stored into SQDConstant.recommend_friends_layout_layout during onCreate, next to the popup
	 * window.
	 */
	@ViewInject(id = R.id.listview_user_item_popup_layout)
	LinearLayout listview_user_item_popup_layout;
	@ViewInject(id = R.id.listview_user_item_message_center_RelativeLayout)
	RelativeLayout listview_user_item_message_center_RelativeLayout;
	@ViewInject(id = R.id.listview_user_item_my_collecttion_RelativeLayout)
	RelativeLayout listview_user_item_my_collecttion_RelativeLayout;
	@ViewInject(id = R.id.listview_user_item_my_invitation_code_RelativeLayout)
	RelativeLayout listview_user_item_my_invitation_code_RelativeLayout;
	@ViewInject(id = R.id.listview_user_item_integral_mall_RelativeLayout)
	RelativeLayout listview_user_item_integral_mall_RelativeLayout;
	@ViewInject(id = R.id.listview_user_item_integral_detail_RelativeLayout)
	RelativeLayout listview_user_item_integral_detail_RelativeLayout;
	@ViewInject(id = R.id.listview_user_item_my_invitation_RelativeLayout)
	RelativeLayout listview_user_item_my_invitation_RelativeLayout;
	@ViewInject(id = R.id.listview_user_item_my_post_RelativeLayout)
	RelativeLayout listview_user_item_my_post_RelativeLayout;
	@ViewInject(id = R.id.listview_user_item_my_comments_RelativeLayout)
	RelativeLayout listview_user_item_my_comments_RelativeLayout;
	@ViewInject(id = R.id.activity_user_layout_jifen_panel)
	RelativeLayout activity_user_layout_jifen_panel;
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_cancel_button)
	Button popupwindow_recommend_friends_layout_cancel_button;
	/**
	 * Badge over the comments row. showredtip fills it from the bulletin count, not from a comment
	 * count.
	 */
	@ViewInject(id = R.id.user_item_redtip_about_my_comments)
	TextView user_item_redtip_about_my_comments;
	/**
	 * Badge over the message-center row, filled by showredtip from the message-center count.
	 */
	@ViewInject(id = R.id.user_item_redtip_msg_center)
	TextView user_item_redtip_msg_center;

	/**
	 * These popup views are annotated, but onCreate reassigns each one from the inflated popup
	 * layout. The instances used afterwards are therefore the ones inside the popup window, not
	 * any found in the activity layout.
	 */
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_weixin_Circle)
	ImageView popupwindow_recommend_friends_layout_weixin_Circle;
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_weixin)
	ImageView popupwindow_recommend_friends_layout_weixin;
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_qq_zone)
	ImageView popupwindow_recommend_friends_layout_qq_zone;
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_qq)
	ImageView popupwindow_recommend_friends_layout_qq;
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_sina)
	ImageView popupwindow_recommend_friends_layout_sina;
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_url)
	ImageView popupwindow_recommend_friends_layout_url;
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_sms)
	ImageView popupwindow_recommend_friends_layout_sms;
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_erweima_imageView)
	ImageView popupwindow_recommend_friends_layout_erweima_imageView;
	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_Scanning)
	TextView popupwindow_recommend_friends_layout_Scanning;
	/**
	 * First-run guide image and its container, shown once by showtipForUserLogin and hidden when
	 * the image is tapped.
	 */
	@ViewInject(id = R.id.activity_userlogin_usertip)
	ImageView activity_userlogin_usertip;
	@ViewInject(id = R.id.activity_userlogin_tip_panel)
	RelativeLayout activity_userlogin_tip_panel;

	@ViewInject(id = R.id.popupwindow_recommend_friends_layout_Invitation_code)
	TextView popupwindow_recommend_friends_layout_Invitation_code;
	SQDMyMessageListAdapter myMessageListAdapter;
	/**
	 * curDate and loacalDate are rebuilt in both onCreate and onResume. A session counts as
	 * expired when loacalDate (the parsed deadline) is earlier than curDate.
	 */
	Date curDate;// 获取当前时间
	Date loacalDate;// 登录过期时间
	/**
	 * One static client shared by all instances; every getIssign call goes through it.
	 */
	private static FinalHttp finalHttp = new FinalHttp();
	/**
	 * Umeng social service obtained in onCreate. It is passed to the three third-party login icons
	 * and used in onActivityResult to route SSO results.
	 */
	UMSocialService mController;
	/**
	 * Recommend-friends popup returned by SQDPopupWindowInit. It is dismissed by tapping its
	 * content or by any touch that reaches onTouchEvent.
	 */
	PopupWindow activity_bid_popu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are bound only after setContentView, so every field access below must stay after
		// it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_layout);

		//设置沉浸式状态栏
		ViewGroup contentFrameLayout = (ViewGroup)findViewById(android.R.id.content);

		// Child 0 of the content frame is the root of activity_user_layout. It may be null, hence
		// the check before calling setFitsSystemWindows.
		View parentView = contentFrameLayout.getChildAt(0);

		// On API 14 and up, the root fits system windows, so its content is padded clear of the
		// status bar that is made translucent next.
		if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

				parentView.setFitsSystemWindows(true);

			}
		
		// On KitKat and later, the status bar is made translucent and SystemBarTintManager paints
		// a white tint behind it. The navigation bar is left untinted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(false);
			tintManager.setTintColor(Color.parseColor("#ffffff"));
		}


		
		// Registers this activity with the app-wide SQDActivityManager list.
		SQDActivityManager.getInstance().addActivity(this);


		sdk = CyanSdk.getInstance(this);


		// Requests the home-page news URL through SQDHttpUtils with argument 1. onResume repeats
		// this same request when the application's network map marks this screen with "0".
		SQDHttpUtils.asynGet(this, 1, SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl);





		//初始化推荐好友的界面

		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with a null parent, so this view gets no parent layout params here. The popup
		// built from it below supplies its window.
		View shareLinearLayout = inflater
				.inflate(R.layout.popupwindow_recommend_friends_layout, null);
		// Alpha 80 of 255 leaves the popup backdrop about 31% opaque, so the screen beneath shows
		// through.
		shareLinearLayout.getBackground().setAlpha(80);
		popupwindow_recommend_friends_layout_Scanning=(TextView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_Scanning);
		popupwindow_recommend_friends_layout_Invitation_code=(TextView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_Invitation_code);
		popupwindow_recommend_friends_layout_weixin_Circle=(ImageView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_weixin_Circle);
		popupwindow_recommend_friends_layout_weixin=(ImageView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_weixin);
		popupwindow_recommend_friends_layout_qq=(ImageView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_qq);
		popupwindow_recommend_friends_layout_qq_zone=(ImageView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_qq_zone);
		popupwindow_recommend_friends_layout_sina=(ImageView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_sina);
		popupwindow_recommend_friends_layout_url=(ImageView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_url);
		popupwindow_recommend_friends_layout_sms=(ImageView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_sms);
		popupwindow_recommend_friends_layout_cancel_button=(Button)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_cancel_button);
		popupwindow_recommend_friends_layout_erweima_imageView=(ImageView)shareLinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_erweima_imageView);


		// The constructor receives the layout before the static Init() call. The window that
		// Init() returns is the one stored in activity_bid_popu and in SQDConstant.
		new SQDPopupWindowInit(shareLinearLayout);
		activity_bid_popu = SQDPopupWindowInit.Init();
		// A tap on the popup's own backdrop closes it; taps on the share icons are handled by
		// their bound listeners instead.
		shareLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity_bid_popu.dismiss();
			}
		});

		// The popup and its anchor layout are kept in static SQDConstant fields, so they stay
		// reachable without a reference to this activity.
		SQDConstant.recommend_friends_popuwindows = activity_bid_popu;
		SQDConstant.recommend_friends_layout_layout = listview_user_item_popup_layout;


		// The application object keeps references to these views so their text and visibility can
		// be changed from outside this class. The points TextView is registered under two setters.
		app = (SQDApplication) getApplicationContext();
		app.setListview_user_item_my_invitation_RelativeLayout(listview_user_item_my_invitation_RelativeLayout);
		app.setPopupwindow_recommend_friends_layout_Invitation_code(popupwindow_recommend_friends_layout_Invitation_code);
		app.setPopupwindow_recommend_friends_layout_Scanning(popupwindow_recommend_friends_layout_Scanning);
		app.setActivity_integral_detail_layout_total_score(activity_user_layout_user_logined_Integral);
		app.setActivity_user_layout_user_logined_Integral(activity_user_layout_user_logined_Integral);
		app.setPopupwindow_recommend_friends_layout_erweima_imageView(popupwindow_recommend_friends_layout_erweima_imageView);
		app.setActivity_user_layout_yesicon(activity_user_layout_yesicon);
		app.setLoginStyle("0");
		// Title text comes from a string resource; the settings icon is made visible because it is
		// shown only on this tab.
		activity_title_layout_titlename.setText(getResources().getString(R.string.four_name));
		activity_title_layout_setup_imageView.setBackgroundResource(R.drawable.set_icon);
		activity_title_layout_setup_imageView.setVisibility(View.VISIBLE);

		// Default share values used while no one is logged in: the download page link, generic
		// title and content, and the image URL. The same four assignments recur wherever a
		// logged-out state is set.
		SQDConstant.ShareLinkUrl = SQDInterFaceConstant.wwwRoot+"/down/wap";// 分享连接
		SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
		SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
		SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;


		// The QR image always encodes the current ShareLinkUrl. If encoding throws
		// WriterException, the trace is printed and the image view keeps whatever it held before.
		try {
			popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
		} catch (WriterException e1) {
			e1.printStackTrace();
		}



		// The logged-in panel starts hidden and is shown only by a branch below that confirms a
		// login.
		activity_user_layout_user_logined.setVisibility(View.GONE);
		// getUserData runs before userHeadUrl and deadline are read. A stored head value without
		// "http" in it is copied into IMGHEAD_URl and IMG_URl, which headImgAsyncTask decodes
		// ahead of any network image. A value containing "http" is left for the network path.
		getUserData();
		if (!userHeadUrl.contains("http")) {
			SQDConstant.IMGHEAD_URl = userHeadUrl;
			SQDConstant.IMG_URl = userHeadUrl;
		}
		// deadline is expected as yyyy-MM-dd HH:mm:ss. If it fails to parse, loacalDate keeps the
		// time taken just after curDate, so the expiry test below does not treat the session as
		// expired.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		curDate = new Date(System.currentTimeMillis());// 获取当前时间
		loacalDate = new Date();// 获取当前时间

		try {
			loacalDate = formatter.parse(deadline);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}



		// An exception anywhere in this block is swallowed by the empty catch at its end. The
		// steps after the throwing one, including all click bindings, are then skipped, while
		// showtipForUserLogin and showredtip below still run.
		try {

			// When the network map exists, only its failure value "0" for this screen is handled,
			// by showing the login panel and a toast. The login branches below run only when the
			// map is null.
			if (app.getAPPLinkNetworkValue() != null) {

				if ("0".equals(app.getAPPLinkNetworkValue().get("SQDUserActivity"))) {
					activity_user_layout_user_logined.setVisibility(View.GONE);
					activity_user_layout_user_unlogin.setVisibility(View.VISIBLE);
					Toast.makeText(this, "网络链接失败，请检测网络", Toast.LENGTH_SHORT).show();
				}
			} else {

				// Expired deadline with a login model still in memory: stored user data is
				// cleared, the model is dropped, a toast is shown, and the share values and QR
				// revert to the logged-out defaults.
				if (loacalDate.getTime() < curDate.getTime() && app.getSQDLoginOneModel() != null) {
					clearUserData();
					// 登陆已过期，清除全局登陆数据
					app.setSQDLoginOneModel(null);
					Toast.makeText(this, "登陆已过期，请重新登陆", Toast.LENGTH_SHORT).show();
					SQDConstant.ShareLinkUrl = SQDInterFaceConstant.wwwRoot+"/down/wap";// 分享连接
					SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
					SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
					SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;



					try {
						popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
					} catch (WriterException e) {
						e.printStackTrace();
					}
				} else {
					// 判断是否登陆
					if (!userID.equals("") && loacalDate.getTime() >= curDate.getTime()) {

						// This is the branch where stored user data is non-empty and not past its
						// deadline. The panel is filled from the inherited fields; a non-empty
						// signnum is shown with the check icon, otherwise the sign-in prompt is
						// shown and the icon hidden.
						if (!signnum.equals("")) {
							activity_user_layout_user_logined_sign.setText(signnum);
							activity_user_layout_yesicon.setVisibility(View.VISIBLE);

						} else {
							activity_user_layout_user_logined_sign.setText("签到赚积分");
							activity_user_layout_yesicon.setVisibility(View.GONE);

						}
						activity_user_layout_user_logined_name.setText(userName);
						activity_user_layout_user_logined_account_number.setText("账号ID:" + userID);
						// An empty stored score is shown as 0 rather than as a bare label.
						if (!userIntegral.equals("")) {
							activity_user_layout_user_logined_Integral.setText("积分:" + userIntegral);
						} else {
							activity_user_layout_user_logined_Integral.setText("积分:" + 0);
						}
						// The span runs from the space to the end of the code. In "邀请码: AB12", the
						// space is at index 4, so bstart is 4 and bend is 4+4+1=9 (the string
						// length). The space and code are then drawn 1.3 times larger in red.
						String string = "邀请码: " + invitationcode;
						int bstart = string.indexOf(" ");
						int bend = invitationcode.length() + bstart + 1;
						SpannableStringBuilder style = new SpannableStringBuilder(string);
						style.setSpan(new RelativeSizeSpan(1.3f), bstart, bend,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						style.setSpan(new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart,
								bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						listview_user_item_my_invitation_code_TextView.setText(style);
						// A non-empty inviter means a code is already bound: its text is set and
						// the bind row is hidden. Otherwise the row stays visible with the bind
						// prompt.
						if (!Inviting.equals("")) {
							listview_user_item_my_invitation_TextView.setText(Inviting);
							listview_user_item_my_invitation_RelativeLayout
									.setVisibility(View.GONE);
						} else {
							listview_user_item_my_invitation_TextView.setText("绑定邀请码");
							listview_user_item_my_invitation_RelativeLayout
									.setVisibility(View.VISIBLE);
						}


						activity_user_layout_user_logined.setVisibility(View.VISIBLE);
						activity_user_layout_user_unlogin.setVisibility(View.GONE);
						activity_user_layout_unlogin_button_layout.setVisibility(View.GONE);

						// The avatar is loaded for the stored login. getIssign needs the model's
						// token, so it is requested only when the model exists.
						new headImgAsyncTask().execute();

						if (app.getSQDLoginOneModel() != null) {
							getIssign();
						}

					} else {

						// 通过判断单例的登陆数据来跳转个人界面

						if (app.getSQDLoginOneModel() != null) {
							// Stored data is missing or expired, but an in-memory model exists.
							// The share text gains the model's invitation code while the link
							// stays on the download page, the model is written to storage with
							// setUserData, and the panel is filled from the model.
							if (app.getSQDLoginOneModel() != null) {
								SQDConstant.ShareTitleString = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
								SQDConstant.ShareContent = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
							} else {
								SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
								SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
							}
							SQDConstant.ShareLinkUrl = SQDInterFaceConstant.wwwRoot+"/down/wap";// 分享连接
							SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;


							try {
								popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
							} catch (WriterException e) {
								e.printStackTrace();
							}

							// setUserData takes fifteen positional strings: nickname, photo, uid,
							// token, then a fifth value, integral, invitation code, inviter, sex,
							// address, birthday, deadline, phone, company and real name. Callers
							// must keep this order.
							setUserData(app.getSQDLoginOneModel().getData().getNickname(),
									app.getSQDLoginOneModel().getData().getPhoto(), app
											.getSQDLoginOneModel().getData().getUid(),
									app.getSQDLoginOneModel().getToken(), app
											.getSQDLoginOneModel().getData().getInvitationcode(),
									app.getSQDLoginOneModel().getData().getIntegral(),
									app.getSQDLoginOneModel().getData().getInvitationcode(),
									app.getSQDLoginOneModel().getData().getInviter(),
									app.getSQDLoginOneModel().getData().getSex(),
									app.getSQDLoginOneModel().getData().getAddress(),
									app.getSQDLoginOneModel().getData().getBirthday(),
									app.getSQDLoginOneModel().getDeadline(),
									app.getSQDLoginOneModel().getData().getPhone(),
									app.getSQDLoginOneModel().getData().getCompany(),
									app.getSQDLoginOneModel().getData().getRealname());

							activity_user_layout_user_logined_name.setText(app
									.getSQDLoginOneModel().getData().getNickname());
							activity_user_layout_user_logined_account_number.setText("账号ID:"
									+ app.getSQDLoginOneModel().getData().getUid());
							activity_user_layout_user_logined_Integral.setText("积分:"
									+ app.getSQDLoginOneModel().getData().getIntegral());

							// Same span computation as in the stored-data branch, here using the
							// model's invitation code.
							String string = "邀请码: "
									+ app.getSQDLoginOneModel().getData().getInvitationcode();
							int bstart = string.indexOf(" ");
							int bend = app.getSQDLoginOneModel().getData().getInvitationcode()
									.length()
									+ bstart + 1;
							SpannableStringBuilder style = new SpannableStringBuilder(string);
							style.setSpan(new RelativeSizeSpan(1.3f), bstart, bend,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							style.setSpan(new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart,
									bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							listview_user_item_my_invitation_code_TextView.setText(style);
							// Uses the model's inviter to decide whether the bind-invitation row
							// stays visible.
							if (!app.getSQDLoginOneModel().getData().getInviter().equals("")) {
								listview_user_item_my_invitation_TextView.setText(app
										.getSQDLoginOneModel().getData().getInviter());
								listview_user_item_my_invitation_RelativeLayout
										.setVisibility(View.GONE);
							} else {
								listview_user_item_my_invitation_TextView.setText("绑定邀请码");
								listview_user_item_my_invitation_RelativeLayout
										.setVisibility(View.VISIBLE);
							}

							activity_user_layout_user_logined.setVisibility(View.VISIBLE);
							activity_user_layout_user_unlogin.setVisibility(View.GONE);
							activity_user_layout_unlogin_button_layout.setVisibility(View.GONE);
							new headImgAsyncTask().execute();
							getIssign();
						}
					}
				}
			}

		// Runs on every path through onCreate. Without a login model, doInBackground returns null
		// and onPostExecute falls back to IMGHEAD_URl, then userHeadUrl, then the default
		// background.
		new headImgAsyncTask().execute();

			// Bundles the account-panel views so the third-party login listeners can update them
			// after a login. The application keeps it through setSqdUserLogin.
			SQDUserLoginParameters sqdUserLogin = new SQDUserLoginParameters();

			sqdUserLogin
					.setActivity_user_layout_user_logined_headimg(activity_user_layout_user_logined_headimg);
			sqdUserLogin
					.setActivity_user_layout_unlogin_button_layout(activity_user_layout_unlogin_button_layout);
			sqdUserLogin
					.setActivity_user_layout_user_logined_account_number(activity_user_layout_user_logined_account_number);
			sqdUserLogin
					.setActivity_user_layout_user_logined(activity_user_layout_user_logined);
			sqdUserLogin
					.setActivity_user_layout_user_logined_Integral(activity_user_layout_user_logined_Integral);
			sqdUserLogin
					.setActivity_user_layout_user_logined_name(activity_user_layout_user_logined_name);
			sqdUserLogin
					.setActivity_user_layout_user_unlogin(activity_user_layout_user_unlogin);
			sqdUserLogin
					.setListview_user_item_my_invitation_TextView(listview_user_item_my_invitation_TextView);
			sqdUserLogin
					.setListview_user_item_my_invitation_code_TextView(listview_user_item_my_invitation_code_TextView);
			sqdUserLogin
					.setActivity_user_layout_user_logined_sign(activity_user_layout_user_logined_sign);
			app.setSqdUserLogin(sqdUserLogin);
			// Service looked up under the "com.umeng.login" descriptor. It is handed to the login
			// icons below and queried in onActivityResult.
			mController = UMServiceFactory.getUMSocialService("com.umeng.login");


			// Each binding passes the listener class by name, together with the view or views and
			// this activity. The argument order differs between calls (activity first with several
			// views, or one view first), so each call must match a constructor of
			// SQDViewSetOnClickReflection.
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					activity_user_layout_user_logined);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_user_layout_user_logined_headimg, this);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_user_layout_user_me_arrow, this);

			// 设置所有界面的跳转
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					activity_user_layout_user_logined_headimg,
					activity_user_layout_user_logined,
					activity_user_layout_user_unlogin,
					activity_user_layout_unlogin_button_layout);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_title_layout_setup_imageView, this);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_user_layout_iphone, this);
			// The three third-party login icons also receive mController, a distinct number (1, 0,
			// 2) and the sqdUserLogin holder, so one listener class can tell them apart and update
			// the panel.
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_user_layout_weixin, this, mController, 1, sqdUserLogin);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_user_layout_qq, this, mController, 0, sqdUserLogin);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_user_layout_weibo, this, mController, 2, sqdUserLogin);
			// 积分商城
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_integral_mall_RelativeLayout);
			// 积分明细
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_integral_detail_RelativeLayout);
			// 我的邀请码
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_my_invitation_code_RelativeLayout);
			// 推荐好友
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_recommend_friends_RelativeLayout);
			// 受邀好友
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_Invited_friends_RelativeLayout);
			// 我的邀请
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_my_invitation_RelativeLayout,
					listview_user_item_my_invitation_TextView);
			// 我的收藏
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_my_collecttion_RelativeLayout);
			// A tap starts a sign-in request only while the button still reads the prompt text
			// after trimming. Once it shows other text, such as a day count, further taps do
			// nothing. The button and check icon are passed to SQDHttpUtils.asynGet.
			activity_user_layout_jifen_panel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(activity_user_layout_user_logined_sign.getText().toString().trim().equals("签到赚积分")){
						SQDHttpUtils.asynGet(SQDUserActivity.this,activity_user_layout_user_logined_sign,activity_user_layout_yesicon);
					}
				}
			});
			// 我的帖子
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_my_post_RelativeLayout);
			// 我的评论

			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_my_comments_RelativeLayout);
			// Message-center row; its unread badge is managed separately by showredtip.
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", this,
					listview_user_item_message_center_RelativeLayout);


			// Edit-profile icon. Changes made there come back through the flags that onResume
			// checks.
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					activity_user_layout_user_edit_logo,this);

			// These popup controls are the instances taken from the inflated popup layout, so the
			// bindings attach to the window shown by activity_bid_popu.
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					popupwindow_recommend_friends_layout_cancel_button,this);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					popupwindow_recommend_friends_layout_weixin_Circle,this);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					popupwindow_recommend_friends_layout_weixin,this);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					popupwindow_recommend_friends_layout_qq,this);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					popupwindow_recommend_friends_layout_qq_zone,this);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					popupwindow_recommend_friends_layout_sina,this);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					popupwindow_recommend_friends_layout_url,this);
			new SQDViewSetOnClickReflection(
					"com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
					popupwindow_recommend_friends_layout_sms,this);



		} catch (Exception e) {
		}

		// Both calls sit outside the try block, so they run even when a step inside it throws.
		showtipForUserLogin();
		showredtip();

	}

	//在用户第一次使用登陆时显示引导图片
	private void showtipForUserLogin() {
		// The "tipcount" preference counts how often the login guide has been shown. At 0 it is
		// shown and 1 is stored, so every later launch reads 1 and skips it.
		SharedPreferences sp = getSharedPreferences("tipcount", Context.MODE_MULTI_PROCESS );
		int	count = sp.getInt("USER_LOGIN", 0);
		if(count==0){
			activity_userlogin_tip_panel.setVisibility(View.VISIBLE);
			// Dismissing the guide also hides the tab-host overlay that was shown with it.
			activity_userlogin_usertip.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					activity_userlogin_tip_panel.setVisibility(View.GONE);
					setTabHostBackView(false);
				}
			});

			// The guide image fills its parent, starts 80dp from the top, and is aligned to the
			// top-left by FIT_START without cropping.
			final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			activity_userlogin_usertip.setLayoutParams(lp);
			activity_userlogin_usertip.setPadding(activity_userlogin_usertip.getPaddingLeft(), CommonUtils.dip2px(this, 80), activity_userlogin_usertip.getPaddingRight(), activity_userlogin_usertip.getPaddingBottom());
			activity_userlogin_usertip.setImageResource(R.drawable.user_tip_logintype);
			activity_userlogin_usertip.setScaleType(ScaleType.FIT_START);
			count++;
			Editor editor = sp.edit();
			editor.putInt("USER_LOGIN", count);
			// commit writes synchronously, so the count is saved before the guide is displayed.
			editor.commit();
			setTabHostBackView(true);
		}
	}

	/**
	 * Toggles the overlay view inside the static SQDTabHostActivity.tabactivity. If that activity
	 * or view is absent, the resulting exception is caught and printed, and nothing changes.
	 */
	private void setTabHostBackView(boolean bool) {
		try {
			View view = SQDTabHostActivity.tabactivity.findViewById(R.id.tabhost_backview);
			if(bool){
				view.setVisibility(View.VISIBLE);
			}else{
				view.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches today's sign-in state for the model's token. It requires app.getSQDLoginOneModel()
	 * to be non-null, because the token is read while building the URL, before the request starts.
	 */
	public void getIssign() {

		finalHttp.get(SQDInterFaceConstant.SQDIssignInterface + "token="
				+ app.getSQDLoginOneModel().getToken(), new AjaxCallBack<String>() {

			// Shows the cached signnum while the request is in flight, so the button does not
			// flash the prompt text.
			@Override
			public void onStart() {
				if (!signnum.equals("")) {
					activity_user_layout_user_logined_sign.setText(signnum);

				}
			}

			@Override
			public void onSuccess(String t) {


				// If the body is not valid JSON, jo stays null, the first optString call throws,
				// and the empty catch below leaves every view and stored value unchanged.
				JSONObject jo = null;
				try {
					jo = new JSONObject(t);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				try {
					// issign "1" means signed today. The cached signnum wins if present; otherwise
					// the text is built from times, so times "3" gives "已签到3天". Either way the
					// check icon is shown and the score is updated.
					if ("1".equals(jo.optString("issign"))) {
						if (!signnum.equals("")) {

							activity_user_layout_user_logined_sign.setText(signnum);
							activity_user_layout_yesicon.setVisibility(View.VISIBLE);
						} else {
							activity_user_layout_user_logined_sign.setText("已签到"
									+ jo.optString("times") + "天");
							activity_user_layout_yesicon.setVisibility(View.VISIBLE);
						}
						activity_user_layout_user_logined_Integral.setText("积分:"
								+ jo.optString("score"));
					} else {
						// 今天没有签到的显示签到赚积分
						activity_user_layout_user_logined_sign.setText("签到赚积分");
						activity_user_layout_yesicon.setVisibility(View.GONE);
						activity_user_layout_user_logined_Integral.setText("积分:"
								+ jo.optString("score"));
					}
					// The fresh score is written both to the in-memory model and to the
					// "sqd_user_info" preference under userIntegral, so later screens and launches
					// see the same value.
					app.getSQDLoginOneModel().getData().setIntegral(jo.optString("score"));
					SharedPreferences userInfo = getSharedPreferences("sqd_user_info",
							Context.MODE_MULTI_PROCESS);
					userInfo.edit().putString("userIntegral",
							jo.optString("score")).commit();


				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {

				// On a network failure, the button falls back to the prompt, so the jifen panel
				// tap can start a sign-in again.
				activity_user_layout_user_logined_sign.setText("签到赚积分");
				activity_user_layout_yesicon.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Called when a launched activity or an SSO login returns. Share values and QR are rebuilt
	 * first. Without a model, only the title and content are reset, so ShareLinkUrl keeps its
	 * previous value.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
		if (app.getSQDLoginOneModel() != null) {
			SQDConstant.ShareTitleString = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareContent = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?" + "uid="+ app.getSQDLoginOneModel().getData().getInvitationcode();// 分享连接
		} else {
			SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareContent =  "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
		}

		try {
			popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
		} catch (WriterException e) {
			e.printStackTrace();
		}
		/** 处理SSO授权回调 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		// A non-null result Intent together with a login model refreshes the panel from the model.
		// The avatar is cleared to the default background when the model's photo is empty;
		// otherwise it is reloaded.
		if (data != null) {
			activity_user_layout_user_logined_headimg
					.setBackgroundResource(R.drawable.me_photo_bg);
			app = (SQDApplication) getApplication();
			if (app.getSQDLoginOneModel() != null) {
				
				if (app.getSQDLoginOneModel().getData()
						.getPhoto().equals("")) {
					activity_user_layout_user_logined_headimg
							.setImageBitmap(null);
					activity_user_layout_user_logined_headimg
							.setBackgroundResource(R.drawable.default_photo_bg);
				} else {
					new headImgAsyncTask().execute();
				}
				
			setUserData(app.getSQDLoginOneModel().getData().getNickname(),
						app.getSQDLoginOneModel().getData().getPhoto(),
						app.getSQDLoginOneModel().getData().getUid(),
						app.getSQDLoginOneModel().getToken(),
						app.getSQDLoginOneModel().getData().getInviter(),
						app.getSQDLoginOneModel().getData().getIntegral(),
						app.getSQDLoginOneModel().getData().getInvitationcode(),
						app.getSQDLoginOneModel().getData().getInviter(),
						app.getSQDLoginOneModel().getData().getSex(),
						app.getSQDLoginOneModel().getData().getAddress(),
						app.getSQDLoginOneModel().getData().getBirthday(),
						app.getSQDLoginOneModel().getDeadline(),
						app.getSQDLoginOneModel().getData().getPhone(),
						app.getSQDLoginOneModel().getData().getCompany(),
						app.getSQDLoginOneModel().getData().getRealname());

				activity_user_layout_user_logined_name
						.setText(app.getSQDLoginOneModel().getData()
								.getNickname());
				activity_user_layout_user_logined_account_number
						.setText("账号ID:"
								+ app.getSQDLoginOneModel().getData().getUid());
				activity_user_layout_user_logined_Integral
						.setText("积分:"
								+ app.getSQDLoginOneModel().getData()
										.getIntegral());
				String string = "邀请码: "
						+ app.getSQDLoginOneModel().getData()
								.getInvitationcode();
				// Same index arithmetic as in onCreate: bstart is 4 for the "邀请码: " prefix, and
				// bend lands at the end of the code.
				int bstart = string.indexOf(" ");
				int bend = app.getSQDLoginOneModel().getData()
						.getInvitationcode().length()
						+ bstart + 1;
				SpannableStringBuilder style = new SpannableStringBuilder(
						string);
				style.setSpan(new RelativeSizeSpan(1.3f), bstart, bend,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				style.setSpan(
						new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart,
						bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				listview_user_item_my_invitation_code_TextView.setText(style);

				if (!app.getSQDLoginOneModel().getData()
						.getInviter().equals("")) {
					listview_user_item_my_invitation_TextView
							.setText(app.getSQDLoginOneModel().getData()
									.getInviter());
					listview_user_item_my_invitation_RelativeLayout
							.setVisibility(View.GONE);
				} else {
					listview_user_item_my_invitation_TextView.setText("绑定邀请码");
					listview_user_item_my_invitation_RelativeLayout
							.setVisibility(View.VISIBLE);
				}
				
				activity_user_layout_user_logined.setVisibility(View.VISIBLE);
				activity_user_layout_user_unlogin.setVisibility(View.GONE);
				activity_user_layout_unlogin_button_layout
						.setVisibility(View.GONE);
				// Sign-in state and score are re-fetched after the panel is filled, so the
				// server's values overwrite the model's copy.
				getIssign();
			}
		}

	}

	/**
	 * Encodes the text as a 300 by 300 QR code; sizing at encode time keeps module edges sharp.
	 * Dark modules become opaque black (0xff000000). Light modules stay 0, which is fully
	 * transparent rather than white. WriterException propagates to callers, which print it.
	 */
	public static Bitmap Create2DCode(String str) throws WriterException {
		// 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
		BitMatrix matrix = new MultiFormatWriter().encode(str,
				BarcodeFormat.QR_CODE, 300, 300);
		// Width and height are read back from the matrix instead of assuming 300, so the pixel
		// array always matches what the encoder produced.
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// 二维矩阵转为一维像素数组,也就是一直横着排了
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					// Row-major index: with width 300, module (x=5, y=2) lands at 2*300+5=605.
					pixels[y * width + x] = 0xff000000;
				}

			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		// setPixels with stride equal to width copies the whole array into the bitmap starting at
		// (0,0).
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes an open recommend popup before normal
		// handling continues.
		if(activity_bid_popu!=null && activity_bid_popu.isShowing())
		{
			activity_bid_popu.dismiss();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Runs after onCreate and on every return to this tab. It rebuilds the share values, rechecks
	 * the deadline, and then takes one of three branches: logged out, profile just edited, or
	 * normal refresh.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (app.getSQDLoginOneModel() != null) {
			SQDConstant.ShareTitleString = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareContent = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			// A logged-in share link carries the invitation code, so code "AB12" gives root +
			// "/client/share?uid=AB12", and the QR below encodes that link.
			SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?" + "uid="+ app.getSQDLoginOneModel().getData().getInvitationcode();// 分享连接
			SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
		} else {
			SQDConstant.ShareLinkUrl = SQDInterFaceConstant.wwwRoot+"/down/wap";// 分享连接
			SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareContent =  "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;

		}


		try {
			popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
		} catch (WriterException e) {
			e.printStackTrace();
		}
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		curDate = new Date(System.currentTimeMillis());// 获取当前时间
		loacalDate = new Date();// 获取当前时间
		try {
			loacalDate = formatter.parse(deadline);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// With a login model present, a null drawing cache on the avatar view triggers a
		// background reload of the avatar.
		if (activity_user_layout_user_logined_headimg.getDrawingCache() == null) {
			if (app.getSQDLoginOneModel() != null) {
				new headImgAsyncTask().execute();
			}
		}
		// 判断登陆是否过期
		if ((loacalDate.getTime() < curDate.getTime() && app
				.getSQDLoginOneModel() != null)
				|| app.getSQDLoginOneModel() == null) {

			// This branch runs when there is no model, or the deadline has passed while a model
			// exists. The login panel is shown, the invitation and avatar fields are blanked,
			// stored user data is cleared, and share values revert to the download-page defaults.
			activity_user_layout_user_logined.setVisibility(View.GONE);
			activity_user_layout_user_unlogin.setVisibility(View.VISIBLE);
			activity_user_layout_unlogin_button_layout.setVisibility(View.VISIBLE);
			listview_user_item_my_invitation_code_TextView.setText("");
			activity_user_layout_user_logined_headimg.setImageBitmap(null);
			listview_user_item_my_invitation_TextView.setText("绑定邀请码");
			listview_user_item_my_invitation_RelativeLayout
					.setVisibility(View.VISIBLE);
			// 清除用户数据
			clearUserData();

			SQDConstant.ShareLinkUrl = SQDInterFaceConstant.wwwRoot+"/down/wap";// 分享连接
			SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;



			try {
				popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
			} catch (WriterException e) {
				e.printStackTrace();
			}

		}
		else if(app.getModifyMembershipInformation()==1 && app.getSQDLoginOneModel()!=null)
		{

			// Profile-edit branch, taken when the application's modify flag is 1. The avatar is
			// decoded from the IMG_URl path; if decoding throws, the avatar is left as it was.
			try {
				activity_user_layout_user_logined_headimg
						.setImageBitmap(SQDImageUtil
								.toRoundCorner(
										SQDImageUtil
												.convertToBitmap(
														SQDConstant.IMG_URl,
														100, 100), 400));
				activity_user_layout_user_logined_headimg.setPadding(10, 10, 10, 10);
			} catch (Exception e) {

			}

			// A bound phone number held in SQDConstant is copied into the model. This branch does
			// not reset SQDBindingPhoneNum; the normal-refresh branch does.
			if(!SQDConstant.SQDBindingPhoneNum.equals(""))
			{
				app.getSQDLoginOneModel().getData().setPhone(SQDConstant.SQDBindingPhoneNum);
			}
			// A new photo path is copied into the model and IMG_URl is then emptied, so the same
			// path is not applied again.
			if(!SQDConstant.IMG_URl.equals(""))
			{
				app.getSQDLoginOneModel().getData().setPhoto(SQDConstant.IMG_URl);
				SQDConstant.IMG_URl="";

			}
			activity_user_layout_user_logined_name.setText(app.getSQDLoginOneModel().getData().getNickname());
			setUserData(app.getSQDLoginOneModel().getData().getNickname(),
					app.getSQDLoginOneModel().getData().getPhoto(), app
							.getSQDLoginOneModel().getData().getUid(),
					app.getSQDLoginOneModel().getToken(), app
							.getSQDLoginOneModel().getData().getInviter(),
					app.getSQDLoginOneModel().getData().getIntegral(),
					app.getSQDLoginOneModel().getData().getInvitationcode(),
					app.getSQDLoginOneModel().getData().getInviter(),
					app.getSQDLoginOneModel().getData().getSex(),
					app.getSQDLoginOneModel().getData().getAddress(),
					app.getSQDLoginOneModel().getData().getBirthday(),
					app.getSQDLoginOneModel().getDeadline(),
					app.getSQDLoginOneModel().getData().getPhone(),
					app.getSQDLoginOneModel().getData().getCompany(),
					app.getSQDLoginOneModel().getData().getRealname());
			SQDConstant.IF_HAVE_IMGHEAD_URl="";
			// The flag returns to 0, so the next onResume takes the normal-refresh branch unless
			// an edit sets it to 1 again.
			app.setModifyMembershipInformation(0);
			getIssign();
			SQDConstant.ShareTitleString = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareContent = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
			SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?" + "uid="+ app.getSQDLoginOneModel().getData().getInvitationcode();// 分享连接
			SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;

			try {
				popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
		else {
			// 通过判断单例的登陆数据来跳转个人界面

			if (app.getSQDLoginOneModel() != null) {

				// getUserData runs before setUserData and again after it, so the inherited fields
				// are re-read after the model is written to storage.
				getUserData();
				if(!SQDConstant.SQDBindingPhoneNum.equals(""))
				{
					app.getSQDLoginOneModel().getData().setPhone(SQDConstant.SQDBindingPhoneNum);
					SQDConstant.SQDBindingPhoneNum="";
				}
				setUserData(app.getSQDLoginOneModel().getData().getNickname(),
						app.getSQDLoginOneModel().getData().getPhoto(), app
								.getSQDLoginOneModel().getData().getUid(),
						app.getSQDLoginOneModel().getToken(), app
								.getSQDLoginOneModel().getData().getInviter(),
						app.getSQDLoginOneModel().getData().getIntegral(),
						app.getSQDLoginOneModel().getData().getInvitationcode(),
						app.getSQDLoginOneModel().getData().getInviter(),
						app.getSQDLoginOneModel().getData().getSex(),
						app.getSQDLoginOneModel().getData().getAddress(),
						app.getSQDLoginOneModel().getData().getBirthday(),
						app.getSQDLoginOneModel().getDeadline(),
						app.getSQDLoginOneModel().getData().getPhone(),
						app.getSQDLoginOneModel().getData().getCompany(),
						app.getSQDLoginOneModel().getData().getRealname());
				activity_user_layout_user_logined_name.setText(app
						.getSQDLoginOneModel().getData()
						.getNickname());
				activity_user_layout_user_logined_account_number.setText("账号ID:"
						+ app.getSQDLoginOneModel().getData().getUid());

				// A non-empty model score is shown with the model's signnum. Otherwise the cached
				// sumscore and signnum are used. The check icon is made visible in both cases;
				// getIssign below corrects it.
				if (!app.getSQDLoginOneModel().getData()
						.getIntegral().equals("")) {
					activity_user_layout_user_logined_Integral
							.setText("积分:"
									+ app.getSQDLoginOneModel().getData()
									.getIntegral());
					activity_user_layout_user_logined_sign
							.setText(app.getSQDLoginOneModel().getData()
									.getSignnum());
					activity_user_layout_yesicon.setVisibility(View.VISIBLE);
				} else {
					activity_user_layout_user_logined_Integral.setText("积分:"
							+ sumscore);
					activity_user_layout_user_logined_sign.setText(signnum);
					activity_user_layout_yesicon.setVisibility(View.VISIBLE);
				}
				String string = "邀请码: "
						+ app.getSQDLoginOneModel().getData()
								.getInvitationcode();
				int bstart = string.indexOf(" ");
				int bend = app.getSQDLoginOneModel().getData()
						.getInvitationcode().length()
						+ bstart + 1;
				SpannableStringBuilder style = new SpannableStringBuilder(
						string);
				style.setSpan(new RelativeSizeSpan(1.3f), bstart, bend,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				style.setSpan(
						new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart,
						bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				listview_user_item_my_invitation_code_TextView.setText(style);

				if (!app.getSQDLoginOneModel().getData().getInviter().equals("")) {
					listview_user_item_my_invitation_TextView
							.setText(app.getSQDLoginOneModel().getData().getInviter());
					listview_user_item_my_invitation_RelativeLayout
							.setVisibility(View.GONE);
				} else {
					listview_user_item_my_invitation_TextView.setText("绑定邀请码");
					listview_user_item_my_invitation_RelativeLayout
							.setVisibility(View.VISIBLE);
				}
				activity_user_layout_user_logined.setVisibility(View.VISIBLE);
				activity_user_layout_user_unlogin.setVisibility(View.GONE);
				activity_user_layout_unlogin_button_layout.setVisibility(View.GONE);
				getUserData();

				getIssign();

				// 网络链接失败时重新请求首页数据
				if(app.getAPPLinkNetworkValue()!=null && app.getAPPLinkNetworkValue().get("SQDUserActivity")!=null)
				{


					// Only here, with a login model present, is the home-page request retried
					// after the network map recorded "0" for this screen.
					if("0".equals(app.getAPPLinkNetworkValue().get("SQDUserActivity"))) {
						SQDHttpUtils.asynGet(this, 1, SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl);
					}
				}
				SQDConstant.ShareTitleString = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
				SQDConstant.ShareContent = "邀请码『"+ app.getSQDLoginOneModel().getData().getInvitationcode()+"』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
				SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?" + "uid="+ app.getSQDLoginOneModel().getData().getInvitationcode();// 分享连接
				SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;

				try {
					popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
				} catch (WriterException e) {
					e.printStackTrace();
				}
			}
		}
		// Badges are refreshed on every resume, so counts changed elsewhere appear when this tab
		// is shown again.
		showredtip();
	}
	/**
	 * 显示消息红点提示
	 */
	private void showredtip() {
		// Counts come from stored message data. When none is stored, both badges keep their
		// current state.
		SQDMsgCountData data = SharedPrefernecesUtil.getMsgCountData(this);
		if(data!=null)
		{

			// A badge shows the count only when the count is above 0 and its read flag is not
			// "true". INVISIBLE hides it while keeping its layout space, so the rows do not shift.
			if(data.getBulletincount()!=null && Integer.parseInt(data.getBulletincount())>0)
			{
				if("true".equals(data.getBulletincountIsRead())){
					user_item_redtip_about_my_comments.setVisibility(View.INVISIBLE);
				}else{
					user_item_redtip_about_my_comments.setVisibility(View.VISIBLE);
					user_item_redtip_about_my_comments.setText(data.getBulletincount());
				}

			}
			else
			{
				user_item_redtip_about_my_comments.setVisibility(View.INVISIBLE);
			}

			if(data.getMsgcentercount()!=null && Integer.parseInt(data.getMsgcentercount())>0)
			{
				if("true".equals(data.getMsgcentercountIsRead())){
					user_item_redtip_msg_center.setVisibility(View.INVISIBLE);
				}else {
					user_item_redtip_msg_center.setVisibility(View.VISIBLE);
					user_item_redtip_msg_center.setText(data.getMsgcentercount());
				}
			}
			else
			{
				user_item_redtip_msg_center.setVisibility(View.INVISIBLE);
			}
		}
	}
	/**
	 * Sets or clears only the translucent-status bit and keeps the other window flags. For
	 * example, on ORs the bit in and off ANDs with its complement. setAttributes then applies the
	 * change.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)

	private void setTranslucentStatus(boolean on) {

		Window win = getWindow();

		WindowManager.LayoutParams winParams = win.getAttributes();

		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

		if (on) {

			winParams.flags |= bits;

		} else {

			winParams.flags &= ~bits;

		}

		win.setAttributes(winParams);

	}

	/**
	 * Loads the model's photo at 100 by 100 off the main thread, then shows a rounded avatar. A
	 * new instance is created for each load, because an AsyncTask can execute only once.
	 */
	@SuppressLint("ResourceAsColor")
	private class headImgAsyncTask extends AsyncTask<Void, Void, Bitmap> {

		/**
		 * Without a login model, no request is made and null is returned. A load failure is
		 * printed and also yields null.
		 */
		@Override
		protected Bitmap doInBackground(Void... params) {

			Bitmap bitmap = null;
			if (app.getSQDLoginOneModel() != null) {
				try {
					bitmap = SQDActivityJumpLogical.returnBitMap(app
							.getSQDLoginOneModel().getData().getPhoto(),
							100, 100);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				bitmap = null;
			}

			return bitmap;
		}

		/**
		 * The source is chosen in order: a non-empty IMGHEAD_URl decoded from a path, then the
		 * downloaded bitmap, then a non-empty userHeadUrl decoded from a path, and finally the
		 * default background. Each image case also adds 10px padding on every side.
		 */
		@Override
		protected void onPostExecute(Bitmap bitmap) {

			// 第一次进入APP显示网络头像，第二次变了修改头像
			if (!SQDConstant.IMGHEAD_URl.equals("")) {
				activity_user_layout_user_logined_headimg
						.setImageBitmap(SQDImageUtil
								.toRoundCorner(
										SQDImageUtil
												.convertToBitmap(
														SQDConstant.IMGHEAD_URl,
														100, 100), 400));
				activity_user_layout_user_logined_headimg.setPadding(10, 10, 10, 10);
			} else {

				if (bitmap != null) {
					activity_user_layout_user_logined_headimg
							.setImageBitmap(SQDImageUtil
									.toRoundCorner(bitmap, 400));
					activity_user_layout_user_logined_headimg.setPadding(10, 10, 10, 10);
				} else if(userHeadUrl!=null && !userHeadUrl.equals("") ) {


					activity_user_layout_user_logined_headimg
							.setImageBitmap(SQDImageUtil
									.toRoundCorner(
											SQDImageUtil
													.convertToBitmap(
															userHeadUrl,
															100, 100), 400));
					activity_user_layout_user_logined_headimg.setPadding(10, 10, 10, 10);
				} else {
					activity_user_layout_user_logined_headimg
							.setBackgroundResource(R.drawable.default_photo_bg);
				}
			}
		}
	}
}
