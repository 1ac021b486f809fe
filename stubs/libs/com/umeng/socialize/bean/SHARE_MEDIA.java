/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the real share / third-party sign-in
 * service isn't available here. The share platforms the app names; none of their apps is
 * installed here.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    QQ("QQ"),
    QZONE("QQ空间"),
    SINA("新浪微博"),
    TENCENT("腾讯微博"),
    RENREN("人人网"),
    DOUBAN("豆瓣"),
    SMS("短信"),
    EMAIL("邮件"),
    MORE("更多"),
    FLICKR("Flickr"),
    FOURSQUARE("Foursquare"),
    TUMBLR("Tumblr"),
    POCKET("Pocket"),
    PINTEREST("Pinterest"),
    INSTAGRAM("Instagram"),
    YNOTE("有道云笔记"),
    EVERNOTE("印象笔记");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The share-board entry for this platform (label = the platform's Chinese name). */
    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(name().toLowerCase(), showWord, null, null, this);
    }
}
