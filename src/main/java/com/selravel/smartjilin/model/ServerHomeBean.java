/*
 * Holds a paged list of service entries: an outer object with a total count and a rows list, and a
 * nested RowsBean per entry with thirteen public fields. Every field is public and also has a
 * getter and setter, so a caller may write a value either way with the same effect. Nothing ties
 * total to rows.size(), so the two can disagree when a source supplies one without the other.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class ServerHomeBean {

    /**
     * Read as a separate number; when the source leaves it out it stays 0 even if rows is filled.
     */
    public int total;

    /**
     * Stays null until a list is supplied, so callers iterating getRows() need a null check first.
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
     * There are no SerializedName annotations here, so a name-based binder such as Gson fills each
     * field from a key spelled exactly like it, upper case and underscores included. Renaming a
     * field changes which key it reads. The int fields stay 0 when their key is absent, and the
     * String fields stay null.
     */
    public static class RowsBean {
        public int SERVICE_ID;
        public int SERVICE_TYPE_ID;
        public String SERVICE_NAME;
        public String SERVICE_IMG;
        public String SERVICE_URL;
        public int SERVICE_ORDER;
        public int SERVICE_OUT_TYPE;
        public int SERVICE_REC;
        public String DELETE_ZT;
        public String SERVICE_SAMLL_NAME;
        public String SERVICE_URL_SMALL;
        public String SERVICE_URL_APP;

        public String getSERVICE_URL_APP() {
            return SERVICE_URL_APP;
        }

        public void setSERVICE_URL_APP(String SERVICE_URL_APP) {
            this.SERVICE_URL_APP = SERVICE_URL_APP;
        }

        /**
         * Declared after the SERVICE_URL_APP accessors; where a field is declared has no effect on
         * binding or access.
         */
        public int SERVICE_SHARE;
        public String getSERVICE_URL_SMALL() {
            return SERVICE_URL_SMALL;
        }

        public void setSERVICE_URL_SMALL(String SERVICE_URL_SMALL) {
            this.SERVICE_URL_SMALL = SERVICE_URL_SMALL;
        }

        public String getSERVICE_SAMLL_NAME() {
            return SERVICE_SAMLL_NAME;
        }

        public void setSERVICE_SAMLL_NAME(String SERVICE_SAMLL_NAME) {
            this.SERVICE_SAMLL_NAME = SERVICE_SAMLL_NAME;
        }

        public int getSERVICE_SHARE() {
            return SERVICE_SHARE;
        }

        public void setSERVICE_SHARE(int SERVICE_SHARE) {
            this.SERVICE_SHARE = SERVICE_SHARE;
        }

        public int getSERVICE_ID() {
            return SERVICE_ID;
        }

        public void setSERVICE_ID(int SERVICE_ID) {
            this.SERVICE_ID = SERVICE_ID;
        }

        public int getSERVICE_TYPE_ID() {
            return SERVICE_TYPE_ID;
        }

        public void setSERVICE_TYPE_ID(int SERVICE_TYPE_ID) {
            this.SERVICE_TYPE_ID = SERVICE_TYPE_ID;
        }

        public String getSERVICE_NAME() {
            return SERVICE_NAME;
        }

        public void setSERVICE_NAME(String SERVICE_NAME) {
            this.SERVICE_NAME = SERVICE_NAME;
        }

        public String getSERVICE_IMG() {
            return SERVICE_IMG;
        }

        public void setSERVICE_IMG(String SERVICE_IMG) {
            this.SERVICE_IMG = SERVICE_IMG;
        }

        public String getSERVICE_URL() {
            return SERVICE_URL;
        }

        public void setSERVICE_URL(String SERVICE_URL) {
            this.SERVICE_URL = SERVICE_URL;
        }

        public int getSERVICE_ORDER() {
            return SERVICE_ORDER;
        }

        public void setSERVICE_ORDER(int SERVICE_ORDER) {
            this.SERVICE_ORDER = SERVICE_ORDER;
        }

        public int getSERVICE_OUT_TYPE() {
            return SERVICE_OUT_TYPE;
        }

        public void setSERVICE_OUT_TYPE(int SERVICE_OUT_TYPE) {
            this.SERVICE_OUT_TYPE = SERVICE_OUT_TYPE;
        }

        public int getSERVICE_REC() {
            return SERVICE_REC;
        }

        public void setSERVICE_REC(int SERVICE_REC) {
            this.SERVICE_REC = SERVICE_REC;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        /**
         * Only the nine fields from SERVICE_ID to DELETE_ZT appear in the output.
         * SERVICE_SAMLL_NAME, SERVICE_URL_SMALL, SERVICE_URL_APP and SERVICE_SHARE are left out,
         * so log lines built from this text never show them. String fields are wrapped in single
         * quotes, and a null one prints as 'null'.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "SERVICE_ID=" + SERVICE_ID +
                    ", SERVICE_TYPE_ID=" + SERVICE_TYPE_ID +
                    ", SERVICE_NAME='" + SERVICE_NAME + '\'' +
                    ", SERVICE_IMG='" + SERVICE_IMG + '\'' +
                    ", SERVICE_URL='" + SERVICE_URL + '\'' +
                    ", SERVICE_ORDER=" + SERVICE_ORDER +
                    ", SERVICE_OUT_TYPE=" + SERVICE_OUT_TYPE +
                    ", SERVICE_REC=" + SERVICE_REC +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    '}';
        }
    }
}
