/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): WeChat isn't installed here, so
 * the API it makes registers nothing.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }
        };
    }
}
