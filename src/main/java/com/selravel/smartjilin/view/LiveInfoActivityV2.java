/*
 * Runs the detail screen of one live broadcast: init reads the "directid" extra, httpLiveInfo
 * loads the broadcast record, and initData uses it to fill the header, share, like, comment,
 * report and reporter controls. initData then opens the websocket, requests goods, reports and
 * comments, and starts a countdown to the start time whose finish calls initPlayer to begin
 * playback. mLiveInfoBean, the parsed share and comment flags, sort, isLike and mCounter are
 * shared by the callbacks. Websocket messages with codes 1000, 1001 and 1003 re-run the comment,
 * goods and report requests. The lifecycle methods pause and resume the player at a saved position
 * and release the counter, player and share API, and nine-photo taps open a preview once storage
 * permission is granted.
 */
package com.selravel.smartjilin.view;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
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
import com.selravel.smartjilin.widget.RedPocketDialog;
import com.selravel.smartjilin.widget.RedPocketSoundUtil;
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
 * Also acts as the EasyPermissions callback for the photo preview request and as the click
 * delegate of nine-photo layouts.
 */
public class LiveInfoActivityV2 extends BaseWebSocketActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    private static final String TAG = "LiveInfoActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jj)
    SymbolTextView tv_jj;
    @BindView(R.id.videoPlayer)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.btn_zan)
    Button btn_zan;
    @BindView(R.id.btn_pinglun)
    Button btn_pinglun;
    @BindView(R.id.tv_zan_nick)
    TextView tv_zan_nick;
    @BindView(R.id.rel_open)
    RelativeLayout rel_open;
    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.iv_redpack)
    ImageView iv_redpack;
    @BindView(R.id.ll_huodong)
    LinearLayout ll_huodong;
    @BindView(R.id.rv_list_bd)
    MaxRecyclerView rv_list_bd;
    @BindView(R.id.tv_n_bd)
    TextView tv_n_bd;
    @BindView(R.id.btn_sort)
    Button btn_sort;
    @BindView(R.id.iv_fabu)
    ImageView iv_fabu;
    @BindView(R.id.rv_list_pinglun)
    MaxRecyclerView rv_list_pinglun;
    @BindView(R.id.tv_gdpinglun)
    TextView tv_gdpinglun;
    @BindView(R.id.tv_open_zt)
    TextView tv_open_zt;
    @BindView(R.id.ll_pinglun_list)
    LinearLayout ll_pinglun_list;
    @BindView(R.id.fr_djs)
    FrameLayout fr_djs;
    @BindView(R.id.iv_djs_img)
    ImageView iv_djs_img;
    @BindView(R.id.tv_djs_time)
    TextView tv_djs_time;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.rel_baodao)
    RelativeLayout rel_baodao;
    /**
     * Created in initData, so requests that touch them must run after initData; httpReport and
     * httpComment are only started from there or from later events.
     */
    LivePingLunAdapter mLivePingLunAdapter;
    LiveReportAdapter mLiveReportAdapter;

    /**
     * Rebuilt on each initPlayer call; the old one releases its listener first so two rotation
     * watchers never run together.
     */
    private OrientationUtils orientationUtils;
    /**
     * Broadcast id from the launching intent; every request and the share link use it as a string.
     */
    private String directid;
    /**
     * Pull-stream address taken from the broadcast record and handed to the player as its URL.
     */
    private String directurl;
    /**
     * Set in onPause and cleared in onResume; together with isPlay it decides whether
     * configuration changes reach the player.
     */
    private boolean isPause;
    /**
     * Becomes true only in onPrepared, so rotation is not forwarded before the stream is ready.
     */
    private boolean isPlay;
    private int IsShare;//分享状态 0可用 1未开通
    private int IsComment;//评论状态  0可用 1未开通
    /**
     * Holds the last broadcast record; initData, setHuoDong, the share button and the like
     * requests all read it and need it to be non-null.
     */
    private LiveInfoBean mLiveInfoBean;
    /**
     * The server's current like state for this user, updated by the like requests and used to pick
     * the icon and whether the count goes up or down.
     */
    private boolean isLike = false;
    /**
     * True once the goods request returns at least one row; it shows the cart entry in setHuoDong.
     */
    private boolean isCar = false;
    /**
     * Starts false and shows the red-packet entry in setHuoDong when true.
     */
    private boolean isHuoDong = false;
    /**
     * Report order sent as order_type; only "asc" and "desc" are used, and the sort button flips
     * between them.
     */
    private String sort = "desc";
    /**
     * Despite the name, true means the comment list is collapsed: the first tap on rel_open sees
     * false and hides the list.
     */
    private boolean isOpenHd = false;
    /**
     * Playback position saved in onPause and handed to setSeekOnStart in onResume so the video
     * continues from there.
     */
    private long SeekStart = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Entry point of the screen; needs the intent to carry a "directid" extra, since getExtras()
     * is read without a check.
     */
    @Override
    public void init() {
        directid = getIntent().getExtras().getString("directid");
        httpLiveInfo();
    }

    //直播基础数据
    private void httpLiveInfo() {
        MyLog.i(TAG, "获取直播基础数据接口:" + URL.Api_ZbDirect_Info + "?direct_id=" + directid);

        // Requests the broadcast record; only success goes on to initData, so on any error the
        // page keeps its empty views.
        EasyHttp.get(URL.Api_ZbDirect_Info).params("direct_id", directid)
                .execute(new CallBackProxy<BaseAPI<LiveInfoBean>, LiveInfoBean>(new SimpleCallBack<LiveInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_ZbDirect_Info, e.getCode(), e.getMessage());
                        // Only error code 2000 is shown to the user, as its message is meant for
                        // display; other errors are just logged.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(LiveInfoBean mLiveInfoBean) {
                        // Stores the result in the field, not the same-named parameter, before
                        // initData reads it.
                        LiveInfoActivityV2.this.mLiveInfoBean = mLiveInfoBean;
                        initData();
                    }
                }) {
                });
    }

    //用直播基础数据初始化页面
    private void initData() {
        // Everything is in one try block, so an exception at any step skips the rest of the setup,
        // including the websocket, lists and countdown.
        try {
            //获取拉流地址
            directurl = mLiveInfoBean.getDirect_address_b();
            MyLog.i(TAG, "拉流地址:" + directurl);
            //判断直播间分享状态
            if (StringUtils.isNumeric(mLiveInfoBean.getDirect_share())) {
                // A numeric share value is used as is; any non-numeric value falls back to 0,
                // which means sharing is enabled.
                IsShare = Integer.valueOf(mLiveInfoBean.getDirect_share());
            } else {
                IsShare = 0;
            }
            //判断直播间评论状态
            if (mLiveInfoBean.getDirect_comment_is() == null || mLiveInfoBean.getDirect_comment_is().equals("null")) {
                // A missing value or the literal text "null" counts as 0, so comments stay open
                // unless the server sends a numeric non-zero value.
                IsComment = 0;
            } else if (StringUtils.isNumeric(mLiveInfoBean.getDirect_comment_is())) {
                IsComment = Integer.valueOf(mLiveInfoBean.getDirect_comment_is());
            } else {
                IsComment = 0;
            }

            tv_look_num.setText(String.valueOf(mLiveInfoBean.getDirect_view()));
            titleBar.setTitle(mLiveInfoBean.getDirect_name());
            // The left button closes the screen and the right button shares; the title tap does
            // nothing.
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    ActivityUtil.finishActivity(getAct());
                }

                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    // Only IsShare 0 allows sharing; any other number shows the "sharing closed"
                    // toast.
                    if (IsShare == 0) {
                        String UMShushi = mLiveInfoBean.getDirect_name();
                        String titleZT = "";
                        // The prefix is picked by checking the start time first, then the end
                        // time, giving the upcoming, live-now or replay label in that order; for
                        // example a broadcast whose start check fails and end check passes is
                        // labelled as live now.
                        if (new TimeUtils().compareNowTime(mLiveInfoBean.getDirect_date_s())) {
                            titleZT = "直播预告|";
                        } else if (new TimeUtils().compareNowTime(mLiveInfoBean.getDirect_date_e())) {
                            titleZT = "正在直播|";
                        } else {
                            titleZT = "直播回放|";
                        }
                        titleZT = titleZT + UMShushi;

                        MyLog.i(TAG, "点击分享");
                        ShareContent mShareContent = new ShareContent();
                        mShareContent.UMengTitle = titleZT;
                        // The web page link carries directid as its id query parameter.
                        mShareContent.UmengURL = "http://new.liveportal.example/wap/live/index.html?id=" + directid;
                        mShareContent.UMengIMG = StringUtils.getImgUrl(mLiveInfoBean.getDirect_picture());
                        mShareContent.UMengContent = mLiveInfoBean.getDirect_content();
                        mShareContent.UMengType = "haibao";
                        mShareContent.UMengIMG = StringUtils.getImgUrl(mLiveInfoBean.getDirect_picture());
                        // The share uses the poster image, the broadcast name with its state
                        // prefix and the description text.
                        new ShareUtilsNew(getAct(), mShareContent).openShare();
                    } else {
                        Toast.makeText(getCtx(), "该直播已关闭分享", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            //评论布局
            mLivePingLunAdapter = new LivePingLunAdapter(new LiveCommentBean(), getCtx(), 1);
            // Nested scrolling is turned off and a fully measuring layout manager is used so the
            // list lays out at full height inside the scrolling page.
            rv_list_pinglun.setAdapter(mLivePingLunAdapter);
            rv_list_pinglun.setNestedScrollingEnabled(false);
            rv_list_pinglun.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
            //报道布局
            mLiveReportAdapter = new LiveReportAdapter(new LiveReportBean(), getCtx(), 1);
            rv_list_bd.setAdapter(mLiveReportAdapter);
            // initData runs again whenever httpLiveInfo is re-run, so the divider is only added
            // when none exists to avoid stacking dividers.
            if (rv_list_bd.getItemDecorationCount() == 0) {
                rv_list_bd.addItemDecoration(new RecycleViewDivider(getCtx(), 0, 2, ContextCompat.getColor(getCtx(), R.color.line_c)));
            }
            rv_list_bd.setNestedScrollingEnabled(false);
            rv_list_bd.setLayoutManager(new FullyLinearLayoutManager(getCtx()));
            // One listener serves all report row buttons and tells them apart by view id.
            mLiveReportAdapter.setOnClickListener(new LiveReportAdapter.OnClickListener() {
                @Override
                public void onClick(View view, LiveReportBean.RowsBean mLiveReportBean, int position) {
                    switch (view.getId()) {
                        case R.id.iv_img_video:
                            VideoInfoUtils.goToVideoPlayer(getAct(), StringUtils.getImgUrl(mLiveReportBean.getReport_video_address()));
                            break;
                        case R.id.tv_del:
                            // Deletion only happens after the user confirms; httpReportDel then
                            // reloads the report list.
                            DialogHelper.showConfirm(getAct(), getCtx().getResources().getString(R.string.dialog_warning), "您确认将此条报道删除吗?", null, () -> httpReportDel(String.valueOf(mLiveReportBean.getReport_id())));
                            break;
                        case R.id.tv_edit:
                            Bundle mBundle = new Bundle();
                            mBundle.putString("reportid", String.valueOf(mLiveReportBean.getReport_id()));
                            mBundle.putString("reportContent",mLiveReportBean.getReport_content());
                            mBundle.putInt("deportType",mLiveReportBean.getDeport_type());
                            // Passes the report id, text and type to the edit screen under request
                            // code 8001.
                            ActivityUtil.startActivityForResult(getAct(), LiveReportModifyActivity.class, 8001, mBundle, false);
                            break;
                        case R.id.tv_zan:
                            MyLog.i(TAG, "报道点赞");
                            // Liking a report needs a signed-in user because httpBDZanAdd sends
                            // the stored member id.
                            if (LocalConfig.isLogin()) {
                                httpBDZanAdd(String.valueOf(mLiveReportBean.getReport_id()), position);
                            } else {
                                Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            });
            // The header time is formatted from the start time.
            tv_time.setText(DateUtils.timedate(String.valueOf(mLiveInfoBean.getDirect_date_s())));
            //设置标题以及文本
            tv_title.setText("" + mLiveInfoBean.getDirect_name());
            tv_jj.setText(mLiveInfoBean.getDirect_content());
            //点赞按钮
            btn_zan.setText(String.valueOf(mLiveInfoBean.getSupport_total_num()));
            // Each tap sends a like request; the server's reply decides whether the count goes up
            // or down.
            btn_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    httpLiveZanAdd();
                }
            });
            //评论按钮
            btn_pinglun.setText(String.valueOf(mLiveInfoBean.getComment_total_num()));
            // The button starts with the total from the broadcast record and is later replaced by
            // the comment list total.
            btn_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPL();
                }
            });
            // The more-comments link opens the same comment dialog as the comment button.
            tv_gdpinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPL();
                }
            });
            //报道数量
            tv_n_bd.setText(String.valueOf(mLiveInfoBean.getReport_total_num()));
            //排序
            if ("asc".equals(sort)) {
                // The label matches the current sort before any tap; with the default "desc" the
                // reverse-order label is shown.
                btn_sort.setText("正序浏览");
            } else {
                btn_sort.setText("倒序浏览");
            }
            // Each tap flips the order, updates the label and reloads the whole report list with
            // the new order_type.
            btn_sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            //展开按钮
            rel_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the list is collapsed (isOpenHd true) a tap shows it and switches to
                    // the collapse icon and text, and the other branch does the reverse.
                    if (isOpenHd) {
                        ll_pinglun_list.setVisibility(View.VISIBLE);
                        Drawable hd1 = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_hd_close_hui2);
                        hd1.setBounds(0, 0, hd1.getMinimumWidth(), hd1.getMinimumHeight());
                        tv_open_zt.setCompoundDrawables(hd1, null, null, null);
                        tv_open_zt.setText("收起评论");
                        isOpenHd = false;
                        MyLog.i(TAG, "展开区域");
                    } else {
                        ll_pinglun_list.setVisibility(View.GONE);
                        Drawable hd2 = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_hd_open_hui2);
                        hd2.setBounds(0, 0, hd2.getMinimumWidth(), hd2.getMinimumHeight());
                        tv_open_zt.setCompoundDrawables(hd2, null, null, null);
                        tv_open_zt.setText("展开评论");
                        isOpenHd = true;
                        MyLog.i(TAG, "收起区域");
                    }
                }
            });
            //判断记者身份
            MyLog.i(TAG, "记者身份：");
            // Only a signed-in user whose reporter check value is 2 gets the publish-report
            // button; everyone else has it hidden.
            if (LocalConfig.isLogin()) {
                if (ProjectApp.getInstance().getUserData().getMEMBER_REPORTER_CHECK() == 2) {
                    iv_fabu.setVisibility(View.VISIBLE);
                    iv_fabu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyLog.i(TAG, "点击发布报道");
                            KeyMapDailogLiveReport mKeyMapDailogLiveReport = new KeyMapDailogLiveReport(directid);
                            mKeyMapDailogLiveReport.show(getSupportFragmentManager(), "");
                        }
                    });
                } else {
                    iv_fabu.setVisibility(View.GONE);
                }
            } else {
                iv_fabu.setVisibility(View.GONE);
            }
            //初始化websocket
            initWs();
            //获取直播间商品
            httpLiveCar();
            //获取报道
            httpReport();
            //获取评论
            httpComment();
            //加载倒计时组件
            Glide.with(getCtx()).load(StringUtils.getImgUrl(mLiveInfoBean.getDirect_picture())).into(iv_djs_img);
            //倒计时数据
            String endDate = new TimeUtils().getDateToString(System.currentTimeMillis());
            // The countdown length is the difference between the current time and the broadcast
            // start time, both turned into date strings first.
            String star = new TimeUtils().getDateToString(mLiveInfoBean.getDirect_date_s());
            //获取开播时间和当前时间差
            long times = new TimeUtils().getTimeDifferenceSeconds(endDate, star);
            // A counter from an earlier initData run is cancelled so only one countdown drives the
            // overlay.
            if (mCounter != null) {
                mCounter.cancel();
            }
            // onProcess updates the overlay on each tick and onFinish hides it and starts the
            // player.
            mCounter = new Counter(times, 1000, new Counter.OnCountDownCallBack() {
                @Override
                public void onProcess(String time, long times) {
                    try {
                        // The overlay and its translucent background are set again on every tick;
                        // a failure in one tick is caught so later ticks still run.
                        fr_djs.setVisibility(View.VISIBLE);
                        tv_djs_time.setBackground(ContextCompat.getDrawable(getCtx(), R.drawable.rounded_solid_welcome_r10));
                        tv_djs_time.getBackground().setAlpha(60);
                        //渐变展示倒计时
                        ViewGroup.LayoutParams mLayoutParams = tv_djs_time.getLayoutParams();
                        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
                        alphaAnimation1.setDuration(1000);
                        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2.5f, 0.5f, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(1000);
                        // The remaining value divided by 1000 gives whole seconds: 10999 gives 10
                        // and enters this branch, while 11000 gives 11 and shows the long label
                        // instead.
                        if (times / 1000 < 11) {
                            mLayoutParams.width = 400;
                            mLayoutParams.height = 400;
                            tv_djs_time.setLayoutParams(mLayoutParams);

                            // Under one whole second, for example 800 giving 0, the text becomes
                            // the about-to-start label instead of a number.
                            if (times / 1000 < 1) {
                                tv_djs_time.setTextSize(20);
                                tv_djs_time.setText("即将开始");
                            } else {
                                tv_djs_time.setText("" + times / 1000);
                            }

                            tv_djs_time.setTextColor(-65536);
                            tv_djs_time.setTextSize(30);
                            tv_djs_time.setBackground(ContextCompat.getDrawable(getCtx(), R.color.transparent));
                            tv_djs_time.startAnimation(alphaAnimation1);
                            tv_djs_time.startAnimation(scaleAnimation);
                        } else {
                            // Before the last ten seconds the formatted time string from the
                            // counter is shown on a second line.
                            tv_djs_time.setText("距离直播开始还有\n" + time);
                        }

                        MyLog.i(TAG, "倒计时剩余:" + time);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    // Playback starts only from here, so the player stays hidden until the counter
                    // finishes.
                    MyLog.i(TAG, "倒计时结束启动视频播放");
                    fr_djs.setVisibility(View.GONE);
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
     * Kept so onDestroy, onBackPressed and later initData runs can cancel it.
     */
    private Counter mCounter;

    /**
     * Configures the player for directurl and starts it; the whole setup is wrapped so a failure
     * only logs.
     */
    private void initPlayer() {
        try {
            MyLog.i(TAG, "视频播放地址:" + directurl);
            videoPlayer.setVisibility(View.VISIBLE);
            // The player's own back button is hidden because the title bar already handles leaving
            // the screen.
            videoPlayer.setPlayTag("live");

            videoPlayer.getBackButton().setVisibility(View.GONE);
            //外部辅助的旋转，帮助全屏
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
            // Rotation starts disabled and is switched on in onPrepared once the stream plays.
            orientationUtils = new OrientationUtils(this, videoPlayer);
            //初始化不打开外部的旋转
            orientationUtils.setEnable(false);

            // Touch gestures, auto rotation, full screen sized by video and a lock button in full
            // screen are enabled, and a Wi-Fi prompt is shown before playback.
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            gsyVideoOption.setIsTouchWiget(true)
                    .setRotateViewAuto(true)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setNeedShowWifiTip(true)
                    .setUrl(directurl)
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // Marks the player as playing and turns on rotation only if it should
                        // follow the system rotation setting.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            //开始播放了才能旋转和全屏
                            if (videoPlayer != null) {
                                orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
                                isPlay = true;
                            }
                        }

                        // Returns the screen to portrait when full screen is left.
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            if (orientationUtils != null) {
                                orientationUtils.backToProtVideo();
                            }
                        }
                    }).setLockClickListener(new LockClickListener() {
                // While the screen is locked rotation is disabled, so onConfigurationChanged stops
                // rotating the video.
                @Override
                public void onClick(View view, boolean lock) {
                    if (orientationUtils != null) {
                        //配合下方的onConfigurationChanged
                        orientationUtils.setEnable(!lock);
                    }
                }
            }).build(videoPlayer);
            //定义全屏点击事件
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rotates the screen first, then opens window full screen with the action and
                    // status bars hidden.
                    orientationUtils.resolveByClick();
                    videoPlayer.startWindowFullscreen(getCtx(), true, true);
                }
            });
            // Starts loading and playing the stream set in setUrl.
            videoPlayer.startPlayLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //建立websocket长连接
    private void initWs() {
        try {
            //1.开启socket 服务
            startWebSocket();
            //2.设置连接地址
            if (LocalConfig.isLogin()) {
                MyLog.i(TAG, "用户登录建立长连接");
                // The connect address carries the member id for signed-in users and an empty user
                // value otherwise.
                WebSocketSetting.setConnectUrl("ws://api.liveportal.example:21060/Handler1.ashx?user=" + ProjectApp.getInstance().getUserData().getMEMBER_ID());
            } else {
                MyLog.i(TAG, "用户未登录，使用默认id 建立长连接");
                WebSocketSetting.setConnectUrl("ws://api.liveportal.example:21060/Handler1.ashx?user=");
            }
            //3.设置响应消息在主线程响应
            WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());
            //4.设置在网络断开以后自动重连
            WebSocketSetting.setReconnectWithNetworkChanged(true);
            // The service is started after all settings are in place so it connects with the
            // address and options above.
            startService(new Intent(getAct(), WebSocketService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是否已经点赞
    private void httpIsZan() {
        // Asks the server whether the current user (0 when signed out) has liked this broadcast
        // and only updates the icon, not the count.
        int userid;
        if (LocalConfig.isLogin()) {
            userid = ProjectApp.getInstance().getUserData().getMEMBER_ID();
        } else {
            userid = 0;
        }
        MyLog.i(TAG, "已登录，检测是否点赞");

        // Needs mLiveInfoBean to be loaded because the broadcast id is read from it.
        EasyHttp.get(URL.Api_DirectSupport_Info).params("member_id", String.valueOf(userid))
                .params("direct_id", String.valueOf(mLiveInfoBean.getDirect_id()))
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectSupport_Info, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        // The server value becomes the local like state before setZanBtn picks the
                        // icon.
                        isLike = messageBean.isNowType();
                        setZanBtn();
                    }
                }) {
                });
    }

    //直播间点赞
    private void httpLiveZanAdd() {
        // Sends a like toggle with MEMBER_ID "0" and the broadcast id; the server answers with the
        // new state.
        EasyHttp.post(URL.Api_DirectSupport_Add).params("MEMBER_ID", "0").params("DIRECT_ID", String.valueOf(mLiveInfoBean.getDirect_id()))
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
                        // The new state is stored first because refreshZanBtn reads it to choose
                        // plus or minus one.
                        isLike = messageBean.isNowType();

                        refreshZanBtn();
                    }
                }) {
                });
    }

    //设置点赞按钮
    private void setZanBtn() {
        // Chooses the liked or plain icon from isLike and sets it as the button's left drawable
        // with its natural size.
        if (isLike) {//已赞
            MyLog.i(TAG, "设置为已点赞");
            isLike = true;
            Drawable hd1 = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_zan_user);
            hd1.setBounds(0, 0, hd1.getMinimumWidth(), hd1.getMinimumHeight());
            btn_zan.setCompoundDrawables(hd1, null, null, null);
        } else {//未赞
            MyLog.i(TAG, "设置为未点赞");
            isLike = false;
            Drawable hd1 = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_dianzan);
            hd1.setBounds(0, 0, hd1.getMinimumWidth(), hd1.getMinimumHeight());
            btn_zan.setCompoundDrawables(hd1, null, null, null);
        }
    }

    //刷新点赞量
    private void refreshZanBtn() {
        // Changes the shown count from the button's own text: liked turns "12" into "13", unliked
        // turns "12" into "11"; the text must stay a plain integer or parsing throws.
        if (isLike) {//已赞

            btn_zan.setText(String.valueOf(Integer.parseInt(btn_zan.getText().toString()) + 1));

        } else {//未赞
            btn_zan.setText(String.valueOf(Integer.parseInt(btn_zan.getText().toString()) - 1));
        }
    }

    //获取点赞列表
    private void httpSupport() {
        // Loads up to 30 likers of the first page and joins their nicknames into one line.
        EasyHttp.get(URL.Api_DirectSupport_AppList).params("direct_id", directid).params("rows", "30").params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveSupportBean>, LiveSupportBean>(new SimpleCallBack<LiveSupportBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DirectSupport_AppList, e.getCode(), e.getMessage());
                        tv_zan_nick.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(LiveSupportBean mLiveSupportBean) {
                        if (isOpenHd) {
                            ll_pinglun_list.setVisibility(View.VISIBLE);
                        }
                        tv_zan_nick.setVisibility(View.VISIBLE);
                        StringBuffer stringBuffer = new StringBuffer();
                        // Names are joined with an enumeration comma, with none before the first,
                        // so rows A, B, C give "A、B、C".
                        for (int i = 0; i < mLiveSupportBean.getRows().size(); i++) {
                            if (i > 0) {
                                stringBuffer.append("、");
                            }
                            stringBuffer.append(mLiveSupportBean.getRows().get(i).getMember_nickname());
                        }
                        String nick = "";
                        // Above 30 likers the total is added: 45 likers give the names followed by
                        // "等45人赞过"; 30 or fewer give only "等人赞过".
                        if (mLiveSupportBean.getTotal() > 30) {
                            nick = stringBuffer.toString() + "等" + mLiveSupportBean.getTotal() + "人赞过";
                        } else {
                            nick = stringBuffer.toString() + "等人赞过";
                        }

                        // Two leading spaces are added so the image span can replace the first
                        // character while the second stays as a gap before the names.
                        SpannableString spannableString = new SpannableString("  " + nick);
                        Drawable hd1 = ContextCompat.getDrawable(getCtx(), R.mipmap.icon_live_zan_user);
                        hd1.setBounds(0, 0, hd1.getMinimumWidth(), hd1.getMinimumHeight());
                        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(hd1);
                        spannableString.setSpan(verticalImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_zan_nick.setText(spannableString);
                    }
                }) {
                });
    }

    //获取评论列表
    private void httpComment() {
        // Loads the first five comments and sets the comment button to the full total.
        EasyHttp.get(URL.Api_DirectComment_AppList).params("direct_id", directid).params("rows", "5")
                .params("page", "1").execute(new CallBackProxy<BaseAPI<LiveCommentBean>, LiveCommentBean>(new SimpleCallBack<LiveCommentBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_DirectComment_AppList, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(LiveCommentBean mLiveCommentBean) {
                if (isOpenHd) {
                    ll_pinglun_list.setVisibility(View.VISIBLE);
                }
                // The adapter gets the new data, replacing what it showed before.
                mLivePingLunAdapter.setData(mLiveCommentBean);
                btn_pinglun.setText(String.valueOf(mLiveCommentBean.getTotal()));

                // More than five comments shows the more-comments link; it is not hidden again
                // when the total drops.
                if (mLiveCommentBean.getTotal() > 5) {
                    tv_gdpinglun.setVisibility(View.VISIBLE);
                }
            }
        }) {
        });
    }

    //评论发布接口
    private void httpPingLunAdd(String ins) {
        // Posts the comment with the signed-in member id; showPL only opens the input dialog for
        // signed-in users.
        EasyHttp.post(URL.Api_DirectComment_Add).params("DIRECT_ID", directid).params("MEMBER_ID",
                String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID())).params("COMMENT_NR", ins).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_DirectComment_Add, e.getCode(), e.getMessage());
                if (e.getCode() == 2000) {
                    Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(MessageBean messageBean) {
                // A successful reply raises the shown comment count by one and pushes the text
                // over the websocket.
                if (messageBean.isSuccess()) {
                    MyLog.i(TAG, "评论发布成功");
                    btn_pinglun.setText(String.valueOf(Integer.parseInt(btn_pinglun.getText().toString()) + 1));
                    // The "|1000" suffix matches the code onMessageResponse treats as a request to
                    // reload comments.
                    sendText(ins + "|1000");
                } else {
                    Toast.makeText(getCtx(), messageBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }) {
        });
    }

    //评论弹窗
    private void showPL() {
        // The dialog is built first but only shown after the checks below pass; its send callback
        // posts the comment.
        KeyMapDailogLiveComment dailogLiveComment = new KeyMapDailogLiveComment(getCtx(), directid, String.valueOf(btn_pinglun.getText().toString()), "请输入评论内容", new KeyMapDailogLiveComment.SendListener() {
            @Override
            public void sendComment(String str) {
                httpPingLunAdd(str);
            }
        });
        // Checks run in order: signed in, comments open on this broadcast, then real-name check
        // value 2; the first failing check shows its own toast.
        if (LocalConfig.isLogin()) {
            //判断直播间评论状态
            if (IsComment == 0) {
                //判断实名认证
                if (ProjectApp.getInstance().getUserData().getMEMBER_SFZ_CHECK() != 2) {
                    Toast.makeText(getCtx(), "根据相关法律，您的账号没有进行实名认证，无法发布评论", Toast.LENGTH_SHORT).show();
                } else {
                    dailogLiveComment.show(getSupportFragmentManager(), "");
                }
            } else {
                Toast.makeText(getCtx(), "评论已关闭", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getCtx(), "请登录后再操作", Toast.LENGTH_SHORT).show();
        }
    }

    //获取记者报道列表
    private void httpReport() {
        // Loads up to 500 reports in one page in the current sort order, passing the member id so
        // the server can mark the user's own reports.
        String reprotrid;
        if (LocalConfig.isLogin()) {
            reprotrid = String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID());
        } else {
            // Signed-out users send "-1" as the member id.
            reprotrid = "-1";
        }
        // A new request replaces the list each time; there is no paging beyond the first page.
        EasyHttp.get(URL.Api_DirectReport_AppList)
                .params("direct_id", directid).params("rows", "500").params("page", "1")
                .params("order_type", sort).params("member_id", reprotrid)
                .execute(new CallBackProxy<BaseAPI<LiveReportBean>, LiveReportBean>(new SimpleCallBack<LiveReportBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the list is emptied and the whole report section is hidden.
                        mLiveReportAdapter.setData(new LiveReportBean());
                        rel_baodao.setVisibility(View.GONE);
                        rv_list_bd.setVisibility(View.GONE);
                        LocalConfig.HttpLogErr(URL.Api_DirectReport_AppList, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveReportBean mLiveReportBean) {
                        rel_baodao.setVisibility(View.VISIBLE);
                        rv_list_bd.setVisibility(View.VISIBLE);
                        tv_n_bd.setText(String.valueOf(mLiveReportBean.getTotal()));
                        mLiveReportAdapter.setData(mLiveReportBean);
                    }
                }) {
                });
    }

    //获取直播间商品列表
    private void httpLiveCar() {
        // Guests never request goods, so setHuoDong is never reached for them and the activity bar
        // stays as laid out.
        if (!LocalConfig.isLogin()) return;
        EasyHttp.get(URL.Api_BusinessCommodityZb_AppList).params("direct_id", directid)
                .params("rows", "100").params("page", "1")
                .execute(new CallBackProxy<BaseAPI<LiveCarBean>, LiveCarBean>(new SimpleCallBack<LiveCarBean>() {
                    @Override
                    public void onError(ApiException e) {

                        LocalConfig.HttpLogErr(URL.Api_BusinessCommodityZb_AppList, e.getCode(), e.getMessage());
                        // A failed request clears the goods flag and still refreshes the activity
                        // bar so the order entry can appear.
                        isCar = false;
                        setHuoDong();
                    }

                    @Override
                    public void onSuccess(LiveCarBean mLiveCarBean) {
                        // An empty goods list changes nothing, leaving the previous isCar state
                        // and icons as they were.
                        if (mLiveCarBean.getRows().size() > 0) {
                            isCar = true;
                            setHuoDong();
                        }
                    }
                }) {
                });

    }

    //加载活动按钮
    private void setHuoDong() {
        // The bar is hidden first and shown again by any entry that applies, so it shows only when
        // at least one entry is active.
        ll_huodong.setVisibility(View.GONE);
        //判断直播间是否有商品
        if (isCar) {
            iv_car.setVisibility(View.VISIBLE);
            iv_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyMapDailogLiveCar dailogLiveCar = new KeyMapDailogLiveCar(getCtx(), directid);
                    dailogLiveCar.show(getSupportFragmentManager(), "");
                }
            });
            ll_huodong.setVisibility(View.VISIBLE);
        }
        //判断是否开启订单
        if (mLiveInfoBean.getDirect_type().equals("2")) {
            // Broadcast type "2" turns on the order entry, which opens the orders web page under
            // request code 9001 with sharing set to 1.
            iv_order.setVisibility(View.VISIBLE);
            iv_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", "http://api.liveportal.example/WLCommodity/wode_quanbudingdan.html");
                    mBundle.putInt("IsShare", 1);
                    ActivityUtil.startActivityForResult(getAct(), WebActivity.class, 9001, mBundle, false);
                }
            });
            ll_huodong.setVisibility(View.VISIBLE);
        }
        //判断是否存在红包活动
        if (isHuoDong) {
            // The red-packet entry is shown with a click handler that does nothing.
            iv_redpack.setVisibility(View.VISIBLE);
            iv_redpack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ll_huodong.setVisibility(View.VISIBLE);
        }
    }

    //报道点赞
    private void httpBDZanAdd(String reprotid, int position) {
        // Sends the report like with the stored member id; the caller checks login first.
        EasyHttp.post(URL.Api_ReportSupport_Add).params("MEMBER_ID",
                String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID())).params("REPORT_ID", reprotid).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_ReportSupport_Add, e.getCode(), e.getMessage());
                if (e.getCode() == 2000) {
                    Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(MessageBean messageBean) {
                // The adapter updates only the tapped row with the server's new like state.
                mLiveReportAdapter.setZan(position, messageBean.isNowType());
            }
        }) {
        });
    }

    //删除报道
    private void httpReportDel(String reportid) {
        // Signed-out users cannot delete, so the request is skipped.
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
                    public void onSuccess(MessageBean mMessageBean) {
                        // After a delete the whole report list is fetched again rather than
                        // removing the row locally.
                        httpReport();
                    }
                }) {
                });
    }

    /**
     * Plays the opening sound, then shows the red-packet dialog with empty cover, logo, titles and
     * amount under the tag "redpacket".
     */
    private void showRedPacket() {
        // 播放红包弹开声音
        RedPocketSoundUtil.playOpenSound();
        RedPocketDialog dialog = RedPocketDialog.newInstance();
        dialog.setContext(getCtx());
        //设置背景图片
        dialog.setCoverImage("");
        //设置左侧logo图片
        dialog.setLogoImage("");
        //设置左侧标题和右边标题
        dialog.setCoverText("", "");
        dialog.setRedPacketAmount("");

        dialog.show(getSupportFragmentManager(), "redpacket");
    }

    //接收socket消息
    @Override
    public void onMessageResponse(Response response) {
        // Each message is parsed as a common response and its data code chooses what to reload;
        // code 1002 is only logged.
        CommonResponseEntity loginResponseEntity = JSON.parseObject(response.getResponseText(), new TypeReference<CommonResponseEntity>() {
        });
        MyLog.i(TAG, "commonResponseEntity" + loginResponseEntity.toString());
        // getData() and getZt() are used without null checks, so a message without them throws
        // here.
        if (loginResponseEntity.getData().getZt().equals("1000")) {
            MyLog.i(TAG, "服务器通知刷新评论");
            httpComment();
        }
        if (loginResponseEntity.getData().getZt().equals("1001")) {
            MyLog.i(TAG, "服务器通知刷新商城");
            httpLiveCar();
        }
        if (loginResponseEntity.getData().getZt().equals("1002")) {
            MyLog.i(TAG, "服务器通知刷新活动");
        }
        if (loginResponseEntity.getData().getZt().equals("1003")) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from the order page (9001) reloads the broadcast record, which runs initData
        // again and restarts the countdown and lists.
        switch (requestCode) {
            case 9001:
                //从订单页返回后刷新数据
                httpLiveInfo();
                break;
            default:
                break;
        }
        // Every result is also passed to the share library so share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_live_info;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLog.i(TAG, "暂停播放");
        MyLog.i(TAG, "暂停播放位置" + videoPlayer.getCurrentPositionWhenPlaying());
        // The position is read after pausing and saved so onResume can seek back to it.
        videoPlayer.onVideoPause();
        SeekStart = videoPlayer.getCurrentPositionWhenPlaying();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i(TAG, "恢复播放");
        MyLog.i(TAG, "恢复播放位置" + SeekStart);
        // The saved position is set before startPlayLogic so playback starts from there.
        videoPlayer.setSeekOnStart(SeekStart);
        videoPlayer.startPlayLogic();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The counter is stopped so its callbacks no longer touch views of the closing screen.
        if (mCounter != null) {
            mCounter.cancel();
            mCounter = null;
        }
        // Releases every video player and then the share library before the base class tears down.
        GSYVideoManager.releaseAllVideos();
        UMShareAPI.get(this).release();
        MyLog.i(TAG, "页面销毁");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the player is in window full screen the back press only leaves full screen and the
        // screen stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (mCounter != null) {
            mCounter.cancel();
            mCounter = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is handed to the player only while a stream is prepared and the screen is not
        // paused.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Remembers the tapped nine-photo layout so photoPreviewWrapper can use it again after the
     * permission prompt.
     */
    private BGANinePhotoLayout mCurrentClickNpl;

    /**
     * 预览照片
     */
    private static final int RC_PHOTO_PREVIEW = 1;

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Stores the layout before asking for permission, because the method may run again later
        // without arguments.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * EasyPermissions calls this method again once the permission for RC_PHOTO_PREVIEW is granted.
     */
    @AfterPermissionGranted(RC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // Without a remembered layout there is nothing to preview.
        if (mCurrentClickNpl == null) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Downloads made from the preview go to a folder in external storage, which needs write
        // permission.
        if (EasyPermissions.hasPermissions(getCtx(), perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getCtx())
                    .saveImgDir(downloadDir);


            // One image is shown alone; several are shown as a gallery opened at the tapped index.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                        .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // Without permission the system prompt is shown with an explanation; the result comes
            // back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", RC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, getCtx());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a refusal of the preview request shows a toast; other request codes are ignored.
        if (requestCode == RC_PHOTO_PREVIEW) {
            Toast.makeText(getCtx(), "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
