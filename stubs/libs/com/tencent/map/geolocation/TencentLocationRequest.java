/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the served SDK is too old
 * for these calls and the real location service isn't available here. A location request (no
 * location is ever delivered, so its settings aren't kept).
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        return this;
    }

    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allow) {
        return this;
    }

    public TencentLocationRequest setLocMode(int mode) {
        return this;
    }
}
