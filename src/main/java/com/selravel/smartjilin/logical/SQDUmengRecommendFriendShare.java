package com.selravel.smartjilin.logical;

import android.content.Context;
import android.widget.Toast;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDConstant;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * "推荐给好友": shares the app's recommendation (title, text and download link from SQDConstant)
 * straight to the platform the user tapped in the recommend popup, and closes the popup.
 */
public class SQDUmengRecommendFriendShare {
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    public SQDUmengRecommendFriendShare(final Context context, SHARE_MEDIA platform) {
        if (SQDConstant.recommend_friends_popuwindows != null) {
            SQDConstant.recommend_friends_popuwindows.dismiss();
        }
        String text = SQDConstant.ShareContent;
        if (platform == SHARE_MEDIA.SINA || platform == SHARE_MEDIA.SMS) {
            // These carry no separate link field, so the link goes into the text.
            text = text + " " + SQDConstant.ShareLinkUrl;
        }
        mController.setShareContent(text);
        mController.setShareImage(new UMImage(context, R.drawable.ic_launcher));
        mController.directShare(context, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
                Toast.makeText(context, "正在分享", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
                Toast.makeText(context, stCode == 200 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
