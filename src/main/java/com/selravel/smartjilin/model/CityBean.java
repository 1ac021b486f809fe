/*
 * Region record whose lower-case fields take their values from upper-case JSON keys through Gson's
 * @SerializedName, with plain getters and setters.
 */
package com.selravel.smartjilin.model;

import com.google.gson.annotations.SerializedName;

public class CityBean {
    /**
     * Parsing follows the annotation string, not the field name, so renaming the field leaves
     * parsing intact while editing the string changes which key is read.
     */
    @SerializedName("REGION_ID")
    public int region_id;
    @SerializedName("REGION_NUMBER")
    public String region_number;
    @SerializedName("AREA_ID")
    public int area_id;
    @SerializedName("SHOW_NAME")
    public String show_name;

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getRegion_number() {
        return region_number;
    }

    public void setRegion_number(String region_number) {
        this.region_number = region_number;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }
}
