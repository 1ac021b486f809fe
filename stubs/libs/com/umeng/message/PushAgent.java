/**
 * Stand-in for the Umeng push SDK (com.umeng.message): the push service isn't available here, so registration
 * and alias calls report failure through the caller's callback (on the main thread, after the call returns) and no
 * message ever arrives by itself. The click handler the app sets is kept, so a message can be handed to it.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    static final String UNAVAILABLE = "push service not available";
    private static PushAgent instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", UNAVAILABLE);
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setAlias(String alias, String type, final UTrack.ICallBack callback) {
        fail(callback);
    }

    public void deleteAlias(String alias, String type, final UTrack.ICallBack callback) {
        fail(callback);
    }

    private void fail(final UTrack.ICallBack callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(false, UNAVAILABLE);
            }
        });
    }
}
