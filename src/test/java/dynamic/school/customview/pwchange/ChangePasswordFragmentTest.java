package dynamic.school.customview.pwchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;

/** A student changes the password from the drawer, logs out, and only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    @Test
    public void newPasswordReplacesOldOneAfterLogout() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123").menu("student_menu_change_password");
            app.type("dcp_old", "aarav123").type("dcp_new", "sunrise7").type("dcp_confirm", "sunrise7").tap("dcp_submit");
            assertEquals("Password changed.", app.toast());

            app.menu("student_menu_logout");
            assertEquals(DashboardActivity.class, app.current().getClass());
            app.login("student", "aarav", "aarav123");
            assertEquals(DashboardActivity.class, app.current().getClass());
            app.login("student", "aarav", "sunrise7");
            assertEquals(StudentDashBoardActivity.class, app.current().getClass());
        }
    }

    @Test
    public void mismatchedConfirmationIsRefusedBeforeAnyCall() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123").menu("student_menu_change_password");
            app.type("dcp_old", "aarav123").type("dcp_new", "sunrise7").type("dcp_confirm", "sunrise8").tap("dcp_submit");
            assertNotNull(((EditText) app.dialog().findViewById(dynamic.school.eisJanNep.R.id.dcp_confirm)).getError());
            assertNull(app.toast());
        }
    }
}
