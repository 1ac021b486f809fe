/*
 * Holds a parsed JSON reply with a total, a system_skin string and a list of rows whose upper-case
 * keys Gson maps onto lower-case fields through @SerializedName. The public fields and the
 * accessors touch the same state with no checks, and absent keys leave 0 or null.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelcomeBean {
    public int total;
    /**
     * Has no annotation, so under Gson's default naming it reads the key spelled exactly
     * system_skin, unlike the upper-case row keys.
     */
    public String system_skin;
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getSystem_skin() {
        return system_skin;
    }

    public void setSystem_skin(String system_skin) {
        this.system_skin = system_skin;
    }

    /**
     * Returns the stored list itself, which is null when the reply carries no rows key.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        @SerializedName("START_UP_ID")
        public int start_up_id;
        /**
         * START_UP_DAY_S and START_UP_DAY_E are ints, so values outside int range or with
         * fractions make Gson reject the reply.
         */
        @SerializedName("START_UP_DAY_S")
        public int start_up_day_s;
        @SerializedName("START_UP_DAY_E")
        public int start_up_day_e;
        @SerializedName("START_UP_SHORT")
        public int start_up_short;
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        /**
         * Both URL fields are kept as unchecked strings and stay null when the key is missing, so
         * a caller loading them needs a null check.
         */
        @SerializedName("START_UP_WEB_URL")
        public String start_up_web_url;
        @SerializedName("START_UP_PIC_URL")
        public String start_up_pic_url;
        /**
         * An int flag copied as sent; a missing key reads as 0, which cannot be told apart from a
         * sent 0.
         */
        @SerializedName("START_UP_CLICK_IS")
        public int start_up_click_is;

        public int getStart_up_id() {
            return start_up_id;
        }

        public void setStart_up_id(int start_up_id) {
            this.start_up_id = start_up_id;
        }

        public int getStart_up_day_s() {
            return start_up_day_s;
        }

        public void setStart_up_day_s(int start_up_day_s) {
            this.start_up_day_s = start_up_day_s;
        }

        public int getStart_up_day_e() {
            return start_up_day_e;
        }

        public void setStart_up_day_e(int start_up_day_e) {
            this.start_up_day_e = start_up_day_e;
        }

        public int getStart_up_short() {
            return start_up_short;
        }

        public void setStart_up_short(int start_up_short) {
            this.start_up_short = start_up_short;
        }

        public int getStart_up_click_is() {
            return start_up_click_is;
        }

        public void setStart_up_click_is(int start_up_click_is) {
            this.start_up_click_is = start_up_click_is;
        }

        public String getStart_up_web_url() {
            return start_up_web_url;
        }

        public void setStart_up_web_url(String start_up_web_url) {
            this.start_up_web_url = start_up_web_url;
        }

        public String getStart_up_pic_url() {
            return start_up_pic_url;
        }

        public void setStart_up_pic_url(String start_up_pic_url) {
            this.start_up_pic_url = start_up_pic_url;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }
    }
}
