/*
 * Converts density-independent units to pixels using the screen's density dpi.
 */
package dynamic.school.utils;

import android.content.Context;

public class DimensionUtils {

    public static float dpToPx(float dp, Context context) {
        // The scale is dpi over the 160 baseline; 8dp at 480 dpi gives 24px.
        float v = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * v;
    }


}
