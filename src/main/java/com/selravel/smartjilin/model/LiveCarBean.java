/*
 * Models a JSON reply of a total count and rows, with each row field bound to an upper-case key
 * through @SerializedName and two money fields held as double. Gson writes the public fields by
 * reflection, so the setters do not run while parsing. Any absent key leaves null, 0 or 0.0.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveCarBean {

    /**
     * Read from the key "total" by field name, independent of rows.size(). rows is null when its
     * key is absent.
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
     * Static nested, so Gson can create it alone. It has no toString, so printing a row gives only
     * its class name and hash code.
     */
    public static class RowsBean {

        @SerializedName("COMMODITY_ID")
        public int commodity_id;
        @SerializedName("GRADE_ID")
        public int grade_id;
        @SerializedName("COMMODITY_NAME")
        public String commodity_name;
        @SerializedName("COMMODITY_IMG")
        public String commodity_img;
        @SerializedName("COMMODITY_MS")
        public String commodity_ms;
        @SerializedName("COMMODITY_FW_TS")
        public String commodity_fw_ts;
        /**
         * COMMODITY_MONEY_PT and COMMODITY_MONEY_YJ are binary doubles, so 0.1 + 0.2 gives
         * 0.30000000000000004. Values shown to users need explicit rounding.
         */
        @SerializedName("COMMODITY_MONEY_PT")
        public double commodity_money_pt;
        @SerializedName("COMMODITY_MONEY_YJ")
        public double commodity_money_yj;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        /**
         * COMMODITY_SELL_NUM is an int, so a fractional or over-range JSON value fails the parse
         * instead of being truncated.
         */
        @SerializedName("COMMODITY_SELL_NUM")
        public int commodity_sell_num;
        @SerializedName("COMMODITY_ZT")
        public String commodity_zt;
        @SerializedName("COMMODITY_ATLAS")
        public String commodity_atlas;
        /**
         * COMMODITY_ORDER, COMMODITY_REC_BTN and COMMODITY_NEW_BTN are ints. A missing or null key
         * reads as 0, which cannot be told apart from a sent 0.
         */
        @SerializedName("COMMODITY_ORDER")
        public int commodity_order;
        @SerializedName("COMMODITY_REC_BTN")
        public int commodity_rec_btn;
        @SerializedName("COMMODITY_NEW_BTN")
        public int commodity_new_btn;
        /**
         * COMMODITY_INTEGRAL is an int while COMMODITY_INTEGRAL_IS beside it is a String. Code
         * using both compares one as a number and the other as text.
         */
        @SerializedName("COMMODITY_INTEGRAL")
        public int commodity_integral;
        @SerializedName("COMMODITY_INTEGRAL_IS")
        public String commodity_integral_is;
        /**
         * Uses the same DIRECT_ID key as the LiveBean and LiveCommentBean rows, so parsed numbers
         * can be matched across those beans. No lookup happens here.
         */
        @SerializedName("DIRECT_ID")
        public int direct_id;
        @SerializedName("DIRECT_NAME")
        public String direct_name;
        @SerializedName("GRADE_MS")
        public String grade_ms;
        /*商品链接*/
        @SerializedName("COMMODITY_ADDRESS_S")
        public String Commodity_address_s;

        /**
         * The field name starts with a capital C, but the JSON key comes from the annotation, so
         * the casing does not affect parsing.
         */
        public String getCommodity_address_s() {
            return Commodity_address_s;
        }

        /**
         * The parameter differs from the field Commodity_address_s only in case, so the bare
         * assignment writes the field without needing this.
         */
        public void setCommodity_address_s(String commodity_address_s) {
            Commodity_address_s = commodity_address_s;
        }

        public String getGrade_ms() {
            return grade_ms;
        }

        public void setGrade_ms(String grade_ms) {
            this.grade_ms = grade_ms;
        }

        public String getDirect_name() {
            return direct_name;
        }

        public void setDirect_name(String direct_name) {
            this.direct_name = direct_name;
        }

        public int getCommodity_id() {
            return commodity_id;
        }

        public void setCommodity_id(int commodity_id) {
            this.commodity_id = commodity_id;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(int grade_id) {
            this.grade_id = grade_id;
        }

        public String getCommodity_name() {
            return commodity_name;
        }

        public void setCommodity_name(String commodity_name) {
            this.commodity_name = commodity_name;
        }

        public String getCommodity_img() {
            return commodity_img;
        }

        public void setCommodity_img(String commodity_img) {
            this.commodity_img = commodity_img;
        }

        public String getCommodity_ms() {
            return commodity_ms;
        }

        public void setCommodity_ms(String commodity_ms) {
            this.commodity_ms = commodity_ms;
        }

        public String getCommodity_fw_ts() {
            return commodity_fw_ts;
        }

        public void setCommodity_fw_ts(String commodity_fw_ts) {
            this.commodity_fw_ts = commodity_fw_ts;
        }

        public double getCommodity_money_pt() {
            return commodity_money_pt;
        }

        /**
         * Stores the value as given, with no rounding or sign check.
         */
        public void setCommodity_money_pt(double commodity_money_pt) {
            this.commodity_money_pt = commodity_money_pt;
        }

        public double getCommodity_money_yj() {
            return commodity_money_yj;
        }

        public void setCommodity_money_yj(double commodity_money_yj) {
            this.commodity_money_yj = commodity_money_yj;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public int getCommodity_sell_num() {
            return commodity_sell_num;
        }

        public void setCommodity_sell_num(int commodity_sell_num) {
            this.commodity_sell_num = commodity_sell_num;
        }

        public String getCommodity_zt() {
            return commodity_zt;
        }

        public void setCommodity_zt(String commodity_zt) {
            this.commodity_zt = commodity_zt;
        }

        public String getCommodity_atlas() {
            return commodity_atlas;
        }

        public void setCommodity_atlas(String commodity_atlas) {
            this.commodity_atlas = commodity_atlas;
        }

        public int getCommodity_order() {
            return commodity_order;
        }

        public void setCommodity_order(int commodity_order) {
            this.commodity_order = commodity_order;
        }

        public int getCommodity_rec_btn() {
            return commodity_rec_btn;
        }

        public void setCommodity_rec_btn(int commodity_rec_btn) {
            this.commodity_rec_btn = commodity_rec_btn;
        }

        public int getCommodity_new_btn() {
            return commodity_new_btn;
        }

        public void setCommodity_new_btn(int commodity_new_btn) {
            this.commodity_new_btn = commodity_new_btn;
        }

        public int getCommodity_integral() {
            return commodity_integral;
        }

        public void setCommodity_integral(int commodity_integral) {
            this.commodity_integral = commodity_integral;
        }

        public String getCommodity_integral_is() {
            return commodity_integral_is;
        }

        public void setCommodity_integral_is(String commodity_integral_is) {
            this.commodity_integral_is = commodity_integral_is;
        }

        public int getDirect_id() {
            return direct_id;
        }

        /**
         * Writes only this row's copy. Other beans holding the same DIRECT_ID are not updated.
         */
        public void setDirect_id(int direct_id) {
            this.direct_id = direct_id;
        }
    }
}
