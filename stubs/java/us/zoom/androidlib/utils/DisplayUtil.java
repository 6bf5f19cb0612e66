// Stand-in for the Zoom client's us.zoom.androidlib display helpers; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.utils;

import android.content.Context;

public final class DisplayUtil {
    public static int dpToPx(Context context, float dp) { return UIUtil.dip2px(context, dp); }
}
