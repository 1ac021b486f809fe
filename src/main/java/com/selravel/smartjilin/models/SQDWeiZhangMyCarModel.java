/*
 * Holds a public list of SQDWeiZhangResultModel entries, which can be reached directly or through
 * getCars and setCars.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class SQDWeiZhangMyCarModel {
    public ArrayList<SQDWeiZhangResultModel> cars;

    public ArrayList<SQDWeiZhangResultModel> getCars() {
        return cars;
    }

    public void setCars(ArrayList<SQDWeiZhangResultModel> cars) {
        this.cars = cars;
    }
}
