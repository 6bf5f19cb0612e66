package dynamic.school.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** Notices of a teacher (OneSignalNotificationActivity opened from the teacher's dashboard). */
@RunWith(RobolectricTestRunner.class)
public class OneSignalNotificationActivityTest {

    @Test
    public void teacherReadsOwnNotices() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            app.tap("Notice");
            assertEquals(OneSignalNotificationActivity.class, app.current().getClass());
            assertTrue(app.shows("Staff meeting at 3 pm on Friday."));
        }
    }
}
