/*
 * Wraps one text frame from the socket. WebSocketService builds one for each message and hands it
 * to the dispatcher.
 */
package com.wulaquan.modulewebsocket.bean;

/**
 * 服务器推送的一条文本消息
 */
public class Response {
    private String responseText;

    public Response(String responseText) {
        this.responseText = responseText;
    }

    public String getResponseText() {
        return responseText;
    }

    @Override
    public String toString() {
        return "Response{responseText='" + responseText + "'}";
    }
}
