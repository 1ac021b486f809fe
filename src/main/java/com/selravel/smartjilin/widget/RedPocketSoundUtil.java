/*
 * Holds one process-wide SoundPool with two short effects in static fields. initialize builds the
 * pool, using the attributes-based builder on API 21 and above and the legacy constructor below
 * that. It registers a load listener and starts two asynchronous loads, and the listener sets a
 * per-sound loaded flag. The play methods only sound once the pool is initialized and that sound's
 * flag is set, so a call made just after initialize can be skipped with only a log line. release
 * clears the pool and the flags so that initialize can build it again.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import com.selravel.smartjilin.R;

public class RedPocketSoundUtil {

    private static final String TAG = "RedPocketSoundUtil";

    // 声音池和声音ID
    private static SoundPool soundPool;
    /**
     * Sample ids returned by load, compared in the load listener to tell which sound finished.
     */
    private static int openSoundId;
    private static int clickSoundId;

    // 声音加载状态
    private static boolean isOpenSoundLoaded = false;
    private static boolean isClickSoundLoaded = false;
    /**
     * Set only after both load calls return. An exception during setup leaves it false, so a later
     * initialize call tries again.
     */
    private static boolean isInitialized = false;

    // 声音开关
    private static boolean soundEnabled = true;

    /**
     * 初始化声音池
     * @param context 上下文
     */
    public static void initialize(Context context) {
        // Later calls do nothing, even with a different Context, until release resets the flag.
        if (isInitialized) {
            return;
        }

        try {
            // 初始化SoundPool（兼容不同Android版本）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();

                soundPool = new SoundPool.Builder()
                        .setMaxStreams(4) // 最多4个音效同时播放
                        .setAudioAttributes(audioAttributes)
                        .build();
            } else {
                // Android 5.0以下版本使用旧API
                soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            }

            // 设置声音加载完成监听器
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // A status of 0 means success. Any other status leaves that sound's flag
                    // false, so it stays silent until release and a fresh initialize.
                    if (status == 0) {
                        // 状态为0表示加载成功
                        if (sampleId == openSoundId) {
                            isOpenSoundLoaded = true;
                            Log.d(TAG, "弹窗打开声音加载完成");
                        } else if (sampleId == clickSoundId) {
                            isClickSoundLoaded = true;
                            Log.d(TAG, "按钮点击声音加载完成");
                        }
                    } else {
                        Log.e(TAG, "声音加载失败, sampleId: " + sampleId + ", status: " + status);
                    }
                }
            });

            // 加载声音文件
            openSoundId = soundPool.load(context, R.raw.rp_notify1, 1);
            clickSoundId = soundPool.load(context, R.raw.rp_open, 1);

            isInitialized = true;
            Log.d(TAG, "SoundPool初始化完成");

        } catch (Exception e) {
            Log.e(TAG, "SoundPool初始化失败", e);
        }
    }

    /**
     * 播放弹窗打开声音
     */
    public static void playOpenSound() {
        // Disabled or uninitialized calls are dropped, not queued.
        if (!soundEnabled || !isInitialized) {
            Log.w(TAG, "声音未启用或未初始化");
            return;
        }

        if (isOpenSoundLoaded) {
            // 播放声音：soundID, leftVolume, rightVolume, priority, loop, rate
            int streamId = soundPool.play(openSoundId, 0.7f, 0.7f, 1, 0, 1.0f);
            Log.d(TAG, "播放弹窗打开声音, streamId: " + streamId);
        } else {
            Log.w(TAG, "弹窗打开声音尚未加载完成");
        }
    }

    /**
     * 播放按钮点击声音
     */
    public static void playClickSound() {
        if (!soundEnabled || !isInitialized) {
            Log.w(TAG, "声音未启用或未初始化");
            return;
        }

        if (isClickSoundLoaded) {
            int streamId = soundPool.play(clickSoundId, 0.8f, 0.8f, 1, 0, 1.0f);
            Log.d(TAG, "播放按钮点击声音, streamId: " + streamId);
        } else {
            Log.w(TAG, "按钮点击声音尚未加载完成");
        }
    }

    /**
     * 播放声音预热
     */
    public static void warmUpSounds() {
        // Plays each loaded sound once at 1% volume and does not check soundEnabled, so it sounds
        // even when sound is switched off.
        if (!isInitialized) return;

        // 播放很小音量的声音进行预热
        if (isOpenSoundLoaded) {
            soundPool.play(openSoundId,0.01f, 0.01f, 1, 0, 1.0f);
        }
        if (isClickSoundLoaded) {
            soundPool.play(clickSoundId, 0.01f, 0.01f, 1, 0, 1.0f);
        }

        Log.d(TAG, "声音预热完成");
    }

    /**
     * 设置声音启用状态
     */
    public static void setSoundEnabled(boolean enabled) {
        // Only the two play methods read this flag. Loading, warm-up and release ignore it, and
        // release does not reset it.
        soundEnabled = enabled;
        Log.d(TAG, "声音启用状态: " + enabled);
    }

    /**
     * 释放声音资源
     */
    public static void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        isInitialized = false;
        isOpenSoundLoaded = false;
        isClickSoundLoaded = false;
        Log.d(TAG, "SoundPool资源已释放");
    }

    /**
     * 检查声音是否已初始化
     */
    public static boolean isInitialized() {
        return isInitialized;
    }

    /**
     * 检查所有声音是否已加载
     */
    public static boolean areSoundsLoaded() {
        // True only after both samples report a successful load and before release.
        return isOpenSoundLoaded && isClickSoundLoaded;
    }
}
