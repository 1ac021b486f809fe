/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the served SDK is too old
 * for these calls and a map renderer can't run here. A circle added to the map (it isn't drawn).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class Circle {
    public Circle(CircleOptions options) {
    }

    public void setCenter(LatLng center) {
    }

    public void setRadius(double radius) {
    }
}
