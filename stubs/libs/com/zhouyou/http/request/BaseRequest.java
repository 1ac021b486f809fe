/**
 * Stand-in for the RxEasyHttp library (com.zhouyou.http): what every request has (url, params,
 * headers) and how it runs: on an io thread over okhttp3, retried on connect failures and
 * timeouts, the answer handed to the callback on the Android main thread.
 */
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.utils.HttpLog;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike the RxEasyHttp request class, this stub offers no per-request settings such as baseUrl,
 * readTimeOut, writeTimeOut, connectTimeout, retryCount, cacheMode or cacheKey. Every request here
 * uses the single okhttp client and the retry settings held by EasyHttp, and no response is ever
 * cached.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new Gson();

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R params(Map<String, String> keyValues) {
        params.put(keyValues);
        return self();
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    /** Builds the okhttp request (called on the io thread, once per try). */
    protected abstract Request buildRequest() throws ApiException;

    /**
     * The callback's T decides what is handed over: String (or Object) gets the raw body, any
     * other type gets the body parsed by Gson into T.
     */
    public <T> Disposable execute(CallBack<T> callBack) {
        return run(callBack, null);
    }

    /**
     * The body is parsed into the proxy's envelope type (e.g. BaseAPI<T>); when its isOk() is
     * false the callback gets onError(ApiException(code, msg)), else onSuccess(data).
     */
    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        return run(proxy.getCallBack(), proxy.getType());
    }

    private <T> Disposable run(final CallBack<T> callBack, final Type envelopeType) {
        final Type dataType = callBack.getType();
        callBack.onStart();
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        Response response = call(buildRequest(), emitter::setCancellable);
                        try {
                            ResponseBody body = response.body();
                            emitter.onNext(body == null ? "" : body.string());
                            emitter.onComplete();
                        } finally {
                            response.close();
                        }
                    } catch (Throwable t) {
                        emitter.tryOnError(t);
                    }
                })
                .retryWhen(retry())
                .map(body -> parse(body, dataType, envelopeType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object o) {
                        callBack.onSuccess((T) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ApiException.handleException(e);
                        HttpLog.e("<-- " + url + " failed: " + ex.getCode() + " " + ex.getMessage());
                        callBack.onError(ex);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onCompleted();
                    }
                });
    }

    /** Hooks the call's cancel to the subscription. */
    interface CancelHook {
        void set(Cancellable cancellable);
    }

    /** Runs the request; a non-2xx answer becomes ApiException(status, ...). */
    static Response call(Request request, CancelHook hook) throws IOException, ApiException {
        final Call call = EasyHttp.getOkHttpClient().newCall(request);
        hook.set(call::cancel);
        HttpLog.i("--> " + request.method() + " " + request.url());
        long start = System.currentTimeMillis();
        Response response = call.execute();
        HttpLog.i("<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)");
        if (!response.isSuccessful()) {
            int code = response.code();
            String message = response.message();
            response.close();
            throw new ApiException(code, "HTTP " + code + " " + message);
        }
        return response;
    }

    private static Object parse(String body, Type dataType, Type envelopeType) throws ApiException {
        if (envelopeType != null) {
            ApiResult<?> result = GSON.fromJson(body, envelopeType);
            if (result == null) {
                throw new ApiException(ApiException.ERROR.PARSE_ERROR, "解析错误: 空的响应");
            }
            if (!result.isOk()) {
                throw new ApiException(result.getCode(), result.getMsg());
            }
            if (result.getData() == null) {
                throw new ApiException(ApiException.ERROR.NULLPOINTER_EXCEPTION, "data is null");
            }
            return result.getData();
        }
        if (dataType == String.class || dataType == Object.class) {
            return body;
        }
        Object bean = GSON.fromJson(body, dataType);
        if (bean == null) {
            throw new ApiException(ApiException.ERROR.PARSE_ERROR, "解析错误: 空的响应");
        }
        return bean;
    }

    /** Tries again after connect failures and timeouts: retryCount times, waits growing. */
    static Function<Observable<Throwable>, ObservableSource<?>> retry() {
        final int count = EasyHttp.getRetryCount();
        final long delay = EasyHttp.getRetryDelay();
        final long increase = EasyHttp.getRetryIncreaseDelay();
        return errors -> errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            private int tries;

            @Override
            public ObservableSource<?> apply(Throwable e) {
                boolean retryable = e instanceof ConnectException || e instanceof SocketTimeoutException
                        || e instanceof UnknownHostException
                        || (e instanceof InterruptedIOException && "timeout".equals(e.getMessage()));
                if (retryable && tries < count) {
                    long wait = delay + tries * increase;
                    tries++;
                    HttpLog.i("retry " + tries + "/" + count + " in " + wait + "ms: " + e);
                    return Observable.timer(wait, TimeUnit.MILLISECONDS);
                }
                return Observable.error(e);
            }
        });
    }

    /** The url resolved against the base URL, with the common and own params in the query. */
    protected HttpUrl resolvedUrl(boolean withParams) throws ApiException {
        HttpUrl resolved = HttpUrl.parse(url == null ? "" : url);
        if (resolved == null) {
            String base = EasyHttp.getBaseUrl();
            HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
            resolved = baseUrl == null || url == null ? null : baseUrl.resolve(url);
        }
        if (resolved == null) {
            throw new ApiException(ApiException.ERROR.UNKNOWN, "无效的URL: " + url);
        }
        if (!withParams) {
            return resolved;
        }
        HttpUrl.Builder b = resolved.newBuilder();
        for (Map.Entry<String, String> e : allParams().urlParamsMap.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    /** Common params first, then this request's own (own win on the same key). */
    protected HttpParams allParams() {
        HttpParams all = new HttpParams();
        all.put(EasyHttp.getCommonParams());
        all.put(params);
        return all;
    }

    /** A request builder with the common and own headers. */
    protected Request.Builder requestBuilder(HttpUrl httpUrl) {
        Request.Builder b = new Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> e : EasyHttp.getCommonHeaders().headersMap.entrySet()) {
            b.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            b.header(e.getKey(), e.getValue());
        }
        return b;
    }
}
