/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the process-wide picture scaling setting
 * that every player reads when it lays out its video surface.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Keeps the video's own aspect ratio inside the player. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** Fits a 16:9 frame inside the player. */
    public static final int SCREEN_TYPE_16_9 = 1;
    /** Fits a 4:3 frame inside the player. */
    public static final int SCREEN_TYPE_4_3 = 2;
    /** Fills the player keeping the aspect ratio; the overflow is cut off. */
    public static final int SCREEN_TYPE_FULL = 4;
    /** Fits an 18:9 frame inside the player. */
    public static final int SCREEN_TYPE_18_9 = 6;
    /** Stretches the picture to the player's size. */
    public static final int SCREEN_MATCH_FULL = -4;
    /** Fits a frame of {@link #getScreenScaleRatio()} (height / width) inside the player. */
    public static final int SCREEN_TYPE_CUSTOM = -5;

    private static int sShowType = SCREEN_TYPE_DEFAULT;
    private static float sScreenScaleRatio = 0f;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static int getShowType() {
        return sShowType;
    }

    /** Height-to-width ratio used by {@link #SCREEN_TYPE_CUSTOM}. */
    public static void setScreenScaleRatio(float ratio) {
        sScreenScaleRatio = ratio;
    }

    public static float getScreenScaleRatio() {
        return sScreenScaleRatio;
    }
}
