/*
 * Shows a map of areas loaded from a bundled JSON asset, lets the user tap an area to highlight it
 * and see its air-quality figures, and fetches those figures over the network when the screen is
 * created. onCreate finds the views, starts GetCityAQITask, draws one polygon per area in list
 * order, then attaches listeners. The polygon list and the area list in mapdata share indexes, and
 * map taps and selectMapCity rely on that. Fetched data is kept in aqidata, which uptinfo reads to
 * fill a compact panel and a full panel with the same values. The full panel slides up from the
 * compact one and back down, and panelshow stops slides from overlapping.
 */
package com.selravel.smartjilin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.TextOptions;
import com.google.gson.Gson;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.listeners.SQDActivityBackOnClickListener;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.models.CityAqiDataModel;
import com.selravel.smartjilin.models.CityAqiResultModel;
import com.selravel.smartjilin.models.MapDataCityRangeData;
import com.selravel.smartjilin.models.MapDataProvinceData;
import com.selravel.smartjilin.models.ShareDataModel;
import com.selravel.smartjilin.tasks.GetCityAQITask;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.views.AqiBannerViewV2;
import com.selravel.smartjilin.views.AqiTagView;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

public class SQDCityAQIActivity extends Activity {

    /**
     * Map view holding the area polygons; it receives the activity's lifecycle calls in onCreate,
     * onResume, onPause and onDestroy.
     */
    MapView map_city_aqi;
    /**
     * Map controller taken from map_city_aqi in onCreate; used for polygons, labels, camera moves
     * and tap handling.
     */
    AMap amap;

    /**
     * Options for each polygon, kept in the same order as the areas in mapdata.
     */
    ArrayList<PolygonOptions> cityRangeList;
    /**
     * Polygons added to the map; index i is the area at index i of mapdata.getPiecearea(), which
     * is how a tapped polygon is turned back into an area name.
     */
    ArrayList<Polygon> polygonlist;
    /**
     * Label options only for areas that have a text location, so its indexes need not line up with
     * the area list.
     */
    ArrayList<TextOptions> cityTextList;

    /**
     * Network task started in initdata; its results come back through the callback passed to it.
     */
    GetCityAQITask task;

    //title layout
    ImageView activity_title_layout_backimg;
    ImageView activity_title_layout_more_share;
    TextView activity_title_layout_titlename;

    //aqi info panel
    RelativeLayout city_aqi_info_panel;
    ImageView aqi_info_panel_back_btn;

    /**
     * These views and the _only views below are given the same values in uptinfo; the _only set
     * belongs to the compact panel that opens the full panel on tap and is hidden while the full
     * panel is up.
     */
    RelativeLayout simple_aqi_info_panel;
    TextView aqi_level_txt;
    TextView aqi_val_tag_txt;
    TextView aqi_city_index_txt;
    AqiBannerViewV2 city_aqi_info_aqibanner;

    RelativeLayout simple_aqi_info_panel_only;
    TextView aqi_level_txt_only;
    TextView aqi_val_tag_txt_only;
    TextView aqi_city_index_txt_only;
    AqiBannerViewV2 city_aqi_info_aqibanner_only;

    AqiTagView aqi_tag_pm25;
    AqiTagView aqi_tag_no2;
    AqiTagView aqi_tag_co;
    AqiTagView aqi_tag_pm10;
    AqiTagView aqi_tag_so2;
    AqiTagView aqi_tag_o3;

    TextView txt_val_xiaotieshi;
    TextView txt_val_fanghu;

    ScrollView aqi_all_info_panel;

    TextView city_aqi_no_info_tip;

    /**
     * Area outlines parsed from the asset; stays null if parsing throws.
     */
    MapDataProvinceData mapdata = null;
    /**
     * Latest fetched AQI result; null until the task succeeds, and the share button and map taps
     * check for that.
     */
    CityAqiResultModel aqidata = null;

    /**
     * Used as measuring references: the first one's height sets the slide distance, and the second
     * one's top sets where the panel is laid out after each slide.
     */
    View rule_view_120dp;
    View rule_view_top50dp_bottom120dp;

    boolean panelshow = false; //panel show status,false:hide,true:show

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform accepts window features only
        // before content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_city_aqi_layout);

        map_city_aqi = (MapView) findViewById(R.id.map_city_aqi);
        // The map view gets the saved state before getMap is called and before any polygons are
        // added.
        map_city_aqi.onCreate(savedInstanceState);
        amap = map_city_aqi.getMap();

        // initview runs first because initdata writes to the title view and initlistener attaches
        // to views that initview finds.
        initview();
        initdata();
        initlistener();
    }

    /**
     * 初始化View
     */
    private void initview(){

        activity_title_layout_backimg = (ImageView) findViewById(R.id.activity_title_layout_backimg);
        activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
        activity_title_layout_more_share = (ImageView) findViewById(R.id.activity_title_layout_more_share);

        city_aqi_info_panel = (RelativeLayout) findViewById(R.id.city_aqi_info_panel);
        aqi_info_panel_back_btn = (ImageView) findViewById(R.id.aqi_info_panel_back_btn);

        simple_aqi_info_panel = (RelativeLayout) findViewById(R.id.simple_aqi_info_panel);
        aqi_level_txt =  (TextView) findViewById(R.id.aqi_level_txt);
        aqi_val_tag_txt = (TextView) findViewById(R.id.aqi_val_tag_txt);
        aqi_city_index_txt = (TextView) findViewById(R.id.aqi_city_index_txt);
        city_aqi_info_aqibanner = (AqiBannerViewV2) findViewById(R.id.city_aqi_info_aqibanner);
        city_aqi_no_info_tip = (TextView) findViewById(R.id.city_aqi_no_info_tip);

        simple_aqi_info_panel_only = (RelativeLayout) findViewById(R.id.simple_aqi_info_panel_only);
        aqi_level_txt_only =  (TextView) findViewById(R.id.aqi_level_txt_only);
        aqi_val_tag_txt_only = (TextView) findViewById(R.id.aqi_val_tag_txt_only);
        aqi_city_index_txt_only = (TextView) findViewById(R.id.aqi_city_index_txt_only);
        city_aqi_info_aqibanner_only = (AqiBannerViewV2) findViewById(R.id.city_aqi_info_aqibanner_only);

        aqi_tag_pm25 = (AqiTagView) findViewById(R.id.aqi_tag_pm25);
        aqi_tag_no2 = (AqiTagView) findViewById(R.id.aqi_tag_no2);
        aqi_tag_co = (AqiTagView) findViewById(R.id.aqi_tag_co);
        aqi_tag_pm10 = (AqiTagView) findViewById(R.id.aqi_tag_pm10);
        aqi_tag_so2 = (AqiTagView) findViewById(R.id.aqi_tag_so2);
        aqi_tag_o3 = (AqiTagView) findViewById(R.id.aqi_tag_o3);

        txt_val_xiaotieshi = (TextView) findViewById(R.id.txt_val_xiaotieshi);
        txt_val_fanghu = (TextView) findViewById(R.id.txt_val_fanghu);
        aqi_all_info_panel = (ScrollView) findViewById(R.id.aqi_all_info_panel);

        rule_view_120dp = findViewById(R.id.rule_view_120dp);
        rule_view_top50dp_bottom120dp = findViewById(R.id.rule_view_top50dp_bottom120dp);

        activity_title_layout_backimg.setVisibility(View.VISIBLE);
        activity_title_layout_more_share.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化数据
     */
    private void initdata(){
        cityRangeList = new ArrayList<PolygonOptions>();
        polygonlist = new ArrayList<Polygon>();
        cityTextList = new ArrayList<TextOptions>();

        activity_title_layout_titlename.setText("青岛市");

        // On success the result is stored and the panels are filled for 青岛市; on failure only the
        // message is shown as a toast and aqidata stays as it was.
        task = new GetCityAQITask(this, new GetCityAQITask.MyInterface() {
            @Override
            public void onsucess(CityAqiResultModel data) {

                //取得网络数据成功后，将数据返回用于更新界面信息
                aqidata = data;
                uptinfo(aqidata, "青岛市");
            }

            @Override
            public void onfault(String code, String msg) {
                Toast.makeText(SQDCityAQIActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        // uptinfo touches only panel views, so the callback does not depend on the polygons having
        // been drawn yet.
        task.excute();

        //设置缩放级别和中心点
        amap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(36.10902049336121, 120.3676734079438), 10));

        // readFromAsset returns an empty string if the asset cannot be read, and a parse failure
        // is only printed, which can leave mapdata null.
        String jsonstr = readFromAsset("province_range_json.txt");

        Gson gson = new Gson();
        try {
            mapdata = gson.fromJson(jsonstr, MapDataProvinceData.class);
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Fills polygonlist in area order, which onMapClick and selectMapCity index into.
        addCityRangeToMap(mapdata);
    }

    /**
     * 初始化监听
     */
    private void initlistener(){
        activity_title_layout_backimg.setOnClickListener(new SQDActivityBackOnClickListener(this, activity_title_layout_backimg));
        activity_title_layout_more_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行分享逻辑操作
                if(aqidata == null){
                    return;
                }

                // The share fields are written into static SQDConstant fields before the share
                // logic object is built with this activity.
                ShareDataModel sdata = aqidata.getShareData();

                //设置分享参数
                SQDConstant.ShareImageUrl = sdata.getIcon();
                SQDConstant.ShareTitleString = sdata.getTitle();
                SQDConstant.ShareContent = sdata.getDesc();
                SQDConstant.ShareLinkUrl = sdata.getLink();

                new SQDUmengShareLogical(SQDCityAQIActivity.this, 19);
            }
        });

        // panelshow is set before the slide starts, so further taps do nothing until the back
        // button clears it.
        simple_aqi_info_panel_only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击展开信息面板
                if(panelshow == false){
                    panelshow = true;
                    //向上滑动
                    movePanelUp();
                }
            }
        });

        // Registering any listener makes the tip clickable, so taps stop at it instead of reaching
        // the views under it.
        city_aqi_no_info_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //找不到城市拦截点击事件
            }
        });

        amap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng lp) {
                // Stays empty when the tap falls outside every polygon; otherwise the first
                // polygon that contains the point decides the name.
                String selectcity = "";

                //找到点击的哪个多边形
                for(int i=0;i<polygonlist.size();i++){
                    if(polygonlist.get(i).contains(lp) == true){
                        selectcity = mapdata.getPiecearea().get(i).getName();
                        break;
                    }
                }

                if(!"".equals(selectcity)){
                    //更新
                    boolean isHave = false;
                    // A city counts as having data only when aqidata is loaded and holds an entry
                    // whose name equals the map area's name exactly.
                    if(aqidata != null){
                        for(int i=0;i<aqidata.getData().size();i++){
                            if(selectcity.equals(aqidata.getData().get(i).getName())){
                                isHave = true;
                                break;
                            }
                        }
                    }

                    // Both branches highlight the area and set the title; only a city with data
                    // refreshes the panels, otherwise the tip is shown over the values left from
                    // the previous city.
                    if(isHave == true){
                        activity_title_layout_titlename.setText(selectcity);
                        selectMapCity(selectcity);
                        uptinfo(aqidata,selectcity);
                    }else{
                        activity_title_layout_titlename.setText(selectcity);
                        selectMapCity(selectcity);
                        city_aqi_no_info_tip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * set aqi panel move listener
     * @param bool true when panel is show,false when panel is hide
     */
    private void setPanelMoveListener(boolean bool){
        // Arms the back button only while the full panel is up; the handler clears itself after
        // one use, so a second tap during the slide down starts nothing.
        if(bool){
            aqi_info_panel_back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(panelshow){
                        panelshow = false;
                        movePanelDown();
                        aqi_info_panel_back_btn.setOnClickListener(null);
                    }
                }
            });
        }else{
            aqi_info_panel_back_btn.setOnClickListener(null);
        }
    }

    /**
     * move panel up
     */
    private void movePanelUp(){
        // Starts the panel pushed down by its height minus the reference view's height and ends at
        // its laid-out position; for example a 600px panel and a 120px reference start 480px
        // lower.
        TranslateAnimation tani1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,     //fromXType
                0,                              //fromXValue
                Animation.RELATIVE_TO_SELF,     //toXType
                0,                              //toXValue
                Animation.ABSOLUTE,             //fromYType
                (city_aqi_info_panel.getHeight()-rule_view_120dp.getHeight()),//fromYValue
                Animation.ABSOLUTE,             //toYType
                0.0f                            //toYValue
        );

        tani1.setDuration(300);
        tani1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The panel and back button become visible only when the slide begins, so the
                // panel does not show at its top position first.
                city_aqi_info_panel.setVisibility(View.VISIBLE);
                aqi_info_panel_back_btn.setVisibility(View.VISIBLE);
                return;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Pins the panel at the reference view's top with its own size, so it stays there
                // once the animation is cleared instead of jumping back.
                int left = city_aqi_info_panel.getLeft();
                int top = rule_view_top50dp_bottom120dp.getTop();
                int width = city_aqi_info_panel.getWidth();
                int height = city_aqi_info_panel.getHeight();

                //清除动画必须在设置layout之前。
                city_aqi_info_panel.clearAnimation();
                city_aqi_info_panel.layout(left,top, left + width, top + height);
                // The compact panel is hidden only after the full panel has arrived.
                simple_aqi_info_panel_only.setVisibility(View.GONE);

                // The back button is armed only after the slide up ends, so it cannot start a
                // slide down mid-animation.
                setPanelMoveListener(true);
            }
        });

        city_aqi_info_panel.startAnimation(tani1);
    }

    /**
     * move panel down
     */
    private void movePanelDown(){

        // Reverse of the slide up: from the laid-out position down by the same height difference.
        TranslateAnimation tani1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,     //fromXType
                0,                              //fromXValue
                Animation.RELATIVE_TO_SELF,     //toXType
                0,                              //toXValue
                Animation.ABSOLUTE,             //fromYType
                0.0f,                           //fromYValue
                Animation.ABSOLUTE,             //toYType
                (city_aqi_info_panel.getHeight()-rule_view_120dp.getHeight())//toYValue
        );

        // Waits 100 ms before sliding, so the whole slide down ends 400 ms after it starts.
        tani1.setStartOffset(100);
        tani1.setDuration(300);
        tani1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The compact panel is shown at the start so it is already in place as the full
                // panel slides away.
                simple_aqi_info_panel_only.setVisibility(View.VISIBLE);
                city_aqi_info_panel.setVisibility(View.VISIBLE);
                return;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int left = city_aqi_info_panel.getLeft();
                int top = rule_view_top50dp_bottom120dp.getTop();
                int width = city_aqi_info_panel.getWidth();
                int height = city_aqi_info_panel.getHeight();

                //清除动画必须在设置layout之前。
                city_aqi_info_panel.clearAnimation();
                // Laid out at the same top as after the slide up, so the next slide up starts from
                // a known position, then hidden.
                city_aqi_info_panel.layout(left,top,left + width,top + height);
                city_aqi_info_panel.setVisibility(View.INVISIBLE);
                aqi_info_panel_back_btn.setVisibility(View.INVISIBLE);

                setPanelMoveListener(false);
            }
        });

        city_aqi_info_panel.startAnimation(tani1);
    }

    /**
     * 选择地图的城市
     * @param city 城市名称，如“青岛市”
     */
    private void selectMapCity(String city){
        // Callers pass names read from mapdata, so a match is found; with duplicate names the last
        // match decides the camera target.
        int idx = 0;
        for(int i=0;i<mapdata.getPiecearea().size();i++){
            if(city.equals(mapdata.getPiecearea().get(i).getName())){
                // The selected area uses its own colors from the data, or the fallback colors when
                // they are missing.
                polygonlist.get(i).setFillColor(getColor(mapdata.getPiecearea().get(i).getSolidcolor(), "#f1dcab"));
                polygonlist.get(i).setStrokeColor(getColor(mapdata.getPiecearea().get(i).getStrokecolor(), "#e1b95d"));

                idx = i;
            }else{
                // The area named 海洋 keeps the colors it has; every other unselected area is reset
                // to white fill and grey outline.
                if(!"海洋".equals(mapdata.getPiecearea().get(i).getName())) {
                    polygonlist.get(i).setFillColor(Color.parseColor("#ffffff"));
                    polygonlist.get(i).setStrokeColor(Color.parseColor("#b5b5b5"));
                }
            }
        }

        amap.invalidate();
        // Any camera animation still running is stopped so the new one starts from the current
        // position.
        amap.stopAnimation();

        // The text location is "longitude latitude" split by a space, so index 1 is latitude and 0
        // is longitude; "120.4 36.1" becomes LatLng(36.1, 120.4). An area without one leaves the
        // camera where it is.
        String txt = mapdata.getPiecearea().get(idx).getTxtloc();

        if(txt!=null && !"".equals(txt)) {
            LatLng pt = new LatLng(CommonUtils.getDouble(txt.split(" ")[1]), CommonUtils.getDouble(txt.split(" ")[0]));
            // Keeps the current zoom and pans over 300 ms.
            amap.animateCamera(CameraUpdateFactory.newLatLngZoom(pt, amap.getCameraPosition().zoom), 300, null);
        }
    }

    /**
     * 添加城市区域
     * @param data 城市区域数组
     */
    private void addCityRangeToMap(MapDataProvinceData data){
        // All three lists are cleared so a repeat call rebuilds them in step with the area list.
        cityRangeList.clear();
        cityTextList.clear();
        polygonlist.clear();

        // One point list is reused and cleared for each area.
        ArrayList<LatLng> latlnglist = new ArrayList<LatLng>();

        for(int i=0;i<data.getPiecearea().size();i++){
            // Rings are comma-separated points, each "longitude latitude"; "120.1 36.0,120.2 36.1"
            // gives two points, LatLng(36.0, 120.1) and LatLng(36.1, 120.2).
            String[] slist = data.getPiecearea().get(i).getRings().split(",");
            latlnglist.clear();
            for(int j=0;j<slist.length;j++){
                latlnglist.add(new LatLng(CommonUtils.getDouble(slist[j].split(" ")[1]),CommonUtils.getDouble(slist[j].split(" ")[0])));
            }

            // Outline and fill fall back to grey and white when the area gives no color.
            PolygonOptions po = new PolygonOptions()
                    .addAll(latlnglist)
                    .strokeColor(getColor(data.getPiecearea().get(i).getStrokecolor(), "#b5b5b5"))
                    .fillColor(getColor(data.getPiecearea().get(i).getSolidcolor(), "#ffffff"))
                    .strokeWidth(2);

            cityRangeList.add(po);

            // Added inside the loop so the polygon's index equals its area's index.
            polygonlist.add(amap.addPolygon(po));

            String txt = data.getPiecearea().get(i).getTxtloc();
            // Areas without a text location get no label.
            if(txt!=null && !"".equals(txt)) {
                // The label shows the area name at its text location, with the font color falling
                // back to black.
                TextOptions to = new TextOptions()
                        .fontColor(getColor(data.getPiecearea().get(i).getFontcolor(), "#000000"))
                        .position(new LatLng(CommonUtils.getDouble(txt.split(" ")[1]),CommonUtils.getDouble(txt.split(" ")[0])))
                        .zIndex(100)
                        .text(data.getPiecearea().get(i).getName())
                        .fontSize(25);

                cityTextList.add(to);
                amap.addText(to);
            }
        }
    }

    /**
     * 更新区域信息，网络数据拿到后进行显示更新
     */
    private void uptinfo(CityAqiResultModel data,String city){

        // Stays null when no entry has the requested name.
        CityAqiDataModel mdata = null;

        // The loop has no break because it must also reach the 青岛市 entry for the banners; when
        // several entries share the city's name, the last one is used.
        for(int i=0;i<data.getData().size();i++){
            if(city.equals(data.getData().get(i).getName())){
                mdata = data.getData().get(i);
            }

            //横幅显示青岛市的AQI
            if("青岛市".equals(data.getData().get(i).getName())){
                // Both banners get the AQI of the 青岛市 entry whichever city is selected.
                city_aqi_info_aqibanner.setdata(1, "青岛", CommonUtils.getInt(data.getData().get(i).getAqival()));
                city_aqi_info_aqibanner_only.setdata(1, "青岛", CommonUtils.getInt(data.getData().get(i).getAqival()));
            }
        }

        // With no entry, only the tip is shown; the other panel views keep their earlier values.
        if(mdata == null){
            city_aqi_no_info_tip.setVisibility(View.VISIBLE);
        }else{
            city_aqi_no_info_tip.setVisibility(View.GONE);

            // For 青岛市 the ranking text replaces the banner; for any other city the banner with
            // 青岛's AQI is shown instead.
            if(city.equals("青岛市")){
                aqi_city_index_txt.setVisibility(View.VISIBLE);
                city_aqi_info_aqibanner.setVisibility(View.GONE);

                aqi_city_index_txt_only.setVisibility(View.VISIBLE);
                city_aqi_info_aqibanner_only.setVisibility(View.GONE);
            }else{

                aqi_city_index_txt.setVisibility(View.GONE);
                city_aqi_info_aqibanner.setVisibility(View.VISIBLE);

                aqi_city_index_txt_only.setVisibility(View.GONE);
                city_aqi_info_aqibanner_only.setVisibility(View.VISIBLE);
            }

            // The AQI text is parsed with CommonUtils.getInt to pick colors and backgrounds; for
            // example "120" selects aqi_3 and bg_aqi_val_tag_l3.
            aqi_level_txt.setText(mdata.getAqitype());
            aqi_level_txt.setTextColor(getAQIcolor(CommonUtils.getInt(mdata.getAqival())));

            aqi_level_txt_only.setText(mdata.getAqitype());
            aqi_level_txt_only.setTextColor(getAQIcolor(CommonUtils.getInt(mdata.getAqival())));

            aqi_val_tag_txt.setText(mdata.getAqival());
            aqi_val_tag_txt.setTextColor(getAQIcolor(CommonUtils.getInt(mdata.getAqival())));
            aqi_val_tag_txt.setBackgroundResource(getAQITagBg(CommonUtils.getInt(mdata.getAqival())));

            aqi_val_tag_txt_only.setText(mdata.getAqival());
            aqi_val_tag_txt_only.setTextColor(getAQIcolor(CommonUtils.getInt(mdata.getAqival())));
            aqi_val_tag_txt_only.setBackgroundResource(getAQITagBg(CommonUtils.getInt(mdata.getAqival())));

            // Reads "currently ranked number N nationwide", with N taken from the entry's order
            // index.
            aqi_city_index_txt.setText("目前全国排名第"+mdata.getOrderindex()+"名");
            aqi_city_index_txt_only.setText("目前全国排名第"+mdata.getOrderindex()+"名");

            // Each pollutant tag gets its own fixed code, then its concentration and sub-index,
            // both converted with CommonUtils.getInt.
            aqi_tag_pm25.setdata(1, CommonUtils.getInt(mdata.getPM2d5()), CommonUtils.getInt(mdata.getPM2d5AQI()));
            aqi_tag_no2.setdata(3, CommonUtils.getInt(mdata.getNO2()), CommonUtils.getInt(mdata.getNO2AQI()));
            aqi_tag_co.setdata(5, CommonUtils.getInt(mdata.getCO()), CommonUtils.getInt(mdata.getCOAQI()));
            aqi_tag_pm10.setdata(2, CommonUtils.getInt(mdata.getPM10()), CommonUtils.getInt(mdata.getPM10AQI()));
            aqi_tag_so2.setdata(4, CommonUtils.getInt(mdata.getSO2()), CommonUtils.getInt(mdata.getSO2AQI()));
            aqi_tag_o3.setdata(6, CommonUtils.getInt(mdata.getO3()), CommonUtils.getInt(mdata.getO3AQI()));

            txt_val_xiaotieshi.setText(mdata.getHealth());
            txt_val_fanghu.setText(mdata.getSuggest());
        }
    }
    /**
     * Uses the fallback when the string is null or empty; otherwise Color.parseColor parses it and
     * throws IllegalArgumentException for text it cannot read, such as a value with no leading
     * '#'.
     */
    private int getColor(String colorstr,String defaultstr){
        if(colorstr == null || "".equals(colorstr)){
            return Color.parseColor(defaultstr);
        }else{
            return Color.parseColor(colorstr);
        }
    }
    /**
     * Bands are up to 50, 51–100, 101–150, 151–200, 201–300 and 301 upward, with negatives falling
     * in the first band; for example 150 gives aqi_3 and 151 gives aqi_4.
     */
    private int getAQIcolor(int aqival){
        if(aqival<51){
            return getResources().getColor(R.color.aqi_1_you);
        }else if(aqival>=51 && aqival<101){
            return getResources().getColor(R.color.aqi_2);
        }else if(aqival>=101 && aqival<151){
            return getResources().getColor(R.color.aqi_3);
        }else if(aqival>=151 && aqival<201){
            return getResources().getColor(R.color.aqi_4);
        }else if(aqival>=201 && aqival<301){
            return getResources().getColor(R.color.aqi_5);
        }else if(aqival>=301){
            return getResources().getColor(R.color.aqi_6);
        }else{
            return getResources().getColor(R.color.aqi_1_you);
        }
    }
    /**
     * Uses the same bands as getAQIcolor, so a value's text color and tag background stay at the
     * same level.
     */
    private int getAQITagBg(int aqival){
        if(aqival<51){
            return R.drawable.bg_aqi_val_tag_l1_you;
        }else if(aqival>=51 && aqival<101){
            return R.drawable.bg_aqi_val_tag_l2;
        }else if(aqival>=101 && aqival<151){
            return R.drawable.bg_aqi_val_tag_l3;
        }else if(aqival>=151 && aqival<201){
            return R.drawable.bg_aqi_val_tag_l4;
        }else if(aqival>=201 && aqival<301){
            return R.drawable.bg_aqi_val_tag_l5;
        }else if(aqival>=301){
            return R.drawable.bg_aqi_val_tag_l6;
        }else{
            return R.drawable.bg_aqi_val_tag_l1_you;
        }
    }
    /**
     * get jsonStr from asset file
     * @param fileName asset file name
     * @return jsonstr
     */
    public String readFromAsset(String fileName) {
        // Returns an empty string if the asset cannot be opened or read; the error is only
        // printed.
        String Result = "";
        try {
            InputStream in = getResources().getAssets().open(fileName);
            // The count from available() is used as the size of the buffer, which is filled with a
            // single read.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            Result = EncodingUtils.getString(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(Result!=null && Result.startsWith("\ufeff")){
            Result = Result.substring(1);
        }

        return Result;
    }

    @Override
    protected void onResume() {
        // Forwarded so the map view resumes along with the activity.
        map_city_aqi.onResume();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        // Forwarded so the map view pauses along with the activity.
        map_city_aqi.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Forwarded so the map view releases its resources when the activity is destroyed.
        map_city_aqi.onDestroy();
        super.onDestroy();
    }
}
