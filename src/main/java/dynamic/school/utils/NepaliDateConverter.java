package dynamic.school.utils;

import java.util.Calendar;

import com.hornet.dateconverter.a;
import com.hornet.dateconverter.d;

/**
 * Converts dates between the English (AD) and the Nepali Bikram Sambat (BS) calendar (BS 2000-2090),
 * through the Nepali-Date-Picker library's converter.
 */
public class NepaliDateConverter {

    /**
     * ENGLISH and NEPALI are the only two calendar types.
     */
    public enum CalendarType {NEPALI, ENGLISH}

    public static final int MIN_YEAR = 2000;
    public static final int MAX_YEAR = 2090;
    private static final a LIBRARY = new a();

    private final CalendarType type;
    private int startWeekday = 1;

    public NepaliDateConverter(CalendarType type) {
        this.type = type;
    }

    /** AD → BS as {year, month, day}; IllegalArgumentException outside the known years. */
    public static int[] toNepali(int adYear, int adMonth, int adDay) {
        d date = LIBRARY.getNepaliDate(adYear, adMonth, adDay);
        return new int[]{date.d(), date.c() + 1, date.a()};
    }

    /** BS → AD as {year, month, day}; IllegalArgumentException outside the known years. */
    public static int[] toEnglish(int bsYear, int bsMonth, int bsDay) {
        d date = LIBRARY.d(bsYear, bsMonth, bsDay);
        return new int[]{date.d(), date.c() + 1, date.a()};
    }

    /**
     * A BS date counts as real when converting it to AD and back gives the same month and day; any
     * IllegalArgumentException counts as no date.
     */
    private static boolean isDate(int bsYear, int bsMonth, int bsDay) {
        try {
            int[] ad = toEnglish(bsYear, bsMonth, bsDay);
            int[] bs = toNepali(ad[0], ad[1], ad[2]);
            return bs[1] == bsMonth && bs[2] == bsDay;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Counts up from 28 while the next day still round-trips, so the result is 28 to 32. Throws if
     * day 1 of the month fails, such as outside the covered years.
     */
    public static int daysInMonth(int bsYear, int bsMonth) {
        if (!isDate(bsYear, bsMonth, 1))
            throw new IllegalArgumentException("BS date out of range: " + bsYear + "-" + bsMonth);
        int days = 28;
        while (days < 32 && isDate(bsYear, bsMonth, days + 1)) days++;
        return days;
    }

    /** Weekday (1 = Sunday ... 7 = Saturday) of the first day of a BS month. */
    public static int weekdayOfMonthStart(int bsYear, int bsMonth) {
        int[] ad = toEnglish(bsYear, bsMonth, 1);
        Calendar cal = Calendar.getInstance();
        // Without clear() the hour and minute of now would stay set on the instance.
        cal.clear();
        // Calendar months are 0-based, so BS-converted month 1 is passed as 0.
        cal.set(ad[0], ad[1] - 1, ad[2]);
        // DAY_OF_WEEK is 1 for Sunday whatever the locale.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /** Converts an English date to its Nepali date; also remembers the weekday its month starts on. */
    public ConvertedDate convert(int year, int month, int day) {
        int[] bs = toNepali(year, month, day);
        ConvertedDate date = new ConvertedDate();
        date.year = bs[0];
        date.month = bs[1];
        date.day = bs[2];
        date.daysInMonth = daysInMonth(bs[0], bs[1]);
        // Each call overwrites the remembered weekday; until the first call it reads 1.
        startWeekday = weekdayOfMonthStart(bs[0], bs[1]);
        return date;
    }

    /**
     * Same result as convert.
     */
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

    /**
     * Same value as getStartWeekday.
     */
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
