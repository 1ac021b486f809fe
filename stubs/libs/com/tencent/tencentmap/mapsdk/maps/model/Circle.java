/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the served SDK is too old
 * for these calls and a map renderer can't run here. A circle recorded on the map (it isn't drawn).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class Circle {
    private LatLng center;
    private double radius;
    private final int strokeColor;
    private final int fillColor;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
