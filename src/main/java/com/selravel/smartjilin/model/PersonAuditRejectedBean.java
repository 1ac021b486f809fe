/*
 * Holds one page of records: a total count and a list of rows, each row a flat set of news id,
 * title, check status and examine fields. Fields are public and also reachable through plain
 * getters and setters, with no checks or conversion, and total is never derived from rows.
 */
package com.selravel.smartjilin.model;

import java.util.List;

/**
 * 已审核--未通过
 */


public class PersonAuditRejectedBean {

    /**
     * Separate from rows: nothing here makes it match rows.size(), and it reads 0 until set.
     */
    public int total;
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list itself rather than a copy, so edits through the result change this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested record, so rows can be created on their own. It shares USER_ID, NEWS_ID,
     * NEWS_TITLE and the check fields with PersonAuditBean.RowsBean but is a different class, so
     * objects of one cannot be assigned to the other.
     */
    public static class RowsBean {

        public int USER_ID;
        public int NEWS_ID;
        public String EXAMINE_BZ;
        public String EXAMINE_IMG;
        public String NEWS_TITLE;
        public String NEWS_CHECK;
        public String NEWS_CHECK_NAME;
        public String EXAMINE_OPERATION;
        public String EXAMINE_MAN;
        public int EXAMINE_ID;
        /**
         * An int with no conversion here, so any display formatting is left to the caller.
         */
        public int EXAMINE_DATE;
        public String DELETE_ZT;



        /**
         * Returns the stored String, or null if the record carried no image.
         */
        public String getEXAMINE_IMG() {
            return EXAMINE_IMG;
        }

        public void setEXAMINE_IMG(String EXAMINE_IMG) {
            this.EXAMINE_IMG = EXAMINE_IMG;
        }

        /**
         * 新闻标题
         * @return
         */
        public String getNEWS_TITLE() {
            return NEWS_TITLE;
        }

        public void setNEWS_TITLE(String NEWS_TITLE) {
            this.NEWS_TITLE = NEWS_TITLE;
        }

        /**
         * 审核状态中文
         * @return
         */
        public String getNEWS_CHECK_NAME() {
            return NEWS_CHECK_NAME;
        }

        public void setNEWS_CHECK_NAME(String NEWS_CHECK_NAME) {
            this.NEWS_CHECK_NAME = NEWS_CHECK_NAME;
        }


        /**
         * 审核id
         * @return
         */
        public int getEXAMINE_ID() {
            return EXAMINE_ID;
        }

        public void setEXAMINE_ID(int EXAMINE_ID) {
            this.EXAMINE_ID = EXAMINE_ID;
        }


        /**
         * 新闻id
         * @return
         */
        public int getNEWS_ID() {
            return NEWS_ID;
        }

        public void setNEWS_ID(int NEWS_ID) {
            this.NEWS_ID = NEWS_ID;
        }


        /**
         * 审核状态
         * @return
         */
        public String getNEWS_CHECK() {
            return NEWS_CHECK;
        }

        public void setNEWS_CHECK(String NEWS_CHECK) {
            this.NEWS_CHECK = NEWS_CHECK;
        }


        /**
         * 审核操作
         * @return
         */
        public String getEXAMINE_OPERATION() {
            return EXAMINE_OPERATION;
        }

        public void setEXAMINE_OPERATION(String EXAMINE_OPERATION) {
            this.EXAMINE_OPERATION = EXAMINE_OPERATION;
        }


        /**
         * 用户id
         * @return
         */
        public int getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(int USER_ID) {
            this.USER_ID = USER_ID;
        }

        /**
         * 操作人
         * @return
         */
        public String getEXAMINE_MAN() {
            return EXAMINE_MAN;
        }

        public void setEXAMINE_MAN(String EXAMINE_MAN) {
            this.EXAMINE_MAN = EXAMINE_MAN;
        }

        /**
         * 审核时间
         * @return
         */

        public int getEXAMINE_DATE() {
            return EXAMINE_DATE;
        }

        public void setEXAMINE_DATE(int EXAMINE_DATE) {
            this.EXAMINE_DATE = EXAMINE_DATE;
        }

        /**
         * 备注
         * @return
         */
        public String getEXAMINE_BZ() {
            return EXAMINE_BZ;
        }

        /**
         * Stores the remark as given, and empty strings and null are both kept.
         */
        public void setEXAMINE_BZ(String EXAMINE_BZ) {
            this.EXAMINE_BZ = EXAMINE_BZ;
        }


        /**
         * 删除状态
         * @return
         */
        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
