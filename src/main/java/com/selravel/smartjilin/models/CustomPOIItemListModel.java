/*
 * Wraps a list of CustomPOIItemModel in one list field; getList returns the stored reference,
 * which is null until setList is called.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class CustomPOIItemListModel {
	ArrayList<CustomPOIItemModel> list;

	public ArrayList<CustomPOIItemModel> getList() {
		return list;
	}

	public void setList(ArrayList<CustomPOIItemModel> list) {
		this.list = list;
	}
}
