/*
 * Maps a paged payload, a total count plus a rows array, into RowsBean objects. Most row fields
 * are public lower-case names bound to upper-case keys through Gson SerializedName.
 * LB_SHOW_TITLE_IS has no annotation and binds by its own spelling. Numeric fields are primitive
 * ints, so an absent key leaves 0 rather than the null that ServerSlideBean.Rows keeps for the
 * same keys.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceCenterBannerBean {

    /**
     * Independent of rows; nothing keeps it equal to the list size.
     */
    public int total;

    /**
     * Null until a payload or a caller supplies the list.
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
         * Without SerializedName, this field matches the key LB_SHOW_TITLE_IS only because its
         * name is spelled the same. Renaming it breaks that match silently and leaves the field
         * null.
         */
        public String LB_SHOW_TITLE_IS;

        public String getLB_SHOW_TITLE_IS() {
            return LB_SHOW_TITLE_IS;
        }

        public void setLB_SHOW_TITLE_IS(String LB_SHOW_TITLE_IS) {
            this.LB_SHOW_TITLE_IS = LB_SHOW_TITLE_IS;
        }

        @SerializedName("LB_ID")
        public int lb_id;
        @SerializedName("LB_TITLE")
        public String lb_title;
        @SerializedName("LB_OUT_IS")
        public int lb_out_is;
        @SerializedName("LB_OUT_URL")
        public String lb_out_url;
        @SerializedName("LB_FB_CODE")
        public String lb_fb_code;
        @SerializedName("LB_FB_NAME")
        public String lb_fb_name;
        /**
         * A bare int that keeps whatever number the payload holds. A value outside the int range,
         * or one with a fraction, makes Gson's parse throw.
         */
        @SerializedName("LB_FB_DATE")
        public int lb_fb_date;
        /**
         * A String here, though ServerSlideBean reads the same key as an Integer. Gson stores a
         * numeric value as its text, so sorting on it compares strings: "10" comes before "9".
         */
        @SerializedName("LB_ORDER")
        public String lb_order;
        @SerializedName("LB_IMG")
        public String lb_img;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        @SerializedName("LB_SUMMARY")
        public String lb_summary;
        /**
         * ServerSlideBean.Rows has no matching field. When the key is absent this stays 0, which a
         * caller cannot tell apart from a real 0.
         */
        @SerializedName("SERVICE_ID")
        public int service_id;
        @SerializedName("LB_TYPE")
        public int lb_type;

        public int getLb_id() {
            return lb_id;
        }

        public void setLb_id(int lb_id) {
            this.lb_id = lb_id;
        }

        public String getLb_title() {
            return lb_title;
        }

        public void setLb_title(String lb_title) {
            this.lb_title = lb_title;
        }

        public int getLb_out_is() {
            return lb_out_is;
        }

        public void setLb_out_is(int lb_out_is) {
            this.lb_out_is = lb_out_is;
        }

        public String getLb_out_url() {
            return lb_out_url;
        }

        public void setLb_out_url(String lb_out_url) {
            this.lb_out_url = lb_out_url;
        }

        public String getLb_fb_code() {
            return lb_fb_code;
        }

        public void setLb_fb_code(String lb_fb_code) {
            this.lb_fb_code = lb_fb_code;
        }

        public String getLb_fb_name() {
            return lb_fb_name;
        }

        public void setLb_fb_name(String lb_fb_name) {
            this.lb_fb_name = lb_fb_name;
        }

        public int getLb_fb_date() {
            return lb_fb_date;
        }

        public void setLb_fb_date(int lb_fb_date) {
            this.lb_fb_date = lb_fb_date;
        }

        public String getLb_order() {
            return lb_order;
        }

        public void setLb_order(String lb_order) {
            this.lb_order = lb_order;
        }

        public String getLb_img() {
            return lb_img;
        }

        public void setLb_img(String lb_img) {
            this.lb_img = lb_img;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public String getLb_summary() {
            return lb_summary;
        }

        public void setLb_summary(String lb_summary) {
            this.lb_summary = lb_summary;
        }

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public int getLb_type() {
            return lb_type;
        }

        public void setLb_type(int lb_type) {
            this.lb_type = lb_type;
        }
    }
}
