/*
 * Holds one page of live-room likes parsed by Gson: an unannotated total plus a rows list of
 * RowsBean, whose fields map to upper-case JSON keys through @SerializedName. total is stored as
 * sent and is not tied to rows.size(). rows stays null if the JSON has no rows key, and a missing
 * row key leaves that field at 0 or null.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveSupportBean {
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
     * A separate type from the row class in LiveReportBean, despite the shared simple name and
     * some shared keys such as DIRECT_ID and DELETE_ZT. The two are not interchangeable.
     */
    public static class RowsBean {
        @SerializedName("MEMBER_NICKNAME")
        public String member_nickname;
        @SerializedName("SUPPORT_ID")
        public int support_id;
        @SerializedName("MEMBER_ID")
        public int member_id;
        /**
         * SUPPORT_DATE is an int field, so a fractional or out-of-range JSON number makes Gson
         * fail the whole parse.
         */
        @SerializedName("SUPPORT_DATE")
        public int support_date;
        @SerializedName("DIRECT_ID")
        public int direct_id;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        @SerializedName("DIRECT_NAME")
        public String direct_name;

        public String getDirect_name() {
            return direct_name;
        }

        public void setDirect_name(String direct_name) {
            this.direct_name = direct_name;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public int getSupport_id() {
            return support_id;
        }

        public void setSupport_id(int support_id) {
            this.support_id = support_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public int getDirect_id() {
            return direct_id;
        }

        public void setDirect_id(int direct_id) {
            this.direct_id = direct_id;
        }

        public int getSupport_date() {
            return support_date;
        }

        public void setSupport_date(int support_date) {
            this.support_date = support_date;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }
    }
}
