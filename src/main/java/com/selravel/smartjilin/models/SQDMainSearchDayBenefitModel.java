/*
 * Carries the product search reply; data holds the found products and is null when the reply has
 * no data array.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/**
 * Product search reply: {result, data:[product]}.
 */
public class SQDMainSearchDayBenefitModel {
    String result;
    ArrayList<SQDMainSearchDayBenefitDataModel> data;

    public String getResult() {
        return result;
    }

    public ArrayList<SQDMainSearchDayBenefitDataModel> getData() {
        return data;
    }
}
