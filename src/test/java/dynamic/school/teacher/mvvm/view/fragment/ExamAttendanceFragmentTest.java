/*
 * Records exam attendance for one paper as the teacher. After the chooser is confirmed, the first
 * student row is marked absent and given remarks through a dialog. The list is then submitted and
 * confirmed, and student 101's examAttendance row is checked. Opening the chooser again and that
 * row's remarks shows the saved text loaded back.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** Exam attendance of one paper: a student marked absent with remarks, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class ExamAttendanceFragmentTest {

    @Test
    public void absentWithRemarksIsSavedAndReadBack() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").menu("nav_exam_attendance").tap("eafShowChooser").tap("OK");
            // driRemarks is the input of the remarks dialog; OK closes it and keeps the text for
            // that row.
            app.tap("siea_absent").tap("siea_remarks").type("driRemarks", "Sick on exam day").tap("OK");
            app.tap("eafSubmitAttendance").tap("OK");
            // The count covers every row sent, here 2, not only the edited one.
            assertTrue(app.shows("2 row(s) saved."));

            JsonObject saved = null;
            for (JsonElement e : app.server.store().getAsJsonArray("examAttendance"))
                if (e.getAsJsonObject().get("StudentId").getAsInt() == 101) saved = e.getAsJsonObject();
            assertEquals("Sick on exam day", saved.get("Remarks").getAsString());
            assertEquals(1, saved.get("SubjectId").getAsInt());

            // Reloading through the chooser before opening the remarks checks that the text is
            // read back from the saved data.
            app.tap("eafShowChooser").tap("OK").tap("siea_remarks");
            assertTrue(app.shows("Sick on exam day"));
        }
    }
}
