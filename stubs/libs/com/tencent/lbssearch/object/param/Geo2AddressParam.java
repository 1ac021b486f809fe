/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the served SDK is too old
 * for these calls and the real search service isn't available here. A reverse-geocoding request,
 * which TencentSearch asks of the backend stand-in's geocoder; it keeps the point and the
 * PoiOptions radius (getPoi and the policy aren't sent).
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private final LatLng location;
    private PoiOptions poiOptions;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions options) {
        this.poiOptions = options;
        return this;
    }

    /** Read by TencentSearch. */
    public LatLng getLocation() {
        return location;
    }

    /** Read by TencentSearch; null when no PoiOptions radius was set. */
    public Integer getRadius() {
        return poiOptions == null ? null : poiOptions.radius;
    }

    public static class PoiOptions {
        private Integer radius;

        /** Search radius in metres. */
        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            return this;
        }
    }
}
