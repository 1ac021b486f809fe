/*
 * A picture view that fits its image into the view, then lets the user zoom with two fingers
 * between the fitted size and 4x, pan while zoomed, and double-tap to switch between fitted and
 * 2x. Pinch and drag events go through two platform gesture detectors, whose listeners change a
 * user matrix. The user matrix sits on top of a fitting matrix that is rebuilt whenever the bitmap
 * or the view size changes. Every change ends in apply(), which corrects the position so no gap
 * shows at the edges and then sets the combined matrix on the view.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放图片: a picture that first fits the view, then zooms with two fingers (1x to 4x), moves
 * with one finger while zoomed, and toggles 1x / 2x on a double tap.
 */
public class SQDZoomableImageView extends ImageView {
    private static final float MAX_SCALE = 4f;

    /**
     * Maps the image's own pixel size into the view, centred and fitted; the user's zoom and pan
     * are not part of it.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Holds only the user's zoom and pan, applied after mBaseMatrix; identity means the fitted
     * picture.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix for base followed by user matrix; the result is what setImageMatrix receives.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public SQDZoomableImageView(Context context) {
        super(context);
        init(context);
    }

    public SQDZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the pinch step so the zoom stays within 1x to 4x. For example, at scale
                // 3.5 with factor 1.5 the product 5.25 is too big, so the factor becomes 4 / 3.5 ≈
                // 1.143 and the zoom lands exactly on 4.
                float scale = getScale();
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is ignored at the fitted size. The detector reports the distance as
                // previous minus current position, so it is negated to move the picture with the
                // finger.
                if (getScale() > 1f) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes back to fitted; otherwise the picture zooms 2x around the
                // tapped point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new bitmap always starts at the fitted size, with no leftover zoom or pan.
        mSuppMatrix.reset();
        fitBase();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Every event is consumed so both detectors see whole gestures, including the later events
        // of a drag or pinch.
        return true;
    }

    /**
     * The user matrix only ever gets uniform scales and translations, which leave MSCALE_X equal
     * to the current zoom, with 1 meaning fitted.
     */
    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The picture centred and fitted inside the view. */
    private void fitBase() {
        Drawable d = getDrawable();
        // Before layout or without an image there is nothing to fit; onSizeChanged calls this
        // again once the view has a size.
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Keeps the picture from leaving gaps at the edges, then draws it. */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Maps the image bounds through base then user matrix to find where the picture would be
        // drawn right now.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(mRect);
        float dx = 0;
        float dy = 0;
        int w = getWidth();
        int h = getHeight();
        // A picture narrower than the view is centred; a wider one is pushed until its edge is
        // flush. For example, view width 1000 and mapped rect width 800 at left 50 gives dx = 100
        // − 50 = 50; a 2000-wide rect at left 30 gives dx = −30.
        if (mRect.width() <= w) {
            dx = (w - mRect.width()) / 2 - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < w) {
            dx = w - mRect.right;
        }
        if (mRect.height() <= h) {
            dy = (h - mRect.height()) / 2 - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < h) {
            dy = h - mRect.bottom;
        }
        // The correction goes into the user matrix, so the next gesture starts from the corrected
        // place. The draw matrix is then rebuilt to include it.
        mSuppMatrix.postTranslate(dx, dy);
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
