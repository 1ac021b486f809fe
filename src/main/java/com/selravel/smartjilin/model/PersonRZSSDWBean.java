/*
 * Shares the page shape of PersonRZSSBMBean: a private total and a list of rows whose private
 * fields are reached through getters and setters, with no check in any setter.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class PersonRZSSDWBean {

    /**
     * Not derived from rows; stays 0 when unset.
     */
    private int total;
    private List<RowsBean> rows;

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

        private int COMPANY_ID;
        private String COMPANY_NAME;
        /**
         * COMPANY_SHORT is held as an int beside the text COMPANY_NAME; the two are set separately
         * and never cross-checked.
         */
        private int COMPANY_SHORT;
        private String DELETE_ZT;

        public int getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public void setCOMPANY_ID(int COMPANY_ID) {
            this.COMPANY_ID = COMPANY_ID;
        }

        public String getCOMPANY_NAME() {
            return COMPANY_NAME;
        }

        public void setCOMPANY_NAME(String COMPANY_NAME) {
            this.COMPANY_NAME = COMPANY_NAME;
        }

        public int getCOMPANY_SHORT() {
            return COMPANY_SHORT;
        }

        public void setCOMPANY_SHORT(int COMPANY_SHORT) {
            this.COMPANY_SHORT = COMPANY_SHORT;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        @Override
        public String toString() {
            // Output follows the field order. For a row whose name was never set, it gives
            // RowsBean{COMPANY_ID=1, COMPANY_NAME='null', ...}.
            return "RowsBean{" +
                    "COMPANY_ID=" + COMPANY_ID +
                    ", COMPANY_NAME='" + COMPANY_NAME + '\'' +
                    ", COMPANY_SHORT=" + COMPANY_SHORT +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    '}';
        }
    }
}
