/*
 * Holds service data: column is a list of lists of columns, group is a flat list of groups, and
 * result is a string.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

/*
 * column: [[],[]]
 * group:[]
 * */
public class SQDServiceAllModel {
    /**
     * The outer list holds inner lists, which matches the [[],[]] shape in the comment above.
     * Nothing here links an inner list to a group, and any list may be empty or null.
     */
    ArrayList<ArrayList<SQDServiceColumnModel>> column;
    ArrayList<SQDServiceGroupModel> group;
    String result;

    public ArrayList<ArrayList<SQDServiceColumnModel>> getColumn() {
        return column;
    }

    public void setColumn(ArrayList<ArrayList<SQDServiceColumnModel>> column) {
        this.column = column;
    }

    public ArrayList<SQDServiceGroupModel> getGroup() {
        return group;
    }

    public void setGroup(ArrayList<SQDServiceGroupModel> group) {
        this.group = group;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
