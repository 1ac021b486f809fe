/*
 * Holds one POI row and works out its straight-line distance to a reference point once, when the
 * row is built. getDistanceText turns that distance into the label PoiAdapter shows.
 */
package com.selravel.smartjilin.txmap;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 地图选点列表的一项：POI 名称、地址、坐标，以及到参照点（当前位置/搜索中心）的距离。
 */
public class PoiItems {
    private final String title;
    private final String address;
    private final LatLng poiLatLng;
    /** 距参照点的直线距离（米），参照点未知时为 -1 */
    private final float distance;

    public PoiItems(String title, String address, LatLng poiLatLng, LatLng referenceLatLng) {
        this.title = title;
        this.address = address;
        this.poiLatLng = poiLatLng;
        if (poiLatLng != null && referenceLatLng != null) {
            // distanceBetween puts the distance in metres into result[0]; one slot is enough
            // because the bearings it can also return are not needed.
            float[] result = new float[1];
            Location.distanceBetween(referenceLatLng.getLatitude(), referenceLatLng.getLongitude(),
                    poiLatLng.getLatitude(), poiLatLng.getLongitude(), result);
            this.distance = result[0];
        } else {
            this.distance = -1;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getPoiLatLng() {
        return poiLatLng;
    }

    /**
     * "120m" below one kilometre, "1.5km" above; "" when the distance is unknown.
     */
    public String getDistanceText() {
        if (distance < 0) {
            return "";
        }
        if (distance < 1000) {
            // The kilometre check runs before rounding, so 999.6 m shows as "1000m".
            return Math.round(distance) + "m";
        }
        // For example, 1234 m becomes "1.2km"; Locale.CHINA keeps a dot as the decimal mark.
        return String.format(java.util.Locale.CHINA, "%.1fkm", distance / 1000f);
    }
}
