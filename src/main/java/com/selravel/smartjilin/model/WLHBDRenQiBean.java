/*
 * Holds a result made of a total, two year strings and a list of RowsBean records, with every
 * field spelled in uppercase and no naming annotations. A mapper that matches by field name would
 * therefore fill a field only from a key of exactly that spelling, and it would leave the field at
 * 0 or null otherwise. RowsBean repeats most fields of WLHBDReWenBean.RowsBean, though not all
 * with the same types, and lacks several of them. Its toString prints all 29 of its fields.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class WLHBDRenQiBean {

    /**
     * A plain int kept apart from rows; its value is not checked against rows.size() anywhere in
     * this class.
     */
    public int total;
    /**
     * YEAR_KEY and YEAR_VALUE belong to the whole result, not to each row, and this class links
     * neither of them to a row's SEARCH_YEAR_MONTH.
     */
    public String YEAR_KEY;
    public String YEAR_VALUE;

    /**
     * Stays null when no rows were set or read, so check for null before iterating. getRows hands
     * out this same list, not a copy.
     */
    public List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getYEAR_KEY() {
        return YEAR_KEY;
    }

    public void setYEAR_KEY(String YEAR_KEY) {
        this.YEAR_KEY = YEAR_KEY;
    }

    public String getYEAR_VALUE() {
        return YEAR_VALUE;
    }

    public void setYEAR_VALUE(String YEAR_VALUE) {
        this.YEAR_VALUE = YEAR_VALUE;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows can be created without an enclosing WLHBDRenQiBean instance.
     */
    public static class RowsBean {
        /**
         * The four TOTAL_* counts and MEMBER_WL_MS share names and types with fields of
         * WLHMainBean, so their values can be carried across without conversion.
         */
        public int TOTAL_SUPPORT_COUNT;
        public int TOTAL_COLLECT_COUNT;
        public int TOTAL_SUBSCRIBE_COUNT;
        public String MEMBER_WL_MS;
        public int TOTAL_NEWS_COUNT;
        public String NEWS_TOP_ZT_NAME;

        public String ADVERT_NEWS_PICTURE;
        public int SUPPORT_NUM;
        public String ADVERT_NEWS_URL;
        public String MEMBER_TX;
        public String MEMBER_WL_CODE;
        public String SEARCH_YEAR_MONTH;
        public int NEWS_ID;
        public int MEMBER_ID_WL;
        public String NEWS_TITLE;
        public int NEWS_FROM;
        public String NEWS_IMG;
        public String NEWS_ADDRESS_S;
        public String NEWS_SUMMARY;
        public String NEWS_CONTENT;
        public int NEWS_TOP_ZT;
        /**
         * Declared as int here, whereas WLHBDReWenBean.RowsBean holds NEWS_CHECK as a String. Code
         * that copies between the two has to convert, for example by parsing "1" into 1.
         */
        public int NEWS_CHECK;
        public int NEWS_FB_DATE;
        public int NEWS_XG_DATE;
        /**
         * Declared as a String here, while WLHBDReWenBean.RowsBean holds NEWS_ORDER as an int. A
         * sort on this field compares text, so "10" comes before "9".
         */
        public String NEWS_ORDER;
        public String DELETE_ZT;
        public String NEWS_VIDEO_URL;
        public int NEWS_NUM;
        public int NEWS_VIEW;

        /**
         * Returns the field as stored, or null when MEMBER_WL_MS was never set.
         */
        public String getMEMBER_WL_MS() {
            return MEMBER_WL_MS;
        }

        public void setMEMBER_WL_MS(String MEMBER_WL_MS) {
            this.MEMBER_WL_MS = MEMBER_WL_MS;
        }

        public int getTOTAL_SUPPORT_COUNT() {
            return TOTAL_SUPPORT_COUNT;
        }

        public void setTOTAL_SUPPORT_COUNT(int TOTAL_SUPPORT_COUNT) {
            this.TOTAL_SUPPORT_COUNT = TOTAL_SUPPORT_COUNT;
        }

        public int getTOTAL_COLLECT_COUNT() {
            return TOTAL_COLLECT_COUNT;
        }

        public void setTOTAL_COLLECT_COUNT(int TOTAL_COLLECT_COUNT) {
            this.TOTAL_COLLECT_COUNT = TOTAL_COLLECT_COUNT;
        }

        public int getTOTAL_SUBSCRIBE_COUNT() {
            return TOTAL_SUBSCRIBE_COUNT;
        }

        public void setTOTAL_SUBSCRIBE_COUNT(int TOTAL_SUBSCRIBE_COUNT) {
            this.TOTAL_SUBSCRIBE_COUNT = TOTAL_SUBSCRIBE_COUNT;
        }

        public int getTOTAL_NEWS_COUNT() {
            return TOTAL_NEWS_COUNT;
        }

        public void setTOTAL_NEWS_COUNT(int TOTAL_NEWS_COUNT) {
            this.TOTAL_NEWS_COUNT = TOTAL_NEWS_COUNT;
        }

        public String getNEWS_TOP_ZT_NAME() {
            return NEWS_TOP_ZT_NAME;
        }

        public void setNEWS_TOP_ZT_NAME(String NEWS_TOP_ZT_NAME) {
            this.NEWS_TOP_ZT_NAME = NEWS_TOP_ZT_NAME;
        }

        public String getADVERT_NEWS_PICTURE() {
            return ADVERT_NEWS_PICTURE;
        }

        public void setADVERT_NEWS_PICTURE(String ADVERT_NEWS_PICTURE) {
            this.ADVERT_NEWS_PICTURE = ADVERT_NEWS_PICTURE;
        }

        public int getSUPPORT_NUM() {
            return SUPPORT_NUM;
        }

        public void setSUPPORT_NUM(int SUPPORT_NUM) {
            this.SUPPORT_NUM = SUPPORT_NUM;
        }

        public String getADVERT_NEWS_URL() {
            return ADVERT_NEWS_URL;
        }

        public void setADVERT_NEWS_URL(String ADVERT_NEWS_URL) {
            this.ADVERT_NEWS_URL = ADVERT_NEWS_URL;
        }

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

        public String getSEARCH_YEAR_MONTH() {
            return SEARCH_YEAR_MONTH;
        }

        public void setSEARCH_YEAR_MONTH(String SEARCH_YEAR_MONTH) {
            this.SEARCH_YEAR_MONTH = SEARCH_YEAR_MONTH;
        }

        public int getNEWS_ID() {
            return NEWS_ID;
        }

        public void setNEWS_ID(int NEWS_ID) {
            this.NEWS_ID = NEWS_ID;
        }

        public int getMEMBER_ID_WL() {
            return MEMBER_ID_WL;
        }

        public void setMEMBER_ID_WL(int MEMBER_ID_WL) {
            this.MEMBER_ID_WL = MEMBER_ID_WL;
        }

        public String getNEWS_TITLE() {
            return NEWS_TITLE;
        }

        public void setNEWS_TITLE(String NEWS_TITLE) {
            this.NEWS_TITLE = NEWS_TITLE;
        }

        public int getNEWS_FROM() {
            return NEWS_FROM;
        }

        public void setNEWS_FROM(int NEWS_FROM) {
            this.NEWS_FROM = NEWS_FROM;
        }

        public String getNEWS_IMG() {
            return NEWS_IMG;
        }

        public void setNEWS_IMG(String NEWS_IMG) {
            this.NEWS_IMG = NEWS_IMG;
        }

        public String getNEWS_ADDRESS_S() {
            return NEWS_ADDRESS_S;
        }

        public void setNEWS_ADDRESS_S(String NEWS_ADDRESS_S) {
            this.NEWS_ADDRESS_S = NEWS_ADDRESS_S;
        }

        public String getNEWS_SUMMARY() {
            return NEWS_SUMMARY;
        }

        public void setNEWS_SUMMARY(String NEWS_SUMMARY) {
            this.NEWS_SUMMARY = NEWS_SUMMARY;
        }

        public String getNEWS_CONTENT() {
            return NEWS_CONTENT;
        }

        public void setNEWS_CONTENT(String NEWS_CONTENT) {
            this.NEWS_CONTENT = NEWS_CONTENT;
        }

        public int getNEWS_TOP_ZT() {
            return NEWS_TOP_ZT;
        }

        public void setNEWS_TOP_ZT(int NEWS_TOP_ZT) {
            this.NEWS_TOP_ZT = NEWS_TOP_ZT;
        }

        public int getNEWS_CHECK() {
            return NEWS_CHECK;
        }

        public void setNEWS_CHECK(int NEWS_CHECK) {
            this.NEWS_CHECK = NEWS_CHECK;
        }

        public int getNEWS_FB_DATE() {
            return NEWS_FB_DATE;
        }

        public void setNEWS_FB_DATE(int NEWS_FB_DATE) {
            this.NEWS_FB_DATE = NEWS_FB_DATE;
        }

        public int getNEWS_XG_DATE() {
            return NEWS_XG_DATE;
        }

        public void setNEWS_XG_DATE(int NEWS_XG_DATE) {
            this.NEWS_XG_DATE = NEWS_XG_DATE;
        }

        public String getNEWS_ORDER() {
            return NEWS_ORDER;
        }

        public void setNEWS_ORDER(String NEWS_ORDER) {
            this.NEWS_ORDER = NEWS_ORDER;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getNEWS_VIDEO_URL() {
            return NEWS_VIDEO_URL;
        }

        public void setNEWS_VIDEO_URL(String NEWS_VIDEO_URL) {
            this.NEWS_VIDEO_URL = NEWS_VIDEO_URL;
        }

        public int getNEWS_NUM() {
            return NEWS_NUM;
        }

        public void setNEWS_NUM(int NEWS_NUM) {
            this.NEWS_NUM = NEWS_NUM;
        }

        public int getNEWS_VIEW() {
            return NEWS_VIEW;
        }

        public void setNEWS_VIEW(int NEWS_VIEW) {
            this.NEWS_VIEW = NEWS_VIEW;
        }

        /**
         * Built by string concatenation, so a null String field prints as the text null inside its
         * quotes, as in NEWS_TITLE='null', and unset int fields print 0. The four TOTAL_* counts
         * and MEMBER_WL_MS come last even though they are declared first. NEWS_CONTENT is included
         * in full, so the result grows with the length of the content.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "NEWS_TOP_ZT_NAME='" + NEWS_TOP_ZT_NAME + '\'' +
                    ", ADVERT_NEWS_PICTURE='" + ADVERT_NEWS_PICTURE + '\'' +
                    ", SUPPORT_NUM=" + SUPPORT_NUM +
                    ", ADVERT_NEWS_URL='" + ADVERT_NEWS_URL + '\'' +
                    ", MEMBER_TX='" + MEMBER_TX + '\'' +
                    ", MEMBER_WL_CODE='" + MEMBER_WL_CODE + '\'' +
                    ", SEARCH_YEAR_MONTH='" + SEARCH_YEAR_MONTH + '\'' +
                    ", NEWS_ID=" + NEWS_ID +
                    ", MEMBER_ID_WL=" + MEMBER_ID_WL +
                    ", NEWS_TITLE='" + NEWS_TITLE + '\'' +
                    ", NEWS_FROM=" + NEWS_FROM +
                    ", NEWS_IMG='" + NEWS_IMG + '\'' +
                    ", NEWS_ADDRESS_S='" + NEWS_ADDRESS_S + '\'' +
                    ", NEWS_SUMMARY='" + NEWS_SUMMARY + '\'' +
                    ", NEWS_CONTENT='" + NEWS_CONTENT + '\'' +
                    ", NEWS_TOP_ZT=" + NEWS_TOP_ZT +
                    ", NEWS_CHECK=" + NEWS_CHECK +
                    ", NEWS_FB_DATE=" + NEWS_FB_DATE +
                    ", NEWS_XG_DATE=" + NEWS_XG_DATE +
                    ", NEWS_ORDER=" + NEWS_ORDER +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    ", NEWS_VIDEO_URL='" + NEWS_VIDEO_URL + '\'' +
                    ", NEWS_NUM=" + NEWS_NUM +
                    ", NEWS_VIEW=" + NEWS_VIEW +
                    ", TOTAL_SUPPORT_COUNT=" + TOTAL_SUPPORT_COUNT +
                    ", TOTAL_COLLECT_COUNT=" + TOTAL_COLLECT_COUNT +
                    ", TOTAL_SUBSCRIBE_COUNT=" + TOTAL_SUBSCRIBE_COUNT +
                    ", TOTAL_NEWS_COUNT=" + TOTAL_NEWS_COUNT +
                    ", MEMBER_WL_MS='" + MEMBER_WL_MS + '\'' +
                    '}';
        }
    }
}
