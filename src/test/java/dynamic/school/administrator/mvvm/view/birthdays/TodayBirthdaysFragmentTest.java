/*
 * Checks that the dashboard's birthday list picks a student by day and month. Before logging in,
 * the test rewrites one stored student's birth date to today's day and month in another year. It
 * then opens the list and expects that student and class, and no empty state.
 */
package dynamic.school.administrator.mvvm.view.birthdays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The dashboard's birthday tile lists those born on today's day and month. */
@RunWith(RobolectricTestRunner.class)
public class TodayBirthdaysFragmentTest {

    @Test
    public void listsStudentBornToday() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            // Index 5 is the sixth entry of the store's students array, and the name and class
            // asserted below belong to that entry.
            JsonObject pooja = app.server.store().getAsJsonArray("students").get(5).getAsJsonObject();
            // Only the year differs from today, so just a day-and-month comparison can match.
            // LocalDate prints as yyyy-MM-dd, and the time part is appended to fit the stored date
            // format.
            pooja.addProperty("DateOfBirthAD", LocalDate.now().withYear(2012) + "T00:00:00");
            app.login("admin", "principal", "admin123");
            assertTrue(app.shows("Students 1"));
            app.tap("show_today_birthday_info");
            assertTrue(app.shows("Pooja Rai"));
            assertTrue(app.shows("Nine A"));
            assertFalse(app.shows("No data found"));
        }
    }
}
