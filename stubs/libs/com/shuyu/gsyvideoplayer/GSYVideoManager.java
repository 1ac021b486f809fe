/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the process-wide manager. Only one player
 * plays at a time; starting a player releases the one that played before. The static calls act on
 * that current player.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private WeakReference<StandardGSYVideoPlayer> current;
    private boolean needMute;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Mutes (or unmutes) the current player and every player started later. */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        StandardGSYVideoPlayer player = currentPlayer();
        if (player != null) {
            player.applyMute(needMute);
        }
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Pauses the current player, as a screen going to the background does. */
    public static void onPause() {
        StandardGSYVideoPlayer player = INSTANCE.currentPlayer();
        if (player != null) {
            player.onVideoPause();
        }
    }

    /**
     * Resumes the current player after {@link #onPause()}.
     *
     * @param seek true to go back to the position where it was paused
     */
    public static void onResume(boolean seek) {
        StandardGSYVideoPlayer player = INSTANCE.currentPlayer();
        if (player != null) {
            player.onVideoResume(seek);
        }
    }

    /** Stops and releases the current player. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.currentPlayer();
        INSTANCE.current = null;
        if (player != null) {
            player.release();
        }
    }

    /**
     * Brings the current player back from window fullscreen.
     *
     * @return true if a player was in fullscreen and has been brought back
     */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = INSTANCE.currentPlayer();
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.backFromWindowFull();
            return true;
        }
        return false;
    }

    /** Makes player the current one; a different player that was current is released first. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = currentPlayer();
        if (old != null && old != player) {
            current = null;
            old.release();
        }
        current = new WeakReference<>(player);
    }

    /** Forgets player if it is the current one (it has been released). */
    public void clearCurrentPlayer(StandardGSYVideoPlayer player) {
        if (currentPlayer() == player) {
            current = null;
        }
    }

    public StandardGSYVideoPlayer currentPlayer() {
        return current == null ? null : current.get();
    }
}
