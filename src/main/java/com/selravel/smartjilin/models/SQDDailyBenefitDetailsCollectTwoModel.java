/*
 * Wraps one list of SQDHomePageSpecialTwoModel items in the product field; getProduct returns the
 * stored list, which is null until set.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class SQDDailyBenefitDetailsCollectTwoModel {
	ArrayList<SQDHomePageSpecialTwoModel> product;

	public ArrayList<SQDHomePageSpecialTwoModel> getProduct() {
		return product;
	}

	public void setProduct(ArrayList<SQDHomePageSpecialTwoModel> product) {
		this.product = product;
	}
}
