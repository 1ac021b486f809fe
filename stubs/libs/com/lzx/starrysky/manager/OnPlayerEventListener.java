/**
 * Stand-in for StarrySky (com.lzx.starrysky): player events from {@link MusicManager}, delivered on
 * the main thread.
 */
package com.lzx.starrysky.manager;

import com.lzx.starrysky.model.SongInfo;

public interface OnPlayerEventListener {

    /** Another track was chosen; it is being loaded. */
    void onMusicSwitch(SongInfo songInfo);

    /** Playback started or resumed. */
    void onPlayerStart();

    void onPlayerPause();

    void onPlayerStop();

    /** The track played to its end. */
    void onPlayCompletion(SongInfo songInfo);

    /** The track is loading. */
    void onBuffering();

    void onError(int errorCode, String errorMsg);
}
