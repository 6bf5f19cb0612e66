package dynamic.school.administrator.mvvm.view.studentfee;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** A fee tile of the summary: dues class by class, then one class's students (StudentFeeFragment). */
@RunWith(RobolectricTestRunner.class)
public class StudentFeeDetailsFragmentTest {

    @Test
    public void duesByClassThenByStudent() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            app.menu("Summary");
            // The class figures are dues net of receipts, not the fees charged.
            app.tap("Total Due");
            assertTrue(app.shows("Total Due : 65000"));     // Eight A: 60000 - 20000 - 20000 + 60000 - 15000
            app.tap("Eight A");
            // The row number is part of the row text, so the match includes it.
            assertTrue(app.shows("2. Aarav Shrestha"));
            assertTrue(app.shows("Total Due : 45000"));     // Anisha: 60000 less one receipt of 15000
        }
    }
}
