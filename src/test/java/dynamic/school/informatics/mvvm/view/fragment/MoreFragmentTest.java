/*
 * Opens the More menu and checks that each of its seven entries is shown by its label. It then
 * opens the Notice Board and expects the headline of the store's second notice.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The "More" menu of the public dashboard and the notice board it opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @Test
    public void listsTheSchoolPagesAndOpensTheNoticeBoard() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.menu("More");
            // The label is the assertion message, so a failure names the entry that is missing.
            for (String entry : new String[]{"About Us", "Executive Details", "Notice Board", "Academic Programs",
                    "Services & Facilities", "Gallery", "Suggestions"})
                assertTrue(entry, app.shows(entry));
            app.tap("Notice Board");
            assertTrue(app.shows(app.server.store().getAsJsonArray("notices").get(1).getAsJsonObject().get("Headline").getAsString()));
        }
    }
}
