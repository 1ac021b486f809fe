/*
 * Wraps a list of RealBusStartEndModel start and end pairs; the list stays null until setList is
 * called.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class RealBusStartEndListModel {
	ArrayList<RealBusStartEndModel> list;

	public ArrayList<RealBusStartEndModel> getList() {
		return list;
	}

	public void setList(ArrayList<RealBusStartEndModel> list) {
		this.list = list;
	}
}
