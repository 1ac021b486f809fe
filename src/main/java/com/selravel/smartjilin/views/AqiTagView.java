/*
 * Tile for one pollutant. It inflates its layout and binds four text views, and setdata fills in
 * the pollutant name, a formula digit, a Chinese description and the measured value. The
 * background of the value circle is chosen from iaqi rather than from val, so the number shown and
 * its color can come from different scales.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;

/**
 * aqi tag view
 * 
 */
public class AqiTagView extends LinearLayout {

    TextView aqi_title,aqi_title_cc,aqi_desc,aqi_val;

    public AqiTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Runs init during construction, so the four text fields are bound before any setdata
        // call.
        init(context);
    }


    public void init(Context context)
    {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater
                .inflate(R.layout.customview_aqi_tag_layout, this, true);

        aqi_title = (TextView)rootView.findViewById(R.id.aqi_tag_title);
        aqi_title_cc = (TextView)rootView.findViewById(R.id.aqi_tag_title_cc);
        aqi_desc = (TextView)rootView.findViewById(R.id.aqi_tag_desc);
        aqi_val = (TextView)rootView.findViewById(R.id.aqi_tag_val);
    }


    /**
     * A type from 1 to 6 selects PM2.5, PM10, NO2, SO2, CO or O3. Other values leave the labels as
     * they were, while val and the background still update.
     */
    public void setdata(int type ,int val,int iaqi){
        aqi_val.setText(""+val);
        setbackgroung(iaqi);

        switch(type)
        {

            case 1:
                aqi_title.setText("PM2.5");
                aqi_title_cc.setText("");
                aqi_desc.setText("入肺颗粒物");
                break;
            case 2:
                aqi_title.setText("PM10");
                aqi_title_cc.setText("");
                aqi_desc.setText("可吸入颗粒物");
                break;
            case 3:
                aqi_title.setText("NO");
                aqi_title_cc.setText("2");
                aqi_desc.setText("二氧化氮");
                break;
            case 4:
                aqi_title.setText("SO");
                aqi_title_cc.setText("2");
                aqi_desc.setText("二氧化硫");
                break;
            case 5:
                aqi_title.setText("CO");
                aqi_title_cc.setText("");
                aqi_desc.setText("一氧化碳");
                break;
            case 6:
                aqi_title.setText("O");
                aqi_title_cc.setText("3");
                aqi_desc.setText("臭氧");
                break;
        }


        refreshDrawableState();
    }

    /**
     * Checks upper bounds in rising order: 51, 101, 151, 201, 301. For example 250 fails the first
     * four and gets level 5, and anything 301 or above gets level 6.
     */
    private void setbackgroung(int iaqi) {


        if(iaqi<51)
            aqi_val.setBackgroundResource(R.drawable.bg_aqi_val_circle_l1);
        else if(iaqi<101)
            aqi_val.setBackgroundResource(R.drawable.bg_aqi_val_circle_l2);
        else if(iaqi<151)
            aqi_val.setBackgroundResource(R.drawable.bg_aqi_val_circle_l3);
        else if(iaqi<201)
            aqi_val.setBackgroundResource(R.drawable.bg_aqi_val_circle_l4);
        else if(iaqi<301)
            aqi_val.setBackgroundResource(R.drawable.bg_aqi_val_circle_l5);
        else
            aqi_val.setBackgroundResource(R.drawable.bg_aqi_val_circle_l6);

    }
}
