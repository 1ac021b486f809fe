/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the served SDK is too old
 * for these calls and the real search service isn't available here. A keyword place search (the
 * search never runs here, so its settings aren't kept).
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    /** An area to search in. */
    public interface Boundary {
    }

    /** A city. */
    public static class Region implements Boundary {
        public Region(String city) {
        }
    }

    /** A circle around a point, radius in metres. */
    public static class Nearby implements Boundary {
        public Nearby(LatLng center, int radius) {
        }
    }

    public SearchParam(String keyword, Boundary boundary) {
    }

    public SearchParam boundary(Boundary boundary) {
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        return this;
    }

    public SearchParam keyword(String keyword) {
        return this;
    }
}
