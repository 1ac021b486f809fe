/*
 * Runs a live-broadcast room screen. init reads the room id from the launch extras and
 * httpLiveInfo loads the room record; its success handler calls initData, which fills the views,
 * wires the click handlers, opens the WebSocket link and fires the like, comment, report and shop
 * requests. initData also starts a countdown to the scheduled start whose finish reveals and
 * starts the video player. Pushed WebSocket status codes trigger reloads of the matching lists.
 * The lifecycle callbacks pause, resume and release the player, and tapping a nine-photo grid
 * opens a preview once the storage permission is granted.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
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
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;
import com.selravel.smartjilin.widget.KeyMapDailogLiveCar;
import com.selravel.smartjilin.widget.KeyMapDailogLiveComment;
import com.selravel.smartjilin.widget.KeyMapDailogLiveReport;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 直播间
 */
public class LiveInfoActivityV1 extends BaseWebSocketActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    private static final String TAG = "LiveInfoActivity";

    /**
     * Comment list adapter; created in initData, so it is null until the room record has loaded,
     * and httpComment's success handler relies on that order.
     */
    LivePingLunAdapter mLivePingLunAdapter;

    /**
     * Report list adapter; like the comment adapter it exists only after initData, and httpReport,
     * httpBDZanAdd and the report buttons all write into it.
     */
    LiveReportAdapter mLiveReportAdapter;

    /**
     * Room record from the last successful httpLiveInfo; initData, httpIsZan, httpLiveZanAdd,
     * setHuoDong and the share handler all read it, so none of them may run before it is set.
     */
    private LiveInfoBean mLiveInfoBean;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_look_num)
    TextView tv_look_num;

    @BindView(R.id.tv_jj)
    SymbolTextView tv_jj;

    @BindView(R.id.btn_zan)
    Button btn_zan;

    /**
     * Whether the current user likes the room, as last reported by the server; setZanBtn draws the
     * icon from it and refreshZanBtn uses it to decide whether to add or subtract one.
     */
    private boolean isLike = false;

    @BindView(R.id.tv_zan_nick)
    TextView tv_zan_nick;

    @BindView(R.id.btn_pinglun)
    Button btn_pinglun;

    @BindView(R.id.rv_list_pinglun)
    MaxRecyclerView rv_list_pinglun;

    @BindView(R.id.tv_gdpinglun)
    TextView tv_gdpinglun;

    @BindView(R.id.tv_n_bd)
    TextView tv_n_bd;

    @BindView(R.id.rv_list_bd)
    MaxRecyclerView rv_list_bd;

    @BindView(R.id.btn_sort)
    Button btn_sort;

    @BindView(R.id.iv_fabu)
    ImageView iv_fabu;

    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.iv_redpack)
    ImageView iv_redpack;
    /**
     * Set true by httpLiveCar when the room has at least one product, false when that request
     * fails; setHuoDong shows the cart entry from it.
     */
    private boolean isCar = false;
    private boolean isHuoDong = false;
    @BindView(R.id.ll_huodong)
    LinearLayout ll_huodong;
    /**
     * Report order sent as order_type; holds only "desc" or "asc", and the sort button flips
     * between the two before reloading.
     */
    private String sort = "desc";
    /**
     * Room id from the launch extras, sent as a request parameter by the room, like, comment,
     * report and shop requests.
     */
    private String directid;
    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.tv_open_zt)
    TextView tv_open_zt;
    /**
     * Inverted flag: false means the comment block is expanded. The rel_open handler flips it on
     * each tap and swaps the arrow icon and label to match.
     */
    private boolean isOpenHd = false;

    @BindView(R.id.rel_open)
    RelativeLayout rel_open;

    @BindView(R.id.ll_pinglun_list)
    LinearLayout ll_pinglun_list;

    @BindView(R.id.rel_baodao)
    RelativeLayout rel_baodao;

    @BindView(R.id.fr_djs)
    FrameLayout fr_djs;

    @BindView(R.id.iv_djs_img)
    ImageView iv_djs_img;

    @BindView(R.id.tv_djs_time)
    TextView tv_djs_time;
    //直播开始倒计时
    private Counter mCounter;

    // 播放视频相关
    //视频url
    private String directurl;
    @BindView(R.id.videoPlayer)
    StandardGSYVideoPlayer videoPlayer;
    /**
     * Created only in initPlayer, so the null checks in the player callbacks guard against taps
     * before the player is set up.
     */
    private OrientationUtils orientationUtils;
    // 视频是否已经开始播放
    private boolean isPlay;
    // 是否暂停播放
    private boolean isPause;
    /**
     * Playback position saved in onPause and handed back to the player as the seek start in
     * onResume, so returning to the screen continues from the same point.
     */
    private long SeekStart = 0;
    /**
     * 直播间评论状态：0可以评论，其他值为关闭评论
     */
    private int IsComment;
    /**
     * 直播间分享状态
     */
    private int IsShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_live_info_v1;
    }

    @Override
    public void init() {
        // Calls getExtras() without a check, so the activity must be started with a bundle holding
        // "directid".
        directid = getIntent().getExtras().getString("directid");
        // Everything else on the screen waits for this request; initData runs only from its
        // success handler.
        httpLiveInfo();
    }

    /**
     * 获取基础数据
     */
    private void httpLiveInfo() {
        MyLog.i(TAG, "获取直播基础数据接口:" + URL.Api_ZbDirect_Info + "?direct_id=" + directid);
        EasyHttp.get(URL.Api_ZbDirect_Info)
                .params("direct_id", directid)
                .execute(new CallBackProxy<BaseAPI<LiveInfoBean>, LiveInfoBean>(new SimpleCallBack<LiveInfoBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_ZbDirect_Info, e.getCode(),
                                e.getMessage());
                        // Only errors with code 2000 are shown to the user; every error is logged
                        // through LocalConfig either way.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(LiveInfoBean entity) {
                        // Stores the record before initData runs, because initData and every
                        // request it starts read mLiveInfoBean.
                        mLiveInfoBean = entity;
                        initData();
                    }
                }) {

                });
    }

    /**
     * 初始化直播间基础数据
     */
    private void initData() {
        // The whole setup sits in one try block, so an exception at any step skips every later
        // step, including the WebSocket link, the list requests and the countdown, and is only
        // printed.
        try {
            //获取拉流地址
            directurl = mLiveInfoBean.getDirect_address_b();
            MyLog.i(TAG, "拉流地址:" + directurl);
            //直播间分享表状态
            if (StringUtils.isNumeric(mLiveInfoBean.getDirect_share())) {
                IsShare = Integer.valueOf(mLiveInfoBean.getDirect_share());
            } else {
                IsShare = 0;
            }
            //评论状态
            if (mLiveInfoBean.getDirect_comment_is() != null) {
                if (StringUtils.isNumeric(mLiveInfoBean.getDirect_comment_is())) {
                    IsComment = Integer.valueOf(mLiveInfoBean.getDirect_comment_is());
                } else {
                    IsComment = 0;
                }
            } else {
                IsComment = 0;
            }
            tv_look_num.setText(String.valueOf(mLiveInfoBean.getDirect_view()));
            //直播标题
            titleBar.setTitle(mLiveInfoBean.getDirect_name());
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    //返回 关闭页面
                    ActivityUtil.finishActivity(getAct());
                }

                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    // Only a share flag of 0 builds share content; any other value shows the
                    // sharing-closed toast.
                    if (IsShare == 0) {
                        //分享
                        String direct_name = mLiveInfoBean.getDirect_name();
                        String sTitle;
                        // The prefix is picked by testing the start time first and then the end
                        // time with compareNowTime: preview, then live, then replay, taking the
                        // first branch whose test passes.
                        if (new TimeUtils().compareNowTime(mLiveInfoBean.getDirect_date_s())) {
                            sTitle = "直播预告|" + direct_name;
                        } else if (new TimeUtils().compareNowTime(mLiveInfoBean.getDirect_date_e())) {
                            sTitle = "正在直播|" + direct_name;
                        } else {
                            sTitle = "直播回放|" + direct_name;
                        }

                        MyLog.i(TAG, "点击分享");
                        ShareContent shareContent = new ShareContent();
                        shareContent.UMengTitle = sTitle;

                        String sURL = "http://www.live-portal.example/wap/live/index.html?id=" + directid;
                        shareContent.UmengURL = sURL;

                        shareContent.UMengIMG = StringUtils.getImgUrl(mLiveInfoBean.getDirect_picture());
                        shareContent.UMengContent = mLiveInfoBean.getDirect_content();
                        shareContent.UMengType = "haibao";
                        shareContent.UMengIMG = StringUtils.getImgUrl(mLiveInfoBean.getDirect_picture());

                        new ShareUtilsNew(getAct(), shareContent).openShare();
                    } else {
                        Toast.makeText(getCtx(), "该直播已关闭分享", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            //评论
            mLivePingLunAdapter = new LivePingLunAdapter(new LiveCommentBean(), getCtx(), 1);
            rv_list_pinglun.setAdapter(mLivePingLunAdapter);
            rv_list_pinglun.setNestedScrollingEnabled(false);
            rv_list_pinglun.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
            //报道
            mLiveReportAdapter = new LiveReportAdapter(new LiveReportBean(), getCtx(), 1);
            rv_list_bd.setAdapter(mLiveReportAdapter);
            rv_list_bd.addItemDecoration(new RecycleViewDivider(getCtx(), 0, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
            rv_list_bd.setNestedScrollingEnabled(false);
            rv_list_bd.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
            mLiveReportAdapter.setOnClickListener(new LiveReportAdapter.OnClickListener() {
                @Override
                public void onClick(View view, LiveReportBean.RowsBean rowsBean, int position) {
                    // One listener serves every clickable view in a report row, so the branch is
                    // chosen by the clicked view's id.
                    switch (view.getId()) {
                        case R.id.tv_zan:
                            //点赞
                            MyLog.i(TAG, "报道点赞");
                            httpBDZanAdd(String.valueOf(rowsBean.getReport_id()), position);
                            break;
                        case R.id.tv_edit:
                            //编辑报道
                            Bundle intent = new Bundle();
                            intent.putString("reportid", String.valueOf(rowsBean.getReport_id()));
                            intent.putString("reportContent", rowsBean.getReport_content());
                            intent.putInt("deportType", rowsBean.getDeport_type());
                            // Editing opens the modify screen with request code 8001, passing the
                            // report id, text and type in the bundle.
                            ActivityUtil.startActivityForResult(getAct(), LiveReportModifyActivity.class, 8001, intent, false);
                            break;
                        case R.id.tv_del:
                            //删除报道
                            DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), "您确认将此条报道删除吗?", null, () -> {
                                httpReportDel(String.valueOf(rowsBean.getReport_id()));
                            });
                            break;
                        case R.id.iv_img_video:
                            //视频列表
                            VideoInfoUtils.goToVideoPlayer(getAct(), StringUtils.getImgUrl(rowsBean.getReport_video_address()));
                            break;
                        default:
                            break;
                    }

                }
            });
            //设置直播时间
            tv_time.setText(DateUtils.timedate(String.valueOf(mLiveInfoBean.getDirect_date_s())));

            //设置直播标题
            tv_title.setText("" + mLiveInfoBean.getDirect_name());
            //简介
            tv_jj.setText(mLiveInfoBean.getDirect_content());
            //点赞数量
            btn_zan.setText(String.valueOf(mLiveInfoBean.getSupport_total_num()));
            btn_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LocalConfig.isLogin()) {
                        httpLiveZanAdd();
                    } else {
                        Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            //评论数量
            btn_pinglun.setText(String.valueOf(mLiveInfoBean.getComment_total_num()));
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
            //报道总数量
            tv_n_bd.setText(String.valueOf(mLiveInfoBean.getReport_total_num()));
            //排序
            if ("asc".equals(sort)) {
                btn_sort.setText("正序浏览");
            } else {
                btn_sort.setText("倒序浏览");
            }
            btn_sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the order and relabels the button before httpReport, so the reload
                    // uses the new order_type.
                    if ("asc".equals(sort)) {
                        sort = "desc";
                        btn_sort.setText("倒序浏览");
                    } else {
                        sort = "asc";
                        btn_sort.setText("正序浏览");
                    }
                    httpReport();
                }
            });
            rel_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When collapsed (true) the tap expands the list and shows "收起评论"; when
                    // expanded it hides the list and shows "展开评论", then flips the flag.
                    if (isOpenHd) {
                        //展开
                        ll_pinglun_list.setVisibility(View.VISIBLE);
                        Drawable dr;
                        dr = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_hd_close_hui2);
                        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                        tv_open_zt.setCompoundDrawables(dr, null, null, null);
                        tv_open_zt.setText("收起评论");
                        isOpenHd = false;
                        MyLog.i(TAG, "展开区域");
                    } else {
                        ll_pinglun_list.setVisibility(View.GONE);
                        Drawable dr;
                        dr = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_hd_open_hui2);
                        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                        tv_open_zt.setCompoundDrawables(dr, null, null, null);
                        tv_open_zt.setText("展开评论");
                        isOpenHd = true;
                        MyLog.i(TAG, "收起区域");
                    }
                }
            });
            //判断用户是否是 记者
            MyLog.i(TAG, "记者身份：");
            // The double negation reduces to: logged in and a reporter check value of exactly 2;
            // only then is the publish button shown and wired.
            if (!(!LocalConfig.isLogin() || (ProjectApp.getInstance().getUserData().getMEMBER_REPORTER_CHECK() != 2))) {
                iv_fabu.setVisibility(View.VISIBLE);
                iv_fabu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发布报道
                        MyLog.i(TAG, "点击发布报道");
                        KeyMapDailogLiveReport dialog = new KeyMapDailogLiveReport(directid);
                        dialog.show(getSupportFragmentManager(), "");
                    }
                });
            } else {
                iv_fabu.setVisibility(View.GONE);
            }
            //初始化长连接
            initWs();
            //判断是否点赞
            httpIsZan();
            //直播商城
            httpLiveCar();
            //点赞列表
            httpSupport();
            //评论列表
            httpComment();
            //报道列表
            httpReport();
            Glide.with(getCtx()).load(StringUtils.getImgUrl(mLiveInfoBean.getDirect_picture())).into(iv_djs_img);
            // Both times are formatted with getDateToString and then compared by
            // getTimeDifferenceSeconds, giving the seconds from now until the scheduled start that
            // seed the countdown.
            String newtime = new TimeUtils().getDateToString(System.currentTimeMillis());
            String endtime = new TimeUtils().getDateToString(mLiveInfoBean.getDirect_date_s());
            long dbtime = new TimeUtils().getTimeDifferenceSeconds(newtime, endtime);
            // The countdown ticks every 1000 ms; onProcess redraws the overlay on each tick and
            // onFinish hides it and starts the player.
            mCounter = new Counter(dbtime, 1000, new Counter.OnCountDownCallBack() {
                @Override
                public void onProcess(String countDown, long totalSecond) {
                    // Each tick rebuilds the background, alpha and scale animations, so the
                    // final-seconds effect replays once per second.
                    try {
                        fr_djs.setVisibility(View.VISIBLE);
                        tv_djs_time.setBackground(ContextCompat.getDrawable(getCtx(), R.drawable.rounded_solid_welcome_r10));
                        tv_djs_time.getBackground().setAlpha(60);
                        ViewGroup.LayoutParams layoutParams = tv_djs_time.getLayoutParams();
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                        alphaAnimation.setDuration(1000);
                        ScaleAnimation animation = new ScaleAnimation(0.5f, 2.5f, 0.5f, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(1000);
                        // The remaining value is divided by 1000 before comparing; for example
                        // 9000 gives 9, so the enlarged red number "9" is shown, while 60000 gives
                        // 60 and the text form with countDown is used.
                        if ((totalSecond / 1000) < 11) {
                            layoutParams.width = 400;
                            layoutParams.height = 400;
                            tv_djs_time.setLayoutParams(layoutParams);
                            // Below one whole unit, for example 400 / 1000 = 0, the number is
                            // replaced by the starting-soon label.
                            if ((totalSecond / 1000) < 1) {
                                tv_djs_time.setTextSize(20);
                                tv_djs_time.setText("即将开始");
                            } else {
                                tv_djs_time.setText("" + totalSecond / 1000);
                            }
                            tv_djs_time.setTextColor(Color.RED);
                            tv_djs_time.setTextSize(30);
                            tv_djs_time.setBackground(ContextCompat.getDrawable(getCtx(), R.color.transparent));
                            // Both animations are started back to back on the same view, each
                            // lasting 1000 ms to match the tick interval.
                            tv_djs_time.startAnimation(alphaAnimation);
                            tv_djs_time.startAnimation(animation);
                        } else {
                            tv_djs_time.setText("距离直播开始还有\n" + countDown);
                        }
                        MyLog.i(TAG, "倒计时剩余:" + countDown);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFinish() {
                    // Runs once the countdown ends, so the video surface stays hidden while the
                    // start time is still ahead.
                    MyLog.i(TAG, "倒计时结束启动视频播放");
                    //倒计时结束
                    fr_djs.setVisibility(View.GONE);
                    //加载视频
                    initPlayer();
                }
            });
            mCounter.start();
            MyLog.i(TAG, "初始化直播间基础数据");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Any exception during player setup is printed and leaves the player unstarted; onPrepared
        // is never reached in that case.
        try {
            MyLog.i(TAG, "视频播放地址:" + directurl);
            //显示播放界面
            videoPlayer.setVisibility(View.VISIBLE);
            // Tags the view "live" and hides the player's own back button, since the title bar
            // already provides one.
            videoPlayer.setPlayTag("live");
            videoPlayer.getBackButton().setVisibility(View.GONE);
            //外部辅助的旋转，帮助全屏
            orientationUtils = new OrientationUtils(this, videoPlayer);
            //初始化不打开外部的旋转
            orientationUtils.setEnable(false);
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            gsyVideoOption.setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setNeedShowWifiTip(true)
                    .setUrl(directurl).setCacheWithPlay(true).setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    if (videoPlayer != null) {
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
                        isPlay = true;
                    }
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    if (orientationUtils != null) {
                        // On leaving fullscreen the orientation helper is sent back to portrait so
                        // the activity layout matches the small player.
                        orientationUtils.backToProtVideo();
                    }
                }
            }).setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                    if (orientationUtils != null) {
                        //配合下方的onConfigurationChanged
                        orientationUtils.setEnable(!lock);
                    }
                }
            }).build(videoPlayer);
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The orientation helper is updated first and then the player enters
                    // fullscreen, with action bar and status bar flags both true.
                    orientationUtils.resolveByClick();
                    videoPlayer.startWindowFullscreen(getCtx(), true, true);
                }
            });
            //开始播放
            videoPlayer.startPlayLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化Ws
     */
    private void initWs() {
        // startWebSocket runs before the connect URL is set; the service started at the end is
        // what connects with these settings.
        try {
            startWebSocket();
            if (LocalConfig.isLogin()) {
                //建立长连接
                MyLog.i(TAG, "用户登录建立长连接");
                // Logged-in users connect with their member id in the user parameter; guests
                // connect with that parameter empty.
                WebSocketSetting.setConnectUrl("ws://api.live-portal.example:21060/Handler1.ashx?user=" + ProjectApp.getInstance().getUserData().getMEMBER_ID());
            } else {
                //建立长连接
                MyLog.i(TAG, "用户未登录，使用默认id 建立长连接");
                WebSocketSetting.setConnectUrl("ws://api.live-portal.example:21060/Handler1.ashx?user=");
            }
            // Incoming messages go through AppResponseDispatcher, and reconnect-on-network-change
            // keeps the link alive when connectivity switches.
            WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());
            WebSocketSetting.setReconnectWithNetworkChanged(true);
            startService(new Intent(getAct(), WebSocketService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断该用户是否点赞
     */
    private void httpIsZan() {
        // Guests skip the check, so isLike keeps its initial false and the unliked icon stays.
        if (!LocalConfig.isLogin()) {
            //当用户未登录时候不执行查询是否点赞操作
            MyLog.i(TAG, "未登录，不检测是否点赞");
            return;
        }
        MyLog.i(TAG, "已登录，检测是否点赞");
        EasyHttp.get(URL.Api_DirectSupport_Info)
                .params("member_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("direct_id", String.valueOf(mLiveInfoBean.getDirect_id()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectSupport_Info, e.getCode(),
                                e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean entity) {
                        // The server's current like state replaces the local flag; only the icon
                        // is redrawn here, the count is left alone.
                        isLike = entity.isNowType();
                        setZanBtn();
                    }
                }) {

                });
    }

    /**
     * 提交点赞
     */
    private void httpLiveZanAdd() {
        // Sends the user and room ids; the reply carries the resulting like state, so the same
        // call both likes and unlikes.
        EasyHttp.post(URL.Api_DirectSupport_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("DIRECT_ID", String.valueOf(mLiveInfoBean.getDirect_id()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectSupport_Add, e.getCode(),
                                e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean entity) {
                        // Icon first, then count: refreshZanBtn reads the new isLike to decide the
                        // direction of the change.
                        isLike = entity.isNowType();
                        setZanBtn();
                        refreshZanBtn();
                    }
                }) {

                });
    }

    /**
     * 设置 btn图标状态
     */
    private void setZanBtn() {
        // The flag assignments inside each branch repeat the state already tested; only the
        // drawable differs between the branches.
        if (isLike) {
            //用户已点赞
            MyLog.i(TAG, "设置为已点赞");
            isLike = true;
            Drawable drawable = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_zan_user);
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
            // width and height before use.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btn_zan.setCompoundDrawables(drawable, null, null, null);
        } else {
            //点赞 用户未点赞
            MyLog.i(TAG, "设置为未点赞");
            isLike = false;
            Drawable drawable = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btn_zan.setCompoundDrawables(drawable, null, null, null);
        }
    }


    /**
     * 用户点赞后修改 点赞数量 和刷新用户点赞列表
     */
    private void refreshZanBtn() {
        // Adjusts the shown count by one instead of refetching it; for example "12" becomes "13"
        // after a like and "11" after an unlike. The text must hold a plain integer for parseInt.
        if (isLike) {
            btn_zan.setText(String.valueOf(Integer.parseInt(btn_zan.getText().toString()) + 1));
        } else {
            btn_zan.setText(String.valueOf(Integer.parseInt(btn_zan.getText().toString()) - 1));
        }
        // Reloads the liker names so the strip below the button matches the new state.
        httpSupport();
    }

    /**
     * 获取直播点赞用户数据
     */

    private void httpSupport() {
        // Requests only the first page of 30 likers; the total from the reply decides the wording
        // of the name line.
        EasyHttp.get(URL.Api_DirectSupport_AppList)
                .params("direct_id", directid)
                .params("rows", "30")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveSupportBean>, LiveSupportBean>(new SimpleCallBack<LiveSupportBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectSupport_AppList, e.getCode(),
                                e.getMessage());
                        // A failed request hides the name line instead of leaving stale names.
                        tv_zan_nick.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(LiveSupportBean entity) {
                        if (isOpenHd) {
                            ll_pinglun_list.setVisibility(View.VISIBLE);
                        }
                        tv_zan_nick.setVisibility(View.VISIBLE);
                        //设置点赞用户昵称
                        StringBuffer sbNames = new StringBuffer();
                        // Names are joined with "、"; for example rows A and B give "A、B".
                        for (int i = 0; i < entity.getRows().size(); i++) {
                            if (i > 0) {
                                sbNames.append("、");
                            }
                            sbNames.append(entity.getRows().get(i).getMember_nickname());
                        }
                        String names2;
                        // The count is written out only when it exceeds the 30 listed names, for
                        // example "A、B…等45人赞过"; otherwise the line ends with "等人赞过" and no number.
                        if (entity.getTotal() > 30) {
                            names2 = sbNames.toString() + "等" + entity.getTotal() + "人赞过";
                        } else {
                            names2 = sbNames.toString() + "等人赞过";
                        }
                        // Two leading spaces leave room for the icon; the span replaces the
                        // character at index 0, and the second space separates the icon from the
                        // names.
                        SpannableString spannableString = new SpannableString("  " + names2);
                        Drawable drawable = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_zan_user);//获取图标id
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_zan_nick.setText(spannableString);
                    }
                }) {

                });
    }

    private void httpComment() {
        // Requests only the first 5 comments; the full list is not fetched here.
        EasyHttp.get(URL.Api_DirectComment_AppList)
                .params("direct_id", directid)
                .params("rows", "5")
                .params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveCommentBean>, LiveCommentBean>(new SimpleCallBack<LiveCommentBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectComment_AppList, e.getCode(),
                                e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveCommentBean entity) {
                        if (isOpenHd) {
                            ll_pinglun_list.setVisibility(View.VISIBLE);
                        }
                        mLivePingLunAdapter.setData(entity);
                        // The total from the server replaces the comment count, correcting any
                        // local +1 from httpPingLunAdd.
                        btn_pinglun.setText(String.valueOf(entity.getTotal()));
                        // The more-comments link is only ever made visible here, when the total is
                        // above the 5 shown; nothing in this class hides it again.
                        if (entity.getTotal() > 5) {
                            tv_gdpinglun.setVisibility(View.VISIBLE);
                        }
                    }
                }) {

                });
    }

    private void httpPingLunAdd(String inputtext) {
        EasyHttp.post(URL.Api_DirectComment_Add)
                .params("DIRECT_ID", directid)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("COMMENT_NR", inputtext)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectComment_Add, e.getCode(),
                                e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean entity) {
                        // A reply can arrive through onSuccess and still report failure, so
                        // isSuccess is checked before the count is touched.
                        if (entity.isSuccess()) {
                            MyLog.i(TAG, "评论发布成功");
                            // Adds one to the shown count locally; the next httpComment replaces
                            // it with the server total.
                            btn_pinglun.setText(String.valueOf(Integer.parseInt(btn_pinglun.getText().toString()) + 1));
                            // The text is sent over the WebSocket with the suffix "|1000", the
                            // same status value onMessageResponse answers by reloading comments.
                            sendText(inputtext + "|1000");
                        } else {
                            Toast.makeText(getCtx(), entity.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {

                });
    }

    /**
     * 显示评论框
     */
    private void showPL() {
        // The dialog is built before the checks but shown only when all of them pass; its send
        // callback posts through httpPingLunAdd.
        final KeyMapDailogLiveComment dialog = new KeyMapDailogLiveComment(getCtx(), directid, String.valueOf(btn_pinglun.getText().toString()), "请输入评论内容", new KeyMapDailogLiveComment.SendListener() {
            @Override
            public void sendComment(String inputTxt) {
                httpPingLunAdd(inputTxt);
            }
        });
        // Checks run in order: logged in, comments open (IsComment 0), then a real-name check
        // value of exactly 2; the first failure shows its own toast.
        if (LocalConfig.isLogin()) {
            if (IsComment == 0) {
                if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() != 2) {
                    Toast.makeText(getCtx(), "根据相关法律，您的账号没有进行实名认证，无法发布评论", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.show(getSupportFragmentManager(), "");
                }

            } else {
                Toast.makeText(getCtx(), "评论已关闭", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 获取直播报道列表
     */
    private void httpReport() {
        String memberid;
        // Guests are sent member id "-1" so the request always carries the parameter.
        if (!LocalConfig.isLogin()) {
            memberid = "-1";
        } else {
            memberid = String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID());
        }
        // Requests up to 500 reports on one page in the chosen order, so the whole list is loaded
        // at once with no paging.
        EasyHttp.get(URL.Api_DirectReport_AppList)
                .params("direct_id", directid)
                .params("rows", "500")
                .params("page", "1")
                .params("order_type", sort)
                .params("member_id", memberid)
                .execute(new CallBackProxy<BaseAPI<LiveReportBean>, LiveReportBean>(new SimpleCallBack<LiveReportBean>() {

                    @Override
                    public void onError(ApiException e) {
                        // On failure the adapter is reset to an empty bean and the report section
                        // is hidden, so stale reports are not left on screen.
                        mLiveReportAdapter.setData(new LiveReportBean());
                        rel_baodao.setVisibility(View.GONE);
                        rv_list_bd.setVisibility(View.GONE);
                        LocalConfig.HttpLogErr(URL.Api_DirectReport_AppList, e.getCode(),
                                e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveReportBean entity) {
                        rel_baodao.setVisibility(View.VISIBLE);
                        rv_list_bd.setVisibility(View.VISIBLE);
                        // The header count is taken from the server total, replacing the value set
                        // from the room record in initData.
                        tv_n_bd.setText(String.valueOf(entity.getTotal()));
                        mLiveReportAdapter.setData(entity);
                    }
                }) {

                });
    }

    /**
     * 获取 直播商城条目
     */
    private void httpLiveCar() {
        // Guests never load shop items, so isCar stays false for them and setHuoDong is not called
        // from here.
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
                        LocalConfig.HttpLogErr(URL.Api_BusinessCommodityZb_AppList, e.getCode(),
                                e.getMessage());
                        isCar = false;
                        setHuoDong();
                    }

                    @Override
                    public void onSuccess(LiveCarBean entity) {
                        // An empty list leaves isCar untouched and skips setHuoDong, so the
                        // activity strip keeps whatever state it last had.
                        if (entity.getRows().size() > 0) {
                            isCar = true;
                            setHuoDong();
                        }
                    }
                }) {

                });
    }

    /**
     * 设置活动板块的显示状态
     */
    private void setHuoDong() {
        // Starts hidden and is reshown by whichever entry is visible: cart, order or red packet;
        // if none apply it stays gone.
        ll_huodong.setVisibility(View.GONE);
        if (isCar) {
            //当前直播间有商品时候，显示直播购物车
            iv_car.setVisibility(View.VISIBLE);
            iv_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyMapDailogLiveCar dailog = new KeyMapDailogLiveCar(getCtx(), directid);
                    dailog.show(getSupportFragmentManager(), "");
                }
            });
            ll_huodong.setVisibility(View.VISIBLE);
        }
        // The order entry depends only on the room type "2", not on isCar, so it can appear even
        // when the room has no products.
        if (mLiveInfoBean.getDirect_type().equals("2")) {
            //直播间类型为2时显示订单入口
            iv_order.setVisibility(View.VISIBLE);
            iv_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle intent = new Bundle();
                    intent.putString("url", "http://api.live-portal.example/WLCommodity/wode_quanbudingdan.html");
                    intent.putInt("IsShare", 1);
                    // Opens with request code 9001, which onActivityResult answers by reloading
                    // the room record.
                    ActivityUtil.startActivityForResult(getAct(), WebActivity.class, 9001, intent, false);
                }
            });
            ll_huodong.setVisibility(View.VISIBLE);
        }
        // Only flag-driven here; nothing in this class sets isHuoDong, and the red packet click
        // handler is empty.
        if (isHuoDong) {
            //当直播间有进行的活动时候显示
            iv_redpack.setVisibility(View.VISIBLE);
            iv_redpack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            ll_huodong.setVisibility(View.VISIBLE);
        }
    }

    private void httpBDZanAdd(String reportid, int itemposition) {
        // The reply's like state and the adapter position are passed to setZan, so only that row's
        // like state is updated, without reloading the list.
        EasyHttp.post(URL.Api_ReportSupport_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("REPORT_ID", reportid)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_ReportSupport_Add, e.getCode(),
                                e.getMessage());
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean entity) {
                        mLiveReportAdapter.setZan(itemposition, entity.isNowType());
                    }
                }) {

                });
    }

    /**
     * 删除报道
     *
     * @param reportid 报道id
     */
    private void httpReportDel(String reportid) {
        // Guests return without a request; the delete button's visibility is decided by the
        // adapter.
        if (!LocalConfig.isLogin()) {
            return;
        }
        EasyHttp.get(URL.Api_DirectReport_Delete)
                .params("report_id", reportid)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectReport_Delete, e.getCode(),
                                e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean entity) {
                        // The list is reloaded from the server after a delete instead of removing
                        // the row locally, so counts and positions stay in step.
                        httpReport();
                    }
                }) {

                });
    }

    @Override
    public void onMessageResponse(Response response) {
        // The raw text is parsed with fastjson into CommonResponseEntity; its data status field
        // selects which part of the room to reload.
        CommonResponseEntity commonResponseEntity = JSON.parseObject(response.getResponseText(), new TypeReference<CommonResponseEntity>() {
        });
        MyLog.i(TAG, "commonResponseEntity" + commonResponseEntity.toString());

        //1000：刷新评论,
        //1001：刷新直播商铺,
        //1002：刷新活动,
        //1003：刷新报道
        //接收后台通知刷新  评论 商城 活动 报道
        if (commonResponseEntity.getData().getZt().equals("1000")) {
            //1000：刷新评论
            MyLog.i(TAG, "服务器通知刷新评论");
            httpComment();
        }
        if (commonResponseEntity.getData().getZt().equals("1001")) {
            //1001：刷新直播商铺
            MyLog.i(TAG, "服务器通知刷新商城");
            httpLiveCar();
        }
        if (commonResponseEntity.getData().getZt().equals("1002")) {
            //1002：刷新活动
            MyLog.i(TAG, "服务器通知刷新活动");
        }
        if (commonResponseEntity.getData().getZt().equals("1003")) {
            //1003：刷新报道
            MyLog.i(TAG, "服务器通知刷新报道");
            httpReport();
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse errorResponse) {
        MyLog.i(TAG, "onMessageResponse" + errorResponse.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the order page's code 9001 triggers a reload, and that reload reruns all of
        // initData, including the WebSocket setup and a new countdown.
        if (requestCode == 9001) {
            //订单页返回
            httpLiveInfo();
        }
        // Results are also forwarded to the share SDK so share callbacks arrive after returning
        // from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLog.i(TAG, "暂停播放");
        // The position is read both for the log and for SeekStart after pausing, so onResume can
        // seek back to it.
        MyLog.i(TAG, "暂停播放位置" + videoPlayer.getCurrentPositionWhenPlaying());
        videoPlayer.onVideoPause();
        SeekStart = videoPlayer.getCurrentPositionWhenPlaying();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "恢复播放");
        MyLog.i(TAG, "恢复播放位置" + SeekStart);
        // The saved position is set before startPlayLogic so playback begins at SeekStart instead
        // of from the start.
        videoPlayer.setSeekOnStart(SeekStart);
        videoPlayer.startPlayLogic();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled and cleared before the players are released, so no tick or
        // finish callback reaches the views afterwards.
        if (mCounter != null) {
            mCounter.cancel();
            mCounter = null;
        }
        GSYVideoManager.releaseAllVideos();
        // Releases the share SDK's hold on this activity before the superclass teardown.
        UMShareAPI.get(this).release();
        MyLog.i(TAG, "页面销毁");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also stops the countdown here so it cannot call initPlayer while the screen is closing.
        if (mCounter != null) {
            mCounter.cancel();
            mCounter = null;
        }
        // Returns any player showing in window fullscreen back to its normal view.
        GSYVideoManager.backFromWindowFull(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Changes are passed on only while a stream has been prepared and is not paused, since the
        // orientation helper is set up in initPlayer.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * request code(请求码):用于在Activity执行onRequestPermissionsResult回调的时候进行判断
     */
    private static final int PRC_PHOTO_PREVIEW = 1;

    /**
     * Grid from the most recent tap; photoPreviewWrapper reads it, including when it reruns after
     * the permission is granted.
     */
    private BGANinePhotoLayout mCurrentClickNpl;

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                                     List<String> models) {
        // Stores the grid before the wrapper runs, because the permission callback reruns the
        // wrapper with no arguments.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                              List<String> models) {

    }

    /**
     * 图片预览，需要 {@link pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks}
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // A null grid means there has been no tap yet, so nothing is opened.
        if (mCurrentClickNpl == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the storage permission held, the preview opens with a save folder; without it a
        // request is made and the annotation reruns this method once it is granted.
        if (EasyPermissions.hasPermissions(getCtx(), perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getCtx())
                    .saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能

            // One image uses single preview; several images pass the whole list and start at the
            // tapped index.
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
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PREVIEW) {
            // Only a denial for the photo preview request code shows the toast; other codes are
            // ignored.
            Toast.makeText(getCtx(), "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions 会将相应的操作进行回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, getCtx());
    }
}
