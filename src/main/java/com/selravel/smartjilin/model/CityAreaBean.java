/*
 * Gson-style holder for the area list, with total and rows read from the response. Each row pairs
 * an area id with its display name through the upper-case JSON keys mapped by @SerializedName.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 区域列表（Api_DmRegionArea_GetList），data = {"total":N,"rows":[{"AREA_ID":..,"AREA_NAME":..}]}.
 * Kept in LocalConfig.sAreaBean; its rows back the area picker, whose choice goes to
 * LocalConfig.LocalCity / LocalAreaID.
 */
public class CityAreaBean {
    public int total;
    /**
     * Stays null when the response has no rows key, so check it before building the picker from
     * it.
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
        /**
         * Primitive int: a missing AREA_ID reads 0.
         */
        @SerializedName("AREA_ID")
        public int area_id;
        /**
         * Matched only to this exact upper-case key; any other spelling leaves the field null.
         */
        @SerializedName("AREA_NAME")
        public String area_name;

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
    }
}
