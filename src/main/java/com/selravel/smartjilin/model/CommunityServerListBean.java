/*
 * Holds a paged list of service content rows: total plus a rows list of RowsBean, each a flat
 * record of twenty public fields filled by name from upper-case JSON keys. Besides its own content
 * fields, each row carries SERVICE_ID and REGION_ID. Their names and int types match the ids in
 * CommunityServerBean and CommunityDirectionBean rows, so a row can be matched to a service and a
 * region by comparing values. The accessors are pass-through and appear in a different order from
 * the fields, which does not affect name-based parsing.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class CommunityServerListBean {

    public int total;
    /**
     * Null, not empty, when the key is absent, so check it before iterating; total is independent
     * of its size.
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

        public int SERVICE_CONTENT_ID;
        public String SERVICE_CONTENT_TITLE;
        public String SERVICE_CONTENT_CONTENT;
        public String SERVICE_CONTENT_IMG;
        public String SERVICE_CONTENT_SUMMARY;
        /**
         * SERVICE_CONTENT_IMGS is held as one String beside the single SERVICE_CONTENT_IMG; no
         * splitting or parsing of it happens here.
         */
        public String SERVICE_CONTENT_IMGS;
        public String SERVICE_CONTENT_ADDRESS_S;
        /**
         * SERVICE_CONTENT_MULTIPLE and the other int fields default to 0 when missing, so a 0 may
         * mean either absent or sent as 0.
         */
        public int SERVICE_CONTENT_MULTIPLE;
        public int SERVICE_CONTENT_TOP_ZT;
        /**
         * The date fields are plain ints, so values must fit in 32 bits to parse, and the caller
         * does any date conversion.
         */
        public int SERVICE_CONTENT_FB_DATE;
        public int SERVICE_CONTENT_XG_DATE;
        public int SERVICE_CONTENT_ORDER;
        public String SERVICE_CONTENT_NAME;
        public String SERVICE_CONTENT_TEL;
        public String SERVICE_CONTENT_ADDRESS;
        /**
         * SERVICE_CONTENT_NUM and SERVICE_CONTENT_VIEW are stored as received; nothing here
         * increments or validates them.
         */
        public int SERVICE_CONTENT_NUM;
        public int SERVICE_CONTENT_VIEW;
        public String DELETE_ZT;
        /**
         * SERVICE_ID and REGION_ID link the row to the other list beans only by value; nothing
         * here checks them against those lists.
         */
        public int SERVICE_ID;
        public int REGION_ID;

        /**
         * Listed first among the accessors although declared midway; accessor order has no effect
         * on any name-based mapping.
         */
        public int getSERVICE_CONTENT_MULTIPLE() {
            return SERVICE_CONTENT_MULTIPLE;
        }

        public void setSERVICE_CONTENT_MULTIPLE(int SERVICE_CONTENT_MULTIPLE) {
            this.SERVICE_CONTENT_MULTIPLE = SERVICE_CONTENT_MULTIPLE;
        }

        public int getSERVICE_CONTENT_ID() {
            return SERVICE_CONTENT_ID;
        }

        public void setSERVICE_CONTENT_ID(int SERVICE_CONTENT_ID) {
            this.SERVICE_CONTENT_ID = SERVICE_CONTENT_ID;
        }

        public String getSERVICE_CONTENT_TITLE() {
            return SERVICE_CONTENT_TITLE;
        }

        public void setSERVICE_CONTENT_TITLE(String SERVICE_CONTENT_TITLE) {
            this.SERVICE_CONTENT_TITLE = SERVICE_CONTENT_TITLE;
        }

        public String getSERVICE_CONTENT_CONTENT() {
            return SERVICE_CONTENT_CONTENT;
        }

        public void setSERVICE_CONTENT_CONTENT(String SERVICE_CONTENT_CONTENT) {
            this.SERVICE_CONTENT_CONTENT = SERVICE_CONTENT_CONTENT;
        }

        public String getSERVICE_CONTENT_IMG() {
            return SERVICE_CONTENT_IMG;
        }

        public void setSERVICE_CONTENT_IMG(String SERVICE_CONTENT_IMG) {
            this.SERVICE_CONTENT_IMG = SERVICE_CONTENT_IMG;
        }

        public String getSERVICE_CONTENT_SUMMARY() {
            return SERVICE_CONTENT_SUMMARY;
        }

        public void setSERVICE_CONTENT_SUMMARY(String SERVICE_CONTENT_SUMMARY) {
            this.SERVICE_CONTENT_SUMMARY = SERVICE_CONTENT_SUMMARY;
        }

        public String getSERVICE_CONTENT_ADDRESS_S() {
            return SERVICE_CONTENT_ADDRESS_S;
        }

        public void setSERVICE_CONTENT_ADDRESS_S(String SERVICE_CONTENT_ADDRESS_S) {
            this.SERVICE_CONTENT_ADDRESS_S = SERVICE_CONTENT_ADDRESS_S;
        }

        public int getSERVICE_CONTENT_TOP_ZT() {
            return SERVICE_CONTENT_TOP_ZT;
        }

        public void setSERVICE_CONTENT_TOP_ZT(int SERVICE_CONTENT_TOP_ZT) {
            this.SERVICE_CONTENT_TOP_ZT = SERVICE_CONTENT_TOP_ZT;
        }

        public int getSERVICE_CONTENT_FB_DATE() {
            return SERVICE_CONTENT_FB_DATE;
        }

        public void setSERVICE_CONTENT_FB_DATE(int SERVICE_CONTENT_FB_DATE) {
            this.SERVICE_CONTENT_FB_DATE = SERVICE_CONTENT_FB_DATE;
        }

        public int getSERVICE_CONTENT_XG_DATE() {
            return SERVICE_CONTENT_XG_DATE;
        }

        public void setSERVICE_CONTENT_XG_DATE(int SERVICE_CONTENT_XG_DATE) {
            this.SERVICE_CONTENT_XG_DATE = SERVICE_CONTENT_XG_DATE;
        }

        public int getSERVICE_CONTENT_ORDER() {
            return SERVICE_CONTENT_ORDER;
        }

        public void setSERVICE_CONTENT_ORDER(int SERVICE_CONTENT_ORDER) {
            this.SERVICE_CONTENT_ORDER = SERVICE_CONTENT_ORDER;
        }

        public String getSERVICE_CONTENT_NAME() {
            return SERVICE_CONTENT_NAME;
        }

        public void setSERVICE_CONTENT_NAME(String SERVICE_CONTENT_NAME) {
            this.SERVICE_CONTENT_NAME = SERVICE_CONTENT_NAME;
        }

        public String getSERVICE_CONTENT_TEL() {
            return SERVICE_CONTENT_TEL;
        }

        public void setSERVICE_CONTENT_TEL(String SERVICE_CONTENT_TEL) {
            this.SERVICE_CONTENT_TEL = SERVICE_CONTENT_TEL;
        }

        public String getSERVICE_CONTENT_ADDRESS() {
            return SERVICE_CONTENT_ADDRESS;
        }

        public void setSERVICE_CONTENT_ADDRESS(String SERVICE_CONTENT_ADDRESS) {
            this.SERVICE_CONTENT_ADDRESS = SERVICE_CONTENT_ADDRESS;
        }

        public int getSERVICE_CONTENT_NUM() {
            return SERVICE_CONTENT_NUM;
        }

        public void setSERVICE_CONTENT_NUM(int SERVICE_CONTENT_NUM) {
            this.SERVICE_CONTENT_NUM = SERVICE_CONTENT_NUM;
        }

        public int getSERVICE_CONTENT_VIEW() {
            return SERVICE_CONTENT_VIEW;
        }

        public void setSERVICE_CONTENT_VIEW(int SERVICE_CONTENT_VIEW) {
            this.SERVICE_CONTENT_VIEW = SERVICE_CONTENT_VIEW;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public int getSERVICE_ID() {
            return SERVICE_ID;
        }

        public void setSERVICE_ID(int SERVICE_ID) {
            this.SERVICE_ID = SERVICE_ID;
        }

        public int getREGION_ID() {
            return REGION_ID;
        }

        public void setREGION_ID(int REGION_ID) {
            this.REGION_ID = REGION_ID;
        }

        public String getSERVICE_CONTENT_IMGS() {
            return SERVICE_CONTENT_IMGS;
        }

        public void setSERVICE_CONTENT_IMGS(String SERVICE_CONTENT_IMGS) {
            this.SERVICE_CONTENT_IMGS = SERVICE_CONTENT_IMGS;
        }
    }
}
