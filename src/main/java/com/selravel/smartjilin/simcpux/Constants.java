/*
 * Holds the WeChat AppID that AppRegister passes to registerApp whenever its broadcast arrives.
 */
package com.selravel.smartjilin.simcpux;

public class Constants {
	
    // 微信 AppID
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
