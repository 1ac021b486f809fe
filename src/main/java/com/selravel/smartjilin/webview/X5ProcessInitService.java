package com.selravel.smartjilin.webview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * X5 内核预加载服务
 * Started by ProjectApp in the main process once the user has agreed to the privacy terms. It
 * pre-initialises the X5 core (QbSdk.preInit) so that the first web page opens without the core
 * start-up delay, then stops itself. When no X5 core is installed QbSdk reports false and web
 * pages use the system WebView.
 */
public class X5ProcessInitService extends Service {
    private static final String TAG = "X5ProcessInitService";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        QbSdk.preInit(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.i(TAG, "X5 core init finished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // isX5 false: the system WebView is used.
                Log.i(TAG, "X5 view init finished, X5 core: " + isX5);
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
