/*
 * Carries a page of message rows: a total plus a list of RowsBean. Each row has public upper-case
 * fields whose names serve as the data keys, because no @SerializedName annotation remaps them.
 * Values pass straight through the public fields or the matching getters and setters, and toString
 * renders a row as text.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class PersonMsgBean {

    /**
     * Independent of rows; nothing here checks it against rows.size(), and it stays 0 when unset.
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
     * Static nested class, so rows can be created without an outer instance. With no annotations,
     * renaming a field such as MESSAGE_TITLE changes the key a name-based mapper like Gson looks
     * for, and that field would then stay null.
     */
    public static class RowsBean {

        /**
         * SEARCH_MESSAGE_TYPE is text while MESSAGE_TYPE is an int; the class keeps them apart and
         * never derives one from the other.
         */
        public String SEARCH_MESSAGE_TYPE;
        public String MESSAGE_TYPE_NAME;
        public int MESSAGE_ID;
        public String MESSAGE_TITLE;
        public String MESSAGE_CONTENT;
        public int MESSAGE_DATE;
        public int MEMBER_ID;
        public String DELETE_ZT;
        public int MESSAGE_TYPE;

        public String getSEARCH_MESSAGE_TYPE() {
            return SEARCH_MESSAGE_TYPE;
        }

        public void setSEARCH_MESSAGE_TYPE(String SEARCH_MESSAGE_TYPE) {
            this.SEARCH_MESSAGE_TYPE = SEARCH_MESSAGE_TYPE;
        }

        public String getMESSAGE_TYPE_NAME() {
            return MESSAGE_TYPE_NAME;
        }

        public void setMESSAGE_TYPE_NAME(String MESSAGE_TYPE_NAME) {
            this.MESSAGE_TYPE_NAME = MESSAGE_TYPE_NAME;
        }

        public int getMESSAGE_ID() {
            return MESSAGE_ID;
        }

        public void setMESSAGE_ID(int MESSAGE_ID) {
            this.MESSAGE_ID = MESSAGE_ID;
        }

        public String getMESSAGE_TITLE() {
            return MESSAGE_TITLE;
        }

        public void setMESSAGE_TITLE(String MESSAGE_TITLE) {
            this.MESSAGE_TITLE = MESSAGE_TITLE;
        }

        public String getMESSAGE_CONTENT() {
            return MESSAGE_CONTENT;
        }

        public void setMESSAGE_CONTENT(String MESSAGE_CONTENT) {
            this.MESSAGE_CONTENT = MESSAGE_CONTENT;
        }

        public int getMESSAGE_DATE() {
            return MESSAGE_DATE;
        }

        public void setMESSAGE_DATE(int MESSAGE_DATE) {
            this.MESSAGE_DATE = MESSAGE_DATE;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public int getMESSAGE_TYPE() {
            return MESSAGE_TYPE;
        }

        public void setMESSAGE_TYPE(int MESSAGE_TYPE) {
            this.MESSAGE_TYPE = MESSAGE_TYPE;
        }

        @Override
        public String toString() {
            // String concatenation prints a null String as the word null inside the quotes. For
            // example, an unset title gives MESSAGE_TITLE='null', which reads the same as the
            // literal text "null".
            return "RowsBean{" +
                    "SEARCH_MESSAGE_TYPE='" + SEARCH_MESSAGE_TYPE + '\'' +
                    ", MESSAGE_TYPE_NAME='" + MESSAGE_TYPE_NAME + '\'' +
                    ", MESSAGE_ID=" + MESSAGE_ID +
                    ", MESSAGE_TITLE='" + MESSAGE_TITLE + '\'' +
                    ", MESSAGE_CONTENT='" + MESSAGE_CONTENT + '\'' +
                    ", MESSAGE_DATE=" + MESSAGE_DATE +
                    ", MEMBER_ID=" + MEMBER_ID +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    ", MESSAGE_TYPE=" + MESSAGE_TYPE +
                    '}';
        }
    }
}
