/*
 * Decodes a list of entries, delivered as rows with a total, and lets the whole result pass
 * through Java serialization. Gson fills the public fields by name, with the nested RowsBean
 * carrying one entry each. Both classes implement Serializable, so an instance together with its
 * rows can be written to and read back from a stream. Getters and setters give plain access to the
 * same public fields with no checks.
 */
package com.selravel.smartjilin.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping members changes it, and earlier serialized forms then fail to read back with
 * InvalidClassException.
 */
public class NewsTypeBean implements Serializable{

    public int total;
    /**
     * For serialization to succeed, the List object itself must be serializable as well as its
     * elements. ArrayList, which Gson creates for a List field, is serializable.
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
     * Must implement Serializable too, because writing a NewsTypeBean whose rows hold any
     * non-serializable element throws NotSerializableException. Static, so it serializes and
     * deserializes without an enclosing NewsTypeBean instance.
     */
    public static class RowsBean implements Serializable {

        /**
         * SEARCH_PACK_DEFAULT and SEARCH_PACK_SERVICE_SHOW are Strings, while PACK_DEFAULT and
         * PACK_SERVICE_SHOW are ints. Gson reads each by its own key, so the two pairs are filled
         * independently and nothing here keeps them in step.
         */
        public String SEARCH_PACK_DEFAULT;
        /**
         * SONS_LIST and PACK_SONS are kept as raw Strings; this class does not parse any structure
         * inside them.
         */
        public String SONS_LIST;
        public String SEARCH_PACK_SERVICE_SHOW;
        public int PACK_ID;
        public String PACK_NAME;
        public int PACK_SHORT;
        public String DELETE_ZT;
        public int PACK_SHOW;
        public int PACK_SHOW_H;
        public int PACK_SHOW_ALL;
        public int PACK_OUT_IS;
        public String PACK_OUT_URL;
        public int PACK_DEFAULT;
        public int PACK_SERVICE_SHOW;
        public int PACK_FZ_SHOW;
        public int PACK_FW_SHOW;
        /**
         * PACK_FATHER is an int, so a missing key reads as 0.
         */
        public int PACK_FATHER;
        public String PACK_SONS;
        public String PACK_IMG;

        /**
         * Accessors are ordered differently from the fields, starting with PACK_DEFAULT and
         * PACK_SERVICE_SHOW. The order has no effect on Gson or serialization, which both work
         * from the fields.
         */
        public int getPACK_DEFAULT() {
            return PACK_DEFAULT;
        }

        public void setPACK_DEFAULT(int PACK_DEFAULT) {
            this.PACK_DEFAULT = PACK_DEFAULT;
        }

        public int getPACK_SERVICE_SHOW() {
            return PACK_SERVICE_SHOW;
        }

        public void setPACK_SERVICE_SHOW(int PACK_SERVICE_SHOW) {
            this.PACK_SERVICE_SHOW = PACK_SERVICE_SHOW;
        }

        public int getPACK_ID() {
            return PACK_ID;
        }

        public void setPACK_ID(int PACK_ID) {
            this.PACK_ID = PACK_ID;
        }

        public String getPACK_NAME() {
            return PACK_NAME;
        }

        public void setPACK_NAME(String PACK_NAME) {
            this.PACK_NAME = PACK_NAME;
        }

        public int getPACK_SHORT() {
            return PACK_SHORT;
        }

        public void setPACK_SHORT(int PACK_SHORT) {
            this.PACK_SHORT = PACK_SHORT;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        public int getPACK_SHOW() {
            return PACK_SHOW;
        }

        public void setPACK_SHOW(int PACK_SHOW) {
            this.PACK_SHOW = PACK_SHOW;
        }

        public int getPACK_OUT_IS() {
            return PACK_OUT_IS;
        }

        public void setPACK_OUT_IS(int PACK_OUT_IS) {
            this.PACK_OUT_IS = PACK_OUT_IS;
        }

        public String getPACK_OUT_URL() {
            return PACK_OUT_URL;
        }

        public void setPACK_OUT_URL(String PACK_OUT_URL) {
            this.PACK_OUT_URL = PACK_OUT_URL;
        }

        public String getSEARCH_PACK_DEFAULT() {
            return SEARCH_PACK_DEFAULT;
        }

        public void setSEARCH_PACK_DEFAULT(String SEARCH_PACK_DEFAULT) {
            this.SEARCH_PACK_DEFAULT = SEARCH_PACK_DEFAULT;
        }

        public String getSONS_LIST() {
            return SONS_LIST;
        }

        public void setSONS_LIST(String SONS_LIST) {
            this.SONS_LIST = SONS_LIST;
        }

        public String getSEARCH_PACK_SERVICE_SHOW() {
            return SEARCH_PACK_SERVICE_SHOW;
        }

        public void setSEARCH_PACK_SERVICE_SHOW(String SEARCH_PACK_SERVICE_SHOW) {
            this.SEARCH_PACK_SERVICE_SHOW = SEARCH_PACK_SERVICE_SHOW;
        }

        public int getPACK_SHOW_H() {
            return PACK_SHOW_H;
        }

        public void setPACK_SHOW_H(int PACK_SHOW_H) {
            this.PACK_SHOW_H = PACK_SHOW_H;
        }

        public int getPACK_SHOW_ALL() {
            return PACK_SHOW_ALL;
        }

        public void setPACK_SHOW_ALL(int PACK_SHOW_ALL) {
            this.PACK_SHOW_ALL = PACK_SHOW_ALL;
        }

        public int getPACK_FZ_SHOW() {
            return PACK_FZ_SHOW;
        }

        public void setPACK_FZ_SHOW(int PACK_FZ_SHOW) {
            this.PACK_FZ_SHOW = PACK_FZ_SHOW;
        }

        public int getPACK_FW_SHOW() {
            return PACK_FW_SHOW;
        }

        public void setPACK_FW_SHOW(int PACK_FW_SHOW) {
            this.PACK_FW_SHOW = PACK_FW_SHOW;
        }

        public int getPACK_FATHER() {
            return PACK_FATHER;
        }

        public void setPACK_FATHER(int PACK_FATHER) {
            this.PACK_FATHER = PACK_FATHER;
        }

        public String getPACK_SONS() {
            return PACK_SONS;
        }

        public void setPACK_SONS(String PACK_SONS) {
            this.PACK_SONS = PACK_SONS;
        }

        public String getPACK_IMG() {
            return PACK_IMG;
        }

        public void setPACK_IMG(String PACK_IMG) {
            this.PACK_IMG = PACK_IMG;
        }

        /**
         * Lists the fields in declaration order, not accessor order. String values appear in
         * single quotes, or as 'null' when unset, and ints appear bare.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "SEARCH_PACK_DEFAULT='" + SEARCH_PACK_DEFAULT + '\'' +
                    ", SONS_LIST='" + SONS_LIST + '\'' +
                    ", SEARCH_PACK_SERVICE_SHOW='" + SEARCH_PACK_SERVICE_SHOW + '\'' +
                    ", PACK_ID=" + PACK_ID +
                    ", PACK_NAME='" + PACK_NAME + '\'' +
                    ", PACK_SHORT=" + PACK_SHORT +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    ", PACK_SHOW=" + PACK_SHOW +
                    ", PACK_SHOW_H=" + PACK_SHOW_H +
                    ", PACK_SHOW_ALL=" + PACK_SHOW_ALL +
                    ", PACK_OUT_IS=" + PACK_OUT_IS +
                    ", PACK_OUT_URL='" + PACK_OUT_URL + '\'' +
                    ", PACK_DEFAULT=" + PACK_DEFAULT +
                    ", PACK_SERVICE_SHOW=" + PACK_SERVICE_SHOW +
                    ", PACK_FZ_SHOW=" + PACK_FZ_SHOW +
                    ", PACK_FW_SHOW=" + PACK_FW_SHOW +
                    ", PACK_FATHER=" + PACK_FATHER +
                    ", PACK_SONS='" + PACK_SONS + '\'' +
                    ", PACK_IMG='" + PACK_IMG + '\'' +
                    '}';
        }
    }
}
