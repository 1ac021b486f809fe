/*
 * Carries an errcode string, a result string and a list of data entries, all as public fields with
 * no accessors.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class SQDMainSearchHotKeyModel {
    public String errcode;
    public String result;

    public ArrayList<SQDMainSearchHotKeyDataModel> data;
}
