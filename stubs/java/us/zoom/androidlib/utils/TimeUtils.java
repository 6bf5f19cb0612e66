// Stand-in for the Zoom client's us.zoom.androidlib time helpers; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.text.format.DateUtils;

public final class TimeUtils {
    public static String formatDate(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }
}
