// Part of the stand-in for MPAndroidChart v2 (com.github.mikephil.charting; JitPack only, not served here).
// Draws bars: the data sets side by side at each x index, stacked entries as coloured segments.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float dataMax() {
        float max = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getVal());
        }
        return max;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        List<IBarDataSet> sets = mData.getDataSets();
        int visible = visibleXCount();
        float slot = mPlot.width() / visible;
        float barWidth = slot * 0.8f / sets.size();
        mPaint.setStyle(Paint.Style.FILL);
        prepareValueText();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getXIndex() < 0 || e.getXIndex() >= visible) continue;
                float left = mPlot.left + slot * e.getXIndex() + slot * 0.1f + barWidth * s;
                float[] vals = e.getVals();
                if (vals == null) {
                    mPaint.setColor(set.getColor(i));
                    canvas.drawRect(left, yToPixel(e.getVal()), left + barWidth, mPlot.bottom, mPaint);
                } else {
                    float base = 0;
                    for (int k = 0; k < vals.length; k++) {
                        mPaint.setColor(set.getColor(k));
                        canvas.drawRect(left, yToPixel(base + vals[k]), left + barWidth, yToPixel(base), mPaint);
                        base += vals[k];
                    }
                }
                // Every bar gets its value label here, while MPAndroidChart skips the labels of
                // data sets whose value drawing is turned off.
                canvas.drawText(formatValue(e.getVal(), e, s), left + barWidth / 2f, yToPixel(e.getVal()) - dp(2), mTextPaint);
            }
        }
    }
}
