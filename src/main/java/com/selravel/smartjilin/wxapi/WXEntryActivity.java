/*
 * Receives the intent WeChat sends back to this app and lets the SDK object parse it and call
 * onReq or onResp here, then closes. onCreate builds the API object before the first handle call,
 * and onNewIntent reuses it for any later intent.
 */
package com.selravel.smartjilin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.simcpux.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页（包名.wxapi.WXEntryActivity，由微信启动）。
 * Hands WeChat's intent to IWXAPI.handleIntent, logs the request/response (e.g. the
 * extMsg a mini program returns) and closes; it shows nothing.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest WeChat intent, not the one that first started
        // the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        mApi.handleIntent(intent, this);
        // Closes right after handing the intent over, so the activity never stays on screen.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        MyLog.i(TAG, "微信请求 type:" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        // A mini program launch answers with its own response type that carries extMsg; any other
        // response logs only its type and error code.
        if (resp instanceof WXLaunchMiniProgram.Resp) {
            MyLog.i(TAG, "小程序返回:" + ((WXLaunchMiniProgram.Resp) resp).extMsg);
        } else {
            MyLog.i(TAG, "微信回调 type:" + resp.getType() + " errCode:" + resp.errCode);
        }
    }
}
