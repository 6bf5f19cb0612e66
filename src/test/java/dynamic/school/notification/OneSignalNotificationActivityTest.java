/*
 * Opens the notification screen as a student from the drawer entry and as a teacher from the
 * dashboard's Notice button. It checks that each user sees the notifications meant for them, and
 * that the student does not see a notification about another student.
 */
package dynamic.school.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The notifications a student reads from the drawer and a teacher from the dashboard's "Notice". */
@RunWith(RobolectricTestRunner.class)
public class OneSignalNotificationActivityTest {

    @Test
    public void listsOwnNotifications() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.menu("student_notice");
            assertEquals(OneSignalNotificationActivity.class, app.current().getClass());
            assertTrue(app.shows("Mathematics exercise 5.2 is due tomorrow."));
            assertTrue(app.shows("Your fee dues for Mangsir have been received."));
            // This message concerns another student, so showing it would mean the list is not
            // limited to the logged-in student.
            assertFalse(app.shows("Kiran was late today."));
        }
    }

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
