/*
 * Holds one page of collected news rows: a total and a list of RowsBean. Each row carries
 * twenty-one fields: eighteen public ones, usable directly or through accessors, and three private
 * ones reachable only through accessors. RowsBean here is a separate type from NewsBean.RowsBean,
 * so HomeNewsDiff and NewsDiffCallback cannot take these rows without conversion.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class CollectBean {

    /**
     * total is stored as given and never recomputed from rows.
     */
    public int total;
    /**
     * rows is null until set, and getRows returns this same list rather than a copy, so callers
     * must null-check it and share any edits they make.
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
     * Static nested, so rows can be built without an enclosing CollectBean.
     */
    public static class RowsBean {

        /**
         * NEWS_OUT_IS is left out of toString, so it never appears in that output.
         */
        public int NEWS_OUT_IS;

        public int getLOOK_ID() {
            return LOOK_ID;
        }

        /**
         * Setters assign straight to the field with no checks, so the last call wins.
         */
        public void setLOOK_ID(int LOOK_ID) {
            this.LOOK_ID = LOOK_ID;
        }

        public int getSHARE_ID() {
            return SHARE_ID;
        }

        public void setSHARE_ID(int SHARE_ID) {
            this.SHARE_ID = SHARE_ID;
        }

        public int getSUPPORT_ID() {
            return SUPPORT_ID;
        }

        public void setSUPPORT_ID(int SUPPORT_ID) {
            this.SUPPORT_ID = SUPPORT_ID;
        }

        /**
         * These three ids are declared after their accessors, which Java allows. They default to 0
         * and are also absent from toString.
         */
        public int LOOK_ID;
        public int SHARE_ID;
        public int SUPPORT_ID;

        public int getNEWS_OUT_IS() {
            return NEWS_OUT_IS;
        }

        public void setNEWS_OUT_IS(int NEWS_OUT_IS) {
            this.NEWS_OUT_IS = NEWS_OUT_IS;
        }

        public String NEWS_TITLE;
        public String NEWS_ADDRESS_S;
        public String NEWS_IMG;
        public int NEWS_FROM;
        public String NEWS_SOURCE;
        /**
         * NEWS_FB_DATE and COLLECT_DATE are plain ints; this class does no date conversion.
         */
        public int NEWS_FB_DATE;
        public int NEWS_VIEW;
        /**
         * NEWS_SHARE_IS and NEWS_COMMENT_IS are ints, so an absent value and an explicit 0 look
         * the same.
         */
        public int NEWS_SHARE_IS;
        public int NEWS_COMMENT_IS;
        public int COLLECT_ID;
        public int MEMBER_ID;
        /**
         * NEWS_ID is an int defaulting to 0, so a row with no id set reads as id 0.
         */
        public int NEWS_ID;
        public int COLLECT_DATE;
        public String DELETE_ZT;

        /**
         * Unlike the fields above, these three are private: direct access such as row.NEWS_SUMMARY
         * from outside CollectBean does not compile, so use the getters and setters.
         */
        private String ADVERT_YH_PICTURE;
        private String ADVERT_YH_URL;

        private String NEWS_SUMMARY;

        public String getADVERT_YH_URL() {
            return ADVERT_YH_URL;
        }

        public void setADVERT_YH_URL(String ADVERT_YH_URL) {
            this.ADVERT_YH_URL = ADVERT_YH_URL;
        }

        public String getNEWS_SUMMARY() {
            return NEWS_SUMMARY;
        }

        public void setNEWS_SUMMARY(String NEWS_SUMMARY) {
            this.NEWS_SUMMARY = NEWS_SUMMARY;
        }

        public String getADVERT_YH_PICTURE() {
            return ADVERT_YH_PICTURE;
        }

        public void setADVERT_YH_PICTURE(String ADVERT_YH_PICTURE) {
            this.ADVERT_YH_PICTURE = ADVERT_YH_PICTURE;
        }

        /**
         * Getters return stored values as they are, so a never-set String comes back null.
         */
        public String getNEWS_TITLE() {
            return NEWS_TITLE;
        }

        public void setNEWS_TITLE(String NEWS_TITLE) {
            this.NEWS_TITLE = NEWS_TITLE;
        }

        public String getNEWS_ADDRESS_S() {
            return NEWS_ADDRESS_S;
        }

        public void setNEWS_ADDRESS_S(String NEWS_ADDRESS_S) {
            this.NEWS_ADDRESS_S = NEWS_ADDRESS_S;
        }

        public String getNEWS_IMG() {
            return NEWS_IMG;
        }

        public void setNEWS_IMG(String NEWS_IMG) {
            this.NEWS_IMG = NEWS_IMG;
        }

        public int getNEWS_FROM() {
            return NEWS_FROM;
        }

        public void setNEWS_FROM(int NEWS_FROM) {
            this.NEWS_FROM = NEWS_FROM;
        }

        public String getNEWS_SOURCE() {
            return NEWS_SOURCE;
        }

        public void setNEWS_SOURCE(String NEWS_SOURCE) {
            this.NEWS_SOURCE = NEWS_SOURCE;
        }

        public int getNEWS_FB_DATE() {
            return NEWS_FB_DATE;
        }

        public void setNEWS_FB_DATE(int NEWS_FB_DATE) {
            this.NEWS_FB_DATE = NEWS_FB_DATE;
        }

        public int getNEWS_VIEW() {
            return NEWS_VIEW;
        }

        public void setNEWS_VIEW(int NEWS_VIEW) {
            this.NEWS_VIEW = NEWS_VIEW;
        }

        public int getNEWS_SHARE_IS() {
            return NEWS_SHARE_IS;
        }

        public void setNEWS_SHARE_IS(int NEWS_SHARE_IS) {
            this.NEWS_SHARE_IS = NEWS_SHARE_IS;
        }

        public int getNEWS_COMMENT_IS() {
            return NEWS_COMMENT_IS;
        }

        public void setNEWS_COMMENT_IS(int NEWS_COMMENT_IS) {
            this.NEWS_COMMENT_IS = NEWS_COMMENT_IS;
        }

        public int getCOLLECT_ID() {
            return COLLECT_ID;
        }

        public void setCOLLECT_ID(int COLLECT_ID) {
            this.COLLECT_ID = COLLECT_ID;
        }

        public int getMEMBER_ID() {
            return MEMBER_ID;
        }

        public void setMEMBER_ID(int MEMBER_ID) {
            this.MEMBER_ID = MEMBER_ID;
        }

        public int getNEWS_ID() {
            return NEWS_ID;
        }

        public void setNEWS_ID(int NEWS_ID) {
            this.NEWS_ID = NEWS_ID;
        }

        public int getCOLLECT_DATE() {
            return COLLECT_DATE;
        }

        public void setCOLLECT_DATE(int COLLECT_DATE) {
            this.COLLECT_DATE = COLLECT_DATE;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        @Override
        public String toString() {
            // Prints seventeen of the twenty-one fields, omitting NEWS_OUT_IS, LOOK_ID, SHARE_ID
            // and SUPPORT_ID. Strings are single-quoted and nulls show as 'null': title "A" with
            // no address gives "RowsBean{NEWS_TITLE='A', NEWS_ADDRESS_S='null', ...".
            return "RowsBean{" +
                    "NEWS_TITLE='" + NEWS_TITLE + '\'' +
                    ", NEWS_ADDRESS_S='" + NEWS_ADDRESS_S + '\'' +
                    ", NEWS_IMG='" + NEWS_IMG + '\'' +
                    ", NEWS_FROM=" + NEWS_FROM +
                    ", NEWS_SOURCE='" + NEWS_SOURCE + '\'' +
                    ", NEWS_FB_DATE=" + NEWS_FB_DATE +
                    ", NEWS_VIEW=" + NEWS_VIEW +
                    ", NEWS_SHARE_IS=" + NEWS_SHARE_IS +
                    ", NEWS_COMMENT_IS=" + NEWS_COMMENT_IS +
                    ", COLLECT_ID=" + COLLECT_ID +
                    ", MEMBER_ID=" + MEMBER_ID +
                    ", NEWS_ID=" + NEWS_ID +
                    ", COLLECT_DATE=" + COLLECT_DATE +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    ", ADVERT_YH_PICTURE='" + ADVERT_YH_PICTURE + '\'' +
                    ", ADVERT_YH_URL='" + ADVERT_YH_URL + '\'' +
                    ", NEWS_SUMMARY='" + NEWS_SUMMARY + '\'' +
                    '}';
        }
    }
}
