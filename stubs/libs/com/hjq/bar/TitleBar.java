/** Stand-in for the TitleBar library (com.hjq.bar): a plain title bar view with the members this app calls. */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * A bar with a left item (a drawn back arrow unless told otherwise), a centred title and a right
 * item. Layouts may give {@code app:title}, {@code app:leftTitle}, {@code app:rightTitle},
 * {@code app:leftIcon} and {@code app:rightIcon}; with no attributes the bar shows the back arrow
 * and an empty title.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * Only these five attributes are read; the others the library supports, such as title colour
     * or size, have no effect here.
     */
    private static final String[] ATTR_NAMES = {"title", "leftTitle", "rightTitle", "leftIcon", "rightIcon"};

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);

        mLeftView = newItem(context, 15);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setCompoundDrawablePadding(dp(4));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = newItem(context, 17);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.getPaint().setFakeBoldText(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // Leaves room for the two side items so a long title does not cover them.
        titleParams.leftMargin = dp(72);
        titleParams.rightMargin = dp(72);
        addView(mTitleView, titleParams);

        mRightView = newItem(context, 15);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setCompoundDrawablePadding(dp(4));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);

        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }

        Drawable leftIcon = null;
        boolean leftIconGiven = false;
        if (attrs != null) {
            int[] ids = new int[ATTR_NAMES.length];
            for (int i = 0; i < ATTR_NAMES.length; i++) {
                ids[i] = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
            }
            // Names the app does not declare resolve to 0 and are left out of the lookup.
            int count = 0;
            for (int id : ids) {
                if (id != 0) {
                    count++;
                }
            }
            int[] sorted = new int[count];
            count = 0;
            for (int id : ids) {
                if (id != 0) {
                    sorted[count++] = id;
                }
            }
            Arrays.sort(sorted);
            TypedArray array = context.obtainStyledAttributes(attrs, sorted);
            try {
                CharSequence title = text(array, sorted, ids[0]);
                if (title != null) {
                    mTitleView.setText(title);
                }
                CharSequence leftTitle = text(array, sorted, ids[1]);
                if (leftTitle != null) {
                    mLeftView.setText(leftTitle);
                }
                CharSequence rightTitle = text(array, sorted, ids[2]);
                if (rightTitle != null) {
                    mRightView.setText(rightTitle);
                }
                int leftIndex = index(sorted, ids[3]);
                if (leftIndex >= 0 && array.hasValue(leftIndex)) {
                    leftIconGiven = true;
                    leftIcon = array.getDrawable(leftIndex);
                }
                int rightIndex = index(sorted, ids[4]);
                if (rightIndex >= 0 && array.hasValue(rightIndex)) {
                    setRightIcon(array.getDrawable(rightIndex));
                }
            } finally {
                array.recycle();
            }
        }
        if (!leftIconGiven) {
            leftIcon = new BackArrowDrawable(dp(20), 0xFF333333, dp(2));
        }
        setLeftIcon(leftIcon);
    }

    private TextView newItem(Context context, int textSizeSp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return view;
    }

    private static int index(int[] sorted, int id) {
        return id == 0 ? -1 : Arrays.binarySearch(sorted, id);
    }

    private static CharSequence text(TypedArray array, int[] sorted, int id) {
        int index = index(sorted, id);
        return index >= 0 ? array.getText(index) : null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        mRightView.setText(title);
        return this;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        setIcon(mLeftView, drawable);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : getContext().getResources().getDrawable(id, getContext().getTheme()));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        setIcon(mRightView, drawable);
        return this;
    }

    private void setIcon(TextView view, Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : dp(24);
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : dp(24);
            // Large bitmaps are scaled down to the bar's icon size, keeping their shape.
            int max = dp(24);
            if (h > max) {
                w = w * max / h;
                h = max;
            }
            drawable.setBounds(0, 0, w, h);
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    /** A left-pointing chevron drawn with lines, so the bar needs no image resource. */
    private static final class BackArrowDrawable extends Drawable {
        private final int mSize;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        BackArrowDrawable(int size, int color, int stroke) {
            mSize = size;
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            mPath.reset();
            mPath.moveTo(b.left + w * 0.65f, b.top + h * 0.2f);
            mPath.lineTo(b.left + w * 0.3f, b.top + h * 0.5f);
            mPath.lineTo(b.left + w * 0.65f, b.top + h * 0.8f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
