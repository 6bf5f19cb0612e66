/*
 * Logs in as a student, opens a homework's detail and presses its download button, then checks the
 * downloads screen. Both attachments must be listed. The menu's download item must save each one
 * as a non-empty file under dynamic_school/Homework and show a success toast. Tapping one
 * attachment must start a view intent.
 */
package dynamic.school.student.mvvm.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** A homework's attachments, from its detail: listed, downloaded all at once, and one opened. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsActivityTest {

    @Test
    public void downloadsAttachments() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Homework");
            app.tap("ihrDetail");
            app.tap("fhddDownload");
            assertEquals(MyDownloadsActivity.class, app.current().getClass());
            assertTrue(app.shows("ex5-2.png") && app.shows("formulas.png"));
            app.menu("item_download_pdf");
            assertEquals("Attachments Downloaded Successfully", app.toast());
            File folder = new File(Environment.getExternalStorageDirectory(), "dynamic_school/Homework");
            // A length above 0 shows that the bytes arrived; a missing file also reports length 0
            // and so fails the check.
            assertTrue(new File(folder, "ex5-2.png").length() > 0 && new File(folder, "formulas.png").length() > 0);
            app.tap("formulas.png");
            assertEquals(Intent.ACTION_VIEW, app.started().getAction());
        }
    }
}
