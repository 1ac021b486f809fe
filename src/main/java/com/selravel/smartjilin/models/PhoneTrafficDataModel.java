/*
 * Pairs a carrier id with two price sections, inpvovince and incountry. Each section holds an
 * inserver string and a list of PhoneTrafficPriceTagModel.
 */
package com.selravel.smartjilin.models;

public class PhoneTrafficDataModel {
	String carrierid;
	/**
	 * The field and its getter and setter are all spelled inpvovince.
	 */
	PhoneTrafficInprovinceModel inpvovince;
	PhoneTrafficIncountryModel incountry;

	public String getCarrierid() {
		return carrierid;
	}

	public void setCarrierid(String carrierid) {
		this.carrierid = carrierid;
	}

	public PhoneTrafficInprovinceModel getInpvovince() {
		return inpvovince;
	}

	public void setInpvovince(PhoneTrafficInprovinceModel inpvovince) {
		this.inpvovince = inpvovince;
	}

	public PhoneTrafficIncountryModel getIncountry() {
		return incountry;
	}

	public void setIncountry(PhoneTrafficIncountryModel incountry) {
		this.incountry = incountry;
	}
}
