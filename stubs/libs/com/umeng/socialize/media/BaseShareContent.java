/*
 * Stand-in for the old Umeng social SDK 4.x API (com.umeng.socialize.media.BaseShareContent) used
 * by the legacy SQD* screens: the real share service is not available here. Common part of the
 * per-platform share contents (text, title, link, image).
 */
package com.umeng.socialize.media;

public abstract class BaseShareContent {
    public void setShareContent(String content) {
    }

    public void setTitle(String title) {
    }

    public void setTargetUrl(String targetUrl) {
    }

    public void setShareImage(UMImage image) {
    }
}
