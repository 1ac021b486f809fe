/*
 * Holds a paged list of service rows, each an id, name, image, order value and DELETE_ZT string,
 * using public fields with pass-through accessors.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class CommunityServerBean {

    public int total;
    /**
     * Null when the response has no rows key; total is read separately and may disagree with the
     * list size.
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
     * Field names serve as the JSON keys. SERVICE_ID here has the same name and int type as the
     * SERVICE_ID in CommunityServerListBean rows, so their values can be compared directly.
     */
    public static class RowsBean {

        public int SERVICE_ID;
        public String SERVICE_NAME;
        public String SERVICE_IMG;
        public int SERVICE_ORDER;
        public String DELETE_ZT;

        public int getSERVICE_ID() {
            return SERVICE_ID;
        }

        public void setSERVICE_ID(int SERVICE_ID) {
            this.SERVICE_ID = SERVICE_ID;
        }

        public String getSERVICE_NAME() {
            return SERVICE_NAME;
        }

        public void setSERVICE_NAME(String SERVICE_NAME) {
            this.SERVICE_NAME = SERVICE_NAME;
        }

        public String getSERVICE_IMG() {
            return SERVICE_IMG;
        }

        public void setSERVICE_IMG(String SERVICE_IMG) {
            this.SERVICE_IMG = SERVICE_IMG;
        }

        public int getSERVICE_ORDER() {
            return SERVICE_ORDER;
        }

        public void setSERVICE_ORDER(int SERVICE_ORDER) {
            this.SERVICE_ORDER = SERVICE_ORDER;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }
    }
}
