/*
 * Holds a parsed JSON reply made of a total and a list of rows, with Gson mapping each upper-case
 * key onto a lower-case field through @SerializedName. Fields are public and the accessors only
 * copy values, so both paths share the same unchecked state; missing keys leave 0 or null.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WlhPersonTypeBean {
    public int total;
    /**
     * Null rather than empty when the reply lacks a rows key, so iterate only after a null check.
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

    public static class RowsBean {
        /**
         * PACK_ID is an int here, as it is in the rows of WLHTJBean.
         */
        @SerializedName("PACK_ID")
        public int pack_id;
        @SerializedName("PACK_NAME")
        public String pack_name;
        @SerializedName("PACK_SHORT")
        public int pack_short;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        @SerializedName("PACK_MS")
        public String pack_ms;
        @SerializedName("PACK_IMG")
        public String pack_img;
        /**
         * PACK_SHOW and PACK_SHOW_H are separate strings copied as sent; nothing here relates one
         * to the other.
         */
        @SerializedName("PACK_SHOW")
        public String pack_show;
        /**
         * Kept as a String, so Gson stores a JSON number here as its text, unlike NEWS_OUT_IS in
         * WLHTJBean rows, which is an int.
         */
        @SerializedName("PACK_OUT_IS")
        public String pack_out_is;
        @SerializedName("PACK_OUT_URL")
        public String pack_out_url;
        @SerializedName("PACK_SHOW_H")
        public String pack_show_h;
        /**
         * An int, so a missing MEMBER_ID reads as 0, the same as a sent 0.
         */
        @SerializedName("MEMBER_ID")
        public int member_id;


        /**
         * Every accessor below is a plain copy without checks, so the setters accept any value,
         * including null for the string fields.
         */
        public int getPack_id() {
            return pack_id;
        }

        public void setPack_id(int pack_id) {
            this.pack_id = pack_id;
        }

        public String getPack_name() {
            return pack_name;
        }

        public void setPack_name(String pack_name) {
            this.pack_name = pack_name;
        }

        public int getPack_short() {
            return pack_short;
        }

        public void setPack_short(int pack_short) {
            this.pack_short = pack_short;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public String getPack_ms() {
            return pack_ms;
        }

        public void setPack_ms(String pack_ms) {
            this.pack_ms = pack_ms;
        }

        public String getPack_img() {
            return pack_img;
        }

        public void setPack_img(String pack_img) {
            this.pack_img = pack_img;
        }

        public String getPack_show() {
            return pack_show;
        }

        public void setPack_show(String pack_show) {
            this.pack_show = pack_show;
        }

        public String getPack_out_is() {
            return pack_out_is;
        }

        public void setPack_out_is(String pack_out_is) {
            this.pack_out_is = pack_out_is;
        }

        public String getPack_out_url() {
            return pack_out_url;
        }

        public void setPack_out_url(String pack_out_url) {
            this.pack_out_url = pack_out_url;
        }

        public String getPack_show_h() {
            return pack_show_h;
        }

        public void setPack_show_h(String pack_show_h) {
            this.pack_show_h = pack_show_h;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }
    }
}
