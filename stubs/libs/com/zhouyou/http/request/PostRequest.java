package com.zhouyou.http.request;

/**
 * Part of the RxEasyHttp (com.zhouyou.http) stand-in: a POST (see {@link BaseBodyRequest} for
 * how the body is made).
 */
public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
