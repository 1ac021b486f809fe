/*
 * Maps a paged payload, a total count plus a rows array, into RowsBean objects. These have ten
 * lower-case public fields bound to NURSING_FACILITY_ and DELETE_ZT keys through Gson
 * SerializedName. Field declarations and accessors are interleaved, and delete_zt is declared last
 * though its accessors come first; this order does not affect binding. Integer keys use primitive
 * ints, so missing ones read as 0.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceCenterNursingBean {

    /**
     * Independent of rows; nothing reconciles it with the list length.
     */
    public int total;

    /**
     * Null when the payload has no rows key.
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
     * Binding is by the annotation strings, so renaming a Java field leaves the payload match
     * intact, while editing an annotation changes which key fills the field.
     */
    public static class RowsBean {
        @SerializedName("NURSING_FACILITY_ID")
        public int nursing_facility_id;
        @SerializedName("NURSING_FACILITY_TITLE")
        public String nursing_facility_title;
        @SerializedName("NURSING_FACILITY_CONTENT")
        public String nursing_facility_content;
        @SerializedName("NURSING_FACILITY_IMG")
        public String nursing_facility_img;
        /**
         * Kept as one String, apart from the single NURSING_FACILITY_IMG. Any splitting of it is
         * left to callers.
         */
        @SerializedName("NURSING_FACILITY_IMGS")
        public String nursing_facility_imgs;
        @SerializedName("NURSING_FACILITY_ADDRESS_S")
        public String nursing_facility_address_s;

        /**
         * Reads delete_zt, which is declared at the end of this class.
         */
        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        @SerializedName("NURSING_FACILITY_TOP_ZT")
        public int nursing_facility_top_zt;
        @SerializedName("NURSING_FACILITY_ORDER")
        public int nursing_facility_order;

        public int getNursing_facility_order() {
            return nursing_facility_order;
        }

        public void setNursing_facility_order(int nursing_facility_order) {
            this.nursing_facility_order = nursing_facility_order;
        }

        /**
         * A String, so the value is kept character for character, including leading zeros or
         * symbols that an int would drop.
         */
        @SerializedName("NURSING_FACILITY_TEL")
        public String nursing_facility_tel;

        public int getNursing_facility_id() {
            return nursing_facility_id;
        }

        public void setNursing_facility_id(int nursing_facility_id) {
            this.nursing_facility_id = nursing_facility_id;
        }

        public String getNursing_facility_title() {
            return nursing_facility_title;
        }

        public void setNursing_facility_title(String nursing_facility_title) {
            this.nursing_facility_title = nursing_facility_title;
        }

        public String getNursing_facility_content() {
            return nursing_facility_content;
        }

        public void setNursing_facility_content(String nursing_facility_content) {
            this.nursing_facility_content = nursing_facility_content;
        }

        public String getNursing_facility_img() {
            return nursing_facility_img;
        }

        public void setNursing_facility_img(String nursing_facility_img) {
            this.nursing_facility_img = nursing_facility_img;
        }

        public String getNursing_facility_imgs() {
            return nursing_facility_imgs;
        }

        public void setNursing_facility_imgs(String nursing_facility_imgs) {
            this.nursing_facility_imgs = nursing_facility_imgs;
        }

        public String getNursing_facility_address_s() {
            return nursing_facility_address_s;
        }

        public void setNursing_facility_address_s(String nursing_facility_address_s) {
            this.nursing_facility_address_s = nursing_facility_address_s;
        }

        public int getNursing_facility_top_zt() {
            return nursing_facility_top_zt;
        }

        public void setNursing_facility_top_zt(int nursing_facility_top_zt) {
            this.nursing_facility_top_zt = nursing_facility_top_zt;
        }



        public String getNursing_facility_tel() {
            return nursing_facility_tel;
        }

        public void setNursing_facility_tel(String nursing_facility_tel) {
            this.nursing_facility_tel = nursing_facility_tel;
        }


        /**
         * Bound to DELETE_ZT and null when that key is absent; compare it with equals.
         */
        @SerializedName("DELETE_ZT")
        public String delete_zt;
    }
}
