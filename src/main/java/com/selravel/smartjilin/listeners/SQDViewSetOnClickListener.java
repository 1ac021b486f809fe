/*
 * Routes clicks from many screens through one View.OnClickListener. A constructor stores the views
 * and values that one kind of clickable view needs and registers the listener on that view, and
 * onClick later picks a branch by the clicked view's resource id. Branches check form input, pass
 * the stored views to SQDHttpUtils overloads, open activities through SQDActivityJumpLogical, show
 * popups held in SQDConstant statics, or toggle selection lists kept on the SQDApplication.
 * Service-grid clicks run addScoreForService, then SQDActivityJumpHomePageButtonLogical, and in
 * most cases saveServiceToSp, which keeps a most-recent-first usage history in shared preferences.
 */
package com.selravel.smartjilin.listeners;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.Gson;
import com.selravel.smartjilin.NewsMainActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDBindingPhoneActivity;
import com.selravel.smartjilin.SQDCityAQIActivity;
import com.selravel.smartjilin.SQDCommentListActivity;
import com.selravel.smartjilin.SQDForgetPasswordActivity;
import com.selravel.smartjilin.SQDIntegralDetailActivity;
import com.selravel.smartjilin.SQDIntegralDetailWebActivity;
import com.selravel.smartjilin.SQDIntegralMallActivity;
import com.selravel.smartjilin.SQDInvitedFriendsActivity;
import com.selravel.smartjilin.SQDLoginActivity;
import com.selravel.smartjilin.SQDMoreServiceActivity;
import com.selravel.smartjilin.SQDMsgCenterActivity;
import com.selravel.smartjilin.SQDMyCollectionActivity;
import com.selravel.smartjilin.SQDMyCommentActivity;
import com.selravel.smartjilin.SQDMyPostActivity;
import com.selravel.smartjilin.SQDNewReceivingAddressActivity;
import com.selravel.smartjilin.SQDPostBarSubjectThreadActivity;
import com.selravel.smartjilin.SQDReceivingAddressActivity;
import com.selravel.smartjilin.SQDRegisterActivity;
import com.selravel.smartjilin.SQDSearchActivity;
import com.selravel.smartjilin.SQDSetUpActivity;
import com.selravel.smartjilin.SQDUserPerfectDataActivtiy;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.SQDWriteTopicActActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.logical.SQDUmengRecommendFriendShare;
import com.selravel.smartjilin.models.SQDResultAndErrModel;
import com.selravel.smartjilin.models.ServiceCheckItem;
import com.selravel.smartjilin.models.ServiceCheckRoot;
import com.selravel.smartjilin.parameters.SQDUserLoginParameters;
import com.selravel.smartjilin.reflect.SQDDisPlayDialogReflection;
import com.selravel.smartjilin.reflect.SQDUmengLoginReflecttion;
import com.selravel.smartjilin.reflect.SQDUmengShareReflection;
import com.selravel.smartjilin.tasks.AddScoreForServiceTask;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwModel.zxing.client.android.CaptureActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fields that a constructor did not set stay null, so a branch in onClick depends on its view
 * having been registered through a constructor that filled the fields that branch reads. For
 * example, the registration code button reads activity_registered_layout_tel_EditText and, through
 * TimeCount, button; the (Button, Context, EditText) constructor sets both on the same instance.
 */
public class SQDViewSetOnClickListener implements View.OnClickListener {
    /**
     * Log tag for the jump-logic trace; the other log lines in this class pass literal tags
     * instead.
     */
    private static final String TAG = "ViewSetOnClick_zxl";
    private int viewMessageCode = 0;
    private String viewMessageString = "";
    private String columnModelId = ""; // 服务模块id，用于记录服务点击历史
    RelativeLayout activity_user_layout_user_logined,
            activity_user_layout_unlogin_button_layout,
            activity_title_layout_default_process,
            listview_user_item_message_center_RelativeLayout;
    LinearLayout activity_user_layout_user_unlogin;
    /**
     * textView holds the label that the my-invitation branch reads and hands to the invitation
     * dialog; the two count views are passed to the home-list praise requests together with id.
     */
    TextView date_TextView, textView, listview_post_bar_homepage_layout_Praise_Count, listview_post_bar_homepage_layout_comment_Count;
    private RelativeLayout relativeLayout;
    /**
     * button is shared by several branches and by TimeCount: it is the countdown target for
     * verification-code requests, the sign-in button whose label gates that request, and the
     * button handed to SQDHttpUtils for logout and praise.
     */
    Button button, listview_user_perfectdata_layout_save_button;
    /**
     * The login pair activity_login_layout_tel_EditText and
     * activity_login_layout_password_EditText serve more than login: the binding-phone save,
     * forget-password steps and feedback branches read the phone or email from the first and the
     * code or feedback text from the second, so those screens build the listener with the (Button,
     * Context, EditText, EditText) constructor.
     */
    EditText listview_user_perfectdata_layout_Nickname_EditText,
            listview_user_perfectdata_layout_location_TextView,
            activity_new_receiving_address_layout_Nickname_EditText,
            activity_new_receiving_address_layout_tel_EditText,
            activity_new_receiving_address_layout_location_TextView,
            activity_new_receiving_address_layout_address_TextView,
            activity_registered_layout_tel_EditText,
            activity_registered_layout_verification_EditText,
            activity_registered_layout_login_password_EditText,
            activity_registered_layout_confirm_password_EditText,
            activity_registered_layout_Invitation_EditText,
            activity_login_layout_tel_EditText, activity_login_layout_password_EditText, acvivity_weizhang_search_carno_etxt, activity_weizhang_search_yanzhengma_etxt, activity_et_danwei, activity_et_zsname;
    TextView listview_user_perfectdata_layout_Birthday_TextView,
            listview_user_perfectdata_layout_Gender_TextView;
    Button activity_new_receiving_address_layout_newaddress_button;
    /**
     * Context given by the creating screen; several branches cast it to Activity for startActivity
     * or startActivityForResult, so those views need an Activity context.
     */
    private Context context;
    /**
     * Set from context.getApplicationContext() at the start of every onClick rather than in a
     * constructor; branches read login state, selection lists and popup text views through it.
     */
    public SQDApplication app;
    ImageView imageView;
    String id;
    /**
     * urlString and typeId are forwarded unchanged to SQDCommentListActivity and to the collect
     * requests; the (Button, Context, String, String, String) constructor sets both together with
     * id.
     */
    String urlString, typeId;
    UMSocialService mController;
    /**
     * loginStyle, mController and sqdUserLogin are only stored here and passed on to
     * SQDUmengLoginReflecttion by the third-party login branches.
     */
    int loginStyle;
    SQDUserLoginParameters sqdUserLogin;
    /**
     * Scratch flag for the selection-toggle branches: reset to false before the search, set true
     * when the clicked id is found and removed, and read afterwards to decide whether to append
     * the id instead.
     */
    Boolean cancleBoolean = false;
    /**
     * Serializes and parses the service history that saveServiceToSp reads and writes.
     */
    Gson mGson = new Gson();
    RelativeLayout listview_post_bar_homepage_layout_Praise_layout;
    /**
     * List index of the row this listener belongs to; the toggle branches store it beside id in
     * the application's parallel position lists.
     */
    int position;
    /**
     * title and icon come from the six-argument ImageView constructor, title also from the
     * TextView one; they feed the jump logic and the share fields it writes into SQDConstant.
     */
    String title, icon;

    /**
     * Registers on an image with no extra data; suits branches that read nothing but context, app
     * or SQDConstant statics, such as navigation icons.
     */
    public SQDViewSetOnClickListener(ImageView imageView, Context context) {
        this.context = context;
        this.imageView = imageView;
        this.imageView.setOnClickListener(this);
    }

    public SQDViewSetOnClickListener(Button button, Context context) {
        this.context = context;
        this.button = button;
        this.button.setOnClickListener(this);
    }

    /**
     * Keeps the label TextView so the my-invitation branch can test whether it still reads "绑定邀请码"
     * and pass it to the invitation dialog.
     */
    public SQDViewSetOnClickListener(Context context, RelativeLayout relativeLayout, TextView textView) {
        this.context = context;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        this.relativeLayout.setOnClickListener(this);
    }

    public SQDViewSetOnClickListener(Context context, RelativeLayout relativeLayout) {
        this.context = context;
        this.relativeLayout = relativeLayout;
        this.relativeLayout.setOnClickListener(this);
    }

    /**
     * Button plus id; suits the thread-page praise branch, which sends id and passes the button
     * along.
     */
    public SQDViewSetOnClickListener(Button button, Context context, String id) {
        this.context = context;
        this.button = button;
        this.id = id;
        this.button.setOnClickListener(this);
    }

    /**
     * Image plus id; suits the address delete branch, which reads id, and the default-address
     * branch, which reads both id and the image.
     */
    public SQDViewSetOnClickListener(ImageView imageView, Context context, String id) {
        this.context = context;
        this.imageView = imageView;
        this.id = id;
        this.imageView.setOnClickListener(this);
    }

    /**
     * Adds typeId for the collect branches, which pass imageView, id and typeId to SQDHttpUtils.
     */
    public SQDViewSetOnClickListener(ImageView imageView, String id, String typeId, Context context) {
        this.context = context;
        this.imageView = imageView;
        this.typeId = typeId;
        this.id = id;
        this.imageView.setOnClickListener(this);
    }

    /**
     * Layout plus id; the comment-row branch opens the thread screen with this id.
     */
    public SQDViewSetOnClickListener(Context context, RelativeLayout relativeLayout,
                                     String id) {
        this.context = context;
        this.relativeLayout = relativeLayout;
        this.id = id;
        this.relativeLayout.setOnClickListener(this);
    }

    /**
     * date_TextView is the view both the gender and birthday dialogs receive, so those two
     * branches need this constructor to have stored the clicked TextView.
     */
    public SQDViewSetOnClickListener(TextView date_TextView, Context context) {
        this.context = context;
        this.date_TextView = date_TextView;
        this.date_TextView.setOnClickListener(this);
    }

    /**
     * Wires the profile save button with every field the save branch compares against the
     * logged-in model; the listener is registered on the button, not on the text fields.
     */
    public SQDViewSetOnClickListener(Context context, Button listview_user_perfectdata_layout_save_button,
                                     EditText listview_user_perfectdata_layout_Nickname_EditText,
                                     TextView listview_user_perfectdata_layout_Birthday_TextView,
                                     TextView listview_user_perfectdata_layout_Gender_TextView,
                                     EditText listview_user_perfectdata_layout_location_TextView, EditText et_danwei, EditText et_zsname) {
        this.context = context;
        this.listview_user_perfectdata_layout_save_button = listview_user_perfectdata_layout_save_button;
        this.listview_user_perfectdata_layout_Nickname_EditText = listview_user_perfectdata_layout_Nickname_EditText;
        this.listview_user_perfectdata_layout_Birthday_TextView = listview_user_perfectdata_layout_Birthday_TextView;
        this.listview_user_perfectdata_layout_Gender_TextView = listview_user_perfectdata_layout_Gender_TextView;
        this.listview_user_perfectdata_layout_location_TextView = listview_user_perfectdata_layout_location_TextView;
        this.activity_et_danwei = et_danwei;
        this.activity_et_zsname = et_zsname;
        this.listview_user_perfectdata_layout_save_button.setOnClickListener(this);
    }

    /**
     * Used for verification-code buttons: the phone field is what the branch validates and sends,
     * and the button becomes the TimeCount target.
     */
    public SQDViewSetOnClickListener(Button button, Context context,
                                     EditText activity_registered_layout_tel_EditText) {
        this.activity_registered_layout_tel_EditText = activity_registered_layout_tel_EditText;
        this.context = context;
        this.button = button;
        this.button.setOnClickListener(this);
    }

    /**
     * Also serves forms other than login, since the branch that runs depends on the button's
     * resource id, not on which constructor built the listener.
     */
    public SQDViewSetOnClickListener(Button button, Context context,
                                     EditText activity_login_layout_tel_EditText,
                                     EditText activity_login_layout_password_EditText) {
        this.context = context;
        this.button = button;
        this.activity_login_layout_tel_EditText = activity_login_layout_tel_EditText;
        this.activity_login_layout_password_EditText = activity_login_layout_password_EditText;
        this.button.setOnClickListener(this);
    }

    public SQDViewSetOnClickListener(Button activity_new_receiving_address_layout_newaddress_button, Context context,
                                     EditText activity_new_receiving_address_layout_Nickname_EditText,
                                     EditText activity_new_receiving_address_layout_tel_EditText,
                                     EditText activity_new_receiving_address_layout_location_TextView,
                                     EditText activity_new_receiving_address_layout_address_TextView) {
        this.activity_new_receiving_address_layout_newaddress_button = activity_new_receiving_address_layout_newaddress_button;
        this.activity_new_receiving_address_layout_Nickname_EditText = activity_new_receiving_address_layout_Nickname_EditText;
        this.activity_new_receiving_address_layout_tel_EditText = activity_new_receiving_address_layout_tel_EditText;
        this.activity_new_receiving_address_layout_location_TextView = activity_new_receiving_address_layout_location_TextView;
        this.activity_new_receiving_address_layout_address_TextView = activity_new_receiving_address_layout_address_TextView;
        this.context = context;
        this.activity_new_receiving_address_layout_newaddress_button = activity_new_receiving_address_layout_newaddress_button;
        this.activity_new_receiving_address_layout_newaddress_button.setOnClickListener(this);
    }

    /**
     * Registration form: the submit branch validates phone and code from these fields and passes
     * all five to SQDHttpUtils.
     */
    public SQDViewSetOnClickListener(Button button, Context context,
                                     EditText activity_registered_layout_tel_EditText,
                                     EditText activity_registered_layout_verification_EditText,
                                     EditText activity_registered_layout_login_password_EditText,
                                     EditText activity_registered_layout_confirm_password_EditText,
                                     EditText activity_registered_layout_Invitation_EditText) {
        this.activity_registered_layout_verification_EditText = activity_registered_layout_verification_EditText;
        this.activity_registered_layout_tel_EditText = activity_registered_layout_tel_EditText;
        this.activity_registered_layout_login_password_EditText = activity_registered_layout_login_password_EditText;
        this.activity_registered_layout_confirm_password_EditText = activity_registered_layout_confirm_password_EditText;
        this.activity_registered_layout_Invitation_EditText = activity_registered_layout_Invitation_EditText;
        this.context = context;
        this.button = button;
        this.button.setOnClickListener(this);
    }

    /**
     * Service-grid icon: id is the link or scheme to open, title and icon feed the share data, and
     * columnModelId keys the usage history.
     */
    public SQDViewSetOnClickListener(ImageView imageView, Context context,
                                     String id, String title, String columnModelId, String icon) {
        this.context = context;
        this.imageView = imageView;
        this.id = id;
        this.title = title;
        this.imageView.setOnClickListener(this);
        this.columnModelId = columnModelId;
        this.icon = icon;
    }

    /**
     * The TextView's own resource id decides which branch runs; id and title are then available to
     * that branch.
     */
    public SQDViewSetOnClickListener(TextView textView, Context context,
                                     String id, String title) {
        this.context = context;
        this.textView = textView;
        this.id = id;
        this.title = title;
        this.textView.setOnClickListener(this);
    }

    /**
     * Selection checkbox in a list row; position is stored beside id when the row is ticked and
     * removed with it when unticked.
     */
    public SQDViewSetOnClickListener(ImageView imageView, Context context,
                                     String id, int position) {
        this.context = context;
        this.id = id;
        this.position = position;
        this.imageView = imageView;
        this.imageView.setOnClickListener(this);
    }

    public SQDViewSetOnClickListener(Button button, Context context,
                                     EditText case_carno_etxt,
                                     EditText activity_weizhang_search_yanzhengma_etxt,
                                     RelativeLayout activity_title_layout_default_process,
                                     String typeId) {
        this.context = context;
        this.button = button;
        this.acvivity_weizhang_search_carno_etxt = case_carno_etxt;
        this.activity_weizhang_search_yanzhengma_etxt = activity_weizhang_search_yanzhengma_etxt;
        this.activity_title_layout_default_process = activity_title_layout_default_process;
        this.button.setOnClickListener(this);
    }

    public SQDViewSetOnClickListener(Button button, Context context,
                                     EditText case_carno_etxt,
                                     EditText activity_weizhang_search_yanzhengma_etxt,
                                     String typeId) {
        this.context = context;
        this.button = button;
        this.acvivity_weizhang_search_carno_etxt = case_carno_etxt;
        this.activity_weizhang_search_yanzhengma_etxt = activity_weizhang_search_yanzhengma_etxt;
        this.button.setOnClickListener(this);
    }

    /**
     * Registers on the praise layout rather than on the button; the praise branch then sends id
     * with the stored button and the two count views.
     */
    public SQDViewSetOnClickListener(Button button, Context context,
                                     String id, TextView listview_post_bar_homepage_layout_Praise_Count, TextView listview_post_bar_homepage_layout_comment_Count, RelativeLayout listview_post_bar_homepage_layout_Praise_layout) {
        this.context = context;
        this.button = button;
        this.id = id;
        this.listview_post_bar_homepage_layout_Praise_Count = listview_post_bar_homepage_layout_Praise_Count;
        this.listview_post_bar_homepage_layout_comment_Count = listview_post_bar_homepage_layout_comment_Count;
        this.listview_post_bar_homepage_layout_Praise_layout = listview_post_bar_homepage_layout_Praise_layout;
        this.listview_post_bar_homepage_layout_Praise_layout.setOnClickListener(this);
    }

    public SQDViewSetOnClickListener(Context context, ImageView imageView, RelativeLayout activity_user_layout_user_logined, LinearLayout activity_user_layout_user_unlogin, RelativeLayout activity_user_layout_unlogin_button_layout) {
        this.activity_user_layout_user_logined = activity_user_layout_user_logined;
        this.activity_user_layout_user_unlogin = activity_user_layout_user_unlogin;
        this.activity_user_layout_unlogin_button_layout = activity_user_layout_unlogin_button_layout;
        this.context = context;
        this.imageView = imageView;
        this.imageView.setOnClickListener(this);
    }

    /**
     * Third-party login icon; the clicked imageView and the UMSocialService are handed to the
     * login reflection helper together with the style and parameters.
     */
    public SQDViewSetOnClickListener(ImageView imageView, Context context, UMSocialService mController, int loginStyle, SQDUserLoginParameters sqdUserLogin) {
        this.context = context;
        this.imageView = imageView;
        this.mController = mController;
        this.loginStyle = loginStyle;
        this.sqdUserLogin = sqdUserLogin;
        this.imageView.setOnClickListener(this);
    }

    /**
     * Detail-page actions: urlString, id and typeId are kept for the comment-list branch and the
     * collect branch.
     */
    public SQDViewSetOnClickListener(Button button, Context context,
                                     String urlString, String ID, String typeId) {
        this.context = context;
        this.button = button;
        this.urlString = urlString;
        this.id = ID;
        this.typeId = typeId;
        this.button.setOnClickListener(this);
    }

    /**
     * Looks up the SQDApplication, then selects a branch by the clicked view's resource id; ids
     * not listed match no case and the click does nothing. Several ids share one branch through
     * stacked case labels, and the selection branches can leave the switch early through a break
     * inside an if.
     */
    @Override
    public void onClick(View v) {
        // Taken before the switch so every branch can use app; branches that fetch it again get
        // the same application object.
        app = (SQDApplication) context.getApplicationContext();
        switch (v.getId()) {
            case R.id.activity_title_layout_backimg: // 返回到基类
                try {
                    // Back button: clears four application flags to "0" and refreshes whichever
                    // list adapters SQDConstant still holds, then drops the daily-benefit adapter
                    // and closes through SQDActivityJumpLogical. Any exception, including a failed
                    // Activity cast, is swallowed and the click ends there.
                    if (context != null) {
                        app = (SQDApplication) context.getApplicationContext();
                        app.setMyPostSendValue("0");
                        app.setSendCommentValue("0");
                        app.setNewsCollectValue("0");
                        app.setProductCollectValue("0");
                        // Each adapter is null-checked because any of them may be unset when this
                        // button is pressed.
                        if (SQDConstant.SQDMyPostdapter != null) {
                            SQDConstant.SQDMyPostdapter.notifyDataSetChanged();
                        }
                        if (SQDConstant.SQDSendCommentAdapter != null) {
                            SQDConstant.SQDSendCommentAdapter.notifyDataSetChanged();
                        }
                        if (SQDConstant.SQDCollectDailyBenefitAdapter != null) {
                            SQDConstant.SQDCollectDailyBenefitAdapter.notifyDataSetChanged();
                        }
                        if (SQDConstant.SQDCollectNewsAdapter != null) {
                            SQDConstant.SQDCollectNewsAdapter.notifyDataSetChanged();
                        }
                        // Unlike the three adapters above, this one is discarded rather than
                        // refreshed.
                        SQDConstant.SQDDailyBenefitAdapter = null;
                        SQDActivityJumpLogical.startActivity((Activity) context);
                    }
                } catch (Exception e) {
                }
                break;
            // 登录界面
            case R.id.activity_login_layout_login_button: // 登录界面点击登录按钮
                // Login hands both fields straight to SQDHttpUtils; no length checks are made
                // here, unlike the binding and registration branches.
                SQDHttpUtils.asynPost(context, activity_login_layout_tel_EditText,
                        activity_login_layout_password_EditText);
                break;
            case R.id.activity_login_layout_qq: // 登录界面点击qq登录
                // The three third-party login buttons build the same reflection helper with
                // identical argument lists; the only per-button value is the clicked imageView
                // stored by the constructor.
                new SQDUmengLoginReflecttion(
                        "com.selravel.smartjilin.logical.SQDUmengLoginLogical",
                        mController, context, imageView, loginStyle,
                        sqdUserLogin);
                break;
            case R.id.activity_login_layout_weixin: // 登录界面点击微信登录
                new SQDUmengLoginReflecttion(
                        "com.selravel.smartjilin.logical.SQDUmengLoginLogical",
                        mController, context, imageView, loginStyle, sqdUserLogin);
                break;
            case R.id.activity_login_layout_weibo: // 登录界面点击微博登录
                new SQDUmengLoginReflecttion(
                        "com.selravel.smartjilin.logical.SQDUmengLoginLogical",
                        mController, context, imageView, loginStyle, sqdUserLogin);
                break;
            case R.id.activity_login_layout_registered_button: // 点击注册按钮进入注册界面
                // Opens registration with request code 1000 so the result can be told apart from
                // other requests.
                SQDActivityJumpLogical.doActivityForResult(context, SQDRegisterActivity.class, 1000);
                break;
            // 绑定手机号界面
            case R.id.activity_binding_phone_layout_verification_button:
                // The >= 11 and <= 11 pair means the phone text must be exactly 11 characters: a
                // 10- or 12-character entry gets the toast, while an 11-character entry starts the
                // countdown and the code request. Only length is checked, not whether the
                // characters are digits.
                if (activity_registered_layout_tel_EditText.getText().toString()
                        .length() >= 11
                        && activity_registered_layout_tel_EditText.getText()
                        .toString().length() <= 11) {
                    // 60000 ms in total with a 1000 ms tick: the button is disabled and relabelled
                    // about once a second for a minute, then TimeCount.onFinish restores it.
                    TimeCount time = new TimeCount(60000, 1000);
                    time.start();
                    // The trailing string picks the code request kind: this screen passes "3",
                    // registration "1" and forget password "2".
                    SQDHttpUtils.asynGet(context,
                            activity_registered_layout_tel_EditText, "3");
                } else {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.activity_binding_phone_layout_save_button:
                // Binding save: the phone must be 11 characters and the code exactly 4, tested in
                // that order so a bad phone is reported before a bad code.
                if (activity_login_layout_tel_EditText.getText().toString()
                        .length() >= 11
                        && activity_login_layout_tel_EditText.getText()
                        .toString().length() <= 11) {
                    if (activity_login_layout_password_EditText.getText()
                            .toString().length() <= 4
                            && activity_login_layout_password_EditText.getText()
                            .toString().length() >= 4) {
                        // This overload takes the phone EditText first and the string "1" last,
                        // which sets it apart from the other asynPost overloads called in this
                        // class.
                        SQDHttpUtils.asynPost(activity_login_layout_tel_EditText, context,
                                activity_login_layout_password_EditText, "1");
                    } else {
                        Toast.makeText(context, "请输入正确的验证号码！", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.activtiy_forget_password_save_layout_next_button:
                // Forget-password save passes the same pair with no length checks; the argument
                // order (EditText, Context, EditText) selects this overload.
                SQDHttpUtils.asynPost(activity_login_layout_tel_EditText,
                        context, activity_login_layout_password_EditText);
                break;
            case R.id.activity_registered_layout_verification_button: // 获取验证码
                if (activity_registered_layout_tel_EditText.getText().toString()
                        .length() >= 11
                        && activity_registered_layout_tel_EditText.getText()
                        .toString().length() <= 11) {
                    TimeCount time = new TimeCount(60000, 1000);
                    time.start();
                    // Registration code request, kind "1".
                    SQDHttpUtils.asynGet(context,
                            activity_registered_layout_tel_EditText, "1");
                } else {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.activity_fregistered_layout_registered_button:
                // Registration submit applies the same 11-character phone and 4-character code
                // rules as binding; password, confirmation and invitation fields go on to
                // SQDHttpUtils unchecked here.
                if (activity_registered_layout_tel_EditText.getText().toString()
                        .length() >= 11
                        && activity_registered_layout_tel_EditText.getText()
                        .toString().length() <= 11) {
                    if (activity_registered_layout_verification_EditText
                            .getText().toString().length() <= 4
                            && activity_registered_layout_verification_EditText
                            .getText().toString().length() >= 4) {
                        SQDHttpUtils.asynPost(context,
                                activity_registered_layout_tel_EditText,
                                activity_registered_layout_verification_EditText,
                                activity_registered_layout_login_password_EditText,
                                activity_registered_layout_confirm_password_EditText,
                                activity_registered_layout_Invitation_EditText);
                    } else {
                        Toast.makeText(context, "请输入正确的验证号码！", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.activity_forget_password_layout_verification_button:
                if (activity_registered_layout_tel_EditText.getText().toString()
                        .length() >= 11
                        && activity_registered_layout_tel_EditText.getText()
                        .toString().length() <= 11) {
                    TimeCount time = new TimeCount(60000, 1000);
                    time.start();
                    // Forget-password code request, kind "2".
                    SQDHttpUtils.asynGet(context,
                            activity_registered_layout_tel_EditText, "2");
                } else {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.activity_new_receiving_address_layout_newaddress_button: // 新增收获地址
                // When the application holds earlier name, phone and address values, the form
                // counts as unchanged if all three fields still equal them and IF_HAVE_IMGHEAD_URl
                // is empty; the location field is not part of the comparison. Changing any one of
                // the three, or having a pending head image URL, submits the form.
                if (app.getActivity_new_receiving_address_layout_Nickname_EditText() != null
                        && app.getActivity_new_receiving_address_layout_tel_EditText() != null
                        && app.getActivity_new_receiving_address_layout_address_TextView() != null) {
                    if (app.getActivity_new_receiving_address_layout_Nickname_EditText().equals(
                            activity_new_receiving_address_layout_Nickname_EditText
                                    .getText().toString())
                            && app.getActivity_new_receiving_address_layout_tel_EditText()
                            .equals(
                                    activity_new_receiving_address_layout_tel_EditText
                                            .getText().toString())
                            && app.getActivity_new_receiving_address_layout_address_TextView()
                            .equals(
                                    activity_new_receiving_address_layout_address_TextView
                                            .getText().toString())
                            && SQDConstant.IF_HAVE_IMGHEAD_URl.equals("")) {
                        Toast.makeText(context, "您没有做任何修改!", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        SQDHttpUtils.asynPost(
                                activity_new_receiving_address_layout_newaddress_button,
                                context,
                                activity_new_receiving_address_layout_Nickname_EditText,
                                activity_new_receiving_address_layout_tel_EditText,
                                activity_new_receiving_address_layout_location_TextView,
                                activity_new_receiving_address_layout_address_TextView);
                    }
                } else {
                    // With no stored values to compare against, whatever is in the form is
                    // submitted.
                    SQDHttpUtils.asynPost(
                            activity_new_receiving_address_layout_newaddress_button,
                            context,
                            activity_new_receiving_address_layout_Nickname_EditText,
                            activity_new_receiving_address_layout_tel_EditText,
                            activity_new_receiving_address_layout_location_TextView,
                            activity_new_receiving_address_layout_address_TextView);
                }
                break;
            case R.id.activity_feedback_layout_submit_button: // 意见反馈界面点击提交按钮
                // Feedback reuses the login fields: the first holds an email matched by this
                // pattern, the second the feedback text.
                Pattern p = Pattern.compile("[\\w]+@[\\w]+.[\\w]+");
                Matcher m = p.matcher(activity_login_layout_tel_EditText.getText()
                        .toString());
                if (m.matches()) {
                    // Feedback needs at least 5 characters; the int 1 at the end selects the
                    // feedback overload of asynPost.
                    if (activity_login_layout_password_EditText.getText().toString().length() >= 5) {
                        // 发送意见反馈
                        SQDHttpUtils.asynPost(context, activity_login_layout_tel_EditText,
                                activity_login_layout_password_EditText, 1);
                    } else {
                        Toast.makeText(context, "反馈内容最少5个字", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "请输入正确的邮箱格式", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case R.id.activity_feedback_layout_img_imageView:
                // 点击相机图片弹出弹窗
                if (SQDConstant.popuwindows != null) {
                    // Shows the shared photo popup centered on the anchor view kept in
                    // SQDConstant; nothing happens when no popup is set.
                    SQDConstant.popuwindows.showAtLocation(
                            SQDConstant.Listview_user_perfectdata_layout_popup_layout,
                            Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.activity_title_layout_saomiao: // 扫描界面
                SQDActivityJumpLogical.doActivity(context, CaptureActivity.class);
                break;
            // 搜索
            case R.id.activity_title_layout_search: // 标题栏，点击搜索图标
                SQDActivityJumpLogical.doActivity(context, SQDSearchActivity.class);
                break;
            case R.id.activity_title_layout_more_share: // 标题栏，点击更多按钮
                SQDActivityJumpLogical.doActivity(context, SQDSetUpActivity.class);
                break;
            case R.id.activity_title_layout_setup_imageView: // 标题栏，设置图片
                SQDActivityJumpLogical.doActivity(context, SQDSetUpActivity.class);
                break;
            case R.id.activity_forget_password_layout_next_button:
                // Forget-password next step: phone exactly 11 characters and code exactly 4, then
                // the (EditText, EditText, Context) overload.
                if (activity_login_layout_tel_EditText.getText().toString()
                        .length() >= 11
                        && activity_login_layout_tel_EditText.getText()
                        .toString().length() <= 11) {
                    if (activity_login_layout_password_EditText.getText()
                            .toString().length() <= 4
                            && activity_login_layout_password_EditText.getText()
                            .toString().length() >= 4) {
                        SQDHttpUtils.asynPost(
                                activity_login_layout_tel_EditText,
                                activity_login_layout_password_EditText,
                                context);
                    } else {
                        Toast.makeText(context, "请输入正确的验证号码！", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.activity_user_layout_iphone: // 登录界面点击登录
                // Opens login with request code 1 rather than a plain start.
                SQDActivityJumpLogical.doActivityResult(context,
                        SQDLoginActivity.class, 1);
                break;
            case R.id.activity_user_layout_weixin:
                // Sets login style "0" before starting third-party login; this is the one login
                // branch wrapped in try, so a thrown exception shows a retry toast instead of
                // leaving the listener.
                app.setLoginStyle("0");
                try {
                    new SQDUmengLoginReflecttion(
                            "com.selravel.smartjilin.logical.SQDUmengLoginLogical",
                            mController, context, imageView, loginStyle,
                            sqdUserLogin);
                } catch (Exception e) {
                    Toast.makeText(context, "微信登录失败，请重试", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.activity_user_layout_qq:
                new SQDUmengLoginReflecttion(
                        "com.selravel.smartjilin.logical.SQDUmengLoginLogical",
                        mController, context, imageView, loginStyle, sqdUserLogin);
                break;
            case R.id.activity_user_layout_weibo:
                new SQDUmengLoginReflecttion(
                        "com.selravel.smartjilin.logical.SQDUmengLoginLogical",
                        mController, context, imageView, loginStyle, sqdUserLogin);
                break;
            // 登录成功后
            case R.id.activity_user_layout_user_logined:
            // Four views on the logged-in header share one branch that opens the profile editor.
            case R.id.activity_user_layout_user_logined_headimg: // 点击进入个人信息
            case R.id.activity_user_layout_user_edit_logo:
            case R.id.activity_user_layout_user_me_arrow:
                SQDActivityJumpLogical.doActivity(context,
                        SQDUserPerfectDataActivtiy.class);
                break;
            case R.id.activity_user_layout_user_logined_sign:
                // The sign-in request is sent only while the button still shows "签到赚积分"; with any
                // other label the click does nothing. The points panel below applies the same test
                // to the same button.
                if (button.getText().toString().equals("签到赚积分")) {
                    SQDHttpUtils.asynGet(context, button, imageView);
                }
                break;
            case R.id.activity_user_layout_jifen_panel:
                if (button.getText().toString().equals("签到赚积分")) {
                    SQDHttpUtils.asynGet(context, button, imageView);
                }
                break;
            case R.id.listview_user_item_integral_mall_RelativeLayout: // 积分商城
                SQDActivityJumpLogical.doActivity(context, SQDIntegralMallActivity.class);
                break;
            case R.id.listview_user_item_integral_detail_RelativeLayout: // 积分详情
                app = (SQDApplication) context.getApplicationContext();
                // A non-null login model counts as logged in throughout this class; without it the
                // user is sent to the login screen.
                if (app.getSQDLoginOneModel() != null) {
                    SQDActivityJumpLogical.doActivity(context, SQDIntegralDetailActivity.class);
                } else {
                    SQDActivityJumpLogical.doActivity(context, SQDLoginActivity.class);
                }
                break;
            case R.id.listview_user_item_recommend_friends_RelativeLayout: // 推荐给好友
                app = (SQDApplication) context.getApplicationContext();
                if (app.getSQDLoginOneModel() != null) {
                    // Logged in: the scan hint is made visible and both popup texts are built with
                    // a red span over their variable part.
                    app.getPopupwindow_recommend_friends_layout_Scanning().setVisibility(View.VISIBLE);
                    String invitationText = "你的邀请码: " + app.getSQDLoginOneModel().getData().getInvitationcode();
                    // bstart is the index of the space after the colon and bend adds the code
                    // length plus one, so the span covers the space and the whole code up to the
                    // end of the text. Example: the prefix is 7 characters with the space at index
                    // 6, so code "AB12" gives bend 6 + 4 + 1 = 11, the text's full length.
                    int bstart = invitationText.indexOf(" ");
                    int bend = bstart
                            + app.getSQDLoginOneModel().getData().getInvitationcode()
                            .length() + 1;
                    SpannableStringBuilder builder = new SpannableStringBuilder(invitationText);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(231,
                            0, 0));
                    builder.setSpan(span, bstart, bend,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    app.getPopupwindow_recommend_friends_layout_Invitation_code()
                            .setText(builder);
                    // Fixed bonus shown in the hint; it is not read from the server in this
                    // branch.
                    String registered_points = "20"; // 默认 20
                    String scanning = "扫描下载吉林乌拉圈，好友填写邀请码即可获得+"
                            + registered_points + "积分";
                    // The span starts at "+" and covers the sign and the points: with "20", bend1
                    // = bstart1 + 2 + 1, so exactly "+20" turns red.
                    int bstart1 = scanning.indexOf("+");
                    int bend1 = bstart1 + registered_points.length() + 1;
                    SpannableStringBuilder builder2 = new SpannableStringBuilder(scanning);
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.rgb(231,
                            0, 0));
                    builder2.setSpan(span2, bstart1, bend1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    app.getPopupwindow_recommend_friends_layout_Scanning()
                            .setText(builder2);
                } else {
                    // Logged out: a generic prompt replaces the code line and the scan hint is
                    // hidden with INVISIBLE, which keeps its space in the layout.
                    app.getPopupwindow_recommend_friends_layout_Invitation_code()
                            .setText("扫描下载吉林乌拉圈，更多惊喜等着你");
                    app.getPopupwindow_recommend_friends_layout_Scanning().setVisibility(View.INVISIBLE);
                }
                // 弹出推荐给好友的弹窗
                if (SQDConstant.recommend_friends_popuwindows != null) {
                    // The popup and its anchor are statics in SQDConstant; nothing is shown when
                    // the popup is unset.
                    SQDConstant.recommend_friends_popuwindows.showAtLocation(
                            SQDConstant.recommend_friends_layout_layout,
                            Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.listview_user_item_my_invitation_code_RelativeLayout: // 我的邀请码
                app = (SQDApplication) context.getApplicationContext();
                if (app.getSQDLoginOneModel() != null) {
                    // Copies the bare invitation code, without the label text, to the system
                    // clipboard.
                    ClipboardManager cmb = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(app.getSQDLoginOneModel().getData().getInvitationcode());
                    Toast.makeText(context, "邀请码已复制到剪切板", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "请您先登录", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.listview_user_item_Invited_friends_RelativeLayout: // 已邀请的好友
                // Requires login; a logged-out click only shows a toast.
                if (app.getSQDLoginOneModel() != null) {
                    SQDActivityJumpLogical.doActivity(context, SQDInvitedFriendsActivity.class);
                } else {
                    Toast.makeText(context, "请您先登录", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.listview_user_item_my_invitation_RelativeLayout: // 我的邀请
                // Three outcomes: logged out with the label still "绑定邀请码" shows the login toast;
                // logged in with that label opens the invitation dialog, passing textView to it;
                // any other label does nothing.
                if (app.getSQDLoginOneModel() == null
                        && textView.getText().toString().equals("绑定邀请码")) {
                    Toast.makeText(context, "请您先登录", Toast.LENGTH_LONG).show();
                } else {
                    if (textView.getText().toString().equals("绑定邀请码")) {
                        new SQDDisPlayDialogReflection("com.selravel.smartjilin.logical.SQDInvitingDialogLogical", context, textView);
                    }
                }
                break;
            case R.id.listview_user_item_my_post_RelativeLayout: // 我的帖子
                app = (SQDApplication) context.getApplicationContext();
                if (app.getSQDLoginOneModel() != null) {
                    SQDActivityJumpLogical.doActivity(context, SQDMyPostActivity.class);
                } else {
                    Toast.makeText(context, "请您先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.listview_user_item_my_comments_RelativeLayout: // 我的评论
                app = (SQDApplication) context.getApplicationContext();
                if (app.getSQDLoginOneModel() != null) {
                    SQDActivityJumpLogical.doActivity(context, SQDMyCommentActivity.class);
                } else {
                    Toast.makeText(context, "请您先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.listview_user_item_my_collecttion_RelativeLayout: // 我的收藏
                if (app.getSQDLoginOneModel() != null) {
                    SQDActivityJumpLogical.doActivity(context, SQDMyCollectionActivity.class);
                } else {
                    Toast.makeText(context, "请您先登录", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.listview_user_item_message_center_RelativeLayout: // 消息中心
                Intent intent = new Intent();
                intent.setClass(context, SQDMsgCenterActivity.class);
                context.startActivity(intent);
                break;
            case R.id.activity_user_perfectdata_layout_logined_headimg:
                // 点击头像弹出选择图片的弹窗
                if (SQDConstant.popuwindows != null) {
                    SQDConstant.popuwindows.showAtLocation(
                            SQDConstant.Listview_user_perfectdata_layout_popup_layout,
                            Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.listview_user_perfectdata_layout_Gender_TextView:
                // The gender and birthday rows both pass date_TextView, so they need the
                // (TextView, Context) constructor; the dialog logic is named by a class string and
                // loaded through SQDDisPlayDialogReflection.
                new SQDDisPlayDialogReflection("com.selravel.smartjilin.logical.SQDDisplaySexDialogLogical", date_TextView, context);
                break;
            case R.id.listview_user_perfectdata_layout_Birthday_TextView:
                new SQDDisPlayDialogReflection("com.selravel.smartjilin.logical.SQDDisplayBirthDateDialogLogical", date_TextView, context);
                break;
            case R.id.listview_user_perfectdata_layout_BindingIPhone_LinearLayout: // 未绑定手机号
                // Opens the binding screen only when the stored phone is empty; it reads the login
                // model directly, so it expects a logged-in user.
                if (app.getSQDLoginOneModel().getData().getPhone().equals("")) {
                    SQDActivityJumpLogical.doActivity(context, SQDBindingPhoneActivity.class);
                }
                break;
            case R.id.listview_user_perfectdata_layout_ReceivingAddress_LinearLayout: // 收货地址
                SQDActivityJumpLogical.doActivity(context, SQDReceivingAddressActivity.class);
                break;
            case R.id.listview_user_perfectdata_layout_save_button:
                // Maps the gender label to the code kept on the model: "男" gives "1", "女" gives
                // "2", anything else "0". The code serves only the change check; the request
                // receives the TextView itself.
                String sexCode;
                if (listview_user_perfectdata_layout_Gender_TextView.getText()
                        .toString().equals("男")) {
                    sexCode = "1";
                } else if (listview_user_perfectdata_layout_Gender_TextView
                        .getText().toString().equals("女")) {
                    sexCode = "2";
                } else {
                    sexCode = "0";
                }
                // The save is skipped only if nickname, location, sex code, birthday, company and
                // real name all equal the logged-in model and IF_HAVE_IMGHEAD_URl is empty; one
                // differing value sends all six field views. A missing model, or a null value on
                // it, throws inside the try and shows the re-login toast.
                try {
                    if (app.getSQDLoginOneModel().getData().getNickname()
                            .equals(listview_user_perfectdata_layout_Nickname_EditText
                                    .getText().toString())
                            && app.getSQDLoginOneModel().getData().getAddress()
                            .equals(listview_user_perfectdata_layout_location_TextView
                                    .getText().toString())
                            && app.getSQDLoginOneModel().getData().getSex()
                            .equals(sexCode)
                            && listview_user_perfectdata_layout_Birthday_TextView
                            .getText().toString()
                            .equals(app.getSQDLoginOneModel().getData()
                                    .getBirthday())
                            && SQDConstant.IF_HAVE_IMGHEAD_URl.equals("")
                            && app.getSQDLoginOneModel().getData().getCompany().equals(activity_et_danwei.getText().toString())
                            && app.getSQDLoginOneModel().getData().getRealname().equals(activity_et_zsname.getText().toString())) {
                        Toast.makeText(context, "您没有做任何修改!", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        SQDHttpUtils
                                .asynPost(
                                        context,
                                        listview_user_perfectdata_layout_Nickname_EditText,
                                        listview_user_perfectdata_layout_Gender_TextView,
                                        listview_user_perfectdata_layout_Birthday_TextView,
                                        listview_user_perfectdata_layout_location_TextView, activity_et_danwei, activity_et_zsname);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "数据保存失败，请重新登录进行操作!", Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.activity_dailybenefit_details_layout_check_original_back: // 返回原始列表
                /* 如果是从推送而来的消息内容，则启动应用的欢迎页面 */
                if (!SQDConstant.UmengPushValue.equals("")) {
                    // A non-empty UmengPushValue marks a page opened from a push message: the
                    // welcome activity of this package is launched and the marker cleared, so a
                    // later back press takes the normal path.
                    startAnotherApp("com.selravel.smartjilin", context);
                    SQDConstant.UmengPushValue = "";
                }

                // Runs in both paths, after the optional relaunch.
                SQDActivityJumpLogical.startActivity((Activity) context);
                break;
            case R.id.activity_dailybenefit_details_layout_check_original_Collect: // 收藏
                // getIscollection() chooses between two asynGet overloads that differ only in
                // argument order: "0" takes the (Context, ImageView, String, String) form, any
                // other value the (String, Context, ImageView, String) form. The news collect
                // branch below makes the same choice.
                if (app.getIscollection().equals("0")) {
                    SQDHttpUtils.asynGet(context, imageView, id, typeId);
                } else {
                    SQDHttpUtils.asynGet(typeId, context, imageView, id);
                }
                break;
            case R.id.activity_dailybenefit_details_layout_check_original_Share: // 查看原始列表分享
                new SQDUmengShareReflection("com.selravel.smartjilin.logical.SQDUmengShareLogical", context);
                break;
            // 吉林乌拉圈启动页，广告跳转
            case R.id.activity_webview_ad_layout_back:
                SQDActivityJumpLogical.startActivity((Activity) context);
                break;
            case R.id.activity_webview_ad_layout_Share:
                new SQDUmengShareReflection(
                        "com.selravel.smartjilin.logical.SQDUmengShareLogical",
                        context);
                break;
            // 积分商城点击中奖抽奖
            case R.id.activity_integral_mall_layout_RelativeLayout:
                // 已登录则跳转到积分详情网页，否则跳转到登录界面
                app = (SQDApplication) context.getApplicationContext();
                if (app.getSQDLoginOneModel() != null) {
                    SQDActivityJumpLogical.doActivity(context, SQDIntegralDetailWebActivity.class);
                } else {
                    SQDActivityJumpLogical.doActivityResult(context, SQDLoginActivity.class, 1);
                }

                break;

            // 切屏分享
            case R.id.activity_tide_share_button:
                // Screen-capture share loads a different logic class from the news and ad share
                // buttons.
                new SQDUmengShareReflection("com.selravel.smartjilin.logical.SQDUmengShareCutscreenLogical", context);

                break;

            case R.id.activity_setup_layout_exitLogin_button: // 设置界面，退出登录
                // Logout hands the button and context to SQDHttpUtils; nothing is cleared in this
                // branch itself.
                SQDHttpUtils.asynGet(button, context);
                break;
            case R.id.activity_receiving_address_layout_newaddress_button: // 跳转到新收货地址
                SQDActivityJumpLogical.doActivity(context, SQDNewReceivingAddressActivity.class);
                break;
            case R.id.listview_receiving_address_layout_delete_imageView:
                // Delete opens a confirm dialog with id; no delete request is sent from this
                // branch.
                new SQDDisPlayDialogReflection("com.selravel.smartjilin.logical.SQDDisPlayDeleteDialogLogical", context, id);
                break;
            case R.id.listview_receiving_address_layout_default_img:
                // The checkbox switches to the checked drawable at once, before the
                // default-address request with id is sent.
                imageView.setBackgroundResource(R.drawable.useradd_checkbox_hover);
                SQDHttpUtils.asynGet(context, id, SQDInterFaceConstant.SQDSetUpDefaultAddressInterface);
                break;

            case R.id.activity_user_layout_setup_imageView: // 设置
                SQDActivityJumpLogical.doActivity(context, SQDSetUpActivity.class);
                break;

            case R.id.activity_title_layout_forget_password_imageView: // 跳转到忘记密码界面
                SQDActivityJumpLogical.doActivity(context,
                        SQDForgetPasswordActivity.class);
                break;

            case R.id.activity_post_bar_homepage_layout_wirte_Button: // 点击跳转到发布帖子界面
                app = (SQDApplication) context.getApplicationContext();
                // Posting requires login; logged-out users go to login with a plain start here,
                // while the lottery branch uses request code 1.
                if (app.getSQDLoginOneModel() != null) {
                    SQDActivityJumpLogical.doActivity(context, SQDWriteTopicActActivity.class);
                } else {
                    SQDActivityJumpLogical.doActivity(context, SQDLoginActivity.class);
                }
                break;

            // 返回上一级
            case R.id.activity_webview_news_layout_back:
                SQDActivityJumpLogical.startActivity((Activity) context);
                break;
            case R.id.activity_webview_news_layout_comment_Count: // 点击所对应的列表的评论界面
                // Opens the comment list with the page's url, id and type, all kept by the
                // detail-page constructor.
                SQDActivityJumpLogical.startActivityIntent(context,
                        SQDCommentListActivity.class, urlString, id, typeId);
                break;
            case R.id.activity_webview_news_layout_Share: // 点击分享（各种新闻）
                new SQDUmengShareReflection("com.selravel.smartjilin.logical.SQDUmengShareLogical", context);
                break;
            case R.id.activity_webview_news_layout_Collect: // 点击收藏（各种新闻）
                app = (SQDApplication) context.getApplicationContext();
                if (app.getIscollection().equals("0")) {
                    SQDHttpUtils.asynGet(context, imageView, id, typeId);
                } else {
                    SQDHttpUtils.asynGet(typeId, context, imageView, id);
                }
                break;

            /* 增加跳转回退到首页，点击回退按钮跳转到首页 */

            case R.id.tv_back_imageView: // 点击跳转回吉林乌拉圈
                SQDActivityJumpLogical.startActivity((Activity) context);
                break;
            // 推荐给好友
            case R.id.popupwindow_recommend_friends_layout_weixin_Circle: // 微信朋友圈
                // Each recommend-friends target builds SQDUmengRecommendFriendShare with its own
                // SHARE_MEDIA value; the download-link row copies text instead of sharing.
                new SQDUmengRecommendFriendShare(context, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.popupwindow_recommend_friends_layout_weixin: // 微信好友
                new SQDUmengRecommendFriendShare(context, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.popupwindow_recommend_friends_layout_qq: // qq好友
                new SQDUmengRecommendFriendShare(context, SHARE_MEDIA.QQ);
                break;

            case R.id.popupwindow_recommend_friends_layout_qq_zone: // qq空间
                new SQDUmengRecommendFriendShare(context, SHARE_MEDIA.QZONE);
                break;

            case R.id.popupwindow_recommend_friends_layout_sina: // 微博
                new SQDUmengRecommendFriendShare(context, SHARE_MEDIA.SINA);
                break;
            case R.id.popupwindow_recommend_friends_layout_url: // 复制下载地址
                ClipboardManager cmb = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // SQDConstant.ShareLinkUrl is also overwritten whenever a service web page is
                // opened from the grid, so the copied link is whichever value was set last.
                cmb.setText(SQDConstant.ShareLinkUrl);
                Toast.makeText(context, "下载地址已复制到剪切板", Toast.LENGTH_LONG).show();
                break;
            case R.id.popupwindow_recommend_friends_layout_sms: // 短信分享
                new SQDUmengRecommendFriendShare(context, SHARE_MEDIA.SMS);
                break;
            case R.id.popupwindow_recommend_friends_layout_cancel_button: // 取消按钮
                // Dismisses without a null check, so it expects the recommend popup to exist.
                SQDConstant.recommend_friends_popuwindows.dismiss();
                break;
            case R.id.listview_post_bar_homepage_layout_comment_layout: // 回复点击进入到帖子详情
                app = (SQDApplication) context.getApplicationContext();
                // Sets the home-page comment flag to "1" before the thread screen opens with id.
                app.setmPostBarHomePageComment("1");
                SQDActivityJumpLogical.startActivityIntent(context,
                        SQDPostBarSubjectThreadActivity.class, id);
                break;
            case R.id.listview_post_bar_subject_thread_layout_Praise_Button: // 点赞
                // Thread-page praise passes "0" last; the home-list praise branches below pass ""
                // instead, followed by the two count views.
                SQDHttpUtils.asynGet(id, context,
                        SQDInterFaceConstant.SQDOnClickPraise, button, "0");
                break;
            case R.id.listview_post_bar_homepage_layout_Praise_Button: // 点赞
                SQDHttpUtils.asynGet(context, id,
                        SQDInterFaceConstant.SQDOnClickPraise, button, "",
                        listview_post_bar_homepage_layout_Praise_Count,
                        listview_post_bar_homepage_layout_comment_Count);
                break;
            case R.id.listview_post_bar_homepage_layout_Praise_layout: // 论坛首页列表中，点赞按钮点击
                SQDHttpUtils.asynGet(context, id,
                        SQDInterFaceConstant.SQDOnClickPraise, button, "",
                        listview_post_bar_homepage_layout_Praise_Count,
                        listview_post_bar_homepage_layout_comment_Count);
                break;
            case R.id.listview_post_bar_homepage_layout_comment_imageView: // 点击进入帖子详情
                SQDActivityJumpLogical.doActivity(context,
                        SQDPostBarSubjectThreadActivity.class);
                break;
            case R.id.listview_collect_new_layout_select_ImageView:
                // Collected-news selection keeps two parallel application lists, ids and row
                // positions, at matching indexes. With an empty id list the id and position are
                // added and the break leaves the switch at once.
                if (app.getSQDCollectNewsDeleteArrayList().size() == 0) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDCollectNewsDeleteArrayList().add(id);
                    app.getSQDCollectNewsPositonArrayList().add(position);
                    break;
                } else if (app.getSQDCollectNewsDeleteArrayList().size() != 0) {
                    // Otherwise a match removes the entry at the same index from both lists and
                    // unchecks the box; with no match the id and position are appended and the box
                    // checked. Example: ids ["7","9"] with positions [2,5]; clicking row "9"
                    // leaves ["7"] and [2], while clicking row "4" at position 3 gives
                    // ["7","9","4"] and [2,5,3].
                    cancleBoolean = false;
                    for (int i = 0; i < app.getSQDCollectNewsDeleteArrayList()
                            .size(); i++) {
                        if (app.getSQDCollectNewsDeleteArrayList().get(i)
                                .equals(id)) {
                            // i is an int, so remove(i) on the position list removes by index,
                            // matching the removal from the id list.
                            app.getSQDCollectNewsDeleteArrayList().remove(i);
                            app.getSQDCollectNewsPositonArrayList().remove(i);
                            cancleBoolean = true;
                            imageView
                                    .setBackgroundResource(R.drawable.useradd_checkbox);
                        }
                    }
                }
                if (!cancleBoolean) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDCollectNewsDeleteArrayList().add(id);
                    app.getSQDCollectNewsPositonArrayList().add(position);
                }
                break;
            case R.id.listview_collect_product_layout_select_ImageView:

                // Same toggle as above over the collected-product lists.
                if (app.getSQDCollectProductDeleteArrayList().size() == 0) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDCollectProductDeleteArrayList().add(id);
                    app.getSQDCollectProductPositonArrayList().add(position);
                    break;
                } else if (app.getSQDCollectProductDeleteArrayList().size() != 0) {
                    cancleBoolean = false;
                    for (int i = 0; i < app.getSQDCollectProductDeleteArrayList()
                            .size(); i++) {
                        if (app.getSQDCollectProductDeleteArrayList().get(i)
                                .equals(id)) {
                            app.getSQDCollectProductDeleteArrayList()
                                    .remove(i);
                            cancleBoolean = true;
                            app.getSQDCollectProductPositonArrayList().remove(i);
                            imageView
                                    .setBackgroundResource(R.drawable.useradd_checkbox);
                        }
                    }
                }
                if (!cancleBoolean) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDCollectProductDeleteArrayList().add(id);
                    app.getSQDCollectProductPositonArrayList().add(position);
                }
                break;
            case R.id.listview_send_comment_layout_select_ImageView:
                // Same toggle over the sent-comment lists.
                if (app.getSQDSendCommentDeleteArrayList().size() == 0) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDSendCommentDeleteArrayList().add(id);
                    app.getSQDSendCommentPositonArrayList().add(position);
                    break;
                } else if (app.getSQDSendCommentDeleteArrayList().size() != 0) {
                    cancleBoolean = false;
                    for (int i = 0; i < app.getSQDSendCommentDeleteArrayList()
                            .size(); i++) {
                        if (app.getSQDSendCommentDeleteArrayList().get(i)
                                .equals(id)) {
                            app.getSQDSendCommentDeleteArrayList().remove(i);
                            cancleBoolean = true;
                            app.getSQDSendCommentPositonArrayList().remove(i);
                            imageView
                                    .setBackgroundResource(R.drawable.useradd_checkbox);
                        }
                    }
                }
                if (!cancleBoolean) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDSendCommentDeleteArrayList().add(id);
                    app.getSQDSendCommentPositonArrayList().add(position);
                }
                break;
            case R.id.listview_mypost_layout_select_ImageView: // 我的帖子中的点击选中按钮
                // Same toggle over the my-post lists.
                if (app.getSQDMyPostDeleteArrayList().size() == 0) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDMyPostDeleteArrayList().add(id);
                    app.getSQDMyPostDeletePositonArrayList().add(position);
                    break;
                } else if (app.getSQDMyPostDeleteArrayList().size() != 0) {
                    cancleBoolean = false;
                    for (int i = 0; i < app.getSQDMyPostDeleteArrayList().size(); i++) {
                        if (app.getSQDMyPostDeleteArrayList().get(i).equals(id)) {
                            app.getSQDMyPostDeleteArrayList().remove(i);
                            cancleBoolean = true;
                            app.getSQDMyPostDeletePositonArrayList().remove(i);
                            imageView
                                    .setBackgroundResource(R.drawable.useradd_checkbox);
                        }
                    }
                }
                if (!cancleBoolean) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDMyPostDeleteArrayList().add(id);
                    app.getSQDMyPostDeletePositonArrayList().add(position);
                }
                break;
            case R.id.listview_realbus_collect_item_layout_select_ImageView:
                // Same toggle over the real-time bus lists.
                if (app.getSQDCollectRealBusDeleteArrayList().size() == 0) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDCollectRealBusDeleteArrayList().add(id);
                    app.getSQDCollectRealBusPositonArrayList().add(position);
                    break;
                } else if (app.getSQDCollectRealBusDeleteArrayList().size() != 0) {
                    cancleBoolean = false;
                    for (int i = 0; i < app.getSQDCollectRealBusDeleteArrayList()
                            .size(); i++) {
                        if (app.getSQDCollectRealBusDeleteArrayList().get(i)
                                .equals(id)) {
                            app.getSQDCollectRealBusDeleteArrayList().remove(i);
                            app.getSQDCollectRealBusPositonArrayList().remove(i);
                            cancleBoolean = true;
                            imageView
                                    .setBackgroundResource(R.drawable.useradd_checkbox);
                        }
                    }
                }
                if (!cancleBoolean) {
                    imageView
                            .setBackgroundResource(R.drawable.useradd_checkbox_hover);
                    app.getSQDCollectRealBusDeleteArrayList().add(id);
                    app.getSQDCollectRealBusPositonArrayList().add(position);
                }
                break;
            case R.id.popupwindow_photo_photograph: // 点击相机弹窗的拍照
                // Acts only while the photo popup is showing; otherwise the click is ignored.
                if (!SQDConstant.popuwindows.isShowing()) {
                } else {
                    // The popup is dismissed, then the camera is asked to write its picture to a
                    // file and return under request code 0.
                    SQDConstant.popuwindows.dismiss();
                    // 激活相机
                    Intent openCameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // The output file is image.jpg at the root of external storage; wherever the
                    // captured picture is read back must use this same path.
                    Uri imageUri = Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "image.jpg"));
                    // 指定照片保存路径（SD卡）
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    ((Activity) context).startActivityForResult(openCameraIntent, 0);
                }
                break;
            case R.id.popupwindow_photo_album: // 点击相机弹窗的相册
                if (!SQDConstant.popuwindows.isShowing()) {
                } else {
                    // Gallery pick returns under request code 1, so a result handler can tell it
                    // from the camera's 0.
                    SQDConstant.popuwindows.dismiss();
                    // 激活系统图库
                    Intent i_local = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // 开启一个带有返回值的Activity，请求码为1
                    ((Activity) context).startActivityForResult(i_local, 1);
                }
                break;
            case R.id.popupwindow_photo_cancel:
                // Cancel dismisses the shared photo popup directly.
                SQDConstant.popuwindows.dismiss();// 关闭相机的弹窗
                break;
            case R.id.listview_button_layout_One_ImageView: // 功能模块中的九宫格点击事件
                // Grid icon flow: request points for the service, open its target, then record
                // columnModelId in the usage history; the score request is started before
                // navigation.
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                // 保存数据到sp中
                if (!columnModelId.equals("999999")) {
                    // Entries with columnModelId "999999" are left out of the history.
                    saveServiceToSp(columnModelId);
                }
                break;
            case R.id.listview_button_layout_Two_ImageView:
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                if (!columnModelId.equals("999999")) {
                    saveServiceToSp(columnModelId);
                }
                break;
            case R.id.listview_button_layout_Three_ImageView:
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                if (!columnModelId.equals("999999")) {
                    saveServiceToSp(columnModelId);
                }
                break;
            case R.id.listview_button_layout_Four_ImageView:
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                if (!columnModelId.equals("999999")) {
                    saveServiceToSp(columnModelId);
                }
                break;
            case R.id.listview_button_layout_Five_ImageView:
                // The fifth grid slot does not record history, unlike the other seven grid slots.
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                break;
            case R.id.listview_button_layout_Six_ImageView:
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                if (!columnModelId.equals("999999")) {
                    saveServiceToSp(columnModelId);
                }
                break;
            case R.id.listview_button_layout_Seven_ImageView:
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                if (!columnModelId.equals("999999")) {
                    saveServiceToSp(columnModelId);
                }
                break;
            case R.id.listview_button_layout_Eight_ImageView:
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                if (!columnModelId.equals("999999")) {
                    saveServiceToSp(columnModelId);
                }
                break;
            case R.id.homepage_myfootprints_layout_myfootprints_contentOne: // 我的服务列表第一行

                // My-footprints rows score and open the service without touching the history.
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                break;
            case R.id.homepage_myfootprints_layout_myfootprints_contentTwo: // 我的服务列表第二行
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                break;
            case R.id.homepage_myfootprints_layout_myfootprints_contentThree: // 我的服务列表第三行
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                break;
            case R.id.listview_service_item_layout_One_ImageView: // 列表模式的九宫格按钮

                // List-mode icons record history with no "999999" exclusion.
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                saveServiceToSp(columnModelId);
                break;
            case R.id.listview_service_item_layout_Two_ImageView:
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                saveServiceToSp(columnModelId);
                break;
            case R.id.listview_service_item_layout_Three_ImageView:
                addScoreForService();
                SQDActivityJumpHomePageButtonLogical();
                saveServiceToSp(columnModelId);
                break;
        }
    }

    /**
     * 给服务增加积分
     */
    private void addScoreForService() {

        // Starts AddScoreForServiceTask through excute(); on success a non-empty server message is
        // toasted, and failures are ignored. Its outcome does not affect the navigation that
        // onClick runs next.
        new AddScoreForServiceTask(context, new AddScoreForServiceTask.MyInterface() {

            @Override
            public void onsucess(SQDResultAndErrModel data) {
                // Null and "" messages both mean there is nothing to show.
                if (data.getMessage() != null && !"".equals(data.getMessage())) {
                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onfault(String err, String string) {
            }
        }).excute();

    }

    /**
     * 判断跳转的逻辑
     */
    private void SQDActivityJumpHomePageButtonLogical() {
        Log.i(TAG, "SQDActivityJumpHomePageButtonLogical: -->" + id);

        // 判断点击进入到更多界面
        if (id.equals("smartqd://more")) {

            Log.i("ViewSetOnClickListener", "点击more=" + id);
            // Scheme matches open native screens with a plain intent from context, without the
            // Activity cast used for web links.
            Intent intent = new Intent(context, SQDMoreServiceActivity.class);
            context.startActivity(intent);
            // 判断空气质量
        } else if (id.equals("smartqd://aqi")) {

            Log.i("ViewSetOnClickListener", "点击aqi=" + id);
            Intent intent = new Intent(context, SQDCityAQIActivity.class);
            context.startActivity(intent);

            // 判断新闻类别
        } else if (id.equals("smartqd://news")) {

            Log.i("ViewSetOnClickListener", "点击news=" + id);
            Intent intent = new Intent(context, NewsMainActivity.class);
            context.startActivity(intent);

        } else if (id.contains("void(0)")) { // 未开放的Web界面
            // Example: a link such as "javascript:void(0)" shows the in-development toast instead
            // of opening anything.
            Toast.makeText(context, "正在开发中，敬请期待", Toast.LENGTH_SHORT).show();
        } else if (title.equals("江城体育")) {
            // The "tiyu" extra set to "1" is the only difference from the news scheme branch.
            Intent intent = new Intent(context, NewsMainActivity.class);
            intent.putExtra("tiyu", "1");
            context.startActivity(intent);
        } else {
            // 进入 webview
            Log.i(TAG, "准备跳转SQDWebViewServiceColumnActivity");
            Log.i("ViewSetOnClickListener", "服务url=" + id);
            Log.i("ViewSetOnClickListener", "服务名称=" + title);

            // 初始化分享图标信息
            SQDConstant.ShareImageUrl = icon;
            // The share statics are overwritten before the web view opens, so a later share uses
            // this service's title, icon and link; the content field repeats the title.
            SQDConstant.ShareTitleString = title;
            SQDConstant.ShareContent = title;
            SQDConstant.ShareLinkUrl = id;

            Log.i("SQDConstant", "ShareImageUrl" + icon);
            Log.i("SQDConstant", "ShareTitleString" + title);
            Log.i("SQDConstant", "ShareContent" + title);
            Log.i("SQDConstant", "ShareLinkUrl" + id);

            // Opens SQDWebViewServiceColumnActivity with id and title, casting context to
            // Activity.
            SQDActivityJumpLogical.startActivityIntent((Activity) context,
                    SQDWebViewServiceColumnActivity.class, id, title);

        }

    }

    /**
     * 用来判断服务最近使用和常用使用的逻辑 保存数据到sp中
     *
     * @param columnModelId 服务id
     */
    private void saveServiceToSp(String columnModelId) {
        Log.i("wan_sp", "准备保存到sp中的服务id : " + columnModelId);
        // 原有服务记录
        SPUtils serviceHis = new SPUtils("sp_service_his");
        // The history is a JSON ServiceCheckRoot under key "service_checked" in the
        // "sp_service_his" preferences; a missing key reads as "" and starts a new list.
        String serviceHisStr = serviceHis.getString("service_checked", "");

        Log.i("wan_sp", "之前sp中存在的服务is : " + serviceHisStr);

        // 判断有无记录
        ServiceCheckRoot serviceCheckRoot;
        List<ServiceCheckItem> items;
        ServiceCheckItem serviceCheckItem;
        if (serviceHisStr.equals("")) {
            // 无记录
            serviceCheckItem = new ServiceCheckItem();
            // First use creates a one-item list with a count of 1.
            serviceCheckItem.setId(columnModelId);
            serviceCheckItem.setTimes(1);
            items = new ArrayList<ServiceCheckItem>();
            items.add(0, serviceCheckItem);
            serviceCheckRoot = new ServiceCheckRoot();
            serviceCheckRoot.setCheckItems(items);
        } else {
            // 有记录
            serviceCheckRoot = mGson.fromJson(serviceHisStr,
                    ServiceCheckRoot.class);

            // 在记录中查看当前id存在的位置
            int pos = 0;
            // The scan keeps the last index whose id matches; pos stays 0 both when the match is
            // at index 0 and when there is no match, so the test below tells those two cases
            // apart.
            for (int i = 0; i < serviceCheckRoot.getCheckItems().size(); i++) {
                if (serviceCheckRoot.getCheckItems().get(i).getId()
                        .equals(columnModelId)) {
                    pos = i;
                }
            }

            if (pos == 0) {
                // 当前选中的是否是第一个
                if (serviceCheckRoot.getCheckItems().get(0).getId()
                        .equals(columnModelId)) {
                    // Match at the front: only its count grows and the order stays the same.
                    serviceCheckRoot
                            .getCheckItems()
                            .get(0)
                            .setTimes(
                                    serviceCheckRoot.getCheckItems().get(0)
                                            .getTimes() + 1);
                } else {
                    // 当前记录中无该服务
                    serviceCheckItem = new ServiceCheckItem();
                    // No match: a new item with count 1 is inserted at the front.
                    serviceCheckItem.setId(columnModelId);
                    serviceCheckItem.setTimes(1);
                    serviceCheckRoot.getCheckItems()
                            .add(0, serviceCheckItem);
                }
            } else {
                // 当前选中的不是第一个，则次数加1，然后将该项换到首位置
                serviceCheckItem = serviceCheckRoot.getCheckItems().get(pos);
                // Match further down: its count grows and it moves to the front. Example: [A×3,
                // B×1] and a click on B give [B×2, A×3]; a click on C then gives [C×1, B×2, A×3].
                serviceCheckItem.setTimes(serviceCheckItem.getTimes() + 1);
                serviceCheckRoot.getCheckItems().remove(pos);
                serviceCheckRoot.getCheckItems().add(0, serviceCheckItem);
            }
        }
        Log.i("wan_sp", "判断完成，准备写入sp中 : " + mGson.toJson(serviceCheckRoot));
        // The whole list is serialized and written back on every call; nothing here trims its
        // length.
        serviceHis.putString("service_checked", mGson.toJson(serviceCheckRoot));
    }

    /**
     * 启动指定应用的欢迎页面
     */

    private void startAnotherApp(String packagename, Context context) {
        // Looks up the package first so a missing package returns quietly; NameNotFoundException
        // is printed and leaves packageinfo null.
        PackageInfo packageinfo = null;
        try {
            packageinfo = context.getPackageManager().getPackageInfo(
                    packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return;
        }

        // 创建一个类名对象
        ComponentName cn = new ComponentName(packagename,
                "com.selravel.smartjilin.SQDWelcomeActivity");
        // An explicit component with ACTION_VIEW starts the named welcome activity; the intent
        // carries no FLAG_ACTIVITY_NEW_TASK, so context needs to be an Activity.
        Intent intent = new Intent();
        intent.setComponent(cn);// 把类名对象放置于intent中
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
    }

    /************************************************ 验证码实现 **************************************************/
    // 获取验证码的计时器
    class TimeCount extends CountDownTimer {
        /**
         * Drives the shared button field, so it needs an instance whose button was set; each valid
         * code request starts a new TimeCount.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); // 参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时结束时调用
            // After the full minute the label, clickability and normal background are restored.
            button.setText("获取验证码");
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.activty_login_button);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clickability is switched off on every tick, so the button stays disabled for the
            // whole countdown.
            button.setClickable(false);
            // millisUntilFinished / 1000 is integer division: 59500 ms left shows "重新获取 59秒".
            button.setText("重新获取 " + millisUntilFinished / 1000 + "秒");
            button.setBackgroundResource(R.drawable.activity_registered_button_bg);
        }
    }
}
