/*
 * Opens the e-library from the navigation menu, sees the types list and opens the Text books type.
 * It then taps the first book's download control and, after a second, expects the completion
 * toast.
 */
package dynamic.school.teacher.mvvm.view.fragment.elibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The teacher's e-library: its types (ELibraryTypesFragment), a type's books (ELibraryDetailFragment), a download. */
@RunWith(RobolectricTestRunner.class)
public class ELibraryDetailFragmentTest {

    @Test
    public void downloadsABookOfAType() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("teacher", "gopal", "gopal123");
            app.menu("nav_teacher_eLibrary");
            assertTrue(app.shows("Reference"));
            app.tap("Text books");
            assertTrue(app.shows("Mathematics for Class 8"));
            app.tap("textView101");   // the first book's download
            app.waitSeconds(1);
            assertEquals("Download complete.", app.toast());
        }
    }
}
