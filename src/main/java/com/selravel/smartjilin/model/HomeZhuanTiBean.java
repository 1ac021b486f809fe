/*
 * Models one JSON reply holding a total count and a list of rows, with each row field bound to an
 * upper-case key by @SerializedName. Gson writes the public fields by reflection and skips the
 * setters. Any field whose key is absent stays at null or 0.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeZhuanTiBean {

    /**
     * Read from the key "total" by field name. Nothing here ties it to rows.size(), and rows stays
     * null if its key is missing.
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
     * Static, so Gson can create rows without an outer instance. Renaming a Java field does no
     * harm, but editing an annotation string changes the key that is read.
     */
    public static class RowsBean {

        @SerializedName("SPECIAL_ID")
        public int special_id;
        @SerializedName("SPECIAL_NAME")
        public String special_name;
        /**
         * Held as text, so comparing rows by it puts "10" before "9" unless the value is parsed
         * first.
         */
        @SerializedName("SPECIAL_ORDER")
        public String special_order;
        @SerializedName("SPECIAL_PICTURE")
        public String special_picture;
        /**
         * As an int, a JSON value with a fraction, or one above 2147483647, fails the whole parse
         * rather than being truncated.
         */
        @SerializedName("SPECIAL_DATE")
        public int special_date;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        /**
         * Typed Object, so Gson picks the type from the JSON shape: array to List, object to Map,
         * number to Double, string to String. Check with instanceof before casting.
         */
        @SerializedName("NEWS_IDS")
        public Object news_ids;
        @SerializedName("SPECIAL_PACKLIST")
        public Object special_packlist;
        @SerializedName("SPECIAL_PACKINDEX")
        public Object special_packindex;
        @SerializedName("SPECIAL_SHOW")
        public int special_show;
        @SerializedName("SPECIAL_ADDRESS_S")
        public String special_address_s;

        public int getSpecial_id() {
            return special_id;
        }

        public void setSpecial_id(int special_id) {
            this.special_id = special_id;
        }

        public String getSpecial_name() {
            return special_name;
        }

        public void setSpecial_name(String special_name) {
            this.special_name = special_name;
        }

        public String getSpecial_order() {
            return special_order;
        }

        public void setSpecial_order(String special_order) {
            this.special_order = special_order;
        }

        public String getSpecial_picture() {
            return special_picture;
        }

        public void setSpecial_picture(String special_picture) {
            this.special_picture = special_picture;
        }

        public int getSpecial_date() {
            return special_date;
        }

        public void setSpecial_date(int special_date) {
            this.special_date = special_date;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public Object getNews_ids() {
            return news_ids;
        }

        public void setNews_ids(Object news_ids) {
            this.news_ids = news_ids;
        }

        public Object getSpecial_packlist() {
            return special_packlist;
        }

        public void setSpecial_packlist(Object special_packlist) {
            this.special_packlist = special_packlist;
        }

        /**
         * Returns the parsed value as is, following the same shape rules as news_ids.
         */
        public Object getSpecial_packindex() {
            return special_packindex;
        }

        public void setSpecial_packindex(Object special_packindex) {
            this.special_packindex = special_packindex;
        }

        public int getSpecial_show() {
            return special_show;
        }

        public void setSpecial_show(int special_show) {
            this.special_show = special_show;
        }

        public String getSpecial_address_s() {
            return special_address_s;
        }

        public void setSpecial_address_s(String special_address_s) {
            this.special_address_s = special_address_s;
        }
    }
}
