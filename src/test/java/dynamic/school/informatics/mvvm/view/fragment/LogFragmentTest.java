/*
 * Logs in as a student, opens the activity log from the dashboard menu and checks it against the
 * store. The student's id is looked up in the logins array, and the notificationLogs entries with
 * that StudentId are gathered. Each gathered heading must be shown, and tapping the second one
 * opens a dialog that shows its content.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** A student's activity log from the student dashboard, one entry read. */
@RunWith(RobolectricTestRunner.class)
public class LogFragmentTest {

    @Test
    public void listsTheStudentsLogAndReadsAnEntry() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123").menu("ibm_activity_log").waitSeconds(1);
            // The id stays 0 if no login has this user name.
            int studentId = 0;
            for (JsonElement l : app.server.store().getAsJsonArray("logins"))
                if (l.getAsJsonObject().get("UserName").getAsString().equals("aarav"))
                    studentId = l.getAsJsonObject().get("StudentId").getAsInt();
            List<JsonObject> mine = new ArrayList<>();
            // Entries without a StudentId are skipped, so logs that name no single student are not
            // counted toward the expected two.
            for (JsonElement l : app.server.store().getAsJsonArray("notificationLogs"))
                if (l.getAsJsonObject().has("StudentId") && l.getAsJsonObject().get("StudentId").getAsInt() == studentId)
                    mine.add(l.getAsJsonObject());
            assertEquals(2, mine.size());
            for (JsonObject l : mine) assertTrue(app.shows(l.get("Heading").getAsString()));

            app.tap(mine.get(1).get("Heading").getAsString());
            assertTrue(app.dialog() != null && app.shows(mine.get(1).get("Content").getAsString()));
        }
    }
}
