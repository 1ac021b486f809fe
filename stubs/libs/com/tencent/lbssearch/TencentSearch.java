/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the served SDK is too old
 * for these calls and the real search service isn't available here, so requests go to the backend
 * stand-in's place search ({root}lbs/place/search and {root}lbs/geocoder, root as the app's
 * URL.root: the setting smartjilin.root). The listener hears on the main thread: onSuccess(200,
 * result), or onFailure(status, message, error) when the request fails (-1 or the HTTP status) or
 * the backend refuses it (its code and msg).
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TencentSearch {
    private static final String ROOT = System.getProperty("smartjilin.root", "http://localhost:8080/");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    /**
     * The context is ignored in this stub, unlike the SDK, which uses it to read the app's map key
     * from the manifest.
     */
    public TencentSearch(Context context) {
    }

    /** Reverse geocoding: the address and nearby places of a point. */
    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        HttpUrl.Builder url = endpoint("lbs/geocoder")
                .addQueryParameter("lat", String.valueOf(param.getLocation().latitude))
                .addQueryParameter("lng", String.valueOf(param.getLocation().longitude));
        if (param.getRadius() != null) {
            url.addQueryParameter("radius", String.valueOf(param.getRadius()));
        }
        request(url.build(), listener, data -> {
            Geo2AddressResultObject result = new Geo2AddressResultObject();
            result.result = new Geo2AddressResultObject.ReverseAddressResult();
            result.result.address = data.getAsJsonObject().get("address").getAsString();
            result.result.pois = new ArrayList<>();
            for (JsonElement row : data.getAsJsonObject().getAsJsonArray("pois")) {
                Poi poi = GSON.fromJson(row, Poi.class);
                poi.latLng = latLng(row);
                result.result.pois.add(poi);
            }
            return result;
        });
    }

    /** Keyword place search, in the Nearby circle when it has a centre. */
    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        HttpUrl.Builder url = endpoint("lbs/place/search").addQueryParameter("keyword", param.getKeyword());
        if (param.getPageSize() != null) {
            url.addQueryParameter("page_size", String.valueOf(param.getPageSize()));
        }
        if (param.getBoundary() instanceof SearchParam.Nearby && ((SearchParam.Nearby) param.getBoundary()).getCenter() != null) {
            SearchParam.Nearby nearby = (SearchParam.Nearby) param.getBoundary();
            url.addQueryParameter("lat", String.valueOf(nearby.getCenter().latitude))
                    .addQueryParameter("lng", String.valueOf(nearby.getCenter().longitude))
                    .addQueryParameter("radius", String.valueOf(nearby.getRadius()));
        }
        request(url.build(), listener, data -> {
            SearchResultObject result = new SearchResultObject();
            result.data = new ArrayList<>();
            for (JsonElement row : data.getAsJsonArray()) {
                SearchResultObject.SearchResultData d = GSON.fromJson(row, SearchResultObject.SearchResultData.class);
                d.latLng = latLng(row);
                result.data.add(d);
            }
            return result;
        });
    }

    private static LatLng latLng(JsonElement row) {
        JsonObject o = row.getAsJsonObject();
        return new LatLng(o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
    }

    private static HttpUrl.Builder endpoint(String path) {
        return HttpUrl.parse(ROOT.endsWith("/") ? ROOT : ROOT + "/").resolve(path).newBuilder();
    }

    /** Turns the answer's data into the result. */
    private interface Parser {
        BaseObject parse(JsonElement data);
    }

    private static void request(HttpUrl url, HttpResponseListener<BaseObject> listener, Parser parser) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(listener, -1, e.toString(), e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        answer(listener, r.code(), r.message(), new IOException(r.message()), null);
                        return;
                    }
                    JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    int code = o.get("code").getAsInt();
                    if (code != 1000) {
                        String msg = o.get("msg").getAsString();
                        answer(listener, code, msg, new IOException(msg), null);
                    } else {
                        answer(listener, 200, null, null, parser.parse(o.get("data")));
                    }
                } catch (IOException | RuntimeException e) {
                    answer(listener, -1, e.toString(), e, null);
                }
            }
        });
    }

    /** Tells the listener on the main thread: the result, or else the failure. */
    private static void answer(HttpResponseListener<BaseObject> listener, int status, String message,
                               Throwable error, BaseObject result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                listener.onSuccess(status, result);
            } else {
                listener.onFailure(status, message, error);
            }
        });
    }
}
