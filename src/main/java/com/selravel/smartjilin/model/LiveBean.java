/*
 * Models a JSON reply of a total count and a list of rows, with each row field bound to an
 * upper-case key through @SerializedName. Both levels implement java.io.Serializable, so a parsed
 * reply can be written out as bytes whole. Gson fills the public fields by reflection and skips
 * the setters during parsing, and absent keys leave null or 0. RowsBean.toString gives a one-line
 * dump of a row.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object walks rows, so every element must itself be Serializable; a
 * non-serializable element would throw NotSerializableException.
 */
public class LiveBean implements Serializable {

    /**
     * Filled from the key "total" by field name. Nothing here ties it to rows.size().
     */
    public int total;
    /**
     * Null when the key is absent. The List Gson builds is an ArrayList, which is Serializable, so
     * the reply still serializes.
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
     * Implements Serializable so rows survive serialization of the outer bean. No serialVersionUID
     * is declared, so Java derives one from the class shape. Adding or removing a field changes
     * it, and bytes written before the change then fail to read back with InvalidClassException.
     */
    public static class RowsBean implements Serializable {
        /**
         * DIRECT_OUT_IS  直播是否结束
         * DIRECT_COMMENT_IS  评论功能是否开启
         * DIRECT_VIEW  直播浏览量
         */

        @SerializedName("DIRECT_ID")
        public int direct_id;
        @SerializedName("DIRECT_NAME")
        public String direct_name;
        @SerializedName("DIRECT_TYPE")
        public String direct_type;
        /**
         * The three DIRECT_ADDRESS fields are separate Strings read from distinct keys. Each is
         * null on its own when its key is missing.
         */
        @SerializedName("DIRECT_ADDRESS_B")
        public String direct_address_b;
        @SerializedName("DIRECT_ADDRESS_H")
        public String direct_address_h;
        @SerializedName("DIRECT_ADDRESS_W")
        public String direct_address_w;
        @SerializedName("DIRECT_PICTURE")
        public String direct_picture;
        /**
         * DIRECT_ORDER and DIRECT_ORDER_T are read as ints, so a JSON fraction or a value past
         * 2147483647 makes the whole parse fail.
         */
        @SerializedName("DIRECT_ORDER")
        public int direct_order;
        @SerializedName("DIRECT_ORDER_T")
        public int direct_order_t;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        /**
         * The two DIRECT_DATE fields are ints as well, with the same range limit. They hold
         * whatever number arrives, with no conversion here.
         */
        @SerializedName("DIRECT_DATE_S")
        public int direct_date_s;
        @SerializedName("DIRECT_DATE_E")
        public int direct_date_e;
        /**
         * DIRECT_SHARE and DIRECT_CONTENT are plain Strings stored exactly as parsed.
         */
        @SerializedName("DIRECT_SHARE")
        public String direct_share;
        @SerializedName("DIRECT_CONTENT")
        public String direct_content;
        /**
         * Unlike the int direct_out_is and direct_comment_is, this one is a String. Tests on it
         * must compare text, where "1" and 1 are not equal.
         */
        @SerializedName("DIRECT_START_IS")
        public String direct_start_is;
        /**
         * The three *_TOTAL_NUM counts are Strings, so adding to one means parsing it first: "12"
         * + 1 in Java yields "121", not 13.
         */
        @SerializedName("SUPPORT_TOTAL_NUM")
        public String support_total_num;
        @SerializedName("COMMENT_TOTAL_NUM")
        public String comment_total_num;
        @SerializedName("REPORT_TOTAL_NUM")
        public String report_total_num;
        @SerializedName("DIRECT_TJ_BTN")
        public String direct_tj_btn;
        /**
         * These int fields stay 0 when the key is missing or null, so a missing value reads the
         * same as an explicit 0.
         */
        @SerializedName("DIRECT_OUT_IS")
        public int direct_out_is;
        @SerializedName("DIRECT_COMMENT_IS")
        public int direct_comment_is;
        @SerializedName("DIRECT_VIEW")
        public int direct_view;

        public int getDirect_view() {
            return direct_view;
        }

        public void setDirect_view(int direct_view) {
            this.direct_view = direct_view;
        }

        public int getDirect_out_is() {
            return direct_out_is;
        }

        public void setDirect_out_is(int direct_out_is) {
            this.direct_out_is = direct_out_is;
        }

        public int getDirect_comment_is() {
            return direct_comment_is;
        }

        public void setDirect_comment_is(int direct_comment_is) {
            this.direct_comment_is = direct_comment_is;
        }

        /**
         * Getters and setters only read and write the public fields, which callers can also reach
         * directly.
         */
        public int getDirect_id() {
            return direct_id;
        }

        public void setDirect_id(int direct_id) {
            this.direct_id = direct_id;
        }

        public String getDirect_name() {
            return direct_name;
        }

        public void setDirect_name(String direct_name) {
            this.direct_name = direct_name;
        }

        public String getDirect_type() {
            return direct_type;
        }

        public void setDirect_type(String direct_type) {
            this.direct_type = direct_type;
        }

        public String getDirect_address_b() {
            return direct_address_b;
        }

        public void setDirect_address_b(String direct_address_b) {
            this.direct_address_b = direct_address_b;
        }

        public String getDirect_address_h() {
            return direct_address_h;
        }

        public void setDirect_address_h(String direct_address_h) {
            this.direct_address_h = direct_address_h;
        }

        public String getDirect_address_w() {
            return direct_address_w;
        }

        public void setDirect_address_w(String direct_address_w) {
            this.direct_address_w = direct_address_w;
        }

        public String getDirect_picture() {
            return direct_picture;
        }

        public void setDirect_picture(String direct_picture) {
            this.direct_picture = direct_picture;
        }

        public int getDirect_order() {
            return direct_order;
        }

        public void setDirect_order(int direct_order) {
            this.direct_order = direct_order;
        }

        public int getDirect_order_t() {
            return direct_order_t;
        }

        public void setDirect_order_t(int direct_order_t) {
            this.direct_order_t = direct_order_t;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public int getDirect_date_s() {
            return direct_date_s;
        }

        public void setDirect_date_s(int direct_date_s) {
            this.direct_date_s = direct_date_s;
        }

        public int getDirect_date_e() {
            return direct_date_e;
        }

        public void setDirect_date_e(int direct_date_e) {
            this.direct_date_e = direct_date_e;
        }

        public String getDirect_share() {
            return direct_share;
        }

        public void setDirect_share(String direct_share) {
            this.direct_share = direct_share;
        }

        public String getDirect_content() {
            return direct_content;
        }

        public void setDirect_content(String direct_content) {
            this.direct_content = direct_content;
        }

        public String getDirect_start_is() {
            return direct_start_is;
        }

        public void setDirect_start_is(String direct_start_is) {
            this.direct_start_is = direct_start_is;
        }

        public String getSupport_total_num() {
            return support_total_num;
        }

        public void setSupport_total_num(String support_total_num) {
            this.support_total_num = support_total_num;
        }

        public String getComment_total_num() {
            return comment_total_num;
        }

        public void setComment_total_num(String comment_total_num) {
            this.comment_total_num = comment_total_num;
        }

        public String getReport_total_num() {
            return report_total_num;
        }

        public void setReport_total_num(String report_total_num) {
            this.report_total_num = report_total_num;
        }

        public String getDirect_tj_btn() {
            return direct_tj_btn;
        }

        public void setDirect_tj_btn(String direct_tj_btn) {
            this.direct_tj_btn = direct_tj_btn;
        }

        /**
         * Builds a single line with String values in single quotes and ints bare. A null name
         * shows as 'null', while a missing int shows as 0.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "direct_id=" + direct_id +
                    ", direct_name='" + direct_name + '\'' +
                    ", direct_type='" + direct_type + '\'' +
                    ", direct_address_b='" + direct_address_b + '\'' +
                    ", direct_address_h='" + direct_address_h + '\'' +
                    ", direct_address_w='" + direct_address_w + '\'' +
                    ", direct_picture='" + direct_picture + '\'' +
                    ", direct_order=" + direct_order +
                    ", direct_order_t=" + direct_order_t +
                    ", delete_zt='" + delete_zt + '\'' +
                    ", direct_date_s=" + direct_date_s +
                    ", direct_date_e=" + direct_date_e +
                    ", direct_share='" + direct_share + '\'' +
                    ", direct_content='" + direct_content + '\'' +
                    ", direct_start_is='" + direct_start_is + '\'' +
                    ", support_total_num='" + support_total_num + '\'' +
                    ", comment_total_num='" + comment_total_num + '\'' +
                    ", report_total_num='" + report_total_num + '\'' +
                    ", direct_tj_btn='" + direct_tj_btn + '\'' +
                    ", direct_comment_is=" + direct_comment_is +
                    ", direct_out_is=" + direct_out_is +
                    '}';
        }
    }
}
