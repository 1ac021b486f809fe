/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the served SDK is too old
 * for these calls and a map renderer can't run here. A point of interest tapped on the map.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class MapPoi {
    public LatLng position;
}
