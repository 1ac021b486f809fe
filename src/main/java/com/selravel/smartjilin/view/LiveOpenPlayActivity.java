/*
 * Plays one video whose URL arrives in the intent extras under "video_url", using a GSY
 * StandardGSYVideoPlayer. init sets the status bar, prepares the player and an OrientationUtils
 * rotation helper, wires the fullscreen and back buttons, and then starts playback. The lifecycle
 * hooks resume, pause and release the player. Both onDestroy and onBackPressed post finishActivity
 * to run 500 ms later.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.gyf.immersionbar.ImmersionBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LiveOpenPlayActivity extends BaseActivity {

    private static final String TAG = "LiveOpenPlayActivity";
    StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;
    String videoname,videolink;
    String videourl;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public void init() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();

        // Assumes the starting intent carries extras; without them getExtras returns null and the
        // next line fails.
        Bundle bundle = getIntent().getExtras();
        videourl = bundle.getString("video_url");

        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.video_player);
        //设置播放tag
        videoPlayer.setPlayTag("baodaolist");
        MyLog.i("videolink","打开播放视频地址:"+videourl);
        videoPlayer.setUp(videourl,true, videoname);

        //隐藏标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button rotates the screen through the rotation helper instead of
                // opening a separate fullscreen window.
                orientationUtils.resolveByClick();
            }
        });
        //设置滑动可以进行播放进度的改变
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the helper reports screen type 0, the back button acts like the fullscreen
                // button and rotates the screen. Any other type detaches the player callbacks and
                // closes the screen.
                if (orientationUtils.getScreenType()==0){
                    videoPlayer.getFullscreenButton().performClick();
                }else {
                    videoPlayer.setVideoAllCallBack(null);
                    ActivityUtil.finishActivity(getAct());
                }

            }
        });

        // Playback starts only after the player, the rotation helper and both button listeners are
        // set up.
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //恢复播放
        if (videoPlayer != null){
            videoPlayer.onVideoResume();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        //暂停播放
        if (videoPlayer != null){
            videoPlayer.onVideoPause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放播放
        if (videoPlayer != null){
            videoPlayer.release();
        }
        if (orientationUtils != null){
            orientationUtils.releaseListener();
        }
        // After the player and the rotation listener are released, finishing is posted 500 ms
        // later on a Handler created on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtil.finishActivity(getAct());
            }
        }, 500);


    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The screen closes only through the delayed
        // finishActivity below, after the player callbacks have been detached.
        if (videoPlayer!=null){
            videoPlayer.setVideoAllCallBack(null);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtil.finishActivity(getAct());
            }
        }, 500);
    }

    @Override
    public int getContentViewResId() {
        // The layout must contain a view with id video_player, because init looks it up and casts
        // it.
        return R.layout.activity_news_open_play;
    }

}
