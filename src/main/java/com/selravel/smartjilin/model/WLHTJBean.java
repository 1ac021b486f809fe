/*
 * Holds one parsed JSON reply as a total count plus a list of row objects, each row carrying the
 * upper-case keys of a news-style record through Gson's @SerializedName mapping. Gson fills the
 * public fields directly by reflection, so the getters and setters serve only Java callers and add
 * no checks; both routes read and write the same fields. Keys missing from the JSON leave int
 * fields at 0 and object fields at null, so callers must not treat 0 or null as data the server
 * sent.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the reply; total and rows are read independently, so nothing here ties total to the
 * number of rows actually received, and either can be absent.
 */
public class WLHTJBean {
    /**
     * Taken from the JSON key named like the field, since no annotation renames it under Gson's
     * default naming; stays 0 when the key is missing.
     */
    public int total;
    /**
     * Null, not empty, when the reply has no rows key; a JSON null also leaves it null, so check
     * before iterating.
     */
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference as is; a later change to that list shows up here too.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        @SerializedName("MEMBER_ID_WL")
        public int member_id_wl;
        @SerializedName("MEMBER_TX")
        public String member_tx;
        @SerializedName("MEMBER_WL_CODE")
        public String member_wl_code;
        @SerializedName("NEWS_ID")
        public int news_id;
        @SerializedName("NEWS_TITLE")
        public String news_title;
        @SerializedName("NEWS_FROM")
        public int news_from;
        @SerializedName("NEWS_IMG")
        public String news_img;
        @SerializedName("NEWS_ADDRESS_S")
        public String news_address_s;
        @SerializedName("NEWS_SUMMARY")
        public String news_summary;
        @SerializedName("NEWS_TOP_ZT")
        public int news_top_zt;
        @SerializedName("NEWS_CHECK")
        public String news_check;
        @SerializedName("NEWS_ORDER")
        public int news_order;
        /**
         * A String, unlike the int flags around it: Gson also turns a JSON number into its text
         * form here, so this field accepts either.
         */
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        @SerializedName("NEWS_VIEW")
        public int news_view;
        @SerializedName("NEWS_VIEW_MULTIPLE")
        public int news_view_multiple;
        @SerializedName("PACK_ID")
        public int pack_id;
        /**
         * An int, so a number too large for int, or one with a fraction, makes Gson fail the whole
         * parse instead of truncating it.
         */
        @SerializedName("NEWS_FB_DATE")
        public int news_fb_date;
        @SerializedName("NEWS_INTERVIEW_MAN")
        public String news_interview_man;
        @SerializedName("NEWS_DUTY_MAN")
        public String news_duty_man;
        @SerializedName("NEWS_SOURCE")
        public String news_source;
        /**
         * Held as int here, while the PACK_OUT_IS key in WlhPersonTypeBean rows is a String; Gson
         * still reads a quoted numeric string into this int, but other text fails the parse.
         */
        @SerializedName("NEWS_OUT_IS")
        public int news_out_is;
        @SerializedName("SUPPORT_NUM")
        public int support_num;
        @SerializedName("NEWS_NUM")
        public int news_num;
        @SerializedName("USER_ID")
        public int user_id;
        @SerializedName("TOTAL_SUPPORT_COUNT")
        public int total_support_count;
        @SerializedName("TOTAL_SUBSCRIBE_COUNT")
        public int total_subscribe_count;
        @SerializedName("TOTAL_COLLECT_COUNT")
        public int total_collect_count;
        @SerializedName("TOTAL_NEWS_COUNT")
        public int total_news_count;
        /**
         * Both advert fields are plain strings that stay null when the row has no such key; no
         * format is checked.
         */
        @SerializedName("ADVERT_NEWS_PICTURE")
        public String advert_news_picture;
        @SerializedName("ADVERT_NEWS_URL")
        public String advert_news_url;
        @SerializedName("NEWS_CONTENT")
        public String news_content;
        /**
         * Declared as Object, so with default settings Gson builds whatever the JSON holds: a
         * String, a Double for numbers, a Boolean, a List, a Map for nested objects, or null.
         */
        @SerializedName("NEWS_VIDEO_URL")
        public Object news_video_url;
        /**
         * The end and start search values are ints, while SEARCH_YEAR_MONTH below is kept as text,
         * so they cannot be compared without converting one side.
         */
        @SerializedName("SEARCH_DATE_E")
        public int search_date_e;
        @SerializedName("SEARCH_DATE_S")
        public int search_date_s;
        @SerializedName("NEWS_VIEW_TIME")
        public int news_view_time;
        @SerializedName("MEMBER_WL_MS")
        public String member_wl_ms;
        @SerializedName("SEARCH_YEAR_MONTH")
        public String search_year_month;
        /**
         * Carried next to the int NEWS_TOP_ZT; nothing here keeps the two consistent, because each
         * is copied from the JSON on its own.
         */
        @SerializedName("NEWS_TOP_ZT_NAME")
        public String news_top_zt_name;

        /**
         * All accessors below copy values straight in or out with no validation, so they behave
         * exactly like using the public fields.
         */
        public String getNews_top_zt_name() {
            return news_top_zt_name;
        }

        public void setNews_top_zt_name(String news_top_zt_name) {
            this.news_top_zt_name = news_top_zt_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAdvert_news_picture() {
            return advert_news_picture;
        }

        public void setAdvert_news_picture(String advert_news_picture) {
            this.advert_news_picture = advert_news_picture;
        }

        public int getSupport_num() {
            return support_num;
        }

        public void setSupport_num(int support_num) {
            this.support_num = support_num;
        }

        public String getAdvert_news_url() {
            return advert_news_url;
        }

        public void setAdvert_news_url(String advert_news_url) {
            this.advert_news_url = advert_news_url;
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

        public String getSearch_year_month() {
            return search_year_month;
        }

        public void setSearch_year_month(String search_year_month) {
            this.search_year_month = search_year_month;
        }

        public String getMember_wl_ms() {
            return member_wl_ms;
        }

        public void setMember_wl_ms(String member_wl_ms) {
            this.member_wl_ms = member_wl_ms;
        }

        public int getTotal_support_count() {
            return total_support_count;
        }

        public void setTotal_support_count(int total_support_count) {
            this.total_support_count = total_support_count;
        }

        public int getTotal_subscribe_count() {
            return total_subscribe_count;
        }

        public void setTotal_subscribe_count(int total_subscribe_count) {
            this.total_subscribe_count = total_subscribe_count;
        }

        public int getTotal_collect_count() {
            return total_collect_count;
        }

        public void setTotal_collect_count(int total_collect_count) {
            this.total_collect_count = total_collect_count;
        }

        public int getTotal_news_count() {
            return total_news_count;
        }

        public void setTotal_news_count(int total_news_count) {
            this.total_news_count = total_news_count;
        }

        public int getSearch_date_s() {
            return search_date_s;
        }

        public void setSearch_date_s(int search_date_s) {
            this.search_date_s = search_date_s;
        }

        public int getSearch_date_e() {
            return search_date_e;
        }

        public void setSearch_date_e(int search_date_e) {
            this.search_date_e = search_date_e;
        }

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public int getMember_id_wl() {
            return member_id_wl;
        }

        public void setMember_id_wl(int member_id_wl) {
            this.member_id_wl = member_id_wl;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public int getNews_from() {
            return news_from;
        }

        public void setNews_from(int news_from) {
            this.news_from = news_from;
        }

        public String getNews_img() {
            return news_img;
        }

        public void setNews_img(String news_img) {
            this.news_img = news_img;
        }

        public String getNews_address_s() {
            return news_address_s;
        }

        public void setNews_address_s(String news_address_s) {
            this.news_address_s = news_address_s;
        }

        public String getNews_summary() {
            return news_summary;
        }

        public void setNews_summary(String news_summary) {
            this.news_summary = news_summary;
        }

        public String getNews_content() {
            return news_content;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }

        public int getNews_top_zt() {
            return news_top_zt;
        }

        public void setNews_top_zt(int news_top_zt) {
            this.news_top_zt = news_top_zt;
        }

        public String getNews_check() {
            return news_check;
        }

        public void setNews_check(String news_check) {
            this.news_check = news_check;
        }

        public int getNews_fb_date() {
            return news_fb_date;
        }

        public void setNews_fb_date(int news_fb_date) {
            this.news_fb_date = news_fb_date;
        }

        /**
         * Reads news_xg_date, which is declared at the end of the class; Java allows members in
         * any order, so the position changes nothing.
         */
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

        /**
         * Callers get the raw Object and must test its runtime type before use, because the JSON
         * value decides which class Gson produced.
         */
        public Object getNews_video_url() {
            return news_video_url;
        }

        /**
         * Accepts any object; when Gson writes this bean out, it serializes the value according to
         * its runtime type.
         */
        public void setNews_video_url(Object news_video_url) {
            this.news_video_url = news_video_url;
        }

        public int getNews_num() {
            return news_num;
        }

        public void setNews_num(int news_num) {
            this.news_num = news_num;
        }

        public int getNews_view() {
            return news_view;
        }

        public void setNews_view(int news_view) {
            this.news_view = news_view;
        }

        public int getNews_view_multiple() {
            return news_view_multiple;
        }

        public void setNews_view_multiple(int news_view_multiple) {
            this.news_view_multiple = news_view_multiple;
        }

        public int getPack_id() {
            return pack_id;
        }

        public void setPack_id(int pack_id) {
            this.pack_id = pack_id;
        }

        public String getNews_interview_man() {
            return news_interview_man;
        }

        public void setNews_interview_man(String news_interview_man) {
            this.news_interview_man = news_interview_man;
        }

        public String getNews_duty_man() {
            return news_duty_man;
        }

        public void setNews_duty_man(String news_duty_man) {
            this.news_duty_man = news_duty_man;
        }

        public String getNews_source() {
            return news_source;
        }

        public void setNews_source(String news_source) {
            this.news_source = news_source;
        }

        public int getNews_out_is() {
            return news_out_is;
        }

        public void setNews_out_is(int news_out_is) {
            this.news_out_is = news_out_is;
        }

        public int getNews_view_time() {
            return news_view_time;
        }

        public void setNews_view_time(int news_view_time) {
            this.news_view_time = news_view_time;
        }

        /**
         * Mapped to NEWS_XG_DATE like the other row fields; Gson finds fields by reflection, so
         * declaring it after the methods has the same effect as declaring it with the rest.
         */
        @SerializedName("NEWS_XG_DATE")
        public int news_xg_date;


    }
}
