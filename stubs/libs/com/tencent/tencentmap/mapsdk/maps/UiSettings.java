/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the served SDK is too old
 * for these calls and a map renderer can't run here. The gesture / control switches (kept as
 * state; nothing is drawn).
 */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean scrollGestures = true;
    private boolean zoomGestures = true;
    private boolean myLocationButton;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
