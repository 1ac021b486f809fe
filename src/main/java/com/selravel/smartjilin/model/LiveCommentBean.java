/*
 * Models a JSON reply of a total count and a list of rows, with each row field bound to an
 * upper-case key through @SerializedName. Gson fills the public fields by reflection and bypasses
 * the setters. Absent keys stay at null or 0.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveCommentBean {

    /**
     * Read from the key "total" by field name. Nothing here ties it to rows.size(), and rows is
     * null when its key is missing.
     */
    public int total;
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
     * Static nested with no toString, so logging a row shows only its class name and hash code.
     */
    public static class RowsBean {

        @SerializedName("COMMENT_ID")
        public int comment_id;
        @SerializedName("DIRECT_ID")
        public int direct_id;
        @SerializedName("COMMENT_NR")
        public String comment_nr;
        /**
         * MEMBER_ID is an int: a missing or null key gives 0, and a fractional or over-range value
         * fails the parse.
         */
        @SerializedName("MEMBER_ID")
        public int member_id;
        /**
         * COMMENT_DATE and COMMENT_DATE_SHORT are both Strings taken as sent. Nothing here parses
         * them or keeps the two consistent, and ordering by them compares text.
         */
        @SerializedName("COMMENT_DATE")
        public String comment_date;
        @SerializedName("COMMENT_DATE_SHORT")
        public String comment_date_short;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        /**
         * COMMENT_CHECK is a String, so any test on it compares text exactly, with case and spaces
         * counting.
         */
        @SerializedName("COMMENT_CHECK")
        public String comment_check;
        @SerializedName("MEMBER_NAME")
        public String member_name;
        @SerializedName("MEMBER_TEL")
        public String member_tel;
        @SerializedName("NEWS_TITLE")
        public String news_title;
        @SerializedName("MEMBER_NICKNAME")
        public String member_nickname;
        /**
         * MEMBER_TX, like the other member fields, is null when its key is missing, so display
         * code must handle null.
         */
        @SerializedName("MEMBER_TX")
        public String member_tx;

        /**
         * The getters follow a different order from the fields. Each only returns its own field,
         * so the order has no effect.
         */
        public String getComment_date_short() {
            return comment_date_short;
        }

        public void setComment_date_short(String comment_date_short) {
            this.comment_date_short = comment_date_short;
        }

        public String getMember_tx() {
            return member_tx;
        }

        public void setMember_tx(String member_tx) {
            this.member_tx = member_tx;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_tel() {
            return member_tel;
        }

        public void setMember_tel(String member_tel) {
            this.member_tel = member_tel;
        }

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public int getDirect_id() {
            return direct_id;
        }

        public void setDirect_id(int direct_id) {
            this.direct_id = direct_id;
        }

        public String getComment_nr() {
            return comment_nr;
        }

        public void setComment_nr(String comment_nr) {
            this.comment_nr = comment_nr;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getComment_date() {
            return comment_date;
        }

        public void setComment_date(String comment_date) {
            this.comment_date = comment_date;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public String getComment_check() {
            return comment_check;
        }

        public void setComment_check(String comment_check) {
            this.comment_check = comment_check;
        }
    }
}
