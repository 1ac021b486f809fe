/**
 * Stand-in for the RxEasyHttp library (com.zhouyou.http): the entry point. Holds the global
 * settings (base URL, timeouts, retries, certificates, interceptors, common headers/params) and
 * starts requests, which go out over okhttp3 and report through rxjava2 on the Android main
 * thread.
 */
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.HttpLog;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static Application sContext;
    private static volatile EasyHttp sInstance;

    private String mBaseUrl;
    private long mReadTimeOut = 60_000;
    private long mWriteTimeOut = 60_000;
    private long mConnectTimeout = 60_000;
    private int mRetryCount = 3;
    private int mRetryDelay = 500;
    private int mRetryIncreaseDelay = 0;
    private final HttpHeaders mCommonHeaders = new HttpHeaders();
    private final HttpParams mCommonParams = new HttpParams();
    private final List<Interceptor> mInterceptors = new ArrayList<>();
    private SSLSocketFactory mSslSocketFactory;
    private X509TrustManager mTrustManager;
    private OkHttpClient mClient;

    private EasyHttp() {
    }

    /** Must be called once from Application.onCreate. */
    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("请先在全局Application中调用 EasyHttp.init() 初始化！");
        }
        return sContext;
    }

    public static EasyHttp getInstance() {
        if (sInstance == null) {
            synchronized (EasyHttp.class) {
                if (sInstance == null) {
                    sInstance = new EasyHttp();
                }
            }
        }
        return sInstance;
    }

    // ---- requests -------------------------------------------------------------------------

    /** A GET; params go into the query. A relative url is resolved against the base URL. */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** A POST; params go as a form (upJson: JSON body; a File param: multipart). */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** A GET whose body is saved to a file. */
    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    /** Stops a running request (its callback hears nothing more). */
    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // ---- settings -------------------------------------------------------------------------

    /** Turns request logging (tag {@code tag}) on or off. */
    public EasyHttp debug(String tag, boolean isPrintException) {
        if (tag != null) {
            HttpLog.customTagPrefix = tag;
        }
        HttpLog.allowLog = isPrintException;
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long readTimeOut) {
        mReadTimeOut = readTimeOut;
        mClient = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long writeTimeout) {
        mWriteTimeOut = writeTimeout;
        mClient = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        mConnectTimeout = connectTimeout;
        mClient = null;
        return this;
    }

    /** How many times a request is tried again after a connect failure or timeout. */
    public EasyHttp setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    /** Wait before the first retry, in ms. */
    public EasyHttp setRetryDelay(int retryDelay) {
        mRetryDelay = retryDelay;
        return this;
    }

    /** How much longer each further retry waits, in ms. */
    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        mRetryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    /*
     * Cache settings: kept as given. No request of the app asks for a cache mode, so nothing is
     * cached.
     */
    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        return this;
    }

    /**
     * HTTPS trust: with no certificates every server certificate is accepted; otherwise only
     * servers whose chain ends in one of the given (X.509, PEM or DER) certificates.
     */
    public synchronized EasyHttp setCertificates(InputStream... certificates) {
        try {
            X509TrustManager tm;
            if (certificates == null || certificates.length == 0) {
                tm = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                };
            } else {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                ks.load(null, null);
                int i = 0;
                for (InputStream in : certificates) {
                    ks.setCertificateEntry("cert" + (i++), cf.generateCertificate(in));
                    in.close();
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                TrustManager[] tms = tmf.getTrustManagers();
                tm = (X509TrustManager) tms[0];
            }
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{tm}, new SecureRandom());
            mSslSocketFactory = ssl.getSocketFactory();
            mTrustManager = tm;
            mClient = null;
        } catch (Exception e) {
            throw new IllegalStateException("setCertificates failed", e);
        }
        return this;
    }

    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        if (interceptor == null) throw new NullPointerException("interceptor == null");
        mInterceptors.add(interceptor);
        mClient = null;
        return this;
    }

    /** Headers sent with every request. */
    public EasyHttp addCommonHeaders(HttpHeaders commonHeaders) {
        mCommonHeaders.put(commonHeaders);
        return this;
    }

    /** Params sent with every request. */
    public EasyHttp addCommonParams(HttpParams commonParams) {
        mCommonParams.put(commonParams);
        return this;
    }

    // ---- getters used by the requests ------------------------------------------------------

    public static String getBaseUrl() {
        return getInstance().mBaseUrl;
    }

    public static HttpHeaders getCommonHeaders() {
        return getInstance().mCommonHeaders;
    }

    public static HttpParams getCommonParams() {
        return getInstance().mCommonParams;
    }

    public static int getRetryCount() {
        return getInstance().mRetryCount;
    }

    public static int getRetryDelay() {
        return getInstance().mRetryDelay;
    }

    public static int getRetryIncreaseDelay() {
        return getInstance().mRetryIncreaseDelay;
    }

    /** The client built from the current settings (built again after a setting changes). */
    public static OkHttpClient getOkHttpClient() {
        EasyHttp h = getInstance();
        synchronized (h) {
            if (h.mClient == null) {
                OkHttpClient.Builder b = new OkHttpClient.Builder()
                        .connectTimeout(h.mConnectTimeout, TimeUnit.MILLISECONDS)
                        .readTimeout(h.mReadTimeOut, TimeUnit.MILLISECONDS)
                        .writeTimeout(h.mWriteTimeOut, TimeUnit.MILLISECONDS);
                for (Interceptor i : h.mInterceptors) {
                    b.addInterceptor(i);
                }
                if (h.mSslSocketFactory != null) {
                    b.sslSocketFactory(h.mSslSocketFactory, h.mTrustManager);
                }
                h.mClient = b.build();
            }
            return h.mClient;
        }
    }
}
