/*
 * Banner that inflates its layout into itself and shows an air quality reading as a number plus a
 * Chinese grade label, with the background recolored for each grade. The constructor binds the
 * panel, icon and text views. setdata then either formats a reading, for type 1, or shows a fixed
 * prompt, for type 2.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;

/**
 * aqi banner
 */
public class AqiBannerView extends LinearLayout {


    ImageView aqi_icon;
    TextView aqi_txt;
    LinearLayout backpanel;

    public AqiBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater
                .inflate(R.layout.customview_aqi_banner_layout, this, true);

        backpanel = (LinearLayout)rootView.findViewById(R.id.backpanel);
        aqi_icon = (ImageView)rootView.findViewById(R.id.aqi_icon);
        aqi_txt = (TextView)rootView.findViewById(R.id.aqi_txt);
        Log.v("SHANG", "aqibannerview");
    }




    /**
     * Type 1 picks a band by upper bounds 51, 101, 151, 201 and 301; for example 120 fails the
     * first two tests and gives "120·轻度污染" on the third background. Any other type changes
     * nothing.
     */
    public void setdata(int type ,int aqival,String tip){


        Log.v("SHANG", " AQI SET DATA");
        if(type==1) {

            // Only the upper bound is tested, so negative values also land in this first band.
            if(aqival<51)
            {
                aqi_txt.setText(aqival + "·优");
                backpanel.setBackgroundResource(R.drawable.bg_aqi_1_you);
            }
            else if(aqival>=51&&aqival<101)
            {
                aqi_txt.setText(aqival + "·良");
                backpanel.setBackgroundResource(R.drawable.bg_aqi_2);
            }
            else if(aqival>=101&&aqival<151)
            {
                aqi_txt.setText(aqival + "·轻度污染");
                backpanel.setBackgroundResource(R.drawable.bg_aqi_3);
            }
            else if(aqival>=151&&aqival<201)
            {
                aqi_txt.setText(aqival + "·中度污染");
                backpanel.setBackgroundResource(R.drawable.bg_aqi_4);
            }
            else if(aqival>=201&&aqival<301)
            {
                aqi_txt.setText(aqival + "·重度污染");
                backpanel.setBackgroundResource(R.drawable.bg_aqi_5);
            }
            else if(aqival>=301)
            {
                aqi_txt.setText(aqival + "·严重污染");
                backpanel.setBackgroundResource(R.drawable.bg_aqi_6);
            }

        }else if (type==2){
            // Type 2 ignores aqival and shows a prompt on an outlined background.
            aqi_txt.setText("查看空气质量");
            backpanel.setBackgroundResource(R.drawable.bg_aqi_stroke_corner50dp_noval);
        }


        refreshDrawableState();
    }




}
