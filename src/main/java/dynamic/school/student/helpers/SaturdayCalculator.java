/*
 * Lists every Saturday of the current year as yyyy-MM-dd strings by walking each day of each month
 * in a Calendar and keeping the days whose weekday is Saturday.
 */
package dynamic.school.student.helpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SaturdayCalculator {

    public SaturdayCalculator() {
        // Builds the full list once only to log its size, which is 52 or 53.
        timber.log.Timber.i("Total Saturdays => %s", getSaturdays().size());
    }

    public List<String> getSaturdays() {
        List<String> allSaturdays = new ArrayList<>();
        Calendar mCalendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        for (int monthNum = 0; monthNum <= 11; monthNum++) {
            mCalendar.set(Calendar.MONTH, monthNum);
            // Day is set to 1 right after the month, so a current day such as 31 cannot roll a
            // shorter month into the next one before the month's bounds are read.
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            int minimumDays = mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH);
            int actualMaximum = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int dayCounter = minimumDays; dayCounter <= actualMaximum; dayCounter++) {
                mCalendar.set(Calendar.DAY_OF_MONTH, dayCounter);
                int currentDay = mCalendar.get(Calendar.DAY_OF_WEEK);
                if (currentDay == Calendar.SATURDAY) {
                    Date date = new Date(mCalendar.getTimeInMillis());
                    String formattedSaturday = formatter.format(date);
                    allSaturdays.add(formattedSaturday);
                }
            }
        }

        return allSaturdays;
    }
}
