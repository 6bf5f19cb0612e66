/*
 * Fills the suggestion form reached from the More menu and checks what the server stored. A
 * complete form adds one entry to the store's suggestions array, holding the typed name, email,
 * contact number and message, and a toast confirms it. A form with no message sets an error on the
 * message field and stores nothing.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** A suggestion sent to the school from the "More" menu; one without a message is refused. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionFragmentTest {

    @Test
    public void sendsASuggestion() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.menu("More").tap("Suggestions");
            app.type("fsg_edtName", "Sita Rai").type("fsg_edtEmail", "sita@example.com").type("fsg_edtPhone", "9841111111")
                    .type("fsg_edtMessage", "Please start a chess club.").tap("fsg_btnSend");
            // The second test shows that the array is empty at the start of a run, so exactly one
            // entry means that one suggestion was posted.
            assertEquals(1, app.server.store().getAsJsonArray("suggestions").size());
            JsonObject saved = app.server.store().getAsJsonArray("suggestions").get(0).getAsJsonObject();
            assertEquals("Sita Rai", saved.get("Name").getAsString());
            // The email field is stored as EmailId and the phone field as ContactNo.
            assertEquals("sita@example.com", saved.get("EmailId").getAsString());
            assertEquals("9841111111", saved.get("ContactNo").getAsString());
            assertEquals("Please start a chess club.", saved.get("Message").getAsString());
            assertEquals(app.current().getString(R.string.suggestion_sent), app.toast());
            assertTrue(app.shows("Message"));
        }
    }

    @Test
    public void refusesAnEmptyMessage() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.menu("More").tap("Suggestions");
            app.type("fsg_edtName", "Sita Rai").tap("fsg_btnSend");
            EditText message = app.current().findViewById(R.id.fsg_edtMessage);
            // Only the name is typed, so the error must come from the empty message field.
            assertNotNull(message.getError());
            assertEquals(0, app.server.store().getAsJsonArray("suggestions").size());
        }
    }
}
