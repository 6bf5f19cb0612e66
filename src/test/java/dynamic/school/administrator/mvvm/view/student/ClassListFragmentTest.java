/*
 * Logs in as the admin principal and follows the dashboard's students tile to the class list and
 * then into one class's students. It also checks that both screens survive a rotation and that the
 * hostel tile shows an empty message once no student is in the hostel. Each test starts its own
 * AppRun inside try-with-resources, so its server is stopped when the test ends.
 */
package dynamic.school.administrator.mvvm.view.student;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** From the dashboard's students tile to the class list, then to one class's students (DetailsFragment). */
@RunWith(RobolectricTestRunner.class)
public class ClassListFragmentTest {

    @Test
    public void tileOpensClassesThenStudentsOfOne() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            // Tapped by the tile's id name.
            app.tap("show_total_student_info");
            assertTrue(app.shows("Eight B"));
            app.tap("Eight B");
            assertTrue(app.shows("Bibek Karki"));
            assertTrue(app.shows("Father of Srijana"));
            assertFalse(app.shows("Aarav Shrestha"));       // Eight A
        }
    }

    @Test
    public void classesAndStudentsOfOneStayWhenTheScreenTurns() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            app.tap("show_total_student_info").tap("Eight B").rotate();
            assertTrue(app.shows("Bibek Karki"));
            assertTrue(app.shows("Eight B"));
            // Back from the students leaves the class list, where the other classes show again.
            app.back();
            assertTrue(app.shows("Nine A"));
        }
    }

    @Test
    public void noHostelStudentsShowsEmpty() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            // The store is changed after login, so the change affects only later requests such as
            // the hostel list.
            synchronized (app.server.store()) {
                // Marks every student as not living in the hostel, so the hostel list has nothing
                // to show.
                for (JsonElement s : app.server.store().getAsJsonArray("students")) s.getAsJsonObject().addProperty("Hostel", false);
            }
            app.tap("show_hostel_student_info");
            assertTrue(app.shows("No data found"));
        }
    }
}
