/*
 * Stand-in for the AMap location SDK 1.x (com.amap.api.location): that API isn't served and the
 * real location service isn't available here. A location with its address and its error.
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private AMapLocException exception = new AMapLocException();
    private String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public String getAddress() {
        return address;
    }
}
