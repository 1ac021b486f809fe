/*
 * Stand-in for the old Umeng social SDK 4.x API
 * (com.umeng.socialize.controller.listener.SocializeListeners) used by the legacy SQD* screens:
 * the real share / third-party sign-in service is not available here. The 4.x callbacks.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    public interface UMAuthListener {
        void onStart(SHARE_MEDIA platform);

        void onError(SocializeException e, SHARE_MEDIA platform);

        void onComplete(Bundle value, SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }

    public interface UMDataListener {
        void onStart();

        /** status 200 = success; anything else is a failure (info is then null). */
        void onComplete(int status, Map<String, Object> info);
    }

    public interface SnsPostListener {
        void onStart();

        /** stCode 200 = shared; anything else is a failure. */
        void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity);
    }
}
