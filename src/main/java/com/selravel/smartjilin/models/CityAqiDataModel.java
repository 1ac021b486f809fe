/*
 * Holds one city's air-quality record entirely as Strings: name, overall value, level and type,
 * the pollutant readings, suggest and health text, an order index, and an ...AQI field for each
 * pollutant. Nothing is parsed or checked, so callers convert numbers themselves and must handle
 * null for any field never set.
 */
package com.selravel.smartjilin.models;

public class CityAqiDataModel {
	/**
	 * The fields are package-private, so code in this package can read them without the accessors.
	 */
	String name;
	String aqival ;
	String aqilevel;
	String aqitype;
	String SO2;
	String NO2;
	String CO;
	String O3;
	String PM10;
	String suggest;
	String health;
	String PM2d5;
	/**
	 * orderindex is text, so sorting on it directly compares strings, and "10" sorts before "9".
	 */
	String orderindex;
	/**
	 * Each ...AQI field pairs with the reading of the same prefix, for example SO2 with SO2AQI;
	 * the accessors follow the same names.
	 */
	String SO2AQI;
	String NO2AQI;
	String COAQI;
	String O3AQI;
	String PM10AQI;
	String PM2d5AQI;

	public String getAqitype() {
		return aqitype;
	}

	public void setAqitype(String aqitype) {
		this.aqitype = aqitype;
	}

	public String getSO2AQI() {
		return SO2AQI;
	}

	public void setSO2AQI(String sO2AQI) {
		SO2AQI = sO2AQI;
	}

	public String getNO2AQI() {
		return NO2AQI;
	}

	public void setNO2AQI(String nO2AQI) {
		NO2AQI = nO2AQI;
	}

	public String getCOAQI() {
		return COAQI;
	}

	public void setCOAQI(String cOAQI) {
		COAQI = cOAQI;
	}

	public String getO3AQI() {
		return O3AQI;
	}

	public void setO3AQI(String o3aqi) {
		O3AQI = o3aqi;
	}

	public String getPM10AQI() {
		return PM10AQI;
	}

	public void setPM10AQI(String pM10AQI) {
		PM10AQI = pM10AQI;
	}

	public String getPM2d5AQI() {
		return PM2d5AQI;
	}

	public void setPM2d5AQI(String pM2d5AQI) {
		PM2d5AQI = pM2d5AQI;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAqival() {
		return aqival;
	}

	public void setAqival(String aqival) {
		this.aqival = aqival;
	}

	public String getAqilevel() {
		return aqilevel;
	}

	public void setAqilevel(String aqilevel) {
		this.aqilevel = aqilevel;
	}

	public String getSO2() {
		return SO2;
	}

	public void setSO2(String sO2) {
		SO2 = sO2;
	}

	public String getNO2() {
		return NO2;
	}

	public void setNO2(String nO2) {
		NO2 = nO2;
	}

	public String getCO() {
		return CO;
	}

	public void setCO(String cO) {
		CO = cO;
	}

	public String getO3() {
		return O3;
	}

	public void setO3(String o3) {
		O3 = o3;
	}

	public String getPM10() {
		return PM10;
	}

	public void setPM10(String pM10) {
		PM10 = pM10;
	}

	public String getSuggest() {
		return suggest;
	}

	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}

	public String getHealth() {
		return health;
	}

	public void setHealth(String health) {
		this.health = health;
	}

	public String getPM2d5() {
		return PM2d5;
	}

	public void setPM2d5(String pM2d5) {
		PM2d5 = pM2d5;
	}

	public String getOrderindex() {
		return orderindex;
	}

	public void setOrderindex(String orderindex) {
		this.orderindex = orderindex;
	}

}
