package com.selravel.smartjilin.smallq;

/**
 * 文心千帆接口的访问令牌（access_token）。
 * sSQTB holds the token the chat sends with each request; it starts empty, and a request with an
 * empty token is refused by the server.
 */
public class SmallQToken {
    public static SmallQToken sSQTB = new SmallQToken();

    private String access_token = "";

    public String getAccess_token() {
        return access_token;
    }
}
