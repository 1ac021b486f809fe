/*
 * Decodes the same total-and-rows JSON shape as the hot-search bean, but each row carries
 * SEARCH_ID, MEMBER_ID, SEARCH_WORD and DELETE_ZT. Gson binds keys to field names directly, so
 * renaming a field silently stops that value from loading.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class NewsSearchRecordBean {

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
     * A distinct class from NewsSearchHotBean.RowsBean despite the shared simple name, so code
     * using both must qualify it with the outer class.
     */
    public static class RowsBean {

        /**
         * Ints stay 0 and Strings stay null for keys missing from a row.
         */
        public int SEARCH_ID;
        public int MEMBER_ID;
        public String SEARCH_WORD;
        public String DELETE_ZT;

        public int getSEARCH_ID() {
            return SEARCH_ID;
        }

        public void setSEARCH_ID(int SEARCH_ID) {
            this.SEARCH_ID = SEARCH_ID;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getSEARCH_WORD() {
            return SEARCH_WORD;
        }

        public void setSEARCH_WORD(String SEARCH_WORD) {
            this.SEARCH_WORD = SEARCH_WORD;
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
                    "SEARCH_ID=" + SEARCH_ID +
                    ", MEMBER_ID=" + MEMBER_ID +
                    ", SEARCH_WORD='" + SEARCH_WORD + '\'' +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    '}';
        }
    }
}
