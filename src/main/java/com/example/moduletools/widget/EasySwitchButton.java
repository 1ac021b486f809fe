/*
 * Draws a pill-shaped switch from the single boolean mStatus, sized in onMeasure and painted in
 * onDraw. Taps toggle mStatus through the click listener set in the constructor. One reused Paint
 * and RectF serve every draw, so each step sets its colour before painting.
 */
package com.example.moduletools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮
 * A drawn on/off switch: a rounded track (blue when on, grey when off) with a white knob. A tap
 * flips the state and then tells the listener; setStatus changes the state without telling it.
 */
public class EasySwitchButton extends View {

    public interface OnOpenedListener {
        void onChecked(View v, boolean isOpened);
    }

    private static final int COLOR_ON = Color.parseColor("#1E88E5");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mStatus;
    private OnOpenedListener mListener;

    public EasySwitchButton(Context context) {
        this(context, null);
    }

    public EasySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnabled()) {
                    return;
                }
                // The state flips and a redraw is queued before the listener runs, so a listener
                // calling getStatus already sees the new value; taps on a disabled view change
                // nothing.
                mStatus = !mStatus;
                invalidate();
                if (mListener != null) {
                    mListener.onChecked(EasySwitchButton.this, mStatus);
                }
            }
        });
    }

    public void setOnCheckChangedListener(OnOpenedListener listener) {
        this.mListener = listener;
    }

    public boolean getStatus() {
        return mStatus;
    }

    public void setStatus(boolean status) {
        if (mStatus != status) {
            mStatus = status;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50 x 28 dp; resolveSize keeps that unless the parent's spec is exact or
        // smaller.
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (50 * density), widthMeasureSpec);
        int h = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track keeps a 1.6:1 ratio inside the padded area and is centred along the spare
        // axis: a 100 x 40 px content box gives size 40, a 64 px wide track and 18 px on each
        // side.
        float size = Math.min(h, w / 1.6f);
        float left = getPaddingLeft() + (w - size * 1.6f) / 2;
        float top = getPaddingTop() + (h - size) / 2;
        mRect.set(left, top, left + size * 1.6f, top + size);
        mPaint.setColor(mStatus ? COLOR_ON : COLOR_OFF);
        // setColor resets alpha to opaque, so the dimming has to come after it; the knob's own
        // setColor makes the knob opaque again.
        if (!isEnabled()) {
            mPaint.setAlpha(128);
        }
        canvas.drawRoundRect(mRect, size / 2, size / 2, mPaint);
        // The knob's radius is 42% of the track height, leaving a margin of 8% of it, and its
        // centre sits half a track height in from the end that matches the state.
        float radius = size / 2 - size * 0.08f;
        float cx = mStatus ? mRect.right - size / 2 : mRect.left + size / 2;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, mRect.centerY(), radius, mPaint);
    }
}
