/*
 * Turns broadcast intents carrying the play/pause, next or previous action constants of
 * SQDApplication into calls on the MusicManager singleton, and logs each one. An intent whose
 * action is null or empty is ignored, and the close action is only logged.
 */
package com.selravel.smartjilin.wlq.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lzx.starrysky.manager.MusicManager;
import com.selravel.smartjilin.application.SQDApplication;
import com.example.moduletools.utils.MyLog;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String TAG = "NotificationReceiver";
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (SQDApplication.ACTION_PLAY_OR_PAUSE.equals(action)) {
                // When the player's state reads 3, the tap pauses. Any other state value leads to
                // playing.
                if (MusicManager.getInstance().getState() == 3) {
                    MusicManager.getInstance().pauseMusic();
                    MyLog.i(TAG, "点击暂停");
                } else {
                    MyLog.i(TAG, "点击播放");
                    MusicManager.getInstance().playMusic();
                }
            }
            if (SQDApplication.ACTION_NEXT.equals(action)) {
                MyLog.i(TAG, "点击下一首");
                MusicManager.getInstance().skipToNext();
            }
            if (SQDApplication.ACTION_PRE.equals(action)) {
                MyLog.i(TAG, "点击上一首");
                MusicManager.getInstance().skipToPrevious();
            }
            if (SQDApplication.ACTION_CLOSE.equals(action)) {
                MyLog.i(TAG, "点击关闭");
            }
        }
    }
}
