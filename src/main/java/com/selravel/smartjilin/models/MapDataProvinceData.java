/*
 * Groups one MapDataCityRangeData in City with a list of the same type in Piecearea; both stay
 * null until set.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class MapDataProvinceData {
	MapDataCityRangeData City ;
	ArrayList<MapDataCityRangeData> Piecearea;

	public MapDataCityRangeData getCity() {
		return City;
	}
	public void setCity(MapDataCityRangeData city) {
		City = city;
	}
	public ArrayList<MapDataCityRangeData> getPiecearea() {
		return Piecearea;
	}
	public void setPiecearea(ArrayList<MapDataCityRangeData> piecearea) {
		Piecearea = piecearea;
	}
}
