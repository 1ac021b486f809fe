/*
 * Holds a question-and-answer listing: a total count plus a list of rows, each row carrying one
 * question with its answer text, images, dates, support count and member ids. Each field is
 * exposed both as a public field and through a getter/setter pair over the same storage, so a
 * write through either is seen by the other. The nested row type has no behaviour beyond accessors
 * and a one-line debug string.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class ReporterProblemBean {

    /**
     * Nothing here checks this against rows.size(): a total of 40 beside a list of 10 rows is
     * stored as is.
     */
    public int total;
    /**
     * Stays null until set, because no list is created here, so callers must check for null before
     * iterating.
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
     * Static nested, so rows can be built without an enclosing ReporterProblemBean. The field
     * names keep their upper-case form, so any name-based mapper binds them only while this exact
     * spelling stays.
     */
    public static class RowsBean {

        public String ANSWER_CONTENT;
        public String ANSWER_IMG;
        public String ANSWER_DATE;
        /**
         * Held as a String, not a number, so any arithmetic on it needs parsing first, and that
         * parse fails on non-numeric text.
         */
        public String SUPPORT_COUNT;
        /**
         * Primitive ints default to 0 when never set, so an id of 0 cannot be told apart from a
         * missing one.
         */
        public int QUESTION_ID;
        public int MEMBER_ID;
        public int MEMBER_ID_JZ;
        public String QUESTION_CONTENT;
        /**
         * The question date is an int while ANSWER_DATE is a String, so the two dates need
         * different handling when compared or shown.
         */
        public int QUESTION_DATE;
        public String DELETE_ZT;
        public String QUESTION_IMG;
        public String QUESTION_NAME;
        public String QUESTION_TEL;

        public String getANSWER_CONTENT() {
            return ANSWER_CONTENT;
        }

        public void setANSWER_CONTENT(String ANSWER_CONTENT) {
            this.ANSWER_CONTENT = ANSWER_CONTENT;
        }

        public String getANSWER_IMG() {
            return ANSWER_IMG;
        }

        public void setANSWER_IMG(String ANSWER_IMG) {
            this.ANSWER_IMG = ANSWER_IMG;
        }

        public String getANSWER_DATE() {
            return ANSWER_DATE;
        }

        public void setANSWER_DATE(String ANSWER_DATE) {
            this.ANSWER_DATE = ANSWER_DATE;
        }

        public String getSUPPORT_COUNT() {
            return SUPPORT_COUNT;
        }

        public void setSUPPORT_COUNT(String SUPPORT_COUNT) {
            this.SUPPORT_COUNT = SUPPORT_COUNT;
        }

        public int getQUESTION_ID() {
            return QUESTION_ID;
        }

        public void setQUESTION_ID(int QUESTION_ID) {
            this.QUESTION_ID = QUESTION_ID;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public int getMEMBER_ID_JZ() {
            return MEMBER_ID_JZ;
        }

        public void setMEMBER_ID_JZ(int MEMBER_ID_JZ) {
            this.MEMBER_ID_JZ = MEMBER_ID_JZ;
        }

        public String getQUESTION_CONTENT() {
            return QUESTION_CONTENT;
        }

        public void setQUESTION_CONTENT(String QUESTION_CONTENT) {
            this.QUESTION_CONTENT = QUESTION_CONTENT;
        }

        public int getQUESTION_DATE() {
            return QUESTION_DATE;
        }

        public void setQUESTION_DATE(int QUESTION_DATE) {
            this.QUESTION_DATE = QUESTION_DATE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getQUESTION_IMG() {
            return QUESTION_IMG;
        }

        public void setQUESTION_IMG(String QUESTION_IMG) {
            this.QUESTION_IMG = QUESTION_IMG;
        }

        public String getQUESTION_NAME() {
            return QUESTION_NAME;
        }

        public void setQUESTION_NAME(String QUESTION_NAME) {
            this.QUESTION_NAME = QUESTION_NAME;
        }

        public String getQUESTION_TEL() {
            return QUESTION_TEL;
        }

        public void setQUESTION_TEL(String QUESTION_TEL) {
            this.QUESTION_TEL = QUESTION_TEL;
        }

        @Override
        public String toString() {
            // Wraps each String field in single quotes and prints ints bare. String concatenation
            // turns a null String into the text null, so a missing answer shows as
            // ANSWER_CONTENT='null' rather than failing.
            return "RowsBean{" + "ANSWER_CONTENT='" + ANSWER_CONTENT + '\'' + ", ANSWER_IMG='" + ANSWER_IMG + '\'' + ", ANSWER_DATE='" + ANSWER_DATE + '\'' + ", SUPPORT_COUNT='" + SUPPORT_COUNT + '\'' + ", QUESTION_ID=" + QUESTION_ID + ", MEMBER_ID=" + MEMBER_ID + ", MEMBER_ID_JZ=" + MEMBER_ID_JZ + ", QUESTION_CONTENT='" + QUESTION_CONTENT + '\'' + ", QUESTION_DATE=" + QUESTION_DATE + ", DELETE_ZT='" + DELETE_ZT + '\'' + ", QUESTION_IMG='" + QUESTION_IMG + '\'' + ", QUESTION_NAME='" + QUESTION_NAME + '\'' + ", QUESTION_TEL='" + QUESTION_TEL + '\'' + '}';
        }
    }

}
