package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** A student's fee summary and, from its card, the month-wise fees, computed by the stand-in from its fee rows and receipts. */
@RunWith(RobolectricTestRunner.class)
public class FeeDetailsFragmentTest {

    @Test
    public void summaryThenMonthWiseFees() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Fee Details");
            // class 8: four months of 15000, two receipts of 20000
            assertTrue(app.shows("Rs. 60000.00"));
            assertTrue(app.shows("Rs. 40000.00"));
            assertTrue(app.shows("Rs. 20000.00"));
            app.tap("ffd_cardView");
            assertTrue(app.shows("Baisakh"));
            assertTrue(app.shows("Fee Amount :15000.00"));
            assertTrue(app.shows("Received Rs. 15000"));
        }
    }

    @Test
    public void monthWiseFeesComeBackAfterTheScreenTurns() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Fee Details").tap("ffd_cardView").rotate().back();  // the dashboard adds its menu again over the restored screen
            assertTrue(app.shows("Baisakh"));
        }
    }
}
