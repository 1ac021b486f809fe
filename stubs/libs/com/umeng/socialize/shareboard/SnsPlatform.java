/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the real share service isn't available
 * here. One entry of the share board: a platform, or a custom button (mPlatform null) added with
 * ShareAction.addButton.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String keyword, String showWord, String icon, String grayIcon, SHARE_MEDIA platform) {
        mKeyword = keyword;
        mShowWord = showWord;
        mPlatform = platform;
    }
}
