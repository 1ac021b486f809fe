/*
 * Holds three counters of the user's short-video summary, mapped by Gson from upper-case JSON keys
 * onto lower-case fields through @SerializedName.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

/**
 * 我的短视频汇总（Api_News_AppGetVideoTotal），data = {"SUPPORT_NUM":N,"COLLECT_NUM":N,"NEWS_NUM":N}.
 * Same keys as ShortVideoBean.RowsBean.
 */
public class ShortVideoTotalBean {
    /** 获赞数 */
    @SerializedName("SUPPORT_NUM")
    public int support_num;
    /** 被收藏数 */
    @SerializedName("COLLECT_NUM")
    public int collect_num;
    /** 作品数 */
    @SerializedName("NEWS_NUM")
    public int news_num;

    /**
     * Each counter stays 0 when its key is missing from the reply, so a real zero cannot be told
     * apart from an absent value.
     */
    public int getSupport_num() {
        return support_num;
    }

    public void setSupport_num(int support_num) {
        this.support_num = support_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getNews_num() {
        return news_num;
    }

    public void setNews_num(int news_num) {
        this.news_num = news_num;
    }
}
