/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the served SDK is too old
 * for these calls and the real search service isn't available here. A keyword place search: the
 * keyword, the area (a city, or a circle around a point) and the page size.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    private String keyword;
    private Boundary boundary;
    private int pageSize = 10;

    /** An area to search in. */
    public interface Boundary {
    }

    /** A city. */
    public static class Region implements Boundary {
        private final String city;

        public Region(String city) {
            this.city = city;
        }
    }

    /** A circle around a point, radius in metres. */
    public static class Nearby implements Boundary {
        private final LatLng center;
        private final int radius;

        public Nearby(LatLng center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public SearchParam(String keyword, Boundary boundary) {
        this.keyword = keyword;
        this.boundary = boundary;
    }

    public SearchParam boundary(Boundary boundary) {
        this.boundary = boundary;
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
