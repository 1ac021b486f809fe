/*
 * Wraps one Baidu LocationClient built on the application context, so holding this object does not
 * keep an activity alive. start and stop check isStarted under objLock, so repeated calls do
 * nothing. Registering and unregistering listeners go straight to the client without the lock.
 */
package com.selravel.smartjilin.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位封装：一个应用级 LocationClient，页面注册监听后 start()，用完 unregisterListener() 并 stop()。
 */
public class LocationService {
    /**
     * objLock guards client creation and every start and stop, so a check of isStarted and the
     * call that follows it run as one step.
     */
    private final Object objLock = new Object();
    private LocationClient client;

    public LocationService(Context context) {
        synchronized (objLock) {
            if (client == null) {
                client = new LocationClient(context.getApplicationContext());
            }
        }
    }

    /**
     * @return false for a null listener
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        synchronized (objLock) {
            // The isStarted check makes a second start a no-op; stop mirrors it with the opposite
            // check.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
