/*
 * Runs the splash advert screen, then moves on to the guide or the main screen. getAD fetches the
 * advert settings; handleAdResponse sets the display time, arms a load timeout and picks the image
 * or video path. The image path starts the display timer at once, while the video path starts it
 * only when the player is prepared. The shared handler delivers the timer message and the timeout
 * runnable, and removeTimer cancels both. startWin is the single exit point: error, null, unknown
 * type, timeout, skip and timer expiry all end there, and it chooses the next screen from the
 * stored first-run flag.
 */
package com.selravel.smartjilin.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.gsyvideoplayer.EmptyControlVideo;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.AppManager;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseWelcomeActivity;
import com.selravel.smartjilin.base.TabHostActivity;
import com.selravel.smartjilin.model.AppAdvertBean;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class WelcomeADActivity extends BaseWelcomeActivity {
    private static final String TAG           = "WelcomeAD";
    /**
     * Duration in milliseconds of the cover fade in hideCoverSmoothly and showCoverSmoothly.
     * LOAD_TIMEOUT is how long after the advert response the ad may take to start showing before
     * checkAdReady moves on.
     */
    private static final int    FADE_DURATION = 300;
    private static final long   LOAD_TIMEOUT  = 5000;

    // State constants
    private static final int STATE_ERROR          = -1;
    /**
     * Player states compared with emptyVideo.getCurrentState() in onResume, where only PLAYING and
     * PREPARING cause the cover to be hidden.
     */
    private static final int STATE_NORMAL         = 0;
    private static final int STATE_PREPARING      = 1;
    private static final int STATE_PLAYING        = 2;
    private static final int STATE_PAUSE          = 3;
    private static final int STATE_AUTO_COMPLETE  = 4;

    @BindView(R.id.ivqd) ImageView ivqd;
    @BindView(R.id.tv_go) TextView tv_go;
    @BindView(R.id.bt_click) Button bt_click;
    @BindView(R.id.emptyVideo) EmptyControlVideo emptyVideo;

    private static final int MESSAGE_START = 1;
    private Handler handler;
    /**
     * Advert display time in milliseconds. The initial 3000 is replaced in handleAdResponse by the
     * server's value in seconds times 1000.
     */
    private int MESSAGE_TIME = 3000;

    private Disposable disposable;
    private boolean isFirstIn = false;
    private long touchTime = 0;
    private static final long WAIT_TIME = 2000;
    /**
     * Stays 0 until startAdTimer runs; checkAdReady treats 0 as "the ad never started showing".
     */
    private long adShowStartTime = 0;

    // 同一个实例，才能在removeTimer中移除
    private final Runnable checkAdReadyRunnable = this::checkAdReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // initHandler must run before getAD, because the response handling posts to handler and
        // startWin clears it.
        initStatusBar();
        initViews();
        initHandler();
        getAD();
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initViews() {
        tv_go.setBackground(ContextCompat.getDrawable(getCtx(),
                R.drawable.rounded_solid_welcome_ad_r10));
        tv_go.getBackground().setAlpha(60);
        tv_go.setOnClickListener(v -> {
            removeTimer();
            startWin();
            MyLog.i(TAG, "点击跳过");
        });
    }

    private void initHandler() {
        // The only message handled is MESSAGE_START, sent by startAdTimer when the display time
        // has elapsed.
        handler = new Handler(msg -> {
            if (msg.what == MESSAGE_START) {
                startWin();
            }
            return true;
        });
    }

    private void getAD() {
        // The subscription is kept so onDestroy can cancel a request still in flight when the
        // screen closes.
        disposable = EasyHttp.get(URL.Api_AppAdvert_AppGetList)
                .execute(new CallBackProxy<BaseAPI<AppAdvertBean>, AppAdvertBean>(
                        new SimpleCallBack<AppAdvertBean>() {
                            @Override
                            public void onError(ApiException e) {
                                LocalConfig.HttpLogErr(URL.Api_AppAdvert_AppGetList,
                                        e.getCode(), e.getMessage());
                                startWin();
                            }

                            @Override
                            public void onSuccess(AppAdvertBean tModel) {
                                handleAdResponse(tModel);
                            }
                        }) {
                });
    }

    private void handleAdResponse(AppAdvertBean model) {
        if (model == null) {
            startWin();
            return;
        }

        int showTime = model.getADVERT_SHOW_TIME();
        // Example: ADVERT_SHOW_TIME 5 gives 5000 ms; a value of 0 gives 0 ms, so the timer fires
        // as soon as the ad starts showing.
        MESSAGE_TIME = showTime * 1000;
        MyLog.d(TAG, "广告配置展示时间: " + showTime + "秒");

        // 添加加载超时机制
        handler.postDelayed(checkAdReadyRunnable, LOAD_TIMEOUT);

        switch (model.getADVERT_CONTENT_TYPE()) {
            case 1: // 图片
                handleImageAd(model);
                break;
            case 2: // 视频
                handleVideoAd(model);
                break;
            default:
                startWin();
                break;
        }
    }

    /**
     * The isFinishing check stops a second navigation when startWin has already started finishing
     * the activity.
     */
    private void checkAdReady() {
        if (adShowStartTime == 0 && !isFinishing()) {
            MyLog.w(TAG, "广告加载超时，直接跳转");
            startWin();
        }
    }

    private void handleImageAd(AppAdvertBean model) {
        // 确保图片广告显示时视频组件被隐藏
        ivqd.setAlpha(0f);
        ivqd.setVisibility(View.VISIBLE);

        Glide.with(getCtx())
                .load(StringUtils.getImgUrl(model.getADVERT_IMG_URL()))
                .transition(DrawableTransitionOptions.withCrossFade(500)) // 添加淡入过渡
                .into(ivqd);

        // 执行淡入动画
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(ivqd, "alpha", 0f, 1f);
        fadeIn.setDuration(500);
        fadeIn.start();

        // The display time counts from this call, not from when Glide finishes loading the image.
        startAdTimer();
        emptyVideo.setVisibility(View.GONE);

        // Only an ADVERT_CLICK value of 1 makes the ad clickable. A click cancels the timer and
        // timeout and opens WebActivity, leaving this screen in place.
        if (model.getADVERT_CLICK() == 1) {
            ivqd.setOnClickListener(v -> {
                MyLog.i(TAG, "点击图片广告");
                removeTimer();
                goToWeb(model.getADVERT_WEB_URL());
            });
        }
    }

    private void handleVideoAd(AppAdvertBean model) {
        // 确保视频广告显示时图片组件被隐藏
        ivqd.setVisibility(View.GONE);

        // 设置视频时预加载封面
        ImageView coverView = emptyVideo.getCustomCoverImage();
        if (coverView != null) {
            coverView.setAlpha(0.3f);
            coverView.setVisibility(View.VISIBLE);

            Glide.with(getCtx())
                    .load(StringUtils.getImgUrl(model.getADVERT_IMG_URL()))
                    .transition(DrawableTransitionOptions.withCrossFade(500)) // 添加淡入过渡
                    .into(coverView);

            // 封面淡入动画
            ObjectAnimator coverFadeIn = ObjectAnimator.ofFloat(coverView, "alpha", 0.3f, 1f);
            coverFadeIn.setDuration(500);
            coverFadeIn.start();
        }

        emptyVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // For video, the display time counts from when the player is prepared, so
                // buffering time is not counted against it.
                startAdTimer();
                // 视频准备完成时平滑隐藏封面
                hideCoverSmoothly(coverView);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // 视频播放完成时平滑显示封面
                showCoverSmoothly(coverView);
            }
        });

        // 配置视频播放控制
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        GSYVideoType.setScreenScaleRatio(9f / 16);
        GSYVideoManager.instance().setNeedMute(false);

        // The video URL goes through the same getImgUrl helper as the images before playback
        // starts.
        emptyVideo.setUp(StringUtils.getImgUrl(model.getADVERT_VIDEO_URL()), true, "");
        emptyVideo.startPlayLogic();
        emptyVideo.setVisibility(View.VISIBLE);

        if (model.getADVERT_CLICK() == 1) {
            bt_click.setVisibility(View.VISIBLE);
            bt_click.setOnClickListener(v -> {
                MyLog.i(TAG, "点击视频广告");
                removeTimer();
                goToWeb(model.getADVERT_WEB_URL());
            });
        }
    }

    private void hideCoverSmoothly(ImageView coverView) {
        if (coverView != null && coverView.getVisibility() == View.VISIBLE) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(coverView, "alpha", 1f, 0f);
            fadeOut.setDuration(FADE_DURATION);
            fadeOut.setInterpolator(new DecelerateInterpolator());
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    coverView.setVisibility(View.INVISIBLE); // 使用INVISIBLE而不是GONE，保持布局空间
                }
            });
            fadeOut.start();
        }
    }

    private void showCoverSmoothly(ImageView coverView) {
        if (coverView == null) return;

        coverView.setAlpha(0f);
        coverView.setVisibility(View.VISIBLE);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(coverView, "alpha", 0f, 1f);
        fadeIn.setDuration(FADE_DURATION);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.start();
    }

    private void goToWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityUtil.startActivity(getAct(), WebActivity.class, bundle, false);
    }

    private void startWin() {
        // Several paths can reach here (timer, timeout, skip, error); once the activity is
        // finishing, further calls return without starting another screen.
        if (isFinishing()) {
            return;
        }

        // 确保停止所有正在进行的动画和计时器
        removeTimer();
        // Clears every pending message and runnable on the handler, not just the two that
        // removeTimer targets.
        handler.removeCallbacksAndMessages(null);

        // 如果有视频正在播放，平滑显示封面并释放资源
        ImageView cover = emptyVideo.getCustomCoverImage();
        if (cover != null) {
            showCoverSmoothly(cover);
        }
        if (emptyVideo != null) {
            emptyVideo.release();
        }

        // 首次进入跳转到引导页，否则跳转到主界面
        isFirstIn = getSharedPreferences("first_pref", MODE_PRIVATE).getBoolean("isFirstIn", true);
        if (isFirstIn) {
            ActivityUtil.startActivity(getAct(), WelComeGuideActivity.class, null, true);
        } else {
            ActivityUtil.startActivity(getAct(), TabHostActivity.class, null, true);
        }
    }

    private void startAdTimer() {
        adShowStartTime = System.currentTimeMillis();
        MyLog.d(TAG, "广告展示开始，配置时间: " + MESSAGE_TIME + "ms");
        // Any earlier MESSAGE_START is removed first, so only one display timer is ever pending.
        handler.removeMessages(MESSAGE_START);
        handler.sendEmptyMessageDelayed(MESSAGE_START, MESSAGE_TIME);
    }

    private void removeTimer() {
        // handler is created in init, so this check covers lifecycle calls that arrive before init
        // has run.
        if (handler != null) {
            handler.removeMessages(MESSAGE_START);
            // 同时移除加载超时的回调
            handler.removeCallbacks(checkAdReadyRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cover is hidden only while the player reports playing or preparing; in any other
        // state it is faded back in.
        emptyVideo.onVideoResume();

        ImageView customCoverImage = emptyVideo.getCustomCoverImage();
        if (customCoverImage != null) {
            int currentState = emptyVideo.getCurrentState();
            // 只有在视频播放状态时才隐藏封面
            if (currentState == STATE_PLAYING ||
                    currentState == STATE_PREPARING) {
                hideCoverSmoothly(customCoverImage);
            } else {
                // 如果不是播放状态，确保封面是显示的
                showCoverSmoothly(customCoverImage);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停计时器
        removeTimer();

        // 平滑显示封面
        ImageView customCoverImage = emptyVideo.getCustomCoverImage();
        if (customCoverImage != null) {
            showCoverSmoothly(customCoverImage);
        }

        // 暂停视频播放
        emptyVideo.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all video players and cancels the advert request, so no callback runs against
        // the destroyed activity.
        removeTimer();
        GSYVideoManager.releaseAllVideos();
        EasyHttp.cancelSubscription(disposable);
    }

    @Override
    public void onBackPressed() {
        //判断当前Activity是否为Task根Activity
        if (isTaskRoot()) {
            long currentTimeMillis = System.currentTimeMillis();
            long touchJianGeTime = currentTimeMillis - touchTime;
            // Same double-press rule as the guide screen: a second press within WAIT_TIME of the
            // toast exits the app.
            if (touchJianGeTime >= WAIT_TIME) {
                Toast.makeText(getCtx(), getResources().getString(R.string.SystemExit), Toast.LENGTH_SHORT).show();
                touchTime = currentTimeMillis;
            } else {
                //退出程序
                exitAppSafely();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void exitAppSafely() {
        AppManager.getInstance().appExit(getApplicationContext());
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_welcome_ad;
    }
}
