/*
 * Holds tide data: result and error-code strings, two further strings, and two lists of different
 * item types. It implements Serializable with a fixed serialVersionUID. Writing an instance
 * succeeds only if the items in both lists are serializable as well.
 */
package com.selravel.smartjilin.models;

import java.io.Serializable;
import java.util.ArrayList;

public class SQDTideModel implements Serializable{

    /**
     * Changing this number makes instances serialized earlier fail to read back, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6668144777123902841L;

    String result;
    String errcode;
    String dataNow;
    String timeRange;
    ArrayList<SQDTideDataListItemModel> dataList;
    ArrayList<SQDTideTableItemModel> beachInfoDataList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The accessor is named Errorcode, but it reads and writes the errcode field.
     */
    public String getErrorcode() {
        return errcode;
    }

    public void setErrorcode(String errorcode) {
        this.errcode = errorcode;
    }

    /**
     * The lower-case d in getdataNow/setdataNow is part of the name.
     */
    public String getdataNow() {
        return dataNow;
    }

    public void setdataNow(String dataNow) {
        this.dataNow = dataNow;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public ArrayList<SQDTideDataListItemModel> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<SQDTideDataListItemModel> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<SQDTideTableItemModel> getBeachInfoDataList() {
        return beachInfoDataList;
    }

    public void setBeachInfoDataList(ArrayList<SQDTideTableItemModel> beachInfoDataList) {
        this.beachInfoDataList = beachInfoDataList;
    }
}
