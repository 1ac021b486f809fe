/*
 * Clipping happens in onDraw. It sets a rectangle inside the padding, rebuilds the path through
 * the overridable buildClipPath, clips the canvas, and lets ImageView draw inside that clip.
 * CircleImageView only swaps the path shape.
 */
package com.qdxwView.imageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 * Clips the image to a rounded rectangle (corner radius 8dp, setCornerRadius to change);
 * CircleImageView clips it to the largest centred circle.
 */
public class RoundedImageView extends ImageView {
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundedImageView(Context context) {
        super(context);
        // The 8dp radius in pixels, for example 24px at density 3.
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    /** The clip outline for the current size. */
    protected void buildClipPath(Path path, RectF rect) {
        path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so size and padding changes take effect without extra
        // bookkeeping.
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mClipPath.reset();
        buildClipPath(mClipPath, mRect);
        // Restoring to the saved count limits the clip to this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * 圆形图片
     */
    public static class CircleImageView extends RoundedImageView {

        public CircleImageView(Context context) {
            super(context);
            // Centre-crop fills the whole rectangle, so the circle is fully covered by the image.
            setScaleType(ScaleType.CENTER_CROP);
        }

        public CircleImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setScaleType(ScaleType.CENTER_CROP);
        }

        @Override
        protected void buildClipPath(Path path, RectF rect) {
            // For example, a 300x200 area gives a circle of radius 100 centred in it; the side
            // bands are cut off.
            float radius = Math.min(rect.width(), rect.height()) / 2;
            path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
        }
    }
}
