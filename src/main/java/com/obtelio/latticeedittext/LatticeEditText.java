/*
 * Draws an EditText as a row of square boxes. The real text is transparent, and onDraw paints each
 * character centred in its own box, outlines the next empty box in the active colour, and draws a
 * vertical cursor line there while mCursorOn is true. mCount sets both the number of boxes and the
 * LengthFilter, so input cannot outgrow the boxes. Focus, enable, attach and detach changes cancel
 * the current blink task and post a new one only when shouldBlink holds.
 */
package com.obtelio.latticeedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * 格子输入框
 * A code input with one box per character (6 by default; setContent with a longer text adds
 * boxes). Typing fills the boxes from the left; the next empty box shows a blinking cursor while
 * the field has focus (CursorBlink drives it every 500 ms). When disabled the boxes are greyed
 * and the text cannot be changed.
 */
public class LatticeEditText extends EditText {
    /**
     * The initial box count, and so also the initial input length limit.
     */
    private static final int DEFAULT_COUNT = 6;
    private static final int COLOR_BOX = Color.parseColor("#CCCCCC");
    private static final int COLOR_BOX_ACTIVE = Color.parseColor("#D32F2F");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    /**
     * Only setContent ever raises this; nothing lowers it. Any change must also rebuild the
     * LengthFilter so the two stay equal.
     */
    private int mCount = DEFAULT_COUNT;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private final Rect mTextBounds = new Rect();
    private float mGap;
    private float mCorner;
    /**
     * True draws the cursor line. drawBlinkCursor toggles it, and text changes and blink restarts
     * set it back to true, so the cursor shows at once after typing.
     */
    private boolean mCursorOn = true;
    /**
     * The pending blink task, or null if there is none. restartBlink cancels the old task before
     * posting a new one, so at most one is pending.
     */
    private CursorBlink mBlink;

    public LatticeEditText(Context context) {
        super(context);
        init();
    }

    public LatticeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mGap = 8 * density;
        mCorner = 4 * density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(1.5f * density);
        mTextPaint.setColor(COLOR_TEXT);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The real text and cursor stay invisible; onDraw paints the boxes instead.
        setTextColor(Color.TRANSPARENT);
        setCursorVisible(false);
        // Dropping the default EditText background leaves only the painted boxes visible.
        setBackground(null);
        setLongClickable(false);
        setTextIsSelectable(false);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Typing past mCount characters is cut off by this filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCount)});
    }

    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Fills the boxes with content (null clears them); a longer text than there are boxes adds
     * boxes.
     */
    public void setContent(String content) {
        String text = content == null ? "" : content;
        // The filter is widened before setText because filters also apply to setText. With 6
        // boxes, "12345678" would otherwise be cut to "123456"; here mCount becomes 8 first.
        if (text.length() > mCount) {
            mCount = text.length();
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCount)});
        }
        setText(text);
        setSelection(text.length());
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Once disabled the field cannot take focus, and shouldBlink is false, so restartBlink
        // leaves no task running.
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
        restartBlink();
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last character.
        int len = getText() == null ? 0 : getText().length();
        // Any tap or selection is moved back to the end. The setSelection call re-enters this
        // method with (len, len), and that call is the one that reaches super.
        if (selStart != len || selEnd != len) {
            setSelection(len);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mCursorOn = true;
        invalidate();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus starts blinking and losing it stops it, because shouldBlink checks
        // isFocused.
        restartBlink();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartBlink();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is cancelled before detaching so none stays posted for a view that is no longer
        // shown.
        stopBlink();
        super.onDetachedFromWindow();
    }

    private void restartBlink() {
        stopBlink();
        mCursorOn = true;
        if (shouldBlink()) {
            mBlink = new CursorBlink(this);
            // The first toggle comes 500 ms after the restart, so the cursor starts out visible.
            postDelayed(mBlink, 500L);
        }
    }

    private void stopBlink() {
        if (mBlink != null) {
            mBlink.cancel();
            mBlink = null;
        }
    }

    /**
     * Whether the cursor should keep blinking: the field is enabled, focused and has an empty box.
     */
    public boolean shouldBlink() {
        // With 6 boxes, "123" while enabled and focused gives true; "123456" gives false.
        return isEnabled() && isFocused() && getContent().length() < mCount;
    }

    /**
     * Shows the cursor if it was hidden and hides it if it was shown.
     */
    public void drawBlinkCursor() {
        mCursorOn = !mCursorOn;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int boxSize = (int) (44 * density);
        // At density 2 with 6 boxes: boxSize is 88 and the gap is 16, so the wanted width is 6×88
        // + 5×16 = 608 plus horizontal padding.
        int wantWidth = (int) (mCount * boxSize + (mCount - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(wantWidth, widthMeasureSpec);
        float available = width - getPaddingLeft() - getPaddingRight() - (mCount - 1) * mGap;
        // Boxes shrink to fit but never grow past 44 dp. If only 400 px is granted with no
        // padding, (400 − 80) / 6 = 53.3, so the size is 53.
        int size = (int) Math.min(boxSize, available / mCount);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String content = getContent();
        float availableW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The size is recomputed from the actual view size, and the box must fit both the height
        // and the width share of each box.
        float size = Math.min(availableH, (availableW - (mCount - 1) * mGap) / mCount);
        float total = mCount * size + (mCount - 1) * mGap;
        // Spare width is split evenly on both sides; a width of 700 with a row of 608 starts the
        // row 46 px in.
        float left = getPaddingLeft() + (availableW - total) / 2;
        float top = getPaddingTop() + (availableH - size) / 2;
        boolean active = isEnabled() && isFocused();
        mTextPaint.setColor(isEnabled() ? COLOR_TEXT : Color.GRAY);
        for (int i = 0; i < mCount; i++) {
            float x = left + i * (size + mGap);
            mBox.set(x, top, x + size, top + size);
            // The box at index content.length() is the next empty one; once all boxes are full no
            // box matches, so none is highlighted.
            mBoxPaint.setColor(active && i == content.length() ? COLOR_BOX_ACTIVE : COLOR_BOX);
            canvas.drawRoundRect(mBox, mCorner, mCorner, mBoxPaint);
            if (i < content.length()) {
                String ch = content.substring(i, i + 1);
                mTextPaint.getTextBounds(ch, 0, 1, mTextBounds);
                // Adding half the glyph's bounds height to the centre puts the baseline so the
                // character sits roughly centred vertically.
                canvas.drawText(ch, mBox.centerX(), mBox.centerY() + mTextBounds.height() / 2f, mTextPaint);
            } else if (i == content.length() && active && mCursorOn) {
                // The cursor is half the box height, centred, and uses the box paint, so it takes
                // the active colour and stroke width.
                float h = size * 0.5f;
                canvas.drawLine(mBox.centerX(), mBox.centerY() - h / 2, mBox.centerX(), mBox.centerY() + h / 2, mBoxPaint);
            }
        }
    }
}
