/*
 * Receives a broadcast and registers this app with WeChat through the Tencent SDK, using the AppID
 * from Constants; the intent itself is never read.
 */
package com.selravel.smartjilin.simcpux;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// No app ID is given when the API object is created; the ID is supplied to registerApp on
		// the next line instead.
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		
		// 将该app注册到微信
		msgApi.registerApp(Constants.APP_ID);
	}
}
