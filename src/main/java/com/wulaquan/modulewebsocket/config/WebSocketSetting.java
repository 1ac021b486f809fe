package com.wulaquan.modulewebsocket.config;

import com.wulaquan.modulewebsocket.dispatcher.DefaultResponseDispatcher;
import com.wulaquan.modulewebsocket.dispatcher.IResponseDispatcher;

/**
 * 长连接配置
 * Read by WebSocketService when it connects, so set these before starting the service. A new
 * URL set while the service runs is used on the next startService or reconnect.
 */
public class WebSocketSetting {
    private static String connectUrl;
    private static IResponseDispatcher responseProcessDelivery = new DefaultResponseDispatcher();
    private static boolean reconnectWithNetworkChanged;

    public static String getConnectUrl() {
        return connectUrl;
    }

    public static void setConnectUrl(String url) {
        connectUrl = url;
    }

    public static IResponseDispatcher getResponseProcessDelivery() {
        return responseProcessDelivery;
    }

    /**
     * A null dispatcher restores the default one, which passes everything on.
     */
    public static void setResponseProcessDelivery(IResponseDispatcher dispatcher) {
        responseProcessDelivery = dispatcher == null ? new DefaultResponseDispatcher() : dispatcher;
    }

    public static boolean isReconnectWithNetworkChanged() {
        return reconnectWithNetworkChanged;
    }

    /**
     * When true, the service reconnects as soon as the device gets a network again.
     */
    public static void setReconnectWithNetworkChanged(boolean reconnect) {
        reconnectWithNetworkChanged = reconnect;
    }
}
