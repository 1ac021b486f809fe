/*
 * Holds one page of the level-one service list as Gson reads it from JSON: a top-level "total"
 * count and a "rows" array, each element filling one RowsBean. Gson matches JSON keys to field
 * names directly, so the getters and setters are for the app's own code and are bypassed during
 * parsing. A key missing from the JSON leaves its field at the Java default: 0 for int, null for
 * String and List.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceCenterOneBean {

    /**
     * Read from the "total" key; nothing here checks it against rows.size(), so the two can
     * differ.
     */
    public int total;
    /**
     * setRows stores the caller's list reference and getRows hands back that same list, so changes
     * through either are seen by both.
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
     * Declared static so Gson can build each row with no enclosing ServiceCenterOneBean instance.
     */
    public static class RowsBean {

        public int SERVICE_LEVEL1_ID;
        public String SERVICE_LEVEL1_NAME;
        public String SERVICE_LEVEL1_IMG;
        public int SERVICE_LEVEL1_ORDER;
        public String SERVICE_LEVEL1_REC;
        public String SERVICE_LEVEL1_SHOW;
        public int SERVICE_LEVEL1_HITS;
        /**
         * The annotation fixes the JSON key, so this Java field can be renamed without changing
         * which key it reads.
         */
        @SerializedName("DELETE_ZT")
        public String delete_zt;

        public int getSERVICE_LEVEL1_ID() {
            return SERVICE_LEVEL1_ID;
        }

        public void setSERVICE_LEVEL1_ID(int SERVICE_LEVEL1_ID) {
            this.SERVICE_LEVEL1_ID = SERVICE_LEVEL1_ID;
        }

        public String getSERVICE_LEVEL1_NAME() {
            return SERVICE_LEVEL1_NAME;
        }

        public void setSERVICE_LEVEL1_NAME(String SERVICE_LEVEL1_NAME) {
            this.SERVICE_LEVEL1_NAME = SERVICE_LEVEL1_NAME;
        }

        public String getSERVICE_LEVEL1_IMG() {
            return SERVICE_LEVEL1_IMG;
        }

        public void setSERVICE_LEVEL1_IMG(String SERVICE_LEVEL1_IMG) {
            this.SERVICE_LEVEL1_IMG = SERVICE_LEVEL1_IMG;
        }

        public int getSERVICE_LEVEL1_ORDER() {
            return SERVICE_LEVEL1_ORDER;
        }

        public void setSERVICE_LEVEL1_ORDER(int SERVICE_LEVEL1_ORDER) {
            this.SERVICE_LEVEL1_ORDER = SERVICE_LEVEL1_ORDER;
        }

        public String getSERVICE_LEVEL1_REC() {
            return SERVICE_LEVEL1_REC;
        }

        public void setSERVICE_LEVEL1_REC(String SERVICE_LEVEL1_REC) {
            this.SERVICE_LEVEL1_REC = SERVICE_LEVEL1_REC;
        }

        public String getSERVICE_LEVEL1_SHOW() {
            return SERVICE_LEVEL1_SHOW;
        }

        public void setSERVICE_LEVEL1_SHOW(String SERVICE_LEVEL1_SHOW) {
            this.SERVICE_LEVEL1_SHOW = SERVICE_LEVEL1_SHOW;
        }

        public int getSERVICE_LEVEL1_HITS() {
            return SERVICE_LEVEL1_HITS;
        }

        public void setSERVICE_LEVEL1_HITS(int SERVICE_LEVEL1_HITS) {
            this.SERVICE_LEVEL1_HITS = SERVICE_LEVEL1_HITS;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }
    }
}
