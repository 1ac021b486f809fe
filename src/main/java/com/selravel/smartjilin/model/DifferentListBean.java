/*
 * Holds a page of records keyed like DifferentBean, but as private fields with boxed Integer for
 * total and the id. Gson sets them by reflection, and a key that is absent stays null instead of
 * 0. Callers must check for null before unboxing: assigning getTotal() to an int when "total" was
 * missing throws NullPointerException.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DifferentListBean {

    /**
     * The annotation strings equal the field names, so they only pin the keys if the fields are
     * renamed.
     */
    @SerializedName("total")
    private Integer total;
    @SerializedName("rows")
    private List<Rows> rows;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row type. Unlike DifferentBean it does not override toString, so printing a
     * row shows only the default class-name-and-hash form.
     */
    public static class Rows {

        /**
         * Integer, so an absent id reads as null. Compare ids with equals, or unbox after a null
         * check, rather than with ==, which compares references.
         */
        @SerializedName("DIFFERENT_ID")
        private Integer differentId;
        @SerializedName("DIFFERENT_XM")
        private String differentXm;
        @SerializedName("DIFFERENT_NAME")
        private String differentName;
        @SerializedName("DIFFERENT_LBID")
        private String differentLbid;
        @SerializedName("DIFFERENT_LBNAME")
        private String differentLbname;
        @SerializedName("DELETE_ZT")
        private String deleteZt;
        @SerializedName("DIFFERENT_DEFAULT")
        private String differentDefault;

        public Integer getDifferentId() {
            return differentId;
        }

        public void setDifferentId(Integer differentId) {
            this.differentId = differentId;
        }

        public String getDifferentXm() {
            return differentXm;
        }

        public void setDifferentXm(String differentXm) {
            this.differentXm = differentXm;
        }

        public String getDifferentName() {
            return differentName;
        }

        public void setDifferentName(String differentName) {
            this.differentName = differentName;
        }

        public String getDifferentLbid() {
            return differentLbid;
        }

        public void setDifferentLbid(String differentLbid) {
            this.differentLbid = differentLbid;
        }

        public String getDifferentLbname() {
            return differentLbname;
        }

        public void setDifferentLbname(String differentLbname) {
            this.differentLbname = differentLbname;
        }

        public String getDeleteZt() {
            return deleteZt;
        }

        public void setDeleteZt(String deleteZt) {
            this.deleteZt = deleteZt;
        }

        public String getDifferentDefault() {
            return differentDefault;
        }

        public void setDifferentDefault(String differentDefault) {
            this.differentDefault = differentDefault;
        }
    }
}
