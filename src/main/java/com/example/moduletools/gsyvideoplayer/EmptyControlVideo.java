package com.example.moduletools.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.moduletools.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 无控制界面的播放器
 * Plays the video with nothing on top of it but the cover image: no title bar, buttons, progress
 * bar or slide gestures (layout R.layout.empty_control_video). Used for previews and the splash
 * ad, where the screen itself decides when to start, pause and release.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // 不给触摸快进，如果需要，屏蔽下方代码即可
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        // 不需要双击暂停
    }

    @Override
    protected void onClickUiToggle() {
        // 没有控制界面可切换
    }
}
