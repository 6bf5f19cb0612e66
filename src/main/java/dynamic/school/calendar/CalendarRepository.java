package dynamic.school.calendar;

import dynamic.school.utils.NepaliDateConverter;

/**
 * Converts Nepali (BS) calendar dates to English (AD) dates.
 */
public class CalendarRepository {

    /** @return the English date of the given Nepali date, or null when it is outside the known years */
    public static CalendarDate convert(CalendarDate nepaliDate) {
        try {
            int[] ad = NepaliDateConverter.toEnglish(nepaliDate.year, nepaliDate.month, nepaliDate.day);
            return new CalendarDate(ad[0], ad[1], ad[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static CalendarDate toEnglishDate(CalendarDate nepaliDate) {
        return convert(nepaliDate);
    }
}
