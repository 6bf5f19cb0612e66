/*
 * Logs in as a teacher, opens the date picker from student attendance, and picks day 5, written in
 * Nepali digits. In the month before the current one, the choice closes the dialog and is shown as
 * day, month and year. In the month after, a toast refuses the choice and the dialog stays open.
 */
package dynamic.school.library.nepcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** The Nepali date picker, as the teacher's student attendance opens it: a past date picked, a future one refused. */
@RunWith(RobolectricTestRunner.class)
public class NepaliDatePickerTest {

    @Test
    public void picksADateOfThePreviousMonth() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").tap("Student Attendance").tap("fab_pick_date").tap("fndpPrevMonth");
            // The month and year are read before picking, because the expected text is built from
            // the picker's own labels.
            String month = text(app, R.id.fndpMonthName), year = text(app, R.id.fndpYear);
            app.tap("५").tap("fndpOkay");
            assertTrue(app.dialog() == null);
            assertTrue(app.shows("5 " + month + ", " + year));
        }
    }

    @Test
    public void refusesAFutureDate() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").tap("Student Attendance").tap("fab_pick_date").tap("fndpNextMonth");
            app.tap("५").tap("fndpOkay");
            assertEquals("Future date is not allowed", app.toast());
            assertNotNull(app.dialog());
        }
    }

    private static String text(AppRun app, int id) {
        // Returns the text of the first view with this id; get() fails if no such view exists.
        return app.views().stream().filter(v -> v.getId() == id).map(v -> ((TextView) v).getText().toString()).findFirst().get();
    }
}
