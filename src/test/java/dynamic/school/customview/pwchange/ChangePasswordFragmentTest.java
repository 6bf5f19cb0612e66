/*
 * Drives the change-password dialog from the student's menu and from the teacher's drawer, then
 * checks the toast and the login record held in the server's store. The password helper reads a
 * user's stored Pwd straight from the store's "logins" array. The change helper logs in as the
 * teacher gopal and submits the form with the given old and new values. The last test builds the
 * two API clients' changePassword requests without sending them and checks that none of the
 * passwords appear in the URL.
 */
package dynamic.school.customview.pwchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.JsonElement;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.teacher.utils.ApiClient;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;

/** Changing the password (ChangePasswordFragment) from the student's and the teacher's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    /**
     * Compares UserName exactly and returns null when no login has it.
     */
    private static String password(AppRun app, String user) {
        for (JsonElement e : app.server.store().getAsJsonArray("logins"))
            if (e.getAsJsonObject().get("UserName").getAsString().equals(user)) return e.getAsJsonObject().get("Pwd").getAsString();
        return null;
    }

    /**
     * Always logs in with gopal's original password; the confirmation always equals the new one,
     * so only the old password can make the change fail.
     */
    private static void change(AppRun app, String old, String now) throws Exception {
        app.login("teacher", "gopal", "gopal123");
        app.menu("nav_personal_change_password");
        app.type("dcp_old", old).type("dcp_new", now).type("dcp_confirm", now).tap("dcp_submit");
    }

    @Test
    public void newPasswordReplacesOldOneAfterLogout() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123").menu("student_menu_change_password");
            app.type("dcp_old", "aarav123").type("dcp_new", "sunrise7").type("dcp_confirm", "sunrise7").tap("dcp_submit");
            assertEquals("Password changed.", app.toast());

            // Logging out lands on the public DashboardActivity, where the next two logins start.
            app.menu("student_menu_logout");
            assertEquals(DashboardActivity.class, app.current().getClass());
            // The old password no longer works, so the app stays on the public dashboard.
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
            // The error sits on the confirmation box of the dialog that is still showing.
            assertNotNull(((EditText) app.dialog().findViewById(dynamic.school.eisJanNep.R.id.dcp_confirm)).getError());
            // No toast at all means no success or failure message was shown.
            assertNull(app.toast());
        }
    }

    @Test
    public void teacherChangesPassword() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            change(app, "gopal123", "gopal456");
            assertEquals("Password changed.", app.toast());
            // The server's store now holds the new password.
            assertEquals("gopal456", password(app, "gopal"));
        }
    }

    @Test
    public void refusesAWrongOldPassword() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            change(app, "wrong", "gopal456");
            assertEquals("The old password is wrong.", app.toast());
            // A wrong old password leaves the stored one as it was.
            assertEquals("gopal123", password(app, "gopal"));
        }
    }

    @Test
    public void passwordsStayOutOfTheUrl() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            // request() only builds the OkHttp request from the Retrofit call; nothing is sent.
            HttpUrl teacher = ApiClient.getService().changePassword("Teacher", "key", 1, "gopal123", "gopal456").request().url();
            HttpUrl student = ApiServiceFactory.createService(dynamic.school.student.network.MyNetworkClient.class)
                    .changePassword("Student", "key", 1, "aarav123", "sunrise7").request().url();
            // The URL is passed as the message, so a failure shows what leaked.
            assertFalse(teacher.toString(), teacher.toString().contains("gopal"));
            assertFalse(student.toString(), student.toString().contains("aarav") || student.toString().contains("sunrise"));
        }
    }
}
