/**
 * Stand-in for RxEasyHttp's (com.zhouyou.http) CallBackProxy: names the envelope type the body is
 * parsed into ({@code new CallBackProxy<BaseAPI<Bean>, Bean>(callBack) {}} parses BaseAPI<Bean>)
 * and the callback that gets the envelope's data. It must be subclassed (the trailing {@code {}})
 * so that the envelope type can be read by reflection.
 */
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.utils.Types;

import java.lang.reflect.Type;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }

    /** The envelope type T, e.g. BaseAPI<Bean>; ApiResult<R> when the subclass doesn't say. */
    public Type getType() {
        Type type = Types.typeArgument(getClass(), CallBackProxy.class, 0);
        if (type == Object.class || !ApiResult.class.isAssignableFrom(Types.rawType(type))) {
            Type data = mCallBack == null ? Object.class : mCallBack.getType();
            return Types.parameterized(ApiResult.class, data);
        }
        return type;
    }
}
