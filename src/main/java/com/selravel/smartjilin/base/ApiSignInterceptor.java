package com.selravel.smartjilin.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 接口签名拦截器, registered on EasyHttp in {@link ProjectApp} (httpInit).
 * <p>
 * Nothing in the app shows what it signs: no request carries a sign, timestamp or token the
 * backend checks, and the backend takes every user's MEMBER_ID as a plain parameter. So it passes
 * each request on unchanged.
 */
public class ApiSignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
