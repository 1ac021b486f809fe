/**
 * Stand-in for the RxEasyHttp library (com.zhouyou.http): a request with a body. The body is, by
 * precedence: the one given with requestBody(); the JSON given with upJson()
 * (application/json); multipart/form-data when a File param is present; else the params as
 * application/x-www-form-urlencoded. When a body is given, the params go into the query.
 */
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.body.UploadProgressRequestBody;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBody requestBody;
    private String json;

    protected BaseBodyRequest(String url) {
        super(url);
    }

    /** Sends {@code json} as the body, Content-Type application/json. */
    public R upJson(String json) {
        this.json = json;
        return self();
    }

    /** Sends this body as it is. */
    public R requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return self();
    }

    /** A file part sent under {@code fileName}; {@code callBack} hears the upload progress. */
    public R params(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        params.put(key, file, fileName, callBack);
        return self();
    }

    protected abstract String method();

    @Override
    protected Request buildRequest() throws ApiException {
        HttpParams all = allParams();
        RequestBody body;
        boolean paramsInQuery = false;
        if (requestBody != null) {
            body = requestBody;
            paramsInQuery = true;
        } else if (json != null) {
            body = RequestBody.create(JSON, json);
            paramsInQuery = true;
        } else if (!all.fileParamsMap.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, HttpParams.FileWrapper> e : all.fileParamsMap.entrySet()) {
                HttpParams.FileWrapper f = e.getValue();
                RequestBody part = RequestBody.create(guessMediaType(f.fileName), f.file);
                if (f.responseCallBack != null) {
                    part = new UploadProgressRequestBody(part, f.responseCallBack);
                }
                mb.addFormDataPart(e.getKey(), f.fileName, part);
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) {
                fb.add(e.getKey(), e.getValue());
            }
            body = fb.build();
        }
        return requestBuilder(resolvedUrl(paramsInQuery)).method(method(), body).build();
    }

    private static MediaType guessMediaType(String fileName) {
        String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
