/*
 * Renders the Activity's whole window into a bitmap and stores it in the shared
 * SQDConstant.ShareCutscreen field. It then opens the share panel with that bitmap and
 * SQDConstant.ShareContent, and a toast reports the start and, from the status code, success or
 * failure.
 */
package com.selravel.smartjilin.logical;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.selravel.smartjilin.constant.SQDConstant;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * "切屏分享": takes a picture of the screen the button is on (kept in SQDConstant.ShareCutscreen)
 * and opens the share panel with it. Built by reflection with this exact constructor; the context
 * must be the Activity.
 */
public class SQDUmengShareCutscreenLogical {
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    public SQDUmengShareCutscreenLogical(final Context context) {
        // Precondition: the context must be an Activity, otherwise this cast throws before
        // anything is drawn.
        View root = ((Activity) context).getWindow().getDecorView();
        int width = root.getWidth();
        int height = root.getHeight();
        // Before the first layout pass the decor view measures 0 by 0, and createBitmap rejects
        // that size. In that case the call returns without sharing and without any message.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The bitmap takes four bytes per pixel: a 1080 by 1920 window needs 1080 × 1920 × 4 =
        // 8,294,400 bytes.
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // Each call replaces the previous screenshot held in this static field.
        SQDConstant.ShareCutscreen = screen;

        mController.setShareContent(SQDConstant.ShareContent);
        mController.setShareImage(new UMImage(context, screen));
        mController.openShare((Activity) context, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
                Toast.makeText(context, "正在分享", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
                // 200 is the only status treated as success; every other code shows the failure
                // toast.
                Toast.makeText(context, stCode == 200 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
