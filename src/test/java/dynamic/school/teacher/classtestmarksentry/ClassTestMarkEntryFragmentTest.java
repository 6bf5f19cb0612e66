/*
 * Enters class-test marks as the teacher. The full and pass marks go into two text inputs and
 * button9 applies them. A theory mark is typed for a row, and the save is confirmed with Yes. The
 * test then finds student 101's row in classTestMarks.
 */
package dynamic.school.teacher.classtestmarksentry;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** Class-test marks: full and pass marks set, a student's theory marks entered and saved. */
@RunWith(RobolectricTestRunner.class)
public class ClassTestMarkEntryFragmentTest {

    @Test
    public void marksAreSaved() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").menu("nav_ct_marks_entry");
            // 20 is the full mark and 8 the pass mark for this class test.
            app.type("textInputLayout3", "20").type("textInputLayout5", "8").tap("button9");
            // The 17 typed into ictrTh is read back below as OMTH, and the 20 typed above as FMTH.
            app.type("ictrTh", "17").tap("fab_submit").tap("Yes");
            assertEquals("Class test marks of 2 student(s) saved.", app.toast());

            JsonObject saved = null;
            // If several rows match, the last one wins; if none matches, saved stays null and the
            // next line fails with a NullPointerException.
            for (JsonElement e : app.server.store().getAsJsonArray("classTestMarks"))
                if (e.getAsJsonObject().get("StudentId").getAsInt() == 101) saved = e.getAsJsonObject();
            assertEquals(17, saved.get("OMTH").getAsInt());
            assertEquals(20, saved.get("FMTH").getAsInt());
        }
    }
}
