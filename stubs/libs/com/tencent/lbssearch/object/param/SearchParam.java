/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the served SDK is too old
 * for these calls and the real search service isn't available here. A keyword place search, which
 * TencentSearch asks of the backend stand-in's place search (a Region boundary searches everywhere).
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    private String keyword;
    private Boundary boundary;
    private Integer pageSize;

    /** An area to search in. */
    public interface Boundary {
    }

    /** A city. */
    public static class Region implements Boundary {
        public Region(String city) {
        }
    }

    /** A circle around a point, radius in metres; the centre may be null (then no circle is sent). */
    public static class Nearby implements Boundary {
        private final LatLng center;
        private final int radius;

        public Nearby(LatLng center, int radius) {
            this.center = center;
            this.radius = radius;
        }

        /** Read by TencentSearch. */
        public LatLng getCenter() {
            return center;
        }

        /** Read by TencentSearch. */
        public int getRadius() {
            return radius;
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

    /** Read by TencentSearch. */
    public String getKeyword() {
        return keyword;
    }

    /** Read by TencentSearch. */
    public Boundary getBoundary() {
        return boundary;
    }

    /** Read by TencentSearch; null when pageSize was never set. */
    public Integer getPageSize() {
        return pageSize;
    }
}
