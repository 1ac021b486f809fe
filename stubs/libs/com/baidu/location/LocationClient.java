/*
 * Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient): the real
 * location service isn't available here, so nothing is ever located. start() tells the
 * registered listeners once, on the main thread, that no location basis is available
 * (onLocDiagnosticMessage TypeCriteriaException / 9); no location result is ever delivered.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** Diagnostic type: no location basis at all. */
    private static final int DIAGNOSTIC_NO_BASIS = 9;

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, DIAGNOSTIC_NO_BASIS,
                            "location service unavailable");
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
