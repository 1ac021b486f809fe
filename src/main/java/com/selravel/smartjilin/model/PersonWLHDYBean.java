/*
 * Holds a page of rows with a total. Each row's public upper-case fields act as their own data
 * keys because nothing remaps them, and the getters and setters read and write those same fields.
 * MEMBER_TX, MEMBER_WL_CODE and MEMBER_ID_WL also appear as @SerializedName keys in
 * PersonAuditWLHBean rows, though neither class refers to the other.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class PersonWLHDYBean {

    /**
     * Set on its own; an absent key leaves it 0, and an absent rows key leaves rows null.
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

    public static class RowsBean {

        public String MEMBER_TX;
        public String MEMBER_WL_CODE;
        public int SUBSCRIBE_ID;
        /**
         * MEMBER_ID and MEMBER_ID_WL are two distinct int keys. The class never compares or swaps
         * them, so callers must pick the right getter.
         */
        public int MEMBER_ID;
        public int MEMBER_ID_WL;
        public int SUBSCRIBE_DATE;
        public String DELETE_ZT;

        public String getMEMBER_TX() {
            return MEMBER_TX;
        }

        public void setMEMBER_TX(String MEMBER_TX) {
            this.MEMBER_TX = MEMBER_TX;
        }

        public String getMEMBER_WL_CODE() {
            return MEMBER_WL_CODE;
        }

        public void setMEMBER_WL_CODE(String MEMBER_WL_CODE) {
            this.MEMBER_WL_CODE = MEMBER_WL_CODE;
        }

        public int getSUBSCRIBE_ID() {
            return SUBSCRIBE_ID;
        }

        public void setSUBSCRIBE_ID(int SUBSCRIBE_ID) {
            this.SUBSCRIBE_ID = SUBSCRIBE_ID;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public int getMEMBER_ID_WL() {
            return MEMBER_ID_WL;
        }

        public void setMEMBER_ID_WL(int MEMBER_ID_WL) {
            this.MEMBER_ID_WL = MEMBER_ID_WL;
        }

        public int getSUBSCRIBE_DATE() {
            return SUBSCRIBE_DATE;
        }

        public void setSUBSCRIBE_DATE(int SUBSCRIBE_DATE) {
            this.SUBSCRIBE_DATE = SUBSCRIBE_DATE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order; null strings appear as 'null' and unset
            // ints as 0.
            return "RowsBean{" +
                    "MEMBER_TX='" + MEMBER_TX + '\'' +
                    ", MEMBER_WL_CODE='" + MEMBER_WL_CODE + '\'' +
                    ", SUBSCRIBE_ID=" + SUBSCRIBE_ID +
                    ", MEMBER_ID=" + MEMBER_ID +
                    ", MEMBER_ID_WL=" + MEMBER_ID_WL +
                    ", SUBSCRIBE_DATE=" + SUBSCRIBE_DATE +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    '}';
        }
    }
}
