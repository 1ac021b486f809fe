/**
 * Stand-in for the RxEasyHttp library (com.zhouyou.http): a POST (see {@link BaseBodyRequest} for
 * how the body is made).
 */
package com.zhouyou.http.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
