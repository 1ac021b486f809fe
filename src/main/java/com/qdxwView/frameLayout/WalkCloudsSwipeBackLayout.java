/*
 * A single ViewDragHelper drives the drag. Its callback lets only the content view be captured,
 * and only from the left edge. It keeps mContentLeft updated while the view moves, and on release
 * picks the settle target: the full width to close, or 0 to return. computeScroll advances the
 * settle one frame at a time. When the content reaches the right edge after a closing release, the
 * activity finishes with no transition. Until attachToActivity has run, mContentView is null and
 * the layout handles touches like a plain FrameLayout.
 */
package com.qdxwView.frameLayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * 右滑返回
 * attachToActivity puts the activity's content inside this layout; dragging the content right
 * from the left edge and letting it go past a third of the width (or flinging right) closes the
 * activity, otherwise the content slides back.
 */
public class WalkCloudsSwipeBackLayout extends FrameLayout {
    private ViewDragHelper mDragHelper;
    private View mContentView;
    private Activity mActivity;
    private int mContentLeft;
    /**
     * Set only on release, so merely dragging to the right edge does not close the activity; it
     * finishes only after a closing release.
     */
    private boolean mFinishing;

    public WalkCloudsSwipeBackLayout(Context context) {
        super(context);
        init();
    }

    public WalkCloudsSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // A touch starting away from the left edge is not captured, so the content's own
                // scrolling and clicks keep working.
                return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the content between its resting place and fully off-screen to the right;
                // it can never move left of 0.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero drag range lets the helper start a horizontal drag even when the
                // touch began on a clickable child.
                return getWidth();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mContentLeft = left;
                if (mFinishing && left >= getWidth() && mActivity != null) {
                    mActivity.finish();
                    // The content has already slid off-screen, so no exit animation is played.
                    mActivity.overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // For example, at width 1080 the content closes when released past 360px, or when
                // flung right faster than 1000 px/s regardless of position.
                boolean close = xvel > 1000 || mContentLeft > getWidth() / 3;
                mFinishing = close;
                mDragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                // The settle moves in steps through computeScroll, so the invalidate is needed to
                // start the first step.
                invalidate();
            }
        });
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the activity's content view into this layout and this layout into the window.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is the window content. If it is missing, or is this layout
        // because of an earlier call, nothing changes.
        View decorChild = decor.getChildAt(0);
        if (decorChild == null || decorChild == this) {
            return;
        }
        if (decorChild.getBackground() == null) {
            // A white background keeps the sliding content opaque instead of showing the window
            // behind it.
            decorChild.setBackgroundColor(Color.WHITE);
        }
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        // The content must be removed from the decor before addView, because a view cannot have
        // two parents.
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
            // If the helper throws on an odd event sequence, the event is simply not intercepted,
            // and the children keep the gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mContentView == null) {
            return super.onTouchEvent(event);
        }
        try {
            mDragHelper.processTouchEvent(event);
        } catch (Exception ignored) {
        }
        // Returning true keeps the following events of the gesture coming here, so the helper sees
        // the whole drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settling view one step and asks for another frame until the view
        // reaches its target.
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
