/*
 * Turns epoch-millisecond timestamps into display strings. It picks localized "today", "yesterday"
 * or "tomorrow" labels, or an absolute date, by comparing the timestamp with the current device
 * time. Date and clock text come from TimeFormatUtil. The combined forms fill the named "date" and
 * "time" placeholders of string-resource templates through TemplateFormatter. formatDateTime
 * reuses formatDate for its absolute branch, so the short flag controls the date part there.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;

import us.zoom.androidlib.utils.TimeFormatUtil;
import us.zoom.text.TemplateFormatter;

/**
 * this class is a helper class to build date time strings using different formats
 */
public final class DateTimeUtil {
    /**
     * @return the "today" label if it was a time Today (according to the device clock),
     *         the "yesterday" label if it was a time Yesterday,
     *         otherwise a numeric date with the year.
     */
    public static String formatDayOrDate(Context context, long millis) {
        // Today is checked before yesterday, so only timestamps on neither day fall through to the
        // numeric date.
        if (DateUtils.isToday(millis)) {
            return context.getString(us.zoom.videomeetings.R.string.zm_mm_lbl_timestamp_today_88874);
        } else if (TimeFormatUtil.isYesterday(millis)) {
            return context.getString(us.zoom.videomeetings.R.string.zm_mm_lbl_timestamp_yesterday_88874);

        } else {
            // These flags combine into a date-only numeric form that includes the year; no time of
            // day is added.
            return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        }
    }

    public static String formatDate(Context context, long milliSeconds, boolean shouleShort) {
        // true selects TimeFormatUtil's short date form and false its full form.
        if (shouleShort) {
            return TimeFormatUtil.formatShortDate(context, milliSeconds);
        }
        return TimeFormatUtil.formatDate(context, milliSeconds);
    }

    /**
     * @return "Today at 10:30 AM", "6/20/2019 at 2:22 PM"
     */
    public static String formatDateTime(@NonNull Context context, long milliSeconds, boolean shouleShort, boolean formatRelative) {
        if (formatRelative) {
            // Day difference between the timestamp and now: 0 selects the today template, 1
            // yesterday and -1 tomorrow. Any other value, such as 2 or -3, drops through to the
            // absolute date-and-time template below.
            int day = TimeFormatUtil.daysBetween(milliSeconds, System.currentTimeMillis());
            if (day == 0) {
                HashMap<String, String> params = new HashMap<>();
                params.put("time", TimeFormatUtil.formatTime(context, milliSeconds));
                return new TemplateFormatter(context.getString(us.zoom.videomeetings.R.string.zm_mm_lbl_date_time_today_88874)).format(params);
            }

            if (day == 1) {
                HashMap<String, String> params = new HashMap<>();
                params.put("time", TimeFormatUtil.formatTime(context, milliSeconds));
                return new TemplateFormatter(context.getString(us.zoom.videomeetings.R.string.zm_mm_lbl_date_time_yesterday_88874)).format(params);
            }

            if (day == -1) {
                HashMap<String, String> params = new HashMap<>();
                params.put("time", TimeFormatUtil.formatTime(context, milliSeconds));
                return new TemplateFormatter(context.getString(us.zoom.videomeetings.R.string.zm_mm_lbl_date_time_tomorrow_88874)).format(params);
            }
        }

        // Reached when formatRelative is false or the day difference is outside -1..1. The
        // template receives both the date, short or full per shouleShort, and the clock time.
        HashMap<String, String> params = new HashMap<>();
        params.put("date", formatDate(context, milliSeconds, shouleShort));
        params.put("time", TimeFormatUtil.formatTime(context, milliSeconds));
        return new TemplateFormatter(context.getString(us.zoom.videomeetings.R.string.zm_mm_lbl_file_date_time_88874)).format(params);
    }

    private static String formatClockTime(Context context, long millis) {
        return TimeFormatUtil.formatTime(context, millis);
    }

    /**
     * Same as formatDateTime with relative labels switched on.
     */
    private static String formatDateTimeRelative(@NonNull Context context, long milliSeconds, boolean shouleShort) {
        return formatDateTime(context, milliSeconds, shouleShort, true);
    }

    private static String formatTimeOfDay(Context context, long millis) {
        return TimeFormatUtil.formatTime(context, millis);
    }
}
