// Stand-in for the Nepali-Date-Picker library's com.hornet.dateconverter.DateConverter (R8 name a; JitPack only,
// not served here). Converts between Bikram Sambat and Gregorian dates with the month table in BsCalendar.
package com.hornet.dateconverter;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class a {

    /**
     * getEnglishDate(nepaliYear, nepaliMonth 1..12, nepaliDay): the Gregorian date, month 0-based as in Calendar.
     */
    public d d(int year, int month, int day) {
        if (!BsCalendar.inRange(year, month, day)) {
            throw new IllegalArgumentException("Out of Range: Date is out of range to Convert");
        }
        int days = day - 1;
        for (int y = BsCalendar.FIRST_YEAR; y < year; y++) {
            for (int m = 1; m <= 12; m++) days += BsCalendar.daysInMonth(y, m);
        }
        for (int m = 1; m < month; m++) days += BsCalendar.daysInMonth(year, m);
        GregorianCalendar c = BsCalendar.reference();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new d(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * getNepaliDate(englishYear, englishMonth 1..12, englishDay): the Bikram Sambat date, month 0-based.
     */
    public d getNepaliDate(int year, int month, int day) {
        GregorianCalendar target = BsCalendar.reference();
        target.set(year, month - 1, day);
        long days = Math.round((target.getTimeInMillis() - BsCalendar.reference().getTimeInMillis()) / 86400000.0);
        if (days < 0) {
            throw new IllegalArgumentException("Out of Range: Date is out of range to Convert");
        }
        for (int y = BsCalendar.FIRST_YEAR; y <= BsCalendar.LAST_YEAR; y++) {
            for (int m = 1; m <= 12; m++) {
                int length = BsCalendar.daysInMonth(y, m);
                if (days < length) return new d(y, m - 1, (int) days + 1);
                days -= length;
            }
        }
        throw new IllegalArgumentException("Out of Range: Date is out of range to Convert");
    }
}
