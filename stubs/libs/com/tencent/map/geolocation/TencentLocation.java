/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the served SDK is too old
 * for these calls and the real location service isn't available here. A location fix.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    /** The fix is good. */
    int ERROR_OK = 0;
    /** No fix could be had. */
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    float getAccuracy();
}
