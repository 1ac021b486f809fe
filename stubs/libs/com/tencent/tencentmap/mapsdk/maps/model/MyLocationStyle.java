/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the served SDK is too old
 * for these calls and a map renderer can't run here. How the own-location layer behaves.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
