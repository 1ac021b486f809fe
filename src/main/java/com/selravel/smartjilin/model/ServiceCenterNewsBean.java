/*
 * Maps a paged payload, a total count plus a rows array, into RowsBean objects. Their lower-case
 * public fields are bound to upper-case keys with Gson SerializedName. SERVICE_LEVEL1_ID is the
 * only field without an annotation and binds by its own name. Integer-valued keys land in
 * primitive ints, so a missing key reads as 0.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceCenterNewsBean {

    /**
     * Kept apart from rows; nothing checks it against rows.size().
     */
    public int total;

    /**
     * Null when the payload has no rows key, so iterate only after a null check.
     */
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The annotation strings, not the field names, decide which key fills each field. A field can
     * be renamed without affecting binding, but its annotation must keep the exact upper-case key.
     */
    public static class RowsBean {
        @SerializedName("NEWS_ID")
        public int news_id;
        @SerializedName("NEWS_TITLE")
        public String news_title;
        @SerializedName("NEWS_CONTENT")
        public String news_content;
        @SerializedName("NEWS_IMG")
        public String news_img;
        @SerializedName("NEWS_SUMMARY")
        public String news_summary;
        @SerializedName("NEWS_ADDRESS_S")
        public String news_address_s;
        @SerializedName("NEWS_TOP_ZT")
        public int news_top_zt;
        /**
         * These two are plain ints with no conversion. A JSON value with a fraction, or one beyond
         * the int range, makes Gson's parse throw instead of truncating.
         */
        @SerializedName("NEWS_FB_DATE")
        public int news_fb_date;
        @SerializedName("NEWS_XG_DATE")
        public int news_xg_date;
        @SerializedName("NEWS_ORDER")
        public int news_order;
        /**
         * Held as a String, unlike the int NEWS_TOP_ZT, so compare it with equals rather than ==.
         */
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        /**
         * An int defaulting to 0 when absent. A missing key and an explicit 0 cannot be told
         * apart.
         */
        @SerializedName("NEWS_SERVICE_REC")
        public int news_service_rec;
        @SerializedName("NEWS_FROM")
        public int news_from;
        /**
         * Without SerializedName, this binds only to a key spelled exactly SERVICE_LEVEL1_ID, and
         * it stays 0 when that key is absent.
         */
        public  int SERVICE_LEVEL1_ID;

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_content() {
            return news_content;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }

        public String getNews_img() {
            return news_img;
        }

        public void setNews_img(String news_img) {
            this.news_img = news_img;
        }

        public String getNews_summary() {
            return news_summary;
        }

        public void setNews_summary(String news_summary) {
            this.news_summary = news_summary;
        }

        public String getNews_address_s() {
            return news_address_s;
        }

        public void setNews_address_s(String news_address_s) {
            this.news_address_s = news_address_s;
        }

        public int getNews_top_zt() {
            return news_top_zt;
        }

        public void setNews_top_zt(int news_top_zt) {
            this.news_top_zt = news_top_zt;
        }

        public int getNews_fb_date() {
            return news_fb_date;
        }

        public void setNews_fb_date(int news_fb_date) {
            this.news_fb_date = news_fb_date;
        }

        public int getNews_xg_date() {
            return news_xg_date;
        }

        public void setNews_xg_date(int news_xg_date) {
            this.news_xg_date = news_xg_date;
        }

        public int getNews_order() {
            return news_order;
        }

        public void setNews_order(int news_order) {
            this.news_order = news_order;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public int getNews_service_rec() {
            return news_service_rec;
        }

        public void setNews_service_rec(int news_service_rec) {
            this.news_service_rec = news_service_rec;
        }

        public int getNews_from() {
            return news_from;
        }

        public void setNews_from(int news_from) {
            this.news_from = news_from;
        }

        public int getSERVICE_LEVEL1_ID() {
            return SERVICE_LEVEL1_ID;
        }

        public void setSERVICE_LEVEL1_ID(int SERVICE_LEVEL1_ID) {
            this.SERVICE_LEVEL1_ID = SERVICE_LEVEL1_ID;
        }
    }
}
