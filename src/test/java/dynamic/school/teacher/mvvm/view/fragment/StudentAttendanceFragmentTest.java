/*
 * Tests daily attendance for Eight - A. openClass() opens the screen and picks the class, and
 * savedToday() looks up a student's stored AttendanceType for today in the server store. The tests
 * mark, submit, reopen and read the totals back, and they also check that a submit with nobody
 * marked is refused and saves nothing.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** Daily class attendance from the home grid: saved, read back on the next load; unmarked students hold it back. */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceFragmentTest {

    private static AppRun openClass(AppRun app) throws Exception {
        app.tap("Student Attendance").waitSeconds(6);
        return app.type("fragment_student_attendance_spinner_class", "Eight - A");
    }

    /**
     * Compares String.valueOf of the JSON elements, which is their JSON text, so a StudentId
     * stored as the quoted string "101" would not match 101. Date only has to contain today's ISO
     * date, so a value with a time part still matches. Returns 0 when no record is found.
     */
    private static int savedToday(AppRun app, int studentId) {
        for (JsonElement e : app.server.store().getAsJsonArray("attendance")) {
            if (String.valueOf(e.getAsJsonObject().get("StudentId")).equals(String.valueOf(studentId))
                    && String.valueOf(e.getAsJsonObject().get("Date")).contains(java.time.LocalDate.now().toString()))
                return e.getAsJsonObject().get("AttendanceType").getAsInt();
        }
        return 0;
    }

    @Test
    public void attendanceIsSavedAndReadBack() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            openClass(app.login("teacher", "gopal", "gopal123"));
            assertTrue(app.shows("Aarav Shrestha"));
            app.tap("fragment_student_attendance_radio_present").tap("isa_absent"); // all present, the first absent
            app.tap("fab_done").tap("Yes").waitSeconds(1);
            assertTrue(app.shows("Attendance of 2 student(s) saved"));
            // Aarav (101) was marked absent and student 102 present, so the stored types are 2 for
            // absent and 1 for present.
            assertEquals(2, savedToday(app, 101));
            assertEquals(1, savedToday(app, 102));

            // back() returns the AppRun, so openClass reloads the class and the marks just saved
            // must come back from the server.
            openClass(app.back());
            app.tap("fragment_student_attendance_show_attendance_detail");
            assertTrue(app.shows("Total Present  1 Total Absent   1"));
        }
    }

    @Test
    public void unmarkedStudentsHoldTheSubmissionBack() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            openClass(app.login("teacher", "gopal", "gopal123")).tap("fab_done");
            // The count of unmarked students follows the full stop with no space, and the
            // assertion depends on that exact text.
            assertTrue(app.toast().startsWith("Please mark attendance of all the students.2 have not yet"));
            assertEquals(0, savedToday(app, 101));
        }
    }
}
