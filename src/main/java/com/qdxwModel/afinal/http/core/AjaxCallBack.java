package com.qdxwModel.afinal.http.core;

/**
 * 请求回调
 * All three run on the main thread: onStart before the request goes out, then either onSuccess
 * with the response body or onFailure with the error, the HTTP status (0 when no response came)
 * and a message. The default bodies do nothing, so overriding methods may call super.
 */
public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
