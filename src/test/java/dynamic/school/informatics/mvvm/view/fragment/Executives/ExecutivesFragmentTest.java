/*
 * Opens Executive Details from the More menu and checks the list against the store's executives
 * array. The names and designations of the first two entries must appear on screen, and the
 * recycler view's adapter must hold one row per array entry.
 */
package dynamic.school.informatics.mvvm.view.fragment.Executives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The school's executives, from the "More" menu. */
@RunWith(RobolectricTestRunner.class)
public class ExecutivesFragmentTest {

    @Test
    public void listsTheExecutives() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.menu("More").tap("Executive Details").waitSeconds(1);
            JsonArray executives = app.server.store().getAsJsonArray("executives");
            // Only entries 0 and 1 are checked by their text, so the array needs at least two
            // entries; the adapter count below covers all of them.
            for (int i = 0; i < 2; i++) {
                JsonObject e = executives.get(i).getAsJsonObject();
                assertTrue(app.shows(e.get("Name").getAsString()) && app.shows(e.get("Designation").getAsString()));
            }
            RecyclerView list = (RecyclerView) app.views().stream().filter(RecyclerView.class::isInstance).findFirst().get();
            assertEquals(executives.size(), list.getAdapter().getItemCount());
        }
    }
}
