package dynamic.school.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The push-notification history of a teacher, from the teacher dashboard's "Notice". */
@RunWith(RobolectricTestRunner.class)
public class OneSignalNotificationActivityTest {

    @Test
    public void listsTheTeachersNotifications() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123").tap("Notice").waitSeconds(1);
            assertEquals(OneSignalNotificationActivity.class, app.current().getClass());
            int employeeId = 0, shown = 0;
            for (JsonElement l : app.server.store().getAsJsonArray("logins"))
                if (l.getAsJsonObject().get("UserName").getAsString().equals("gopal"))
                    employeeId = l.getAsJsonObject().get("EmployeeId").getAsInt();
            for (JsonElement e : app.server.store().getAsJsonArray("notificationLogs")) {
                JsonObject l = e.getAsJsonObject();
                if (!l.has("EmployeeId") || l.get("EmployeeId").getAsInt() != employeeId) continue;
                assertTrue(app.shows(l.get("Heading").getAsString()) && app.shows(l.get("Content").getAsString()));
                shown++;
            }
            assertEquals(2, shown);
        }
    }
}
