/*
 * Carries the points record reply. totalscore is the server's string total and is not summed from
 * the records.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Points record reply: {totalscore, data:[record]}.
 */
public class SQDIntegralDetailOneModel {
    String totalscore;
    ArrayList<SQDIntegralDetailTwoModel> data;

    public String getTotalscore() {
        return totalscore;
    }

    public ArrayList<SQDIntegralDetailTwoModel> getData() {
        return data;
    }
}
