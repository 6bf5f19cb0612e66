/*
 * Tests starting an online class through the Zoom SDK for class Eight, section A, Mathematics. The
 * tests check the rows the store keeps: onlineClasses, and onlineClassAttendance rows counted by
 * Who and AttendanceType. openForm fills the form, and a student's join and leave in the meeting
 * must each add a student attendance row. Rejoining a running class must not add a class, and
 * ending the meeting must mark the class stopped and add a teacher row. Other tests start a second
 * class after reopening the screen and refuse a class without notes.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.v;

/** The teacher hosts an online class over the Zoom SDK stand-in for Eight A and takes its attendance. */
@RunWith(RobolectricTestRunner.class)
public class ZoomChoiceActivityTest {

    /** Online Class from the drawer, logged in to Zoom (the SDK keeps the login for the process), Eight A Mathematics. */
    private static AppRun openForm() throws Exception {
        // The AppRun is returned open; each caller closes it in its own try-with-resources.
        AppRun app = AppRun.start(null);
        app.login("teacher", "gopal", "gopal123").menu("Online Class");
        // The login dialog is filled only when it is shown, as it may not be for a later test in
        // the same process.
        if (app.dialog() != null)
            app.type("textInputLayout8", "gopal@zoom.example").type("textInputLayout10", "zoom-pass").tap("button14");
        app.type("spClassSelection", "Eight").tap("msSectionSelection").tap("A").tap("OK");
        return app.type("spSubjectSelection", "Mathematics");
    }

    /**
     * Returns the newest row of a stored list; rows.get throws if the list is empty.
     */
    private static JsonObject last(AppRun app, String list) {
        JsonArray rows = app.server.store().getAsJsonArray(list);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /**
     * Counts attendance rows matching both Who and AttendanceType; for example, one teacher row of
     * type 1 gives count(app, "Teacher", 1) == 1.
     */
    private static int count(AppRun app, String who, int type) {
        int n = 0;
        for (JsonElement e : app.server.store().getAsJsonArray("onlineClassAttendance"))
            if (e.getAsJsonObject().get("Who").getAsString().equals(who) && e.getAsJsonObject().get("AttendanceType").getAsInt() == type) n++;
        return n;
    }

    @Test
    public void startsClassTakesAttendanceAndRejoins() throws Exception {
        try (AppRun app = openForm()) {
            app.type("etMeetingRemarks", "Chapter 6: fractions").tap("create_instant_class");
            JsonObject started = last(app, "onlineClasses");
            assertEquals("Chapter 6: fractions", started.get("Notes").getAsString());
            // Section A must be stored as SectionId "1", a string.
            assertEquals("1", started.get("SectionId").getAsString());
            assertTrue(started.get("IsClassRunning").getAsBoolean());
            // Starting the class adds exactly one teacher row of type 1.
            assertEquals(1, count(app, "Teacher", 1));

            v meeting = ZoomSDK.getInstance().getInMeetingService();
            // userJoin returns the id that userLeave needs, and the settle after each call lets
            // the app react before the next step.
            long aarav = meeting.userJoin("2  Aarav Shrestha [ Eight : A ] (101)");
            app.settle();
            meeting.userLeave(aarav);
            app.settle();
            // One student row of type 1 after the join and one of type 2 after the leave, for
            // student 101.
            assertEquals(101, last(app, "onlineClassAttendance").get("StudentId").getAsInt());
            assertEquals(1, count(app, "Student", 1));
            assertEquals(1, count(app, "Student", 2));

            // The class count taken here shows that the rejoin below adds no class.
            int classes = app.server.store().getAsJsonArray("onlineClasses").size();
            app.tap("cardView6").tap("Mathematics");  // rejoin the running class: still the same class
            assertEquals(classes, app.server.store().getAsJsonArray("onlineClasses").size());

            ZoomSDK.getInstance().o().f(true);      // the host ends the meeting in Zoom
            app.settle();
            // started is the row object inside the store, so this check reads the in-place update
            // that ending the meeting made.
            assertTrue(!started.get("IsClassRunning").getAsBoolean());
            // Ending the meeting adds exactly one teacher row of type 2.
            assertEquals(1, count(app, "Teacher", 2));

            app.tap("cardView6").tap("Mathematics");  // rejoin a class of the last 40 minutes
            // After this rejoin, meeting.e() must equal the first class's MeetingNumber.
            assertEquals(started.get("MeetingNumber").getAsString(), String.valueOf(meeting.e()));
        }
    }

    @Test
    public void classStartedAfterReopeningTheScreenIsStartedOnce() throws Exception {
        try (AppRun app = openForm()) {
            app.type("etMeetingRemarks", "Chapter 6: fractions").tap("create_instant_class");
            ZoomSDK.getInstance().o().f(true);
            app.settle();
            // Going back and reopening Online Class rebuilds the form, which is filled again.
            app.back().menu("Online Class");
            app.type("spClassSelection", "Eight").tap("msSectionSelection").tap("A").tap("OK").type("spSubjectSelection", "Mathematics");
            int classes = app.server.store().getAsJsonArray("onlineClasses").size();
            app.type("etMeetingRemarks", "Chapter 7: decimals").tap("create_instant_class");
            // The second class adds exactly one class and brings teacher type-1 rows to two.
            assertEquals(classes + 1, app.server.store().getAsJsonArray("onlineClasses").size());
            assertEquals(2, count(app, "Teacher", 1));
            ZoomSDK.getInstance().o().f(true);
            app.settle();
        }
    }

    @Test
    public void classWithoutNotesIsRefused() throws Exception {
        try (AppRun app = openForm()) {
            int classes = app.server.store().getAsJsonArray("onlineClasses").size();
            // With no notes typed, the class is refused by toast, and the class count stays the
            // same.
            app.tap("create_instant_class");
            assertEquals("Notes is required for creating online classroom.", app.toast());
            assertEquals(classes, app.server.store().getAsJsonArray("onlineClasses").size());
        }
    }
}
