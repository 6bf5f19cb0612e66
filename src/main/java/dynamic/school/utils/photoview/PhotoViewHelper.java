package dynamic.school.utils.photoview;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Settings of the zoomable {@link PhotoView}s, taken from the screen of the activity that shows them.
 */
public class PhotoViewHelper {

    private static float maxScale = 3f;

    /** Lets a photo zoom up to the screen's density (at least 3x). */
    public static void init(Activity activity) {
        if (activity == null) return;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        maxScale = Math.max(3f, metrics.density * 2f);
    }

    static float getMaxScale() {
        return maxScale;
    }
}
