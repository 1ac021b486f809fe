package com.selravel.smartjilin.umeng;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.umeng.push.PushNewsActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟初始化（用户同意隐私协议后）：统计与推送 SDK 正式初始化，注册推送，
 * 并处理应用运行时的通知点击。
 * A notification whose extra carries "news" (the detail page address) opens PushNewsActivity
 * with the whole message as "body", as MfrMessageActivity does for the vendor channels; other
 * notifications keep the SDK's own handling. setSP() records the consent, so ProjectApp starts
 * the SDKs again on the next launch.
 */
public class UmApp {
    private static final String TAG = "UmApp";
    /** 与 ProjectApp 预初始化一致 */
    public static final String APP_KEY = "YOUR_UMENG_APPKEY";
    public static final String CHANNEL = "WuSongRM";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    /** SharedPreferences "umeng" / "uminit" = "1": the user agreed, ProjectApp may start the SDKs. */
    public static final String SP_NAME = "umeng";
    public static final String SP_UMENG_INIT = "uminit";

    private Context mContext;

    public UmApp init(Context context) {
        mContext = context.getApplicationContext();
        UMConfigure.init(mContext, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);

        PushAgent pushAgent = PushAgent.getInstance(mContext);
        pushAgent.setNotificationClickHandler(new NewsClickHandler());
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                MyLog.i(TAG, "推送注册成功 deviceToken:" + deviceToken);
                // A signed-in user's device is reachable by member id.
                new UmInitConfig().addAlias();
            }

            @Override
            public void onFailure(String code, String message) {
                MyLog.i(TAG, "推送注册失败:" + code + " " + message);
            }
        });
        return this;
    }

    /**
     * 记录已完成友盟初始化（隐私授权）
     */
    public void setSP() {
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(SP_UMENG_INIT, "1").apply();
    }

    /**
     * 通知点击：带新闻地址的消息打开推送详情页，其余交给 SDK 默认处理。
     */
    private static class NewsClickHandler extends UmengNotificationClickHandler {

        @Override
        public void launchApp(Context context, UMessage msg) {
            if (!openNews(context, msg)) {
                super.launchApp(context, msg);
            }
        }

        @Override
        public void openActivity(Context context, UMessage msg) {
            if (!openNews(context, msg)) {
                super.openActivity(context, msg);
            }
        }

        @Override
        public void openUrl(Context context, UMessage msg) {
            if (!openNews(context, msg)) {
                super.openUrl(context, msg);
            }
        }

        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            if (!openNews(context, msg)) {
                super.dealWithCustomAction(context, msg);
            }
        }

        private boolean openNews(Context context, UMessage msg) {
            String news = msg.extra != null ? msg.extra.get("news") : null;
            if (news == null || news.isEmpty() || msg.getRaw() == null) {
                return false;
            }
            MyLog.i(TAG, "推送打开:" + news);
            Intent intent = new Intent(context, PushNewsActivity.class);
            intent.putExtra("body", msg.getRaw().toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
    }
}
