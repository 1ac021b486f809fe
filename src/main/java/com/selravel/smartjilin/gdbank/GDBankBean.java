package com.selravel.smartjilin.gdbank;

/**
 * The decoded respData of the Everbright bank bill-payment request: the page to open for paying.
 */
public class GDBankBean {
    String url;

    public String getUrl() {
        return url;
    }
}
