/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the activity between portrait and
 * landscape for a player, by click ({@link #resolveByClick()}) or by following the device sensor
 * while enabled.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    /** Screen type: portrait. */
    private static final int PORTRAIT = 0;
    /** Screen type: landscape. */
    private static final int LANDSCAPE = 1;
    /** Screen type: reverse landscape. */
    private static final int REVERSE_LANDSCAPE = 2;

    private final Activity activity;
    private OrientationEventListener orientationListener;
    private int screenType = PORTRAIT;
    private boolean enable = true;
    /** Set after a click turned the screen; the sensor is ignored until the device agrees with it. */
    private int clickedType = -1;

    /** @param player the player the screen is turned for */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        initListener();
    }

    private void initListener() {
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                followSensor(rotation);
            }
        };
        orientationListener.enable();
    }

    private void followSensor(int rotation) {
        if (!enable || rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // The screen does not turn by itself while the system's auto-rotate is off.
        if (!systemAutoRotate()) {
            return;
        }
        int sensorType;
        if (rotation <= 30 || rotation >= 330) {
            sensorType = PORTRAIT;
        } else if (rotation >= 240 && rotation <= 300) {
            sensorType = LANDSCAPE;
        } else if (rotation >= 60 && rotation <= 120) {
            sensorType = REVERSE_LANDSCAPE;
        } else {
            return;
        }
        if (clickedType >= 0) {
            // The device has caught up with the clicked orientation: follow the sensor again.
            if (sameKind(clickedType, sensorType)) {
                clickedType = -1;
            }
            return;
        }
        if (sensorType != screenType) {
            applyType(sensorType);
        }
    }

    private static boolean sameKind(int a, int b) {
        return (a == PORTRAIT) == (b == PORTRAIT);
    }

    private boolean systemAutoRotate() {
        try {
            return Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    private void applyType(int type) {
        screenType = type;
        if (type == PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (type == LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /** Turns portrait into landscape and landscape back into portrait. */
    public void resolveByClick() {
        int target = screenType == PORTRAIT ? LANDSCAPE : PORTRAIT;
        clickedType = target;
        applyType(target);
    }

    /** Goes back to portrait if the screen is turned. */
    public void backToProtVideo() {
        if (screenType != PORTRAIT) {
            clickedType = PORTRAIT;
            applyType(PORTRAIT);
        }
    }

    /** 0 for portrait, 1 for landscape, 2 for reverse landscape. */
    public int getScreenType() {
        return screenType;
    }

    /** Switches following the device sensor on or off. */
    public void setEnable(boolean enable) {
        this.enable = enable;
        if (orientationListener == null) {
            return;
        }
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    /** Stops listening to the sensor for good. */
    public void releaseListener() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }
}
