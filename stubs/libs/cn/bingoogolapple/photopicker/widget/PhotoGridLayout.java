/**
 * Stand-in for BGA photopicker (cn.bingoogolapple.photopicker.widget): the square-cell grid under
 * BGANinePhotoLayout and BGASortableNinePhotoLayout. Children are laid out row by row, three to a
 * row, each a square filling a third of the width; a single child of a nine-photo grid may span two
 * cells.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

abstract class PhotoGridLayout extends ViewGroup {

    static final int COLUMNS = 3;

    final int mGap;

    PhotoGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = dp(4);
    }

    final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** How many cells wide (and high) the only child is drawn. */
    int singleChildSpan() {
        return 1;
    }

    private int cellSize(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        return Math.max(0, (inner - (COLUMNS - 1) * mGap) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels
                : MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count == 1 && singleChildSpan() > 1) {
            int size = cell * singleChildSpan() + mGap * (singleChildSpan() - 1);
            measureCell(getChildAt(0), size);
            height += size;
        } else if (count > 0) {
            for (int i = 0; i < count; i++) {
                measureCell(getChildAt(i), cell);
            }
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height += rows * cell + (rows - 1) * mGap;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private static void measureCell(View child, int size) {
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        child.measure(spec, spec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int cell = count == 1 && singleChildSpan() > 1 ? size : cellSize(r - l);
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
