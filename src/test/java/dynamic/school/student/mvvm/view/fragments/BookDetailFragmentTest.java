/*
 * Logs in as a student, opens the e-library and a category, and checks its books. The text books
 * category lists only the class 8 book, its read link loads a chapter in the web view, and its
 * download link saves a file that matches, byte for byte, what the local server serves. A
 * reference book with nothing to download gives a toast and leaves no file behind.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** E-library: a category's books from the stand-in, one read in the web view, one downloaded to a file. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailFragmentTest {

    /**
     * Leaves the run open and returns it, so the caller's try-with-resources must close it.
     */
    private static AppRun textBooks() throws Exception {
        AppRun app = AppRun.start(null);
        app.login("student", "aarav", "aarav123");
        app.tap("E-Library");
        assertTrue(app.shows("Reference"));
        return app.tap("Text books");
    }

    @Test
    public void categoryOpensItsBooksReadAndDownload() throws Exception {
        try (AppRun app = textBooks()) {
            // the class 8 text book only, not class 9's
            assertTrue(app.shows("Mathematics for Class 8"));
            assertTrue(!app.shows("Science for Class 9"));
            app.tap("textView103");
            WebView page = app.current().findViewById(R.id.fwvWebview);
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/files/elibrary/math8-chapter1.png"));
            app.back();
            app.tap("textView101");
            assertEquals("Download complete.", app.toast());
            File saved = new File(Environment.getExternalStorageDirectory(), "dynamic_school/eLibrary/math8.png");
            // The same server path is fetched again and its bytes are compared with the saved
            // file, so a partial or altered download fails.
            try (InputStream served = new URL("http://127.0.0.1:" + app.server.port() + "/files/elibrary/math8.png").openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
            }
        }
    }

    @Test
    public void bookNotForDownloadIsRefused() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("E-Library");
            app.tap("Reference");
            assertTrue(app.shows("English Grammar in Use"));
            app.tap("textView101");
            assertEquals("There is nothing to download.", app.toast());
            // The refused download must not leave an empty or partial file behind.
            assertTrue(!new File(Environment.getExternalStorageDirectory(), "dynamic_school/eLibrary/grammar.png").exists());
        }
    }
}
