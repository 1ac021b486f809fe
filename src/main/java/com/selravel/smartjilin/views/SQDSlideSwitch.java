/*
 * Draws a rounded track and a round knob, and turns touches into on or off. A drag moves the knob,
 * and release decides the state by tap or position. changeState notifies the SlideListener only
 * when the state really changes, while setOpen changes it silently.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动开关 (the push setting): a rounded track with a knob; a tap or a slide across the middle
 * turns it on or off and tells the {@link SlideListener}.
 */
public class SQDSlideSwitch extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mIsOpen = false;
    private SlideListener listener;
    private float mDownX;
    /**
     * Knob x position during a drag, in pixels. -1 means there is no drag, so onDraw places the
     * knob from mIsOpen.
     */
    private float mKnobOffset = -1;

    public SQDSlideSwitch(Context context) {
        super(context);
    }

    public SQDSlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    /** Shows the switch on or off without telling the listener (the stored setting). */
    public void setOpen(boolean open) {
        mIsOpen = open;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52 × 30 dp, and resolveSize lets an exact or smaller spec win. At
        // density 3 that gives 156 × 90 px.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2;
        mPaint.setColor(mIsOpen ? Color.parseColor("#4CD964") : Color.parseColor("#CCCCCC"));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The knob's left edge runs from 0 to w − h, so the circle stays inside the track. The
        // circle is drawn 3 px smaller than the track's half height.
        float knob = mKnobOffset >= 0 ? mKnobOffset : (mIsOpen ? w - h : 0);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(knob + radius, radius, radius - 3, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the knob's travel. With 156 × 90 px it is 66 px.
        float max = getWidth() - getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // Returning true on ACTION_DOWN is needed so the view receives the MOVE and UP
                // events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The knob is centred under the finger and clamped to [0, max]. E.g. a finger at x
                // = 100 with h = 90 gives 55, and x = 200 gives 66.
                mKnobOffset = Math.max(0, Math.min(max, event.getX() - getHeight() / 2f));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                boolean open;
                // Movement under a quarter of the height counts as a tap (22.5 px for h = 90) and
                // flips the state. A longer movement opens the switch only when the knob ended at
                // or past half of max (33 px).
                if (Math.abs(event.getX() - mDownX) < getHeight() / 4f) {
                    open = !mIsOpen; // a tap
                } else {
                    open = mKnobOffset >= max / 2;
                }
                // Reset before changeState so the redraw snaps the knob to the final end.
                mKnobOffset = -1;
                changeState(open);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mKnobOffset = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void changeState(boolean open) {
        boolean changed = open != mIsOpen;
        mIsOpen = open;
        invalidate();
        if (changed && listener != null) {
            if (open) {
                listener.open();
            } else {
                listener.close();
            }
        }
    }

    /** 开关状态回调 */
    public interface SlideListener {
        void open();

        void close();
    }
}
