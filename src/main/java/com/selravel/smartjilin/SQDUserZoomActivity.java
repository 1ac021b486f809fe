/*
 * Drives the user tab. It builds a zooming scroll view from separately inflated header, background
 * and content views, then shows either a logged-in profile (name, ID, points, sign-in state,
 * invitation code, avatar) or the login choices. Login state comes from the application object's
 * login model and from user fields such as userID, and it is re-read in onCreate, onResume and
 * onActivityResult; each of these also rewrites the static share title, content and link in
 * SQDConstant and redraws the invitation QR code from that link. Several views are handed to the
 * application object and to SQDConstant statics for code outside this class. Network calls fetch
 * sign-in status, points and whether the audit entry is shown, and the avatar loads on an
 * AsyncTask.
 */
package com.selravel.smartjilin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.selravel.smartjilin.utils.SQDImageUtil;
import com.selravel.smartjilin.utils.SharedPrefernecesUtil;
import com.selravel.smartjilin.views.SQDPopupWindowInit;
import com.selravel.smartjilin.wlq.activity.PersonAuditActivity;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.model.MessageBean;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.selravel.smartjilin.wlq.rxtools.dialog.RxDialogSureCancel;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwModel.afinal.http.FinalHttp;
import com.qdxwModel.afinal.http.core.AjaxCallBack;
import com.qdxwView.scrollView.WalkCloudsZoomScrollView;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.squareup.okhttp.Response;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我
 */
public class SQDUserZoomActivity extends SQDTabhostBaseActivity {
    private static final String TAG = "SQDUserZoomActivity_zxl";

    @ViewInject(id = R.id.activity_title_layout_RelativeLayout)
    RelativeLayout activity_title_layout_RelativeLayout;
    @ViewInject(id = R.id.activity_title_layout_titlename)
    TextView activity_title_layout_titlename;

    @ViewInject(id = R.id.activity_userlogin_tip_panel)
    RelativeLayout activity_userlogin_tip_panel;
    @ViewInject(id = R.id.activity_userlogin_usertip)
    ImageView activity_userlogin_usertip;

    //积分
    RelativeLayout activity_user_layout_jifen_panel;
    //签到标记
    ImageView activity_user_layout_yesicon;
    //主
    RelativeLayout activity_user_layout_user_logined;
    //未登录
    LinearLayout activity_user_layout_user_unlogin;
    //点击未登录跳转界面
    RelativeLayout activity_user_layout_unlogin_button_layout;
    //未登录-手机登录
    ImageView activity_user_layout_iphone;
    //未登录-微信登录
    ImageView activity_user_layout_weixin;
    //未登录-QQ登录
    ImageView activity_user_layout_qq;
    //未登录-微博登录
    ImageView activity_user_layout_weibo;
    //头像
    ImageView activity_user_layout_user_logined_headimg;
    //昵称
    TextView activity_user_layout_user_logined_name;
    //账号ID
    TextView activity_user_layout_user_logined_account_number;
    //积分
    TextView activity_user_layout_user_logined_Integral;
    /**
     * Sign-in button whose text also acts as state: the points panel listener sends a sign-in
     * request only while this text, trimmed, is exactly 签到赚积分, and getIssign switches it between
     * that prompt and 已签到N天.
     */
    Button activity_user_layout_user_logined_sign;
    ImageView activity_user_layout_user_me_arrow;
    ImageView activity_user_layout_user_edit_logo;
    @ViewInject(id = R.id.activity_title_layout_setup_imageView)
    ImageView activity_title_layout_setup_imageView;
    ImageView activity_user_layout_setup_imageView;
    private TextView tv_yhxy_xy;

    RelativeLayout listview_user_item_integral_mall_RelativeLayout;
    RelativeLayout listview_user_item_integral_detail_RelativeLayout;
    RelativeLayout listview_user_item_recommend_friends_RelativeLayout;
    RelativeLayout listview_user_item_my_invitation_code_RelativeLayout;
    RelativeLayout listview_user_item_Invited_friends_RelativeLayout;
    RelativeLayout listview_user_item_my_collecttion_RelativeLayout;
    RelativeLayout listview_user_item_my_post_RelativeLayout;
    RelativeLayout listview_user_item_my_comments_RelativeLayout;
    RelativeLayout listview_user_item_message_center_RelativeLayout;
    RelativeLayout listview_user_item_my_invitation_RelativeLayout;
    TextView listview_user_item_my_invitation_code_TextView;
    TextView listview_user_item_my_invitation_TextView;
    @ViewInject(id = R.id.listview_user_item_popup_layout)
    LinearLayout listview_user_item_popup_layout;
    private RelativeLayout rel_yhxy;
    RelativeLayout rl_hdzx;

    /**
     * Invite-friends popup created in initInjectedView from SQDPopupWindowInit. It is also stored
     * in SQDConstant.recommend_friends_popuwindows, and onTouchEvent closes it on any touch that
     * reaches the activity.
     */
    PopupWindow activity_bid_popu;
    TextView popupwindow_recommend_friends_layout_Scanning;
    TextView popupwindow_recommend_friends_layout_Invitation_code;
    ImageView popupwindow_recommend_friends_layout_weixin_Circle;
    ImageView popupwindow_recommend_friends_layout_weixin;
    ImageView popupwindow_recommend_friends_layout_qq;
    ImageView popupwindow_recommend_friends_layout_qq_zone;
    ImageView popupwindow_recommend_friends_layout_sina;
    ImageView popupwindow_recommend_friends_layout_url;
    ImageView popupwindow_recommend_friends_layout_sms;
    Button popupwindow_recommend_friends_layout_cancel_button;
    /**
     * Shows the QR code of SQDConstant.ShareLinkUrl. Every place that rewrites that link redraws
     * this image right after it, so the code and the link stay in step.
     */
    ImageView popupwindow_recommend_friends_layout_erweima_imageView;

    /**
     * 要滑动的控件
     */
    private WalkCloudsZoomScrollView iWalkCloudsZoomScrollView;

    /**
     * 要滑动的背景view
     */
    View activity_user_zoom_layout_login_view;  //登录背景
    View activity_user_zoom_layout_head_view;   //头部(登录状态,未登录状态，头像，昵称，账号ID，积分，更多箭头，\设置图标在这)
    View activity_user_zoom_layout_content_view;//滑动下面内容部分
    View activity_user_zoom_layout_unlogin_view;//未登录背景

    /**
     * Static, so one FinalHttp client serves every instance of this activity. getIssign sends its
     * request through it.
     */
    private static FinalHttp finalHttp = new FinalHttp();

    private Context mContext;
    /**
     * Application object. Its login model, read through getSQDLoginOneModel, is the main login
     * signal here: onResume treats null as logged out, and most display code dereferences it after
     * a non-null check.
     */
    SQDApplication app;
    /**
     * UMeng social service, assigned in onCreate before the WeChat and QQ bindings receive it.
     * onActivityResult asks its config for the SSO handler, so it relies on that assignment having
     * run.
     */
    UMSocialService mController;

    //当前系统时间
    Date curDate;
    //使用期限
    Date deadDate;

    //回复我的
    TextView user_item_redtip_about_my_comments;
    //消息中心
    TextView user_item_redtip_msg_center;
    private static CyanSdk sdk;

    SQDMyMessageListAdapter myMessageListAdapter;
    private RelativeLayout listview_user_item_tstd_RelativeLayout;
    /**
     * Audit entry. It is hidden when the views are built and becomes visible only when
     * httpGetAudit gets a true result.
     */
    RelativeLayout listview_user_item_audit_RelativeLayout;
    /**
     * Alipay unbinding entry. It is shown only when the SP_ALIPAY preferences hold a non-empty
     * USERID at the moment initInjectedView runs.
     */
    RelativeLayout listview_user_item_alipay_RelativeLayout;
    /**
     * Builds the user tab. It finds and publishes the views, sets the default share data, picks
     * the logged-in or logged-out layout, then binds every click. The layout choice and the click
     * bindings sit in two separate tries, so an exception in the first does not skip the bindings.
     * The tip, badges and audit check below run regardless.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_zoom_layout);
        mContext = this;
        // setContentView must come first, because initInjectedView finds the scroll view in this
        // layout and builds the other parts that later go into it.
        initInjectedView();

        // The cast holds only when SQDApplication is the manifest's application class. Every
        // setter below hands a view of this screen to that shared object.
        app = (SQDApplication) getApplicationContext();

        /**
         * 我的邀请
         */
        app.setListview_user_item_my_invitation_RelativeLayout(listview_user_item_my_invitation_RelativeLayout);
        /**
         * 推荐二维码保存到全局
         */
        app.setPopupwindow_recommend_friends_layout_Invitation_code(popupwindow_recommend_friends_layout_Invitation_code);
        /**
         *邀请码
         */
        app.setPopupwindow_recommend_friends_layout_Scanning(popupwindow_recommend_friends_layout_Scanning);
        /***
         * 积分
         */
        app.setActivity_integral_detail_layout_total_score(activity_user_layout_user_logined_Integral);
        // The same points TextView is registered under two names, so code reaching either setter
        // writes into this one label.
        app.setActivity_user_layout_user_logined_Integral(activity_user_layout_user_logined_Integral);
        /***
         * 推荐二维码
         */
        app.setPopupwindow_recommend_friends_layout_erweima_imageView(popupwindow_recommend_friends_layout_erweima_imageView);
        /**
         * 签到
         */
        app.setActivity_user_layout_yesicon(activity_user_layout_yesicon);
        /**
         * 滚动控件
         */
        app.setiWalkCloudsZoomScrollView(iWalkCloudsZoomScrollView);
        /**
         * 内容区域View
         */
        app.setActivity_user_zoom_layout_content_view(activity_user_zoom_layout_content_view);
        /**
         * 头部View
         */
        app.setActivity_user_zoom_layout_head_view(activity_user_zoom_layout_head_view);
        /**
         * 背景图片View
         */
        app.setActivity_user_zoom_layout_login_view(activity_user_zoom_layout_login_view);
        /***
         * 标题
         */
        app.setActivity_title_layout_RelativeLayout(activity_title_layout_RelativeLayout);
        /***
         *登录方式，根据返回值来决定头像下拉修改头像
         */
        app.setLoginStyle("0");

        activity_title_layout_titlename.setText(getResources().getString(R.string
                .four_name));
        activity_title_layout_setup_imageView.setBackgroundResource(R.drawable.set_icon);
        activity_title_layout_setup_imageView.setVisibility(View.VISIBLE);

        //分享
        SQDConstant.ShareLinkUrl = SQDInterFaceConstant.wwwRoot + "/down/wap";
        // With the link set just above, these are the logged-out share texts and download link.
        // The branches below replace them with invitation-code versions when a login is found.
        SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
        SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
        SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
        // Create2DCode encodes the current link into a 300 by 300 bitmap. A WriterException is
        // printed and leaves the previous image in place.
        try {
            popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode
                    (SQDConstant.ShareLinkUrl));
        } catch (WriterException e1) {
            e1.printStackTrace();
        }

        // The logged-in panel starts hidden. Only a branch that accepts a login shows it again.
        activity_user_layout_user_logined.setVisibility(View.GONE);
        // A head URL without http is copied into both image constants. headImgAsyncTask checks
        // IMGHEAD_URl first, so such a value wins over a downloaded photo. userHeadUrl must not be
        // null here, because contains would throw outside any try.
        if (!userHeadUrl.contains("http")) {
            SQDConstant.IMGHEAD_URl = userHeadUrl;
            SQDConstant.IMG_URl = userHeadUrl;
        }
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both dates are read from the system clock, deadDate after curDate. The login checks
        // below and in onResume compare their millisecond values.
        curDate = new Date(System.currentTimeMillis());
        deadDate = new Date();

        // 网络链接异常返回数据
        try {
            // When the application holds a network status map, only that map is consulted and none
            // of the login branches run. The value 0 under SQDUserActivity shows the logged-out
            // header, hides the title bar and raises a toast. A missing key makes equals throw,
            // which the catch below absorbs.
            if (app.getAPPLinkNetworkValue() != null) {
                //查看是否成功连接网络链接
                if (app.getAPPLinkNetworkValue().get("SQDUserActivity").equals("0")) {
                    activity_user_layout_user_logined.setVisibility(View.GONE);
                    activity_user_layout_user_unlogin.setVisibility(View.VISIBLE);
                    activity_title_layout_RelativeLayout.setVisibility(View.GONE);
                    Toast.makeText(this, "网络链接失败，请检测网络", Toast.LENGTH_SHORT).show();
                }

            } else {
                //判断系统当前时间和时间段比较
                if (deadDate.getTime() < curDate.getTime() && app.getSQDLoginOneModel() != null) {//用户登陆信息过期
                    // Taken only when a login model exists and the date check fails. User data and
                    // the model are cleared, the share texts and QR code fall back to the download
                    // link, and the 2:1 logged-out header is installed.
                    clearUserData();
                    app.setSQDLoginOneModel(null);
                    Toast.makeText(this, "登陆已过期，请重新登陆", Toast.LENGTH_SHORT).show();
                    SQDConstant.ShareLinkUrl = SQDInterFaceConstant.wwwRoot + "/down/wap";
                    SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                    SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                    SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
                    try {
                        popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode
                                (SQDConstant.ShareLinkUrl));
                    } catch (WriterException e1) {
                        e1.printStackTrace();
                    }
                    loadUnLoginView();
                } else {
                    //在登陆时间期限内
                    if (!userID.equals("") && deadDate.getTime() >= curDate.getTime()) {
                        // Login taken from the userID field: the header is filled from the plain
                        // fields signnum, userName, userIntegral, invitationcode and Inviting
                        // rather than the model. A non-empty signnum is shown as-is with the check
                        // icon; empty restores the sign-in prompt and hides the icon.
                        if (!signnum.equals("")) {
                            activity_user_layout_user_logined_sign.setText(signnum);
                            activity_user_layout_yesicon.setVisibility(View.VISIBLE);
                        } else {
                            activity_user_layout_user_logined_sign.setText("签到赚积分");
                            activity_user_layout_yesicon.setVisibility(View.GONE);
                        }
                        activity_user_layout_user_logined_name.setText(userName);
                        activity_user_layout_user_logined_account_number.setText("账号ID:" +
                                userID);
                        // An empty points field is shown as zero, giving the text 积分: 0 分.
                        if (!userIntegral.equals("")) {
                            activity_user_layout_user_logined_Integral.setText("积分: " +
                                    userIntegral + " 分");
                        } else {
                            activity_user_layout_user_logined_Integral.setText("积分: " +
                                    "0" + " 分");
                        }
                        //改变数字大小
                        String fiData = "邀请码: " + invitationcode;
                        // For code AB12, fiData is 邀请码: AB12, bstart is 4 (the space after the
                        // colon) and bend is 4 + 4 + 1 = 9, the string's length. The 1.3 times,
                        // red spans therefore cover the space and the whole code.
                        int bstart = fiData.indexOf(" ");
                        // invitationcode must not be null. The concatenation above would turn null
                        // into the text "null", but length() here throws. The catch after the
                        // login display then skips the rest of it; the click bindings still run.
                        int bend = bstart + invitationcode.length() + 1;

                        SpannableStringBuilder ssb = new SpannableStringBuilder(fiData);
                        ssb.setSpan(new RelativeSizeSpan(1.3f), bstart, bend, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart, bend,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        listview_user_item_my_invitation_code_TextView.setText(ssb);
                        // A non-empty Inviting means an inviter is already bound: its text is set,
                        // but the whole row is hidden. Otherwise the row stays visible and offers
                        // 绑定邀请码.
                        if (!Inviting.equals("")) {
                            listview_user_item_my_invitation_TextView.setText(Inviting);
                            listview_user_item_my_invitation_RelativeLayout.setVisibility(View.GONE);
                        } else {
                            listview_user_item_my_invitation_TextView.setText("绑定邀请码");
                            listview_user_item_my_invitation_RelativeLayout.setVisibility(View.VISIBLE);
                        }
                        // Switches to the logged-in header: the profile is shown, and the title
                        // bar and both logged-out parts are hidden.
                        activity_user_layout_user_logined.setVisibility(View.VISIBLE);
                        activity_title_layout_RelativeLayout.setVisibility(View.GONE);
                        activity_user_layout_user_unlogin.setVisibility(View.GONE);
                        activity_user_layout_unlogin_button_layout.setVisibility(View.GONE);

                        // Starts the avatar load, asks the server for sign-in status and points,
                        // then installs the taller 16:9 header. getIssign reads the token from the
                        // login model, so with no model it throws into the outer catch before
                        // loadLoginView runs.
                        headImgAsyncTask headImgAsyncTask = new headImgAsyncTask();
                        headImgAsyncTask.execute();
                        getIssign();
                        loadLoginView();
                    } else {
                        // Fallback when userID is empty or the date check fails: the application's
                        // login model fills the header instead. With no model, nothing in this try
                        // changes the layout; onResume, which runs next, then installs the
                        // logged-out state.
                        if (app.getSQDLoginOneModel() != null) {
                            if (app.getSQDLoginOneModel() != null) {
                                //分享
                                SQDConstant.ShareTitleString = "邀请码『" + app.getSQDLoginOneModel()
                                        .getData().getInvitationcode()
                                        + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                                SQDConstant.ShareContent = "邀请码『" + app.getSQDLoginOneModel()
                                        .getData().getInvitationcode()
                                        + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            } else {
                                SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                                SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                            }

                            // The share link carries the invitation code as its uid parameter, so
                            // the QR code drawn next encodes a link containing this user's code.
                            SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid="
                                    + app.getSQDLoginOneModel().getData()
                                    .getInvitationcode();
                            SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
                            try {
                                popupwindow_recommend_friends_layout_erweima_imageView
                                        .setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
                            } catch (WriterException e1) {
                                e1.printStackTrace();
                            }

                            // Hands the model's values to setUserData in its fixed argument order
                            // before the labels are drawn from the same model.
                            setUserData(app.getSQDLoginOneModel().getData
                                            ().getNickname(),
                                    app.getSQDLoginOneModel().getData().getPhoto(),
                                    app.getSQDLoginOneModel().getData().getUid(),
                                    app.getSQDLoginOneModel().getToken(),
                                    app.getSQDLoginOneModel().getData().getInvitationcode
                                            (),
                                    app.getSQDLoginOneModel().getData().getIntegral(),
                                    app.getSQDLoginOneModel().getData().getInvitationcode
                                            (),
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
                            activity_user_layout_user_logined_account_number.setText("账号ID:" +
                                    app.getSQDLoginOneModel().getData().getUid());
                            activity_user_layout_user_logined_Integral.setText("积分: " + app
                                    .getSQDLoginOneModel()
                                    .getData().getIntegral() + " 分");

                            //改变数字大小
                            String fiData = "邀请码: " + app.getSQDLoginOneModel().getData()
                                    .getInvitationcode();
                            // Same span arithmetic as the userID branch: bstart is 4, and bend is
                            // 4 plus the code length plus 1, so the highlight ends at the end of
                            // the text.
                            int bstart = fiData.indexOf(" ");
                            int bend = bstart + app.getSQDLoginOneModel().getData()
                                    .getInvitationcode().length() + 1;
                            SpannableStringBuilder ssb = new SpannableStringBuilder(fiData);
                            ssb.setSpan(new RelativeSizeSpan(1.3f), bstart, bend, Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart,
                                    bend, Spannable
                                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                            listview_user_item_my_invitation_code_TextView.setText(ssb);
                            // A non-empty inviter hides the bind row; an empty one shows it with
                            // the 绑定邀请码 prompt.
                            if (!app.getSQDLoginOneModel().getData().getInviter().equals("")) {
                                listview_user_item_my_invitation_TextView.setText(app
                                        .getSQDLoginOneModel().getData().getInviter());
                                listview_user_item_my_invitation_RelativeLayout.setVisibility(View
                                        .GONE);
                            } else {
                                listview_user_item_my_invitation_TextView.setText("绑定邀请码");
                                listview_user_item_my_invitation_RelativeLayout.setVisibility
                                        (View.VISIBLE);
                            }
                            activity_user_layout_user_logined.setVisibility(View.VISIBLE);
                            activity_title_layout_RelativeLayout.setVisibility(View.GONE);
                            activity_user_layout_user_unlogin.setVisibility(View.GONE);
                            activity_user_layout_unlogin_button_layout.setVisibility(View.GONE);
                            headImgAsyncTask headImgAsyncTask = new headImgAsyncTask();
                            headImgAsyncTask.execute();
                            getIssign();
                            loadLoginView();
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception, such as a null map value or a null invitation code, abandons the rest
            // of the display logic here but not the click bindings in the next try.
            e.printStackTrace();
        }
        try {
            // The avatar load starts again whatever branch ran above. When there is no model, no
            // IMGHEAD_URl and no userHeadUrl, it ends on the default background.
            headImgAsyncTask headImgAsyncTask = new headImgAsyncTask();
            headImgAsyncTask.execute();

            // Bundles the header views so the application object and the WeChat and QQ login
            // bindings below all receive the same views.
            SQDUserLoginParameters sqdUserLoginParameters = new SQDUserLoginParameters();
            sqdUserLoginParameters.setActivity_user_layout_user_logined_headimg(
                    activity_user_layout_user_logined_headimg);
            sqdUserLoginParameters.setActivity_user_layout_unlogin_button_layout
                    (activity_user_layout_unlogin_button_layout);
            sqdUserLoginParameters.setActivity_user_layout_user_logined_account_number
                    (activity_user_layout_user_logined_account_number);
            sqdUserLoginParameters.setActivity_user_layout_user_logined
                    (activity_user_layout_user_logined);
            sqdUserLoginParameters.setActivity_user_layout_user_logined_Integral
                    (activity_user_layout_user_logined_Integral);
            sqdUserLoginParameters.setActivity_user_layout_user_logined_name
                    (activity_user_layout_user_logined_name);
            sqdUserLoginParameters.setActivity_user_layout_user_unlogin
                    (activity_user_layout_user_unlogin);
            sqdUserLoginParameters.setListview_user_item_my_invitation_TextView(
                    listview_user_item_my_invitation_TextView);
            sqdUserLoginParameters.setListview_user_item_my_invitation_code_TextView
                    (listview_user_item_my_invitation_code_TextView);
            sqdUserLoginParameters.setActivity_user_layout_user_logined_sign
                    (activity_user_layout_user_logined_sign);
            // Stored on the application object before the bindings run, so it is in place for any
            // code that reads it from there.
            app.setSqdUserLogin(sqdUserLoginParameters);
            // Each binding below names the listener class by its string. Constructing each
            // SQDViewSetOnClickReflection is the whole step, since the locals are not read again.
            // WeChat gets the number 1 and QQ gets 0 along with this controller.
            mController = UMServiceFactory.getUMSocialService("com.umeng.login");

            /**
             * 点击登录用户主页面
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection1 = new
                    SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners." +
                    "SQDViewSetOnClickListener", this, activity_user_layout_user_logined);

            /**
             * 点击修改头像
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection2 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    activity_user_layout_user_logined_headimg, this);

            /**
             * 修改资料
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection8 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    activity_user_layout_user_me_arrow, this);

            /**
             * 未登录弹出对话框
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection3 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    activity_user_layout_user_logined_headimg,
                    activity_user_layout_user_logined, activity_user_layout_user_unlogin,
                    activity_user_layout_unlogin_button_layout);

            /**
             * 设置
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection4 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    activity_title_layout_setup_imageView, this);

            /**
             * 设置
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection5 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    activity_user_layout_setup_imageView, this);

            /**
             * 未登录手机登录
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection6 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    activity_user_layout_iphone, this);

            /**
             * 微信登录
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection7 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    activity_user_layout_weixin, this, mController, 1,
                    sqdUserLoginParameters);

            /**
             * QQ登录
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflectionQQ = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    activity_user_layout_qq, this, mController, 0,
                    sqdUserLoginParameters);

            //微博登录设置为不可见状态
            activity_user_layout_weibo.setVisibility(View.GONE);

            /**
             * 积分商城
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection9 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    listview_user_item_integral_mall_RelativeLayout);

            /**
             * 积分详情
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection10 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    listview_user_item_integral_detail_RelativeLayout);

            /**
             * 我的邀请码
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection11 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    listview_user_item_my_invitation_code_RelativeLayout);

            /**
             * 推荐好友
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection12 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    listview_user_item_recommend_friends_RelativeLayout);

            /**
             * 小伴成长
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection13 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    listview_user_item_Invited_friends_RelativeLayout);

            /**
             * 我的邀请
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection14 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    listview_user_item_my_invitation_RelativeLayout,
                    listview_user_item_my_invitation_TextView);

            /**
             * 我的订阅
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection15 = new
                    SQDViewSetOnClickReflection
                    ("com.selravel.smartjilin" +
                            ".listeners." +
                            "SQDViewSetOnClickListener",
                            this,
                            listview_user_item_my_collecttion_RelativeLayout);
            // Bound directly rather than through the reflection helper. A tap sends a sign-in
            // request through SQDHttpUtils.asynGet, with the button and check icon, only while the
            // button still reads 签到赚积分; once getIssign has set 已签到N天, taps do nothing.
            activity_user_layout_jifen_panel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //签到赚积分
                    if (activity_user_layout_user_logined_sign.getText().toString().trim()
                            .equals("签到赚积分")) {
                        SQDHttpUtils.asynGet(SQDUserZoomActivity.this,
                                activity_user_layout_user_logined_sign,
                                activity_user_layout_yesicon);
                    }
                }

            });
            /**
             * 帖子
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection18 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    listview_user_item_my_post_RelativeLayout);

            /**
             * 回复我的
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection19 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    listview_user_item_my_comments_RelativeLayout);

            /**
             * 消息中心
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection20 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    this,
                    listview_user_item_message_center_RelativeLayout);

            /**
             * 设置
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection21 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    activity_user_layout_user_edit_logo, this);

            /**
             * 邀请好友弹出层取消按钮
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection70 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    popupwindow_recommend_friends_layout_cancel_button, this);

            /**
             * 邀请好友分享到微信朋友圈
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection71 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    popupwindow_recommend_friends_layout_weixin_Circle, this);

            /**
             * 邀请好友分享到微信
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection72 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    popupwindow_recommend_friends_layout_weixin, this);

            /**
             * 邀请好友分享到QQ
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection73 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    popupwindow_recommend_friends_layout_qq, this);

            /**
             * 邀请好友分享到QQ空间
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection74 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    popupwindow_recommend_friends_layout_qq_zone, this);

            /**
             * 邀请好友分享到新浪微博
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection75 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    popupwindow_recommend_friends_layout_sina, this);

            /**
             * 邀请好友复制链接
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection76 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    popupwindow_recommend_friends_layout_url, this);

            /**
             * 邀请好友分享到短信
             */
            SQDViewSetOnClickReflection SQDViewSetOnClickReflection77 = new
                    SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners." +
                            "SQDViewSetOnClickListener",
                    popupwindow_recommend_friends_layout_sms, this);
        } catch (Exception e) {

        }
        // The first-run tip, the badges and the audit check run even if either try above stopped
        // early.
        showtipForUserLogin();

        // Badges are drawn from the counts returned by SharedPrefernecesUtil.getMsgCountData, with
        // no request of their own.
        showRedTip();

        //判断现在状态是否是审核人员
        try {
            // httpGetAudit reads the uid through the login model. With no model, that throws a
            // NullPointerException before any request is made, and this catch logs it as not
            // logged in.
            httpGetAudit();
        } catch (Exception e) {
            MyLog.i(TAG, "用户没有登录");
        }

    }

    /**
     * 初始化所有控件
     */
    private void initInjectedView() {
        //滚动式控件
        iWalkCloudsZoomScrollView = (WalkCloudsZoomScrollView) findViewById(R.id
                .activity_user_zoom_layout_scrollview);
        //把各个View添加到主要的整体里面
        activity_user_zoom_layout_login_view = LayoutInflater.from
                (this).inflate(R.layout.activity_user_zoom_layout_login_view, null, false);


        // Each of the four scroll parts is inflated with no parent, so none is attached yet;
        // loadLoginView or loadUnLoginView hands them to the scroll view later. Their children are
        // therefore looked up inside their own part, not on the activity.
        activity_user_zoom_layout_head_view = LayoutInflater.from
                (this).inflate(R.layout.activity_user_zoom_layout_head_view, null, false);
        activity_user_layout_user_logined_sign= (Button) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_user_logined_sign);
        activity_user_layout_jifen_panel = (RelativeLayout) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_jifen_panel);
        activity_user_layout_yesicon = (ImageView) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_yesicon);
        activity_user_layout_user_logined = (RelativeLayout) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_user_logined);
        activity_user_layout_user_unlogin = (LinearLayout) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_user_unlogin);
        activity_user_layout_unlogin_button_layout = (RelativeLayout)
                activity_user_zoom_layout_head_view
                        .findViewById(R.id.activity_user_layout_unlogin_button_layout);
        activity_user_layout_iphone = (ImageView) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_iphone);
        activity_user_layout_weixin = (ImageView) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_weixin);
        activity_user_layout_qq = (ImageView) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_qq);
        activity_user_layout_weibo = (ImageView) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_weibo);
        activity_user_layout_user_logined_headimg = (ImageView)
                activity_user_zoom_layout_head_view
                        .findViewById(R.id.activity_user_layout_user_logined_headimg);
        activity_user_layout_user_logined_name = (TextView) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_user_logined_name);
        activity_user_layout_user_logined_account_number = (TextView) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_user_logined_account_number);
        activity_user_layout_user_logined_Integral = (TextView) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_user_logined_Integral);
        activity_user_layout_user_me_arrow = (ImageView) activity_user_zoom_layout_head_view.
                findViewById(R.id.activity_user_layout_user_me_arrow);
        activity_user_layout_setup_imageView = (ImageView) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_setup_imageView);
        activity_user_layout_jifen_panel = (RelativeLayout) activity_user_zoom_layout_head_view
                .findViewById(R.id.activity_user_layout_jifen_panel);

        // The content part holds the list rows and badges. The unlogin part is the zoom background
        // used by loadUnLoginView.
        activity_user_zoom_layout_content_view = LayoutInflater.
                from(this).inflate(R.layout.activity_user_zoom_layout_content_view, null, false);
        activity_user_zoom_layout_unlogin_view = LayoutInflater.
                from(this).inflate(R.layout.activity_user_zoom_layout_unlogin_view, null, false);

        listview_user_item_integral_mall_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_integral_mall_RelativeLayout);
        listview_user_item_integral_detail_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_integral_detail_RelativeLayout);
        listview_user_item_recommend_friends_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_recommend_friends_RelativeLayout);
        listview_user_item_my_invitation_code_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_my_invitation_code_RelativeLayout);
        listview_user_item_Invited_friends_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_Invited_friends_RelativeLayout);
        listview_user_item_my_invitation_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_my_invitation_RelativeLayout);
        listview_user_item_my_collecttion_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_my_collecttion_RelativeLayout);
        listview_user_item_my_post_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById
                        (R.id.listview_user_item_my_post_RelativeLayout);
        listview_user_item_my_comments_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_my_comments_RelativeLayout);
        listview_user_item_message_center_RelativeLayout = (RelativeLayout)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_message_center_RelativeLayout);
        listview_user_item_my_invitation_code_TextView = (TextView)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_my_invitation_code_TextView);
        listview_user_item_my_invitation_TextView = (TextView)
                activity_user_zoom_layout_content_view.findViewById(R.id
                .listview_user_item_my_invitation_TextView);

        // Badge views for replies and the message center. showRedTip shows or hides them.
        user_item_redtip_about_my_comments = (TextView) activity_user_zoom_layout_content_view
                .findViewById(R.id.user_item_redtip_about_my_comments);
        user_item_redtip_msg_center = (TextView) activity_user_zoom_layout_content_view
                .findViewById(R.id.user_item_redtip_msg_center);


        //邀请好友弹出层
        View popup_LinearLayout = LayoutInflater.from(SQDUserZoomActivity.this).inflate
                (R.layout.popupwindow_recommend_friends_layout, null);
        //设置不透明度
        popup_LinearLayout.getBackground().setAlpha(80);
        //我的邀请码
        popupwindow_recommend_friends_layout_Scanning = (TextView)
                popup_LinearLayout.findViewById(R.id
                .popupwindow_recommend_friends_layout_Scanning);
        //扫一扫
        popupwindow_recommend_friends_layout_Invitation_code = (TextView)
                popup_LinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_Invitation_code);
        //分享朋友圈
        popupwindow_recommend_friends_layout_weixin_Circle = (ImageView)
                popup_LinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_weixin_Circle);
        //分享微信
        popupwindow_recommend_friends_layout_weixin = (ImageView)
                popup_LinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_weixin);
        //qq好友
        popupwindow_recommend_friends_layout_qq = (ImageView) popup_LinearLayout.findViewById(R
                .id.popupwindow_recommend_friends_layout_qq);
        //分享空间
        popupwindow_recommend_friends_layout_qq_zone = (ImageView)
                popup_LinearLayout.findViewById(R.id
                .popupwindow_recommend_friends_layout_qq_zone);
        //微博
        popupwindow_recommend_friends_layout_sina = (ImageView)
                popup_LinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_sina);
        //复制链接
        popupwindow_recommend_friends_layout_url = (ImageView)
                popup_LinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_url);
        //短信分享
        popupwindow_recommend_friends_layout_sms = (ImageView)
                popup_LinearLayout.findViewById(R.id.popupwindow_recommend_friends_layout_sms);
        //取消按钮
        popupwindow_recommend_friends_layout_cancel_button = (Button)
                popup_LinearLayout.findViewById(R.id
                .popupwindow_recommend_friends_layout_cancel_button);
        // QR image inside the popup. onCreate and onResume fill it from Create2DCode.
        popupwindow_recommend_friends_layout_erweima_imageView = (ImageView)
                popup_LinearLayout.findViewById(R.id
                .popupwindow_recommend_friends_layout_erweima_imageView);
        // SQDPopupWindowInit wraps the inflated layout, and its Init result becomes
        // activity_bid_popu, which the listener below closes.
        SQDPopupWindowInit popupWindowInit = new SQDPopupWindowInit(popup_LinearLayout);
        //弹窗显示和隐藏
        activity_bid_popu = popupWindowInit.Init();
        // A tap on the popup's own background closes it. Taps on its buttons go to their own
        // listeners, which onCreate binds.
        popup_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_bid_popu.dismiss();
            }
        });
        //取消层
        SQDConstant.recommend_friends_popuwindows = activity_bid_popu;
        // The popup and listview_user_item_popup_layout are exposed through SQDConstant statics,
        // so code outside this class reaches the same instances.
        SQDConstant.recommend_friends_layout_layout = listview_user_item_popup_layout;

        // Activity-center row. Its target comes from the RLocalData.sHDCenterBean static, read at
        // tap time.
        rl_hdzx = (RelativeLayout) activity_user_zoom_layout_content_view.findViewById(R.id.rl_hdzx);
        rl_hdzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG, "点击活动中心");
                // The web page opens only when the bean exists and its status is the string 1. Any
                // other status, or no bean yet, shows the not-open toast.
                if (RLocalData.sHDCenterBean!=null && RLocalData.sHDCenterBean.getStatus().equals("1")){
                    SQDActivityJumpLogical.startActivityIntent(mContext,
                            SQDWebViewServiceColumnActivity.class, RLocalData.sHDCenterBean.getUrl(),
                            RLocalData.sHDCenterBean.getName());
                }else {
                    Toast.makeText(mContext, "该功能暂未开放", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //稿件审核，默认不显示该控件，如果有权限，便会显示出来
        listview_user_item_audit_RelativeLayout = (RelativeLayout) activity_user_zoom_layout_content_view.findViewById(R.id.listview_user_item_audit_RelativeLayout);
        // Hidden by default. httpGetAudit is the only place that shows this row.
        listview_user_item_audit_RelativeLayout.setVisibility(View.GONE);
        listview_user_item_audit_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              MyLog.i(TAG,"点击稿件审核");
                // Opens PersonAuditActivity with empty url and title arguments.
                SQDActivityJumpLogical.startActivityIntent(mContext, PersonAuditActivity.class,"","");
            }
        });

        listview_user_item_alipay_RelativeLayout = (RelativeLayout) activity_user_zoom_layout_content_view.findViewById(R.id.listview_user_item_alipay_RelativeLayout);
        // Read once while the views are built, so the row's visibility reflects the stored USERID
        // at creation time. MODE_MULTI_PROCESS matches the mode used when it is cleared below.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("SP_ALIPAY", Context.MODE_MULTI_PROCESS);
        String USERID = sharedPreferences.getString("USERID", "");
        MyLog.i(TAG,"支付宝USERID本地存储:"+USERID);
        if (USERID.equals("")){
            listview_user_item_alipay_RelativeLayout.setVisibility(View.GONE);
        }else {
            listview_user_item_alipay_RelativeLayout.setVisibility(View.VISIBLE);
            // The listener is attached only when a USERID was found, so a row hidden at creation
            // never gets one.
            listview_user_item_alipay_RelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Declared final so the sure and cancel listeners can close this same dialog.
                  final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                  rxDialogSureCancel.getTitleView().setBackgroundResource(R.drawable.icon_alipay);
                  rxDialogSureCancel.getContentView().setText("您是否需要解除对支付宝的授权?");
                  rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          // Unbinding writes an empty USERID, the value the visibility check
                          // treats as absent. commit finishes the write before the row is hidden
                          // and the toast appears.
                          SharedPreferences sp = mContext.getSharedPreferences(
                                  "SP_ALIPAY",
                                  Context.MODE_MULTI_PROCESS);
                          SharedPreferences.Editor editor = sp.edit();
                          editor.putString("USERID", "");
                          editor.commit();

                          listview_user_item_alipay_RelativeLayout.setVisibility(View.GONE);
                          rxDialogSureCancel.cancel();
                          Toast.makeText(mContext, "已成功解除支付宝授权", Toast.LENGTH_SHORT).show();
                      }
                  });
                  // Cancel only shows a toast and closes the dialog; nothing in preferences
                  // changes.
                  rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          Toast.makeText(mContext, "操作已取消", Toast.LENGTH_SHORT).show();
                          rxDialogSureCancel.cancel();
                      }
                  });
                  rxDialogSureCancel.show();
                }
            });
        }


        // Complaint-channel row. It follows the same rule as the activity center, using
        // RLocalData.sComplaintBean.
        listview_user_item_tstd_RelativeLayout = (RelativeLayout)activity_user_zoom_layout_content_view.findViewById(R.id.listview_user_item_tstd_RelativeLayout);
        listview_user_item_tstd_RelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              MyLog.i(TAG, "点击投诉通道");
                // The page opens only for a non-null bean with status 1; otherwise the toast says
                // the feature is not open.
                if (RLocalData.sComplaintBean!=null && RLocalData.sComplaintBean.getStatus().equals("1")){
                    SQDActivityJumpLogical.startActivityIntent(mContext,
                            SQDWebViewServiceColumnActivity.class, RLocalData.sComplaintBean.getUrl(),
                            RLocalData.sComplaintBean.getName());
                }else {
                    Toast.makeText(mContext, "该功能暂未开放", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The agreement row lives in the head part, so it is found there rather than in the
        // content part.
        rel_yhxy = (RelativeLayout) activity_user_zoom_layout_head_view.findViewById(R.id.rel_yhxy);
        rel_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.i(TAG,"点击用户协议");
                // Opens the fixed user-agreement page in SQDWebViewServiceColumnActivity, titled
                // 用户协议.
                SQDActivityJumpLogical.startActivityIntent(mContext,
                        SQDWebViewServiceColumnActivity.class, "http://hd.app.example/activity/yonghuxieyi" +
                                ".html", "用户协议");
            }
        });
        // The underline flag and fake bold are set on the label's Paint, so they style all of its
        // text.
        tv_yhxy_xy = (TextView) activity_user_zoom_layout_head_view.findViewById(R.id.tv_yhxy_xy);
        tv_yhxy_xy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yhxy_xy.getPaint().setFakeBoldText(true);
    }

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @throws WriterException
     */
    public static Bitmap Create2DCode(String str) throws WriterException {
        //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, 300, 300);
        // The size is read back from the matrix rather than assumed to be 300, and the pixel array
        // is sized from it.
        int width = matrix.getWidth();

        int height = matrix.getHeight();
        //二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];
        // Row-major fill: module (x, y) lands at y * width + x, so x = 5, y = 2 in a 300-wide
        // matrix is index 605. Set modules become opaque black; the rest stay 0, which in ARGB is
        // fully transparent.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }

        // ARGB_8888 keeps the alpha channel, so the unset pixels stay transparent. setPixels
        // copies one matrix row per bitmap row, using width as the stride.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 加载未登录视图
     */
    private void loadUnLoginView() {
        // The header height is width / 16 * 8, a 2:1 box: on a 1080-pixel-wide screen that is 540
        // pixels.
        DisplayMetrics newDM = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(newDM);
        int mScreenHeight = newDM.heightPixels;
        int mScreenWidth = newDM.widthPixels;
        //设置顶部View的宽和高
        LinearLayout.LayoutParams mHeaderViewParams = new LinearLayout.LayoutParams(mScreenWidth,
                (int) (mScreenWidth / 16f * 8));
        //为WalkCloudsZoomScrollView添加头部和缩放背景和尾部
        iWalkCloudsZoomScrollView.setHeaderLayoutParams(mHeaderViewParams);
        // Header, zoom background and content are all set on the scroll view. Here the zoom part
        // is the logged-out background; loadLoginView swaps in the login background.
        iWalkCloudsZoomScrollView.setHeaderView(activity_user_zoom_layout_head_view);
        iWalkCloudsZoomScrollView.setZoomView(activity_user_zoom_layout_unlogin_view);
        iWalkCloudsZoomScrollView.setScrollContentView(activity_user_zoom_layout_content_view);
    }

    /**
     * 签到，积分
     */
    public void getIssign() {

        // The token comes from the login model, so this throws before any request when no model
        // exists. The squuid parameter comes from app.getSQDUUID. Only the base URL is logged.
        String url = SQDInterFaceConstant.SQDIssignInterface + "token=" + app
                .getSQDLoginOneModel().getToken() + "&squuid=" +
                app.getSQDUUID(this);
        Log.d(TAG, "getIssign: url-->"+SQDInterFaceConstant.SQDIssignInterface);
        // The reply arrives through FinalHttp's AjaxCallBack; onStart does nothing.
        finalHttp.get(url, new AjaxCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String t) {
                Log.d(TAG, "签到: " + t);
                // If parsing fails, jo stays null, the next optString throws, and the second catch
                // drops the reply, leaving the labels as they were.
                JSONObject jo = null;
                try {
                    jo = new JSONObject(t);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // issign equal to 1 shows the day count, so times 3 gives 已签到3天 with the check
                    // icon; any other value restores the prompt. Points show in both cases, and a
                    // missing score shows as 积分:  分, since optString returns an empty string.
                    if ("1".equals(jo.optString("issign"))) {
                        activity_user_layout_user_logined_sign.setText("已签到" +
                                jo.optString("times") + "天");
                        activity_user_layout_yesicon.setVisibility(View.VISIBLE);
                        activity_user_layout_user_logined_Integral.setText("积分: " + jo
                                .optString("score") + " 分");
                    } else {
                        activity_user_layout_user_logined_sign.setText("签到赚积分");
                        activity_user_layout_yesicon.setVisibility(View.GONE);
                        activity_user_layout_user_logined_Integral.setText("积分: " + jo
                                .optString("score") + " 分");
                    }
                    // The score is written back to the login model and to sqd_user_info under
                    // userIntegral. apply queues the write, so it may land after this method
                    // returns.
                    app.getSQDLoginOneModel().getData().setIntegral(jo.optString("score"));
                    SharedPreferences sharedPreferences = getSharedPreferences("sqd_user_info", Context
                            .MODE_MULTI_PROCESS);
                    sharedPreferences.edit().putString("userIntegral", jo.optString("score"))
                            .apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // On failure the prompt returns, so the points panel accepts a sign-in tap again.
                // The points label is left unchanged.
                activity_user_layout_user_logined_sign.setText("签到赚积分");
                activity_user_layout_yesicon.setVisibility(View.GONE);
            }

        });
    }

    /**
     * 加载登录view
     */
    private void loadLoginView() {

        // 16:9 header, taller than the logged-out 2:1 one: width 1080 gives 1080 / 16 * 9 = 607.5,
        // cast down to 607.
        DisplayMetrics newDM = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(newDM);
        int mScreenHeight = newDM.heightPixels;
        int mScreenWidth = newDM.widthPixels;
        //设置顶部View的宽和高
        LinearLayout.LayoutParams mHeaderViewParams = new LinearLayout.LayoutParams(mScreenWidth,
                (int) (mScreenWidth / 16f * 9));
        //为WalkCloudsZoomScrollView添加头部和缩放背景和尾部
        iWalkCloudsZoomScrollView.setHeaderLayoutParams(mHeaderViewParams);
        iWalkCloudsZoomScrollView.setHeaderView(activity_user_zoom_layout_head_view);
        // The zoom background here is the logged-in view; the header and content parts are the
        // same ones loadUnLoginView uses.
        iWalkCloudsZoomScrollView.setZoomView(activity_user_zoom_layout_login_view);
        iWalkCloudsZoomScrollView.setScrollContentView(activity_user_zoom_layout_content_view);
    }




    /**
     * Shows the login tip once. The USER_LOGIN counter in the tipcount preferences is 0 on first
     * run, is raised to 1 and committed, and later calls skip the whole block.
     */
    private void showtipForUserLogin() {
        SharedPreferences sharedPreferences = getSharedPreferences("tipcount", Context.MODE_MULTI_PROCESS);
        int count = sharedPreferences.getInt("USER_LOGIN", 0);
        if (count == 0) {
            activity_userlogin_tip_panel.setVisibility(View.VISIBLE);
            // A tap on the tip hides the panel and the tab host's back view together.
            activity_userlogin_usertip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity_userlogin_tip_panel.setVisibility(View.GONE);
                    setTabHostBackView(false);
                }
            });
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            activity_userlogin_usertip.setLayoutParams(lp);
            activity_userlogin_usertip.setImageResource(R.drawable.user_tip_logintype);
            activity_userlogin_usertip.setScaleType(ImageView.ScaleType.FIT_START);
            // Raised and committed at display time, so the tip does not return even if it is never
            // tapped.
            count++;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("USER_LOGIN", count);
            editor.commit();
            // Shows the tab host's back view alongside the tip; the tap listener above hides it
            // again.
            setTabHostBackView(true);
        }
    }

    /**
     * Each badge is visible only when its count is above zero and its IsRead flag is not the
     * string true. Otherwise it is INVISIBLE, which keeps its space in the layout.
     */
    private void showRedTip() {
        SQDMsgCountData sqdMsgCountData = SharedPrefernecesUtil.getMsgCountData(this);
        if (sqdMsgCountData != null) {

            // The bulletin count drives the replies badge. For a count of 3 with IsRead false, the
            // badge shows 3. The count must be numeric, because parseInt throws on other text and
            // nothing here catches it.
            if (sqdMsgCountData.getBulletincount() != null && Integer.parseInt(sqdMsgCountData.getBulletincount()) > 0) {
                if ("true".equals(sqdMsgCountData.getBulletincountIsRead())) {
                    user_item_redtip_about_my_comments.setVisibility(View.INVISIBLE);
                } else {
                    user_item_redtip_about_my_comments.setVisibility(View.VISIBLE);
                    user_item_redtip_about_my_comments.setText(sqdMsgCountData.getBulletincount());
                }
            } else {
                user_item_redtip_about_my_comments.setVisibility(View.INVISIBLE);
            }
            // The message-center badge follows the same rule, using msgcentercount and its own
            // IsRead flag.
            if (sqdMsgCountData.getMsgcentercount() != null && Integer.parseInt(sqdMsgCountData.getMsgcentercount()) > 0) {
                if ("true".equals(sqdMsgCountData.getMsgcentercountIsRead())) {
                    user_item_redtip_msg_center.setVisibility(View.INVISIBLE);
                } else {
                    user_item_redtip_msg_center.setVisibility(View.VISIBLE);
                    user_item_redtip_msg_center.setText(sqdMsgCountData.getMsgcentercount());
                }
            } else {
                user_item_redtip_msg_center.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Reaches the tab host through the static SQDTabHostActivity.tabactivity. If that is null or
     * lacks the view, the exception is printed and the visibility does not change.
     */
    private void setTabHostBackView(boolean isShow) {
        try {
            View v = SQDTabHostActivity.tabactivity
                    .findViewById(R.id.tabhost_backview);
            if (isShow) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //当SSO授权Activity退出时，该函数被调用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share texts are rebuilt first, with the invitation code when a login model exists.
        // The logged-out branch here sets only the title and content and keeps whatever link is
        // current.
        SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
        if (app.getSQDLoginOneModel() != null) {
            //分享
            SQDConstant.ShareTitleString = "邀请码『" + app.getSQDLoginOneModel().getData()
                    .getInvitationcode()
                    + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareContent = "邀请码『" + app.getSQDLoginOneModel().getData()
                    .getInvitationcode()
                    + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid="
                    + app.getSQDLoginOneModel().getData()
                    .getInvitationcode();
        } else {
            SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
        }
        // UMeng's SSO handler for this request code, when there is one, receives the raw result so
        // a WeChat or QQ authorisation can finish.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Only a result that carries an Intent refreshes the header. A null Intent stops after the
        // share update and SSO handling.
        if (data != null) {

            activity_user_layout_user_logined_headimg.setBackgroundResource(R.drawable.me_photo_bg);

            app = (SQDApplication) getApplication();

            if (app.getSQDLoginOneModel() != null) {
                // An empty photo clears the image and shows the default background. Otherwise
                // headImgAsyncTask downloads and rounds it.
                if (app.getSQDLoginOneModel().getData().getPhoto().equals("")) {
                    activity_user_layout_user_logined_headimg.setImageBitmap(null);
                    activity_user_layout_user_logined_headimg.setBackgroundResource(R.drawable.default_photo_bg);
                } else {
                    headImgAsyncTask headImgAsyncTask = new headImgAsyncTask();
                    headImgAsyncTask.execute();
                }

                // Stores the model's values through setUserData before the header is redrawn the
                // same way as onCreate's model branch.
                setUserData(
                        app.getSQDLoginOneModel().getData().getNickname(), app
                                .getSQDLoginOneModel
                                        ().getData()
                                .getPhoto(), app.getSQDLoginOneModel().getData().getUid(),
                        app.getSQDLoginOneModel().getToken(), app.getSQDLoginOneModel().getData().getInviter(),
                        app.getSQDLoginOneModel().getData().getIntegral(), app.getSQDLoginOneModel().getData()
                                .getInvitationcode(), app.getSQDLoginOneModel().getData()
                                .getInviter(), app.getSQDLoginOneModel().getData()
                                .getSex(), app.getSQDLoginOneModel().getData().getAddress(),
                        app.getSQDLoginOneModel().getData().getBirthday(),
                        app
                                .getSQDLoginOneModel().getDeadline(), app.getSQDLoginOneModel().getData().getPhone(),
                        app.getSQDLoginOneModel().getData().getCompany(),
                        app
                                .getSQDLoginOneModel().getData().getRealname());
                activity_user_layout_user_logined_name.setText(app
                        .getSQDLoginOneModel().getData().getNickname());
                activity_user_layout_user_logined_account_number.setText("账号ID:" +
                        app.getSQDLoginOneModel().getData().getUid());
                activity_user_layout_user_logined_Integral.setText("积分: " + app
                        .getSQDLoginOneModel()
                        .getData().getIntegral() + " 分");

                //改变数字大小
                String fiData = "邀请码: " + app.getSQDLoginOneModel().getData
                        ().getInvitationcode();
                // Same highlight arithmetic: with a five-character code, bstart 4 and bend 4 + 5 +
                // 1 = 10 cover the space and the code.
                int bstart = fiData.indexOf(" ");
                int bend = bstart + app.getSQDLoginOneModel().getData()
                        .getInvitationcode().length() + 1;
                SpannableStringBuilder ssb = new SpannableStringBuilder(fiData);
                ssb.setSpan(new RelativeSizeSpan
                        (1.3f), bstart, bend, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart,
                        bend, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                listview_user_item_my_invitation_code_TextView.setText(ssb);
                if (!app.getSQDLoginOneModel().getData().getInviter().equals("")) {
                    listview_user_item_my_invitation_TextView.setText(app
                            .getSQDLoginOneModel().getData().getInviter());
                    listview_user_item_my_invitation_RelativeLayout.setVisibility(View.GONE);
                } else {
                    listview_user_item_my_invitation_TextView.setText("绑定邀请码");
                    listview_user_item_my_invitation_RelativeLayout.setVisibility
                            (View.VISIBLE);
                }
                activity_user_layout_user_logined.setVisibility(View.VISIBLE);
                activity_title_layout_RelativeLayout.setVisibility(View.GONE);
                activity_user_layout_user_unlogin.setVisibility(View.GONE);
                activity_user_layout_unlogin_button_layout.setVisibility
                        (View.GONE);
                // Refreshes sign-in status and points, then installs the 16:9 logged-in header.
                getIssign();
                loadLoginView();
            }
        }
    }

    /**
     * Touches that no child view consumed reach this method. Any showing invite popup closes, and
     * the event still goes to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (activity_bid_popu != null && activity_bid_popu.isShowing()) {
            activity_bid_popu.dismiss();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this tab, so it recomputes the share data and
        // picks one of three header states each time.
        super.onResume();

        // With a model, the share texts and link carry the invitation code; without one, they fall
        // back to the download link.
        if (app.getSQDLoginOneModel() != null) {
            //分享邀请好友
            SQDConstant.ShareTitleString = "邀请码『" + app.getSQDLoginOneModel().getData()
                    .getInvitationcode()
                    + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareContent = "邀请码『" + app.getSQDLoginOneModel().getData()
                    .getInvitationcode()
                    + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareLinkUrl = SQDInterFaceConstant.root + "/client/share?uid="
                    + app.getSQDLoginOneModel().getData()
                    .getInvitationcode();
        } else {
            SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareLinkUrl = SQDInterFaceConstant.wwwRoot + "/down/wap";

        }
        // Redraws the popup's QR code from whichever link was just chosen.
        try {
            popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode
                    (SQDConstant.ShareLinkUrl));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        curDate = new Date(System.currentTimeMillis());
        deadDate = new Date();
        /***
         * 登录
         */
        if (activity_user_layout_user_logined_headimg.getDrawingCache() == null && app
                .getSQDLoginOneModel() != null) {
            // An avatar load starts when the image view reports no drawing cache and a login model
            // exists.
            headImgAsyncTask headImgAsyncTask = new headImgAsyncTask();
            headImgAsyncTask.execute();
        }
        //判断系统当前时间和时间段比较
        if ((deadDate.getTime() < curDate.getTime() && app.getSQDLoginOneModel() != null) || app
                .getSQDLoginOneModel() == null) {//用户登陆信息过期
            // Logged-out state, covering no model or a failed date check. It resets every
            // logged-in label and the image, clears user data, restores the download-link share
            // texts and QR code, and installs the 2:1 logged-out header.
            activity_user_layout_user_logined.setVisibility(View.GONE);
            activity_title_layout_RelativeLayout.setVisibility(View.VISIBLE);
            activity_user_layout_user_unlogin.setVisibility(View.VISIBLE);
            activity_user_layout_unlogin_button_layout.setVisibility(View.VISIBLE);
            listview_user_item_my_invitation_code_TextView.setText("");
            activity_user_layout_user_logined_headimg.setImageBitmap(null);
            listview_user_item_my_invitation_TextView.setText("绑定邀请码");
            listview_user_item_my_invitation_RelativeLayout.setVisibility(View.VISIBLE);
            clearUserData();
            SQDConstant.ShareLinkUrl = SQDInterFaceConstant.wwwRoot + "/down/wap";
            SQDConstant.ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
            try {
                popupwindow_recommend_friends_layout_erweima_imageView.setImageBitmap(Create2DCode
                        (SQDConstant.ShareLinkUrl));
            } catch (WriterException e) {
                e.printStackTrace();
            }
            loadUnLoginView();
        } else if (app.getModifyMembershipInformation() == 1 && app.getSQDLoginOneModel() != null) {
            Log.d(TAG, "修改后,重新登录: ");
            try {
                // The edited image at SQDConstant.IMG_URl is shown rounded, with 10 pixels of
                // padding; a failure is printed and the old image stays.
                activity_user_layout_user_logined_headimg.setImageBitmap(SQDImageUtil
                        .toRoundCorner(
                                SQDImageUtil.convertToBitmap(SQDConstant.IMG_URl, 100, 100),
                                400));
                activity_user_layout_user_logined_headimg.setPadding(10, 10, 10, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-empty bound phone number and image path are copied into the model. The image
            // constant is then emptied, so it is applied only once.
            if (!SQDConstant.SQDBindingPhoneNum.equals("")) {
                app.getSQDLoginOneModel().getData().setPhone(SQDConstant.SQDBindingPhoneNum);
            }
            if (!SQDConstant.IMG_URl.equals("")) {
                app.getSQDLoginOneModel().getData().setPhoto(SQDConstant.IMG_URl);
                SQDConstant.IMG_URl = "";
            }
            // After the name, a non-empty model integral shows the model's points and signnum. An
            // empty one falls back to the sumscore and signnum fields. Both paths make the check
            // icon visible.
            activity_user_layout_user_logined_name.setText(app
                    .getSQDLoginOneModel().getData().getNickname());
            //积分
            if (!app.getSQDLoginOneModel().getData().getIntegral().equals("")) {
                Log.d(TAG, "积分: ");
                activity_user_layout_user_logined_Integral.setText("积分: " + app
                        .getSQDLoginOneModel().getData().getIntegral() + " 分");
                activity_user_layout_user_logined_sign.setText(app
                        .getSQDLoginOneModel().getData().getSignnum());
                activity_user_layout_yesicon.setVisibility(View.VISIBLE);
            } else {
                activity_user_layout_user_logined_Integral.setText("积分: " +
                        sumscore + " 分");
                activity_user_layout_user_logined_sign.setText(signnum
                );
                activity_user_layout_yesicon.setVisibility(View.VISIBLE);
            }
            // Stores the updated model values through setUserData before the edit flag is cleared.
            setUserData(
                    app.getSQDLoginOneModel().getData().getNickname(), app
                            .getSQDLoginOneModel
                                    ().getData
                                    ().getPhoto(), app.getSQDLoginOneModel().getData()
                            .getUid(),
                    app.getSQDLoginOneModel().getToken(), app.getSQDLoginOneModel()
                            .getData().getInviter(),
                    app.getSQDLoginOneModel().getData().getIntegral(), app
                            .getSQDLoginOneModel().getData()
                            .getInvitationcode(), app.getSQDLoginOneModel().getData()
                            .getInviter(), app.getSQDLoginOneModel().getData
                            ().getSex(),
                    app.getSQDLoginOneModel().getData().getAddress(), app.getSQDLoginOneModel()
                            .getData().getBirthday(),
                    app.getSQDLoginOneModel().getDeadline(), app.getSQDLoginOneModel()
                            .getData().getPhone(),
                    app.getSQDLoginOneModel().getData().getCompany(),
                    app.getSQDLoginOneModel().getData()
                            .getRealname());

            // Clears the head-image marker and the edit flag, then refreshes sign-in status, the
            // share texts and the QR code for the edited account.
            SQDConstant.IF_HAVE_IMGHEAD_URl = "";
            app.setModifyMembershipInformation(0);
            getIssign();
            //分享
            SQDConstant.ShareTitleString = "邀请码『" + app.getSQDLoginOneModel().getData()
                    .getInvitationcode()
                    + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareContent = "邀请码『" + app.getSQDLoginOneModel().getData()
                    .getInvitationcode()
                    + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
            SQDConstant.ShareLinkUrl = SQDInterFaceConstant
                    .root + "/client/share?uid=" + app
                    .getSQDLoginOneModel().getData()
                    .getInvitationcode();
            SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
            try {
                popupwindow_recommend_friends_layout_erweima_imageView
                        .setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
            } catch (WriterException e) {
                e.printStackTrace();
            }
            loadLoginView();
        } else {
            // Plain display with an existing model. A pending bound phone number is copied into
            // the model and its constant is cleared, so it is applied once.
            if (app.getSQDLoginOneModel() != null) {
                Log.d(TAG, "直接显示用户信息: ");
                if (!SQDConstant.SQDBindingPhoneNum.equals("")) {
                    app.getSQDLoginOneModel().getData().setPhone(SQDConstant.SQDBindingPhoneNum);
                    SQDConstant.SQDBindingPhoneNum = "";
                }
                activity_user_layout_user_logined_name.setText(app
                        .getSQDLoginOneModel().getData().getNickname());
                activity_user_layout_user_logined_account_number.setText("账号ID:" + app
                        .getSQDLoginOneModel()
                        .getData().getUid());
                //积分
                if (!app.getSQDLoginOneModel().getData().getIntegral().equals("")) {
                    activity_user_layout_user_logined_Integral.setText("积分: " + app
                            .getSQDLoginOneModel().getData().getIntegral() + " 分");
                    activity_user_layout_user_logined_sign.setText(app
                            .getSQDLoginOneModel().getData().getSignnum());
                    activity_user_layout_yesicon.setVisibility(View.VISIBLE);
                } else {
                    activity_user_layout_user_logined_Integral.setText("积分: " +
                            sumscore + " 分");
                    activity_user_layout_user_logined_sign.setText(signnum
                    );
                    activity_user_layout_yesicon.setVisibility(View.VISIBLE);
                }
                //改变数字大小
                String fiData = "邀请码: " + app.getSQDLoginOneModel().getData()
                        .getInvitationcode();
                // Same highlight arithmetic as the other branches: bstart 4, and bend at the end
                // of the code.
                int bstart = fiData.indexOf(" ");
                int bend = bstart + app.getSQDLoginOneModel().getData()
                        .getInvitationcode().length() + 1;
                SpannableStringBuilder ssb = new SpannableStringBuilder(fiData);
                ssb.setSpan(new RelativeSizeSpan
                        (1.3f), bstart, bend, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.rgb(231, 0, 0)), bstart,
                        bend, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                listview_user_item_my_invitation_code_TextView.setText(ssb);
                if (!app.getSQDLoginOneModel().getData().getInviter().equals("")) {
                    listview_user_item_my_invitation_TextView.setText(app
                            .getSQDLoginOneModel().getData().getInviter());
                    listview_user_item_my_invitation_RelativeLayout.setVisibility(View.GONE);
                } else {
                    listview_user_item_my_invitation_TextView.setText("绑定邀请码");
                    listview_user_item_my_invitation_RelativeLayout.setVisibility
                            (View.VISIBLE);
                }
                activity_user_layout_user_logined.setVisibility(View.VISIBLE);
                activity_title_layout_RelativeLayout.setVisibility(View.GONE);
                activity_user_layout_user_unlogin.setVisibility(View.GONE);
                activity_user_layout_unlogin_button_layout.setVisibility
                        (View.GONE);
                getIssign();
                // When this screen's network status was recorded as 0, a home-news request goes
                // out through SQDHttpUtils. Each part of the condition guards the next against
                // null.
                if (app.getAPPLinkNetworkValue() != null && (app.getAPPLinkNetworkValue().get
                        ("SQDUserActivity")
                        != null) && ("0"
                        .equals(app.getAPPLinkNetworkValue().get("SQDUserActivity")))) {
                    SQDHttpUtils.asynGet(this, 1, SQDInterFaceConstant.SQDHomePageNewsInterFaceUrl);
                }
                //分享
                SQDConstant.ShareTitleString = "邀请码『" + app.getSQDLoginOneModel().getData()
                        .getInvitationcode()
                        + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                SQDConstant.ShareContent = "邀请码『" + app.getSQDLoginOneModel().getData()
                        .getInvitationcode()
                        + "』给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
                SQDConstant.ShareLinkUrl = SQDInterFaceConstant
                        .root + "/client/share?uid=" + app
                        .getSQDLoginOneModel().getData()
                        .getInvitationcode();
                SQDConstant.ShareImageUrl = SQDInterFaceConstant.shareWebImgForWeiXin;
                try {
                    popupwindow_recommend_friends_layout_erweima_imageView
                            .setImageBitmap(Create2DCode(SQDConstant.ShareLinkUrl));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                loadLoginView();
            }
        }

        // Badges are redrawn on every resume, whichever branch ran.
        showRedTip();
    }
    /**
     * Loads the avatar off the main thread in doInBackground, then chooses what to display in
     * onPostExecute on the main thread.
     */
    @SuppressLint("ResourceAsColor")
    class headImgAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap returnBitMap = null;
            // Downloads only with a model and a non-empty photo URL, at 100 by 100 through
            // SQDActivityJumpLogical.returnBitMap. Any failure is printed and leaves the result
            // null.
            if (app.getSQDLoginOneModel() != null && !app.
                    getSQDLoginOneModel().getData().getPhoto().equals("")) {
                try {
                    Log.d(TAG, "doInBackground: " + app.getSQDLoginOneModel().getData().getPhoto());
                    returnBitMap = SQDActivityJumpLogical.returnBitMap(app
                            .getSQDLoginOneModel().getData().getPhoto(),
                            100, 100);
                    // The downloaded bitmap is passed to SQDHttpUtils.saveUserImg together with
                    // the login model before it is returned.
                    SQDHttpUtils.saveUserImg(app.getSQDLoginOneModel(), returnBitMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return returnBitMap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Order of preference: a non-empty IMGHEAD_URl, then the downloaded bitmap, then the
            // userHeadUrl field, then the default background. The first three are rounded with
            // toRoundCorner at 400 and padded by 10 pixels on each side.
            Log.d(TAG, "SQDConstant.IMGHEAD_URl: " + SQDConstant.IMGHEAD_URl);
            if (!SQDConstant.IMGHEAD_URl.equals("")) {
                Log.d(TAG, "onPostExecute: 1");
                activity_user_layout_user_logined_headimg.setImageBitmap(SQDImageUtil
                        .toRoundCorner
                                (SQDImageUtil.convertToBitmap(SQDConstant.IMGHEAD_URl, 100, 100), 400));
                activity_user_layout_user_logined_headimg.setPadding(10, 10, 10, 10);
            } else if (result != null) {
                Log.d(TAG, "onPostExecute: 2");
                activity_user_layout_user_logined_headimg.setImageBitmap(SQDImageUtil
                        .toRoundCorner(result, 400));
                activity_user_layout_user_logined_headimg.setPadding(10, 10, 10, 10);
            } else if (userHeadUrl != null && !userHeadUrl.equals("")) {
                Log.d(TAG, "onPostExecute: 3");
                activity_user_layout_user_logined_headimg.setImageBitmap(SQDImageUtil
                        .toRoundCorner
                                (SQDImageUtil.convertToBitmap(userHeadUrl, 100, 100), 400));
                activity_user_layout_user_logined_headimg.setPadding(10, 10, 10, 10);
            } else {    //头像默认图
                Log.d(TAG, "onPostExecute: 4");
                // Only the background is set in this case; the image bitmap is not touched.
                activity_user_layout_user_logined_headimg.setBackgroundResource(R.drawable.default_photo_bg);
            }
        }
    }

    /**
     * The uid from the login model is appended as the u parameter. With no model, this first line
     * throws, and onCreate's catch handles it.
     */
    private void httpGetAudit() {
        MyLog.i(TAG,"是否显示审核稿件："+SQDInterFaceConstant.API_PERSON_IS_AUDIT+"&u="+ app.getSQDLoginOneModel().getData().getUid());
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.API_PERSON_IS_AUDIT+"&u="+ app.getSQDLoginOneModel().getData().getUid(), new SpotsCallBack<MessageBean>(mContext,false) {
            @Override
            public void onSuccess(Response response, MessageBean messageBean) {
                // A true result shows the audit row and false hides it. onError does nothing, so
                // the row keeps its state, which is hidden unless an earlier call showed it.
                if (messageBean.isResult()){
                    MyLog.i(TAG,"已授权核权限人员");
                    listview_user_item_audit_RelativeLayout.setVisibility(View.VISIBLE);
                }else {
                    MyLog.i(TAG,"无审核权限人员");
                    listview_user_item_audit_RelativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
