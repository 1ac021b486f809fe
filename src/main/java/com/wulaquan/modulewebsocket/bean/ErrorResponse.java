package com.wulaquan.modulewebsocket.bean;

/**
 * 发送或接收失败的说明
 * errorCode says what went wrong (see the ERROR_ constants); requestText is the text that was
 * being sent, or the received text that could not be used; cause is the exception, if any.
 */
public class ErrorResponse {
    /** 服务未连接：the text was not sent because there is no open connection. */
    public static final int ERROR_NO_CONNECT = 1;
    /** 服务未启动：the screen is not bound to WebSocketService yet. */
    public static final int ERROR_UN_INIT = 2;
    /** 发送失败：the socket refused the text. */
    public static final int ERROR_SEND_FAILED = 3;
    /** 数据格式错误：a received message the dispatcher could not read. */
    public static final int ERROR_DATA_PARSE = 4;

    private final int errorCode;
    private final String requestText;
    private final Throwable cause;

    public ErrorResponse(int errorCode, String requestText, Throwable cause) {
        this.errorCode = errorCode;
        this.requestText = requestText;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "ErrorResponse{errorCode=" + errorCode
                + ", requestText='" + requestText + '\''
                + ", cause=" + cause + '}';
    }
}
