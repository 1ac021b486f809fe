/*
 * Maps a paged payload, a total count plus a rows array, into RowsBean objects with thirteen
 * public upper-case fields. All of them carry the GUIDE_ prefix except DELETE_ZT. No
 * SerializedName annotations are present, so a name-based binder such as Gson matches each field
 * to a key of identical spelling. Every field also has a getter and setter that read and write the
 * same value.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class ServiceCenterNewsHomeBean {

    /**
     * Separate from rows; nothing keeps the count equal to rows.size().
     */
    public int total;

    /**
     * Stays null until set, so check it before iterating.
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
     * Renaming any field here changes the key a name-based binder looks for, because the field
     * name is the only link to the payload. int fields stay 0 and String fields stay null when
     * their key is missing.
     */
    public static class RowsBean {
        public int GUIDE_ID;
        public String GUIDE_TITLE;
        public String GUIDE_CONTENT;
        public String GUIDE_IMG;
        public String GUIDE_SUMMARY;
        public String GUIDE_ADDRESS_S;
        /**
         * GUIDE_TOP_ZT, GUIDE_FB_DATE and GUIDE_XG_DATE are plain ints. A value beyond the int
         * range or with a fraction makes Gson throw during parsing.
         */
        public int GUIDE_TOP_ZT;
        public int GUIDE_FB_DATE;
        public int GUIDE_XG_DATE;
        public int GUIDE_ORDER;
        /**
         * A String among mostly int fields, so compare it with equals.
         */
        public String DELETE_ZT;
        /**
         * GUIDE_SERVICE_REC and GUIDE_FROM default to 0 when absent, indistinguishable from a sent
         * 0.
         */
        public int GUIDE_SERVICE_REC;
        public int GUIDE_FROM;

        public int getGUIDE_ID() {
            return GUIDE_ID;
        }

        public void setGUIDE_ID(int GUIDE_ID) {
            this.GUIDE_ID = GUIDE_ID;
        }

        public String getGUIDE_TITLE() {
            return GUIDE_TITLE;
        }

        public void setGUIDE_TITLE(String GUIDE_TITLE) {
            this.GUIDE_TITLE = GUIDE_TITLE;
        }

        public String getGUIDE_CONTENT() {
            return GUIDE_CONTENT;
        }

        public void setGUIDE_CONTENT(String GUIDE_CONTENT) {
            this.GUIDE_CONTENT = GUIDE_CONTENT;
        }

        public String getGUIDE_IMG() {
            return GUIDE_IMG;
        }

        public void setGUIDE_IMG(String GUIDE_IMG) {
            this.GUIDE_IMG = GUIDE_IMG;
        }

        public String getGUIDE_SUMMARY() {
            return GUIDE_SUMMARY;
        }

        public void setGUIDE_SUMMARY(String GUIDE_SUMMARY) {
            this.GUIDE_SUMMARY = GUIDE_SUMMARY;
        }

        public String getGUIDE_ADDRESS_S() {
            return GUIDE_ADDRESS_S;
        }

        public void setGUIDE_ADDRESS_S(String GUIDE_ADDRESS_S) {
            this.GUIDE_ADDRESS_S = GUIDE_ADDRESS_S;
        }

        public int getGUIDE_TOP_ZT() {
            return GUIDE_TOP_ZT;
        }

        public void setGUIDE_TOP_ZT(int GUIDE_TOP_ZT) {
            this.GUIDE_TOP_ZT = GUIDE_TOP_ZT;
        }

        public int getGUIDE_FB_DATE() {
            return GUIDE_FB_DATE;
        }

        public void setGUIDE_FB_DATE(int GUIDE_FB_DATE) {
            this.GUIDE_FB_DATE = GUIDE_FB_DATE;
        }

        public int getGUIDE_XG_DATE() {
            return GUIDE_XG_DATE;
        }

        public void setGUIDE_XG_DATE(int GUIDE_XG_DATE) {
            this.GUIDE_XG_DATE = GUIDE_XG_DATE;
        }

        public int getGUIDE_ORDER() {
            return GUIDE_ORDER;
        }

        public void setGUIDE_ORDER(int GUIDE_ORDER) {
            this.GUIDE_ORDER = GUIDE_ORDER;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public int getGUIDE_SERVICE_REC() {
            return GUIDE_SERVICE_REC;
        }

        public void setGUIDE_SERVICE_REC(int GUIDE_SERVICE_REC) {
            this.GUIDE_SERVICE_REC = GUIDE_SERVICE_REC;
        }

        public int getGUIDE_FROM() {
            return GUIDE_FROM;
        }

        public void setGUIDE_FROM(int GUIDE_FROM) {
            this.GUIDE_FROM = GUIDE_FROM;
        }

        /**
         * Prints all thirteen fields in declaration order and quotes each String in single quotes.
         * GUIDE_CONTENT is included in full, so a long body makes the resulting log line just as
         * long. A null String prints as 'null'.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "GUIDE_ID=" + GUIDE_ID +
                    ", GUIDE_TITLE='" + GUIDE_TITLE + '\'' +
                    ", GUIDE_CONTENT='" + GUIDE_CONTENT + '\'' +
                    ", GUIDE_IMG='" + GUIDE_IMG + '\'' +
                    ", GUIDE_SUMMARY='" + GUIDE_SUMMARY + '\'' +
                    ", GUIDE_ADDRESS_S='" + GUIDE_ADDRESS_S + '\'' +
                    ", GUIDE_TOP_ZT=" + GUIDE_TOP_ZT +
                    ", GUIDE_FB_DATE=" + GUIDE_FB_DATE +
                    ", GUIDE_XG_DATE=" + GUIDE_XG_DATE +
                    ", GUIDE_ORDER=" + GUIDE_ORDER +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    ", GUIDE_SERVICE_REC=" + GUIDE_SERVICE_REC +
                    ", GUIDE_FROM=" + GUIDE_FROM +
                    '}';
        }
    }
}
