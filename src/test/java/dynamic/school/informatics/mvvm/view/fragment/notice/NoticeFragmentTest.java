/*
 * Tests the notice board of the informatics screens against the store behind the app's API. The
 * first test puts a new notice at the head of the stored list and checks that the notice appears
 * only after a pull on srv_refresh. It then opens an existing notice, follows its description link
 * and downloads its attachment, checking the intents that are started. The other tests open a
 * notice from the student's notification menu and check that an open notice still works after
 * rotation.
 */
package dynamic.school.informatics.mvvm.view.fragment.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The notice board: pulled to refresh, one notice opened with its link and its attachment. */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {

    @Test
    public void refreshesAndOpensANoticeItsLinkAndAttachment() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.menu("Notices");
            // exam is the first stored notice; later taps and assertions read its Headline and
            // ContentPath from this same object.
            JsonObject store = app.server.store(), exam = store.getAsJsonArray("notices").get(0).getAsJsonObject();
            // The swap holds the store's monitor, so anything else that locks the store while
            // reading never sees the array half replaced.
            synchronized (store) {
                // A deep copy is needed because setting TranId and Headline on exam itself would
                // rename the notice the test opens later.
                JsonObject added = exam.deepCopy();
                added.addProperty("TranId", 4);
                added.addProperty("Headline", "Annual day rehearsal");
                // A fresh array holds the added notice first and then every old one, so the new
                // notice leads the list and exam stays in it.
                JsonArray notices = new JsonArray();
                notices.add(added);
                notices.addAll(store.getAsJsonArray("notices"));
                store.add("notices", notices);
            }
            // This runs before the refresh, and the earlier fetch lacks the notice, so its later
            // appearance can only come from the pull.
            assertTrue(!app.shows("Annual day rehearsal"));
            app.pull("srv_refresh");
            assertTrue(app.shows("Annual day rehearsal"));

            app.tap(exam.get("Headline").getAsString()).tap("single_item__notice_txtDescription");
            // Tapping the description must start an intent whose data URI is exactly the notice's
            // ContentPath.
            assertEquals(exam.get("ContentPath").getAsString(), app.started().getData().toString());

            // The two-second wait gives the attachment time to download before the viewer intent
            // is read.
            app.tap("btn_download_attachments_notice").tap("exam-routine.png").waitSeconds(2);
            Intent view = app.started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getData().getPath().endsWith("/Notice/exam-routine.png"));
        }
    }

    @Test
    public void opensANoticeFromTheStudentDashboard() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("student", "aarav", "aarav123").menu("ibm_notification").tap("Winter vacation");
            assertTrue(app.shows("Winter vacation") && app.shows("Description"));
        }
    }

    @Test
    public void anOpenNoticeStaysWhenTheScreenTurns() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            JsonObject exam = app.server.store().getAsJsonArray("notices").get(0).getAsJsonObject();
            // The rotation comes between opening the notice and tapping its description, so the
            // link can only open if the open notice survives the configuration change.
            app.menu("Notices").tap(exam.get("Headline").getAsString()).rotate().tap("single_item__notice_txtDescription");
            assertEquals(exam.get("ContentPath").getAsString(), app.started().getData().toString());
        }
    }
}
