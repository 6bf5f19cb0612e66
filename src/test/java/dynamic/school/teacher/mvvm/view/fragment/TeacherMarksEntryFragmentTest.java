/*
 * Tests marks entry for Eight A, Mathematics, First Terminal. openMarksEntry() logs in and loads
 * the student list, each test types into the theory marks field, and savedMark() reads Aarav's
 * stored ObtTH from the server store. The tests check that saved marks reach the result summary,
 * that a mark above full marks is refused and the stored mark kept, and that ticking absent after
 * typing a lone dot leaves the screen working.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** Exam marks entered for a class, subject and exam, then seen in the class result summary. */
@RunWith(RobolectricTestRunner.class)
public class TeacherMarksEntryFragmentTest {

    @Test
    public void savedMarksShowInResultSummary() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            openMarksEntry(app);
            app.type("stme_theory_marks", "91").tap("fab_submit").tap("Yes");
            assertTrue(app.shows("Marks of 2 student(s) saved."));
            assertEquals(91.0, savedMark(app), 0);

            app.menu("nav_result_summary").tap("OK").tap("sitrs_result");
            // Aarav's summary total was 218 with 78 in Mathematics; 218 + (91 − 78) = 231.
            assertTrue(app.shows("Obtained marks: 231")); // 78 → 91 in Mathematics
        }
    }

    @Test
    public void marksAboveFullMarksAreRefused() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            openMarksEntry(app);
            app.type("stme_theory_marks", "120");
            // The error is set as soon as the value is typed, before any submit.
            assertEquals("Cannot be greater than full marks.",
                    String.valueOf(((EditText) app.current().findViewById(R.id.stme_theory_marks)).getError()));
            app.tap("fab_submit").tap("Yes");
            assertEquals(78.0, savedMark(app), 0); // full marks 100: the stored 78 is kept
        }
    }

    @Test
    public void absentAfterALoneDotKeepsTheScreen() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            openMarksEntry(app);
            app.type("stme_theory_marks", ".").tap("stme_theory_absent");   // no number yet: no crash
            assertTrue(((CheckBox) app.current().findViewById(R.id.stme_theory_absent)).isChecked());
        }
    }

    /** Gopal's marks entry for Eight A, Mathematics, First Terminal. */
    private static void openMarksEntry(AppRun app) throws Exception {
        app.login("teacher", "gopal", "gopal123").menu("nav_marks_entry");
        app.type("fragment_teacher_marks_entry_spinnerClass", "Eight A")
                .type("fragment_teacher_marks_entry_spinnerSubject", "Mathematics")
                .type("fragment_teacher_marks_entry_spinnerExamType", "First Terminal")
                .tap("fragment_teacher_marks_entry_btnStudentLList");
    }

    /** Aarav's saved Mathematics theory marks of the first terminal exam. */
    private static double savedMark(AppRun app) {
        for (JsonElement e : app.server.store().getAsJsonArray("marks")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("StudentId").getAsInt() == 101 && m.get("ExamTypeId").getAsInt() == 1 && m.get("SubjectId").getAsInt() == 1)
                return m.get("ObtTH").getAsDouble();
        }
        return -1;
    }
}
