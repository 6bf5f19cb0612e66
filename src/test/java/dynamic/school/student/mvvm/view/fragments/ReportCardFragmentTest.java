/*
 * Picks an exam on the report card screen and taps view. For an exam with marks, the app opens
 * ViewPdfActivity with the server path of the mark sheet, and a copy is written under the app's
 * external temp folder. The test reads that copy back to check its content. For an exam without
 * marks, a message is shown on the report card screen instead.
 */
package dynamic.school.student.mvvm.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.student.mvvm.view.activities.ViewPdfActivity;

/** The report card of an exam opens in the PDF viewer; an exam without marks says so. */
@RunWith(RobolectricTestRunner.class)
public class ReportCardFragmentTest {

    @Test
    public void opensMarkSheetPdf() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Report Card");
            app.type("frc_examType", "First Terminal Examination");
            app.tap("btn_view_pdf_report_card");
            assertEquals(ViewPdfActivity.class, app.current().getClass());
            // 101 is the student's id; the local copy checked below uses the same file name,
            // 101-1.pdf.
            assertTrue(app.started().getStringExtra("uri").endsWith("/files/marksheets/101-1.pdf"));
            File pdf = new File(Environment.getExternalStorageDirectory(), "Android/data/dynamic.school.eisJanNep/.temp/report_card/101-1.pdf");
            // ISO_8859_1 maps every byte to one char, so the binary PDF reads as a string with no
            // decoding failure and plain-text checks can run on it.
            String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
            // The %PDF header shows a PDF was written, and the student's name and a marks line
            // must be present as text inside it.
            assertTrue(text.startsWith("%PDF") && text.contains("Aarav Shrestha") && text.contains("Mathematics   78 / 100"));
        }
    }

    @Test
    public void examWithoutMarksSaysSo() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123");
            app.tap("Report Card");
            app.type("frc_examType", "Second Terminal Examination");
            app.tap("btn_view_pdf_report_card");
            // The message is checked on the current screen, so this exam must not lead into the
            // PDF viewer.
            assertTrue(app.shows("No marks entered for this exam yet."));
        }
    }
}
