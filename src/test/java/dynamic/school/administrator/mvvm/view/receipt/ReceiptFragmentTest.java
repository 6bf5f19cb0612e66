/*
 * Opens the summary's received-total list as administrator and expects today's receipt number but
 * not an older one. It then opens one receipt and looks for its amount.
 */
package dynamic.school.administrator.mvvm.view.receipt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The summary's "Received Total" tile lists today's receipts; a receipt opens its amounts. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptFragmentTest {

    @Test
    public void listsTodaysReceiptsAndShowsOne() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.login("admin", "principal", "admin123");
            app.menu("Summary");
            app.tap("Received Total");
            assertTrue(app.shows("Receipt No.: R-1008"));
            assertFalse(app.shows("R-1003"));               // three days ago
            app.tap("Prakash Joshi");
            // The && stops on a null dialog, so the amount is only searched for once a receipt
            // dialog has opened.
            assertTrue(app.dialog() != null && app.shows("40000"));
        }
    }
}
