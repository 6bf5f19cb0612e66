/*
 * Logs in from the public dashboard once per role, using credentials held in the server's store,
 * and checks where each role lands. Students and parents land on the student dashboard, teachers
 * on their own dashboard and administrators on the administrator host. A wrong password keeps the
 * user on the public dashboard with an error toast. The stored user_type preference tells the
 * roles apart: 1 for a student, 2 for a parent and 3 for a teacher.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.administrator.mvvm.view.AdministratorActivity;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity;
import dynamic.school.utils.PreferenceStore;

/** Logging in from the public dashboard, as each role, against the stand-in school API. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Test
    public void studentLandsOnOwnDashboard() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            assertEquals(StudentDashBoardActivity.class, app.current().getClass());
            // Shows that the dashboard filled in the logged-in student's name.
            assertTrue(app.shows("Aarav Shrestha"));
            assertEquals(1, PreferenceStore.getInstance().getIntPref("user_type"));
        }
    }

    @Test
    public void parentLandsOnChildsDashboard() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("parent", "parent.shrestha", "parent123");
            assertEquals(StudentDashBoardActivity.class, app.current().getClass());
            // A parent shares the student dashboard with students, so only user_type 2 marks the
            // session as a parent's.
            assertEquals(2, PreferenceStore.getInstance().getIntPref("user_type"));
        }
    }

    @Test
    public void teacherLandsOnTeacherDashboard() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            assertEquals(TeacherDashboardActivity.class, app.current().getClass());
            assertEquals(3, PreferenceStore.getInstance().getIntPref("user_type"));
        }
    }

    @Test
    public void administratorLandsOnAdministratorHost() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            // No user_type is checked for the administrator, only the screen it lands on.
            assertEquals(AdministratorActivity.class, app.current().getClass());
        }
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "not-his");
            assertEquals(DashboardActivity.class, app.current().getClass());
            // The exact toast text is part of the check, so rewording the message breaks this
            // test.
            assertEquals("Invalid username or password.", app.toast());
        }
    }
}
