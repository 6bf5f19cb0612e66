/*
 * Static helpers that turn server date strings, "yyyy-MM-dd" optionally followed by "T" and a
 * time, into display text. The outputs are English "dd MMM, yyyy", Nepali calendar dates built
 * with NepaliDateConverter and named by NepaliCalendarNames, 12-hour times, and text in Nepali
 * digits from CalendarConverter.nepaliDigits. Format arguments are matched with == against two key
 * strings, so callers must pass those fields or their aliases. A failed parse is swallowed and
 * leaves the stripped input as the text carried forward. Within this class only initialize()
 * assigns the shared localFormat, from the calendar preference.
 */
package dynamic.school.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import dynamic.school.nepali.date.CalendarConverter;
import timber.log.Timber;

public class DateHelper {
    /**
     * Keys that choose a format; methods compare them by reference, so only these objects, their
     * aliases or the same string literal select a branch.
     */
    public static String nepaliFormat = "nepali_format";
    public static String englishFormat = "english_format";
    /** Month names in English (full) or in Nepali (short, shown with Nepali digits). */
    public static final String DATE_FORMAT_FULL = englishFormat, DATE_FORMAT_SHORT = nepaliFormat;

    public static final String englishDateFormat = englishFormat, nepaliDateFormat = nepaliFormat;
    /** The format dates take in the app's language, read from the user's calendar choice by initialize(). */
    public static String localFormat = nepaliFormat;

    /**
     * localFormat keeps this value until initialize() runs again, even if the calendar preference
     * changes meanwhile.
     */
    public static void initialize() {
        localFormat = getDateFormat();
    }

    /** An English date "dd MMM, yyyy", its digits in Nepali unless the format is the English one. */
    public static String formatDate(String inputDate, String format) {
        // Any format other than englishFormat, including null, gets Nepali digits on the "dd MMM,
        // yyyy" text.
        return format == englishFormat ? formatDate(inputDate) : localize(formatDate(inputDate));
    }

    /** An AD date: "dd MMM, yyyy" in English, "yyyy-MM-dd" for Nepali text. */
    public static String formatAdDate(String inputDate, String format) {
        // With nepaliFormat the result is only the part before "T", not reparsed; any other format
        // goes through formatDate.
        return format == nepaliFormat ? formatEnglishDate(inputDate, DATE_FORMAT_SHORT) : formatDate(inputDate);
    }

    /** A BS date with the month named in English or in Nepali. */
    public static String formatBsDate(String inputDate, String format) {
        return formatNepaliDate(inputDate, format);
    }

    public static String localize(String text) {
        return toNepaliDigits(text);
    }

    public static String toNepaliText(String text) {
        return toNepaliDigits(text);
    }

    /** The format of the calendar the user chose. */
    public static String getDateFormat() {
        return isEnglishCalendar() ? englishFormat : nepaliFormat;
    }

    /** An English date: "dd MMM, yyyy" (full) or "yyyy-MM-dd" (short). */
    public static String formatEnglishDate(String inputDate, String format) {
        // Null falls through to formatDate, which returns null; only DATE_FORMAT_SHORT takes the
        // raw date part.
        if (inputDate == null || format != DATE_FORMAT_SHORT) return formatDate(inputDate);
        return inputDate.split("T")[0];
    }

    public static String getDayOfWeek(String inputDate, String dateType) {
        Timber.d("pk exam date iis " + inputDate);
        if (inputDate == null) {
            return null;
        }
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String[] split = inputDate.split("T");
        // split[0] is the whole string when there is no "T", so any input of two or more
        // characters ends up as its date part.
        if (inputDate.length() > 1) {
            inputDate = split[0];
        }
        if (dateType == englishFormat) {
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            try {
                inputDate = dayFormat.format(dtFormat.parse(inputDate));
            } catch (ParseException ignored) {
            }
            return inputDate;
        } else {
            // Pattern "u" gives the ISO day number, 1 for Monday through 7 for Sunday, which is
            // passed to getWeekdayName.
            SimpleDateFormat dayFormat = new SimpleDateFormat("u", Locale.ENGLISH);
            try {
                inputDate = dayFormat.format(dtFormat.parse(inputDate));
            } catch (ParseException ignored) {
            }
            // If parsing failed, inputDate is still the date text and parseInt throws
            // NumberFormatException here, whereas the English branch returns that text.
            String day = NepaliCalendarNames.getWeekdayName(Integer.parseInt(inputDate));
            return day;
        }

    }

    public static String formatTime(String time) {
        // Null and empty input come back unchanged.
        if (time == null || time.isEmpty()) return time;
        try {
            // Only hours and minutes are read, so "13:05:00" and "13:05" both give "01:05 pm";
            // input without a colon throws inside the try and is returned unchanged.
            String[] hhmm = time.split(":");
            int hh = Integer.parseInt(hhmm[0]);
            int mm = Integer.parseInt(hhmm[1]);
            final String timeSet;
            timeSet = hh >= 12 ? "pm" : "am";
            // Hour 0 becomes 12 and hour 12 stays 12: "00:30" gives "12:30 am", "12:00" gives
            // "12:00 pm", "13:05" gives "01:05 pm".
            hh = hh >= 13 ? hh % 12 : hh == 0 ? 12 : hh;
            return (hh < 10 ? "0" + hh : hh + "") + ":" + (mm < 10 ? "0" + mm : mm + "") + " " + timeSet;
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(e, "An error ocurred during conversion check DateHelper > getFormattedTime().");
            return time;
        }
    }

    public static String formatDate(String inputDate) {
        if (inputDate == null) {
            return null;
        }
        // New SimpleDateFormat instances per call, since instances are not thread-safe and these
        // static methods may be called from any thread.
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String[] split = inputDate.split("T");
        if (inputDate.length() > 1) {
            inputDate = split[0];
        }
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device locale.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        try {
            inputDate = dayFormat.format(dtFormat.parse(inputDate));
        } catch (ParseException ignored) {
        }
        return inputDate;
    }

    public static String toNepaliDate(String inputDate) {
        if (inputDate == null) {
            return null;
        }
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String[] split = inputDate.split("T");
        if (inputDate.length() > 1) {
            inputDate = split[0];
        }
        // Reformatting to dd-MM-yyyy lets the split below read day, month and year by position.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            inputDate = dayFormat.format(dtFormat.parse(inputDate));
        } catch (ParseException ignored) {
        }
        final String[] split1 = inputDate.split("-");
        final int day = Integer.parseInt(split1[0]);
        final int month = Integer.parseInt(split1[1]);
        final int year = Integer.parseInt(split1[2]);
        // Converts the AD numbers to the Nepali calendar; the converted month is named by
        // getMonthName while day and year stay in Western digits.
        final NepaliDateConverter nepaliDateConverter = new NepaliDateConverter(NepaliDateConverter.CalendarType.NEPALI);
        final NepaliDateConverter.ConvertedDate nepali_date1 = nepaliDateConverter.convert(year, month, day);
        Timber.d("now receive date is ${}" + inputDate);
        return (nepali_date1.day) + " " + NepaliCalendarNames.getMonthName(nepali_date1.month) + ", " + (nepali_date1.year);

    }

    public static String formatTimeAmPm(String inputDate) {
        if (inputDate == null) {
            return null;
        }
        // Parses the time after "T" when present, e.g. "14:30:00" becomes "02:30 PM"; "14:30"
        // without seconds fails to parse and is returned as is.
        SimpleDateFormat dtFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        String[] split = inputDate.split("T");
        if (split.length > 1) {
            inputDate = split[1];
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        try {
            inputDate = dayFormat.format(dtFormat.parse(inputDate));
        } catch (ParseException ignored) {
        }
        return inputDate;
    }

    // A schedule time ("HH:mm:ss", or a date-time) in English 12-hour form
    public static String toEnglishDate(String time) {
        return formatTimeAmPm(time);
    }

    public static String localizeDate(String text) {
        return toNepaliDigits(text);
    }

    public static String formatDateWithFormat(String inputDate, String format) {
        if (inputDate == null) {
            return null;
        }
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String[] split = inputDate.split("T");
        if (inputDate.length() > 1) {
            inputDate = split[0];
        }
        // No calendar conversion in this branch: the AD day, month and year are kept and only the
        // month number is named by getNepaliMonthName.
        if (format == nepaliFormat) {
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            try {
                inputDate = dayFormat.format(dtFormat.parse(inputDate));
            } catch (ParseException ignored) {
            }

            final String[] split1 = inputDate.split("-");
            final int day = Integer.parseInt(split1[0]);
            final int month = Integer.parseInt(split1[1]);
            final int year = Integer.parseInt(split1[2]);
            return day + " " + NepaliCalendarNames.getNepaliMonthName(month) + ", " + year;

        } else {
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
            try {
                inputDate = dayFormat.format(dtFormat.parse(inputDate));
            } catch (ParseException ignored) {
            }
            return inputDate;
        }
    }

    public static String formatNepaliDate(String inputDate, String format) {
        if (inputDate == null) {
            return null;
        }
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String[] split = inputDate.split("T");
        if (inputDate.length() > 1) {
            inputDate = split[0];
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            inputDate = dayFormat.format(dtFormat.parse(inputDate));
        } catch (ParseException ignored) {
        }
        final String[] split1 = inputDate.split("-");
        final int day = Integer.parseInt(split1[0]);
        final int month = Integer.parseInt(split1[1]);
        final int year = Integer.parseInt(split1[2]);
        final NepaliDateConverter nepaliDateConverter = new NepaliDateConverter(NepaliDateConverter.CalendarType.NEPALI);
        final NepaliDateConverter.ConvertedDate nepali_date1 = nepaliDateConverter.convert(year, month, day);
        // nepaliFormat names the converted month with getNepaliMonthNameDefault, any other format
        // with getEnglishMonthName; digits are not localized.
        return nepali_date1.day + " " + (format == nepaliFormat ? NepaliCalendarNames.getNepaliMonthNameDefault(nepali_date1.month) : NepaliCalendarNames.getEnglishMonthName(nepali_date1.month)) + ", " + nepali_date1.year;
    }

    public static boolean isEnglishCalendar() {
        // Read from the store on every call, unlike localFormat.
        boolean result = PreferenceStore.getInstance().getBooleanPref("show_english_calendar");
        Timber.d("the result : %s",  result);
        return result;
    }

    public static String toNepaliDigits(String input) {
        // Null is returned as null.
        if (input != null) {
            final char[] chars = input.toCharArray();
            final StringBuilder builder = new StringBuilder();
            for (char aChar : chars) {
                // isDigit accepts any Unicode decimal digit and parseInt reads each as 0–9, so the
                // index i stays within 0–9; all other characters are copied.
                if (Character.isDigit(aChar)) {
                    final int i = Integer.parseInt(String.valueOf(aChar));
                    builder.append(CalendarConverter.nepaliDigits[i]);
                } else {
                    builder.append(aChar);
                }
            }
            input = builder.toString();
        }
        return input;
    }
}
