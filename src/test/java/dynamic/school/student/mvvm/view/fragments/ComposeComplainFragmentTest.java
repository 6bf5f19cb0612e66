/*
 * Tests the student's complaint form. A complete complaint must be stored with the student's id
 * and message. A complaint with an empty message must show the error string and store nothing. A
 * send that fails because the server is stopped must keep the typed title and message on screen.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** A complaint sent by the student is stored; one with an empty field is refused on the screen. */
@RunWith(RobolectricTestRunner.class)
public class ComposeComplainFragmentTest {

    @Test
    public void sendsComplaint() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Complain");
            app.type("fccTitle", "Bus late");
            app.type("fccMessage", "The school bus came late.");
            app.tap("fccSend");
            assertTrue(app.toast().contains("saved"));
            // Index 0 works only because the seeded complaints list is empty before this send.
            JsonObject saved = app.server.store().getAsJsonArray("complaints").get(0).getAsJsonObject();
            // The stored row must carry StudentId 101 for this login.
            assertEquals(101, saved.get("StudentId").getAsInt());
            assertEquals("The school bus came late.", saved.get("Message").getAsString());
        }
    }

    @Test
    public void emptyMessageRefused() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Complain");
            app.type("fccTitle", "Bus late");
            app.tap("fccSend");
            // With only the title typed, the screen must show the error_message string, and the
            // empty complaints list shows no request saved anything.
            assertTrue(app.shows(app.current().getString(R.string.error_message)));
            assertEquals(0, app.server.store().getAsJsonArray("complaints").size());
        }
    }

    @Test
    public void unsentComplaintKeepsItsText() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Complain");
            app.type("fccTitle", "Bus late");
            app.type("fccMessage", "The school bus came late.");
            // Stopping the server before the tap makes the send fail, giving the error toast
            // instead of the "saved" one.
            app.server.stop();
            app.tap("fccSend");
            assertTrue(app.toast().startsWith("There was an error sending data."));
            // Both typed texts must still be shown after the failure.
            assertTrue(app.shows("Bus late") && app.shows("The school bus came late."));
        }
    }
}
