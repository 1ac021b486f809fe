/*
 * Maps tide points from data space (x in epoch seconds, y in height) into a box inside the view.
 * It draws the axes and names, a smooth curve through the points, a dot and label at each point,
 * and a dashed line at realtime. The setters only store values, which are used at the next draw.
 * The range and points must be set for the curve to appear.
 */
package com.selravel.smartjilin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 潮汐曲线: the tide of a beach over two days. x is time (epoch seconds), y the water height; the
 * points (high and low tides, each with its colour, size, kind and label) are joined by a smooth
 * curve, the x axis carries the day names under equal parts, the y axis the low / high names, and
 * a dashed line marks the current time.
 */
public class SQDTideChartView extends View {
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The data range that fills the plot box. xmax must be greater than xmin, or no curve is
     * drawn.
     */
    private float xmin, xmax, ymin, ymax;
    private String[] xNames = new String[0];
    private String[] yNames = new String[0];
    /**
     * These five arrays are parallel by index. colors and radius may be shorter than points:
     * missing entries fall back to grey and 10 px. A null or missing title draws no label.
     */
    private PointF[] points = new PointF[0];
    private float[] radius = new float[0];
    private int[] colors = new int[0];
    private String[] markerTypes = new String[0];
    private String[] markerTitles = new String[0];
    /** 当前时间 in epoch seconds; 0 = not shown. */
    private long realtime = 0;
    /**
     * When true, the left margin grows from 10 to 40 dp to make room for the y names.
     */
    private boolean yaxisVisible = false;

    public SQDTideChartView(Context context) {
        super(context);
        init();
    }

    public SQDTideChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mAxisPaint.setColor(Color.parseColor("#CCCCCC"));
        mAxisPaint.setStrokeWidth(dp(1));
        mCurvePaint.setColor(Color.parseColor("#3BA4F0"));
        mCurvePaint.setStyle(Paint.Style.STROKE);
        mCurvePaint.setStrokeWidth(dp(2));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mNowPaint.setColor(Color.parseColor("#FFBA00"));
        mNowPaint.setStrokeWidth(dp(1));
        mNowPaint.setStyle(Paint.Style.STROKE);
        mNowPaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(3)}, 0));
    }

    public void setRealtime(long realtime) {
        this.realtime = realtime;
    }

    public void setXYRange(float xmin, float xmax, float ymin, float ymax) {
        this.xmin = xmin;
        this.xmax = xmax;
        this.ymin = ymin;
        this.ymax = ymax;
    }

    public void setAxisName(String[] xNames, String[] yNames) {
        this.xNames = xNames;
        this.yNames = yNames;
    }

    /**
     * The arrays are kept by reference, not copied, so changing them later changes the next draw.
     */
    public void setpoints(PointF[] points, float[] r, int[] color, String[] markertype, String[] markertitle) {
        this.points = points;
        this.radius = r;
        this.colors = color;
        this.markerTypes = markertype;
        this.markerTitles = markertitle;
    }

    public void setYaxisVisible(boolean visible) {
        this.yaxisVisible = visible;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Takes the full offered width, and a height of 200 dp unless the spec fixes or limits it.
        setMeasuredDimension(width, resolveSize((int) dp(200), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = mTextPaint.getFontSpacing();
        float left = yaxisVisible ? dp(40) : dp(10);
        float right = getWidth() - dp(10);
        // Two text lines are kept free above and below the plot for labels and x names. If the
        // view is too small for this, nothing is drawn.
        float top = textHeight * 2;
        float bottom = getHeight() - textHeight * 2;
        if (right <= left || bottom <= top) {
            return;
        }

        // 坐标轴
        canvas.drawLine(left, bottom, right, bottom, mAxisPaint);
        if (yaxisVisible) {
            canvas.drawLine(left, top, left, bottom, mAxisPaint);
            if (yNames.length > 0) {
                // Only the first y name (at the bottom) and the last (at the top) are drawn. Any
                // names in between are skipped.
                canvas.drawText(yNames[0], dp(4), bottom, mTextPaint);
            }
            if (yNames.length > 1) {
                canvas.drawText(yNames[yNames.length - 1], dp(4), top + textHeight, mTextPaint);
            }
        }
        // x 轴名称, one per equal part
        if (xNames.length > 0) {
            // E.g. a 300 px wide plot with two day names gives 150 px parts, and each name is
            // centred in its part.
            float part = (right - left) / xNames.length;
            for (int i = 0; i < xNames.length; i++) {
                float w = mTextPaint.measureText(xNames[i]);
                canvas.drawText(xNames[i], left + part * i + (part - w) / 2, bottom + textHeight * 1.5f, mTextPaint);
            }
        }
        // The axes and names are still drawn when there are no points, but the curve, dots and
        // now-line are not. This check also keeps mapX from dividing by zero.
        if (points.length == 0 || xmax <= xmin) {
            return;
        }

        // 曲线: cubic segments with horizontal tangents at each tide point
        float[] px = new float[points.length];
        float[] py = new float[points.length];
        for (int i = 0; i < points.length; i++) {
            px[i] = mapX(points[i].x, left, right);
            py[i] = mapY(points[i].y, top, bottom);
        }
        Path path = new Path();
        path.moveTo(px[0], py[0]);
        for (int i = 1; i < points.length; i++) {
            float midX = (px[i - 1] + px[i]) / 2;
            // Both control points share the segment's midpoint x, so the curve leaves and meets
            // each point horizontally. E.g. from (0,100) to (100,20) the controls are (50,100) and
            // (50,20).
            path.cubicTo(midX, py[i - 1], midX, py[i], px[i], py[i]);
        }
        canvas.drawPath(path, mCurvePaint);

        // 潮汐点和标注: "up" (high tide) labels above the point, others below
        for (int i = 0; i < points.length; i++) {
            mPointPaint.setColor(i < colors.length ? colors[i] : Color.GRAY);
            float r = i < radius.length ? radius[i] : 10f;
            canvas.drawCircle(px[i], py[i], r, mPointPaint);
            if (i < markerTitles.length && markerTitles[i] != null) {
                float w = mTextPaint.measureText(markerTitles[i]);
                boolean above = i < markerTypes.length && "up".equals(markerTypes[i]);
                // "up" labels sit above the dot with a 4 dp gap. All others hang one text line
                // below it.
                float y = above ? py[i] - r - dp(4) : py[i] + r + textHeight;
                canvas.drawText(markerTitles[i], px[i] - w / 2, y, mTextPaint);
            }
        }

        // 当前时间
        if (realtime > 0 && realtime >= xmin && realtime <= xmax) {
            float x = mapX(realtime, left, right);
            Path now = new Path();
            now.moveTo(x, top);
            now.lineTo(x, bottom);
            canvas.drawPath(now, mNowPaint);
        }
    }

    private float mapX(float x, float left, float right) {
        // This is a linear map. E.g. xmin 0, xmax 172800 (two days), left 10, right 310: x = 86400
        // maps to 160.
        return left + (x - xmin) / (xmax - xmin) * (right - left);
    }

    private float mapY(float y, float top, float bottom) {
        // A flat or inverted y range puts every point on the vertical middle instead of dividing
        // by zero or a negative value.
        if (ymax <= ymin) {
            return (top + bottom) / 2;
        }
        // Screen y grows downward, so heights are measured up from bottom. E.g. ymin 0, ymax 4,
        // top 30, bottom 170: y = 1 maps to 135.
        return bottom - (y - ymin) / (ymax - ymin) * (bottom - top);
    }

    private float dp(float dp) {
        // Converts dp to pixels with the display density, e.g. 10 dp is 30 px at density 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
