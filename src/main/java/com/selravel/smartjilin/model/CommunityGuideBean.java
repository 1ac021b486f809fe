/*
 * Holds a paged list of guide entries: total and a rows list of RowsBean records whose public
 * upper-case fields are filled by name and exposed again through plain accessors. Only RowsBean
 * overrides toString, giving one line that lists every field. The row type shares the GUIDE_ID
 * name with GuideBean.RowsBean, but it is a separate class with different other fields, so the two
 * cannot be swapped.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class CommunityGuideBean {

    public int total;
    /**
     * Null when the rows key is absent; total is not derived from it.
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

        public int GUIDE_ID;
        public String GUIDE_TITLE;
        /**
         * GUIDE_CONTENT and GUIDE_SUMMARY are plain Strings; any markup in them passes through
         * untouched.
         */
        public String GUIDE_CONTENT;
        public String GUIDE_IMG;
        public String GUIDE_SUMMARY;
        public String GUIDE_ADDRESS_S;
        /**
         * GUIDE_TOP_ZT, the two date fields, GUIDE_ORDER, GUIDE_SERVICE_REC and GUIDE_FROM are
         * ints. They default to 0 when absent and are stored without interpretation.
         */
        public int GUIDE_TOP_ZT;
        public int GUIDE_FB_DATE;
        public int GUIDE_XG_DATE;
        public int GUIDE_ORDER;
        public String DELETE_ZT;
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

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and ints are not, so a null string prints as
            // 'null' and an empty one as ''. For example, a row with GUIDE_ID 7 and no title
            // begins "RowsBean{GUIDE_ID=7, GUIDE_TITLE='null'". Nothing is truncated, so long
            // content makes equally long output.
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
