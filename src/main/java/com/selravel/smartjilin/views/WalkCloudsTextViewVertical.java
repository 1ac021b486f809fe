/*
 * A TextView that draws each character in its own square cell, filling a column from top to
 * bottom, then the next column to the right, with the block of columns centred horizontally.
 * onMeasure and onDraw use the same cell size and the same characters-per-column formula, so the
 * drawn layout matches the measured one.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 竖排文字: a TextView that writes its text top to bottom, one character under the other
 * (centred, wrapping to the next column at the bottom).
 */
public class WalkCloudsTextViewVertical extends TextView {

    public WalkCloudsTextViewVertical(Context context) {
        super(context);
    }

    public WalkCloudsTextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextPaint paint = getPaint();
        // The font spacing serves as both row height and column width, so every cell is square.
        float charHeight = paint.getFontSpacing();
        int length = getText().length();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The height wanted is a single column holding all the text. AT_MOST caps it at the
        // offered size, and EXACTLY always uses the offered size.
        int wanted = (int) (charHeight * length) + getPaddingTop() + getPaddingBottom();
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? wanted : Math.min(wanted, heightSize);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // Example: height 300 with no padding and cells of 50 gives 6 per column, so 14 characters
        // need 3 columns. The max(1) guards prevent dividing by zero and give empty text one
        // column.
        int perColumn = Math.max(1, (int) ((height - getPaddingTop() - getPaddingBottom()) / charHeight));
        int columns = Math.max(1, (length + perColumn - 1) / perColumn);
        int width = (int) (columns * charHeight) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float charHeight = paint.getFontSpacing();
        CharSequence text = getText();
        int perColumn = Math.max(1, (int) ((getHeight() - getPaddingTop() - getPaddingBottom()) / charHeight));
        int columns = Math.max(1, (text.length() + perColumn - 1) / perColumn);
        // The columns are centred on the full view width; left and right padding are not used
        // here.
        float startX = (getWidth() - columns * charHeight) / 2f;
        for (int i = 0; i < text.length(); i++) {
            int column = i / perColumn;
            int row = i % perColumn;
            String c = String.valueOf(text.charAt(i));
            float x = startX + column * charHeight + (charHeight - paint.measureText(c)) / 2f;
            // Ascent is negative, so subtracting it moves the baseline down from the cell's top by
            // the font's ascent.
            float y = getPaddingTop() + row * charHeight - paint.ascent();
            canvas.drawText(c, x, y, paint);
        }
    }
}
