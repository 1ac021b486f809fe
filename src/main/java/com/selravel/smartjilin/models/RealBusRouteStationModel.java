/*
 * One station on a bus route: stationid, stationname and order as Strings, and num and defaultstop
 * as ints, each with plain accessors.
 */
package com.selravel.smartjilin.models;

public class RealBusRouteStationModel {
	String stationid;
	/**
	 * The int fields default to 0 when never set, while the Strings stay null, so a 0 cannot be
	 * told apart from a missing value.
	 */
	int num;
	int defaultstop;
	String stationname;
	/**
	 * order is text, so sorting on it compares strings, and "10" comes before "9".
	 */
	String order;
	public String getStationid() {
		return stationid;
	}
	public void setStationid(String stationid) {
		this.stationid = stationid;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public int getDefaultstop() {
		return defaultstop;
	}
	public void setDefaultstop(int defaultstop) {
		this.defaultstop = defaultstop;
	}
	public String getStationname() {
		return stationname;
	}
	public void setStationname(String stationname) {
		this.stationname = stationname;
	}
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	
}
