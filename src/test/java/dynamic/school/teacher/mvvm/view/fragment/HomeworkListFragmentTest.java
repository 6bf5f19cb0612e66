/*
 * Walks the teacher's homework list. Section A homework shows first with its due date, and
 * switching the class filter to Eight - B replaces it with section B. Opening the Mathematics item
 * then leads through its detail and the submissions to one student's answer.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The teacher's own homework list (HomeworkListFragment), its detail and the students' submissions. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkListFragmentTest {

    @Test
    public void listsOwnHomeworkByClassAndShowsAStudentsSubmission() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            app.tap("Homework List");
            assertTrue(app.shows("Section: A"));
            assertTrue(app.shows("Due Date: 2026-12-14"));
            app.type("select_class", "Eight - B");
            assertTrue(app.shows("Section: B"));
            assertFalse(app.shows("Section: A"));

            app.tap("Mathematics");
            assertTrue(app.shows("Solve questions 1 to 10 of exercise 5.2."));
            // After this tap the student names appear, and tapping one shows that student's
            // submitted text.
            app.tap("fhddDownload");
            assertTrue(app.shows("Anisha Tamang"));
            app.tap("Anisha Tamang");
            assertTrue(app.shows("Done all ten."));
        }
    }
}
