/*
 * Opens a student's profile from the teacher's attendance screen. After the class Eight - A is
 * chosen, tapping a row's image starts StudentProfileActivity. The test checks that it shows the
 * student's name, address and father's number.
 */
package dynamic.school.teacher.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** A student's profile, opened from the teacher's attendance list. */
@RunWith(RobolectricTestRunner.class)
public class StudentProfileActivityTest {

    @Test
    public void opensFromAttendanceList() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").tap("Student Attendance").waitSeconds(6);
            app.type("fragment_student_attendance_spinner_class", "Eight - A").tap("isa_image");
            assertEquals(StudentProfileActivity.class, app.current().getClass());
            assertTrue(app.shows("Aarav Shrestha"));
            assertTrue(app.shows("Pulchowk, Lalitpur"));
            // 9851010001 is the same father's number that the student's own profile dials.
            assertTrue(app.shows("9851010001"));
        }
    }
}
