/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the real share service isn't available
 * here. Told which share-board entry was tapped; share_media is null for a custom button.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
