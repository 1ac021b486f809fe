/*
 * An image view the user can drag inside its parent; it remembers its position per `ballId` in
 * `SharedPreferences` and glides to the left or right edge after an idle delay. After it is
 * attached, the first global layout restores the saved position, or falls back to a bottom-right
 * default, and starts the snap timer. A press cancels the timer. A move beyond the touch slop
 * drags the view, clamped to the parent. Release either saves the position and restarts the timer,
 * or reports a click. The snap animates only the x position and saves once the animation ends.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class FloatingBallView extends AppCompatImageView {

    public interface OnBallClickListener {
        void onBallClick(FloatingBallView ball);
    }

    /**
     * One preferences file for all balls; keys are `ballId` plus `_x` or `_y`.
     */
    private static final String PREF_NAME = "floating_ball_prefs";
    private static final int DEFAULT_BOUNDARY_THRESHOLD = 50;
    private static final int DEFAULT_SIDE_SPACING = 5;
    private static final int DEFAULT_START_MARGIN = 50;

    private String ballId = "default_ball";
    private int imageRes;
    private int boundaryThreshold = DEFAULT_BOUNDARY_THRESHOLD;
    private int sideSpacing = DEFAULT_SIDE_SPACING;
    private int startMargin = DEFAULT_START_MARGIN;

    // 自动吸附延迟时间，默认5000ms
    private static final int DEFAULT_SNAP_DELAY = 5000;
    private int snapDelay = DEFAULT_SNAP_DELAY;
    /**
     * A single `Runnable` instance, so `removeCallbacks` can find and cancel a pending snap.
     */
    private Runnable delayedSnapRunnable = this::performSnapToSide;

    /**
     * `downX` and `downY` are raw screen coordinates at press; `lastX` and `lastY` are the view's
     * position at press. Each move is applied as an offset from these.
     */
    private float downX, downY;
    private float lastX, lastY;
    /**
     * Distance in pixels a finger must travel before a press counts as a drag.
     */
    private int touchSlop;
    private boolean isDragging = false;

    private final DecelerateInterpolator interpolator = new DecelerateInterpolator(1.5f);

    public FloatingBallView(Context context) {
        super(context);
        init();
    }

    public FloatingBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private OnBallClickListener ballClickListener;

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setClickable(true);
        setScaleX(1f);
        setScaleY(1f);
    }

    public void setOnBallClickListener(OnBallClickListener listener) {
        this.ballClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener removes itself on its first call, so the restore runs once per attach, at a
        // point where parent and view sizes are known for the bounds checks.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    // The older method name for removing the listener, used before API 16.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                restorePosition();
                startDelayedSnap();    // 开始延迟吸附计时
            }
        });
    }

    /**
     * 开始延迟吸附计时，先移除之前的计时器
     */
    private void startDelayedSnap() {
        // Removing first keeps at most one snap pending; each call restarts the full delay.
        removeCallbacks(delayedSnapRunnable);
        postDelayed(delayedSnapRunnable, snapDelay);
    }

    /**
     * 执行自动吸附到左右边缘的操作
     */
    private void performSnapToSide() {
        post(() -> {
            View parent = (View) getParent();
            // A detached view has no parent to measure against, so nothing moves.
            if (parent == null) return;

            int parentWidth = parent.getWidth();
            int viewWidth = getWidth();
            float currentX = getX();

            int sideSpacingPx = dpToPx(sideSpacing);
            int boundaryThresholdPx = dpToPx(boundaryThreshold);

            float leftDistance = currentX;
            float rightDistance = parentWidth - (currentX + viewWidth);

            float targetX;
            // For example, with parent 1080 px, view 150 px, threshold 150 px and spacing 15 px:
            // at x=900 the right gap is 30 < 150, so the target is 1080-150-15=915. At x=400 both
            // gaps are at least 150, and 400 < 540 gives 15.
            if (Math.min(leftDistance, rightDistance) < boundaryThresholdPx) {
                if (leftDistance < rightDistance) {
                    targetX = sideSpacingPx;
                } else {
                    targetX = parentWidth - viewWidth - sideSpacingPx;
                }
            } else {
                // Outside the threshold, the side is chosen by comparing the left gap with half
                // the parent width.
                if (leftDistance < parentWidth / 2) {
                    targetX = sideSpacingPx;
                } else {
                    targetX = parentWidth - viewWidth - sideSpacingPx;
                }
            }

            // The y position is kept, and the position is saved only after the animation ends, so
            // the stored x is the snapped one.
            animate()
                    .x(targetX)
                    .y(getY())
                    .setDuration(300)
                    .setInterpolator(interpolator)
                    .withEndAction(this::savePosition)
                    .start();
        });
    }

    /**
     * 立即执行吸附，跳过等待时间
     */
    public void snapImmediately() {
        // Cancels the pending timer first, so the snap does not run a second time later.
        removeCallbacks(delayedSnapRunnable);
        performSnapToSide();
    }

    /**
     * 取消延迟吸附任务
     */
    public void cancelDelayedSnap() {
        removeCallbacks(delayedSnapRunnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                downY = rawY;
                lastX = getX();
                lastY = getY();
                isDragging = false;
                // Stops a pending snap from moving the ball while it is being held.
                cancelDelayedSnap();  // 取消吸附计时
                animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
                if (getParent() != null) {
                    // Asks ancestors not to intercept, so a scrolling parent does not take over
                    // the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                float distanceX = rawX - downX;
                float distanceY = rawY - downY;

                // Compares squared lengths to avoid a square root; for example, with a slop of 24
                // px, dragging starts once the finger is more than 24 px from the press point.
                if (!isDragging && (distanceX * distanceX + distanceY * distanceY > touchSlop * touchSlop)) {
                    isDragging = true;
                    animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).start();
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (isDragging) {
                    // Start position plus finger offset, so the ball keeps its place under the
                    // finger.
                    float newX = lastX + distanceX;
                    float newY = lastY + distanceY;
                    View parentView = (View) getParent();
                    if (parentView != null) {
                        int parentWidth = parentView.getWidth();
                        int parentHeight = parentView.getHeight();
                        int viewWidth = getWidth();
                        int viewHeight = getHeight();
                        // Clamps to 0 through parent size minus view size; for example, a parent
                        // 1080 wide and a view 150 wide allow x from 0 to 930.
                        newX = Math.max(0, Math.min(newX, parentWidth - viewWidth));
                        newY = Math.max(0, Math.min(newY, parentHeight - viewHeight));
                    }
                    setX(newX);
                    setY(newY);
                }
                return true;

            // Up and cancel share the same handling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().scaleX(1f).scaleY(1f).setDuration(150).start();
                if (isDragging) {
                    savePosition();
                    // Only a drag restarts the timer; after a tap, the timer cancelled at press
                    // stays cancelled.
                    startDelayedSnap();  // 拖拽结束后重新启动吸附计时
                } else {
                    if (ballClickListener != null) {
                        ballClickListener.onBallClick(this);
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void savePosition() {
        // `apply` writes to disk asynchronously; the in-memory values update at once.
        SharedPreferences prefs = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit()
                .putFloat(ballId + "_x", getX())
                .putFloat(ballId + "_y", getY())
                .apply();
    }

    private void restorePosition() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The default of -1 fails `isValidPosition`, so a ball with nothing saved gets the default
        // position.
        float savedX = prefs.getFloat(ballId + "_x", -1);
        float savedY = prefs.getFloat(ballId + "_y", -1);

        if (isValidPosition(savedX, savedY)) {
            setX(savedX);
            setY(savedY);
        } else {
            setDefaultPosition();
        }
    }

    private boolean isValidPosition(float x, float y) {
        View parent = (View) getParent();
        if (parent == null) return false;
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Bounds are inclusive. A position saved under a larger parent, such as before a rotation,
        // fails this check and is replaced by the default.
        return x >= 0 && y >= 0 && x <= parentWidth - viewWidth && y <= parentHeight - viewHeight;
    }

    private void setDefaultPosition() {
        View parent = (View) getParent();
        if (parent == null) return;
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // The parent has not been laid out yet, so the current position is left unchanged.
        if (parentWidth <= 0 || parentHeight <= 0) return;

        int marginPx = dpToPx(startMargin);
        // Places the ball in the bottom-right corner, inset by `startMargin` on both axes; for
        // example, a 50 dp margin at density 3 is 150 px.
        setX(parentWidth - viewWidth - marginPx);
        setY(parentHeight - viewHeight - marginPx);
    }

    /**
     * The cast truncates toward zero.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // Setter 方法

    public void setBallId(String id) {
        this.ballId = id;
    }

    /**
     * Stores the id and displays the image at once.
     */
    public void setImage(int resId) {
        this.imageRes = resId;
        setImageResource(resId);
    }

    public void setBoundaryThreshold(int threshold) {
        this.boundaryThreshold = threshold;
    }

    public void setSideSpacing(int spacing) {
        this.sideSpacing = spacing;
    }

    public void setStartMargin(int margin) {
        this.startMargin = margin;
    }

    public void setSnapDelay(int delay) {
        this.snapDelay = delay;
    }
}
