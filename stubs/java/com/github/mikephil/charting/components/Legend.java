// Part of the stand-in for MPAndroidChart v2 (com.github.mikephil.charting; JitPack only, not served here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
