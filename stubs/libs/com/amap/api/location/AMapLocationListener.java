/*
 * Stand-in for the AMap location SDK 1.x (com.amap.api.location): that API isn't served and the
 * real location service isn't available here. Receives AMap locations (also an android
 * LocationListener, as in 1.x).
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
