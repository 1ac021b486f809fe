/*
 * Holds a paged list of rows, each carrying GUIDE_ID, a picture URL string, GUIDE_SHORT and
 * DELETE_ZT. The fields are private, so callers reach them only through the accessors.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class GuideBean {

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

        /**
         * Field names are the JSON keys, case included. The int fields read as 0 and the strings
         * as null when their keys are missing.
         */
        private int GUIDE_ID;
        private String GUIDE_PIC_URL;
        private int GUIDE_SHORT;
        private String DELETE_ZT;

        public int getGUIDE_ID() {
            return GUIDE_ID;
        }

        public void setGUIDE_ID(int GUIDE_ID) {
            this.GUIDE_ID = GUIDE_ID;
        }

        public String getGUIDE_PIC_URL() {
            return GUIDE_PIC_URL;
        }

        public void setGUIDE_PIC_URL(String GUIDE_PIC_URL) {
            this.GUIDE_PIC_URL = GUIDE_PIC_URL;
        }

        public int getGUIDE_SHORT() {
            return GUIDE_SHORT;
        }

        public void setGUIDE_SHORT(int GUIDE_SHORT) {
            this.GUIDE_SHORT = GUIDE_SHORT;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        @Override
        public String toString() {
            // Prints strings in single quotes and ints bare. For example, a row with only an id of
            // 3 gives "RowsBean{GUIDE_ID=3, GUIDE_PIC_URL='null', GUIDE_SHORT=0,
            // DELETE_ZT='null'}".
            return "RowsBean{" +
                    "GUIDE_ID=" + GUIDE_ID +
                    ", GUIDE_PIC_URL='" + GUIDE_PIC_URL + '\'' +
                    ", GUIDE_SHORT=" + GUIDE_SHORT +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    '}';
        }
    }
}
