/*
 * Opens Downloads from the student navigation drawer by its menu id and checks that the screen's
 * title text appears.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** The drawer's Downloads opens the downloads screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadMaterialsFragmentTest {

    @Test
    public void opensDownloads() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.menu("student_nav_downloads");
            assertTrue(app.shows("Downloads"));
            // Expects findViewById to return null for fdm_root, meaning that view is not part of
            // the screen now shown.
            assertTrue(app.current().findViewById(R.id.fdm_root) == null);
        }
    }
}
