package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Air-quality reply for the cities of a province: rows per city plus the data to share.
 */
public class CityAqiResultModel {
    String result;
    String errcode;
    ArrayList<CityAqiDataModel> data;
    ShareDataModel shareData;

    public String getResult() {
        return result;
    }

    public String getErrcode() {
        return errcode;
    }

    public ArrayList<CityAqiDataModel> getData() {
        return data;
    }

    public ShareDataModel getShareData() {
        return shareData;
    }
}
