/*
 * Tests the homework form end to end. fillIn() logs in and fills the shared fields, each test then
 * adds a title or a chapter and sends, and homework() reads the result from the server store's
 * homework array. The first test also drives the system document picker: it takes the
 * ACTION_OPEN_DOCUMENT intent the screen started, registers the Documents provider and two content
 * uris through document(), and hands back a ClipData result. document() and Documents share
 * MimeTypeMap: the extension mapping that document() registers is the one Documents.getType looks
 * up.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.webkit.MimeTypeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import dynamic.school.AppRun;

/** Assigning homework to classes (HomeWorkFragment) against the stand-in school API. */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkFragmentTest {

    /**
     * Leaves the form complete except for title, chapter and attachments, and the caller adds
     * those. The class chooser takes several classes, so both sections are ticked before OK, which
     * is why two ClassColl entries are expected later.
     */
    private static void fillIn(AppRun app) throws Exception {
        app.login("teacher", "gopal", "gopal123");
        app.tap("Assign Homework");
        app.tap("fragment_home_work_spinnerClass").tap("Eight A").tap("Eight B").tap("OK");
        app.type("fragment_home_work_spinnerSubjectName", "Mathematics");
        app.type("fragment_home_work_spinnerHomeWorkType", "Project");
    }

    /**
     * Tests call this again after each send rather than keeping the array, comparing sizes and
     * reading the newest entry.
     */
    private static JsonArray homework(AppRun app) {
        return app.server.store().getAsJsonArray("homework");
    }

    @Test
    public void assignsHomeworkWithTwoAttachmentsToTwoClasses() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            fillIn(app);
            app.type("fragment_home_work_editTextTitle", "Fractions");
            app.type("fragment_home_work_editContent", "Solve exercise 3.1");
            app.tap("fhwOptionChooser").tap("File").tap("OK");
            // the user has allowed what the screen asked for (AppRun) and picks two documents in the system picker
            ShadowActivity.IntentForResult picker = shadowOf(app.current()).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
            Activity screen = app.current();
            Robolectric.setupContentProvider(Documents.class, "documents");
            // Both uris go into one ClipData, the way a picker that allows several documents
            // returns them. The empty string is only the clip's label.
            ClipData picked = ClipData.newRawUri("", document("worksheet.pdf", "application/pdf"));
            picked.addItem(new ClipData.Item(document("answers.txt", "text/plain")));
            Intent result = new Intent();
            result.setClipData(picked);
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
            app.waitSeconds(1);
            assertTrue(app.shows("2 attachment(s) selected"));

            app.tap("fragment_home_work_btnSend").tap("Yes");

            assertEquals("Homework Assigned Successfully", app.toast());
            // The newest homework is the last element. Title, ClassColl and DocumentColl are
            // fields of that saved record.
            JsonObject saved = homework(app).get(homework(app).size() - 1).getAsJsonObject();
            assertEquals("Fractions", saved.get("Title").getAsString());
            assertEquals(2, saved.getAsJsonArray("ClassColl").size());
            assertEquals(2, saved.getAsJsonArray("DocumentColl").size());
            // getMonthValue gives 1 to 12 with no leading zero, so for the third month the
            // expected prefix is year-3-. A zero-padded -03- would not match.
            assertTrue(saved.get("FromDate").getAsString().startsWith(LocalDate.now().getYear() + "-" + LocalDate.now().getMonthValue() + "-"));
        }
    }

    @Test
    public void refusesHomeworkWithoutChapterOrTitleAndAssignsOneWithAChapterOnly() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            fillIn(app);
            // The count is taken before the refused send, so the next assertion shows that the
            // refusal added nothing.
            int before = homework(app).size();
            // With neither chapter nor title, the send is refused with a toast and no confirmation
            // follows, so no Yes is tapped here.
            app.tap("fragment_home_work_btnSend");
            assertEquals("Please provide the chapter or title", app.toast());
            assertEquals(before, homework(app).size());

            // A chapter with a page number is enough; the title stays empty on this send.
            app.type("fragment_home_work_editTextChapterName", "4").type("fragment_home_work_editTextPageNumber", "58");
            app.tap("fragment_home_work_btnSend").tap("Yes");
            assertEquals(before + 1, homework(app).size());
            // The new record sits at index before, one past the previous last element.
            assertEquals("4", homework(app).get(before).getAsJsonObject().get("Chapter").getAsString());
        }
    }

    /** A document the picker hands over: a content uri of a documents provider, its type known to the device. */
    private static Uri document(String name, String type) {
        // The extension is everything after the last dot, so worksheet.pdf maps pdf to
        // application/pdf. A name without a dot gives lastIndexOf -1, and then the whole name is
        // used. The registered stream serves the bytes of "content of " plus the name when the uri
        // is opened.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(name.substring(name.lastIndexOf('.') + 1), type);
        Uri uri = Uri.parse("content://documents/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(("content of " + name).getBytes(StandardCharsets.UTF_8)));
        return uri;
    }

    /** The system's documents provider, as far as the import asks it: the type of a document by its name. */
    public static class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) {
            String name = uri.getLastPathSegment();
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        }
        /**
         * Only getType carries data: query returns no cursor, and insert, delete and update change
         * nothing.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
