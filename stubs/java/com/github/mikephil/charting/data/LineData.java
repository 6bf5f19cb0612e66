// Part of the stand-in for MPAndroidChart v2 (com.github.mikephil.charting; JitPack only, not served here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<String> xVals, ILineDataSet dataSet) {
        super(xVals, dataSet);
    }
}
