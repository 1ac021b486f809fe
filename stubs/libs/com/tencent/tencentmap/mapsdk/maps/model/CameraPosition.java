/*
 * Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the served SDK is too old
 * for these calls and a map renderer can't run here. Where the map camera looks: the centre and
 * the zoom level.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
