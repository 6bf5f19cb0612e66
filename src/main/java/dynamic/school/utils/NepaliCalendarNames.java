/*
 * Maps 1-based month and weekday numbers to names through pick. Month names come from the local
 * list or, for the Nepali variants, from CalendarConverter.nepaliMonthNames, whose length sets
 * their valid range.
 */
package dynamic.school.utils;

import dynamic.school.nepali.date.CalendarConverter;

/**
 * Names of the Nepali (BS) months (1 = Baisakh) and of the weekdays (1 = Sunday).
 */
public class NepaliCalendarNames {

    private static final String[] MONTHS = {"Baisakh", "Jestha", "Ashad", "Shrawan", "Bhadra", "Aswin",
            "Kartik", "Mangsir", "Poush", "Magh", "Falgun", "Chaitra"};
    private static final String[] WEEKDAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private static String pick(String[] names, int number) {
        // A number outside the range comes back as its own text, so month 13 gives "13" and 0
        // gives "0", never an exception.
        return number >= 1 && number <= names.length ? names[number - 1] : String.valueOf(number);
    }

    public static String getMonthName(int month) {
        return pick(MONTHS, month);
    }

    public static String getEnglishMonthName(int month) {
        return pick(MONTHS, month);
    }

    public static String getNepaliMonthName(int month) {
        return pick(CalendarConverter.nepaliMonthNames, month);
    }

    public static String getNepaliMonthNameDefault(int month) {
        return pick(CalendarConverter.nepaliMonthNames, month);
    }

    public static String getWeekdayName(int weekday) {
        return pick(WEEKDAYS, weekday);
    }
}
