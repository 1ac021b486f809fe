/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) ApiException: the one error type handed to
 * {@code CallBack.onError}. Its code is the server's business code (an envelope whose isOk() is
 * false), the HTTP status (a non-2xx answer), or one of the {@link ERROR} codes below.
 */
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

public class ApiException extends Exception {

    /** Codes for errors that are not the server's own. */
    public static final class ERROR {
        /** Anything not listed below. */
        public static final int UNKNOWN = 1000;
        /** The body could not be parsed into the expected type. */
        public static final int PARSE_ERROR = 1001;
        /** No connection could be made (refused, unknown host, broken stream). */
        public static final int NETWORD_ERROR = 1002;
        /** Certificate / TLS failure. */
        public static final int SSL_ERROR = 1005;
        /** Connect or read timed out. */
        public static final int TIMEOUT_ERROR = 1006;
        /** A value was of the wrong type. */
        public static final int CAST_ERROR = 1007;
        /** A success answer without data, or another null where a value was needed. */
        public static final int NULLPOINTER_EXCEPTION = 1008;

        private ERROR() {
        }
    }

    private final int code;
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable == null ? null : throwable.getMessage();
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /** Wraps any failure of a request into an ApiException with the matching {@link ERROR} code. */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ApiException ex;
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ApiException(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误: " + e.getMessage();
        } else if (e instanceof SocketTimeoutException || (e instanceof InterruptedIOException
                && "timeout".equals(e.getMessage()))) {
            ex = new ApiException(e, ERROR.TIMEOUT_ERROR);
            ex.message = "网络连接超时";
        } else if (e instanceof SSLException) {
            ex = new ApiException(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(e, ERROR.NETWORD_ERROR);
            ex.message = "网络连接失败: " + e.getMessage();
        } else if (e instanceof IOException) {
            ex = new ApiException(e, ERROR.NETWORD_ERROR);
        } else if (e instanceof ClassCastException) {
            ex = new ApiException(e, ERROR.CAST_ERROR);
            ex.message = "类型转换错误";
        } else if (e instanceof NullPointerException) {
            ex = new ApiException(e, ERROR.NULLPOINTER_EXCEPTION);
            ex.message = "空指针错误";
        } else {
            ex = new ApiException(e, ERROR.UNKNOWN);
        }
        return ex;
    }
}
