/*
 * Holds a Gson-decoded response made of an int total beside a list of rows, each row an instance
 * of the nested RowsBean. With no @SerializedName, Gson matches JSON keys to field names exactly,
 * so total, rows and the upper-case row fields must be spelled as in the input.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class NewsSearchHotBean {

    /**
     * total is read as sent, and nothing ties it to rows.size(). rows stays null when the key is
     * absent and is empty for an empty array.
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
     * Static, so Gson can build it without an enclosing instance.
     */
    public static class RowsBean {

        public int SEARCH_REC_ID;
        public String SEARCH_REC_MESSAGE;
        public int SEARCH_REC_TOP;
        public int SEARCH_REC_ORDER;
        public String DELETE_ZT;

        public int getSEARCH_REC_ID() {
            return SEARCH_REC_ID;
        }

        public void setSEARCH_REC_ID(int SEARCH_REC_ID) {
            this.SEARCH_REC_ID = SEARCH_REC_ID;
        }

        public String getSEARCH_REC_MESSAGE() {
            return SEARCH_REC_MESSAGE;
        }

        public void setSEARCH_REC_MESSAGE(String SEARCH_REC_MESSAGE) {
            this.SEARCH_REC_MESSAGE = SEARCH_REC_MESSAGE;
        }

        public int getSEARCH_REC_TOP() {
            return SEARCH_REC_TOP;
        }

        public void setSEARCH_REC_TOP(int SEARCH_REC_TOP) {
            this.SEARCH_REC_TOP = SEARCH_REC_TOP;
        }

        public int getSEARCH_REC_ORDER() {
            return SEARCH_REC_ORDER;
        }

        public void setSEARCH_REC_ORDER(int SEARCH_REC_ORDER) {
            this.SEARCH_REC_ORDER = SEARCH_REC_ORDER;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        @Override
        public String toString() {
            return "RowsBean{" +
                    "SEARCH_REC_ID=" + SEARCH_REC_ID +
                    ", SEARCH_REC_MESSAGE='" + SEARCH_REC_MESSAGE + '\'' +
                    ", SEARCH_REC_TOP=" + SEARCH_REC_TOP +
                    ", SEARCH_REC_ORDER=" + SEARCH_REC_ORDER +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    '}';
        }
    }
}
