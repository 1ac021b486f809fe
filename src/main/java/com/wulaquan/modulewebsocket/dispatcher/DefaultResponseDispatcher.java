/*
 * WebSocketSetting installs this at start and whenever a null dispatcher is set. Each call
 * forwards straight to delivery, the service's fan-out listener, so nothing is filtered or
 * dropped.
 */
package com.wulaquan.modulewebsocket.dispatcher;

import com.wulaquan.modulewebsocket.SocketListener;
import com.wulaquan.modulewebsocket.bean.ErrorResponse;
import com.wulaquan.modulewebsocket.bean.Response;

/**
 * 默认分发器：passes every message and error on unchanged.
 */
public class DefaultResponseDispatcher implements IResponseDispatcher {

    @Override
    public void onMessageResponse(Response response, SocketListener delivery) {
        delivery.onMessageResponse(response);
    }

    @Override
    public void onSendMessageError(ErrorResponse error, SocketListener delivery) {
        delivery.onSendMessageError(error);
    }
}
