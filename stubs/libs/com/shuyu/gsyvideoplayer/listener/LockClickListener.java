/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): told when the fullscreen lock button
 * locks or unlocks the player's controls.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    /** @param lock true when the controls were just locked */
    void onClick(View view, boolean lock);
}
