/*
 * The service owns one WebSocketClient at a time and moves every socket callback onto the main
 * looper through post. post discards callbacks from a client that has since been replaced, and all
 * callbacks once the service is destroyed. connect always closes the current client first.
 * closeClient clears mClient before closing, so the old client's onClose is dropped and schedules
 * no retry. mRetryCount is reset on open, in reconnect, and when sendText starts a new connection.
 * mDestroyed, set in onDestroy, blocks connects, retries and delivery.
 */
package com.wulaquan.modulewebsocket.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.wulaquan.modulewebsocket.SocketListener;
import com.wulaquan.modulewebsocket.bean.ErrorResponse;
import com.wulaquan.modulewebsocket.bean.Response;
import com.wulaquan.modulewebsocket.config.WebSocketSetting;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * 长连接服务
 * Keeps one WebSocket connection to WebSocketSetting.getConnectUrl() (Java-WebSocket client).
 * startService connects (again, when the URL changed); screens bind to it to talk to it:
 *
 * <pre>
 * bindService(new Intent(this, WebSocketService.class), connection, BIND_AUTO_CREATE);
 * // onServiceConnected:
 * service = ((WebSocketService.ServiceBinder) binder).getService();
 * service.addListener(listener);      // onDestroy: removeListener, then unbindService
 * service.sendText("hello|1000");
 * </pre>
 *
 * Received text goes through the dispatcher of WebSocketSetting.setResponseProcessDelivery to
 * every listener, on the main thread. A dropped connection is retried every 5 s, up to 10 times
 * in a row; with setReconnectWithNetworkChanged(true) it is also retried when a network comes
 * back. The service stops trying when it is destroyed (last unbind after stopService, or
 * stopService with nothing bound).
 */
public class WebSocketService extends Service {
    private static final String TAG = "WebSocketService";
    /**
     * Wait between a close and the next attempt, in milliseconds.
     */
    private static final long RETRY_DELAY = 5000;
    /**
     * Cap on attempts after closes in a row; scheduleRetry counts each attempt it schedules.
     */
    private static final int MAX_RETRY = 10;

    public class ServiceBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    private final ServiceBinder mBinder = new ServiceBinder();
    /**
     * Socket callbacks arrive on the client's own thread and are moved here, so listener callbacks
     * and the retry task run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Listeners in the order they were added; addListener skips nulls and duplicates.
     */
    private final List<SocketListener> mListeners = new ArrayList<>();
    private WebSocketClient mClient;
    /**
     * The URL the current client was built with; onStartCommand compares it with the configured
     * URL.
     */
    private String mConnectedUrl;
    private boolean mDestroyed;
    private int mRetryCount;
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    /**
     * The conditions are checked again when the task fires, because a connection may have opened
     * during the wait.
     */
    private final Runnable mRetryTask = new Runnable() {
        @Override
        public void run() {
            if (!mDestroyed && !isConnected()) {
                connect();
            }
        }
    };

    /** Delivers to every listener; the dispatcher gets this as its delivery target. */
    private final SocketListener mDelivery = new SocketListener() {
        @Override
        public void onConnected() {
            // Loops over a copy, so a listener may add or remove listeners inside its callback
            // without a ConcurrentModificationException.
            for (SocketListener l : new ArrayList<>(mListeners)) {
                l.onConnected();
            }
        }

        @Override
        public void onDisconnected() {
            for (SocketListener l : new ArrayList<>(mListeners)) {
                l.onDisconnected();
            }
        }

        @Override
        public void onMessageResponse(Response response) {
            for (SocketListener l : new ArrayList<>(mListeners)) {
                l.onMessageResponse(response);
            }
        }

        @Override
        public void onSendMessageError(ErrorResponse error) {
            for (SocketListener l : new ArrayList<>(mListeners)) {
                l.onSendMessageError(error);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered once per service instance, so setReconnectWithNetworkChanged only takes
        // effect if set before the service is created.
        registerNetworkCallback();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = WebSocketSetting.getConnectUrl();
        // Connects when nothing is open, or when the URL changed since the last connect. A
        // connection that is still opening counts as not open, so a repeated startService restarts
        // it.
        if (!isConnected() || !TextUtils.equals(url, mConnectedUrl)) {
            connect();
        }
        // If the process is killed, the system does not restart the service; the caller must start
        // it again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Set first, so callbacks already queued on the handler do nothing.
        mDestroyed = true;
        mHandler.removeCallbacks(mRetryTask);
        unregisterNetworkCallback();
        closeClient();
        mListeners.clear();
        super.onDestroy();
    }

    public void addListener(SocketListener listener) {
        // The same listener added twice still gets each event once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        mListeners.remove(listener);
    }

    public boolean isConnected() {
        // A client that is still opening or closing counts as not connected.
        return mClient != null && mClient.isOpen();
    }

    /**
     * Sends text over the open connection. Without one (or when the socket refuses it) the
     * listeners get onSendMessageError with the text, through the dispatcher, and a connection is
     * attempted again unless one is still opening.
     */
    public void sendText(String text) {
        if (!isConnected()) {
            deliverError(new ErrorResponse(ErrorResponse.ERROR_NO_CONNECT, text, null));
            // A client that is still opening is left alone, so its handshake is not cut off. A
            // fresh attempt starts with the retry count at zero.
            if (mClient == null || mClient.isClosed() || mClient.isClosing()) {
                mRetryCount = 0;
                connect();
            }
            return;
        }
        try {
            // If the socket refuses the text, the error goes to the listeners and is not rethrown.
            mClient.send(text);
        } catch (Exception e) {
            deliverError(new ErrorResponse(ErrorResponse.ERROR_SEND_FAILED, text, e));
        }
    }

    /**
     * Drops the current connection (if any) and opens a new one to the configured URL.
     */
    public void reconnect() {
        // Starting from zero gives the new connection the full set of timed retries after a later
        // drop.
        mRetryCount = 0;
        connect();
    }

    private void connect() {
        if (mDestroyed) {
            return;
        }
        // Cancels a pending retry so only this attempt runs, and closes the old client before
        // building the new one.
        mHandler.removeCallbacks(mRetryTask);
        closeClient();
        final String url = WebSocketSetting.getConnectUrl();
        // With no URL, the old client is already closed and no retry is queued. A later
        // startService or reconnect after setConnectUrl connects.
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "no connect url set");
            return;
        }
        final WebSocketClient client;
        try {
            // A malformed URL makes new URI throw; the catch below logs it and leaves mClient null
            // with no retry.
            client = new WebSocketClient(new URI(url)) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                    post(this, new Runnable() {
                        @Override
                        public void run() {
                            // Resetting on open gives a later drop the full 10 retries again.
                            mRetryCount = 0;
                            mDelivery.onConnected();
                        }
                    });
                }

                @Override
                public void onMessage(final String message) {
                    post(this, new Runnable() {
                        @Override
                        public void run() {
                            // The dispatcher is read for each message, so one set while connected
                            // applies from the next message on.
                            WebSocketSetting.getResponseProcessDelivery()
                                    .onMessageResponse(new Response(message), mDelivery);
                        }
                    });
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    post(this, new Runnable() {
                        @Override
                        public void run() {
                            // Listeners hear of the drop before the next attempt is queued.
                            mDelivery.onDisconnected();
                            scheduleRetry();
                        }
                    });
                }

                @Override
                public void onError(Exception ex) {
                    // Errors are only logged; retries are driven by onClose alone.
                    Log.w(TAG, "socket error: " + ex);
                }
            };
        } catch (Exception e) {
            Log.w(TAG, "bad connect url: " + url, e);
            return;
        }
        // Stored before connecting, so callbacks from the new client pass the source check in
        // post.
        mClient = client;
        mConnectedUrl = url;
        // Returns at once; the handshake runs on the client's own thread.
        client.connect();
    }

    /** Runs on the main thread, and only while source is still the current client. */
    private void post(final WebSocketClient source, final Runnable task) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A callback from a client that connect or closeClient has since replaced fails
                // this check and is dropped.
                if (!mDestroyed && source == mClient) {
                    task.run();
                }
            }
        });
    }

    private void scheduleRetry() {
        // Each scheduled attempt raises the count: closes at counts 0 to 9 schedule attempts 1 to
        // 10, and a close at count 10 schedules none. After that, only sendText, reconnect,
        // startService or a returning network connects again.
        if (mDestroyed || mRetryCount >= MAX_RETRY) {
            return;
        }
        mRetryCount++;
        mHandler.removeCallbacks(mRetryTask);
        mHandler.postDelayed(mRetryTask, RETRY_DELAY);
    }

    private void closeClient() {
        WebSocketClient old = mClient;
        // Cleared before close, so the old client's close callback fails the source check in post
        // and schedules no retry.
        mClient = null;
        if (old != null) {
            try {
                // Exceptions thrown while closing are ignored; the client is dropped either way.
                old.close();
            } catch (Exception ignored) {
            }
        }
    }

    private void deliverError(ErrorResponse error) {
        // Errors pass through the same dispatcher as messages, so a dispatcher can drop them too.
        WebSocketSetting.getResponseProcessDelivery().onSendMessageError(error, mDelivery);
    }

    private void registerNetworkCallback() {
        // registerDefaultNetworkCallback needs API 24. Below that, or with the setting off, only
        // the timed retries apply.
        if (!WebSocketSetting.isReconnectWithNetworkChanged() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return;
            }
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // onAvailable is not called on the main thread, so the check and the reconnect
                    // are posted there, like the socket callbacks.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!mDestroyed && !isConnected()) {
                                // reconnect resets the retry count, so a returning network revives
                                // a connection that has used up its retries.
                                reconnect();
                            }
                        }
                    });
                }
            };
            cm.registerDefaultNetworkCallback(mNetworkCallback);
        } catch (Exception e) {
            mNetworkCallback = null;
            Log.w(TAG, "network callback unavailable", e);
        }
    }

    private void unregisterNetworkCallback() {
        if (mNetworkCallback == null) {
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                cm.unregisterNetworkCallback(mNetworkCallback);
            }
        } catch (Exception ignored) {
        }
        // Cleared so that a second call does nothing.
        mNetworkCallback = null;
    }
}
