/*
 * Keeps one shared TencentSearch client and uses it to turn a coordinate into an address and a
 * list of nearby points of interest. getInstance creates the client lazily under the class lock.
 * reverseGeocode reads the same static field, so getInstance must run first or the call has no
 * client to use. Results arrive asynchronously through a ReverseCallback: onSuccess gets the
 * address and POI list, and onError gets the status code and message.
 */
package com.selravel.smartjilin.txmap;

import android.content.Context;

import com.tencent.lbssearch.HttpResponseListener;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class GeocodingHelper {
    private static TencentSearch instance;
    private static Context context;

    // 单例获取
    public static synchronized TencentSearch getInstance(Context ctx) {
        if (instance == null) {
            instance = new TencentSearch(ctx);
        }
        return instance;
    }

    // 反向地理编码
    public static void reverseGeocode(LatLng location, ReverseCallback callback) {
        // Requests POIs along with the address, limited to a radius of 500 around the given point.
        Geo2AddressParam param = new Geo2AddressParam(location)
                .getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(500));

        instance.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                // A successful response whose body is any other BaseObject type reaches neither
                // callback method, so the caller hears nothing.
                if (object instanceof Geo2AddressResultObject) {
                    Geo2AddressResultObject result = (Geo2AddressResultObject) object;
                    callback.onSuccess(result.result.address, result.result.pois);
                }
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable error) {
                callback.onError(statusCode, message);
            }
        });
    }

    public interface ReverseCallback {
        void onSuccess(String address, List<Poi> pois);
        void onError(int code, String message);
    }
}
