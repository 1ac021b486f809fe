/*
 * Holds two location strings, firstloc and endloc, with plain accessors; both stay null until set
 * and are never parsed here.
 */
package com.selravel.smartjilin.models;

public class RealBusTransferFLModel {
	String firstloc;
	String endloc;
	public String getFirstloc() {
		return firstloc;
	}
	public void setFirstloc(String firstloc) {
		this.firstloc = firstloc;
	}
	public String getEndloc() {
		return endloc;
	}
	public void setEndloc(String endloc) {
		this.endloc = endloc;
	}
}
