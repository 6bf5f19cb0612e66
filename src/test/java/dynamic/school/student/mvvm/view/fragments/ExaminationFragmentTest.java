/*
 * Opens the exam routine from the student drawer and checks that the screen shows the exam's name
 * and at least two subjects from its schedule.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The exam schedule of the student's class, titled with the exam's name. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationFragmentTest {

    @Test
    public void showsExamSchedule() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.menu("student_nav_exam_routine");
            assertTrue(app.shows("Second Terminal Examination"));
            assertTrue(app.shows("Mathematics"));
            assertTrue(app.shows("English"));
        }
    }
}
