/*
 * Converts one Gregorian date to the Nepali calendar in the background and builds the cells for
 * that Nepali month. The cells are seven weekday headers, then "-1" placeholders up to the month's
 * first weekday, then each day number in Nepali digits. The converted date is stored in result,
 * and onPostExecute delivers both on the main thread to the listener, which must be set before the
 * task finishes.
 */
package dynamic.school.library.nepcal.task;

import android.os.AsyncTask;

import dynamic.school.nepali.date.CalendarConverter;
import dynamic.school.utils.NepaliDateConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class NepaliCalendarTask extends AsyncTask<Calendar, Void, List<String>> {
    /**
     * The seven header labels that fill the grid's first row.
     */
    private final String[] weekdayNames = {"आइत", "सोम", "मंगल", "बुध", "बिही", "शुक्र", "शनि"};
    /**
     * Index 0 is empty so that a 1-based converted month (1 to 12) indexes its name directly.
     */
    private final String[] monthNames = {"", "बैशाख", "जेष्ठ", "असार", "साउन", "भदौ", "असोज", "कार्तिक", "मंसिर", "पुष", "माघ", "फागुन", "चैत"};
    /**
     * Filled in doInBackground and read in onPostExecute; an AsyncTask runs only once, so it is
     * written once.
     */
    private final NepaliDateConverter.NepaliDate result = new NepaliDateConverter.NepaliDate();
    private OnCalendarLoadedListener listener;

    @Override
    protected List<String> doInBackground(Calendar... cals) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and more entries are
        // appended.
        List<String> dates = new ArrayList<>(Arrays.asList(weekdayNames).subList(0, 7));

        // Convert the given English date to its Nepali equivalent
        Calendar cal = cals[0];
        int year = cal.get(Calendar.YEAR);
        // Shifted from Calendar's 0-based month to the 1-based month passed to convertFromEnglish.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int weekdayIndex;
        int i;

        NepaliDateConverter dateConverter = new NepaliDateConverter(NepaliDateConverter.CalendarType.NEPALI);
        NepaliDateConverter.ConvertedDate convertedDate = dateConverter.convertFromEnglish(year, month, day);

        // A start weekday of 1 adds no placeholder, while 4 adds three "-1" entries (for i = 4, 3,
        // 2), so day 1 lands in the fourth column.
        weekdayIndex = dateConverter.getStartWeekday();
        //Insert empty dates on starting
        for (i=weekdayIndex; i>1; i--) {
            dates.add(String.valueOf(-1));
        }

        //Insert the month dates
        for (i=1; i<=convertedDate.daysInMonth; i++) {
            dates.add(CalendarConverter.toNepaliDigits(String.valueOf(i)));
        }

        result.setMonthName(String.valueOf(monthNames[convertedDate.month]));
        result.setDay(CalendarConverter.toNepaliDigits(String.valueOf(convertedDate.day)));
        result.setMonth(CalendarConverter.toNepaliDigits(String.valueOf(convertedDate.month)));
        result.setYear(CalendarConverter.toNepaliDigits(String.valueOf(convertedDate.year)));
        return dates;
    }

    @Override
    protected void onPostExecute(List<String> dateStrings) {
        super.onPostExecute(dateStrings);
        listener.onCalendarLoaded(dateStrings, result);
    }

    /***
     * Sets the listener for loaded calendar.
     *
     * @param listener the listener to invoke when calendar is loaded
     */
    public void setListener(OnCalendarLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public interface OnCalendarLoadedListener {
        void onCalendarLoaded(List<String> dates, NepaliDateConverter.NepaliDate date);
    }
}
