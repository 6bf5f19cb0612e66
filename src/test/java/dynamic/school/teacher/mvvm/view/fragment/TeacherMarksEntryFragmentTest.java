package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** Exam marks entered for a class, subject and exam, then seen in the class result summary. */
@RunWith(RobolectricTestRunner.class)
public class TeacherMarksEntryFragmentTest {

    @Test
    public void savedMarksShowInResultSummary() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").menu("nav_marks_entry");
            app.type("fragment_teacher_marks_entry_spinnerClass", "Eight A")
                    .type("fragment_teacher_marks_entry_spinnerSubject", "Mathematics")
                    .type("fragment_teacher_marks_entry_spinnerExamType", "First Terminal")
                    .tap("fragment_teacher_marks_entry_btnStudentLList");
            app.type("stme_theory_marks", "91").tap("fab_submit").tap("Yes");
            assertTrue(app.shows("Marks of 2 student(s) saved."));

            app.menu("nav_result_summary").tap("OK").tap("sitrs_result");
            assertTrue(app.shows("Obtained marks: 231")); // 78 → 91 in Mathematics
        }
    }
}
