/*
 * Shows one live broadcast. It loads the broadcast record for the direct id passed in the
 * launching Intent, fills the header, counters and report list, then counts down to the start time
 * and starts the stream player when the countdown finishes. init triggers httpLiveInfo, whose
 * success stores mLiveInfoBean and runs initData, so every setup step reads that bean and cannot
 * run before the reply arrives. A WebSocket connection delivers push frames whose zt code picks a
 * goods-list reload, a report-list reload or the red-packet flow. The red-packet flow parks the
 * pushed activity id while the user has no WeChat binding and shows the packet once binding
 * completes.
 */
package com.selravel.smartjilin.view;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.dialog.DialogHelper;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.utils.TimeUtils;
import com.example.moduletools.utils.VerticalImageSpan;
import com.example.moduletools.websocket.common.CommonResponseEntity;
import com.example.moduletools.websocket.dispatcher.AppResponseDispatcher;
import com.example.moduletools.widget.Counter;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.RecycleViewDivider;
import com.example.moduletools.widget.SymbolTextView;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.LivePingLunAdapter;
import com.selravel.smartjilin.adapter.LiveReportAdapter;
import com.selravel.smartjilin.base.BaseWebSocketActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LiveCarBean;
import com.selravel.smartjilin.model.LiveCommentBean;
import com.selravel.smartjilin.model.LiveInfoBean;
import com.selravel.smartjilin.model.LiveReportBean;
import com.selravel.smartjilin.model.LiveSupportBean;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.umeng.share.ShareContent;
import com.selravel.smartjilin.umeng.share.ShareUtilsNew;
import com.selravel.smartjilin.umeng.third.UMThirdLogin;
import com.selravel.smartjilin.umeng.third.UMThirdLoginCallBack;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.IntegralUtil;
import com.selravel.smartjilin.widget.KeyMapDailogLiveCar;
import com.selravel.smartjilin.widget.KeyMapDailogLiveComment;
import com.selravel.smartjilin.widget.KeyMapDailogLiveReport;
import com.selravel.smartjilin.widget.RedPocketDialog;
import com.selravel.smartjilin.widget.RedPocketSoundUtil;
import com.selravel.smartjilin.widget.RedPocketWxBindDialog;
import com.selravel.smartjilin.widget.VideoInfoUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;
import com.wulaquan.modulewebsocket.bean.ErrorResponse;
import com.wulaquan.modulewebsocket.bean.Response;
import com.wulaquan.modulewebsocket.config.WebSocketSetting;
import com.wulaquan.modulewebsocket.service.WebSocketService;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Extends BaseWebSocketActivity, which supplies the overridden init, getContentViewResId and
 * onMessageResponse hooks plus the startWebSocket, sendText, getCtx and getAct helpers used below.
 * Implements the EasyPermissions callbacks for the storage permission and the nine-photo delegate
 * for image preview.
 */
public class LiveInfoActivity extends BaseWebSocketActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {

    private static final String TAG = "LiveInfoActivity";

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.videoPlayer)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.rv_list_bd)
    MaxRecyclerView rv_list_bd;
    @BindView(R.id.tv_jj)
    SymbolTextView tv_jj;
    @BindView(R.id.rel_baodao)
    RelativeLayout rel_baodao;
    @BindView(R.id.fr_djs)
    FrameLayout fr_djs;
    @BindView(R.id.iv_djs_img)
    ImageView iv_djs_img;
    @BindView(R.id.tv_djs_time)
    TextView tv_djs_time;
    @BindView(R.id.btn_zan)
    Button btn_zan;
    @BindView(R.id.btn_pinglun)
    Button btn_pinglun;
    @BindView(R.id.rel_open)
    RelativeLayout rel_open;
    @BindView(R.id.tv_open_zt)
    TextView tv_open_zt;
    @BindView(R.id.ll_pinglun_list)
    LinearLayout ll_pinglun_list;
    @BindView(R.id.tv_zan_nick)
    TextView tv_zan_nick;
    @BindView(R.id.rv_list_pinglun)
    MaxRecyclerView rv_list_pinglun;
    @BindView(R.id.tv_gdpinglun)
    TextView tv_gdpinglun;
    @BindView(R.id.iv_fabu)
    ImageView iv_fabu;
    @BindView(R.id.btn_sort)
    Button btn_sort;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_n_bd)
    TextView tv_n_bd;
    @BindView(R.id.iv_redpack)
    ImageView iv_redpack;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.ll_huodong)
    LinearLayout ll_huodong;

    /**
     * Created only in initPlayer, so it stays null until the countdown finishes; the full-screen,
     * lock and destroy paths null-check it, and onConfigurationChanged reaches it only after
     * isPlay is set.
     */
    private OrientationUtils orientationUtils;
    /**
     * isPlay turns true in onPrepared and is never reset; isPause mirrors onPause and onResume.
     * onConfigurationChanged forwards rotation only when isPlay is true and isPause is false.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * Countdown to the broadcast start; its onFinish is the only caller of initPlayer, so
     * cancelling it early means the stream never starts. onDestroy and onBackPressed cancel and
     * null it.
     */
    private Counter mCounter;

    /**
     * Set only by the httpLiveInfo success callback and null until then; every init step, share
     * click and setHuoDong reads it.
     */
    private LiveInfoBean mLiveInfoBean;
    LivePingLunAdapter mLivePingLunAdapter;
    LiveReportAdapter mLiveReportAdapter;
    private boolean isLike = false;
    /**
     * Taken from the Intent extras in init; sent as direct_id in the list requests and compared
     * with the direct_id of pushed red packets.
     */
    private String directid;
    /**
     * Stream address read from the info bean in initData and handed to the player in initPlayer.
     */
    private String directurl;
    /**
     * 0 lets handleShareClick open the share panel; any other number shows the closed-share toast.
     * Non-numeric values become 0 in initData.
     */
    private int IsShare;
    /**
     * True after httpLiveCar returns at least one goods row; setHuoDong shows the goods icon while
     * it is true.
     */
    private boolean isCar = false;
    /**
     * When true, setHuoDong shows the red-packet icon and the activity container.
     */
    private boolean isHuoDong = false;
    /**
     * Sent as order_type by httpReport; toggleSortOrder switches it between "desc" and "asc".
     */
    private String sort = "desc";
    /**
     * 0 lets showPL open the comment dialog; any other number shows the comments-closed toast.
     */
    private int IsComment;
    /**
     * Flipped by toggleCommentArea; while true, the like-list and comment-list callbacks also make
     * ll_pinglun_list visible.
     */
    private boolean isOpenHd = false;
    /**
     * Playback position in milliseconds captured in onPause and used as the seek start in
     * onResume; 0 until the first pause.
     */
    private long SeekStart = 0;

    /**
     * Red-packet display data copied from the latest accepted push in handleRedPacketPush and read
     * by showRedPacket; the defaults here apply until a push arrives.
     */
    private String coverImage = "";
    private String logoImage = "";
    private String coverTitle = "";
    private String coverSubTitle = "";
    private String amount = "0.00";
    private boolean audioEnabled = false;

    /**
     * Layout whose photo was last tapped; photoPreviewWrapper reads it because the permission
     * re-entry path calls that method without arguments.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    private final static int PRC_PHOTO_PREVIEW = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * getExtras must be non-null and carry "directid", or this line throws. All other setup waits
     * for the asynchronous reply of httpLiveInfo.
     */
    @Override
    public void init() {
        directid = getIntent().getExtras().getString("directid");
        httpLiveInfo();
    }

    /**
     * Pauses the player and stores its position after the pause so onResume can restart from the
     * same spot; setting isPause blocks rotation handling while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyLog.i(TAG, "暂停播放");
        MyLog.i(TAG, "暂停播放位置" + videoPlayer.getCurrentPositionWhenPlaying());
        videoPlayer.onVideoPause();
        SeekStart = videoPlayer.getCurrentPositionWhenPlaying();
        isPause = true;
    }

    /**
     * Seeks to the position saved by onPause and restarts playback; this also runs on the first
     * resume, before the countdown has reached initPlayer and given the player its URL.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "恢复播放");
        MyLog.i(TAG, "恢复播放位置" + SeekStart);
        videoPlayer.setSeekOnStart(SeekStart);
        videoPlayer.startPlayLogic();
        isPause = false;
    }

    /**
     * Cancels the countdown first so its tick and finish callbacks stop touching views or starting
     * the player during teardown; then releases every GSY video, the orientation listener and the
     * share API.
     */
    @Override
    protected void onDestroy() {
        if (mCounter != null) {
            mCounter.cancel();
            mCounter = null;
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        //友盟分享
        UMShareAPI.get(this).release();
        MyLog.i(TAG, "页面销毁");
        super.onDestroy();
    }

    /**
     * 9001 is the request code used when the order page is opened from setHuoDong, so returning
     * from it reloads the goods list. Every result is also forwarded to UMShareAPI so share and
     * third-party login callbacks complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            httpLiveCar();
        }
        //友盟分享
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the player is in window full-screen, back only leaves full-screen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Stops the countdown before the activity finishes so no later tick updates views or
        // starts playback.
        if (mCounter != null) {
            mCounter.cancel();
            mCounter = null;
        }
        super.onBackPressed();
    }

    /**
     * 获取直播基础数据接口
     */
    private void httpLiveInfo() {
        // Only error code 2000 shows the server message as a toast; any other failure is just
        // logged, and since initData never runs the page keeps its empty layout.
        MyLog.i(TAG, "获取直播基础数据接口:" + URL.Api_ZbDirect_Info + "?direct_id=" + directid);
        EasyHttp.get(URL.Api_ZbDirect_Info)
                .params("direct_id", directid)
                .execute(new CallBackProxy<BaseAPI<LiveInfoBean>, LiveInfoBean>(new SimpleCallBack<LiveInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_ZbDirect_Info, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(LiveInfoBean liveInfoBean) {
                        // Stored before initData because every setup step reads fields from this
                        // bean.
                        mLiveInfoBean = liveInfoBean;
                        initData();
                    }
                }) {
                });
    }

    /**
     * 初始化页面基础数据
     */
    private void initData() {
        // One try block covers all setup: an exception in any step, for example a null field in
        // the bean, skips the remaining steps, including the WebSocket and countdown, and is only
        // printed.
        try {
            //获取拉流地址
            directurl = mLiveInfoBean.getDirect_address_b();
            MyLog.i(TAG, "拉流地址:" + directurl);

            // Direct_share arrives as a string; e.g. "1" becomes 1 and closes sharing, while a
            // non-numeric value becomes 0 and leaves it open.
            if (StringUtils.isNumeric(mLiveInfoBean.getDirect_share())) {
                IsShare = Integer.valueOf(mLiveInfoBean.getDirect_share());
            } else {
                IsShare = 0;
            }

            // Same rule for comments, with an explicit null check first: null or non-numeric
            // becomes 0, which showPL treats as comments open.
            if (mLiveInfoBean.getDirect_comment_is() != null && StringUtils.isNumeric(mLiveInfoBean.getDirect_comment_is())) {
                IsComment = Integer.valueOf(mLiveInfoBean.getDirect_comment_is());
            } else {
                IsComment = 0;
            }

            tv_look_num.setText(String.valueOf(mLiveInfoBean.getDirect_view()));

            // 初始化标题栏、适配器、视图数据和各项功能
            initTitleBar();
            initAdapters();
            initViewData();
            initClickListeners();
            initReporterFunction();
            initWs();
            initCountDown();

            // Both requests run in parallel. httpLiveCar returns at once for a guest, and
            // setHuoDong only runs from its callbacks, so a guest sees neither the goods icon nor
            // the order icon.
            httpLiveCar();// 获取直播商品
            httpReport();
            MyLog.i(TAG, "初始化直播间基础数据完成");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left button finishes the activity; the right button runs handleShareClick, which reads
     * mLiveInfoBean, so this listener is set only after the bean exists.
     */
    private void initTitleBar() {
        titleBar.setTitle(mLiveInfoBean.getDirect_name());
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {
                // 不做处理
            }

            @Override
            public void onRightClick(View v) {
                handleShareClick();
            }
        });
    }

    private void initAdapters() {
        // Both adapters start from empty beans so the lists can render before their data arrives;
        // later replies replace the data through setData.
        mLivePingLunAdapter = new LivePingLunAdapter(new LiveCommentBean(), getCtx(), 1);
        rv_list_pinglun.setAdapter(mLivePingLunAdapter);
        rv_list_pinglun.setNestedScrollingEnabled(false);
        rv_list_pinglun.setLayoutManager(new FullyLinearLayoutManager(getCtx()));

        mLiveReportAdapter = new LiveReportAdapter(new LiveReportBean(), getCtx(), 1);
        rv_list_bd.setAdapter(mLiveReportAdapter);
        // Adds a 2-unit divider in the line_c colour between report rows.
        rv_list_bd.addItemDecoration(new RecycleViewDivider(getCtx(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
        rv_list_bd.setNestedScrollingEnabled(false);
        rv_list_bd.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
        // The adapter reports which child view of a row was tapped, and handleReportItemClick
        // dispatches on that view id.
        mLiveReportAdapter.setOnClickListener(new LiveReportAdapter.OnClickListener() {
            @Override
            public void onClick(View view, LiveReportBean.RowsBean rowsBean, int itemposition) {
                handleReportItemClick(view, rowsBean, itemposition);
            }
        });
    }

    /**
     * The like and comment counts put here become the running counters that refreshZanBtn and
     * handleAddCommentSuccess parse and adjust, so these texts must stay plain integers.
     */
    private void initViewData() {
        tv_time.setText(DateUtils.timedate(String.valueOf(mLiveInfoBean.getDirect_date_s())));
        tv_title.setText("" + mLiveInfoBean.getDirect_name());
        tv_jj.setText(mLiveInfoBean.getDirect_content());
        btn_zan.setText(String.valueOf(mLiveInfoBean.getSupport_total_num()));
        btn_pinglun.setText(String.valueOf(mLiveInfoBean.getComment_total_num()));
        tv_n_bd.setText(String.valueOf(mLiveInfoBean.getReport_total_num()));
        // Loads the broadcast picture into the countdown overlay image shown before playback
        // starts.
        Glide.with(getCtx())
                .load(StringUtils.getImgUrl(mLiveInfoBean.getDirect_picture()))
                .into(iv_djs_img);
    }

    /**
     * The comment button and the "more comments" text both open the same input dialog through
     * showPL, which does its own login and permission checks.
     */
    private void initClickListeners() {
        btn_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpLiveZanAdd();
            }
        });

        btn_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPL();
            }
        });

        tv_gdpinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPL();
            }
        });

        btn_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortOrder();
            }
        });

        rel_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCommentArea();
            }
        });
    }

    /**
     * 初始化记者功能
     */
    private void initReporterFunction() {
        MyLog.i(TAG, "记者身份检查");
        if (LocalConfig.isLogin() && ProjectApp.getInstance().getUserData().getMEMBER_REPORTER_CHECK() == 2) {
            iv_fabu.setVisibility(View.VISIBLE);
            iv_fabu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.i(TAG, "点击发布报道");
                    // The report dialog gets the current directid; a new dialog is built on every
                    // tap.
                    KeyMapDailogLiveReport mKeyMapDailog = new KeyMapDailogLiveReport(directid);
                    mKeyMapDailog.show(getSupportFragmentManager(), "");
                }
            });
        } else {
            iv_fabu.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化倒计时
     */
    private void initCountDown() {
        // 获取倒计时数值
        String nowtime = new TimeUtils().getDateToString(System.currentTimeMillis());
        String zbstart = new TimeUtils().getDateToString(mLiveInfoBean.getDirect_date_s());

        long djs = new TimeUtils().getTimeDifferenceSeconds(nowtime, zbstart);

        //倒计时，每秒回调一次，结束后启动播放
        mCounter = new Counter(djs, 1000, new Counter.OnCountDownCallBack() {
            @Override
            public void onProcess(String time, long millisUntilFinished) {
                handleCountDownProcess(time, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                MyLog.i(TAG, "倒计时结束启动视频播放");
                fr_djs.setVisibility(View.GONE);
                initPlayer();
            }
        });
        mCounter.start();
    }

    /**
     * 检测用户点赞状态接口
     */
    private void httpIsZan() {
        // Guests query with member id 0. The returned nowType sets isLike and changes only the
        // button icon; the count text is left as it is.
        int memberid = 0;
        if (LocalConfig.isLogin()) {
            memberid = ProjectApp.getInstance().getUserData().getMEMBER_ID();
        }

        MyLog.i(TAG, "检测用户点赞状态");
        EasyHttp.get(URL.Api_DirectSupport_Info)
                .params("member_id", String.valueOf(memberid))
                .params("direct_id", String.valueOf(mLiveInfoBean.getDirect_id()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectSupport_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        isLike = messageBean.isNowType();
                        setZanBtn();
                    }
                }) {
                });
    }

    /**
     * 添加赞接口
     */
    private void httpLiveZanAdd() {
        // The reply's nowType says whether the broadcast is now liked; refreshZanBtn turns that
        // into +1 or -1 on the displayed count instead of reloading it.
        EasyHttp.post(URL.Api_DirectSupport_Add)
                .params("MEMBER_ID", "0")
                .params("DIRECT_ID", String.valueOf(mLiveInfoBean.getDirect_id()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectSupport_Add, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        isLike = messageBean.isNowType();
                        refreshZanBtn();
                    }
                }) {
                });
    }

    /**
     * 获取赞列表接口
     */
    private void httpSupport() {
        // Asks for the first 30 likers on page 1; on error the nickname line is hidden, on success
        // handleSupportSuccess builds it.
        EasyHttp.get(URL.Api_DirectSupport_AppList)
                .params("direct_id", directid)
                .params("rows", "30")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveSupportBean>, LiveSupportBean>(new SimpleCallBack<LiveSupportBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectSupport_AppList, e.getCode(), e.getMessage());
                        tv_zan_nick.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(LiveSupportBean liveSupportBean) {
                        handleSupportSuccess(liveSupportBean);
                    }
                }) {
                });
    }

    /**
     * 设置点赞按钮
     */
    private void setZanBtn() {
        // Swaps the left drawable of the like button; setBounds to the minimum size is needed
        // because setCompoundDrawables, unlike the intrinsic-bounds variant, draws a drawable only
        // if its bounds are already set.
        if (isLike) {
            MyLog.i(TAG, "设置为已点赞");
            isLike = true;
            Drawable red = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_zan_user);
            red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
            btn_zan.setCompoundDrawables(red, null, null, null);
        } else {
            MyLog.i(TAG, "设置为未点赞");
            isLike = false;
            Drawable red = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_dianzan);
            red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
            btn_zan.setCompoundDrawables(red, null, null, null);
        }
    }

    /**
     * 刷新点赞按钮
     */
    private void refreshZanBtn() {
        // Adjusts the displayed count locally; e.g. text "12" becomes "13" when isLike is true and
        // "11" when false. The text must hold an integer or parseInt throws.
        if (isLike) {
            btn_zan.setText(String.valueOf(Integer.parseInt(btn_zan.getText().toString()) + 1));
        } else {
            btn_zan.setText(String.valueOf(Integer.parseInt(btn_zan.getText().toString()) - 1));
        }
    }

    /**
     * 处理赞列表成功回调
     */
    private void handleSupportSuccess(LiveSupportBean liveSupportBean) {
        // Joins the returned nicknames with "、". When the total is above the 30 requested, the
        // total is added, e.g. 45 likers gives the names followed by the "等45人赞过" suffix;
        // otherwise only "等人赞过" is added.
        if (isOpenHd) {
            ll_pinglun_list.setVisibility(View.VISIBLE);
        }
        tv_zan_nick.setVisibility(View.VISIBLE);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < liveSupportBean.getRows().size(); i++) {
            if (i > 0) {
                sb.append("、");
            }
            sb.append(liveSupportBean.getRows().get(i).getMember_nickname());
        }
        String nicks = "";
        if (liveSupportBean.getTotal() > 30) {
            nicks = sb.toString() + "等" + liveSupportBean.getTotal() + "人赞过";
        } else {
            nicks = sb.toString() + "等人赞过";
        }
        // The two leading spaces leave room for the like icon, whose image span replaces the first
        // character (index 0 to 1) so the text starts after the icon.
        SpannableString spannableString = new SpannableString("  " + nicks);
        Drawable red = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_zan_user);
        red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(red);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_zan_nick.setText(spannableString);
    }

    /**
     * 获取评论列表接口
     */
    private void httpComment() {
        // Loads only the first 5 comments; handleCommentSuccess shows the "more comments" link
        // when the total is above 5.
        EasyHttp.get(URL.Api_DirectComment_AppList)
                .params("direct_id", directid)
                .params("rows", "5")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveCommentBean>, LiveCommentBean>(new SimpleCallBack<LiveCommentBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectComment_AppList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveCommentBean liveCommentBean) {
                        handleCommentSuccess(liveCommentBean);
                    }
                }) {
                });
    }

    /**
     * 添加评论接口
     */
    private void httpPingLunAdd(String inputTXT) {
        // Uses the logged-in member id, relying on showPL opening the input dialog only for
        // logged-in users.
        EasyHttp.post(URL.Api_DirectComment_Add)
                .params("DIRECT_ID", directid)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("COMMENT_NR", inputTXT)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectComment_Add, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        handleAddCommentSuccess(messageBean, inputTXT);
                    }
                }) {
                });
    }

    /**
     * The dialog is built before the checks but shown only when the user is logged in, comments
     * are open (IsComment 0) and the real-name check value is 2; each failed check shows its own
     * toast and nothing else.
     */
    private void showPL() {
        // Passes the current comment count text and the input hint to the dialog; its send
        // callback posts the typed text through httpPingLunAdd.
        KeyMapDailogLiveComment mKeyMapDailog = new KeyMapDailogLiveComment(getCtx(), directid, String.valueOf(btn_pinglun.getText().toString()),"请输入评论内容", new KeyMapDailogLiveComment.SendListener() {
            @Override
            public void sendComment(String inputTXT) {
                httpPingLunAdd(inputTXT);
            }
        });
        if (LocalConfig.isLogin()) {
            if (IsComment == 0) {
                if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() != 2) {
                    Toast.makeText(getCtx(), "根据相关法律，您的账号没有进行实名认证，无法发布评论", Toast.LENGTH_SHORT).show();
                    return;
                }
                mKeyMapDailog.show(getSupportFragmentManager(), "");
            } else {
                Toast.makeText(getCtx(), "评论已关闭", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理评论列表成功回调
     */
    private void handleCommentSuccess(LiveCommentBean liveCommentBean) {
        // Also overwrites the comment counter with the server total, replacing any value counted
        // up locally.
        if (isOpenHd) {
            ll_pinglun_list.setVisibility(View.VISIBLE);
        }
        mLivePingLunAdapter.setData(liveCommentBean);
        btn_pinglun.setText(String.valueOf(liveCommentBean.getTotal()));
        if (liveCommentBean.getTotal() > 5) {
            tv_gdpinglun.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评论成功
     */
    private void handleAddCommentSuccess(MessageBean messageBean, String inputTXT) {
        // On success bumps the local comment counter and sends the text through the inherited
        // sendText with a "|1000" suffix; on failure the server's error message is shown.
        if (messageBean.isSuccess()) {
            MyLog.i(TAG, "评论发布成功");
            btn_pinglun.setText(String.valueOf(Integer.parseInt(btn_pinglun.getText().toString()) + 1));
            sendText(inputTXT + "|1000");
        } else {
            Toast.makeText(getCtx(), messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取报道列表
     */
    private void httpReport() {
        // Guests send member_id -1. Requests up to 500 reports in a single page, ordered by sort.
        String memberid = "-1";
        if (LocalConfig.isLogin()) {
            memberid = String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID());
        }
        EasyHttp.get(URL.Api_DirectReport_AppList)
                .params("direct_id", directid)
                .params("rows", "500")
                .params("page", "1")
                .params("order_type", sort)
                .params("member_id", memberid)
                .execute(new CallBackProxy<BaseAPI<LiveReportBean>, LiveReportBean>(new SimpleCallBack<LiveReportBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the adapter is emptied and both the report header and list are
                        // hidden, so stale rows from an earlier load disappear.
                        mLiveReportAdapter.setData(new LiveReportBean());
                        rel_baodao.setVisibility(View.GONE);
                        rv_list_bd.setVisibility(View.GONE);
                        LocalConfig.HttpLogErr(URL.Api_DirectReport_AppList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveReportBean liveReportBean) {
                        // On success the header and list reappear and the report count is replaced
                        // with the server total.
                        rel_baodao.setVisibility(View.VISIBLE);
                        rv_list_bd.setVisibility(View.VISIBLE);
                        tv_n_bd.setText(String.valueOf(liveReportBean.getTotal()));
                        mLiveReportAdapter.setData(liveReportBean);
                    }
                }) {
                });

    }

    /**
     * 报道列表点击事件
     */
    private void handleReportItemClick(View view, LiveReportBean.RowsBean rowsBean, int itemposition) {
        // Dispatches on the child view the adapter reported; taps on any other view id do nothing.
        switch (view.getId()) {
            // 播放视频
            case R.id.iv_img_video:
                VideoInfoUtils.goToVideoPlayer(getAct(), StringUtils.getImgUrl(rowsBean.getReport_video_address()));
                break;
            // 删除
            case R.id.tv_del:
                showDeleteReportDialog(rowsBean);
                break;
            // 编辑
            case R.id.tv_edit:
                Bundle bundle = new Bundle();
                bundle.putString("reportid", String.valueOf(rowsBean.getReport_id()));
                bundle.putString("reportContent", rowsBean.getReport_content());
                bundle.putInt("deportType", rowsBean.getDeport_type());
                // Opens the edit page with request code 8001 and the report id, content and
                // deportType; onActivityResult has no branch for 8001.
                ActivityUtil.startActivityForResult(getAct(), LiveReportModifyActivity.class, 8001, bundle, false);
                break;
            // 点赞
            case R.id.tv_zan:
                MyLog.i(TAG, "报道点赞");
                // Liking a report needs a login; guests get a toast and no request.
                if (LocalConfig.isLogin()) {
                    String daobaoid = String.valueOf(rowsBean.getReport_id());
                    httpBDZanAdd(daobaoid, itemposition);
                } else {
                    Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 显示删除报道确认对话框
     */
    private void showDeleteReportDialog(LiveReportBean.RowsBean rowsBean) {
        // The delete request runs only from the confirm action of the dialog.
        DialogHelper.showConfirm(
                getAct(),
                getCtx().getResources().getString(R.string.dialog_warning),
                "您确认将此条报道删除吗?",
                null,
                () -> httpReportDel(String.valueOf(rowsBean.getReport_id()))
        );
    }

    /**
     * 添加报道点赞接口
     */
    private void httpBDZanAdd(String reportid, int itemposition) {
        // The adapter updates the row at itemposition, the index captured at click time, using the
        // returned nowType.
        EasyHttp.post(URL.Api_ReportSupport_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("REPORT_ID", reportid)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_ReportSupport_Add, e.getCode(), e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        mLiveReportAdapter.setZan(itemposition, messageBean.isNowType());
                    }
                }) {
                });
    }

    /**
     * 删除报道接口
     */
    private void httpReportDel(String reportid) {
        // Guests return silently. After a successful delete the whole list is reloaded so rows and
        // count match the server.
        if (!LocalConfig.isLogin()) {
            return;
        }
        EasyHttp.get(URL.Api_DirectReport_Delete)
                .params("report_id", reportid)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectReport_Delete, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        httpReport();
                    }
                }) {
                });
    }

    /**
     * 获取直播商品信息
     */
    private void httpLiveCar() {
        // Guests return before any request. On error isCar resets and the icons are recomputed; on
        // success with an empty list nothing changes, so an earlier true isCar stays.
        if (!LocalConfig.isLogin()) {
            return;
        }
        EasyHttp.get(URL.Api_BusinessCommodityZb_AppList)
                .params("direct_id", directid)
                .params("rows", "100")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveCarBean>, LiveCarBean>(new SimpleCallBack<LiveCarBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_BusinessCommodityZb_AppList, e.getCode(), e.getMessage());
                        isCar = false;
                        setHuoDong();
                    }

                    @Override
                    public void onSuccess(LiveCarBean liveCarBean) {
                        if (liveCarBean.getRows().size() > 0) {
                            isCar = true;
                            setHuoDong();
                        }
                    }
                }) {
                });
    }

    /**
     * 设置活动按钮显示
     */
    private void setHuoDong() {
        // Hides the container first, then shows it again if any of the three icons applies: goods
        // when isCar, orders when the direct type is "2", red packet when isHuoDong.
        // getDirect_type must be non-null because equals is called on it.
        ll_huodong.setVisibility(View.GONE);
        if (isCar) {
            iv_car.setVisibility(View.VISIBLE);
            iv_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyMapDailogLiveCar mKeyMapDailog = new KeyMapDailogLiveCar(getCtx(), directid);
                    mKeyMapDailog.show(getSupportFragmentManager(), "");
                }
            });
            ll_huodong.setVisibility(View.VISIBLE);
        }

        if (mLiveInfoBean.getDirect_type().equals("2")) {
            iv_order.setVisibility(View.VISIBLE);
            iv_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://api.liveportal.example/WLCommodity/wode_quanbudingdan.html");
                    bundle.putInt("IsShare", 1);
                    // Uses request code 9001 so onActivityResult reloads the goods list when the
                    // order page closes.
                    ActivityUtil.startActivityForResult(getAct(), WebActivity.class, 9001, bundle, false);
                }
            });
            ll_huodong.setVisibility(View.VISIBLE);
        }


        if (isHuoDong) {
            iv_redpack.setVisibility(View.VISIBLE);
            iv_redpack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ll_huodong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * activityId and pushDirectId hold the last pushed packet's ids. pendingRedPacketActivityId
     * parks an id while WeChat binding is missing and is cleared when the packet is shown or its
     * dialog dismissed.
     */
    String activityId;
    String pushDirectId;
    private String pendingRedPacketActivityId = null;
    private boolean isWaitingForWxBind = false;

    /**
     * 处理红包推送消息
     */
    private void handleRedPacketPush(CommonResponseEntity response) {
        // Guards in order: logged in, non-empty txt, parsable JSON and a matching room; any
        // failure returns with a log, and exceptions are caught and logged.
        try {
            MyLog.i(TAG, "处理红包推送消息");
            if (!LocalConfig.isLogin()) {
                MyLog.w(TAG, "用户未登录，不处理红包推送");
                return;
            }
            // The packet configuration arrives as a JSON string in the txt field of the push data.
            String config = response.getData().getTxt();
            MyLog.e(TAG, "红包配置信息:" + config);
            if (TextUtils.isEmpty(config)) {
                MyLog.e(TAG, "红包配置信息为空");
                return;
            }
            JSONObject jsonObject = JSONObject.parseObject(config);
            if (jsonObject == null) {
                MyLog.e(TAG, "解析红包配置失败");
                return;
            }
            MyLog.e(TAG, "红包配置信息activityId:" + jsonObject.getString("activity_id"));
            MyLog.e(TAG, "红包配置信息pushDirectId:" + jsonObject.getString("direct_id"));
            MyLog.e(TAG, "红包配置信息coverImage:" + jsonObject.getString("packet_img"));
            MyLog.e(TAG, "红包配置信息logoImage:" + jsonObject.getString("company_logo"));
            MyLog.e(TAG, "红包配置信息coverTitle:" + jsonObject.getString("company_name"));
            MyLog.e(TAG, "红包配置信息coverSubTitle:" + jsonObject.getString("blessing"));
            MyLog.e(TAG, "红包配置信息amount:" + jsonObject.getString("amount"));
            MyLog.e(TAG, "红包配置信息audioEnabled:" + jsonObject.getString("audio"));
            MyLog.e(TAG, "红包配置信息transfer_remark:" + jsonObject.getString("transfer_remark"));
            pushDirectId = jsonObject.getString("direct_id");
            // 未指定直播间时不过滤
            if (!TextUtils.isEmpty(pushDirectId) && !pushDirectId.equals(String.valueOf(directid))) {
                MyLog.i(TAG, "推送的红包不是当前直播间的，忽略");
                return;
            }
            // 提取数据
            activityId = jsonObject.getString("activity_id");
            coverImage = jsonObject.getString("packet_img");
            logoImage = jsonObject.getString("company_logo");
            coverTitle = jsonObject.getString("company_name");
            coverSubTitle = jsonObject.getString("blessing");
            amount = jsonObject.getString("amount");
            // Only the exact string "1" enables the sound; any other value or a missing key
            // disables it.
            audioEnabled = "1".equals(jsonObject.getString("audio"));
            // 检查用户微信绑定状态
            if (ProjectApp.getInstance().getUserData().getMEMBER_WX_OPENID() == null) {
                MyLog.w(TAG, "用户未绑定微信，保存红包信息");
                pendingRedPacketActivityId = activityId;
                isWaitingForWxBind = true;
                checkWxBindStatus();
                return;
            }
            // 用户已绑定微信，显示红包
            showRedPacket(activityId);
        } catch (Exception e) {
            MyLog.e(TAG, "处理红包推送异常: " + e.getMessage());
        }
    }

    /**
     * 显示红包对话框
     */
    private void showRedPacket(String activityId) {
        // Rechecks login and binding because it is also called from the bind callbacks; if the
        // user is still unbound the id is parked again and nothing is shown.
        if (!LocalConfig.isLogin()) {
            MyLog.w(TAG, "用户未登录，不显示红包");
            return;
        }
        if(ProjectApp.getInstance().getUserData().getMEMBER_WX_OPENID() == null){
            MyLog.w(TAG,"显示红包前检查：用户仍未绑定微信");
            pendingRedPacketActivityId = activityId;
            return;
        }
        // The open sound plays before the dialog is created.
        if (audioEnabled) {
            RedPocketSoundUtil.playOpenSound();
        }
        RedPocketDialog dialog = RedPocketDialog.newInstance();
        // A null from newInstance ends the call without showing anything.
        if(dialog == null){
            MyLog.i(TAG,"红包弹窗已显示，忽略重复创建");
            return;
        }
        dialog.setContext(getCtx());
        dialog.setDirectid(directid);
        dialog.setCoverImage(coverImage);
        dialog.setLogoImage(logoImage);
        dialog.setCoverText(coverTitle, coverSubTitle);
        dialog.setAudioConfig(audioEnabled);
        dialog.setActivityId(activityId);
        // Dismissal clears the parked id so a later successful bind does not show the same packet
        // again.
        dialog.setOnDismissListener(() -> {
            pendingRedPacketActivityId = null;
        });
        dialog.showSafe(getSupportFragmentManager(), "red_pocket");
    }

    /**
     * 检查微信绑定状态
     */
    private void checkWxBindStatus() {
        // If already bound, shows and clears any parked packet. Otherwise opens the bind prompt:
        // confirm starts handleWxBind, cancel only shows a toast and leaves the id parked.
        if (ProjectApp.getInstance().getUserData().getMEMBER_WX_OPENID() != null) {
            MyLog.i(TAG, "用户已绑定微信");
            // 检查是否有等待显示的红包
            if (pendingRedPacketActivityId != null) {
                showRedPacket(pendingRedPacketActivityId);
                pendingRedPacketActivityId = null;
            }
            return;
        }
        MyLog.i(TAG, "用户未绑定微信，显示绑定提示");
        RedPocketWxBindDialog bindDialog = new RedPocketWxBindDialog(getCtx(), new RedPocketWxBindDialog.WxBindCallback() {
            @Override
            public void onBindConfirm() {
                MyLog.i(TAG, "用户确认绑定微信");
                handleWxBind();
            }

            @Override
            public void onBindCancel() {
                MyLog.i(TAG, "用户取消绑定微信");
                Toast.makeText(getAct(), "绑定微信后才能领取红包", Toast.LENGTH_SHORT).show();
            }
        });
        bindDialog.show();
    }

    /**
     * 处理微信绑定
     */
    private void handleWxBind() {
        MyLog.i(TAG, "开始微信绑定流程");
        // Starts WeChat authorization through the UM third-login helper; the returned data map
        // goes to httpBindWx, while error and cancel only show toasts.
        UMThirdLogin thirdLogin = UMThirdLogin.getInstance(getAct(), getCtx());
        thirdLogin.setWeiXinLogin()
                .setCallBack(new UMThirdLoginCallBack() {
                    @Override
                    public void onComplete(Map<String, String> data, String type) {
                        MyLog.i(TAG, "微信登录成功，开始绑定账号");
                        httpBindWx(data);
                    }

                    @Override
                    public void onError(String type) {
                        MyLog.e(TAG, "微信登录失败: " + type);
                        Toast.makeText(getCtx(), "微信登录失败: " + type, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(String type) {
                        MyLog.i(TAG, "用户取消微信登录");
                        Toast.makeText(getCtx(), "已取消微信登录", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 绑定微信到服务器
     */
    private void httpBindWx(Map<String, String> wxData) {
        // Binding needs the member phone number; without it the flow stops with a toast.
        String userPhone = ProjectApp.getInstance().getUserData().getMEMBER_TEL();
        if (TextUtils.isEmpty(userPhone)) {
            MyLog.e(TAG, "用户手机号为空，无法绑定微信");
            Toast.makeText(getCtx(), "用户信息异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // 添加手机号
        wxData.put("MEMBER_TEL", userPhone);
        // 发送绑定请求
        EasyHttp.post(URL.Api_Member_BindingWx)
                .upJson(new Gson().toJson(wxData))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_BindingWx, e.getCode(), e.getMessage());
                        // Only error code 2000 shows the server text; other failures show a
                        // generic retry message.
                        String errorMsg = e.getCode() == 2000 ? e.getMessage() : "绑定失败，请重试";
                        Toast.makeText(getCtx(), errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isSuccess()) {
                            MyLog.i(TAG, "绑定微信成功");
                            // Reloads the stored profile; the callback set next continues once the
                            // refreshed data arrives, and showRedPacket checks the openid again,
                            // so it depends on that refresh.
                            LocalConfig.getPersonInfo();
                            LocalConfig.setPersonDataCallBack(() -> {
                                // Grants the bind-platform integral, then shows the parked packet
                                // if one exists, otherwise confirms the bind with a toast.
                                IntegralUtil.addBindPlatformIntegral();
                                // 检查是否有等待显示的红包
                                if (pendingRedPacketActivityId != null) {
                                    MyLog.i(TAG, "绑定成功，显示等待的红包");
                                    showRedPacket(pendingRedPacketActivityId);
                                    pendingRedPacketActivityId = null;
                                } else {
                                    Toast.makeText(getCtx(), "绑定成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(getCtx(), "绑定失败: " + messageBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                });
    }

    /**
     * 初始化 WebSocket
     */
    private void initWs() {
        // startWebSocket is called first, then the URL, dispatcher and reconnect flag are set
        // before the service is started; any exception is only printed.
        try {
            // 启动 WebSocket 连接
            startWebSocket();

            if (LocalConfig.isLogin()) {
                MyLog.i(TAG, "用户登录建立长连接");
                // Builds the URL from the host of URL.root on a fixed port with the member id as
                // user, e.g. member 15 ends in "user=15"; guests send an empty user value.
                WebSocketSetting.setConnectUrl("ws://" + android.net.Uri.parse(URL.root).getHost() + ":21060/Handler1.ashx?user=" + ProjectApp.getInstance().getUserData().getMEMBER_ID());
            } else {
                MyLog.i(TAG, "用户未登录，使用默认id 建立长连接");
                WebSocketSetting.setConnectUrl("ws://" + android.net.Uri.parse(URL.root).getHost() + ":21060/Handler1.ashx?user=");
            }

            // 设置响应分发器
            WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());
            // 是否网络变化时重新连接
            WebSocketSetting.setReconnectWithNetworkChanged(true);
            // 启动服务
            startService(new Intent(getAct(), WebSocketService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageResponse(Response response) {
        // Parses every frame with fastjson and branches on data.zt: "1000" only logs, "1001"
        // reloads goods, "1002" runs the red-packet flow, "1003" reloads reports; other codes are
        // ignored. data and zt must be present or the comparisons throw.
        CommonResponseEntity commonResponseEntity = JSON.parseObject(response.getResponseText(), new TypeReference<CommonResponseEntity>() {
        });
        MyLog.i(TAG, "commonResponseEntity" + commonResponseEntity.toString());

        if (commonResponseEntity.getData().getZt().equals("1000")) {
            MyLog.i(TAG, "服务器通知刷新评论");
        } else if (commonResponseEntity.getData().getZt().equals("1001")) {
            MyLog.i(TAG, "服务器通知刷新商城");
            httpLiveCar();
        } else if (commonResponseEntity.getData().getZt().equals("1002")) {
            MyLog.i(TAG, "服务器通知抢红包");
            handleRedPacketPush(commonResponseEntity);
        } else if (commonResponseEntity.getData().getZt().equals("1003")) {
            MyLog.i(TAG, "服务器通知刷新报道");
            httpReport();
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse error) {
        // Send failures are only logged.
        MyLog.i(TAG, "onMessageResponse" + error.toString());
    }

    @Override
    public int getContentViewResId() {
        // Layout resource the base activity inflates and binds the @BindView fields from.
        return R.layout.activity_live_info;
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Remembers the tapped layout so photoPreviewWrapper can run again after a permission
        // grant.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
    }

    /**
     * Re-invoked automatically by EasyPermissions when PRC_PHOTO_PREVIEW is granted, which is why
     * it reads the saved layout instead of taking parameters.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With write-storage permission, builds a preview intent that saves into
        // BGAPhotoPickerDownload; without it, requests the permission and waits for the
        // re-invocation.
        if (EasyPermissions.hasPermissions(getCtx(), perms)) {
            // 保存图片的目录
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");

            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getCtx())
                    .saveImgDir(downloadDir);

            // One item previews only the clicked photo; more than one previews the whole list
            // starting at the clicked index.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                        .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
            }

            startActivity(photoPreviewIntentBuilder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards results so EasyPermissions can call the annotated method on grant and
        // onPermissionsDenied on refusal.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, getCtx());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(getCtx(), "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理分享点击
     */
    private void handleShareClick() {
        // The title prefix depends on compareNowTime: true for the start time gives the preview
        // prefix; otherwise true for the end time gives the live prefix and false gives the replay
        // prefix.
        if (IsShare == 0) {
            String live_name = mLiveInfoBean.getDirect_name();
            String sharetitle = "";
            //判断当前时间 是否在直播期间
            boolean isBefore = new TimeUtils().compareNowTime(mLiveInfoBean.getDirect_date_s());
            boolean isLive = new TimeUtils().compareNowTime(mLiveInfoBean.getDirect_date_e());
            if (isBefore) {
                sharetitle = "直播预告|" + live_name;
            } else {
                if (isLive) {
                    sharetitle = "正在直播|" + live_name;
                } else {
                    sharetitle = "直播回放|" + live_name;
                }
            }

            MyLog.i(TAG, "点击分享");

            // The share link carries directid as the id query parameter; the image and body come
            // from the broadcast picture and content.
            String url = "http://new.liveportal.example/wap/live/index.html?id=" + directid;
            String imgurl = StringUtils.getImgUrl(mLiveInfoBean.getDirect_picture());
            ShareContent shareContent = new ShareContent();
            shareContent.UMengTitle = sharetitle;
            shareContent.UmengURL = url;
            shareContent.UMengIMG = imgurl;
            shareContent.UMengContent = mLiveInfoBean.getDirect_content();
            shareContent.UMengType = "haibao";

            ShareUtilsNew mShareUtils = new ShareUtilsNew(getAct(), shareContent);
            mShareUtils.openShare();
        } else {
            Toast.makeText(getCtx(), "该直播已关闭分享", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 切换排序顺序
     */
    private void toggleSortOrder() {
        // Any value other than "asc" flips to "asc", so the initial "desc" becomes "asc" on the
        // first tap; the button shows the new order and the report list reloads with it.
        if ("asc".equals(sort)) {
            sort = "desc";
            btn_sort.setText("倒序浏览");
        } else {
            sort = "asc";
            btn_sort.setText("正序浏览");
        }
        httpReport();
    }

    /**
     * 切换评论区域显示
     */
    private void toggleCommentArea() {
        // When isOpenHd is true the list is shown with the close icon and label and the flag
        // cleared; when false the list is hidden with the open icon and label and the flag set.
        // The like and comment callbacks also read this flag.
        if (isOpenHd) {
            ll_pinglun_list.setVisibility(View.VISIBLE);
            Drawable red = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_hd_close_hui2);
            red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
            tv_open_zt.setCompoundDrawables(red, null, null, null);
            tv_open_zt.setText("收起评论");
            isOpenHd = false;
            MyLog.i(TAG, "展开区域");
        } else {
            ll_pinglun_list.setVisibility(View.GONE);
            Drawable red = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_hd_open_hui2);
            red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
            tv_open_zt.setCompoundDrawables(red, null, null, null);
            tv_open_zt.setText("展开评论");
            isOpenHd = true;
            MyLog.i(TAG, "收起区域");
        }
    }

    /**
     * 处理倒计时回调
     */
    private void handleCountDownProcess(String time, long millisUntilFinished) {
        // Runs on every countdown tick; any exception is only printed so one bad tick does not
        // stop the countdown.
        try {
            fr_djs.setVisibility(View.VISIBLE);
            tv_djs_time.setBackground(ContextCompat.getDrawable(getCtx(), R.drawable.rounded_solid_welcome_r10));
            // Alpha 60 out of 255 keeps the countdown background mostly transparent.
            tv_djs_time.getBackground().setAlpha(60);

            ViewGroup.LayoutParams params = tv_djs_time.getLayoutParams();
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2.5f, 0.5f, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);
            // Whole seconds use integer division, e.g. 10999 ms gives 10, so from 10 seconds down
            // the view grows to 400 by 400, shows the seconds number in red and replays a
            // one-second fade and scale.
            if ((millisUntilFinished / 1000) < 11) {
                params.width = 400;
                params.height = 400;
                tv_djs_time.setLayoutParams(params);
                // Below 1000 ms the number is replaced by the starting-soon label.
                if ((millisUntilFinished / 1000) < 1) {
                    tv_djs_time.setTextSize(20);
                    tv_djs_time.setText("即将开始");
                } else {
                    tv_djs_time.setText("" + millisUntilFinished / 1000);
                }
                tv_djs_time.setTextColor(Color.RED);
                tv_djs_time.setTextSize(30);
                tv_djs_time.setBackground(ContextCompat.getDrawable(getCtx(), R.color.transparent));
                tv_djs_time.startAnimation(alphaAnimation);
                tv_djs_time.startAnimation(scaleAnimation);
            } else {
                // Above 10 seconds the formatted time text from Counter is shown under the fixed
                // prefix.
                tv_djs_time.setText("距离直播开始还有\n" + time);
            }
            MyLog.i(TAG, "倒计时剩余:" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only place the player receives the stream URL; rotation stays disabled until onPrepared
     * enables it according to isRotateWithSystem.
     */
    private void initPlayer() {
        try {
            MyLog.i(TAG, "视频播放地址:" + directurl);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setPlayTag("live");
            //隐藏返回键
            videoPlayer.getBackButton().setVisibility(View.GONE);
            //设置旋转，开始播放前不可旋转
            orientationUtils = new OrientationUtils(this, videoPlayer);
            orientationUtils.setEnable(false);
            new GSYVideoOptionBuilder()
                    //是否可以滑动调整
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(true)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    //非WIFI环境下提示
                    .setNeedShowWifiTip(true)
                    .setUrl(directurl)
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Guards against callbacks arriving after the view is gone; isPlay set
                            // here lets onConfigurationChanged forward rotations.
                            if (videoPlayer != null) {
                                //开始播放了才能旋转和全屏
                                orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
                                isPlay = true;
                            }
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            // Returns the screen to portrait when full-screen is left, if
                            // orientation handling exists.
                            if (orientationUtils != null) {
                                orientationUtils.backToProtVideo();
                            }

                        }
                    }).setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            // While the screen is locked, rotation is disabled, and unlocking
                            // enables it again.
                            if (orientationUtils != null) {
                                //配合下方的onConfigurationChanged
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    }).build(videoPlayer);

            //设置全屏按键功能
            videoPlayer.getFullscreenButton().setOnClickListener(v -> {
                // resolveByClick handles the rotation before startWindowFullscreen opens the
                // full-screen window.
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(getCtx(), true, true);
            });

            // Starts playing the configured stream right after the overlay is hidden.
            videoPlayer.startPlayLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }
}
