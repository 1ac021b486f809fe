/**
 * Stand-in for the RxEasyHttp library (com.zhouyou.http): a GET, its params in the query string.
 */
package com.zhouyou.http.request;

import com.zhouyou.http.exception.ApiException;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() throws ApiException {
        return requestBuilder(resolvedUrl(true)).get().build();
    }
}
