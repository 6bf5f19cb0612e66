/*
 * Opens the teacher list from a dashboard tile, taps a phone number and checks the intent the app
 * started. A second test expects the summary's teacher-absence tile to show its empty state.
 */
package dynamic.school.administrator.mvvm.view.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The teacher list from the dashboard; tapping a number opens the dialler on it. */
@RunWith(RobolectricTestRunner.class)
public class TeacherListFragmentTest {

    @Test
    public void listsTeachersAndDialsOne() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            app.tap("show_total_student_info2");
            assertTrue(app.shows("Gopal Pandey"));
            // The number is tapped by its visible text, so it must appear exactly as stored.
            app.tap("9841120002");
            // app.started() gives the intent the app launched. The action must be the dial action
            // rather than a direct call.
            assertEquals(Intent.ACTION_DIAL, app.started().getAction());
            // The data URI is the tel scheme followed by the digits as shown, with nothing added.
            assertEquals("tel:9841120002", app.started().getDataString());
        }
    }

    @Test
    public void tileWithNoTeachersShowsEmptyState() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            app.menu("Summary");
            app.tap("Absent");                              // the teachers tile (above the students one): none absent today
            assertTrue(app.shows("No data found"));
        }
    }
}
