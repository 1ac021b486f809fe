/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the served SDK is too old
 * for these calls and the real search service isn't available here. A reverse-geocoding request
 * (the request never runs here, so its settings aren't kept).
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    public Geo2AddressParam(LatLng location) {
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions options) {
        return this;
    }

    public static class PoiOptions {
        /** Search radius in metres. */
        public PoiOptions setRadius(int radius) {
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            return this;
        }
    }
}
