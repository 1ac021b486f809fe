package com.selravel.smartjilin.smallq;

/**
 * 文心千帆接口的访问令牌（access_token / expires_in）。
 * sSQTB holds the token the chat sends with each request; it starts empty, and a request with an
 * empty token is refused by the server.
 */
public class SmallQToken {
    public static SmallQToken sSQTB = new SmallQToken();

    private String access_token = "";
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }
}
