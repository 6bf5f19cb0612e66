// Part of the stand-in for MPAndroidChart v2 (com.github.mikephil.charting; JitPack only, not served here).
// Draws each data set as a line through its points (smoothed when cubic), filled below when asked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float dataMax() {
        float max = 0;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getVal());
        }
        return max;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        int visible = visibleXCount();
        float slot = mPlot.width() / visible;
        prepareValueText();
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            ILineDataSet set = mData.getDataSets().get(s);
            boolean cubic = set instanceof LineDataSet && ((LineDataSet) set).isDrawCubicEnabled();
            boolean filled = set instanceof LineDataSet && ((LineDataSet) set).isDrawFilledEnabled();
            Path line = new Path();
            float firstX = 0, prevX = 0, prevY = 0;
            int drawn = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getXIndex() < 0 || e.getXIndex() >= visible) continue;
                float x = mPlot.left + slot * (e.getXIndex() + 0.5f);
                float y = yToPixel(e.getVal());
                // No circle marks the points here, unlike MPAndroidChart, whose LineDataSet draws
                // one at each value by default. Cubic lines also bend through midpoints rather
                // than following the library's cubic intensity.
                if (drawn == 0) {
                    line.moveTo(x, y);
                    firstX = x;
                } else if (cubic) {
                    float mid = (prevX + x) / 2f;
                    line.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                canvas.drawText(formatValue(e.getVal(), e, s), x, y - dp(4), mTextPaint);
                prevX = x;
                prevY = y;
                drawn++;
            }
            if (drawn == 0) continue;
            if (filled) {
                Path fill = new Path(line);
                fill.lineTo(prevX, mPlot.bottom);
                fill.lineTo(firstX, mPlot.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(0));
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(2));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(line, mPaint);
        }
    }
}
