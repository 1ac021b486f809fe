/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the served SDK is too old
 * for these calls and the real location service isn't available here. The settings of a location
 * request.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 10000;
    private int requestLevel;
    private boolean allowGPS = true;
    private int locMode;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int level) {
        this.requestLevel = level;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allow) {
        this.allowGPS = allow;
        return this;
    }

    public TencentLocationRequest setLocMode(int mode) {
        this.locMode = mode;
        return this;
    }
}
