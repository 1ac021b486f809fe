/*
 * Lays out three children: the content view, a header container kept just above the top edge, and
 * a footer container kept just below the bottom edge. The header is moved down by mPullOffset and
 * the footer up by mPushOffset. onInterceptTouchEvent decides, once the finger has moved past the
 * touch slop, whether a gesture is a pull (content already at its top) or a push (content already
 * at its bottom). onTouchEvent then turns the finger travel into an offset and calls
 * requestLayout, so onLayout moves the views. On release, animateTo either opens that side and
 * calls its listener, or slides it closed. Each side has its own offset, enable flag and animator.
 */
package com.selravel.smartjilin.wlq.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 下拉刷新 / 上拉加载 layout. It holds one content view (its child from the layout) with a header
 * above and a footer below, both given by the screen as views. Pulling the content down past the
 * header's height and letting go refreshes ({@link OnPullRefreshListener#onRefresh()}); pushing it
 * up past the footer's height at the bottom loads more ({@link OnPushLoadMoreListener#onLoadMore()}).
 * The header / footer stay open until {@link #setRefreshing(boolean) setRefreshing(false)} /
 * {@link #setLoadMore(boolean) setLoadMore(false)}. A disabled layout lets every touch through.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    /** Finger travel per pixel of pull. */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Duration of every open and close animation, in milliseconds.
     */
    private static final int ANIMATE_MS = 250;

    private final FrameLayout mHeaderContainer;
    private final FrameLayout mFooterContainer;
    private final int mTouchSlop;
    /**
     * Found lazily by getTarget() and then cached.
     */
    private View mTarget;

    private OnPullRefreshListener mPullListener;
    private OnPushLoadMoreListener mPushListener;
    /**
     * Read in onLayout only while the footer is closed.
     */
    private boolean mTargetScrollWithLayout = true;

    /** Current opening of the header (>= 0) and of the footer (>= 0), in pixels. */
    private int mPullOffset;
    private int mPushOffset;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * Whether the current opening reaches the full header or footer height. It is reported to the
     * listener only when it changes.
     */
    private boolean mPullEnable;
    private boolean mPushEnable;

    /**
     * The reference point of the drag. It is moved to the finger when a drag starts, so the offset
     * grows from 0 and does not jump by the touch slop.
     */
    private float mDownY;
    private boolean mBeingPulled;
    private boolean mBeingPushed;
    /** One animator per side, so moving one side never stops the other's animation half way. */
    private ValueAnimator mPullAnimator;
    private ValueAnimator mPushAnimator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderContainer = new FrameLayout(context);
        mFooterContainer = new FrameLayout(context);
        // Added in the constructor, so any view that is added later is a child after them;
        // getTarget() skips these two.
        addView(mHeaderContainer);
        addView(mFooterContainer);
    }

    public void setHeaderView(View child) {
        if (child == null) {
            return;
        }
        // Replaces any earlier header, so only one is shown.
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(child, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View child) {
        if (child == null) {
            return;
        }
        mFooterContainer.removeAllViews();
        mFooterContainer.addView(child, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHeaderViewBackgroundColor(int color) {
        mHeaderContainer.setBackgroundColor(color);
    }

    public void setFooterViewBackgroundColor(int color) {
        mFooterContainer.setBackgroundColor(color);
    }

    /** true: the content moves down with the header; false: the header slides over it. */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushListener = listener;
    }

    /** Opens the header (without calling onRefresh) or, with false, closes it. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // The opening is the header's measured height, which is 0 until the layout has been
        // measured.
        animateTo(true, refreshing ? mHeaderContainer.getMeasuredHeight() : 0);
    }

    /** Opens the footer (without calling onLoadMore) or, with false, closes it. */
    public void setLoadMore(boolean loadMore) {
        mLoadingMore = loadMore;
        animateTo(false, loadMore ? mFooterContainer.getMeasuredHeight() : 0);
    }

    private View getTarget() {
        // Takes the first child that is not the header or footer. Once found it stays cached, so
        // later changes to the children do not update it.
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderContainer && child != mFooterContainer) {
                    mTarget = child;
                    break;
                }
            }
        }
        return mTarget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes offered whatever the measure mode, so the layout fills the space it is
        // given.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(
                width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        View target = getTarget();
        if (target != null) {
            // The content always gets the full inner height exactly.
            target.measure(childWidth, MeasureSpec.makeMeasureSpec(
                    height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        // UNSPECIFIED lets the header and footer take their natural height. That height is both
        // the trigger distance and the size each side opens to.
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderContainer.measure(childWidth, wrap);
        mFooterContainer.measure(childWidth, wrap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight();
        View target = getTarget();
        if (target != null) {
            // A push offset takes precedence, moving the content up by that amount; for example, a
            // push of 60 puts its top at top - 60. Otherwise the content follows the header only
            // when mTargetScrollWithLayout is set.
            int offset = mPushOffset > 0 ? -mPushOffset : (mTargetScrollWithLayout ? mPullOffset : 0);
            target.layout(left, top + offset, left + target.getMeasuredWidth(),
                    top + offset + target.getMeasuredHeight());
        }
        int headerHeight = mHeaderContainer.getMeasuredHeight();
        // The header's bottom edge sits at top + mPullOffset. With a 120px header and an offset of
        // 50, it spans top - 70 to top + 50; at 0 it is wholly above the top edge.
        mHeaderContainer.layout(left, top + mPullOffset - headerHeight,
                left + mHeaderContainer.getMeasuredWidth(), top + mPullOffset);
        int footerHeight = mFooterContainer.getMeasuredHeight();
        // The footer's top sits at height - mPushOffset, so at 0 it begins right at the bottom
        // edge, outside the visible area.
        mFooterContainer.layout(left, height - mPushOffset,
                left + mFooterContainer.getMeasuredWidth(), height - mPushOffset + footerHeight);
    }

    private boolean canChildScrollUp() {
        View target = getTarget();
        // canScrollVertically(-1) is true while the content can still scroll toward its top; a
        // pull starts only when it cannot.
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View target = getTarget();
        return target != null && target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // During a refresh or a load, or with no content, no gesture is taken, so the content
        // scrolls normally and a second refresh cannot start.
        if (!isEnabled() || getTarget() == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingPulled = false;
                mBeingPushed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A positive dy means the finger moved down. A pull needs a pull listener and
                // content already at its top; a push needs an upward move, a push listener and
                // content already at its bottom. The pull test runs first.
                if (dy > mTouchSlop && mPullListener != null && !canChildScrollUp()) {
                    mDownY = ev.getY();
                    mBeingPulled = true;
                } else if (dy < -mTouchSlop && mPushListener != null && !canChildScrollDown()) {
                    mDownY = ev.getY();
                    mBeingPushed = true;
                }
                break;
            default:
                // Up, cancel and any other action end the decision, so the next gesture starts
                // fresh.
                mBeingPulled = false;
                mBeingPushed = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the content, and later events go
        // to onTouchEvent.
        return mBeingPulled || mBeingPushed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled layout does nothing here. It still claims the event if a drag is under way;
        // otherwise it declines it.
        if (!isEnabled() || (!mBeingPulled && !mBeingPushed)) {
            return mBeingPulled || mBeingPushed;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // DRAG_RATE halves the finger travel: 200px down gives an offset of 100. Moving
                // back past the start point is clamped to 0, which closes the side.
                float dy = (ev.getY() - mDownY) * DRAG_RATE;
                if (mBeingPulled) {
                    movePull((int) Math.max(0, dy));
                } else {
                    movePush((int) Math.max(0, -dy));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingPulled) {
                    mBeingPulled = false;
                    // A refresh starts only on a real release (ACTION_UP, not ACTION_CANCEL) after
                    // the opening has reached the header height. The header then settles at its
                    // full height and stays open until setRefreshing(false); in every other case
                    // it slides closed.
                    if (mPullEnable && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        mRefreshing = true;
                        animateTo(true, mHeaderContainer.getMeasuredHeight());
                        mPullListener.onRefresh();
                    } else {
                        animateTo(true, 0);
                    }
                } else if (mBeingPushed) {
                    mBeingPushed = false;
                    if (mPushEnable && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        mLoadingMore = true;
                        animateTo(false, mFooterContainer.getMeasuredHeight());
                        mPushListener.onLoadMore();
                    } else {
                        animateTo(false, 0);
                    }
                }
                return true;
            default:
                // Other actions, such as a second finger going down, are consumed so the gesture
                // stays with this layout.
                return true;
        }
    }

    private void movePull(int offset) {
        mPullOffset = offset;
        requestLayout();
        if (mPullListener != null) {
            mPullListener.onPullDistance(offset);
            // With a 120px header, an offset of 119 gives false and 120 gives true. The listener
            // hears only the change between the two.
            boolean enable = offset >= mHeaderContainer.getMeasuredHeight();
            if (enable != mPullEnable) {
                mPullEnable = enable;
                mPullListener.onPullEnable(enable);
            }
        }
    }

    private void movePush(int offset) {
        mPushOffset = offset;
        // onLayout reads mPushOffset, so the footer and content move on the next layout pass.
        requestLayout();
        if (mPushListener != null) {
            mPushListener.onPushDistance(offset);
            boolean enable = offset >= mFooterContainer.getMeasuredHeight();
            if (enable != mPushEnable) {
                mPushEnable = enable;
                mPushListener.onPushEnable(enable);
            }
        }
    }

    /** Slides the header (pull) or footer (!pull) to the given opening. */
    private void animateTo(final boolean pull, int to) {
        ValueAnimator running = pull ? mPullAnimator : mPushAnimator;
        if (running != null) {
            // Stops an earlier animation of the same side so that two animators do not fight over
            // one offset; the other side keeps running.
            running.cancel();
        }
        int from = pull ? mPullOffset : mPushOffset;
        // Nothing to animate. If the side is already closed, its enable flag is still reset.
        if (from == to) {
            if (to == 0) {
                resetEnable(pull);
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        if (pull) {
            mPullAnimator = animator;
        } else {
            mPushAnimator = animator;
        }
        animator.setDuration(ANIMATE_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values.
                int value = (Integer) animation.getAnimatedValue();
                if (pull) {
                    mPullOffset = value;
                } else {
                    mPushOffset = value;
                }
                requestLayout();
            }
        });
        // The enable flag is reset as the closing starts, not when it ends.
        if (to == 0) {
            resetEnable(pull);
        }
        animator.start();
    }

    /** Closed again: the next drag reports "enable" from false once more. */
    private void resetEnable(boolean pull) {
        if (pull) {
            mPullEnable = false;
        } else {
            mPushEnable = false;
        }
    }

    /** 下拉刷新回调 */
    public interface OnPullRefreshListener {
        /**
         * Called once when a release opens the header past its height.
         */
        void onRefresh();

        /**
         * The current opening in pixels, after DRAG_RATE, reported on every move.
         */
        void onPullDistance(int distance);

        /**
         * Fires as the opening crosses the header height in either direction.
         */
        void onPullEnable(boolean enable);
    }

    /** 上拉加载更多回调 */
    public interface OnPushLoadMoreListener {
        /**
         * Called once when a release opens the footer past its height.
         */
        void onLoadMore();

        /**
         * The current footer opening in pixels, reported on every move.
         */
        void onPushDistance(int distance);

        /**
         * Fires as the opening crosses the footer height in either direction.
         */
        void onPushEnable(boolean enable);
    }
}
