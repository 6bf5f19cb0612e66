package dynamic.school.informatics.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;

/** Logging in from the public dashboard, as each role, against the stand-in school API. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Test
    public void studentLandsOnOwnDashboard() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            assertEquals(StudentDashBoardActivity.class, app.current().getClass());
            assertTrue(app.shows("Aarav Shrestha"));
        }
    }
}
