/*
 * Builds one single-line TextView per NewsModel, in list order, as the flipper's children, and
 * keeps a copy of the list in mData. The click handler relies on child i having been built from
 * mData.get(i). setDataValue can be called again at any time, because it stops flipping and clears
 * both the views and mData before rebuilding.
 */
package com.example.moduletools.pengpai;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单行上下滚动新闻
 * Shows one title at a time and scrolls the next one up from below every 3 seconds. A tap reports
 * the id of the title on screen (the index given when the list was built). A single title
 * stays still.
 */
public class SingleLineScrollingView extends ViewFlipper {

    /**
     * Receives the model's id, not the child's position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Both values are in milliseconds, so each 500 ms slide runs inside the 3000 ms cycle.
     */
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    private final List<NewsModel> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public SingleLineScrollingView(Context context) {
        super(context);
        init();
    }

    public SingleLineScrollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(INTERVAL);
        // Vertical offset goes from 1 (one full own height below) to 0, so the new title rises
        // into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(DURATION);
        // Vertical offset goes from 0 to -1, so the old title leaves upward while the new one
        // arrives.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(DURATION);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = getDisplayedChild();
                // The bounds check keeps an empty list silent, and a null listener drops the tap.
                if (mListener != null && index >= 0 && index < mData.size()) {
                    mListener.onItemClick(mData.get(index).getId());
                }
            }
        });
    }

    /**
     * Replaces the titles (the list is copied) and starts scrolling when there is more than one.
     */
    public void setDataValue(List<NewsModel> data) {
        // Stopping first keeps a list that has shrunk to one title from going on flipping.
        stopFlipping();
        removeAllViews();
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // With density 2, the 10/8 dp padding gives 20 px at the sides and 16 px top and bottom.
        float density = getResources().getDisplayMetrics().density;
        for (NewsModel model : mData) {
            TextView tv = new TextView(getContext());
            tv.setText(model.getTitle());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (10 * density), (int) (8 * density), (int) (10 * density), (int) (8 * density));
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // With zero or one title, flipping is never restarted.
        if (mData.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
