/*
 * Holds one page of collected news records parsed from JSON. total is a count reported by the
 * response, and rows holds the entries as RowsBean objects whose fields Gson fills through the
 * @SerializedName keys. Fields are public, and each getter and setter only reads or writes one
 * field, so direct access and accessors have the same effect. Nothing here checks that total
 * matches rows.size(); the two are set independently.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectWLHBean {

    /**
     * Stays 0 when the key is absent, since Gson leaves a primitive field at its default. A value
     * outside 32-bit range fails the parse rather than wrapping.
     */
    public int total;
    /**
     * Null, not empty, when the JSON has no "rows" key, so check for null before iterating.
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
     * Static, so Gson can build each row without an outer instance. The annotations bind
     * upper-case JSON keys to lower-case field names, so a field can be renamed safely, but
     * changing an annotation string changes which key is read.
     */
    public static class RowsBean {

        /**
         * Key names are case-sensitive: a response that sends the key in lower case leaves this
         * field null.
         */
        @SerializedName("MEMBER_WL_CODE")
        public String member_wl_code;
        @SerializedName("MEMBER_ID_WL")
        public int member_id_wl;
        @SerializedName("SEARCH_YEAR_MONTH")
        public String search_year_month;
        @SerializedName("SEARCH_YEAR_MONTH_B")
        public String search_year_month_b;
        @SerializedName("NEWS_TITLE")
        public String news_title;
        /**
         * The id-like and date-like fields are declared int, so each JSON value must be an
         * integral number within int range. A fractional or longer value makes the whole parse
         * fail.
         */
        @SerializedName("COLLECT_ID")
        public int collect_id;
        @SerializedName("MEMBER_ID")
        public int member_id;
        @SerializedName("NEWS_ID")
        public int news_id;
        /**
         * COLLECT_DATE is read as an int, not a date type, so the caller does any conversion to a
         * calendar value.
         */
        @SerializedName("COLLECT_DATE")
        public int collect_date;
        /**
         * Kept as the raw String received; nothing here interprets it.
         */
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        @SerializedName("MEMBER_TX")
        public String member_tx;
        @SerializedName("NEWS_ADDRESS_S")
        public String news_address_s;
        @SerializedName("NEWS_IMG")
        public String news_img;
        /**
         * A missing int key such as this one reads back as 0, which cannot be told apart from an
         * explicit 0 in the JSON.
         */
        @SerializedName("NEWS_OUT_IS")
        public int news_out_is;
        @SerializedName("NEWS_FROM")
        public int news_from;
        @SerializedName("NEWS_VIEW")
        public int news_view;
        @SerializedName("NEWS_FB_DATE")
        public int news_fb_date;
        @SerializedName("NEWS_SUMMARY")
        public String news_summary;

        /**
         * Accessors only mirror the public fields and add no checks or defaults.
         */
        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_address_s() {
            return news_address_s;
        }

        public void setNews_address_s(String news_address_s) {
            this.news_address_s = news_address_s;
        }

        public String getNews_img() {
            return news_img;
        }

        public void setNews_img(String news_img) {
            this.news_img = news_img;
        }

        public int getNews_out_is() {
            return news_out_is;
        }

        public void setNews_out_is(int news_out_is) {
            this.news_out_is = news_out_is;
        }

        public int getNews_from() {
            return news_from;
        }

        public void setNews_from(int news_from) {
            this.news_from = news_from;
        }

        public int getNews_view() {
            return news_view;
        }

        public void setNews_view(int news_view) {
            this.news_view = news_view;
        }

        public int getNews_fb_date() {
            return news_fb_date;
        }

        public void setNews_fb_date(int news_fb_date) {
            this.news_fb_date = news_fb_date;
        }

        public String getNews_summary() {
            return news_summary;
        }

        public void setNews_summary(String news_summary) {
            this.news_summary = news_summary;
        }

        public String getMember_tx() {
            return member_tx;
        }

        public void setMember_tx(String member_tx) {
            this.member_tx = member_tx;
        }

        public String getMember_wl_code() {
            return member_wl_code;
        }

        public void setMember_wl_code(String member_wl_code) {
            this.member_wl_code = member_wl_code;
        }

        public int getMember_id_wl() {
            return member_id_wl;
        }

        public void setMember_id_wl(int member_id_wl) {
            this.member_id_wl = member_id_wl;
        }

        public String getSearch_year_month() {
            return search_year_month;
        }

        public void setSearch_year_month(String search_year_month) {
            this.search_year_month = search_year_month;
        }

        public String getSearch_year_month_b() {
            return search_year_month_b;
        }

        public void setSearch_year_month_b(String search_year_month_b) {
            this.search_year_month_b = search_year_month_b;
        }

        public int getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(int collect_id) {
            this.collect_id = collect_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public int getCollect_date() {
            return collect_date;
        }

        public void setCollect_date(int collect_date) {
            this.collect_date = collect_date;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }
    }
}
