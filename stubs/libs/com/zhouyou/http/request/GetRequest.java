package com.zhouyou.http.request;

import com.zhouyou.http.exception.ApiException;

import okhttp3.Request;

/**
 * Part of the RxEasyHttp (com.zhouyou.http) stand-in: a GET, its params in the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() throws ApiException {
        return requestBuilder(resolvedUrl(true)).get().build();
    }
}
