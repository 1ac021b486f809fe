/*
 * Lets the user pick a place on a Tencent map and returns it to the caller. The first location fix
 * centres the camera and is reverse-geocoded. After that, each finished camera move is
 * reverse-geocoded if the code did not flag it and search mode is off, and the POI list is
 * refilled from the result. Typing in the search box runs a debounced keyword search around the
 * point the camera held when search mode began. Confirm returns currentCenterLatLng and
 * currentAddress as extras; they are set by the first geocoded POI or by a tap in the list.
 */
package com.selravel.smartjilin.txmap;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.tencent.lbssearch.HttpResponseListener;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class MaptestListActivity extends BaseActivity {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.rv_poi)
    RecyclerView rvPoi;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search_cancel)
    TextView btnSearchCancel;
    @BindView(R.id.poi_sheet)
    LinearLayout poi_sheet;

    /**
     * Stays true until the first good fix. handleLocationUpdate uses it so the camera is centred
     * and the address geocoded only once.
     */
    private boolean isFirstLocation = true;
    private PoiAdapter poiAdapter;
    private List<PoiItems> poiItems = new ArrayList<>();
    /**
     * Position of the first fix. It is passed to each geocoded PoiItems as its reference point,
     * and exitSearchMode falls back to it.
     */
    private LatLng fixedReferencePoint;

    /**
     * Set just before the code moves the camera itself, so onCameraChangeFinished skips the
     * reverse geocode for that move. The listener resets it to false after every finished move.
     */
    private boolean isUserAction = false;
    private TencentMap tencentMap;
    /**
     * Stored as "longitude,latitude". exitSearchMode parses it back in that same order.
     */
    private String currentCenterLatLng;
    private String currentAddress;
    private boolean isSearchMode = false;
    /**
     * Captured in enterSearchMode. It is the centre of the nearby search and the reference point
     * of each search result item.
     */
    private LatLng searchAnchorPoint; // 搜索锚点

    /**
     * Carries only the pending debounced search. Each keystroke clears every pending message on it
     * before posting a new one.
     */
    private Handler searchHandler = new Handler();

    /**
     * Created on the first fix, then moved and resized on each later fix rather than added again.
     */
    private Circle accuracyCircle;

    private TencentLocationManager mLocationManager;
    private MyLocationSource myLocationSource;

    private static String TAG = "MaptestListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // 点击地图时退出搜索模式
        findViewById(R.id.mapView).setOnClickListener(v -> {
            if (isSearchMode) {
                exitSearchMode();
            }
        });
        // 按钮事件设置
        btnCancel.setOnClickListener(v -> finish());

        btnConfirm.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Both values are returned as they stand. If no geocode answer or list tap has set
            // them yet, the extras are null.
            intent.putExtra("currentCenterLatLng", currentCenterLatLng);
            intent.putExtra("currentAddress", currentAddress);
            setResult(RESULT_OK, intent);
            finish();
        });

        btnSearchCancel.setOnClickListener(v -> exitSearchMode());

        // Focus drives the mode. Gaining focus enters search mode. Losing focus exits it, which
        // clears the text and moves the map back to the saved place.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                enterSearchMode();
            } else {
                exitSearchMode();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: a search runs only after 500 ms with no further change. Clearing the
                // handler drops the earlier pending search. The empty text set by exitSearchMode
                // also ends up here, but performSearch ignores it.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(() -> performSearch(s.toString()), 500);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        setupPoiList();

        mLocationManager = TencentLocationManager.getInstance(this);
        mLocationManager.setDeviceID(getCtx(), Build.SERIAL);
        TencentLocationManager.setUserAgreePrivacy(true);

        tencentMap = mapView.getMap();
        // 配置我的位置样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        tencentMap.setMyLocationStyle(myLocationStyle);

        // 配置地图手势
        configureMapSettings();

        // 初始化定位
        initLocationComponents();

        // 地图监听器
        setupMapListeners();
    }

    private void setupPoiList() {
        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        // A tap on an item moves the camera to it at zoom 17 and sets the return values directly.
        // isUserAction is raised first so the camera listener does not geocode the new centre and
        // replace the list.
        poiAdapter = new PoiAdapter(poiItems, poiItem -> {
            isUserAction = true;
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(poiItem.getPoiLatLng(), 17));

            // Uses the same longitude-first format as saveCurrentLocation, so exitSearchMode can
            // parse values from either source.
            currentCenterLatLng = poiItem.getPoiLatLng().getLongitude() + "," + poiItem.getPoiLatLng().getLatitude();
            currentAddress = poiItem.getAddress() + " " + poiItem.getTitle();
            MyLog.i(TAG, "手动选择POI地址：" + currentAddress);
        });

        rvPoi.setAdapter(poiAdapter);
    }

    private void configureMapSettings() {
        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
    }
    /**
     * MyLocationSource feeds the map's own location layer. startLocationUpdates registers a
     * second, separate listener that drives this activity's camera and accuracy circle.
     */
    private void initLocationComponents() {
        myLocationSource = new MyLocationSource();
        tencentMap.setLocationSource(myLocationSource);
        tencentMap.setMyLocationEnabled(true);

        startLocationUpdates();
    }

    private void startLocationUpdates() {
        // Asks for a fix every 10000 ms, delivered on the main looper, so the handlers can touch
        // the map directly.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(10000)
                .setRequestLevel(3)
                .setAllowGPS(true)
                .setLocMode(10);

        mLocationManager.requestLocationUpdates(request, mLocationListener, Looper.getMainLooper());
    }

    private final TencentLocationListener mLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // Fixes that report an error or come with no location are dropped.
            if (error == TencentLocation.ERROR_OK && location != null) {
                handleLocationUpdate(location);
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    };

    private void handleLocationUpdate(TencentLocation location) {
        LatLng newLocation = new LatLng(location.getLatitude(), location.getLongitude());

        // Only the first fix moves the camera and starts a geocode. Later fixes only update the
        // circle, so the map does not jump back while the user is browsing.
        if (isFirstLocation) {
            fixedReferencePoint = newLocation;
            isFirstLocation = false;
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newLocation, 17));
            reverseGeocoding(newLocation);
        }

        // The circle's radius is the fix's reported accuracy, passed through unchanged.
        updateAccuracyCircle(newLocation, location.getAccuracy());
    }

    private void updateAccuracyCircle(LatLng center, float radius) {
        if (accuracyCircle == null) {
            accuracyCircle = tencentMap.addCircle(new CircleOptions()
                    .center(center)
                    .radius(radius)
                    .strokeColor(0xFF108EE9)
                    .fillColor(0x22108EE9));
        } else {
            accuracyCircle.setCenter(center);
            accuracyCircle.setRadius(radius);
        }
    }

    /**
     * Each call builds a new TencentSearch client and asks for the address with POIs within a
     * radius of 5000. The answer arrives asynchronously, and failures are only logged.
     */
    private void reverseGeocoding(LatLng latLng) {
        TencentSearch search = new TencentSearch(this);
        Geo2AddressParam param = new Geo2AddressParam(latLng)
                .getPoi(true)
                .setPoiOptions(new Geo2AddressParam.PoiOptions()
                        .setRadius(5000)
                        .setPolicy(1));

        search.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                if (object instanceof Geo2AddressResultObject) {
                    handleReverseGeocodeResult((Geo2AddressResultObject) object);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("ReverseGeocoding", "Error:" + statusCode + " Msg:" + responseString);
            }
        });
    }

    private void handleReverseGeocodeResult(Geo2AddressResultObject result) {
        // A missing or empty POI list leaves both the list and the return values untouched.
        if (result.result.pois != null && !result.result.pois.isEmpty()) {
            // The first POI supplies the saved address. The saved coordinates are the camera
            // centre read in saveCurrentLocation, not this POI's own position.
            Poi firstPoi = result.result.pois.get(0);
            saveCurrentLocation(firstPoi);

            // Every item gets fixedReferencePoint, the first fix, as its reference point rather
            // than the point that was geocoded.
            List<PoiItems> items = new ArrayList<>();
            for (Poi poi : result.result.pois) {
                items.add(new PoiItems(
                        poi.title,
                        poi.address,
                        new LatLng(poi.latLng.latitude, poi.latLng.longitude),
                        fixedReferencePoint
                ));
            }

            // The adapter's data is replaced on the UI thread.
            runOnUiThread(() -> {
                poiAdapter.updateData(items);
            });
            poiAdapter.setSelectedPosition(0);
        }
    }

    private void setupMapListeners() {
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // Camera moves refresh the list only when the code did not flag them and search
                // mode is off. A flagged move uses up the flag here. Example: a list tap sets the
                // flag, its move finishes, this check skips the geocode and clears the flag, so
                // the next drag by the user geocodes again.
                if (!isUserAction && !isSearchMode) {
                    reverseGeocoding(cameraPosition.target);
                }
                isUserAction = false;
            }
        });

        // A long press leaves search mode first, then moves the camera to the pressed point at the
        // current zoom. isUserAction is not set for this move.
        tencentMap.setOnMapLongClickListener(latLng -> {
            if (isSearchMode) exitSearchMode();
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        });

        // A tap on a map POI only moves the camera to it at zoom 17. Any list refresh comes from
        // the camera-finished listener.
        tencentMap.setOnMapPoiClickListener(poi -> {
            LatLng latLng = new LatLng(poi.position.latitude, poi.position.longitude);
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        });
    }

    private void saveCurrentLocation(Poi firstPoi) {
        // The coordinates are the camera centre at the moment the geocode answer arrives, saved as
        // "longitude,latitude". The address is the POI address, a space, then its title.
        LatLng target = tencentMap.getCameraPosition().target;
        currentCenterLatLng = target.getLongitude() + "," + target.getLatitude();
        currentAddress = firstPoi.address + " " + firstPoi.title;

        MyLog.e(TAG,"保存坐标经度：" + target.getLongitude());
        MyLog.e(TAG,"保存坐标纬度：" + target.getLatitude());
        MyLog.e(TAG,"保存POI标题：" + firstPoi.title);
        MyLog.e(TAG,"保存POI地址：" + firstPoi.address);
        MyLog.e(TAG,"新地址最终输出结果：" + currentAddress);
    }

    /**
     * Fixes the current camera centre as the search anchor, so later camera moves do not shift the
     * search area. isSearchMode also stops onCameraChangeFinished from replacing search results
     * with geocode results.
     */
    private void enterSearchMode() {
        isSearchMode = true;
        searchAnchorPoint = tencentMap.getCameraPosition().target;
        btnSearchCancel.setVisibility(View.VISIBLE);
        etSearch.requestFocus();
    }

    /**
     * Clearing the text fires the text watcher, whose delayed search does nothing because the text
     * is empty. The camera then returns to the saved choice, which is geocoded again. If nothing
     * is saved, it returns to the first fix.
     */
    private void exitSearchMode() {
        isSearchMode = false;
        etSearch.setText("");
        btnSearchCancel.setVisibility(View.GONE);
        etSearch.clearFocus();

        if (!TextUtils.isEmpty(currentCenterLatLng)) {
            // The flag is raised around the move so the camera listener skips it. The explicit
            // reverseGeocoding call below refreshes the list instead.
            isUserAction = true;
            String[] coords = currentCenterLatLng.split(",");
            // Example: "120.5,40.25" splits into two parts, giving longitude 120.5 and latitude
            // 40.25. A value that does not split into exactly two parts leaves the camera where it
            // is.
            if (coords.length == 2) {
                try {
                    double lng = Double.parseDouble(coords[0]);
                    double lat = Double.parseDouble(coords[1]);
                    LatLng targetLatLng = new LatLng(lat, lng);

                    // 直接移动相机到存储坐标
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 17));

                    // 触发反向地理编码
                    reverseGeocoding(targetLatLng);

                } catch (NumberFormatException e) {
                    // If either part fails to parse, the camera falls back to the first fix and no
                    // geocode runs.
                    Log.e(TAG, "坐标转换错误: " + currentCenterLatLng);
                    if (fixedReferencePoint != null) {
                        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(fixedReferencePoint, 17));
                    }
                }
            }
            isUserAction = false;
        } else {
            // With nothing saved, the camera goes back to the first fix if one has arrived, and
            // otherwise stays put.
            if (fixedReferencePoint != null) {
                tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(fixedReferencePoint, 17));
            }
        }
    }

    /**
     * Empty keywords are ignored. Otherwise the search is limited to the fixed region and to a
     * 50000 radius around searchAnchorPoint, and asks for a page of 20 results. The answer arrives
     * asynchronously, and failures are only logged.
     */
    private void performSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;

        SearchParam.Region region = new SearchParam.Region("吉林市");

        SearchParam param = new SearchParam(keyword, region)
                .boundary(new SearchParam.Nearby(searchAnchorPoint, 50000))
                .pageSize(20)
                .keyword(keyword);

        TencentSearch search = new TencentSearch(this);
        search.search(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                if (object instanceof SearchResultObject) {
                    handleSearchResult((SearchResultObject) object);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("Search", "Failed: " + responseString);
            }
        });
    }

    /**
     * A null data list produces an empty list, which still clears the adapter. Unlike geocode
     * answers, search hits do not change the values Confirm returns until the user taps an item.
     */
    private void handleSearchResult(SearchResultObject result) {
        List<PoiItems> items = new ArrayList<>();
        if (result.data != null) {
            for (SearchResultObject.SearchResultData data : result.data) {
                items.add(new PoiItems(
                        data.title,
                        data.address,
                        new LatLng(data.latLng.latitude, data.latLng.longitude),
                        searchAnchorPoint
                ));
            }
        }
        runOnUiThread(() -> {
            poiAdapter.updateData(items);
            poiAdapter.setSelectedPosition(0);
        });
    }

    /**
     * Uses the lowercased keyword as a regular expression to split the lowercased address, and the
     * limit of -1 keeps trailing empty parts. Example: address "abab" and keyword "b" split into
     * "a", "a" and "", so the method returns 3 - 1 = 2.
     */
    private int countKeywordOccurrences(String address, String keyword) {
        return address.toLowerCase().split(keyword.toLowerCase(), -1).length - 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is passed the activity's resume and pause so it follows the same lifecycle.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only the activity's own location listener. The MyLocationSource listener is
        // removed through its deactivate.
        if (mLocationManager != null) mLocationManager.removeUpdates(mLocationListener);
        if (mapView != null) mapView.onDestroy();
    }

    /**
     * Connects Tencent location fixes to the map's location layer. activate registers its own
     * listener, which asks for a fix every 10000 ms, and forwards each successful fix to the map
     * as an android.location.Location. deactivate unregisters that listener and drops the map
     * callback.
     */
    private class MyLocationSource implements LocationSource {
        private OnLocationChangedListener mapLocationListener;
        private TencentLocationListener innerListener;

        @Override
        public void activate(OnLocationChangedListener listener) {
            mapLocationListener = listener;
            innerListener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation location, int error, String reason) {
                    // The null check stops any fix delivered after deactivate from reaching the
                    // map.
                    if (error == TencentLocation.ERROR_OK && mapLocationListener != null) {
                        mapLocationListener.onLocationChanged(convertToAndroidLocation(location));
                    }
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {
                }
            };

            mLocationManager.requestLocationUpdates(
                    TencentLocationRequest.create().setInterval(10000),
                    innerListener,
                    Looper.getMainLooper()
            );
        }

        @Override
        public void deactivate() {
            if (mLocationManager != null && innerListener != null) {
                mLocationManager.removeUpdates(innerListener);
            }
            mapLocationListener = null;
        }

        private Location convertToAndroidLocation(TencentLocation tencentLocation) {
            // Only position and accuracy are copied. The time set is when the conversion happens,
            // not when the fix was taken.
            Location location = new Location("tencent");
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            location.setTime(System.currentTimeMillis());
            return location;
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_tx_map;
    }
}
