// Part of the stand-in for MPAndroidChart v2 (com.github.mikephil.charting; JitPack only, not served here).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IPieDataSet extends IDataSet<Entry> {
}
