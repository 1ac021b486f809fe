/*
 * Stand-in for the AMap location SDK 1.x (com.amap.api.location.LocationManagerProxy): that API
 * isn't served and the real location service isn't available here, so a location request never
 * locates anything and its listener is never called.
 */
package com.amap.api.location;

import android.content.Context;

public class LocationManagerProxy {
    private static LocationManagerProxy instance;

    private LocationManagerProxy() {
    }

    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManagerProxy();
        }
        return instance;
    }

    public void requestLocationData(String provider, long minTime, float minDistance,
                                    AMapLocationListener listener) {
    }

    public void setGpsEnable(boolean enable) {
    }
}
