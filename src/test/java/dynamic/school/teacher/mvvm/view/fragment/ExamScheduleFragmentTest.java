/*
 * Logs in as the teacher gopal, opens the exam schedule from the navigation menu, and checks that
 * it shows classes Eight and Nine, a Mathematics paper and that paper's time range.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The exam schedule of the teacher's subjects. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleFragmentTest {

    @Test
    public void showsPapersOfOwnSubjects() throws Exception {
        // AppRun is closed by try-with-resources when the test ends, even when an assertion fails.
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").menu("nav_exam_schedule");
            assertTrue(app.shows("Eight") && app.shows("Nine"));
            assertTrue(app.shows("Mathematics"));
            assertTrue(app.shows("10:00 am - 01:00 pm"));
        }
    }
}
