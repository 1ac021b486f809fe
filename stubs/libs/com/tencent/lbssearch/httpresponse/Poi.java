/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the served SDK is too old
 * for these calls and the real search service isn't available here. A place in a result.
 */
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String title;
    public String address;
    public LatLng latLng;
}
