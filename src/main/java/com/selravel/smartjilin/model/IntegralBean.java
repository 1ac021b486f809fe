/*
 * Models a JSON reply of a total count plus rows, with a readable toString at both levels. Row
 * fields carry no @SerializedName, so a binder that maps by field name, as Gson does by default,
 * matches each upper-case field to the identical key. Renaming a field therefore changes the key
 * it reads.
 */
package com.selravel.smartjilin.model;

import java.util.List;

/**
 * 积分日志表-实体
 * INTEGRAL_LOG_ID	积分日志表
 * INTEGRAL_RULE_ID	积分规则表ID
 * INTEGRAL_LOG_SCORES	积分分数
 * INTEGRAL_LOG_DATE	积分日期
 * INTEGRAL_LOG_NR_ID    积分内容ID
 * MEMBER_CODE	用户账号
 * MEMBER_ID	用户ID
 */
public class IntegralBean {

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

    @Override
    public String toString() {
        // Relies on List.toString, which calls RowsBean.toString for each row. A null rows prints
        // as "null".
        return "IntegralBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }

    /**
     * Static nested, so it can be built without an IntegralBean instance.
     */
    public static class RowsBean {
        /**
         * INTEGRAL_RULE_NAME ：积分规则名称
         */

        public int INTEGRAL_LOG_ID;
        public int INTEGRAL_RULE_ID;
        public int INTEGRAL_LOG_SCORES;
        /**
         * Stored as an int, so a JSON value past 2147483647 or with a fraction fails the parse.
         */
        public int INTEGRAL_LOG_DATE;
        /**
         * MEMBER_CODE stays null if its key is missing, while the int fields fall back to 0, which
         * toString cannot tell apart from a real zero.
         */
        public String MEMBER_CODE;
        public int MEMBER_ID;
        public int INTEGRAL_LOG_NR_ID;
        /**
         * Declared last but printed first by toString below.
         */
        public String INTEGRAL_RULE_NAME;

        public String getINTEGRAL_RULE_NAME() {
            return INTEGRAL_RULE_NAME;
        }

        public void setINTEGRAL_RULE_NAME(String INTEGRAL_RULE_NAME) {
            this.INTEGRAL_RULE_NAME = INTEGRAL_RULE_NAME;
        }

        public int getINTEGRAL_LOG_ID() {
            return INTEGRAL_LOG_ID;
        }

        public void setINTEGRAL_LOG_ID(int INTEGRAL_LOG_ID) {
            this.INTEGRAL_LOG_ID = INTEGRAL_LOG_ID;
        }

        public int getINTEGRAL_RULE_ID() {
            return INTEGRAL_RULE_ID;
        }

        public void setINTEGRAL_RULE_ID(int INTEGRAL_RULE_ID) {
            this.INTEGRAL_RULE_ID = INTEGRAL_RULE_ID;
        }

        public int getINTEGRAL_LOG_SCORES() {
            return INTEGRAL_LOG_SCORES;
        }

        public void setINTEGRAL_LOG_SCORES(int INTEGRAL_LOG_SCORES) {
            this.INTEGRAL_LOG_SCORES = INTEGRAL_LOG_SCORES;
        }

        public int getINTEGRAL_LOG_DATE() {
            return INTEGRAL_LOG_DATE;
        }

        public void setINTEGRAL_LOG_DATE(int INTEGRAL_LOG_DATE) {
            this.INTEGRAL_LOG_DATE = INTEGRAL_LOG_DATE;
        }

        public String getMEMBER_CODE() {
            return MEMBER_CODE;
        }

        public void setMEMBER_CODE(String MEMBER_CODE) {
            this.MEMBER_CODE = MEMBER_CODE;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public int getINTEGRAL_LOG_NR_ID() {
            return INTEGRAL_LOG_NR_ID;
        }

        public void setINTEGRAL_LOG_NR_ID(int INTEGRAL_LOG_NR_ID) {
            this.INTEGRAL_LOG_NR_ID = INTEGRAL_LOG_NR_ID;
        }

        @Override
        public String toString() {
            // Wraps the two String fields in single quotes and leaves the ints bare. A null name
            // prints as 'null' and an absent int prints as 0.
            return "RowsBean{" +
                    "INTEGRAL_RULE_NAME='" + INTEGRAL_RULE_NAME + '\'' +
                    ", INTEGRAL_LOG_ID=" + INTEGRAL_LOG_ID +
                    ", INTEGRAL_RULE_ID=" + INTEGRAL_RULE_ID +
                    ", INTEGRAL_LOG_SCORES=" + INTEGRAL_LOG_SCORES +
                    ", INTEGRAL_LOG_DATE=" + INTEGRAL_LOG_DATE +
                    ", MEMBER_CODE='" + MEMBER_CODE + '\'' +
                    ", MEMBER_ID=" + MEMBER_ID +
                    ", INTEGRAL_LOG_NR_ID=" + INTEGRAL_LOG_NR_ID +
                    '}';
        }
    }
}
