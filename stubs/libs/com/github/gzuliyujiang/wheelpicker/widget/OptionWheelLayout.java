/**
 * Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.widget): the options as a
 * single-choice list (a framework ListView), each showing its toString(). Text colour and size apply to the rows;
 * the other style setters have no effect.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionWheelLayout extends FrameLayout {

    private final ListView mList;
    private final List<Object> mData = new ArrayList<>();
    private int mTextColor = 0xFF333333;
    private float mTextSize;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ListView(context);
        mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mList.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_single_choice, mData) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(mTextColor);
                if (mTextSize > 0) {
                    row.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                }
                return row;
            }
        });
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the options; the first one is selected. */
    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        refresh();
        if (!mData.isEmpty()) {
            mList.setItemChecked(0, true);
        }
    }

    /** Selects a position, kept inside the options. */
    public void setDefaultPosition(int position) {
        if (!mData.isEmpty()) {
            int p = Math.max(0, Math.min(position, mData.size() - 1));
            mList.setItemChecked(p, true);
            mList.setSelection(p);
        }
    }

    /** The selected position, -1 when there are no options. */
    public int getCurrentPosition() {
        return mData.isEmpty() ? -1 : mList.getCheckedItemPosition();
    }

    /** The selected option, null when there are none. */
    public Object getCurrentItem() {
        int p = getCurrentPosition();
        return p < 0 ? null : mData.get(p);
    }

    /** A list doesn't wrap round; kept for the callers' setting. */
    public void setCyclicEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
        mTextColor = color;
        refresh();
    }

    /** In pixels. */
    public void setTextSize(float size) {
        mTextSize = size;
        refresh();
    }

    public void setSelectedTextColor(int color) {
    }

    public void setSelectedTextSize(float size) {
    }

    public void setSelectedTextBold(boolean bold) {
    }

    public void setIndicatorEnabled(boolean enabled) {
    }

    /** The list shows this many rows at once and scrolls the rest. */
    public void setVisibleItemCount(int count) {
        int row = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mList.getLayoutParams().height = row * count;
        mList.requestLayout();
    }

    private void refresh() {
        ((ArrayAdapter<?>) mList.getAdapter()).notifyDataSetChanged();
    }
}
