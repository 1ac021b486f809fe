/*
 * Builds its single child itself: a vertical LinearLayout holding a header FrameLayout (zoom view
 * behind, header view in front) and a content FrameLayout. Each setter calls ensureRoot first, so
 * the setters can come in any order. While the content is at scroll position 0, onTouchEvent turns
 * a downward drag into a taller header box and scales the zoom view by new height over resting
 * height. On lift or cancel, springBack animates both back. Zooming stays off until
 * setHeaderLayoutParams gives a positive height.
 */
package com.qdxwView.scrollView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 下拉放大头部的ScrollView
 * Its content is built from three views: the zoom view (a background, e.g. a picture) with the
 * header view laid over it, both in a header box of setHeaderLayoutParams' size, and the scroll
 * content below. Pulling down at the top stretches the header box and enlarges the zoom view;
 * letting go springs it back. Setting a view again replaces the previous one of that role.
 */
public class WalkCloudsZoomScrollView extends ScrollView {
    private static final float RESISTANCE = 2f;

    private LinearLayout mRoot;
    private FrameLayout mHeaderContainer;
    private FrameLayout mContentContainer;
    private View mZoomView;
    private View mHeaderView;
    /**
     * The resting header height. MATCH_PARENT and WRAP_CONTENT are negative, so either one keeps
     * zooming off.
     */
    private int mHeaderHeight;
    /**
     * The Y of the gesture's reference point; -1 means none is recorded, as after a lift or
     * cancel.
     */
    private float mStartY = -1;
    private boolean mZooming;

    public WalkCloudsZoomScrollView(Context context) {
        super(context);
    }

    public WalkCloudsZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once. A ScrollView keeps one direct child, so removeAllViews drops any child given in
     * layout XML before the new root takes its place.
     */
    private void ensureRoot() {
        if (mRoot != null) {
            return;
        }
        removeAllViews();
        mRoot = new LinearLayout(getContext());
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(getContext());
        mContentContainer = new FrameLayout(getContext());
        mRoot.addView(mHeaderContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot.addView(mContentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRoot, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A view can have only one parent, so it is taken out of its current one before being added
     * here.
     */
    private static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Size of the header box; its height is the resting height the zoom springs back to.
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        ensureRoot();
        mHeaderHeight = params.height;
        mHeaderContainer.setLayoutParams(params);
    }

    public void setHeaderView(View headerView) {
        ensureRoot();
        // Passing the same view again skips this removal, but the detach below still takes it out,
        // so it is never added twice.
        if (mHeaderView != null && mHeaderView != headerView) {
            detach(mHeaderView);
        }
        mHeaderView = headerView;
        detach(headerView);
        if (headerView != null) {
            mHeaderContainer.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setZoomView(View zoomView) {
        ensureRoot();
        if (mZoomView != null && mZoomView != zoomView) {
            detach(mZoomView);
        }
        mZoomView = zoomView;
        detach(zoomView);
        if (zoomView != null) {
            // Index 0 keeps the zoom view behind the header view.
            mHeaderContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setScrollContentView(View contentView) {
        ensureRoot();
        mContentContainer.removeAllViews();
        detach(contentView);
        if (contentView != null) {
            mContentContainer.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Before any setter runs, or without a positive resting height, this behaves as a plain
        // ScrollView.
        if (mHeaderContainer == null || mHeaderHeight <= 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // With no recorded start, or while the content is still scrolled down, the
                // reference moves with the finger. The stretch then counts only from where the top
                // was reached.
                if (mStartY < 0 || (getScrollY() > 0 && !mZooming)) {
                    mStartY = ev.getY();
                }
                // Example: with a 300 px header, a finger 120 px below the reference at scroll 0
                // gives dy 60, a height of 360 and a scale of 1.2.
                float dy = (ev.getY() - mStartY) / RESISTANCE;
                if (getScrollY() == 0 && (dy > 0 || mZooming)) {
                    // Dragging back above the reference while zooming gives dy ≤ 0. The height
                    // returns to rest, zooming ends, and later moves go to the ScrollView.
                    mZooming = dy > 0;
                    setHeaderHeight(mHeaderHeight + (int) Math.max(0, dy));
                    // Consuming the move keeps the ScrollView from scrolling while the header
                    // stretches.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mStartY = -1;
                if (mZooming) {
                    mZooming = false;
                    springBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mHeaderContainer.getLayoutParams();
        params.height = height;
        mHeaderContainer.setLayoutParams(params);
        if (mZoomView != null) {
            // Both axes scale by the same height ratio, so the scale is 1 at rest.
            float scale = height / (float) mHeaderHeight;
            mZoomView.setScaleX(scale);
            mZoomView.setScaleY(scale);
        }
    }

    private void springBack() {
        // Animates from the current stretched height to the resting one over 200 ms. Each frame
        // resizes and rescales through setHeaderHeight.
        int from = mHeaderContainer.getLayoutParams().height;
        ValueAnimator animator = ValueAnimator.ofInt(from, mHeaderHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
