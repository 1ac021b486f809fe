/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's life-cycle callbacks. Each
 * call gets the url and, as extra objects, the title and the player view.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** Playback of url was asked for; the media is being opened. */
    void onStartPrepared(String url, Object... objects);

    /** The media is ready and starts playing. */
    void onPrepared(String url, Object... objects);

    /** The start button was pressed on a player that had not been started yet. */
    void onClickStartIcon(String url, Object... objects);

    /** The start button paused the playback. */
    void onClickStop(String url, Object... objects);

    /** The start button resumed a paused playback. */
    void onClickResume(String url, Object... objects);

    /** Playback reached the end of the media. */
    void onAutoComplete(String url, Object... objects);

    /** The player went into window fullscreen. */
    void onEnterFullscreen(String url, Object... objects);

    /** The player came back from window fullscreen. */
    void onQuitFullscreen(String url, Object... objects);

    /** The media could not be opened or played. */
    void onPlayError(String url, Object... objects);
}
