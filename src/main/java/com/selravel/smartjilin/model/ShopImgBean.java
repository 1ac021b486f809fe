/*
 * Holds one page of entries as Gson reads them from JSON: "total" plus a "rows" array whose
 * elements fill RowsBean. Every row field has @SerializedName, mapping uppercase keys onto
 * lowercase Java fields, so Java names can change without touching the JSON keys. Missing keys
 * leave int fields at 0 and String or List fields at null.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopImgBean {

    /**
     * Kept as sent under "total", separately from rows.
     */
    public int total;
    /**
     * Null when "rows" is absent; setRows stores the reference it is given.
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
     * Static so Gson can construct rows without an enclosing ShopImgBean.
     */
    public static class RowsBean {

        /**
         * different_id is the only int among the row fields; the rest are Strings and default to
         * null.
         */
        @SerializedName("DIFFERENT_ID")
        public int different_id;
        @SerializedName("DIFFERENT_XM")
        public String different_xm;
        @SerializedName("DIFFERENT_NAME")
        public String different_name;
        /**
         * Typed String, so Gson reads a JSON string here, and also takes a JSON number as its text
         * form, unlike the int different_id.
         */
        @SerializedName("DIFFERENT_LBID")
        public String different_lbid;
        @SerializedName("DIFFERENT_LBNAME")
        public String different_lbname;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        /**
         * Kept as a raw String with no parsing, so callers compare its text themselves.
         */
        @SerializedName("DIFFERENT_DEFAULT")
        public String different_default;

        public int getDifferent_id() {
            return different_id;
        }

        public void setDifferent_id(int different_id) {
            this.different_id = different_id;
        }

        public String getDifferent_xm() {
            return different_xm;
        }

        public void setDifferent_xm(String different_xm) {
            this.different_xm = different_xm;
        }

        public String getDifferent_name() {
            return different_name;
        }

        public void setDifferent_name(String different_name) {
            this.different_name = different_name;
        }

        public String getDifferent_lbid() {
            return different_lbid;
        }

        public void setDifferent_lbid(String different_lbid) {
            this.different_lbid = different_lbid;
        }

        public String getDifferent_lbname() {
            return different_lbname;
        }

        public void setDifferent_lbname(String different_lbname) {
            this.different_lbname = different_lbname;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public String getDifferent_default() {
            return different_default;
        }

        public void setDifferent_default(String different_default) {
            this.different_default = different_default;
        }
    }
}
