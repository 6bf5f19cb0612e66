/*
 * Converts density-independent pixels to whole screen pixels using the context's display metrics.
 */
package dynamic.school.informatics.utils.timelineView;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class DpConverter {

    public static int dpToPx(float dp, Context context) {
        return dpToPxFromResources(dp, context.getResources());
    }

    private static int dpToPxFromResources(float dp, Resources resources) {
        // applyDimension multiplies dp by the display density, and the cast truncates: 3dp at
        // density 1.5 gives 4.5, which is returned as 4.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.getDisplayMetrics()
        );
    }

}
