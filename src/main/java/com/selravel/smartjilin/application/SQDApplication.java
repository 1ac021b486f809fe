/*
 * Starts the app's shared services and then keeps shared state in one process-wide object.
 * onCreate sets up the utility library, the push agent, the QbSdk web core, YouzanSDK, CyanSdk and
 * MusicManager, then publishes the object through the static getInstance(). After startup the
 * object is a shared store: code in other classes puts views, adapters, maps, lists and flag
 * strings here through setters and reads them back through the matching getters. Getters return
 * the live objects, so changing a returned map or list changes what every other caller sees, while
 * a setter replaces the reference outright. Push callbacks also write message text and extras into
 * static SQDConstant fields, and write the device token into this object.
 */
package com.selravel.smartjilin.application;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import androidx.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.blankj.utilcode.utils.Utils;
import com.lzx.starrysky.manager.MusicManager;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDLoginActivity;
import com.selravel.smartjilin.SQDPushLinkActivity;
import com.selravel.smartjilin.adapters.SQDFragmentServiceAdapter;
import com.selravel.smartjilin.adapters.SQDHeadLineAdapter;
import com.selravel.smartjilin.adapters.SQDHomePageAdapter;
import com.selravel.smartjilin.adapters.SQDMyCollectionAdapter;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.PhoneRechargeParamsModel;
import com.selravel.smartjilin.models.SQDHomePageHeadlineTwoModel;
import com.selravel.smartjilin.models.SQDHomePageNoticeOneModel;
import com.selravel.smartjilin.models.SQDHomePageSpecialTwoModel;
import com.selravel.smartjilin.models.SQDLoginOneModel;
import com.selravel.smartjilin.models.SQDMainSearchDayBenefitDataModel;
import com.selravel.smartjilin.models.SQDMainSearchTopNewsDataModel;
import com.selravel.smartjilin.models.SQDPostBarDetailsListThreeModel;
import com.selravel.smartjilin.models.SQDServiceColumnModel;
import com.selravel.smartjilin.parameters.SQDUserLoginParameters;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.UserManageWithSp;
import com.selravel.smartjilin.wlq.audio.GlideLoader;
import com.selravel.smartjilin.wlq.audio.NotificationReceiver;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RLocalData;
import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.qdxwView.scrollView.WalkCloudsZoomScrollView;
import com.qdxwView.swipelistview.SwipeListView;
import com.sohu.cyan.android.sdk.api.Config;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.youzan.sdk.YouzanSDK;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * MultiDexApplication installs the secondary dex files in attachBaseContext, so classes outside
 * the main dex are loadable by the time onCreate runs on devices without native multidex support.
 */
public class SQDApplication extends MultiDexApplication {
    private static final String TAG = SQDApplication.class.getName();
    /**
     * Assigned in onCreate only after the SDK setup calls have been made, so getInstance() returns
     * null to anything that runs before that assignment.
     */
    private static SQDApplication instance;
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

  /**
   * Public, static and not final, so any class can reassign it, and every later reader sees the
   * new value for the rest of the process.
   */
  public  static   String WAP_SERVICE_URL_TAG="service1.portal.example";

    /**
     * Filled in onCreate from UserManageWithSp.getManage(this) and not read again in this class;
     * clearUserMsg goes through the static UserManageWithSp.userManage instead.
     */
    UserManageWithSp userManageWithSp;
    /**
     * Both identifiers start at 0 and change only through setNewsNumber and setProductNumber.
     */
    int newsNumber;//当前新闻标识
    int productNumber;//当前产品标识

    /**
     * View references like this one are stored only through their setters, and the object keeps
     * each one until the setter is called again.
     */
    Button activity_post_bar_subject_thread_layout_send_comment_button;

    LinearLayout activity_post_bar_subject_thread_layout_List_layout;
    TextView activity_post_bar_subject_thread_layout_top_mask_TextView;
    RelativeLayout activity_post_bar_subject_thread_layout_location_layout;
    /**
     * Created in initUpush on the main looper and used only to move custom push messages onto the
     * main thread.
     */
    private Handler handler;
    public Map<Integer, Integer> PageHashMap = new HashMap<Integer, Integer>(); //帖子列表分页
    GridView activity_post_bar_subject_thread_layout_pic_grid;
    RelativeLayout PostBarActivity_title_layout_default_process;
    Button PostBarLayout_failure_Button;

    WalkCloudsRefreshListView activity_post_bar_subject_thread_layout_refresh_list;
    /**
     * These maps are created together with the application object and last as long as the process
     * does. Callers fill them through the getters, which hand out these same instances, so nothing
     * is copied between screens.
     */
    public Map<Integer, String> HomePagePositionHashMap = new HashMap<Integer, String>(); //头条接口下标
    public Map<Integer, SQDHomePageHeadlineTwoModel> HomePageHeadLineHashMap = new HashMap<Integer, SQDHomePageHeadlineTwoModel>(); //头条
    public Map<Integer, SQDHomePageSpecialTwoModel> HomePageDailyBenefitHashMap = new HashMap<Integer, SQDHomePageSpecialTwoModel>(); //每日惠民
    public Map<Integer, SQDHomePageHeadlineTwoModel> HeadLineIDHashMap = new HashMap<Integer, SQDHomePageHeadlineTwoModel>(); //头条新闻ID
    public Map<Integer, SQDMainSearchTopNewsDataModel>MainSearchTopNewsHashMap = new HashMap<Integer, SQDMainSearchTopNewsDataModel>();
    public Map<Integer, SQDHomePageSpecialTwoModel> DailyBenefitIDHashMap = new HashMap<Integer, SQDHomePageSpecialTwoModel>(); //每日惠民ID
    public Map<Integer, SQDMainSearchDayBenefitDataModel>MainSearchDayBenefitHashMap = new HashMap<Integer, SQDMainSearchDayBenefitDataModel>();
    public Map<Integer,SQDHomePageNoticeOneModel> HomePageNoticeHashMap=new HashMap<>();  //首页公告数据
    public Map<Integer, SQDHomePageSpecialTwoModel> DailyBenefitIDCollectHashMap = new HashMap<Integer, SQDHomePageSpecialTwoModel>(); //产品收藏ID
    public Map<Integer, SQDHomePageHeadlineTwoModel> NewsIDCollectHashMap = new HashMap<Integer, SQDHomePageHeadlineTwoModel>(); //新闻收藏ID
    /**
     * Has no getter or setter; it is null until some caller assigns the public field directly.
     */
    public PhoneRechargeParamsModel phoneRechargeParams=null;

    /**
     * Keys and values are both strings. setAPPLinkNetworkValue replaces the whole map, not its
     * entries.
     */
    public Map<String, String> APPLinkNetworkValue = new HashMap<String, String>();//扫描二维码回调链接

    /**
     * The field has the same simple name as its type. In expressions that name means the field,
     * which is why the accessors further down spell out the type's qualified name.
     */
    public SQDPostBarDetailsListThreeModel SQDPostBarDetailsListThreeModel;
    /**
     * Kept as a String, not a number, so callers parse or display it as they choose; it is null
     * until set.
     */
    public String SQDNewsCommentCount;

    /**
     * These integer flags start at 0 and change only through their setters. No code here checks
     * what range they hold.
     */
    int modifyMembershipInformation = 0;
    int PostingSuccess = 0;
    int SQDReceivingAddress = 0;

    /**
     * Holds a WebView file-upload callback so that code reached later, through getInstance(), can
     * hand the chosen Uri back to the page.
     */
    ValueCallback<Uri> mUploadMessage;

    /**
     * The login strings exist only in memory. Nothing in this class saves them, so they are null
     * again after the process restarts.
     */
    String SQDLoginName;
    String SQDLoginPassword;
    String errcode;
    /**
     * Action names for the PendingIntents that getPendingIntent builds for NotificationReceiver.
     * They are static but not final, so reassigning one changes the action carried by intents
     * built afterwards.
     */
    public static String ACTION_PLAY_OR_PAUSE = "ACTION_PLAY_OR_PAUSE";
    public static String ACTION_NEXT = "ACTION_NEXT";
    public static String ACTION_PRE = "ACTION_PRE";
    public static String ACTION_CLOSE = "ACTION_CLOSE";

    /**
     * Same pattern as the post-bar model field: the field shadows the simple name of its type
     * inside expressions.
     */
    SQDLoginOneModel SQDLoginOneModel;

    /**
     * These zoom-scroll parts are held as separate views, so a caller can reach the head, login
     * and content areas on their own.
     */
    RelativeLayout activity_title_layout_RelativeLayout;
    WalkCloudsZoomScrollView iWalkCloudsZoomScrollView;
    View activity_user_zoom_layout_head_view;
    View activity_user_zoom_layout_login_view;
    View activity_user_zoom_layout_content_view;

    String mPostBarHomePageComment;//话题界面评论

    String SQDRealTimeBusSurroundListActivityValue;


    /**
     * Adapter references are shared as they are. A caller that notifies one of them refreshes
     * whichever list that adapter is attached to.
     */
    SQDHeadLineAdapter HeadLineAdapter;
    SQDHomePageAdapter HomePageAdapter;

    /**
     * setSearchKeyWord stores this already URL-encoded, so readers get the encoded form and never
     * the raw text.
     */
    String searchKeyWord;
    ImageView activity_user_layout_yesicon;

    //推送客户端标识
    private String device_token;
    String PostBarHomePageLikeNumeber;

    /**
     * The route-search results and the chosen start and end POIs are public fields with no
     * accessors. Readers use them directly, and both POIs start as null.
     */
    public BusPath buspathToMap;
    public BusRouteResult buspathsDefaultResult;
    public BusRouteResult buspathsLessStopResult;
    public BusRouteResult buspathsLessWalkResult;
    public PoiItem realbus_poi_start = null;
    public PoiItem realbus_poi_end = null;

    /**
     * Public integer with no accessor; it starts at 0.
     */
    public int PlayGoodsType=0;

    /**
     * Raw, untyped Map. getDepositUrlMap/setDepositUrlMap and getMap/setMap all read and write
     * this one field, so a map set through either pair is the map returned by both.
     */
    Map DepositUrlMap = new HashMap();
    /**
     * A Context stored here stays referenced until the field is overwritten, because nothing in
     * this class clears it.
     */
    public Context context_SQDSearchActivity;

    /**
     * These position and id counters default to 0 and each has a plain getter and setter further
     * down.
     */
    int displayNewsPosition = 0;
    int noticePosition = 0;
    int serviceListMessage = 0;
    int serviceButtonID = 0;
    /**
     * serviceMessageList, serviceColumnModelsList and homePageServiceColumnModelsList are three
     * separate list instances. Only serviceColumnModelsList is changed by this class, in
     * serviceColumnModelsListSave.
     */
    ArrayList<SQDServiceColumnModel> serviceMessageList = new ArrayList<SQDServiceColumnModel>();


    /**
     * The post-bar praise and comment widgets are shared here so that a count shown in one list
     * row can be updated from other code.
     */
    TextView listview_post_bar_homepage_layout_Praise_Count;
    TextView listview_post_bar_homepage_layout_comment_Count;
    Button listview_post_bar_homepage_layout_Praise_Button;
    RelativeLayout listview_post_bar_subject_thread_layout_Praise_RelativeLayout;
    public TextView listview_post_bar_subject_thread_layout_Praise_TextView;
    TextView activity_integral_detail_layout_total_score;
    TextView activity_user_layout_user_logined_Integral;
    Button activity_user_layout_user_logined_sign;

    Button activity_my_post_edit_imageview;
    Button activity_my_post_edit_button;

    RelativeLayout listview_user_item_my_invitation_RelativeLayout;
    TextView popupwindow_recommend_friends_layout_Scanning;
    TextView popupwindow_recommend_friends_layout_Invitation_code;
    ImageView popupwindow_recommend_friends_layout_erweima_imageView;

    /**
     * The list instances are made once. Replacing one through its setter does not update
     * references that callers got earlier.
     */
    ArrayList<String> homepageLocationMesshomepage = new ArrayList<String>();
    ArrayList<SQDServiceColumnModel> serviceColumnModelsList = new ArrayList<SQDServiceColumnModel>();
    ArrayList<SQDServiceColumnModel> homePageServiceColumnModelsList = new ArrayList<SQDServiceColumnModel>();

    /**
     * Starts as the string "0", not null, so a caller can compare it without checking for null
     * first.
     */
    String homepage_listview_onClickMessageString="0";//公告位置

    /**
     * No locking is needed, because the platform creates the Application once per process before
     * any Activity or Service starts. The value is still null until onCreate assigns it.
     */
    public static SQDApplication getInstance() {
        return instance;
    }

    //获取手机唯一标识
    public String getSQDUUID(Context context) {
        // Works as a lazy cache. While SQDUUID still equals its initial empty string, the call
        // asks CommonUtils.getDeviceId and stores the answer; once a non-empty id is stored, later
        // calls return it without asking again. If getDeviceId returns an empty string, the next
        // call asks again. If it returns null, that null is stored, the equality test fails from
        // then on, and null keeps being returned.
        if ("".equals(SQDUUID)) {
            return SQDUUID = CommonUtils.getDeviceId(context);
        } else {

            return SQDUUID;
        }
    }

    /**
     * Starts empty so that the first getSQDUUID call fetches the device id.
     */
    String SQDUUID = "";
    //登录方式
    String loginStyle = "";
    //判断在首页是否收藏
    String iscollection;
    //用户积分余额
    String IntegralSum = "";
    //兑换记录返回码
    String key;
    //兑换记录返回结果
    String value;
    //我的帖子发帖值
    String myPostSendValue="0";
    //新闻收藏删除传值
    String newsCollectValue="0";
    //积分产品收藏删除传值
    String productCollectValue="0";
    //实时公交收藏删除传值
    String realbusCollectValue="0";
    //发表评论记录传值
    String sendCommentValue="0";

    //我的帖子，收藏新闻，收藏积分产品，收藏实时公交，发表的评论，编辑状态下，记录选择位置变量
   ArrayList<String>SQDMyPostDeleteArrayList=new ArrayList<String>();
    /**
     * Each section keeps a pair of lists: one of string ids and one of integer positions. The
     * setters replace a single list and the getters hand out the live list, so keeping the two
     * lists of a pair the same length and order is left to the callers.
     */
    ArrayList<Integer>SQDMyPostDeletePositonArrayList=new ArrayList<Integer>();

    /**
     * The news-collection pair; it is accessed through getSQDCollectNewsDeleteArrayList and
     * getSQDCollectNewsPositonArrayList.
     */
    ArrayList<String>SQDCollectNewsDeleteArrayList=new ArrayList<String>();
    ArrayList<Integer>SQDCollectNewsPositonArrayList=new ArrayList<Integer>();

    /**
     * The real-time-bus pair. realbusCollectValue, which starts at "0", is kept beside these two
     * lists.
     */
    ArrayList<String>SQDCollectRealBusDeleteArrayList=new ArrayList<String>();
    ArrayList<Integer>SQDCollectRealBusPositonArrayList=new ArrayList<Integer>();

    /**
     * The product-collection pair, with productCollectValue as its flag string.
     */
    ArrayList<String>SQDCollectProductDeleteArrayList=new ArrayList<String>();
    ArrayList<Integer>SQDCollectProductPositonArrayList=new ArrayList<Integer>();

    /**
     * The sent-comment pair, with sendCommentValue as its flag string.
     */
    ArrayList<String>SQDSendCommentDeleteArrayList=new ArrayList<String>();
    ArrayList<Integer>SQDSendCommentPositonArrayList=new ArrayList<Integer>();
    //    接口路径,新闻，帖子详情，积分产品，实时公交
    String InterfaceUrlString = "";

     // 普通通知channelId
    String CHANNEL_ID = "jlwlq_channel";

    //登录状态
    boolean SQDAutoLogin;

    @Override
    public void onCreate() {
        // The superclass call comes first. Multidex setup has already run in attachBaseContext, so
        // every SDK class below can be loaded.
        super.onCreate();

        // Reads the value stored under "push" in the "user_push_first" preferences; the lookup
        // yields an empty string when nothing is stored.
        getUserPushData();//获取推送客户端id
        // Must come before any getter that depends on the user manager. clearUserMsg relies on
        // UserManageWithSp.userManage having been set up by some call like this one.
        userManageWithSp = UserManageWithSp.getManage(this);
        initUtil();
        UMConfigure.setLogEnabled(false);
        // SDK logging is switched off before init. The common SDK is set up with the secret read
        // from string resources, and it runs before initUpush so that it is configured before the
        // push agent registers.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, getResources().getString(R.string.UMENG_MESSAGE_SECRET));
        // Sets the message and click handlers before calling register, so messages that arrive
        // right after registration are already routed to the custom code.
        initUpush();
        //初始化腾讯的SDK
        initX5();
        //初始化有赞SDK
        initYouzanSDK();

        // Assigned only after the push, web-core and shop SDKs have been set up. Code that calls
        // getInstance() from within those setup calls sees null.
        instance = this;

        // Any failure here is caught inside InitCy and only logged, so onCreate goes on to the
        // music manager either way.
        InitCy();

        // The manager is set up first, and then given GlideLoader to load images.
        MusicManager.initMusicManager(this);
        MusicManager.setImageLoader(new GlideLoader());
    }


     /**
      * 初始化畅言
      */
    private void InitCy() {
        // CyanSdk.register can throw CyanException, which is caught below. On failure the app
        // keeps running without the comment SDK, and only error_msg is logged.
        try {
            final Config config = new Config();
            // Sets a white toolbar, hides scores, allows image uploads, turns emoji input off, and
            // turns on single sign-on that sends the user to SQDLoginActivity when the SDK asks
            // for a login.
            config.ui.toolbar_bg = Color.WHITE;
            config.comment.showScore = false;
            config.comment.uploadFiles = true;//上传图片
            config.comment.useFace = false;//表情
            config.login.SSOLogin = true;//自动登录
            config.login.loginActivityClass = SQDLoginActivity.class;//自定义登录
            // The application id and key come from the cy_id and cy_key string resources, and the
            // third argument is the site URL passed to the SDK.
            CyanSdk.register(getApplicationContext(), getResources()
                            .getString(R.string.cy_id),
                    getResources().getString(R.string.cy_key),
                    "http://www.comment-portal.example",
                    config);
        } catch (CyanException e) {
            MyLog.i(TAG,"畅言初始化崩溃:"+e.error_msg);
        }
    }

    private void initUpush() {
        // PushAgent.getInstance returns the agent tied to this context. All the settings below are
        // applied to it before register is called.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Bound to the main looper, so a runnable posted from dealWithCustomMessage runs on the
        // main thread whatever thread delivered the message.
        handler = new Handler(getMainLooper());
        //sdk开启通知声音
        mPushAgent.setNotificationPlaySound(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE);

        // The handler covers two paths. dealWithCustomMessage handles pass-through messages that
        // show no notification, and getNotification decides how a notification message looks.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             * */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Both the tracking call and the Toast run inside the posted runnable. Toast.show
                // needs a thread with a Looper, and the main one always has one.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // 对自定义消息的处理方式，点击或者忽略
                        boolean isClickOrDismissed = true;
                        if (isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                        }
                        // Shows msg.custom as a long toast, using the context that the SDK passed
                        // to the callback.
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();

                    }
                });
            }

            /**
             * 自定义通知栏样式的回调方法
             * */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Notification notification;
                // The text and title are copied into static SQDConstant fields before the switch,
                // so this happens for every builder_id and each new notification overwrites what
                // the previous one stored.
                Log.i("wan_push", "收到了信息"+msg.builder_id);
                SQDConstant.ShareContent = msg.text;
                SQDConstant.ShareTitleString = msg.title;
                // Every extra entry overwrites both SQDConstant push fields with its value, so
                // when there are several extras only the last one iterated is kept. Any exception,
                // such as extras being null, is swallowed here, and the notification is still
                // built.
                try{
                    for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                        SQDConstant.UmengPushValue = entry.getValue();
                        SQDConstant.UmengPushUrlValue = entry.getValue();
                    }
                }catch (Exception e){}
                // builder_id 1 gets the notification built in this method; every other id goes to
                // the SDK's default style.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder;
                        // On API 26 (Android 8.0) and later a notification must name a channel, so
                        // the channel is created before the builder. Calling
                        // createNotificationChannel again with an existing id does not add a
                        // second channel, so repeating it for every message still leaves one
                        // channel.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getResources().getString(R.string.UMENG_CHANNEL), NotificationManager.IMPORTANCE_DEFAULT);
                            // If getSystemService returns null, the channel is not created, but
                            // the builder is still made with CHANNEL_ID.
                            if (manager != null) {
                                manager.createNotificationChannel(channel);
                            }
                            builder = new Notification.Builder(context, CHANNEL_ID);
                            // Both API branches build the same notification: launcher icon as
                            // small and large image, current time, message title and text, and
                            // removal from the shade when tapped.
                            builder.setSmallIcon(R.mipmap.ic_launcher)
                                    .setWhen(System.currentTimeMillis())
                                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                                    .setContentTitle(msg.title)
                                    .setContentText(msg.text)
                                    .setAutoCancel(true);
                            notification = builder.build();
                            return notification;
                        } else {
                            // Below API 26 the builder takes no channel argument, so only the
                            // context is passed.
                            builder = new Notification.Builder(context);
                            builder.setSmallIcon(R.mipmap.ic_launcher)
                                    .setWhen(System.currentTimeMillis())
                                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                                    .setContentTitle(msg.title)
                                    .setContentText(msg.text)
                                    .setAutoCancel(true);
                            notification = builder.build();
                            return notification;
                        }

                    // The case above returns from both of its branches, so control reaches here
                    // only for ids other than 1.
                    default:
                        //其他builder_id使用默认样式
                        return super.getNotification(context, msg);
                }
            }
        };
        // Registered before register() is called, so the first delivered message already goes
        // through the custom handler.
        mPushAgent.setMessageHandler(messageHandler);

        /**
         * 自定义行为的回调处理，
         * 从非Activity的Context启动Activity，需添加Intent.FLAG_ACTIVITY_NEW_TASK
         * */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // A message whose toString() is empty opens nothing. Otherwise SQDPushLinkActivity
                // is opened with no message data placed on the intent.
                if (TextUtils.isEmpty(msg.toString())) {
                    return;
                }
                Intent intent = new Intent(context, SQDPushLinkActivity.class);
                // startActivity here belongs to the Application, not to an Activity, and the
                // platform refuses a start from a non-Activity context that lacks
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        // Registration reports back asynchronously, through onSuccess or onFailure.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                MyLog.i(TAG,"推送服务注册成功:"+deviceToken);
                // This is the only place in this class that sets device_token, so
                // getDevice_token() returns null until this callback has run.
                setDevice_token(deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                // On failure only a log line is written; neither argument is kept, and
                // device_token stays null.
                MyLog.i(TAG,"推送服务注册失败:");
            }
        });


    }

    public void initX5() {
        // QbSdk calls this back once the web core has finished loading, and reports whether the
        // load succeeded.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean success) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                    if (success){
                        // RLocalData.X5INIT is set to true only on success. A failed load leaves
                        // it at whatever value it already had.
                        MyLog.e(TAG, "X5_success_true");
                        RLocalData.X5INIT=true;
                    }else {
                        MyLog.e(TAG, "X5_success_flase");
                    }
            }

            @Override
            public void onCoreInitFinished() {
            }

        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * 初始化有赞sdk
     */
    private void initYouzanSDK() {
        // Sets up YouzanSDK with this application and the client id literal given here.
        YouzanSDK.init(this, "YOUZAN_CLIENT_ID");
    }

    /**
     * Builds a broadcast PendingIntent aimed explicitly at NotificationReceiver and carrying the
     * given action. All actions share request code 0, but intents whose actions differ do not
     * match under Intent.filterEquals, so each action gets its own PendingIntent.
     */
    private PendingIntent getPendingIntent(String action) {
        Intent intent = new Intent(action);
        intent.setClass(this, NotificationReceiver.class);
        return PendingIntent.getBroadcast(this, 0, intent, 0);
    }

    /**
     * Opens the "user_push_first" preferences in MODE_MULTI_PROCESS and returns the "push" string,
     * or an empty string when it is absent.
     */
    private String getUserPushData() {
        SharedPreferences preferences = getSharedPreferences("user_push_first", Context.MODE_MULTI_PROCESS);
        String name = preferences.getString("push", "");
        return name;
    }

    /**
     * Utils.init receives the Application object, so the utility library holds a context that
     * lives as long as the process.
     */
    private void initUtil() {
        Utils.init(this);
    }


    /**
     * Returns whatever the last setter call stored, or null if none has been made. No getter in
     * this class creates or looks up a view.
     */
    public Button getActivity_post_bar_subject_thread_layout_send_comment_button() {
        return activity_post_bar_subject_thread_layout_send_comment_button;
    }

    public void setActivity_post_bar_subject_thread_layout_send_comment_button(Button activity_post_bar_subject_thread_layout_send_comment_button) {
        this.activity_post_bar_subject_thread_layout_send_comment_button = activity_post_bar_subject_thread_layout_send_comment_button;
    }

    /**
     * The grid is shared as the same widget instance, so a caller changing its adapter changes
     * what the screen that owns it shows.
     */
    public GridView getActivity_post_bar_subject_thread_layout_pic_grid() {
        return activity_post_bar_subject_thread_layout_pic_grid;
    }

    public void setActivity_post_bar_subject_thread_layout_pic_grid(GridView activity_post_bar_subject_thread_layout_pic_grid) {
        this.activity_post_bar_subject_thread_layout_pic_grid = activity_post_bar_subject_thread_layout_pic_grid;
    }

    public LinearLayout getActivity_post_bar_subject_thread_layout_List_layout() {
        return activity_post_bar_subject_thread_layout_List_layout;
    }

    public void setActivity_post_bar_subject_thread_layout_List_layout(LinearLayout activity_post_bar_subject_thread_layout_List_layout) {
        this.activity_post_bar_subject_thread_layout_List_layout = activity_post_bar_subject_thread_layout_List_layout;
    }

    public TextView getActivity_post_bar_subject_thread_layout_top_mask_TextView() {
        return activity_post_bar_subject_thread_layout_top_mask_TextView;
    }

    public void setActivity_post_bar_subject_thread_layout_top_mask_TextView(TextView activity_post_bar_subject_thread_layout_top_mask_TextView) {
        this.activity_post_bar_subject_thread_layout_top_mask_TextView = activity_post_bar_subject_thread_layout_top_mask_TextView;
    }

    /**
     * Same store-and-return pattern; a null argument to the setter clears the reference.
     */
    public RelativeLayout getActivity_post_bar_subject_thread_layout_location_layout() {
        return activity_post_bar_subject_thread_layout_location_layout;
    }

    public void setActivity_post_bar_subject_thread_layout_location_layout(RelativeLayout activity_post_bar_subject_thread_layout_location_layout) {
        this.activity_post_bar_subject_thread_layout_location_layout = activity_post_bar_subject_thread_layout_location_layout;
    }


    /**
     * Title layout and zoom scroll view are separate fields, so setting one never touches the
     * other.
     */
    public RelativeLayout getActivity_title_layout_RelativeLayout() {
        return activity_title_layout_RelativeLayout;
    }

    public void setActivity_title_layout_RelativeLayout(RelativeLayout activity_title_layout_RelativeLayout) {
        this.activity_title_layout_RelativeLayout = activity_title_layout_RelativeLayout;
    }

    public WalkCloudsZoomScrollView getiWalkCloudsZoomScrollView() {
        return iWalkCloudsZoomScrollView;
    }

    public void setiWalkCloudsZoomScrollView(WalkCloudsZoomScrollView iWalkCloudsZoomScrollView) {
        this.iWalkCloudsZoomScrollView = iWalkCloudsZoomScrollView;
    }

    /**
     * The three zoom-layout views each have their own field. A caller that needs all three must
     * set all three.
     */
    public View getActivity_user_zoom_layout_head_view() {
        return activity_user_zoom_layout_head_view;
    }

    public void setActivity_user_zoom_layout_head_view(View activity_user_zoom_layout_head_view) {
        this.activity_user_zoom_layout_head_view = activity_user_zoom_layout_head_view;
    }

    public View getActivity_user_zoom_layout_login_view() {
        return activity_user_zoom_layout_login_view;
    }

    public void setActivity_user_zoom_layout_login_view(View activity_user_zoom_layout_login_view) {
        this.activity_user_zoom_layout_login_view = activity_user_zoom_layout_login_view;
    }

    public View getActivity_user_zoom_layout_content_view() {
        return activity_user_zoom_layout_content_view;
    }

    public void setActivity_user_zoom_layout_content_view(View activity_user_zoom_layout_content_view) {
        this.activity_user_zoom_layout_content_view = activity_user_zoom_layout_content_view;
    }

    /**
     * Holds an ImageView from the user layout; it is null until set.
     */
    public ImageView getActivity_user_layout_yesicon() {
        return activity_user_layout_yesicon;
    }

    public void setActivity_user_layout_yesicon(ImageView activity_user_layout_yesicon) {
        this.activity_user_layout_yesicon = activity_user_layout_yesicon;
    }

    /**
     * Returns the stored file-upload callback as is; this class never calls onReceiveValue on it.
     */
    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    /**
     * Replaces the callback without calling the previous one.
     */
    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    /**
     * Returns "0" until the setter stores another string.
     */
    public String getHomepage_listview_onClickMessageString() {
        return homepage_listview_onClickMessageString;
    }

    public void setHomepage_listview_onClickMessageString(String homepage_listview_onClickMessageString) {
        this.homepage_listview_onClickMessageString = homepage_listview_onClickMessageString;
    }


    /**
     * Holds a comment string shared between screens; it is null until set.
     */
    public String getmPostBarHomePageComment() {
        return mPostBarHomePageComment;
    }

    public void setmPostBarHomePageComment(String mPostBarHomePageComment) {
        this.mPostBarHomePageComment = mPostBarHomePageComment;
    }

    /**
     * The praise button and the two count views are held separately, so updating one count does
     * not change the others.
     */
    public Button getListview_post_bar_homepage_layout_Praise_Button() {
        return listview_post_bar_homepage_layout_Praise_Button;
    }

    public void setListview_post_bar_homepage_layout_Praise_Button(Button listview_post_bar_homepage_layout_Praise_Button) {
        this.listview_post_bar_homepage_layout_Praise_Button = listview_post_bar_homepage_layout_Praise_Button;
    }

    public TextView getListview_post_bar_homepage_layout_Praise_Count() {
        return listview_post_bar_homepage_layout_Praise_Count;
    }

    public void setListview_post_bar_homepage_layout_Praise_Count(TextView listview_post_bar_homepage_layout_Praise_Count) {
        this.listview_post_bar_homepage_layout_Praise_Count = listview_post_bar_homepage_layout_Praise_Count;
    }

    public TextView getListview_post_bar_homepage_layout_comment_Count() {
        return listview_post_bar_homepage_layout_comment_Count;
    }

    public void setListview_post_bar_homepage_layout_comment_Count(TextView listview_post_bar_homepage_layout_comment_Count) {
        this.listview_post_bar_homepage_layout_comment_Count = listview_post_bar_homepage_layout_comment_Count;
    }

    /**
     * Returns the invitation row layout that was last stored, or null.
     */
    public RelativeLayout getListview_user_item_my_invitation_RelativeLayout() {
        return listview_user_item_my_invitation_RelativeLayout;
    }

    public void setListview_user_item_my_invitation_RelativeLayout(RelativeLayout listview_user_item_my_invitation_RelativeLayout) {
        this.listview_user_item_my_invitation_RelativeLayout = listview_user_item_my_invitation_RelativeLayout;
    }

    /**
     * Returns null until push registration has succeeded and setDevice_token has been called from
     * the register callback.
     */
    public String getDevice_token() {
        return device_token;
    }

    /**
     * Also called by the registration callback, so a value set here by other code can be
     * overwritten when registration finishes.
     */
    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    /**
     * The field behind these accessors is declared after them, which Java allows for instance
     * fields; it starts as null.
     */
    public String getPostBarHomePagePosition() {
        return PostBarHomePagePosition;
    }

    public void setPostBarHomePagePosition(String postBarHomePagePosition) {
        PostBarHomePagePosition = postBarHomePagePosition;
    }

    String PostBarHomePagePosition;

    /**
     * The like count is a String and is stored exactly as given, without any check that it is a
     * number.
     */
    public String getPostBarHomePageLikeNumeber() {
        return PostBarHomePageLikeNumeber;
    }

    public void setPostBarHomePageLikeNumeber(String postBarHomePageLikeNumeber) {
        PostBarHomePageLikeNumeber = postBarHomePageLikeNumeber;
    }

    /**
     * Same as the like count: the comment count is stored as text and is null until set.
     */
    public String getPostBarHomePageCommentNumber() {
        return PostBarHomePageCommentNumber;
    }

    public void setPostBarHomePageCommentNumber(String postBarHomePageCommentNumber) {
        PostBarHomePageCommentNumber = postBarHomePageCommentNumber;
    }

    String PostBarHomePageCommentNumber;

    /**
     * Holds a string value for the real-time bus surround list; it is null until set.
     */
    public String getSQDRealTimeBusSurroundListActivityValue() {
        return SQDRealTimeBusSurroundListActivityValue;
    }

    public void setSQDRealTimeBusSurroundListActivityValue(String sQDRealTimeBusSurroundListActivityValue) {
        SQDRealTimeBusSurroundListActivityValue = sQDRealTimeBusSurroundListActivityValue;
    }

    /**
     * Returns the live id list of the bus pair, so adding to or removing from it changes what
     * every other holder sees.
     */
    public ArrayList<String> getSQDCollectRealBusDeleteArrayList() {
        return SQDCollectRealBusDeleteArrayList;
    }

    /**
     * Replaces only the id list; the matching position list keeps its old contents.
     */
    public void setSQDCollectRealBusDeleteArrayList(ArrayList<String> sQDCollectRealBusDeleteArrayList) {
        SQDCollectRealBusDeleteArrayList = sQDCollectRealBusDeleteArrayList;
    }

    /**
     * The QR-code ImageView from the recommend-friends popup is stored here; it is null until set.
     */
    public ImageView getPopupwindow_recommend_friends_layout_erweima_imageView() {
        return popupwindow_recommend_friends_layout_erweima_imageView;
    }

    public void setPopupwindow_recommend_friends_layout_erweima_imageView(ImageView popupwindow_recommend_friends_layout_erweima_imageView) {
        this.popupwindow_recommend_friends_layout_erweima_imageView = popupwindow_recommend_friends_layout_erweima_imageView;
    }

    /**
     * The position half of the bus pair; it is replaced separately from the id half.
     */
    public ArrayList<Integer> getSQDCollectRealBusPositonArrayList() {
        return SQDCollectRealBusPositonArrayList;
    }

    public void setSQDCollectRealBusPositonArrayList(ArrayList<Integer> sQDCollectRealBusPositonArrayList) {
        SQDCollectRealBusPositonArrayList = sQDCollectRealBusPositonArrayList;
    }

    /**
     * Starts as "0" and holds only what callers set.
     */
    public String getRealbusCollectValue() {
        return realbusCollectValue;
    }

    public void setRealbusCollectValue(String realbusCollectValue) {
        this.realbusCollectValue = realbusCollectValue;
    }


    /**
     * Both edit controls are Buttons even though one field's name says imageview, so a caller must
     * pass a Button.
     */
    public Button getActivity_my_post_edit_imageview() {
        return activity_my_post_edit_imageview;
    }

    public void setActivity_my_post_edit_imageview(Button activity_my_post_edit_imageview) {
        this.activity_my_post_edit_imageview = activity_my_post_edit_imageview;
    }

    public Button getActivity_my_post_edit_button() {
        return activity_my_post_edit_button;
    }

    public void setActivity_my_post_edit_button(Button activity_my_post_edit_button) {
        this.activity_my_post_edit_button = activity_my_post_edit_button;
    }

    /**
     * Returns the same map instance each time, so entries put through the returned map are visible
     * to every other caller.
     */
    public Map<String, String> getAPPLinkNetworkValue() {
        return APPLinkNetworkValue;
    }

    /**
     * Replacing the map leaves references that callers took earlier from the getter pointing at
     * the old map.
     */
    public void setAPPLinkNetworkValue(Map<String, String> APPLinkNetworkValue) {
        this.APPLinkNetworkValue = APPLinkNetworkValue;
    }

    /**
     * Holds the praise layout from a subject-thread list row; it is null until set.
     */
    public RelativeLayout getListview_post_bar_subject_thread_layout_Praise_RelativeLayout() {
        return listview_post_bar_subject_thread_layout_Praise_RelativeLayout;
    }

    public void setListview_post_bar_subject_thread_layout_Praise_RelativeLayout(RelativeLayout listview_post_bar_subject_thread_layout_Praise_RelativeLayout) {
        this.listview_post_bar_subject_thread_layout_Praise_RelativeLayout = listview_post_bar_subject_thread_layout_Praise_RelativeLayout;
    }

    /**
     * Starts as "0" and is kept beside the sent-comment list pair.
     */
    public String getSendCommentValue() {
        return sendCommentValue;
    }

    public void setSendCommentValue(String sendCommentValue) {
        this.sendCommentValue = sendCommentValue;
    }

    /**
     * Returns the live id list of the sent-comment pair.
     */
    public ArrayList<String> getSQDSendCommentDeleteArrayList() {
        return SQDSendCommentDeleteArrayList;
    }

    public void setSQDSendCommentDeleteArrayList(ArrayList<String> sQDSendCommentDeleteArrayList) {
        SQDSendCommentDeleteArrayList = sQDSendCommentDeleteArrayList;
    }

    /**
     * Starts as an empty string, not null.
     */
    public String getInterfaceUrlString() {
        return InterfaceUrlString;
    }

    public void setInterfaceUrlString(String interfaceUrlString) {
        InterfaceUrlString = interfaceUrlString;
    }

    /**
     * The refresh list widget is returned as is; callers drive its refresh state themselves.
     */
    public WalkCloudsRefreshListView getActivity_post_bar_subject_thread_layout_refresh_list() {
        return activity_post_bar_subject_thread_layout_refresh_list;
    }

    public void setActivity_post_bar_subject_thread_layout_refresh_list(WalkCloudsRefreshListView activity_post_bar_subject_thread_layout_refresh_list) {
        this.activity_post_bar_subject_thread_layout_refresh_list = activity_post_bar_subject_thread_layout_refresh_list;
    }

    /**
     * This progress layout belongs to the post-bar screen and is separate from
     * activity_title_layout_default_process further down.
     */
    public RelativeLayout getPostBarActivity_title_layout_default_process() {
        return PostBarActivity_title_layout_default_process;
    }

    public void setPostBarActivity_title_layout_default_process(RelativeLayout postBarActivity_title_layout_default_process) {
        PostBarActivity_title_layout_default_process = postBarActivity_title_layout_default_process;
    }

    /**
     * The post-bar failure button is a different field from layout_failure_Button further down.
     */
    public Button getPostBarLayout_failure_Button() {
        return PostBarLayout_failure_Button;
    }

    public void setPostBarLayout_failure_Button(Button postBarLayout_failure_Button) {
        PostBarLayout_failure_Button = postBarLayout_failure_Button;
    }

    /**
     * The position half of the sent-comment pair.
     */
    public ArrayList<Integer> getSQDSendCommentPositonArrayList() {
        return SQDSendCommentPositonArrayList;
    }

    public void setSQDSendCommentPositonArrayList(ArrayList<Integer> sQDSendCommentPositonArrayList) {
        SQDSendCommentPositonArrayList = sQDSendCommentPositonArrayList;
    }

    /**
     * The invitation-code and scanning TextViews from the popup are stored separately.
     */
    public TextView getPopupwindow_recommend_friends_layout_Invitation_code() {
        return popupwindow_recommend_friends_layout_Invitation_code;
    }

    public void setPopupwindow_recommend_friends_layout_Invitation_code(TextView popupwindow_recommend_friends_layout_Invitation_code) {
        this.popupwindow_recommend_friends_layout_Invitation_code = popupwindow_recommend_friends_layout_Invitation_code;
    }

    public TextView getPopupwindow_recommend_friends_layout_Scanning() {
        return popupwindow_recommend_friends_layout_Scanning;
    }

    public void setPopupwindow_recommend_friends_layout_Scanning(TextView popupwindow_recommend_friends_layout_Scanning) {
        this.popupwindow_recommend_friends_layout_Scanning = popupwindow_recommend_friends_layout_Scanning;
    }

    /**
     * The id half of the news-collection pair; it is returned live.
     */
    public ArrayList<String> getSQDCollectNewsDeleteArrayList() {
        return SQDCollectNewsDeleteArrayList;
    }

    public void setSQDCollectNewsDeleteArrayList(ArrayList<String> sQDCollectNewsDeleteArrayList) {
        SQDCollectNewsDeleteArrayList = sQDCollectNewsDeleteArrayList;
    }

    /**
     * The position half of the news-collection pair.
     */
    public ArrayList<Integer> getSQDCollectNewsPositonArrayList() {
        return SQDCollectNewsPositonArrayList;
    }

    public void setSQDCollectNewsPositonArrayList(ArrayList<Integer> sQDCollectNewsPositonArrayList) {
        SQDCollectNewsPositonArrayList = sQDCollectNewsPositonArrayList;
    }

    /**
     * The id half of the product-collection pair.
     */
    public ArrayList<String> getSQDCollectProductDeleteArrayList() {
        return SQDCollectProductDeleteArrayList;
    }

    public void setSQDCollectProductDeleteArrayList(ArrayList<String> sQDCollectProductDeleteArrayList) {
        SQDCollectProductDeleteArrayList = sQDCollectProductDeleteArrayList;
    }

    /**
     * The position half of the product-collection pair.
     */
    public ArrayList<Integer> getSQDCollectProductPositonArrayList() {
        return SQDCollectProductPositonArrayList;
    }

    public void setSQDCollectProductPositonArrayList(ArrayList<Integer> sQDCollectProductPositonArrayList) {
        SQDCollectProductPositonArrayList = sQDCollectProductPositonArrayList;
    }

    /**
     * Both flag strings start as "0".
     */
    public String getNewsCollectValue() {
        return newsCollectValue;
    }

    public void setNewsCollectValue(String newsCollectValue) {
        this.newsCollectValue = newsCollectValue;
    }

    public String getProductCollectValue() {
        return productCollectValue;
    }

    public void setProductCollectValue(String productCollectValue) {
        this.productCollectValue = productCollectValue;
    }


    /**
     * Returns the live map of collected products keyed by integer.
     */
    public Map<Integer, SQDHomePageSpecialTwoModel> getDailyBenefitIDCollectHashMap() {
        return DailyBenefitIDCollectHashMap;
    }

    /**
     * Replaces the collected-product map as a whole; references taken earlier keep the old map.
     */
    public void setDailyBenefitIDCollectHashMap(Map<Integer, SQDHomePageSpecialTwoModel> dailyBenefitIDCollectHashMap) {
        DailyBenefitIDCollectHashMap = dailyBenefitIDCollectHashMap;
    }

    /**
     * Returns the live map of collected news keyed by integer.
     */
    public Map<Integer, SQDHomePageHeadlineTwoModel> getNewsIDCollectHashMap() {
        return NewsIDCollectHashMap;
    }

    public void setNewsIDCollectHashMap(Map<Integer, SQDHomePageHeadlineTwoModel> newsIDCollectHashMap) {
        NewsIDCollectHashMap = newsIDCollectHashMap;
    }

    /**
     * The position half of the my-post pair.
     */
    public ArrayList<Integer> getSQDMyPostDeletePositonArrayList() {
        return SQDMyPostDeletePositonArrayList;
    }

    public void setSQDMyPostDeletePositonArrayList(ArrayList<Integer> sQDMyPostDeletePositonArrayList) {
        SQDMyPostDeletePositonArrayList = sQDMyPostDeletePositonArrayList;
    }

    /**
     * The id half of the my-post pair.
     */
    public ArrayList<String> getSQDMyPostDeleteArrayList() {
        return SQDMyPostDeleteArrayList;
    }

    public void setSQDMyPostDeleteArrayList(ArrayList<String> sQDMyPostDeleteArrayList) {
        SQDMyPostDeleteArrayList = sQDMyPostDeleteArrayList;
    }

    /**
     * Starts as "0".
     */
    public String getMyPostSendValue() {
        return myPostSendValue;
    }

    public void setMyPostSendValue(String myPostSendValue) {
        this.myPostSendValue = myPostSendValue;
    }

    /**
     * Returns the live search top-news map.
     */
    public Map<Integer, SQDMainSearchTopNewsDataModel> getMainSearchTopNewsHashMap() {
        return MainSearchTopNewsHashMap;
    }

    public void setMainSearchTopNewsHashMap(Map<Integer, SQDMainSearchTopNewsDataModel> mainSearchTopNewsHashMap) {
        MainSearchTopNewsHashMap = mainSearchTopNewsHashMap;
    }


    /**
     * The sign-in button from the logged-in user layout; it is null until set.
     */
    public Button getActivity_user_layout_user_logined_sign() {
        return activity_user_layout_user_logined_sign;
    }

    public void setActivity_user_layout_user_logined_sign(Button activity_user_layout_user_logined_sign) {
        this.activity_user_layout_user_logined_sign = activity_user_layout_user_logined_sign;
    }

    /**
     * The list behind this getter is declared further down but created together with the object,
     * so it is never null unless the setter is passed null.
     */
    public ArrayList<SQDServiceColumnModel> getMyFootPrintList() {
        return myFootPrintList;
    }

    public void setMyFootPrintList(ArrayList<SQDServiceColumnModel> myFootPrintList) {
        this.myFootPrintList = myFootPrintList;
    }

    /**
     * Starts as an empty string, not null.
     */
    public String getLoginStyle() {
        return loginStyle;
    }

    public void setLoginStyle(String loginStyle) {
        this.loginStyle = loginStyle;
    }

    /**
     * Has no initial value, so it is null until set.
     */
    public String getIscollection() {
        return iscollection;
    }

    public void setIscollection(String iscollection) {
        this.iscollection = iscollection;
    }

    /**
     * The points balance is kept as a string, starting empty.
     */
    public String getIntegralSum() {
        return IntegralSum;
    }

    public void setIntegralSum(String integralSum) {
        IntegralSum = integralSum;
    }

    /**
     * Holds the points TextView from the logged-in user layout; it is null until set.
     */
    public TextView getActivity_user_layout_user_logined_Integral() {
        return activity_user_layout_user_logined_Integral;
    }

    public void setActivity_user_layout_user_logined_Integral(TextView activity_user_layout_user_logined_Integral) {
        this.activity_user_layout_user_logined_Integral = activity_user_layout_user_logined_Integral;
    }

    /**
     * Returns the live home-page notice map keyed by integer.
     */
    public Map<Integer,SQDHomePageNoticeOneModel> getHomePageNoticeHashMap() {
        return HomePageNoticeHashMap;
    }

    public void setHomePageNoticeHashMap(Map<Integer,SQDHomePageNoticeOneModel> homePageNoticeHashMap) {
        HomePageNoticeHashMap = homePageNoticeHashMap;
    }

    /**
     * Holds the login parameters object last passed to the setter; it is null until then.
     */
    public SQDUserLoginParameters getSqdUserLogin() {
        return sqdUserLogin;
    }

    public void setSqdUserLogin(SQDUserLoginParameters sqdUserLogin) {
        this.sqdUserLogin = sqdUserLogin;
    }

    SQDUserLoginParameters sqdUserLogin;

    /**
     * Returns the live post-list paging map; callers read and update page numbers in place.
     */
    public Map<Integer, Integer> getPageHashMap() {
        return PageHashMap;
    }

    public void setPageHashMap(Map<Integer, Integer> pageHashMap) {
        PageHashMap = pageHashMap;
    }

    /**
     * The field behind this pair is declared just below, and it is an instance field created with
     * the object.
     */
    public Map<String, String> getDetailPraiseIDHashMap() {
        return DetailPraiseIDHashMap;
    }

    public void setDetailPraiseIDHashMap(Map<String, String> detailPraiseIDHashMap) {
        DetailPraiseIDHashMap = detailPraiseIDHashMap;
    }

    /**
     * Keys and values are both strings; a second put with the same key replaces the earlier value.
     */
    public Map<String, String> DetailPraiseIDHashMap = new HashMap<String, String>(); //详情点赞记录

    /**
     * Holds the praise TextView from a subject-thread row. The field is also public, so it can be
     * written without this setter.
     */
    public TextView getListview_post_bar_subject_thread_layout_Praise_TextView() {
        return listview_post_bar_subject_thread_layout_Praise_TextView;
    }

    public void setListview_post_bar_subject_thread_layout_Praise_TextView(TextView listview_post_bar_subject_thread_layout_Praise_TextView) {
        this.listview_post_bar_subject_thread_layout_Praise_TextView = listview_post_bar_subject_thread_layout_Praise_TextView;
    }

    /**
     * Keeps the service list in order of last save. While the list holds fewer than 4 entries, the
     * model is appended with no duplicate check. Once it holds 4 or more, the first entry with the
     * same column name is removed and the model is appended at the end. Example: [A,B,C,D] and
     * saving B gives [A,C,D,B], with the size unchanged. Saving E gives [A,B,C,D,E], so the list
     * grows past 4 when no name matches. With [A,B], saving A gives [A,B,A].
     */
    public void serviceColumnModelsListSave(SQDServiceColumnModel ServiceColumnModel) {
        if (serviceColumnModelsList.size() < 4) {
            serviceColumnModelsList.add(ServiceColumnModel); //首页服务
        } else {
            for (int p = 0; p < serviceColumnModelsList.size(); p++) {
                // getColumnname() is called on the stored entry, so a stored entry whose name is
                // null throws NullPointerException at this point.
                if (serviceColumnModelsList.get(p).getColumnname().equals(ServiceColumnModel.getColumnname())) {
                    serviceColumnModelsList.remove(p);
                    // Only the first match is removed. Stopping here also keeps the index from
                    // moving after the removal.
                    break;
                }
            }
            // Appended at the end whether or not a match was removed, so the model just saved
            // always ends up last.
            serviceColumnModelsList.add(ServiceColumnModel);
        }
    }

    /**
     * The comment count is kept as text; it is null until set.
     */
    public String getSQDNewsCommentCount() {
        return SQDNewsCommentCount;
    }

    public void setSQDNewsCommentCount(String sQDNewsCommentCount) {
        SQDNewsCommentCount = sQDNewsCommentCount;
    }

    /**
     * The return type is written with its full name to match the field's declaration; the value
     * returned is the field of the same simple name.
     */
    public com.selravel.smartjilin.models.SQDPostBarDetailsListThreeModel getSQDPostBarDetailsListThreeModel() {
        return SQDPostBarDetailsListThreeModel;
    }

    public void setSQDPostBarDetailsListThreeModel(com.selravel.smartjilin.models.SQDPostBarDetailsListThreeModel sQDPostBarDetailsListThreeModel) {
        SQDPostBarDetailsListThreeModel = sQDPostBarDetailsListThreeModel;
    }

    //PostBar点赞
    public Map<String, String> PraiseIDHashMap = new HashMap<String, String>(); //点赞记录

    /**
     * Returns the live praise map. A key that is present means that post has been praised in this
     * process.
     */
    public Map<String, String> getPraiseIDHashMap() {
        return PraiseIDHashMap;
    }

    public void setPraiseIDHashMap(Map<String, String> praiseIDHashMap) {
        PraiseIDHashMap = praiseIDHashMap;
    }

    /**
     * Starts at 0, and only setPostingSuccess changes it.
     */
    public int getPostingSuccess() {
        return PostingSuccess;
    }

    public void setPostingSuccess(int postingSuccess) {
        PostingSuccess = postingSuccess;
    }

    //首页
    public Map<Integer, SQDHomePageHeadlineTwoModel> getHomePageHeadLineHashMap() {
        return HomePageHeadLineHashMap;
    }

    public void setHomePageHeadLineHashMap(Map<Integer, SQDHomePageHeadlineTwoModel> homePageHeadLineHashMap) {
        HomePageHeadLineHashMap = homePageHeadLineHashMap;
    }

    /**
     * Returns the live daily-benefit map keyed by integer.
     */
    public Map<Integer, SQDHomePageSpecialTwoModel> getHomePageDailyBenefitHashMap() {
        return HomePageDailyBenefitHashMap;
    }

    public void setHomePageDailyBenefitHashMap(Map<Integer, SQDHomePageSpecialTwoModel> homePageDailyBenefitHashMap) {
        HomePageDailyBenefitHashMap = homePageDailyBenefitHashMap;
    }

    /**
     * Returns HomePageHeadLineHashMap, the same map as getHomePageHeadLineHashMap, not a separate
     * map.
     */
    public Map<Integer, SQDHomePageHeadlineTwoModel> getHomePageIDHashMap() {
        return HomePageHeadLineHashMap;
    }

    /**
     * Writes the same field as setHomePageHeadLineHashMap, so calling either one replaces the map
     * that both getters return.
     */
    public void setHomePageIDHashMap(Map<Integer, SQDHomePageHeadlineTwoModel> homePageHeadLineHashMap) {
        this.HomePageHeadLineHashMap = homePageHeadLineHashMap;
    }

    /**
     * A separate map from HomePageHeadLineHashMap, although both hold SQDHomePageHeadlineTwoModel
     * values.
     */
    public Map<Integer, SQDHomePageHeadlineTwoModel> getHeadLineIDHashMap() {
        return HeadLineIDHashMap;
    }

    public void setHeadLineIDHashMap(Map<Integer, SQDHomePageHeadlineTwoModel> headLineIDHashMap) {
        HeadLineIDHashMap = headLineIDHashMap;
    }

    /**
     * A separate map from HomePageDailyBenefitHashMap and from DailyBenefitIDCollectHashMap,
     * although all three hold the same model type.
     */
    public Map<Integer, SQDHomePageSpecialTwoModel> getDailyBenefitIDHashMap() {
        return DailyBenefitIDHashMap;
    }

    public void setDailyBenefitIDHashMap(Map<Integer, SQDHomePageSpecialTwoModel> dailyBenefitIDHashMap) {
        DailyBenefitIDHashMap = dailyBenefitIDHashMap;
    }

    /**
     * Returns the live map from integer to string for headline positions.
     */
    public Map<Integer, String> getHomePagePositionHashMap() {
        return HomePagePositionHashMap;
    }

    public void setHomePagePositionHashMap(Map<Integer, String> homePagePositionHashMap) {
        HomePagePositionHashMap = homePagePositionHashMap;
    }

    /**
     * Holds the headline adapter last stored, or null.
     */
    public SQDHeadLineAdapter getHeadLineAdapter() {
        return HeadLineAdapter;
    }

    public void setHeadLineAdapter(SQDHeadLineAdapter headLineAdapter) {
        HeadLineAdapter = headLineAdapter;
    }

    /**
     * Does the same as setHeadLineAdapter: both write HeadLineAdapter.
     */
    public void setmHeadLineAdapter(SQDHeadLineAdapter mHeadLineAdapter) {
        this.HeadLineAdapter = mHeadLineAdapter;
    }

    /**
     * Holds the home-page adapter last stored, or null.
     */
    public SQDHomePageAdapter getHomePageAdapter() {
        return HomePageAdapter;
    }

    public void setHomePageAdapter(SQDHomePageAdapter homePageAdapter) {
        HomePageAdapter = homePageAdapter;
    }


    //积分商城
    public TextView getActivity_integral_detail_layout_total_score() {
        // Holds the total-score TextView for the points detail screen; it is null until set.
        return activity_integral_detail_layout_total_score;
    }

    public void setActivity_integral_detail_layout_total_score(TextView activity_integral_detail_layout_total_score) {
        this.activity_integral_detail_layout_total_score = activity_integral_detail_layout_total_score;
    }

    //新增地址
    String activity_new_receiving_address_layout_Nickname_EditText;
    /**
     * The three new-address values are plain strings holding form text, not EditText widgets,
     * despite their names.
     */
    String activity_new_receiving_address_layout_tel_EditText;
    String activity_new_receiving_address_layout_address_TextView;

    /**
     * Returns the name text stored by the setter, or null.
     */
    public String getActivity_new_receiving_address_layout_Nickname_EditText() {
        return activity_new_receiving_address_layout_Nickname_EditText;
    }

    public void setActivity_new_receiving_address_layout_Nickname_EditText(String activity_new_receiving_address_layout_Nickname_EditText) {
        this.activity_new_receiving_address_layout_Nickname_EditText = activity_new_receiving_address_layout_Nickname_EditText;
    }

    public String getActivity_new_receiving_address_layout_tel_EditText() {
        return activity_new_receiving_address_layout_tel_EditText;
    }

    public void setActivity_new_receiving_address_layout_tel_EditText(String activity_new_receiving_address_layout_tel_EditText) {
        this.activity_new_receiving_address_layout_tel_EditText = activity_new_receiving_address_layout_tel_EditText;
    }

    public String getActivity_new_receiving_address_layout_address_TextView() {
        return activity_new_receiving_address_layout_address_TextView;
    }

    public void setActivity_new_receiving_address_layout_address_TextView(String activity_new_receiving_address_layout_address_TextView) {
        this.activity_new_receiving_address_layout_address_TextView = activity_new_receiving_address_layout_address_TextView;
    }

    /**
     * The address list widget's field is declared after these accessors and starts as null.
     */
    public WalkCloudsRefreshListView getActivity_receiving_address_layout_listview() {
        return activity_receiving_address_layout_listview;
    }

    public void setActivity_receiving_address_layout_listview(WalkCloudsRefreshListView activity_receiving_address_layout_listview) {
        this.activity_receiving_address_layout_listview = activity_receiving_address_layout_listview;
    }

    WalkCloudsRefreshListView activity_receiving_address_layout_listview;

    /**
     * Starts at 0; only its setter changes it.
     */
    public int getSQDReceivingAddress() {
        return SQDReceivingAddress;
    }

    public void setSQDReceivingAddress(int sQDReceivingAddress) {
        SQDReceivingAddress = sQDReceivingAddress;
    }

    /**
     * Starts at 0; only its setter changes it.
     */
    public int getModifyMembershipInformation() {
        return modifyMembershipInformation;
    }

    public void setModifyMembershipInformation(int modifyMembershipInformation) {
        this.modifyMembershipInformation = modifyMembershipInformation;
    }


    //Title default progress bar layout
    RelativeLayout activity_title_layout_default_process;
    /**
     * The general title-progress layout and failure button are separate from the post-bar ones
     * further up.
     */
    Button layout_failure_Button;

    /**
     * Holds the shared title progress layout; it is null until set.
     */
    public RelativeLayout getActivity_title_layout_default_process() {
        return activity_title_layout_default_process;
    }

    public void setActivity_title_layout_default_process(RelativeLayout activity_title_layout_default_process) {
        this.activity_title_layout_default_process = activity_title_layout_default_process;
    }

    /**
     * Holds the shared failure button; it is null until set.
     */
    public Button getLayout_failure_Button() {
        return layout_failure_Button;
    }

    public void setLayout_failure_Button(Button layout_failure_Button) {
        this.layout_failure_Button = layout_failure_Button;
    }

    //积分列表
    SwipeListView refreshListView;

    /**
     * The field is a SwipeListView even though it is named as a refresh list, so callers must pass
     * that type.
     */
    public SwipeListView getRefreshListView() {
        return refreshListView;
    }

    public void setRefreshListView(SwipeListView refreshListView) {
        this.refreshListView = refreshListView;
    }

    //   列表适配器
    SQDMyCollectionAdapter myCollectionAdapter;

    /**
     * Holds the collection list adapter; it is null until set.
     */
    public SQDMyCollectionAdapter getMyCollectionAdapter() {
        return myCollectionAdapter;
    }

    public void setMyCollectionAdapter(SQDMyCollectionAdapter myCollectionAdapter) {
        this.myCollectionAdapter = myCollectionAdapter;
    }


    /**
     * Holds an error code as text; it is null until set.
     */
    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }


    /**
     * Kept only in memory and returned as stored.
     */
    public String getSQDLoginName() {
        return SQDLoginName;
    }

    public void setSQDLoginName(String SQDLoginName) {
        this.SQDLoginName = SQDLoginName;
    }

    /**
     * Returned exactly as stored; nothing in this class saves or clears it.
     */
    public String getSQDLoginPassword() {
        return SQDLoginPassword;
    }

    public void setSQDLoginPassword(String SQDLoginPassword) {
        this.SQDLoginPassword = SQDLoginPassword;
    }

    /**
     * Returns the login model field, which shares its type's simple name.
     */
    public SQDLoginOneModel getSQDLoginOneModel() {
        return SQDLoginOneModel;
    }

    public void setSQDLoginOneModel(SQDLoginOneModel SQDLoginOneModel) {
        this.SQDLoginOneModel = SQDLoginOneModel;
    }

    public void clearUserMsg() {
        // Goes through the static UserManageWithSp.userManage, not the userManageWithSp field set
        // in onCreate, and does not reset any of the in-memory fields of this object.
        UserManageWithSp.userManage.clearLoginUserMsg();// 清空用户信息
    }

    /**
     * Starts at 0.
     */
    public int getServiceButtonID() {
        return serviceButtonID;
    }

    public void setServiceButtonID(int serviceButtonID) {
        this.serviceButtonID = serviceButtonID;
    }


    /**
     * Both lists are created with the object, so their getters never return null unless null is
     * passed to a setter.
     */
    ArrayList<String> webViewImageUrlList = new ArrayList<String>();
    ArrayList<SQDServiceColumnModel> myFootPrintList = new ArrayList<SQDServiceColumnModel>(); //我的足迹

    /**
     * Returns the live list of image URLs.
     */
    public ArrayList<String> getWebViewImageUrlList() {
        return webViewImageUrlList;
    }

    public void setWebViewImageUrlList(ArrayList<String> webViewImageUrlList) {
        this.webViewImageUrlList = webViewImageUrlList;
    }

    /**
     * Returns the serviceAdapter field declared below, which starts as null.
     */
    public SQDFragmentServiceAdapter getServiceAdapter() {
        return serviceAdapter;
    }

    public void setServiceAdapter(SQDFragmentServiceAdapter serviceAdapter) {
    }

    SQDFragmentServiceAdapter serviceAdapter;

    /**
     * Starts at 0.
     */
    public int getServiceListMessage() {
        return serviceListMessage;
    }

    public void setServiceListMessage(int serviceListMessage) {
        this.serviceListMessage = serviceListMessage;
    }

    /**
     * Returns the live service message list that was created with the object.
     */
    public ArrayList<SQDServiceColumnModel> getServiceMessageList() {
        return serviceMessageList;
    }

    public void setServiceMessageList(ArrayList<SQDServiceColumnModel> serviceMessageList) {
        this.serviceMessageList = serviceMessageList;
    }

    /**
     * A separate list from serviceMessageList, even though both hold SQDServiceColumnModel
     * entries.
     */
    ArrayList<SQDServiceColumnModel> selectServiceMessageList = new ArrayList<SQDServiceColumnModel>();

    public ArrayList<SQDServiceColumnModel> getSelectServiceMessageList() {
        return selectServiceMessageList;
    }

    public void setSelectServiceMessageList(ArrayList<SQDServiceColumnModel> selectServiceMessageList) {
        this.selectServiceMessageList = selectServiceMessageList;
    }

    /**
     * Starts at 0; only its setter changes it.
     */
    public int getNoticePosition() {
        return noticePosition;
    }

    public void setNoticePosition(int noticePosition) {
        this.noticePosition = noticePosition;
    }

    /**
     * Returns the same raw map as getMap().
     */
    public Map getDepositUrlMap() {
        return DepositUrlMap;
    }

    public void setDepositUrlMap(Map depositUrlMap) {
        DepositUrlMap = depositUrlMap;
    }


    /**
     * Starts at 0; only its setter changes it.
     */
    public int getDisplayNewsPosition() {
        return displayNewsPosition;
    }

    public void setDisplayNewsPosition(int displayNewsPosition) {
        this.displayNewsPosition = displayNewsPosition;
    }

    /**
     * Another name for getDepositUrlMap; both return DepositUrlMap.
     */
    public Map getMap() {
        return DepositUrlMap;
    }

    public void setMap(Map map) {
        this.DepositUrlMap = map;
    }

    /**
     * Returns the news identifier set through setNewsNumber, 0 by default.
     */
    public int getNewsNumber() {
        return newsNumber;
    }

    public void setNewsNumber(int newsNumber) {
        this.newsNumber = newsNumber;
    }

    /**
     * Returns the product identifier set through setProductNumber, 0 by default.
     */
    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * Returns the live list of home-page location strings.
     */
    public ArrayList<String> getHomepageLocationMesshomepage() {
        return homepageLocationMesshomepage;
    }

    public void setHomepageLocationMesshomepage(ArrayList<String> homepageLocationMesshomepage) {
        this.homepageLocationMesshomepage = homepageLocationMesshomepage;
    }

    /**
     * The value returned is already URL-encoded by the setter.
     */
    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        // The parameter shadows the field, so both log lines show the argument, before and after
        // encoding, and not the old stored value.
        Log.i("wan_encode", "old_searchKeyWord is" + searchKeyWord);
        // URLEncoder.encode(String) uses the platform default charset and turns a space into "+",
        // so "a b" becomes "a+b"; a null argument throws NullPointerException.
        searchKeyWord = URLEncoder.encode(searchKeyWord);
        Log.i("wan_encode", "new_searchKeyWord is" + searchKeyWord);
        // Stores the encoded text. Passing in text that is already encoded encodes it again, so
        // "%" becomes "%25".
        this.searchKeyWord = searchKeyWord;
    }

    public Map<Integer, SQDMainSearchDayBenefitDataModel> getMainSearchDayBenefitHashMap() {
        return MainSearchDayBenefitHashMap;
    }

    public void setMainSearchDayBenefitHashMap(Map<Integer, SQDMainSearchDayBenefitDataModel> mainSearchDayBenefitHashMap) {
        MainSearchDayBenefitHashMap = mainSearchDayBenefitHashMap;
    }

    /**
     * A boolean field, so it is false until setSQDAutoLogin(true) is called.
     */
    public boolean isSQDAutoLogin() {
        return SQDAutoLogin;
    }

    /**
     * Kept only in memory, so it returns to false whenever the process restarts.
     */
    public void setSQDAutoLogin(boolean SQDAutoLogin) {
        this.SQDAutoLogin = SQDAutoLogin;
    }


}
