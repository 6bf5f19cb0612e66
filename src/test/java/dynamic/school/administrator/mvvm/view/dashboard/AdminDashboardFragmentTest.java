/*
 * Logs in as administrator and checks the dashboard's count tiles against figures the test derives
 * from the server's store. A second test follows the transport tile to the classes it lists. The
 * expected counts are read from the same store the dashboard's requests are served from, after
 * login.
 */
package dynamic.school.administrator.mvvm.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** The administrator lands on the dashboard, its counts computed by the stand-in from its store. */
@RunWith(RobolectricTestRunner.class)
public class AdminDashboardFragmentTest {

    @Test
    public void showsStudentAndTeacherCountsFromStore() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            int current = 0, boys = 0;
            for (JsonElement s : app.server.store().getAsJsonArray("students"))
                if (!s.getAsJsonObject().get("IsLeft").getAsBoolean()) {
                    current++;
                    // Only the exact string "Male" counts as a boy, and the comparison is
                    // case-sensitive.
                    if ("Male".equals(s.getAsJsonObject().get("Gender").getAsString())) boys++;
                }
            assertEquals(String.valueOf(current), text(app, R.id.tst_total_student));
            assertEquals(String.valueOf(boys), text(app, R.id.tst_total_male));
            // The teachers tile is expected to equal the size of the whole employees array, with
            // no IsLeft-style filter applied.
            assertEquals(String.valueOf(app.server.store().getAsJsonArray("employees").size()), text(app, R.id.tst_total_teachers));
        }
    }

    @Test
    public void transportCountOpensClassesOfTransportStudents() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            app.tap("fce_transport_student");
            assertTrue(app.shows("Eight B"));               // Bibek Karki comes by bus
            assertTrue(app.shows("Nine A"));                // Pooja Rai
        }
    }

    /**
     * Reads a tile's text from the current activity's view tree. The cast fails if the id is not a
     * TextView, and a missing id gives a NullPointerException.
     */
    private static String text(AppRun app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }
}
