// Part of the stand-in for MPAndroidChart v2 (com.github.mikephil.charting; JitPack only, not served here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<Entry> implements IPieDataSet {
    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }
}
