/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi): WeChat isn't installed here.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    /** Registers the app with WeChat; false, as WeChat isn't installed here. */
    boolean registerApp(String appId);
}
