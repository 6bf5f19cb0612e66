/*
 * Logs in as a parent and picks the other child from the options menu. It then checks that the
 * dashboard and the profile screen both show that child, and that the stored student_id becomes
 * 109.
 */
package dynamic.school.student.mvvm.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.utils.PreferenceStore;

/** A parent switches between children from the options menu; the screens then show the other child. */
@RunWith(RobolectricTestRunner.class)
public class StudentDashBoardActivityTest {

    @Test
    public void parentSwitchesChild() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("parent", "parent.shrestha", "parent123");
            assertTrue(app.shows("Aarav Shrestha"));
            // The child is picked by the menu entry's visible name.
            app.menu("Rohan Basnet");
            assertTrue(app.shows("Rohan Basnet"));
            assertEquals(109, PreferenceStore.getInstance().getIntPref("student_id"));
            app.tap("fdm_btn_profile");
            assertTrue(app.shows("Rohan Basnet"));
        }
    }
}
