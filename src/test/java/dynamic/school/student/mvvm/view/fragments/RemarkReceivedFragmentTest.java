/*
 * Opens Remarks from the dashboard and checks that two remarks given to the logged-in student are
 * both listed, one of praise and one about coming late.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The remarks teachers gave the student. */
@RunWith(RobolectricTestRunner.class)
public class RemarkReceivedFragmentTest {

    @Test
    public void listsRemarks() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Remarks");
            assertTrue(app.shows("Helped to arrange the science exhibition."));
            assertTrue(app.shows("Came late three days this week."));
        }
    }
}
