/*
 * Holds an inserver string plus a list of PhoneTrafficPriceTagModel; it has the same shape as
 * PhoneTrafficInprovinceModel but is a separate type.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class PhoneTrafficIncountryModel {
	String inserver;
	ArrayList<PhoneTrafficPriceTagModel> list;

	public ArrayList<PhoneTrafficPriceTagModel> getList() {
		return list;
	}

	public void setList(ArrayList<PhoneTrafficPriceTagModel> list) {
		this.list = list;
	}

	public String getInserver() {
		return inserver;
	}

	public void setInserver(String inserver) {
		this.inserver = inserver;
	}

}
