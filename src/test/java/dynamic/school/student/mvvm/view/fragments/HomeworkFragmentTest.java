/*
 * Opens the student's homework list from the dashboard and checks that two subjects are listed. It
 * then opens the first homework's detail and checks the description and note texts.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The homework set for the student's class and section, and one homework's detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkFragmentTest {

    @Test
    public void listsHomeworkAndShowsDetail() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Homework");
            assertTrue(app.shows("Mathematics"));
            assertTrue(app.shows("English"));
            app.tap("ihrDetail");
            // The check needs a dialog to be present as well as the text, so detail shown
            // somewhere other than a dialog fails it.
            assertTrue(app.dialog() != null && app.shows("Solve questions 1 to 10 of exercise 5.2."));
            assertTrue(app.shows("Show every step."));
        }
    }
}
