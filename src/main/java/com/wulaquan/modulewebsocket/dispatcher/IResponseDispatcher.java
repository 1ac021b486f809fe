package com.wulaquan.modulewebsocket.dispatcher;

import com.wulaquan.modulewebsocket.SocketListener;
import com.wulaquan.modulewebsocket.bean.ErrorResponse;
import com.wulaquan.modulewebsocket.bean.Response;

/**
 * 消息分发器
 * Sits between the socket and the listeners: it decides, per received message or send error,
 * what the listeners get, by calling delivery.onMessageResponse / delivery.onSendMessageError
 * (or nothing, to drop it). Called on the main thread.
 */
public interface IResponseDispatcher {

    void onMessageResponse(Response response, SocketListener delivery);

    void onSendMessageError(ErrorResponse error, SocketListener delivery);
}
