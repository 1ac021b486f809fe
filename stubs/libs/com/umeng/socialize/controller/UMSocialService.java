/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.controller.UMSocialService)
 * used by the legacy SQD* screens: the real share / third-party sign-in service is not available
 * here and no platform app is installed. Every request reports through the caller's listener on
 * the main thread after the call returns: authorization -> onStart, onError("<platform> not
 * installed"); profile -> onStart, onComplete(non-200, null); share -> onStart,
 * onComplete(platform, non-200, entity). openShare shows a plain share board of the configured
 * platforms. Nothing is sent anywhere.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

import java.util.List;

public class UMSocialService {
    /** Status of a request that could not be done (any status other than 200 means failure). */
    private static final int ST_NOT_AVAILABLE = -1;

    private final String descriptor;

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    /** Share content for one platform; kept nowhere, as nothing can be sent here. */
    public void setShareMedia(BaseShareContent content) {
    }

    public void setShareImage(UMImage image) {
    }

    public void setShareContent(String content) {
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform,
                              final SocializeListeners.UMAuthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(new SocializeException(platform + " not installed"), platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform,
                                final SocializeListeners.UMDataListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(ST_NOT_AVAILABLE, null);
            }
        });
    }

    public void directShare(Context context, final SHARE_MEDIA platform,
                            final SocializeListeners.SnsPostListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(platform, ST_NOT_AVAILABLE, new SocializeEntity(descriptor));
            }
        });
    }

    /** Shows the share board; the chosen platform is shared to as directShare does. */
    public void openShare(final Activity activity, final SocializeListeners.SnsPostListener listener) {
        final List<SHARE_MEDIA> platforms = getConfig().getPlatforms();
        String[] labels = new String[platforms.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = platforms.get(i).toSnsPlatform().mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        directShare(activity, platforms.get(which), listener);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
