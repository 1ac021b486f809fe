package com.selravel.smartjilin.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.example.moduletools.utils.MyLog;
import com.wulaquan.modulewebsocket.SocketListener;
import com.wulaquan.modulewebsocket.bean.ErrorResponse;
import com.wulaquan.modulewebsocket.service.WebSocketService;

/**
 * 长连接窗体基类（直播间）
 * startWebSocket() binds this screen to WebSocketService; from then on the messages of the
 * connection arrive in onMessageResponse and failed sends in onSendMessageError (main thread).
 * The subclass sets the connect URL in WebSocketSetting and starts the service, which opens the
 * connection. sendText sends over it. When the screen is destroyed it leaves the service and
 * stops it, which closes the connection.
 */
public abstract class BaseWebSocketActivity extends BaseActivity implements SocketListener {
    private static final String TAG = "BaseWebSocketActivity";

    private WebSocketService mWebSocketService;
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mWebSocketService = ((WebSocketService.ServiceBinder) binder).getService();
            mWebSocketService.addListener(BaseWebSocketActivity.this);
            MyLog.i(TAG, "长连接服务已绑定");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mWebSocketService = null;
        }
    };

    /**
     * 绑定长连接服务。Calling it again while bound does nothing.
     */
    public void startWebSocket() {
        if (!mBound) {
            mBound = bindService(new Intent(this, WebSocketService.class), mConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * 发送文本。Before the service is bound the text is not sent and onSendMessageError reports it
     * (ERROR_UN_INIT).
     */
    public void sendText(String text) {
        if (mWebSocketService != null) {
            mWebSocketService.sendText(text);
        } else {
            onSendMessageError(new ErrorResponse(ErrorResponse.ERROR_UN_INIT, text, null));
        }
    }

    @Override
    public void onConnected() {
        MyLog.i(TAG, "长连接已连接");
    }

    @Override
    public void onDisconnected() {
        MyLog.i(TAG, "长连接已断开");
    }

    @Override
    protected void onDestroy() {
        if (mWebSocketService != null) {
            mWebSocketService.removeListener(this);
            mWebSocketService = null;
        }
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        // The connection belongs to this screen: stopping the service closes it.
        stopService(new Intent(this, WebSocketService.class));
        super.onDestroy();
    }
}
