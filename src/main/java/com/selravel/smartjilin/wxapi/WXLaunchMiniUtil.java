package com.selravel.smartjilin.wxapi;

import android.app.Activity;
import android.widget.Toast;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.simcpux.Constants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开微信小程序（服务菜单、UrlRouter 的 wechat://small）。
 * userName is the mini program's original id (gh_...), path the page to open ("" = home page).
 * When WeChat is not installed the user is told so and nothing is sent.
 */
public class WXLaunchMiniUtil {
    private static final String TAG = "WXLaunchMiniUtil";

    private final Activity mActivity;
    private final String mUserName;
    private final String mPath;

    public WXLaunchMiniUtil(Activity activity, String userName, String path) {
        this.mActivity = activity;
        this.mUserName = userName;
        this.mPath = path;
    }

    public void sendReq() {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, Constants.APP_ID, false);
        if (!api.isWXAppInstalled()) {
            MyLog.i(TAG, "未安装微信，无法打开小程序:" + mUserName);
            Toast.makeText(mActivity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mUserName;
        req.path = mPath == null ? "" : mPath;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        boolean sent = api.sendReq(req);
        MyLog.i(TAG, "打开小程序:" + mUserName + " path:" + req.path + " 结果:" + sent);
        if (!sent) {
            Toast.makeText(mActivity, "打开小程序失败", Toast.LENGTH_SHORT).show();
        }
    }
}
