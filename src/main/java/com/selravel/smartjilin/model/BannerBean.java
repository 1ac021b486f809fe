/*
 * Holds one page of banner rows: a total count and a list of RowsBean. Each row has fifteen public
 * fields, mirrored one-to-one by getters and setters. Because the fields are public, code can read
 * them directly or through the accessors with the same result.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class BannerBean {

    /**
     * total is stored as given and never derived from rows, so the two can disagree.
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
     * Returns the stored list itself rather than a copy, so edits made through it show here. It is
     * null until rows are set.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be created without an enclosing BannerBean.
     */
    public static class RowsBean {
        public int LB_ID;
        public String LB_TITLE;
        public String LB_OUT_URL;
        /**
         * LB_OUT_IS is an int while LB_SHOW_TITLE_IS is a String despite their similar suffixes,
         * so each must be compared by its own type.
         */
        public int LB_OUT_IS;
        public String LB_FB_CODE;
        public String LB_FB_NAME;
        /**
         * LB_FB_DATE is a plain int; this class does no date conversion.
         */
        public int LB_FB_DATE;
        /**
         * LB_ORDER is a String, so comparing values as text puts "10" before "9".
         */
        public String LB_ORDER;
        public String LB_IMG;
        public String DELETE_ZT;
        public String LB_SUMMARY;
        public int LB_TYPE;
        public String LB_SHOW_TITLE_IS;
        /**
         * PACK_ID and SPECIAL_ID default to 0 when never set, which looks the same as a real zero.
         */
        public int PACK_ID;
        public int SPECIAL_ID;

        public String getLB_SHOW_TITLE_IS() {
            return LB_SHOW_TITLE_IS;
        }

        public void setLB_SHOW_TITLE_IS(String LB_SHOW_TITLE_IS) {
            this.LB_SHOW_TITLE_IS = LB_SHOW_TITLE_IS;
        }

        public int getLB_ID() {
            return LB_ID;
        }

        public void setLB_ID(int LB_ID) {
            this.LB_ID = LB_ID;
        }

        public String getLB_TITLE() {
            return LB_TITLE;
        }

        public void setLB_TITLE(String LB_TITLE) {
            this.LB_TITLE = LB_TITLE;
        }

        public int getLB_OUT_IS() {
            return LB_OUT_IS;
        }

        public void setLB_OUT_IS(int LB_OUT_IS) {
            this.LB_OUT_IS = LB_OUT_IS;
        }

        public String getLB_OUT_URL() {
            return LB_OUT_URL;
        }

        public void setLB_OUT_URL(String LB_OUT_URL) {
            this.LB_OUT_URL = LB_OUT_URL;
        }

        public String getLB_FB_CODE() {
            return LB_FB_CODE;
        }

        public void setLB_FB_CODE(String LB_FB_CODE) {
            this.LB_FB_CODE = LB_FB_CODE;
        }

        public String getLB_FB_NAME() {
            return LB_FB_NAME;
        }

        public void setLB_FB_NAME(String LB_FB_NAME) {
            this.LB_FB_NAME = LB_FB_NAME;
        }

        public int getLB_FB_DATE() {
            return LB_FB_DATE;
        }

        public void setLB_FB_DATE(int LB_FB_DATE) {
            this.LB_FB_DATE = LB_FB_DATE;
        }

        public String getLB_ORDER() {
            return LB_ORDER;
        }

        public void setLB_ORDER(String LB_ORDER) {
            this.LB_ORDER = LB_ORDER;
        }

        public String getLB_IMG() {
            return LB_IMG;
        }

        public void setLB_IMG(String LB_IMG) {
            this.LB_IMG = LB_IMG;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public String getLB_SUMMARY() {
            return LB_SUMMARY;
        }

        public void setLB_SUMMARY(String LB_SUMMARY) {
            this.LB_SUMMARY = LB_SUMMARY;
        }

        public int getPACK_ID() {
            return PACK_ID;
        }

        public void setPACK_ID(int PACK_ID) {
            this.PACK_ID = PACK_ID;
        }

        public int getLB_TYPE() {
            return LB_TYPE;
        }

        public void setLB_TYPE(int LB_TYPE) {
            this.LB_TYPE = LB_TYPE;
        }

        public int getSPECIAL_ID() {
            return SPECIAL_ID;
        }

        public void setSPECIAL_ID(int SPECIAL_ID) {
            this.SPECIAL_ID = SPECIAL_ID;
        }


    }
}
