/*
 * Wraps the collected products reply. The product list sits one level down in the nested data
 * model, which is null when absent.
 */
package com.selravel.smartjilin.models;

/**
 * Collected products reply: {result, data:{product:[…]}}.
 */
public class SQDDailyBenefitDetailsCollectOneModel {
    String result;
    SQDDailyBenefitDetailsCollectTwoModel data;

    public String getResult() {
        return result;
    }

    public SQDDailyBenefitDetailsCollectTwoModel getData() {
        return data;
    }
}
