/*
 * Tests the teacher's result summary for an exam and the marksheet of one student reached from it.
 * Tapping a row's result shows the obtained marks, and tapping the row itself puts
 * SingleStudentResultFragment into teacher_content_main with the subject names. A second test
 * checks that the marksheet is still shown after rotating and going back.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** The class result summary of an exam, and one student's marksheet from it. */
@RunWith(RobolectricTestRunner.class)
public class TeacherResultSummaryFragmentTest {

    @Test
    public void summaryThenMarksheet() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            // The OK tap accepts the exam selection before the summary lists the students.
            app.login("teacher", "gopal", "gopal123").menu("nav_result_summary").tap("OK");
            assertTrue(app.shows("Anisha Tamang"));
            app.tap("sitrs_result");
            assertTrue(app.shows("Obtained marks: 218"));
            // Back returns from the result view to the summary, and a tap on the row root opens
            // the marksheet.
            app.back().tap("sitrs_root");
            // The fragment in teacher_content_main must be the single-student result screen.
            assertTrue(((AppCompatActivity) app.current()).getSupportFragmentManager()
                    .findFragmentById(R.id.teacher_content_main) instanceof SingleStudentResultFragment);
            assertTrue(app.shows("Mathematics") && app.shows("Science") && app.shows("English"));
        }
    }

    @Test
    public void marksheetComesBackAfterTheScreenTurns() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").menu("nav_result_summary").tap("OK").tap("sitrs_root");
            // After the rotation, back must still land on a screen listing all three subjects.
            app.rotate().back();
            assertTrue(app.shows("Mathematics") && app.shows("Science") && app.shows("English"));
        }
    }
}
