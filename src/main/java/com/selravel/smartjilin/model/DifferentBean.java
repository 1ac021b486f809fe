/*
 * Holds one record, not a page, mapping seven upper-case JSON keys to lower-case fields through
 * @SerializedName, with pass-through accessors and a toString that lists all seven. Its keys match
 * those of DifferentListBean.Rows. DIFFERENT_ID is a primitive int here, however, so a missing id
 * reads as 0 rather than null.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

public class DifferentBean {

    /**
     * Changing an annotation string changes which key is read; renaming the field alone does not.
     */
    @SerializedName("DELETE_ZT")
    public String delete_zt;
    @SerializedName("DIFFERENT_DEFAULT")
    public String different_default;
    /**
     * Must be an integral JSON number in int range; a fractional value fails the parse.
     */
    @SerializedName("DIFFERENT_ID")
    public int different_id;
    @SerializedName("DIFFERENT_XM")
    public String different_xm;
    @SerializedName("DIFFERENT_NAME")
    public String different_name;
    @SerializedName("DIFFERENT_LBID")
    public String different_lbid;
    @SerializedName("DIFFERENT_LBNAME")
    public String different_lbname;

    public int getDifferent_id() {
        return different_id;
    }

    public void setDifferent_id(int different_id) {
        this.different_id = different_id;
    }

    public String getDifferent_xm() {
        return different_xm;
    }

    public void setDifferent_xm(String different_xm) {
        this.different_xm = different_xm;
    }

    public String getDifferent_name() {
        return different_name;
    }

    public void setDifferent_name(String different_name) {
        this.different_name = different_name;
    }

    public String getDifferent_lbid() {
        return different_lbid;
    }

    public void setDifferent_lbid(String different_lbid) {
        this.different_lbid = different_lbid;
    }

    public String getDifferent_lbname() {
        return different_lbname;
    }

    public void setDifferent_lbname(String different_lbname) {
        this.different_lbname = different_lbname;
    }

    public String getDelete_zt() {
        return delete_zt;
    }

    public void setDelete_zt(String delete_zt) {
        this.delete_zt = delete_zt;
    }

    public String getDifferent_default() {
        return different_default;
    }

    public void setDifferent_default(String different_default) {
        this.different_default = different_default;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declarations, starting with the id. Strings
        // are single-quoted, so an empty JSON object prints as "DifferentBean{different_id=0,
        // different_xm='null', ..." with every string shown as 'null'.
        return "DifferentBean{" +
                "different_id=" + different_id +
                ", different_xm='" + different_xm + '\'' +
                ", different_name='" + different_name + '\'' +
                ", different_lbid='" + different_lbid + '\'' +
                ", different_lbname='" + different_lbname + '\'' +
                ", delete_zt='" + delete_zt + '\'' +
                ", different_default='" + different_default + '\'' +
                '}';
    }
}
