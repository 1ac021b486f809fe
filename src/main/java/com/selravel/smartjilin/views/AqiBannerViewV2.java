/*
 * Compact variant of the air quality banner that shows the city name with the reading. The text,
 * icon and outlined panel are all tinted by the same six bands. For type 1, setdata asks
 * getAQIcolor for the text color, then picks the matching icon and panel drawables. For type 2 it
 * shows a no-data message on a translucent white panel.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;

/**
 * aqi banner 小色块
 *
 */
public class AqiBannerViewV2 extends LinearLayout {


    ImageView aqi_icon;
    TextView aqi_txt;
    RelativeLayout backpanel;

    public AqiBannerViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater
                .inflate(R.layout.customview_aqi_banner_layout_v2, this, true);

        backpanel = (RelativeLayout)rootView.findViewById(R.id.backpanel_v2);
        aqi_icon = (ImageView)rootView.findViewById(R.id.aqi_icon_v2);
        aqi_txt = (TextView)rootView.findViewById(R.id.aqi_txt_v2);
        Log.v("SHANG", "aqibannerview");
    }




    /**
     * Bands use upper bounds 51, 101, 151, 201 and 301, the same as in getAQIcolor, so the text
     * color and drawables always agree; for example 180 gives "city·180" with air_4 and outline 4.
     * Any other type leaves the view unchanged.
     */
    public void setdata(int type , String city,int aqival){


        Log.v("SHANG", " AQI SET DATA");
        if(type==1) {

            // Set before the branches, so the color applies whichever band follows.
            aqi_txt.setTextColor(getAQIcolor(aqival));

            if(aqival<51)
            {
                aqi_txt.setText(city + "·" + aqival);
                aqi_icon.setBackgroundResource(R.drawable.air_1);
                backpanel.setBackgroundResource(R.drawable.bg_aqi_stroke_corner50dp_1);
            }
            else if(aqival>=51&&aqival<101)
            {
                aqi_txt.setText(city + "·" + aqival);
                aqi_icon.setBackgroundResource(R.drawable.air_2);
                backpanel.setBackgroundResource(R.drawable.bg_aqi_stroke_corner50dp_2);
            }
            else if(aqival>=101&&aqival<151)
            {
                aqi_txt.setText(city + "·" + aqival);
                aqi_icon.setBackgroundResource(R.drawable.air_3);
                backpanel.setBackgroundResource(R.drawable.bg_aqi_stroke_corner50dp_3);
            }
            else if(aqival>=151&&aqival<201)
            {
                aqi_txt.setText(city + "·" + aqival);
                aqi_icon.setBackgroundResource(R.drawable.air_4);
                backpanel.setBackgroundResource(R.drawable.bg_aqi_stroke_corner50dp_4);
            }
            else if(aqival>=201&&aqival<301)
            {
                aqi_txt.setText(city + "·" + aqival);
                aqi_icon.setBackgroundResource(R.drawable.air_5);
                backpanel.setBackgroundResource(R.drawable.bg_aqi_stroke_corner50dp_5);
            }
            else if(aqival>=301)
            {
                aqi_txt.setText(city + "·" + aqival);
                aqi_icon.setBackgroundResource(R.drawable.air_6);
                backpanel.setBackgroundResource(R.drawable.bg_aqi_stroke_corner50dp_6);
            }

        }else if (type==2){
            // Type 2 does not touch the icon or the text color, so both keep whatever an earlier
            // type 1 call set.
            aqi_txt.setText("暂无信息");
            backpanel.setBackgroundColor(Color.parseColor("#55ffffff"));
        }


        refreshDrawableState();
    }


    /**
     * Maps a reading to a color resource using the same bands as setdata; values below 51,
     * negatives included, get the first color.
     */
    private int getAQIcolor(int aqi)
    {
        Log.v("SHANG-getAQIcolor",aqi+"");
        if(aqi<51)
        {
            return getResources().getColor(R.color.aqi_1_you);
        }
        else if(aqi>=51&&aqi<101)
        {
            return getResources().getColor(R.color.aqi_2);
        }
        else if(aqi>=101&&aqi<151)
        {
            return getResources().getColor(R.color.aqi_3);
        }
        else if(aqi>=151&&aqi<201)
        {
            return getResources().getColor(R.color.aqi_4);
        }
        else if(aqi>=201&&aqi<301)
        {
            return getResources().getColor(R.color.aqi_5);
        }
        else if(aqi>=301)
        {
            return getResources().getColor(R.color.aqi_6);
        }
        else return getResources().getColor(R.color.aqi_1_you);
    }


}
