package dynamic.school.utils;

import java.util.Calendar;

/**
 * Today's date as the school API takes it: year/month/day without leading zeros (as the attendance screens build it).
 */
public class CurrentDateProvider {

    public String getTodayDate() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH starts at 0, so March (2) becomes 3, giving "yyyy/3/5" with no padding.
        return today.get(Calendar.YEAR) + "/" + (today.get(Calendar.MONTH) + 1) + "/"
                + today.get(Calendar.DAY_OF_MONTH);
    }
}
