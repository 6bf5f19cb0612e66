/*
 * Tests the homework checker, which saves a status for each student of class Eight A in
 * Mathematics on a chosen day. open selects the class and subject. Saved statuses are read back
 * from the "homeworkChecks" rows and keyed by StudentId. One test picks a day on the Nepali date
 * picker and recomputes the same day with the date converter to check each row's Date. Another
 * refuses a submit while students are unmarked, and the last saves for a day picked on the English
 * calendar.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The homework checker (HomeworkCheckerFragment): a status per student for a class, subject and day. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCheckerFragmentTest {

    /**
     * Callers log in first, since the menu tap needs the teacher's screens.
     */
    private static void open(AppRun app) throws Exception {
        app.tap("Homework Checker");
        app.type("sp_select_class", "Eight A");
        app.type("sp_select_subject", "Mathematics");
    }

    @Test
    public void savesStatusesThatReadBack() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            open(app);
            app.tap("faph_complete");      // everyone complete
            app.tap("hcs_incomplete");     // but the first listed (Aarav) incomplete
            // The submit asks to confirm, and the "Yes" tap lets the save go ahead.
            app.tap("fab_submit").tap("Yes");
            // The half-second wait lets the save reply arrive before the toast text and the store
            // are read.
            app.waitSeconds(0.5);
            assertTrue(app.shows("Homework status of 2 student(s) saved."));
            // A map keyed by StudentId keeps one status per student, so its size counts distinct
            // students.
            Map<Integer, Integer> status = new HashMap<>();
            for (JsonElement e : app.server.store().getAsJsonArray("homeworkChecks")) {
                JsonObject c = e.getAsJsonObject();
                status.put(c.get("StudentId").getAsInt(), c.get("Status").getAsInt());
            }
            assertEquals(2, status.size());
            // Both statuses 1 and 2 must appear, one for the student set apart from the rest.
            assertTrue(status.containsValue(1) && status.containsValue(2));

            // opened again, the saved statuses come back: nobody is left unmarked, the submit asks to confirm
            app.back();
            open(app);
            app.tap("fab_submit");
            assertNotNull(app.dialog());
            assertTrue(app.shows("Are you sure?"));
        }
    }

    @Test
    public void savesStatusesForThePickedNepaliDate() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            open(app);
            app.tap("fab_pick_date").tap("fndpPrevMonth").tap("५").tap("fndpOkay");   // the 5th of last Nepali month
            app.tap("faph_complete").tap("fab_submit").tap("Yes");
            app.waitSeconds(0.5);

            // Calendar months count from 0, hence the +1 when today is handed to getNepaliDate.
            Calendar c = Calendar.getInstance();
            com.hornet.dateconverter.d today = new com.hornet.dateconverter.a()
                    .getNepaliDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            // When today.c() is 0 the year steps back one and month becomes 12; otherwise month is
            // today.c(), so a value of 3 gives month 3 in the same year.
            int year = today.c() == 0 ? today.d() - 1 : today.d(), month = today.c() == 0 ? 12 : today.c();   // previous, 1-based
            // Day 5 of that year and month is converted back to get the expected Gregorian day.
            com.hornet.dateconverter.d picked = new com.hornet.dateconverter.a().d(year, month, 5);
            // picked.c() + 1 is used as the month, and toString gives ISO yyyy-MM-dd, the form
            // compared with each row's Date.
            String expected = LocalDate.of(picked.d(), picked.c() + 1, picked.a()).toString();
            JsonArray checks = app.server.store().getAsJsonArray("homeworkChecks");
            // Two rows, one per student, each stamped with the picked day.
            assertEquals(2, checks.size());
            for (JsonElement e : checks) assertEquals(expected, e.getAsJsonObject().get("Date").getAsString());
        }
    }

    @Test
    public void refusesToSubmitWhileStudentsAreUnmarked() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            open(app);
            app.tap("fab_submit");
            // Submitting with nobody marked gives this toast, and no row is saved.
            assertTrue(app.toast().startsWith("Please mark attendance of all the students."));
            assertEquals(0, app.server.store().getAsJsonArray("homeworkChecks").size());
        }
    }

    @Test
    public void savesStatusesForADayPickedOnTheEnglishCalendarInNepali() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            // Switching to the English calendar happens before login, so the date picker opens in
            // that mode.
            app.menu("public_menu_language").menu("public_menu_english_calendar").login("teacher", "gopal", "gopal123");
            open(app);
            app.tap("fab_pick_date").tap("button1");   // today, on the English calendar
            app.tap("faph_complete").tap("fab_submit").tap("Yes");
            app.waitSeconds(0.5);
            // The save goes through with this calendar too and stores both students' rows.
            assertEquals(2, app.server.store().getAsJsonArray("homeworkChecks").size());
        }
    }
}
