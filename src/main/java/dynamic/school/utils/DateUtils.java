/*
 * Two calendar helpers: an inclusive day count between two instants, and a range check on year,
 * month and day numbers that reports the first failing field as a message.
 */
package dynamic.school.utils;

import java.util.Date;

public class DateUtils {

    private static final long ONE_DAY_IN_MILLIS = 86400000;

    public static long daysBetween(Date first, Date second) {

        long difference = second.getTime() - first.getTime();

        // Integer division truncates, then 1 is added so both ends count: the same instant gives
        // 1, 36 hours apart gives 2, and second 12 hours before first also gives 1.
        return difference / ONE_DAY_IN_MILLIS + 1;
    }

    public static String validateDate(int year, int month, int date) {
        if (year < 1944 || year > 2033) {
            return "Error! we only support between 1944-2033";
        }

        if (month < 1 || month > 12) {
            return "Error! value should be between 1-12";
        }

        // Only 1–31 is checked, so 31 passes for any month; success is the string "True", not a
        // boolean.
        if (date < 1 || date > 31) {
            return "Error! value 1-31 only";
        }

        return "True";
    }
}
