/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the served SDK is too old
 * for these calls and the real location service isn't available here. No fix is ever available: a
 * location request is answered once, on the given looper after the call returns, with
 * onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, reason), unless the listener was removed
 * first.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TencentLocationManager {
    private static TencentLocationManager instance;

    private final List<TencentLocationListener> listeners = new ArrayList<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
    }

    public void setDeviceID(Context context, String deviceId) {
    }

    /** Returns 0: the request was accepted. */
    public int requestLocationUpdates(TencentLocationRequest request,
                                      final TencentLocationListener listener, Looper looper) {
        listeners.add(listener);
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN,
                            "no location fix available here");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        while (listeners.remove(listener)) {
            // drop every registration of this listener
        }
    }
}
