/*
 * Exercises homework submission. The test writes text files into the app's files directory, picks
 * them through AppRun, adds remarks and submits, then reads the newest homeworkSubmissions entry
 * from the server store. A second tap on the same homework's submit button must then be refused.
 * The refusal test compares the array size before and after, so it does not depend on what the
 * store held at start.
 */
package dynamic.school.student.mvvm.view.fragments.homework;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dynamic.school.AppRun;

/** Submitting a homework with files: stored by the server, then shown as submitted; without a file it is refused. */
@RunWith(RobolectricTestRunner.class)
public class SubmitHomeworkFragmentTest {

    /**
     * Writes text as the whole content of the named file, replacing any earlier file of that name,
     * and returns it so pickFiles can attach it.
     */
    private static File file(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    /**
     * Reads the array from the live store on each call, so a size taken before a submit can be
     * compared with one taken after.
     */
    private static JsonArray submissions(AppRun app) {
        return app.server.store().getAsJsonArray("homeworkSubmissions");
    }

    @Test
    public void submitsTwoFilesThenShowsSubmitted() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Homework");
            app.tap("ihrSubmit");
            app.tap("fsh_attach");
            app.pickFiles(file("page1.txt", "answers 1-5"), file("page2.txt", "answers 6-10"));
            app.type("fsh_remarks", "Both pages");
            app.tap("fsh_submit");
            assertEquals("Homework submitted.", app.toast());
            // The newest submission is the last element, so any submissions already stored do not
            // affect this lookup.
            JsonObject saved = submissions(app).get(submissions(app).size() - 1).getAsJsonObject();
            assertEquals(101, saved.get("StudentId").getAsInt());
            // HomeWorkId 1 belongs to the homework whose ihrSubmit button was tapped, the first
            // one found in the list.
            assertEquals(1, saved.get("HomeWorkId").getAsInt());
            assertEquals("Both pages", saved.get("Remarks").getAsString());
            assertEquals(2, saved.getAsJsonArray("DocumentColl").size());
            app.tap("ihrSubmit");
            // Submit is tapped again on the same homework; it is now refused with this toast
            // instead of opening the form.
            assertEquals("Already submitted!", app.toast());
        }
    }

    @Test
    public void withoutFileRefused() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            // before is taken after login, so it counts whatever the store already holds for the
            // comparison at the end.
            int before = submissions(app).size();
            app.tap("Homework");
            app.tap("ihrSubmit");
            app.tap("fsh_submit");
            assertEquals("Add at least one file to submit.", app.toast());
            assertEquals(before, submissions(app).size());
        }
    }
}
