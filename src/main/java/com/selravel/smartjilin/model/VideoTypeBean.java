/*
 * Data holder for a list result: an int total plus a list of RowsBean records, each with six
 * public upper-case fields and matching getters and setters. With no @SerializedName, a reflective
 * mapper such as Gson matches JSON keys to these exact field names, case-sensitively.
 */
package com.selravel.smartjilin.model;

import java.util.List;

public class VideoTypeBean {

    public int total;
    /**
     * Null when the key is absent. total is not derived from its size.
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
     * Static nested, so a reflective mapper can build it without an outer VideoTypeBean.
     */
    public static class RowsBean {

        public int TYPE_ID;
        public String TYPE_NAME;
        public int TYPE_ORDER;
        public int TYPE_OUT_IS;
        public String TYPE_URL;
        public String DELETE_ZT;

        public int getTYPE_ID() {
            return TYPE_ID;
        }

        public void setTYPE_ID(int TYPE_ID) {
            this.TYPE_ID = TYPE_ID;
        }

        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        public int getTYPE_ORDER() {
            return TYPE_ORDER;
        }

        public void setTYPE_ORDER(int TYPE_ORDER) {
            this.TYPE_ORDER = TYPE_ORDER;
        }

        public int getTYPE_OUT_IS() {
            return TYPE_OUT_IS;
        }

        public void setTYPE_OUT_IS(int TYPE_OUT_IS) {
            this.TYPE_OUT_IS = TYPE_OUT_IS;
        }

        public String getTYPE_URL() {
            return TYPE_URL;
        }

        public void setTYPE_URL(String TYPE_URL) {
            this.TYPE_URL = TYPE_URL;
        }

        public String getDELETE_ZT() {
            return DELETE_ZT;
        }

        public void setDELETE_ZT(String DELETE_ZT) {
            this.DELETE_ZT = DELETE_ZT;
        }

        /**
         * Wraps String fields in single quotes, so a null TYPE_URL prints as TYPE_URL='null', the
         * same as the text "null". Int fields print bare, e.g. TYPE_ID=3.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "TYPE_ID=" + TYPE_ID +
                    ", TYPE_NAME='" + TYPE_NAME + '\'' +
                    ", TYPE_ORDER=" + TYPE_ORDER +
                    ", TYPE_OUT_IS=" + TYPE_OUT_IS +
                    ", TYPE_URL='" + TYPE_URL + '\'' +
                    ", DELETE_ZT='" + DELETE_ZT + '\'' +
                    '}';
        }
    }

}
