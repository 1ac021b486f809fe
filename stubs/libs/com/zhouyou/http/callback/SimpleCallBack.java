package com.zhouyou.http.callback;

/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) SimpleCallBack: a {@link CallBack} where only
 * onError and onSuccess need writing.
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
