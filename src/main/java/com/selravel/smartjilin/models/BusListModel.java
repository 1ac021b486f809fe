package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Envelope of a real-time bus list (favourite lines, nearby lines). errcode "101" means no more rows.
 */
public class BusListModel {
    String errcode;
    ArrayList<RealBusModel> data;

    public String getErrcode() {
        return errcode;
    }

    public ArrayList<RealBusModel> getData() {
        return data;
    }
}
