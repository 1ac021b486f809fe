/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the served SDK is too old
 * for these calls and the real location service isn't available here. Receives location fixes (or
 * their error) and status changes.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
