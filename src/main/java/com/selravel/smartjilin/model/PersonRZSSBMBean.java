/*
 * Carries a total and a list of rows. The fields are private, so outside code reaches them only
 * through the getters and setters, while a reflective mapper such as Gson can still fill them by
 * name.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class PersonRZSSBMBean {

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

    /**
     * COMPANY_ID has the same name as the key in PersonRZSSDWBean rows, but nothing in either
     * class joins the two lists.
     */
    public static class RowsBean {

        private int DEPARTMENT_ID;
        private int COMPANY_ID;
        private String DEPARTMENT_NAME;
        private int DEPARTMENT_SHORT;
        private String DELETE_ZT;

        public int getDEPARTMENT_ID() {
            return DEPARTMENT_ID;
        }

        public void setDEPARTMENT_ID(int DEPARTMENT_ID) {
            this.DEPARTMENT_ID = DEPARTMENT_ID;
        }

        public int getCOMPANY_ID() {
            return COMPANY_ID;
        }

        public void setCOMPANY_ID(int COMPANY_ID) {
            this.COMPANY_ID = COMPANY_ID;
        }

        public String getDEPARTMENT_NAME() {
            return DEPARTMENT_NAME;
        }

        public void setDEPARTMENT_NAME(String DEPARTMENT_NAME) {
            this.DEPARTMENT_NAME = DEPARTMENT_NAME;
        }

        public int getDEPARTMENT_SHORT() {
            return DEPARTMENT_SHORT;
        }

        public void setDEPARTMENT_SHORT(int DEPARTMENT_SHORT) {
            this.DEPARTMENT_SHORT = DEPARTMENT_SHORT;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and ints are not, e.g. DEPARTMENT_ID=3,
            // DEPARTMENT_NAME='x'; a null name prints as 'null'.
            return "RowsBean{" +
                    "DEPARTMENT_ID=" + DEPARTMENT_ID +
                    ", COMPANY_ID=" + COMPANY_ID +
                    ", DEPARTMENT_NAME='" + DEPARTMENT_NAME + '\'' +
                    ", DEPARTMENT_SHORT=" + DEPARTMENT_SHORT +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    '}';
        }
    }
}
