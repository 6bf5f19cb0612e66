// Stand-in for the Zoom client's us.zoom.androidlib date/time formatting helpers; only the members com.belrozo.videobox calls.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

public final class TimeFormatUtil {
    /** Calendar days from {@code from} to {@code to} (1: {@code from} was yesterday). */
    public static int daysBetween(long from, long to) {
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        a.setTimeInMillis(from); b.setTimeInMillis(to);
        int days = 0;
        while (a.get(Calendar.YEAR) < b.get(Calendar.YEAR)) { days += a.getActualMaximum(Calendar.DAY_OF_YEAR) - a.get(Calendar.DAY_OF_YEAR) + 1; a.set(a.get(Calendar.YEAR) + 1, 0, 1); }
        while (a.get(Calendar.YEAR) > b.get(Calendar.YEAR)) { days -= a.get(Calendar.DAY_OF_YEAR); a.set(a.get(Calendar.YEAR) - 1, 11, 31); }
        return days + b.get(Calendar.DAY_OF_YEAR) - a.get(Calendar.DAY_OF_YEAR);
    }
    public static boolean isYesterday(long millis) { return daysBetween(millis, System.currentTimeMillis()) == 1; }
    public static String formatDate(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }
    public static String formatShortDate(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
    }
    public static String formatTime(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_TIME);
    }
}
