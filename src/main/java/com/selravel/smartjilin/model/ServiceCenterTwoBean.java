/*
 * Holds one page of the level-two service list as Gson parses it: "total" plus a "rows" array of
 * RowsBean entries, each with its own SERVICE_LEVEL1_ID. Most row fields have no @SerializedName,
 * so their uppercase Java names are the JSON keys, matched exactly and case-sensitively. Only
 * delete_zt maps an uppercase key onto a lowercase field. Gson fills the public fields directly,
 * so the accessors run only when app code calls them. An absent key leaves 0 for int and null for
 * String or List.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceCenterTwoBean {

    /**
     * Taken from "total" as sent; it is stored separately from rows and not derived from the list
     * length.
     */
    public int total;
    /**
     * Stays null, not empty, when "rows" is absent, so callers iterating it must handle null.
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
     * Static nesting lets Gson instantiate rows without an outer object.
     */
    public static class RowsBean {

        public int SERVICE_LEVEL2_ID;
        /**
         * Same JSON key and int type as the field in ServiceCenterOneBean.RowsBean, so values read
         * into the two beans can be compared directly.
         */
        public int SERVICE_LEVEL1_ID;
        public String SERVICE_LEVEL2_NAME;
        public String SERVICE_LEVEL2_IMG;
        /**
         * Kept as a raw String; no code here checks or converts it, so any value the JSON carries
         * is accepted.
         */
        public String SERVICE_LEVEL2_OUT_TYPE;
        public String SERVICE_LEVEL2_URL;
        public int SERVICE_LEVEL2_ORDER;
        public String SERVICE_LEVEL2_SHOW;
        public int SERVICE_LEVEL2_HITS;
        /**
         * The only field in this row whose JSON key differs from its Java name.
         */
        @SerializedName("DELETE_ZT")
        public String delete_zt;
        public String SERVICE_LEVEL2_CONTENT;
        /**
         * The JSON key is this exact spelling, so the field name must match the incoming key
         * letter for letter or the value stays null.
         */
        public String SERVICE_LEVEL2_SAMLL_NAME;
        public String SERVICE_LEVEL2_TEL;
        /**
         * The URL fields are three separate Strings; none falls back to another when null.
         */
        public String SERVICE_LEVEL2_URL_APP;
        public String SERVICE_LEVEL2_URL_SMALL;

        /**
         * Each accessor reads or writes its field with no check or conversion, so a value set here
         * is exactly what a later Gson toJson writes under the same key.
         */
        public int getSERVICE_LEVEL2_ID() {
            return SERVICE_LEVEL2_ID;
        }

        public void setSERVICE_LEVEL2_ID(int SERVICE_LEVEL2_ID) {
            this.SERVICE_LEVEL2_ID = SERVICE_LEVEL2_ID;
        }

        public int getSERVICE_LEVEL1_ID() {
            return SERVICE_LEVEL1_ID;
        }

        public void setSERVICE_LEVEL1_ID(int SERVICE_LEVEL1_ID) {
            this.SERVICE_LEVEL1_ID = SERVICE_LEVEL1_ID;
        }

        public String getSERVICE_LEVEL2_NAME() {
            return SERVICE_LEVEL2_NAME;
        }

        public void setSERVICE_LEVEL2_NAME(String SERVICE_LEVEL2_NAME) {
            this.SERVICE_LEVEL2_NAME = SERVICE_LEVEL2_NAME;
        }

        public String getSERVICE_LEVEL2_IMG() {
            return SERVICE_LEVEL2_IMG;
        }

        public void setSERVICE_LEVEL2_IMG(String SERVICE_LEVEL2_IMG) {
            this.SERVICE_LEVEL2_IMG = SERVICE_LEVEL2_IMG;
        }

        public String getSERVICE_LEVEL2_OUT_TYPE() {
            return SERVICE_LEVEL2_OUT_TYPE;
        }

        public void setSERVICE_LEVEL2_OUT_TYPE(String SERVICE_LEVEL2_OUT_TYPE) {
            this.SERVICE_LEVEL2_OUT_TYPE = SERVICE_LEVEL2_OUT_TYPE;
        }

        public String getSERVICE_LEVEL2_URL() {
            return SERVICE_LEVEL2_URL;
        }

        public void setSERVICE_LEVEL2_URL(String SERVICE_LEVEL2_URL) {
            this.SERVICE_LEVEL2_URL = SERVICE_LEVEL2_URL;
        }

        public int getSERVICE_LEVEL2_ORDER() {
            return SERVICE_LEVEL2_ORDER;
        }

        public void setSERVICE_LEVEL2_ORDER(int SERVICE_LEVEL2_ORDER) {
            this.SERVICE_LEVEL2_ORDER = SERVICE_LEVEL2_ORDER;
        }

        public String getSERVICE_LEVEL2_SHOW() {
            return SERVICE_LEVEL2_SHOW;
        }

        public void setSERVICE_LEVEL2_SHOW(String SERVICE_LEVEL2_SHOW) {
            this.SERVICE_LEVEL2_SHOW = SERVICE_LEVEL2_SHOW;
        }

        public int getSERVICE_LEVEL2_HITS() {
            return SERVICE_LEVEL2_HITS;
        }

        public void setSERVICE_LEVEL2_HITS(int SERVICE_LEVEL2_HITS) {
            this.SERVICE_LEVEL2_HITS = SERVICE_LEVEL2_HITS;
        }

        public String getDelete_zt() {
            return delete_zt;
        }

        public void setDelete_zt(String delete_zt) {
            this.delete_zt = delete_zt;
        }

        public String getSERVICE_LEVEL2_CONTENT() {
            return SERVICE_LEVEL2_CONTENT;
        }

        public void setSERVICE_LEVEL2_CONTENT(String SERVICE_LEVEL2_CONTENT) {
            this.SERVICE_LEVEL2_CONTENT = SERVICE_LEVEL2_CONTENT;
        }

        public String getSERVICE_LEVEL2_TEL() {
            return SERVICE_LEVEL2_TEL;
        }

        public void setSERVICE_LEVEL2_TEL(String SERVICE_LEVEL2_TEL) {
            this.SERVICE_LEVEL2_TEL = SERVICE_LEVEL2_TEL;
        }

        public String getSERVICE_LEVEL2_URL_APP() {
            return SERVICE_LEVEL2_URL_APP;
        }

        public void setSERVICE_LEVEL2_URL_APP(String SERVICE_LEVEL2_URL_APP) {
            this.SERVICE_LEVEL2_URL_APP = SERVICE_LEVEL2_URL_APP;
        }

        public String getSERVICE_LEVEL2_URL_SMALL() {
            return SERVICE_LEVEL2_URL_SMALL;
        }

        public void setSERVICE_LEVEL2_URL_SMALL(String SERVICE_LEVEL2_URL_SMALL) {
            this.SERVICE_LEVEL2_URL_SMALL = SERVICE_LEVEL2_URL_SMALL;
        }

        public String getSERVICE_LEVEL2_SAMLL_NAME() {
            return SERVICE_LEVEL2_SAMLL_NAME;
        }

        public void setSERVICE_LEVEL2_SAMLL_NAME(String SERVICE_LEVEL2_SAMLL_NAME) {
            this.SERVICE_LEVEL2_SAMLL_NAME = SERVICE_LEVEL2_SAMLL_NAME;
        }
    }
}
