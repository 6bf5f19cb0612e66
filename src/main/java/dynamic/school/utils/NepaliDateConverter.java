package dynamic.school.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts dates between the English (AD) and the Nepali Bikram Sambat (BS) calendar.
 * Holds the month lengths of BS 2070-2090; 1 Baisakh 2070 is 14 April 2013.
 */
public class NepaliDateConverter {

    public enum CalendarType {NEPALI, ENGLISH}

    public static final int MIN_YEAR = 2070;
    private static final int[][] MONTH_DAYS = {
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30}, // 2070
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2075
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30}, // 2080
            {31, 31, 32, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 31, 32, 31, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 31, 32, 31, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 32, 31, 32, 30, 31, 30, 30, 29, 30, 30, 30}, // 2085
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 30, 29, 30, 30, 30},
            {30, 31, 32, 32, 30, 31, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30}  // 2090
    };
    public static final int MAX_YEAR = MIN_YEAR + MONTH_DAYS.length - 1;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final long BASE_DAY = epochDay(2013, 4, 14);

    private final CalendarType type;
    private int startWeekday = 1;

    public NepaliDateConverter(CalendarType type) {
        this.type = type;
    }

    private static GregorianCalendar utc(int year, int month, int day) {
        GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(year, month - 1, day);
        return cal;
    }

    private static long epochDay(int year, int month, int day) {
        return utc(year, month, day).getTimeInMillis() / DAY_MILLIS;
    }

    public static int daysInMonth(int bsYear, int bsMonth) {
        if (bsYear < MIN_YEAR || bsYear > MAX_YEAR || bsMonth < 1 || bsMonth > 12)
            throw new IllegalArgumentException("BS date out of range: " + bsYear + "-" + bsMonth);
        return MONTH_DAYS[bsYear - MIN_YEAR][bsMonth - 1];
    }

    /** AD → BS as {year, month, day}. */
    public static int[] toNepali(int adYear, int adMonth, int adDay) {
        long days = epochDay(adYear, adMonth, adDay) - BASE_DAY;
        int year = MIN_YEAR, month = 1;
        if (days < 0) throw new IllegalArgumentException("AD date out of range: " + adYear + "-" + adMonth + "-" + adDay);
        while (days >= daysInMonth(year, month)) {
            days -= daysInMonth(year, month);
            if (++month > 12) {
                month = 1;
                year++;
            }
        }
        return new int[]{year, month, (int) days + 1};
    }

    /** BS → AD as {year, month, day}. */
    public static int[] toEnglish(int bsYear, int bsMonth, int bsDay) {
        long days = bsDay - 1;
        for (int y = MIN_YEAR; y < bsYear; y++)
            for (int m = 1; m <= 12; m++) days += daysInMonth(y, m);
        for (int m = 1; m < bsMonth; m++) days += daysInMonth(bsYear, m);
        if (bsDay < 1 || bsDay > daysInMonth(bsYear, bsMonth))
            throw new IllegalArgumentException("BS day out of range: " + bsDay);
        GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis((BASE_DAY + days) * DAY_MILLIS);
        return new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
    }

    /** Weekday (1 = Sunday ... 7 = Saturday) of the first day of a BS month. */
    public static int weekdayOfMonthStart(int bsYear, int bsMonth) {
        int[] ad = toEnglish(bsYear, bsMonth, 1);
        return utc(ad[0], ad[1], ad[2]).get(Calendar.DAY_OF_WEEK);
    }

    /** Converts an English date to its Nepali date; also remembers the weekday its month starts on. */
    public ConvertedDate convert(int year, int month, int day) {
        int[] bs = toNepali(year, month, day);
        ConvertedDate date = new ConvertedDate();
        date.year = bs[0];
        date.month = bs[1];
        date.day = bs[2];
        date.daysInMonth = daysInMonth(bs[0], bs[1]);
        startWeekday = weekdayOfMonthStart(bs[0], bs[1]);
        return date;
    }

    public ConvertedDate convertFromEnglish(int year, int month, int day) {
        return convert(year, month, day);
    }

    public ConvertedDate convertDate(int year, int month, int day) {
        return convert(year, month, day);
    }

    /** Weekday (1 = Sunday) of the first day of the month of the last converted date. */
    public int getStartWeekday() {
        return startWeekday;
    }

    public int getFirstWeekday() {
        return startWeekday;
    }

    public static class ConvertedDate {
        public int year, month, day, daysInMonth;
    }

    public static class NepaliDate {
        private String year, month, day, monthName;

        public String getYear() { return year; }

        public void setYear(String year) { this.year = year; }

        public String getMonth() { return month; }

        public void setMonth(String month) { this.month = month; }

        public String getDay() { return day; }

        public void setDay(String day) { this.day = day; }

        public String getMonthName() { return monthName; }

        public void setMonthName(String monthName) { this.monthName = monthName; }
    }
}
