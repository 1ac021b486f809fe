/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) ApiResult: the {code, msg, data} envelope a
 * {@link com.zhouyou.http.callback.CallBackProxy} parses the response body into with Gson.
 * Subclasses decide with {@link #isOk()} which codes count as success.
 */
package com.zhouyou.http.model;

public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /** Default rule of the library: code 0 is success. */
    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ApiResult{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
