/*
 * Logs in as a student and posts a running class to the local server. It then feeds a push
 * carrying the returned TranId to the app's notification preprocessor by reflection. The
 * notification this posts is read from Robolectric's shadow NotificationManager and its content
 * intent is sent. The test then expects the instant classroom activity showing the teacher, and a
 * tap on its join button to reach the posted meeting number.
 */
package dynamic.school.classroom.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dynamic.school.AppRun;
import dynamic.school.notification.NotificationPreProcessor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import us.zoom.sdk.ZoomSDK;

/** A push about a class that started opens the instant classroom, which joins it over the Zoom SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InstantClassroomActivityTest {

    @Test
    public void pushOpensTheClassAndJoinsIt() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            // the teacher's phone starts a class for Eight A; the school pushes it to the section's students
            String body = "{\"TranId\":0,\"EmployeeId\":2,\"ClassId\":8,\"SectionId\":\"1\",\"SubjectId\":1,\"MeetingId\":\"frac6\","
                    + "\"MeetingNumber\":\"87654321099\",\"MeetingPassword\":\"f6\",\"Notes\":\"Chapter 6\",\"IsClassRunning\":true}";
            Request request = new Request.Builder().url("http://127.0.0.1:" + app.server.port() + "/api/Teacher/SendOnlineClassNotification")
                    .post(RequestBody.create(body, MediaType.get("application/json"))).build();
            int tranId;
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // This TranId is read from the server's JSON reply, so the push refers to exactly
                // the record just created.
                tranId = new JSONObject(response.body().string()).getInt("TranId");
            }
            OSNotificationReceivedResult push = new OSNotificationReceivedResult();
            push.payload = new OSNotificationPayload();
            push.payload.title = "Class Started!";
            push.payload.body = "Mathematics";
            // TranId ties the push to the posted class, and the other fields are fixed values the
            // preprocessor receives. JSONObject.put returns the object, which allows chaining.
            push.payload.additionalData = new JSONObject().put("id", 0).put("entityid", 343).put("msgType", 2).put("TranId", tranId);
            // The handler is looked up by name and parameter type. A rename or signature change
            // makes this throw NoSuchMethodException.
            Method receive = NotificationPreProcessor.class.getDeclaredMethod("onNotificationProcessing", OSNotificationReceivedResult.class);
            // setAccessible lets the invoke below reach the handler even when it is not public.
            receive.setAccessible(true);
            // The service is built and created through Robolectric so its context exists before
            // the handler runs.
            receive.invoke(Robolectric.buildService(NotificationPreProcessor.class).create().get(), push);

            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // get(0) is the first recorded notification, which the test expects to be the one the
            // handler just posted.
            shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();  // the student taps it
            // Settling lets the activity started by the PendingIntent come up before current() is
            // checked.
            app.settle();
            assertEquals(InstantClassroomActivity.class, app.current().getClass());
            assertTrue(app.shows("Gopal Pandey"));
            app.tap("button15");
            // The expected value is the meeting number from the posted body.
            assertEquals(87654321099L, ZoomSDK.getInstance().getInMeetingService().e());
        }
    }
}
