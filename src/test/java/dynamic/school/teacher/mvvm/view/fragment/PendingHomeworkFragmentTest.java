/*
 * Checks pending homework. A class and subject are chosen in a dialog and a pending homework is
 * opened. One student's hand-in is toggled and marked Late, and the save writes
 * homeworkSubmissions to the server store. A second test, as teacher laxmi, changes the class
 * twice and checks that the list uses the subject now shown, Science, rather than one left from
 * the first class.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** Pending homework (PendingHomeworkFragment with PendingHomeworkOptions): a late hand-in marked and saved. */
@RunWith(RobolectricTestRunner.class)
public class PendingHomeworkFragmentTest {

    @Test
    public void marksALateHandInOfAPendingHomework() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            app.tap("Pending Homework");
            app.type("eacdClass", "Eight - A").type("eacdSubjectType", "Mathematics").tap("OK");
            assertTrue(app.shows("Exercise 5.2"));
            app.tap("Exercise 5.2");
            assertTrue(app.shows("Aarav Shrestha"));
            app.tap("iphsHomeworkSubmissionToggle");   // Aarav, the first listed, handed it in
            app.tap("Late");
            app.tap("fph_save");

            // The toast counts two submissions though only one toggle was tapped, so the save
            // sends a record for each listed student.
            assertEquals("2 submission(s) of homework No. 1 saved.", app.toast());
            JsonObject aarav = null;
            // If no record has StudentId 101, aarav stays null and the next assertion throws
            // instead of failing cleanly.
            for (JsonElement e : app.server.store().getAsJsonArray("homeworkSubmissions"))
                if (e.getAsJsonObject().get("StudentId").getAsInt() == 101) aarav = e.getAsJsonObject();
            // Marking Late is what must store SummitType as the string 2.
            assertEquals("2", aarav.get("SummitType").getAsString());
            assertEquals(1, aarav.get("HomeWorkId").getAsInt());
        }
    }

    @Test
    public void listsTheSubjectShownAfterTheClassChanges() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "laxmi", "laxmi123");
            app.tap("Pending Homework");
            app.type("eacdClass", "Eight - A");                    // subjects: English
            app.type("eacdClass", "Nine - A");                     // subjects: Science, English; Science shown
            assertTrue(app.shows("Science"));
            app.tap("OK");
            assertFalse(app.shows("My village"));                  // English homework of Eight A and Nine A
        }
    }
}
