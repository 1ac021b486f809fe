/*
 * Binds and unbinds the push alias for the signed-in member. addAlias runs after push registration
 * succeeds and does nothing unless the user is logged in. deleteAlias removes the same member id
 * under the same alias type. Both only log the SDK's asynchronous answer, with no retry.
 */
package com.selravel.smartjilin.umeng;

import android.content.Context;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.LocalConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * 友盟推送别名：已登录用户的设备以会员 ID（MEMBER_ID）为别名注册（见 UmApp），
 * 以便服务端按用户推送；退出登录或注销账号时解除。
 */
public class UmInitConfig {
    private static final String TAG = "UmInitConfig";
    /**
     * 别名类型
     */
    public static final String ALIAS_TYPE = "MEMBER_ID";

    private final Context mContext;

    public UmInitConfig() {
        // Uses the application context held by ProjectApp, so an instance keeps no screen alive.
        this.mContext = ProjectApp.getInstance().getContext();
    }

    /**
     * 绑定当前登录用户的别名（未登录时不做任何事）
     */
    void addAlias() {
        if (!LocalConfig.isLogin()) {
            return;
        }
        // The member id is turned into text the same way in deleteAlias, so the alias that is
        // removed matches the one that was bound.
        final String alias = String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID());
        PushAgent.getInstance(mContext).setAlias(alias, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                MyLog.i(TAG, "绑定别名:" + alias + " " + isSuccess + " " + message);
            }
        });
    }

    /**
     * 解除当前登录用户的别名。Must run before the stored account is cleared, since the alias is
     * the stored member id.
     */
    public void deleteAlias() {
        // Unlike addAlias, this does not check the login state; it reads whatever user data
        // ProjectApp still holds.
        final String alias = String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID());
        PushAgent.getInstance(mContext).deleteAlias(alias, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                MyLog.i(TAG, "解除别名:" + alias + " " + isSuccess + " " + message);
            }
        });
    }
}
