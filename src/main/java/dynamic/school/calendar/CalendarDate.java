/*
 * Holds a year, month and day with the month counted from 1. It converts to and from
 * java.util.Calendar, which counts months from 0, and leaves conversion to an English date to
 * CalendarRepository.
 */
package dynamic.school.calendar;

import java.util.Calendar;

public class CalendarDate {

    public int year = 0;
    public int month = 0;
    public int day = 0;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDate(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
    }

    public CalendarDate toEnglishDate() {
        return CalendarRepository.toEnglishDate(this);
    }

    public Calendar toCalendar() {
        Calendar cal = Calendar.getInstance();
        // Clearing first zeroes the time fields, so every date built here sits at midnight and
        // daysUntil divides whole days.
        cal.clear();
        cal.set(year, month - 1, day);
        return cal;
    }

    public int daysUntil(CalendarDate date) {
        long diff = date.toCalendar().getTimeInMillis() - this.toCalendar().getTimeInMillis();
        // Whole days between the two midnights, plus one so both ends count: the 1st to the 3rd
        // gives 2 + 1 = 3.
        return (int)(diff / (24 * 60 * 60 * 1000)) + 1;
    }

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d", year, month, day);
    }
}
