/*
 * Wraps one flat list of SQDServiceColumnModel entries, unlike the nested list of lists in
 * SQDServiceAllModel.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class SQDServiceListColumnModel {
    ArrayList<SQDServiceColumnModel> column;

    public ArrayList<SQDServiceColumnModel> getColumn() {
        return column;
    }

    public void setColumn(ArrayList<SQDServiceColumnModel> column) {
        this.column = column;
    }
}
