/**
 * Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker): a single-wheel
 * option picker in a framework AlertDialog; "确定" reports the selected position and option.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.Arrays;
import java.util.List;

public class OptionPicker {

    private final Activity mActivity;
    private final OptionWheelLayout mWheelLayout;
    private CharSequence mTitle;
    private OnOptionPickedListener mListener;
    private int mDefaultPosition;

    public OptionPicker(Activity activity) {
        mActivity = activity;
        mWheelLayout = new OptionWheelLayout(activity);
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    /** The dialog sizes itself; kept for the callers. */
    public void setBodyWidth(int widthDp) {
    }

    public void setData(List<?> data) {
        mWheelLayout.setData(data);
        mWheelLayout.setDefaultPosition(mDefaultPosition);
    }

    public void setData(Object... data) {
        setData(data == null ? null : Arrays.asList(data));
    }

    public void setDefaultPosition(int position) {
        mDefaultPosition = position;
        mWheelLayout.setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        mListener = listener;
    }

    public OptionWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    /**
     * Shows a framework AlertDialog holding a plain list, unlike AndroidPicker, whose picker opens
     * as a bottom dialog with a scrolling wheel.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setView(mWheelLayout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int position = mWheelLayout.getCurrentPosition();
                        if (mListener != null && position >= 0) {
                            mListener.onOptionPicked(position, mWheelLayout.getCurrentItem());
                        }
                    }
                });
        if (mTitle != null) {
            builder.setTitle(mTitle);
        }
        builder.show();
    }
}
