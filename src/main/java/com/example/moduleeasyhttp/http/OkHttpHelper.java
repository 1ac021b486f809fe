/*
 * Runs OkHttp 2 requests on one shared client and delivers each outcome to a SpotsCallBack on the
 * main thread. post and get only build the request. enqueue calls the callback's onBeforeRequest
 * on the caller's thread and lets OkHttp run the call on its own threads, where the body is read
 * and converted. It then posts onRequestEnd, followed by exactly one of onSuccess or onError,
 * through a main-looper Handler.
 */
package com.example.moduleeasyhttp.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * OkHttp (2.x) 请求工具: form POSTs and GETs whose answers go to a {@link SpotsCallBack} on the main
 * thread, with absolute URLs: third-party endpoints (bank payment pages) and the older screens.
 */
public class OkHttpHelper {
    private static OkHttpHelper sInstance;

    private final OkHttpClient mClient;
    private final Gson mGson = new Gson();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpHelper() {
        mClient = new OkHttpClient();
        mClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mClient.setReadTimeout(10, TimeUnit.SECONDS);
        mClient.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Synchronized so that two threads calling first at the same moment cannot build two clients;
     * after that, every caller shares one client and its timeouts.
     */
    public static synchronized OkHttpHelper getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpHelper();
        }
        return sInstance;
    }

    /** POSTs {@code params} as application/x-www-form-urlencoded to {@code url}. */
    public <T> void post(String url, Map<String, String> params, final SpotsCallBack<T> callBack) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Entries with a null key or value are left out of the form rather than sent, so a
                // missing parameter is simply absent from the body.
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    /** GETs {@code url} as given (the callers add their own query strings). */
    public <T> void get(String url, SpotsCallBack<T> callBack) {
        enqueue(new Request.Builder().url(url).get().build(), callBack);
    }

    /** Sends the request; the body goes to {@code callBack} as String or parsed into its type. */
    private <T> void enqueue(Request request, final SpotsCallBack<T> callBack) {
        // Runs on the calling thread before the call is queued. Because it may create the loading
        // dialog, post and get need the main thread when the dialog is requested.
        callBack.onBeforeRequest();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onRequestEnd();
                        callBack.onError(null, -1, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) {
                final int code = response.code();
                Object result = null;
                Exception error = null;
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an error even if the body is readable: a 404
                        // Not Found answer reaches onError(response, 404, IOException "HTTP 404
                        // Not Found").
                        error = new IOException("HTTP " + code + " " + response.message());
                    } else if (callBack.mType == String.class) {
                        result = body;
                    } else {
                        result = mGson.fromJson(body, callBack.mType);
                    }
                } catch (Exception e) {
                    // Read and Gson failures land here too, so a 200 with malformed JSON still
                    // goes to onError, with code 200.
                    error = e;
                }
                final Object finalResult = result;
                final Exception finalError = error;
                mHandler.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        // The dialog is dismissed before the outcome is delivered, so a callback
                        // that opens another screen or dialog never sees the loading dialog still
                        // up.
                        callBack.onRequestEnd();
                        if (finalError != null) {
                            callBack.onError(response, code, finalError);
                        } else {
                            callBack.onSuccess(response, (T) finalResult);
                        }
                    }
                });
            }
        });
    }
}
