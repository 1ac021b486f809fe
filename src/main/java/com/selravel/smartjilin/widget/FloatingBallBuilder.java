/*
 * Collects settings for a `FloatingBallView` through fluent setters that each return the builder,
 * then `build` creates the view, adds it to the given container and copies every setting onto it.
 * The defaults here hold the same values as the view's own defaults.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class FloatingBallBuilder {
    private final Context context;
    private final FrameLayout container;
    /**
     * Prefix of the keys under which the view saves its position, so two balls with the same id
     * share one saved position.
     */
    private String ballId = "default_ball";
    private int imageRes;
    /**
     * `boundaryThreshold`, `sideSpacing` and `startMargin` are in dp; the view converts them to
     * pixels when it snaps or places itself.
     */
    private int boundaryThreshold = 50;
    private int sideSpacing = 5;
    private int startMargin = 50;
    /**
     * -1 means unset; `build` treats any non-positive size as `WRAP_CONTENT`.
     */
    private int ballSize = -1;

    private int snapDelay = 5000;

    public FloatingBallBuilder(@NonNull Context context, @NonNull FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    public FloatingBallBuilder id(String id) {
        this.ballId = id;
        return this;
    }


    /**
     * 设置自动吸附延迟（毫秒）
     */
    public FloatingBallBuilder snapDelay(int delay) {
        this.snapDelay = delay;
        return this;
    }

    public FloatingBallBuilder image(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public FloatingBallBuilder boundaryThreshold(int threshold) {
        this.boundaryThreshold = threshold;
        return this;
    }

    public FloatingBallBuilder sideSpacing(int spacing) {
        this.sideSpacing = spacing;
        return this;
    }

    public FloatingBallBuilder startMargin(int margin) {
        this.startMargin = margin;
        return this;
    }

    /**
     * Takes pixels directly, unlike `sizeDp`, which converts first.
     */
    public FloatingBallBuilder size(int size) {
        this.ballSize = size;
        return this;
    }

    /**
     * For example, 48 dp on a display with density 2.0 gives 96 px.
     */
    public FloatingBallBuilder sizeDp(int dp) {
        this.ballSize = dpToPx(dp);
        return this;
    }

    @NonNull
    public FloatingBallView build() {
        FloatingBallView ball = new FloatingBallView(context);
        int size = (ballSize > 0) ? ballSize : FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // The setters below run within this same call, before any later layout pass, and the view
        // reads its id and margins when it is laid out.
        container.addView(ball, params);

        ball.setBallId(ballId);
        ball.setImage(imageRes);
        ball.setBoundaryThreshold(boundaryThreshold);
        ball.setSideSpacing(sideSpacing);
        ball.setStartMargin(startMargin);

        // 传递自动吸附延迟
        ball.setSnapDelay(snapDelay);
        return ball;
    }

    /**
     * The cast truncates the fractional pixels.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


}
