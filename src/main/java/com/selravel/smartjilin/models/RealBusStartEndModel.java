/*
 * Pairs a start and an end CustomPOIItemModel, each null until set; the getters return the stored
 * objects themselves.
 */
package com.selravel.smartjilin.models;

public class RealBusStartEndModel {
	CustomPOIItemModel start;
	CustomPOIItemModel end;
	public CustomPOIItemModel getStart() {
		return start;
	}
	public void setStart(CustomPOIItemModel start) {
		this.start = start;
	}
	public CustomPOIItemModel getEnd() {
		return end;
	}
	public void setEnd(CustomPOIItemModel end) {
		this.end = end;
	}
}
