/*
 * Plays a single video full screen from intent extras and, three seconds after start-up, sends a
 * GET with the news id to the news-info endpoint, logging only the outcome. init reads the extras,
 * sets up the player and its OrientationUtils, then starts playback. Playback starts at once, or,
 * when the TRANSITION extra is true on API 21+, when the shared-element enter transition ends. The
 * player's back button and onBackPressed share one rule: in screen type 0 they click the
 * fullscreen button, otherwise they release all videos and finish. onDestroy drops the pending
 * delayed message so the request is not sent after the page is gone.
 */
package com.selravel.smartjilin.view;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.transition.Transition;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.gsyvideoplayer.listener.OnTransitionListener;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.LocalConfig;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

/**
 * 单个视频播放全屏效果
 */
public class NewsOpenPlayActivity extends BaseActivity {

    private static final String TAG = "NewsOpenPlayActivity";
    /**
     * Shared-element transition name given to the player in initTransition when a transition is
     * requested.
     */
    public final static String IMG_TRANSITION = "IMG_TRANSITION";
    /**
     * Intent extra key; a true value selects the transition path in both initTransition and
     * onBackPressed.
     */
    public final static String TRANSITION = "TRANSITION";
    //延迟增加点击量
    private static final int MESSAGE_START = 1;
    /**
     * Delay in milliseconds before handlerJF fires, so the request goes out only if the page stays
     * open for 3 seconds.
     */
    private static final int MESSAGE_TIME = 3000;
    /**
     * Created in init; onDestroy removes MESSAGE_START from it.
     */
    private Handler handlerJF;


    private boolean isTransition;
    private Transition transition;

    OrientationUtils orientationUtils;
    StandardGSYVideoPlayer videoPlayer;

    String videourl;
    String videoname;
    String videolink;
    /**
     * Falls back to 0 when the intent carries no news_id, and that 0 is then what httpAddLook
     * sends.
     */
    int newsid=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

        //状态栏
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).init();

        isTransition =  getIntent().getBooleanExtra(TRANSITION, false);

        videourl=getIntent().getStringExtra("video_url");
        videoname=getIntent().getStringExtra("video_title");
        videolink=getIntent().getStringExtra("video_link");
        newsid=getIntent().getIntExtra("news_id",0);

        //初始化播放器
        videoPlayer = findViewById(R.id.video_player);
        MyLog.i("videolink","打开播放视频地址:"+videourl);
        //使用SetUp方法
        videoPlayer.setUp(videourl, false, videoname);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);//设置标题可见

        //初始化工具类，传入当前activity和播放器实例
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button is handled by OrientationUtils, whose screen type both
                // back handlers later test.
                orientationUtils.resolveByClick();
            }
        });

        //设置小屏时View是否可以触摸
        videoPlayer.setIsTouchWiget(true);

        //根据视频尺寸自动选择全屏方向
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);//设置返回键可见
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() { //设置返回按钮的功能
            @Override
            public void onClick(View view) {
                // In screen type 0 a back tap clicks the fullscreen button instead of leaving; in
                // any other type the player is released and the page finished at once, without the
                // delay or transition that onBackPressed uses.
                if (orientationUtils.getScreenType() == 0) {      //竖屏
                    videoPlayer.getFullscreenButton().performClick();  //点击全屏按钮
                }else{
                    // Callbacks are detached before releaseAllVideos, the same order onBackPressed
                    // follows.
                    videoPlayer.setVideoAllCallBack(null); //解除视频播放状态监听
                    GSYVideoManager.releaseAllVideos();//释放播放器
                    ActivityUtil.finishActivity(getAct());    //结束页面
                }
            }
        });

        //初始化trasition
        initTransition();
        //开启定时器
        handlerJF = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Any message delivered here triggers the request, since msg.what is not checked;
                // returning true marks it handled.
                MyLog.i(TAG, "延迟3秒增加点击");
                httpAddLook();
                return true;
            }
        });
        // Posted once per init; for example, if the user leaves after 2 seconds, onDestroy removes
        // the message and httpAddLook never runs.
        handlerJF.sendEmptyMessageDelayed(MESSAGE_START, MESSAGE_TIME);

    }

    /**
     * Sends news_id as a string query parameter to the news-info endpoint; the response body is
     * only logged and errors go to LocalConfig.HttpLogErr, so nothing on screen changes.
     */
    private void httpAddLook() {
        GetRequest getRequest = EasyHttp.get(URL.Api_News_Info)
                .params("news_id",String.valueOf(newsid));
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_News_Info,e.getCode(),e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                MyLog.i(TAG,"点击量增加完毕");
            }
        });
    }




    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before init assigned these fields.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (handlerJF != null) {
            handlerJF.removeMessages(MESSAGE_START);
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // With a shared-element entry on API 21+, the default back handling runs so the window can
        // play its return transition; otherwise finishing is posted 500 ms later.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed();
        } else {
            //延迟结束页面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityUtil.finishActivity(getAct());    //结束页面
                }
            }, 500);
        }
    }

    private void initTransition() {
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            // Postponing and then starting at once lets the transition name and listener be
            // attached before the enter transition runs.
            postponeEnterTransition();
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            videoPlayer.startPlayLogic();
        }
    }

    private boolean addTransitionListener() {
        // Returns false when the window has no shared-element enter transition; initTransition
        // does not read the result.
        transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    videoPlayer.startPlayLogic();
                    // Removing itself keeps a later run of the same transition from starting
                    // playback again.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_news_open_play;
    }
}
