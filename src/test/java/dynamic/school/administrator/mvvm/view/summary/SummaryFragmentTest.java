package dynamic.school.administrator.mvvm.view.summary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** The summary from the drawer, then again for a date range picked in DateRangePickerDialog, and its tiles for that range. */
@RunWith(RobolectricTestRunner.class)
public class SummaryFragmentTest {

    @Test
    public void summaryAndItsTilesFollowPickedDateRange() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            app.menu("Summary");
            assertTrue(app.shows("75000"));                 // today's income in the store's accounts

            app.tap("adfDatePicker");
            // The range runs from three days ago to yesterday, so today is left out. DatePicker
            // counts months from zero, hence the minus one below.
            LocalDate from = LocalDate.now().minusDays(3), to = LocalDate.now().minusDays(1);
            ((DatePicker) app.dialog().findViewById(R.id.adrFromDate)).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
            ((DatePicker) app.dialog().findViewById(R.id.adrToDate)).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
            // button1 is the platform id of a dialog's positive button.
            app.tap("button1");

            assertTrue(app.shows("48000"));                 // income 3 and 1 days ago: 30000 + 18000
            assertTrue(app.shows("35000"));                 // expenses: 5000 + 30000
            assertFalse(app.shows("75000"));

            app.tap("Present in Class").tap("Eight B");   // the range's last day: Srijana absent, Bibek present
            assertTrue(app.shows("Bibek Karki"));
            assertFalse(app.shows("Srijana Gurung"));
            // Going back twice returns to the summary, which must keep the picked range rather
            // than go back to today.
            app.back().back();
            assertTrue(app.shows("48000"));
        }
    }
}
