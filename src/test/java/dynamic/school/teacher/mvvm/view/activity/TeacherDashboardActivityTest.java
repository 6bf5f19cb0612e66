/*
 * Checks two items of the teacher's drawer. Logging out returns to the school-information
 * DashboardActivity and leaves the stored employee id at 0. The information item opens the same
 * activity, which shows the exam routine notice.
 */
package dynamic.school.teacher.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.utils.PreferenceStore;

/** The teacher's drawer: logging out, and the switch to the school-information dashboard. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDashboardActivityTest {

    @Test
    public void logsOut() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            // 2 is the employee id stored at the teacher's login; reading it before logout shows
            // that the later 0 comes from logging out.
            assertEquals(2, new PreferenceStore(app.current()).getIntPref("employee_id"));
            app.menu("nav_logout");
            assertEquals(DashboardActivity.class, app.current().getClass());
            // A fresh PreferenceStore on the new activity reads 0, so the teacher's id no longer
            // applies after logout.
            assertEquals(0, new PreferenceStore(app.current()).getIntPref("employee_id"));
        }
    }

    @Test
    public void switchesToSchoolInformation() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            app.menu("menu_information");
            assertEquals(DashboardActivity.class, app.current().getClass());
            assertTrue(app.shows("Second terminal examination routine"));
        }
    }
}
