// Part of the stand-in for MPAndroidChart v2 (com.github.mikephil.charting; JitPack only, not served here).
// Base of the bar and line charts: axes, the visible x range and the mapping of values to the drawing area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private float mMaxVisibleX = Float.MAX_VALUE;
    protected final RectF mPlot = new RectF();
    protected float mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** At most maxXRange x values are shown at once (the first ones). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // Only the first maxXRange x slots are ever drawn, and the rest cannot be scrolled or
        // zoomed to. In MPAndroidChart this instead bounds the zoom, and the chart can be dragged
        // to other values.
        mMaxVisibleX = Math.max(minXRange, maxXRange);
    }

    /** Number of x slots drawn. */
    protected int visibleXCount() {
        return (int) Math.max(1, Math.min(mData.getXVals().size(), mMaxVisibleX));
    }

    /** Largest value to scale to. */
    protected abstract float dataMax();

    protected float yToPixel(float value) {
        return mPlot.bottom - (mYMax <= 0 ? 0 : value / mYMax * mPlot.height());
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float text = dp(10);
        mYMax = Math.max(dataMax(), 1f) * 1.1f;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mPlot.set(content.left + (mAxisLeft.isEnabled() ? dp(28) : 0), content.top + (bottom ? text : text * 2),
                content.right - (mAxisRight.isEnabled() ? dp(28) : 0), content.bottom - (bottom ? text * 2 : 0));

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(Color.GRAY);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(text);
        if (mAxisLeft.isEnabled() || mAxisRight.isEnabled()) {
            // The y axis always starts at 0, with five labels up to 10% above the data maximum.
            // Only the axes' enabled flags and x position are read here, unlike MPAndroidChart,
            // which applies its other axis settings.
            for (int i = 0; i <= 4; i++) {
                float v = mYMax * i / 4f;
                float y = yToPixel(v);
                String label = String.valueOf(Math.round(v));
                if (mAxisLeft.isEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, mPlot.left - dp(4), y + text / 3f, mTextPaint);
                }
                if (mAxisRight.isEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, mPlot.right + dp(4), y + text / 3f, mTextPaint);
                }
            }
        }
        canvas.drawLine(mPlot.left, mPlot.bottom, mPlot.right, mPlot.bottom, mPaint);
        if (mXAxis.isEnabled()) {
            List<String> xVals = mData.getXVals();
            float slot = mPlot.width() / visibleXCount();
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float y = bottom ? mPlot.bottom + text * 1.3f : mPlot.top - text * 0.5f;
            for (int i = 0; i < visibleXCount() && i < xVals.size(); i++) {
                canvas.drawText(xVals.get(i), mPlot.left + slot * (i + 0.5f), y, mTextPaint);
            }
        }
        drawValues(canvas);
    }

    protected abstract void drawValues(Canvas canvas);
}
