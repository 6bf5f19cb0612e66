/*
 * Logs in as the student and checks the dashboard. It expects the full name from the login record
 * and a menu grid of ten items, and checks that the Exam Routine tile opens a screen listing
 * Mathematics.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** The student's home dashboard after login: name from the login record and the menu grid. */
@RunWith(RobolectricTestRunner.class)
public class DashboardMenuFragmentTest {

    @Test
    public void showsNameAndMenuGrid() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            assertTrue(app.shows("Aarav Shrestha"));
            RecyclerView grid = app.current().findViewById(R.id.fragment_student_dashboard_menu);
            // 10 is the adapter's item count, so adding or removing a menu tile changes this
            // number.
            assertEquals(10, grid.getAdapter().getItemCount());
            app.tap("Exam Routine");
            assertTrue(app.shows("Mathematics"));
        }
    }
}
