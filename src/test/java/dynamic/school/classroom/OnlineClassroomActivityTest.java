/*
 * Posts online-class notifications to the local server over HTTP, as a teacher's phone would. It
 * then logs in as a student, opens the online-class list and joins from it. teacherNotifies builds
 * its JSON body by string concatenation, and only the TranId and running flag vary. The second
 * test posts a stopped update after the list is shown and expects the join to be refused with a
 * toast.
 */
package dynamic.school.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import us.zoom.sdk.ZoomSDK;

/** The student joins, over the Zoom SDK stand-in, the class a teacher runs for the student's section. */
@RunWith(RobolectricTestRunner.class)
public class OnlineClassroomActivityTest {

    /** What the teacher's phone sends the school when a class starts (running) or its host leaves. */
    private static void teacherNotifies(AppRun app, int tranId, boolean running) throws Exception {
        // running is concatenated as a bare JSON true or false. ClassId 8 with SectionId "1" is
        // the section whose classes the student's list is expected to show.
        String body = "{\"TranId\":" + tranId + ",\"EmployeeId\":2,\"ClassId\":8,\"SectionId\":\"1\",\"SubjectId\":1,"
                + "\"MeetingId\":\"frac6\",\"MeetingNumber\":\"87654321012\",\"MeetingPassword\":\"f6\",\"MeetingUrl\":\"https://zoom.us/j/87654321012\","
                + "\"Notes\":\"Chapter 6: fractions\",\"MeetingType\":\"instant\",\"IsClassRunning\":" + running + "}";
        Request request = new Request.Builder().url("http://127.0.0.1:" + app.server.port() + "/api/Teacher/SendOnlineClassNotification")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        // try-with-resources closes the response. A non-2xx status fails the test here.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    @Test
    public void joinsTheRunningClassOfOwnSection() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            teacherNotifies(app, 0, true);
            app.login("student", "aarav", "aarav123").tap("fdm_btn_oc");
            assertTrue(app.shows("Gopal Pandey"));
            assertTrue(app.shows("( Running )"));
            app.tap("textView103");
            // The expected value is the meeting number posted by teacherNotifies, as a long.
            assertEquals(87654321012L, ZoomSDK.getInstance().getInMeetingService().e());
        }
    }

    @Test
    public void classEndedMeanwhileIsNotJoined() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            teacherNotifies(app, 0, true);
            app.login("student", "aarav", "aarav123").tap("fdm_btn_oc");
            // Takes the onlineClasses array's size as the TranId of the class just posted. The
            // stopped update must reach that same record for the join to be refused.
            int tranId = app.server.store().getAsJsonArray("onlineClasses").size();
            // This is sent after the list is on screen, so the refusal must come from a check made
            // when the join is tapped.
            teacherNotifies(app, tranId, false);
            app.tap("textView103");
            assertEquals("Class isn't running.", app.toast());
        }
    }
}
