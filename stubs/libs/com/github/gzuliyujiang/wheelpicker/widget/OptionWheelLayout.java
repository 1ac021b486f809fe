/**
 * Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.widget): one wheel
 * of options, here a framework NumberPicker. Each option shows its toString(). Text colour and
 * size are applied from Android 10 on; the other style setters have no effect.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionWheelLayout extends FrameLayout {

    private final NumberPicker mWheel;
    private final List<Object> mData = new ArrayList<>();
    private boolean mCyclic;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWheel = new NumberPicker(context);
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(mWheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Replaces the options; the first one is selected. */
    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(Math.max(0, mData.size() - 1));
        if (!mData.isEmpty()) {
            String[] texts = new String[mData.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = String.valueOf(mData.get(i));
            }
            mWheel.setDisplayedValues(texts);
        }
        mWheel.setValue(0);
        mWheel.setWrapSelectorWheel(mCyclic);
    }

    /** Selects a position, kept inside the options. */
    public void setDefaultPosition(int position) {
        if (!mData.isEmpty()) {
            mWheel.setValue(Math.max(0, Math.min(position, mData.size() - 1)));
        }
    }

    /** The selected position, -1 when there are no options. */
    public int getCurrentPosition() {
        return mData.isEmpty() ? -1 : mWheel.getValue();
    }

    /** The selected option, null when there are none. */
    public Object getCurrentItem() {
        return mData.isEmpty() ? null : mData.get(mWheel.getValue());
    }

    public void setCyclicEnabled(boolean enabled) {
        mCyclic = enabled;
        mWheel.setWrapSelectorWheel(enabled);
    }

    public void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            mWheel.setTextColor(color);
        }
    }

    /** In pixels. */
    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= 29) {
            mWheel.setTextSize(size);
        }
    }

    public void setSelectedTextColor(int color) {
    }

    public void setSelectedTextSize(float size) {
    }

    public void setSelectedTextBold(boolean bold) {
    }

    public void setIndicatorEnabled(boolean enabled) {
    }

    public void setVisibleItemCount(int count) {
    }
}
