/*
 * Holds one page of live-room reports as parsed by Gson: an int total and a list of RowsBean rows,
 * each row bound to upper-case JSON keys through @SerializedName. The outer fields carry no
 * annotation, so under Gson's default naming they are read from keys named exactly total and rows.
 * total and rows are set independently, so nothing here makes total equal rows.size(). A response
 * without rows leaves the list null rather than empty.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveReportBean {
    public int total;
    /**
     * Null when the JSON has no rows key, so callers should check before iterating.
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

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A static nested class, so it needs no outer instance. It shares the simple name RowsBean
     * with the row type in LiveSupportBean, so code that uses both must qualify which one it
     * means.
     */
    public static class RowsBean {
        @SerializedName("MEMBER_NICKNAME")
        public String member_nickname;
        /**
         * Member details are stored per row. Rows with the same MEMBER_ID each hold their own
         * values, and nothing here keeps them consistent.
         */
        @SerializedName("MEMBER_TEL")
        public String member_tel;
        @SerializedName("REPORT_CHECK")
        public String report_check;
        @SerializedName("REPORT_SOURCE")
        public String report_source;
        @SerializedName("REPORT_ORDER")
        public int report_order;
        @SerializedName("REPORT_CONTENT")
        public String report_content;
        /**
         * REPORT_XG_DATE and REPORT_FB_DATE are int fields, so Gson fails the whole parse on a
         * fractional or out-of-range number instead of truncating it.
         */
        @SerializedName("REPORT_XG_DATE")
        public int report_xg_date;
        @SerializedName("MEMBER_ID")
        public int member_id;
        @SerializedName("REPORT_TOP_ZT")
        public int report_top_zt;
        /**
         * The JSON key REPORT_TYPE lands in a field named deport_type, and its accessors follow
         * that field name, so a search for report_type in Java code finds nothing.
         */
        @SerializedName("REPORT_TYPE")
        public int deport_type;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        @SerializedName("MEMBER_NAME")
        public String member_name;
        @SerializedName("REPORT_ID")
        public int report_id;
        @SerializedName("REPORT_FB_DATE")
        public int report_fb_date;
        @SerializedName("DIRECT_ID")
        public int direct_id;
        @SerializedName("REPORT_IMG")
        public String report_img;
        @SerializedName("REPORT_VIDEO_ADDRESS")
        public String report_video_address;
        @SerializedName("MEMBER_TX")
        public String member_tx;
        /**
         * Defaults to 0 when SUPPORT_TOTAL_NUM is missing, which reads the same as an explicit
         * zero.
         */
        @SerializedName("SUPPORT_TOTAL_NUM")
        public int support_total_num;//点赞的数量
        @SerializedName("DIRECT_NAME")
        public String direct_name;//直播间名字
        /**
         * Kept as the server's raw string and not converted to a boolean, so it is null when the
         * key is absent.
         */
        @SerializedName("SUPPORT_IS")
        public String support_is;//是否点过赞
        @SerializedName("ORDER_TYPE")
        public String order_type;
        /**
         * The accessors below return the stored values unchanged, and the setters accept anything,
         * including null for the String fields. No field is derived from another.
         */
        public int getDeport_type() {
            return deport_type;
        }

        public void setDeport_type(int deport_type) {
            this.deport_type = deport_type;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getDirect_name() {
            return direct_name;
        }

        public void setDirect_name(String direct_name) {
            this.direct_name = direct_name;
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

        public int getSupport_total_num() {
            return support_total_num;
        }

        public void setSupport_total_num(int support_total_num) {
            this.support_total_num = support_total_num;
        }

        public String getSupport_is() {
            return support_is;
        }

        public void setSupport_is(String support_is) {
            this.support_is = support_is;
        }

        public int getReport_id() {
            return report_id;
        }

        public void setReport_id(int report_id) {
            this.report_id = report_id;
        }

        public String getReport_img() {
            return report_img;
        }

        public void setReport_img(String report_img) {
            this.report_img = report_img;
        }

        public String getReport_video_address() {
            return report_video_address;
        }

        public void setReport_video_address(String report_video_address) {
            this.report_video_address = report_video_address;
        }

        public String getReport_content() {
            return report_content;
        }

        public void setReport_content(String report_content) {
            this.report_content = report_content;
        }

        public int getReport_top_zt() {
            return report_top_zt;
        }

        public void setReport_top_zt(int report_top_zt) {
            this.report_top_zt = report_top_zt;
        }

        public String getReport_check() {
            return report_check;
        }

        public void setReport_check(String report_check) {
            this.report_check = report_check;
        }

        public String getReport_source() {
            return report_source;
        }

        public void setReport_source(String report_source) {
            this.report_source = report_source;
        }

        public int getReport_order() {
            return report_order;
        }

        public void setReport_order(int report_order) {
            this.report_order = report_order;
        }

        public int getReport_fb_date() {
            return report_fb_date;
        }

        public void setReport_fb_date(int report_fb_date) {
            this.report_fb_date = report_fb_date;
        }

        public int getReport_xg_date() {
            return report_xg_date;
        }

        public void setReport_xg_date(int report_xg_date) {
            this.report_xg_date = report_xg_date;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public int getDirect_id() {
            return direct_id;
        }

        /**
         * Setting direct_id changes only this row's number. It does not update direct_name or any
         * other field.
         */
        public void setDirect_id(int direct_id) {
            this.direct_id = direct_id;
        }

    }
}
