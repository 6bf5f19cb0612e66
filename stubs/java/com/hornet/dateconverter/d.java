// Stand-in for the Nepali-Date-Picker library's com.hornet.dateconverter.Model (R8 name d; JitPack only, not served
// here): a year / month (0-based) / day triple.
package com.hornet.dateconverter;

public class d {
    private int year;
    private int month;
    private int day;

    public d() {
    }

    d(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** getDay() */
    public int a() {
        return day;
    }

    /** getMonth(): 0-based */
    public int c() {
        return month;
    }

    /** getYear() */
    public int d() {
        return year;
    }

    /** setDay(int) */
    public void e(int day) {
        this.day = day;
    }

    /** setMonth(int): 0-based */
    public void g(int month) {
        this.month = month;
    }

    /** setYear(int) */
    public void h(int year) {
        this.year = year;
    }
}
