/*
 * Logs in as gopal and checks that the dashboard activity shows its menu grid. It then switches
 * the toolbar's layout option: Grid Layout stores layout_type 2 in PreferenceStore and opens the
 * profile with an up arrow, and Tab Layout opens it without one.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity;
import dynamic.school.utils.PreferenceStore;

/** The teacher's home: the menu grid after login, and the layout toggle of the toolbar (grid: screens open with a back arrow). */
@RunWith(RobolectricTestRunner.class)
public class TeacherMainFragmentTest {

    @Test
    public void homeGridThenLayoutToggle() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            assertEquals(TeacherDashboardActivity.class, app.current().getClass());
            assertTrue(app.shows("Student Attendance") && app.shows("Result Summary") && app.shows("Exam Schedule"));

            app.menu("Grid Layout");
            assertEquals(2, PreferenceStore.getInstance().getIntPref("layout_type"));
            app.tap("Personal Profile");
            // Navigate up is the content description of the AppCompat toolbar's up button, so
            // finding that text shows the back arrow is present.
            assertTrue(app.shows("Gopal Pandey") && app.shows("Navigate up"));

            app.menu("Tab Layout").tap("Personal Profile");
            assertTrue(app.shows("Gopal Pandey"));
            assertFalse(app.shows("Navigate up"));
        }
    }
}
