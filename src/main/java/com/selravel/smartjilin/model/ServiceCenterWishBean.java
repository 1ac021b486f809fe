/*
 * Holds one page of wish-order records as Gson reads them from JSON: "total" plus a "rows" array
 * of RowsBean items. Every row field carries @SerializedName, so lowercase Java names map to
 * uppercase JSON keys, and renaming a Java field does not change the key it reads. Both classes
 * implement Serializable, so a parsed instance can also pass through standard Java serialization.
 * Missing keys leave int fields at 0 and String or List fields at null.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize. Serialization
 * also walks rows, so the List object put in rows must itself be serializable.
 */
public class ServiceCenterWishBean implements Serializable{

    /**
     * Stored as sent under "total"; not tied to the size of rows by any code here.
     */
    public int total;
    /**
     * setRows keeps the given reference, so the serialized graph includes whatever list the caller
     * passed.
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
     * Must be Serializable too, because the outer bean's rows list holds these objects and Java
     * serialization walks every reachable element; static nesting also lets Gson create rows with
     * no outer instance.
     */
    public static class RowsBean implements Serializable {

        /**
         * The key string, not the field name, decides which JSON value lands here, so the key must
         * keep matching the incoming data exactly.
         */
        @SerializedName("WISH_ORDER_ID")
        public int wish_order_id;
        @SerializedName("WISH_ORDER_NAME")
        public String wish_order_name;
        @SerializedName("WISH_ORDER_TEL")
        public String wish_order_tel;
        @SerializedName("WISH_ORDER_ZT")
        public String wish_order_zt;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        /**
         * member_id and member_id_claim are ints, so a missing key and a sent value of 0 both read
         * as 0 and cannot be told apart.
         */
        @SerializedName("MEMBER_ID")
        public int member_id;
        @SerializedName("MEMBER_ID_CLAIM")
        public int member_id_claim;
        @SerializedName("WISH_ORDER_NAME_CLAIM")
        public String wish_order_name_claim;
        @SerializedName("WISH_ORDER_TEL_CLAIM")
        public String wish_order_tel_claim;
        @SerializedName("WISH_ORDER_CONTENT")
        public String wish_order_content;
        @SerializedName("WISH_ORDER_CONTENT_CLAIM")
        public String wish_order_content_claim;
        /**
         * All date-named fields here are int, so Gson accepts only whole numbers within int range
         * for them; a fractional or larger value makes parsing fail. A missing key leaves 0.
         */
        @SerializedName("WISH_ORDER_DATE")
        public int wish_order_date;
        @SerializedName("WISH_ORDER_DATE_CLAIM")
        public int wish_order_date_claim;
        /**
         * wish_order_check and wish_order_check_claim are separate Strings; setting one never
         * changes the other.
         */
        @SerializedName("WISH_ORDER_CHECK")
        public String wish_order_check;
        @SerializedName("WISH_ORDER_DATE_OVER")
        public int wish_order_date_over;
        @SerializedName("WISH_ORDER_TITLE")
        public String wish_order_title;
        @SerializedName("WISH_ORDER_CHECK_CLAIM")
        public String wish_order_check_claim;
        @SerializedName("WISH_ORDER_IMG")
        public String wish_order_img;
        @SerializedName("WISH_ORDER_NAME_MAKE")
        public String wish_order_name_make;
        @SerializedName("WISH_ORDER_SUMMARY")
        public String wish_order_summary;
        /**
         * wish_order_date_s and wish_order_date_e are independent ints; nothing here requires the
         * first to be at most the second.
         */
        @SerializedName("WISH_ORDER_DATE_S")
        public int wish_order_date_s;
        @SerializedName("WISH_ORDER_DATE_E")
        public int wish_order_date_e;
        /**
         * Carried in each row like the other fields and filled from "SEARCH_NAME" when present.
         */
        @SerializedName("SEARCH_NAME")
        public String search_name;
        /**
         * Stored apart from wish_order_zt; setting either one leaves the other unchanged.
         */
        @SerializedName("WISH_ORDER_ZT_NAME")
        public String wish_order_zt_name;

        /**
         * Every accessor in this class reads or writes one field with no validation or conversion;
         * Gson and Java serialization both bypass them and work on the fields directly.
         */
        public String getWish_order_zt_name() {
            return wish_order_zt_name;
        }

        public void setWish_order_zt_name(String wish_order_zt_name) {
            this.wish_order_zt_name = wish_order_zt_name;
        }

        public String getSearch_name() {
            return search_name;
        }

        public void setSearch_name(String search_name) {
            this.search_name = search_name;
        }

        public int getWish_order_id() {
            return wish_order_id;
        }

        public void setWish_order_id(int wish_order_id) {
            this.wish_order_id = wish_order_id;
        }

        public String getWish_order_content() {
            return wish_order_content;
        }

        public void setWish_order_content(String wish_order_content) {
            this.wish_order_content = wish_order_content;
        }

        public int getWish_order_date() {
            return wish_order_date;
        }

        public void setWish_order_date(int wish_order_date) {
            this.wish_order_date = wish_order_date;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getWish_order_name() {
            return wish_order_name;
        }

        public void setWish_order_name(String wish_order_name) {
            this.wish_order_name = wish_order_name;
        }

        public String getWish_order_tel() {
            return wish_order_tel;
        }

        public void setWish_order_tel(String wish_order_tel) {
            this.wish_order_tel = wish_order_tel;
        }

        public String getWish_order_zt() {
            return wish_order_zt;
        }

        public void setWish_order_zt(String wish_order_zt) {
            this.wish_order_zt = wish_order_zt;
        }

        public int getMember_id_claim() {
            return member_id_claim;
        }

        public void setMember_id_claim(int member_id_claim) {
            this.member_id_claim = member_id_claim;
        }

        public String getWish_order_name_claim() {
            return wish_order_name_claim;
        }

        public void setWish_order_name_claim(String wish_order_name_claim) {
            this.wish_order_name_claim = wish_order_name_claim;
        }

        public String getWish_order_tel_claim() {
            return wish_order_tel_claim;
        }

        public void setWish_order_tel_claim(String wish_order_tel_claim) {
            this.wish_order_tel_claim = wish_order_tel_claim;
        }

        public int getWish_order_date_claim() {
            return wish_order_date_claim;
        }

        public void setWish_order_date_claim(int wish_order_date_claim) {
            this.wish_order_date_claim = wish_order_date_claim;
        }

        public String getWish_order_content_claim() {
            return wish_order_content_claim;
        }

        public void setWish_order_content_claim(String wish_order_content_claim) {
            this.wish_order_content_claim = wish_order_content_claim;
        }

        public int getWish_order_date_over() {
            return wish_order_date_over;
        }

        public void setWish_order_date_over(int wish_order_date_over) {
            this.wish_order_date_over = wish_order_date_over;
        }

        public String getWish_order_check() {
            return wish_order_check;
        }

        public void setWish_order_check(String wish_order_check) {
            this.wish_order_check = wish_order_check;
        }

        public String getWish_order_check_claim() {
            return wish_order_check_claim;
        }

        public void setWish_order_check_claim(String wish_order_check_claim) {
            this.wish_order_check_claim = wish_order_check_claim;
        }

        public String getWish_order_title() {
            return wish_order_title;
        }

        public void setWish_order_title(String wish_order_title) {
            this.wish_order_title = wish_order_title;
        }

        public String getWish_order_img() {
            return wish_order_img;
        }

        public void setWish_order_img(String wish_order_img) {
            this.wish_order_img = wish_order_img;
        }

        public String getWish_order_summary() {
            return wish_order_summary;
        }

        public void setWish_order_summary(String wish_order_summary) {
            this.wish_order_summary = wish_order_summary;
        }

        public int getWish_order_date_s() {
            return wish_order_date_s;
        }

        public void setWish_order_date_s(int wish_order_date_s) {
            this.wish_order_date_s = wish_order_date_s;
        }

        public int getWish_order_date_e() {
            return wish_order_date_e;
        }

        public void setWish_order_date_e(int wish_order_date_e) {
            this.wish_order_date_e = wish_order_date_e;
        }

        public String getWish_order_name_make() {
            return wish_order_name_make;
        }

        public void setWish_order_name_make(String wish_order_name_make) {
            this.wish_order_name_make = wish_order_name_make;
        }
    }
}
