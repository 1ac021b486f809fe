package com.selravel.smartjilin.model;

import java.util.List;

/**
 * 雾凇号榜单可选的年月列表（Api_InfoNewsWl_GeYearMontuList）。
 * data = {"total":N,"rows":[{"YEAR_VLUE":"2024-05"}, ...]}; the key keeps the server's spelling
 * and each value is offered as it is in the year/month picker.
 */
public class BDDateBean {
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
        /**
         * Year and month as the server sends it, e.g. "2024-05". The picker shows it without the
         * hyphen and the list request sends it unchanged.
         */
        public String YEAR_VLUE;

        public String getYEAR_VLUE() {
            return YEAR_VLUE;
        }

        public void setYEAR_VLUE(String YEAR_VLUE) {
            this.YEAR_VLUE = YEAR_VLUE;
        }
    }
}
