/*
 * Auto-advance is one self-reposting Runnable on a main-looper Handler, switched on and off by the
 * mAutoScroll flag. startAutoScroll and stopAutoScroll set the flag and clear any pending post.
 * scrollOnce decides each move from the adapter count and the border mode. Touch handling and
 * attach/detach pause and resume the chain without changing what the caller asked for. All calls
 * are expected on the main thread, where the Handler runs the task.
 */
package com.qdxwView.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 自动轮播ViewPager
 * After startAutoScroll it moves to the next page every interval milliseconds (default 3000).
 * A finger on the pager pauses the cycle; it goes on after the finger is lifted. At the last
 * page the slide-border mode decides: SLIDE_BORDER_MODE_CYCLE jumps to the first page, any other
 * value stays on the last page.
 */
public class WalkCloudsViewPager extends ViewPager {
    public static final int DEFAULT_INTERVAL = 3000;
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;

    private long mInterval = DEFAULT_INTERVAL;
    private int mSlideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean mAutoScroll;
    /**
     * True only while a finger's ACTION_DOWN paused a running cycle, so lifting the finger
     * restarts only cycles that touch stopped.
     */
    private boolean mStoppedByTouch;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The task reposts itself only while mAutoScroll is true, so clearing the flag ends the chain
     * after at most one more move.
     */
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (mAutoScroll) {
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public WalkCloudsViewPager(Context context) {
        super(context);
    }

    public WalkCloudsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Clearing the pending post first stops repeated start calls from building parallel chains
        // that would move the pager several times per interval.
        mHandler.removeCallbacks(mScrollTask);
        // The first move comes a full interval after the call, not at once.
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    public void setInterval(long interval) {
        // Zero or negative values fall back to 3000. A task already posted keeps its old delay;
        // the new interval applies from the next post.
        mInterval = interval > 0 ? interval : DEFAULT_INTERVAL;
    }

    public void setSlideBorderMode(int mode) {
        mSlideBorderMode = mode;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter, or with zero or one page, there is nowhere to move, and the chain keeps
        // ticking without effect.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            if (mSlideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
                // The jump back to page 0 is not animated. In NONE mode the last page stays put,
                // but the task keeps reposting.
                setCurrentItem(0, false);
            }
            return;
        }
        setCurrentItem(next, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A pager stopped through stopAutoScroll is not restarted by touches, since
        // mStoppedByTouch stays false.
        if (action == MotionEvent.ACTION_DOWN && mAutoScroll) {
            mStoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mStoppedByTouch) {
            mStoppedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // mAutoScroll is left as it is, so a pager that is detached and later re-attached resumes
        // in onAttachedToWindow.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            mHandler.removeCallbacks(mScrollTask);
            mHandler.postDelayed(mScrollTask, mInterval);
        }
    }
}
