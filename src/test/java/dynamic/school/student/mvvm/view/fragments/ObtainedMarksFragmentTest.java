/*
 * Picks an exam by typing its name into the fom_examType chooser, checks the total and one
 * subject's mark, then toggles the same results into grades.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The marks of an exam chosen in the list, then shown as grades. */
@RunWith(RobolectricTestRunner.class)
public class ObtainedMarksFragmentTest {

    @Test
    public void showsMarksThenGrades() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Marks Sheet");
            app.type("fom_examType", "First Terminal Examination");
            // 218 / 300 is the obtained total over the full marks of the chosen exam.
            assertTrue(app.shows("218 / 300"));
            assertTrue(app.shows("78"));
            app.tap("fom_toggle");
            // After fom_toggle the results appear as grades, and B+ must be among them.
            assertTrue(app.shows("B+"));
        }
    }
}
