/*
 * Opens the news list from the public dashboard's menu and checks that every headline in the
 * server's store is shown. It then opens the second item and checks its publish date and that the
 * item's WebView loaded its ContentPath. It also checks that an open item is still shown after two
 * rotations.
 */
package dynamic.school.informatics.mvvm.view.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The school's news from the public dashboard, and one item read. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void listsTheNewsAndOpensOne() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.menu("News");
            for (JsonElement n : app.server.store().getAsJsonArray("news"))
                assertTrue(app.shows(n.getAsJsonObject().get("Headline").getAsString()));

            // The second item, so the store must hold at least two.
            JsonObject item = app.server.store().getAsJsonArray("news").get(1).getAsJsonObject();
            app.tap(item.get("Headline").getAsString());
            assertTrue(app.shows(item.get("StartPublishBS").getAsString()));
            WebView content = (WebView) app.views().stream().filter(WebView.class::isInstance).findFirst().get();
            // Robolectric's shadow records the last URL handed to the WebView.
            assertEquals(item.get("ContentPath").getAsString(), shadowOf(content).getLastLoadedUrl());
        }
    }

    @Test
    public void anOpenItemStaysWhenTheScreenTurnsTwice() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            JsonObject item = app.server.store().getAsJsonArray("news").get(1).getAsJsonObject();
            // Two rotations: the screen must rebuild correctly from state that was already
            // restored once.
            app.menu("News").tap(item.get("Headline").getAsString()).rotate().rotate();
            assertTrue(app.shows(item.get("Headline").getAsString()) && app.shows(item.get("StartPublishBS").getAsString()));
        }
    }
}
