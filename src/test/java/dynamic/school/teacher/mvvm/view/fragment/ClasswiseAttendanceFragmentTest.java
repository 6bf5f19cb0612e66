/*
 * Edits term attendance as the teacher. The chooser is confirmed, and one row's absent and present
 * days are typed and saved. imageView27 then sends the list. The test reads student 101's row back
 * from examWiseAttendance.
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

/** Class-wise attendance of an exam term: present days of a student changed and saved, absent days follow. */
@RunWith(RobolectricTestRunner.class)
public class ClasswiseAttendanceFragmentTest {

    @Test
    public void presentDaysAreSaved() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").menu("nav_ClasswiseAttendance").tap("imageView33").tap("OK");
            assertTrue(app.shows("Aarav Shrestha") && app.shows("88"));
            // Absent is typed as 0 and present as 80, yet the stored AbsentDays below is 10, so
            // the saved absent figure follows from present days rather than the typed value.
            app.type("sica_absent", "0").type("sica_present", "80").tap("sica_save").tap("imageView27");
            // The count covers every row sent, here 2, not only the edited one.
            assertEquals("2 row(s) saved.", app.toast());

            JsonObject saved = null;
            for (JsonElement e : app.server.store().getAsJsonArray("examWiseAttendance"))
                if (e.getAsJsonObject().get("StudentId").getAsInt() == 101) saved = e.getAsJsonObject();
            assertEquals(80, saved.get("PresentDays").getAsInt());
            assertEquals(10, saved.get("AbsentDays").getAsInt());
            assertEquals(1, saved.get("ExamTypeId").getAsInt());
        }
    }
}
