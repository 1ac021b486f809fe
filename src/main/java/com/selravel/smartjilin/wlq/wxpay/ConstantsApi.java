/*
 * Keeps payment account settings as public static strings, read by class name.
 */
package com.selravel.smartjilin.wlq.wxpay;

public class ConstantsApi {
    // 微信 APPID
    public static String APPID = "YOUR_WECHAT_APP_ID";

    //应用密钥
    public static String APPWEICHATKEY = "YOUR_WECHAT_APP_KEY";
    public static String PARTNERID = "YOUR_PARTNER_ID";  //商户号
    // 回调 地址
    public static String NOTIFY_URL_WEIXIN = "http://xxx.com/xxx/notify.aspx";
}
