/*
 * Wraps UMShareAPI so a screen can fetch WeChat or QQ user info, or revoke that authorization, and
 * learn the outcome through one UMThirdLoginCallBack. One shared instance works with an activity
 * and context held in static fields that every method reads at call time. Each set or del method
 * starts an asynchronous platform request and returns this, so setCallBack can be chained after
 * it. Listeners read mCallBack only when they fire, so it must be set before any result arrives,
 * and a later setCallBack redirects results still pending.
 */
package com.selravel.smartjilin.umeng.third;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.example.moduletools.utils.MyLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMThirdLogin {
    /**
     * Static: each request uses the activity and context present when its set or del method runs,
     * not those at construction.
     */
    private static Context mContext;
    private static Activity mActivity;
    private static UMThirdLogin instance;
    /**
     * Null until setCallBack; a listener that fires before then throws NullPointerException.
     */
    private UMThirdLoginCallBack mCallBack;
    private String TAG = "第三方登录";
    private ProgressDialog dialog;

    public UMThirdLogin(Activity activity, Context context) {
        UMThirdLogin.mActivity = activity;
        UMThirdLogin.mContext = context;
        // The dialog is bound to the context given here and rebuilt in getInstance whenever the
        // context or activity changes.
        dialog = new ProgressDialog(mContext);
    }

    /**
     * Double-checked creation. Each call replaces the stored activity and context with its own
     * arguments.
     */
    public static UMThirdLogin getInstance(Activity activity, Context context) {
        if (instance == null) {
            synchronized (UMThirdLogin.class) {
                // The second check inside the lock keeps two threads that both saw null from
                // constructing two instances.
                if (instance == null) {
                    instance = new UMThirdLogin(activity, context);
                }
            }
        }
        synchronized (UMThirdLogin.class) {
            // Compared by reference; on the very first call the constructor has already stored
            // both, so nothing is rebuilt, and repeated calls from one screen keep the same
            // dialog.
            if (mActivity != activity || mContext != context) {
                mActivity = activity;
                mContext = context;
                instance.dialog = new ProgressDialog(context);
            }
        }
        return instance;
    }

    public UMThirdLogin setWeiXinLogin() {
        UMShareAPI.get(mContext).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {


            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                StringBuilder builder = new StringBuilder();
                Set<String> keys = map.keySet();

                // Only the keys are logged; the values include access tokens
                for (String key : keys) {
                    builder.append(key).append("\n");
                }
                MyLog.i(TAG, "--------------微信用户资料start:---------------\n");
                MyLog.i("", "\n" + builder.toString());
                MyLog.i(TAG, "--------------微信用户资料end:---------------\n");

                // Copies eight fixed keys; a key missing from the platform map becomes a null
                // value, since HashMap accepts nulls.
                Map<String, String> loginInfo = new HashMap<>();
                loginInfo.put("unionid", map.get("unionid"));
                loginInfo.put("gender", map.get("gender"));
                loginInfo.put("openid", map.get("openid"));
                loginInfo.put("profile_image_url", map.get("profile_image_url"));
                loginInfo.put("province", map.get("province"));
                loginInfo.put("screen_name", map.get("screen_name"));
                loginInfo.put("name", map.get("name"));
                loginInfo.put("iconurl", map.get("iconurl"));

                mCallBack.onComplete(loginInfo, "登陆成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // If the throwable has no message, the text reads "失败：null" because concatenation
                // turns null into "null".
                mCallBack.onError("失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mCallBack.onCancel("取消了");
            }
        });
        return this;
    }

    public UMThirdLogin delWeiXinLogin() {
        // All three outcomes reach onComplete with a null map; only the message tells success,
        // error and cancel apart.
        UMShareAPI.get(mContext).deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mCallBack.onComplete(null, "解除授权成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Appends the throwable's toString, which includes its class name.
                mCallBack.onComplete(null, "失败" + t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                mCallBack.onComplete(null, "取消了");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        });
        return this;
    }

    public UMThirdLogin setQQLogin() {
        // Same flow as setWeiXinLogin, except that only "openid" is copied into loginInfo and the
        // success message differs.
        UMShareAPI.get(mContext).getPlatformInfo(mActivity, SHARE_MEDIA.QQ, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {


            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                StringBuilder builder = new StringBuilder();
                Set<String> keys = map.keySet();
                // Only the keys are logged; the values include access tokens
                for (String key : keys) {
                    builder.append(key).append("\n");
                }
                MyLog.i(TAG, "--------------QQ用户资料start:---------------\n");
                MyLog.i("", "\n" + builder.toString());
                MyLog.i(TAG, "--------------QQ用户资料end:---------------\n");

                Map<String, String> loginInfo = new HashMap<>();
                loginInfo.put("openid", map.get("openid"));
                mCallBack.onComplete(loginInfo, "授权成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                mCallBack.onError("失败：" + throwable.getMessage());
                MyLog.i(TAG, "QQ绑定失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mCallBack.onCancel("取消了");
            }
        });

        return this;
    }

    public UMThirdLogin delQQLogin() {
        // Like delWeiXinLogin, every outcome is reported through onComplete with a null map.
        UMShareAPI.get(mContext).deleteOauth(mActivity, SHARE_MEDIA.QQ, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mCallBack.onComplete(null, "解除授权成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                mCallBack.onComplete(null, "失败" + t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                mCallBack.onComplete(null, "取消了");
            }
        });
        return this;
    }

    public UMThirdLogin setCallBack(UMThirdLoginCallBack callBack) {
        // Because the instance is shared, this replaces the callback for every screen and for
        // requests still in flight.
        mCallBack = callBack;
        return this;
    }
}
