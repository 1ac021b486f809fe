package com.wulaquan.modulewebsocket;

import com.wulaquan.modulewebsocket.bean.ErrorResponse;
import com.wulaquan.modulewebsocket.bean.Response;

/**
 * 长连接事件监听
 * Registered on WebSocketService with addListener; every call arrives on the main thread.
 * Messages reach onMessageResponse/onSendMessageError after the dispatcher set in
 * WebSocketSetting has looked at them.
 */
public interface SocketListener {

    void onConnected();

    void onDisconnected();

    void onMessageResponse(Response response);

    void onSendMessageError(ErrorResponse error);
}
