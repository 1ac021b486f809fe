package com.example.moduletools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.moduletools.R;

/**
 * 按比例显示的ImageView
 * When the layout does not fix its height, the height follows the width times the proportion
 * (attribute xProportion, height / width; default 0.5625, i.e. 16:9). Unless the layout sets a
 * scaleType, the image is centre-cropped into that box.
 */
public class XProportionImageView extends ImageView {
    private float mProportion = 0.5625f;

    public XProportionImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public XProportionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XProportionImageView);
        mProportion = a.getFloat(R.styleable.XProportionImageView_xProportion, mProportion);
        a.recycle();
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                || mProportion <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * mProportion);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }
}
