/*
 * Drives the administrator's fee-reminder screen through search, sort, row selection and the send
 * dialog. It then checks what ended up in the server's sentMessages array. pick clicks an entry of
 * the list dialog currently on screen and serves both the sort field and the sort order. Other
 * tests expect a field error and nothing stored for an empty notification, and the empty state
 * before and after searching once every student's dues are zeroed.
 */
package dynamic.school.administrator.mvvm.view.feeReminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;
import dynamic.school.eisJanNep.R;

/** Fee reminders: search, sort, two rows ticked, SMS sent and kept by the server; an empty message refused. */
@RunWith(RobolectricTestRunner.class)
public class FeeReminderFragmentTest {

    /**
     * Clicks the entry at a zero-based position in the shown AlertDialog's list, so 3 is the
     * fourth entry. It then settles the app so the next dialog or list is up before the caller
     * continues.
     */
    private static void pick(AppRun app, int position) throws Exception {
        ListView list = ((AlertDialog) app.dialog()).getListView();
        // getChildAt only returns laid-out children, so the entry must be visible in the dialog's
        // list. The position is passed again as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        app.settle();
    }

    @Test
    public void searchesSortsAndSendsSmsToTwoRows() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            app.menu("Fee Reminder");
            app.tap("action_search");
            app.tap("search_button");
            // Typing into the search field filters the list to rows matching the text, so a row
            // from another class is expected to disappear.
            app.type("search_src_text", "Eight");
            assertFalse(app.shows("Prakash Joshi"));        // Ten A
            app.menu("Sort");
            pick(app, 3);                                   // Due Amount
            app.tap("button2");                             // order
            pick(app, 1);                                   // Descending
            app.tap("button1");
            // The first row is ticked by tapping its row root and the second by its name. Together
            // they give the two recipients counted in the toast.
            app.tap("ifrRoot");                             // the top row: the largest dues of class Eight
            app.tap("Bibek Karki");
            app.tap("frf_floatingSendButton");
            app.tap("Send SMS");
            app.type("sncd_editSubject", "Fee due");
            app.type("sncd_editMessage", "Please pay the dues");
            app.tap("sncd_btnSend");

            // The count in the toast must equal the number of rows ticked above.
            assertEquals("SMS sent to 2 student(s).", app.toast());
            JsonArray sent = app.server.store().getAsJsonArray("sentMessages");
            assertEquals(2, sent.size());
            // The test expects sentMessages in the order the rows were ticked: the sorted top row
            // first, then the named row.
            assertEquals("Srijana Gurung", sent.get(0).getAsJsonObject().get("Name").getAsString());
            assertEquals("Bibek Karki", sent.get(1).getAsJsonObject().get("Name").getAsString());
            assertEquals("Please pay the dues", sent.get(1).getAsJsonObject().get("MSG").getAsString());
        }
    }

    @Test
    public void notificationWithEmptyMessageIsRefused() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            app.menu("Fee Reminder");
            app.tap("Aarav Shrestha");
            app.tap("frf_floatingSendButton");
            app.tap("Send Notification");
            app.tap("sncd_btnSend");

            // The error is read from the message field of the dialog still on screen. A non-null
            // error means the send button was refused.
            assertNotNull(((EditText) app.dialog().findViewById(R.id.sncd_editMessage)).getError());
            // An empty sentMessages array shows that the refused send stored nothing on the
            // server.
            assertTrue(app.server.store().getAsJsonArray("sentMessages").size() == 0);
        }
    }

    @Test
    public void searchWithNoDuesKeepsEmptyState() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            // Holds the store's monitor while editing it, matching any server code that
            // synchronizes on the same object.
            synchronized (app.server.store()) {
                for (JsonElement s : app.server.store().getAsJsonArray("students")) {
                    // Both FeeAmt and MoreAmt are zeroed for every student. The test expects that
                    // zero in both fields leaves no student to remind.
                    s.getAsJsonObject().addProperty("FeeAmt", 0);
                    s.getAsJsonObject().addProperty("MoreAmt", 0);
                }
            }
            app.menu("Fee Reminder");
            assertTrue(app.shows("No data found"));
            app.tap("action_search");
            app.tap("search_button");
            app.type("search_src_text", "Eight");
            // Searching an already empty list must keep the empty-state text rather than hide it.
            assertTrue(app.shows("No data found"));
        }
    }
}
