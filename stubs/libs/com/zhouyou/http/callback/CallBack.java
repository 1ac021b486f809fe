/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) CallBack: what a request reports to. All methods
 * run on the Android main thread. The result type T is read by reflection from the (anonymous)
 * subclass, e.g. {@code new SimpleCallBack<String>() {...}} gives String.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.Types;

import java.lang.reflect.Type;

public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** The T this callback was declared with (Object when it can't be told). */
    public Type getType() {
        return Types.typeArgument(getClass(), CallBack.class, 0);
    }
}
