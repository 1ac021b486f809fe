/**
 * Stand-in for Trinea's AutoScrollViewPager (cn.trinea.android.view.autoscrollviewpager): a
 * ViewPager that moves to the next page every interval once {@link #startAutoScroll()} was called,
 * going back to the first page after the last. A touch pauses the scrolling until the finger is
 * lifted. The slide border mode says what a swipe past the first or last page does.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {

    public static final int DEFAULT_INTERVAL = 1500;
    /** A swipe past the border does nothing. */
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    /** A swipe past the border goes to the page at the other end. */
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;
    /** A swipe past the border is handed to the parent view. */
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private long interval = DEFAULT_INTERVAL;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean borderAnimation = true;
    private boolean autoScroll;
    private boolean pausedByTouch;
    private float downX;
    private float downY;
    private boolean borderHandled;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Starts moving a page every interval. */
    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    /** Time between two pages in ms. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** One of the SLIDE_BORDER_MODE_ values; any other value acts as NONE. */
    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    /** Whether jumping between the last and the first page is animated. */
    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            setCurrentItem(0, borderAnimation);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            borderHandled = false;
            if (autoScroll) {
                pausedByTouch = true;
                handler.removeCallbacks(scrollTask);
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && pausedByTouch) {
            pausedByTouch = false;
            startAutoScroll();
        }

        if (action == MotionEvent.ACTION_MOVE && !borderHandled
                && (slideBorderMode == SLIDE_BORDER_MODE_CYCLE
                || slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT)) {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            int current = getCurrentItem();
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            boolean horizontal = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
            // A horizontal swipe past the first or the last page.
            if (horizontal && count > 1
                    && ((current == 0 && dx > 0) || (current == count - 1 && dx < 0))) {
                borderHandled = true;
                if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    setCurrentItem(current == 0 ? count - 1 : 0, borderAnimation);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stays switched on; only the pending step is dropped while the pager is off screen.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
