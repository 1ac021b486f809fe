/*
 * Holds a paged list of region rows, total plus rows, with public fields and pass-through
 * accessors.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class CommunityDirectionBean {

    public int total;
    /**
     * Null when the response has no rows key; total is read separately and may disagree with the
     * list size.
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
         * REGION_ID and REGION_ORDER read as 0 when missing. REGION_ORDER is only stored, so any
         * sorting by it happens in the caller.
         */
        public int REGION_ID;
        public String REGION_NUMBER;
        public String REGION_NAME;
        public int REGION_ORDER;
        public String DELETE_ZT;

        public int getREGION_ID() {
            return REGION_ID;
        }

        public void setREGION_ID(int REGION_ID) {
            this.REGION_ID = REGION_ID;
        }

        public String getREGION_NUMBER() {
            return REGION_NUMBER;
        }

        public void setREGION_NUMBER(String REGION_NUMBER) {
            this.REGION_NUMBER = REGION_NUMBER;
        }

        public String getREGION_NAME() {
            return REGION_NAME;
        }

        public void setREGION_NAME(String REGION_NAME) {
            this.REGION_NAME = REGION_NAME;
        }

        public int getREGION_ORDER() {
            return REGION_ORDER;
        }

        public void setREGION_ORDER(int REGION_ORDER) {
            this.REGION_ORDER = REGION_ORDER;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
