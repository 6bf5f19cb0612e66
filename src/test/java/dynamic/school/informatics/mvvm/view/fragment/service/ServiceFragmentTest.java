/*
 * Tests the two lists behind the "More" menu, Academic Programs and Services & Facilities, which
 * share the stored "facilities" rows and tell them apart by NewsTypeId. Each list must show
 * exactly the rows of its type, checked by assertListsOnly against every stored row. One program
 * is opened, and the test reads the URL its WebView last loaded. A second test rotates the screen
 * on the list and on the opened program.
 */
package dynamic.school.informatics.mvvm.view.fragment.service;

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

/** Academic programs and services & facilities, from the "More" menu, each listing its own kind; one opened. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    @Test
    public void listsProgramsAndFacilitiesEachOfItsKindAndOpensOne() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            // Academic Programs lists the rows whose NewsTypeId is 5.
            app.menu("More").tap("Academic Programs").waitSeconds(1);
            assertListsOnly(app, 5);
            // The sixth facility row is opened, and its headline can be tapped only if the list
            // shows it, so the row must be of type 5.
            JsonObject program = app.server.store().getAsJsonArray("facilities").get(5).getAsJsonObject();
            app.tap(program.get("Headline").getAsString()).waitSeconds(1);
            assertTrue(app.shows(program.get("Headline").getAsString()));
            // Takes the first WebView among the shown views; get() throws if the screen has none.
            WebView content = (WebView) app.views().stream().filter(WebView.class::isInstance).findFirst().get();
            assertEquals(program.get("ContentPath").getAsString(), shadowOf(content).getLastLoadedUrl());

            // Two back steps leave the program and its list before Services & Facilities, type 4,
            // is opened.
            app.back().back().tap("Services & Facilities").waitSeconds(1);
            assertListsOnly(app, 4);
        }
    }

    /** The rows of this type show, the others (type 3 constructions, and 4 or 5) do not. */
    private static void assertListsOnly(AppRun app, int type) {
        // For every stored row, the headline must be shown exactly when its NewsTypeId equals
        // type, and the headline also serves as the failure message; with type 5, a row of type 3
        // must be absent.
        for (JsonElement e : app.server.store().getAsJsonArray("facilities")) {
            JsonObject f = e.getAsJsonObject();
            assertEquals(f.get("Headline").getAsString(), f.get("NewsTypeId").getAsInt() == type,
                    app.shows(f.get("Headline").getAsString()));
        }
    }

    @Test
    public void programsAndAnOpenProgramStayWhenTheScreenTurns() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.menu("More").tap("Academic Programs").waitSeconds(1).rotate();
            assertListsOnly(app, 5);
            JsonObject program = app.server.store().getAsJsonArray("facilities").get(5).getAsJsonObject();
            // The rotation here comes after the program is opened, so the WebView is checked on
            // the recreated screen.
            app.tap(program.get("Headline").getAsString()).waitSeconds(1).rotate();
            WebView content = (WebView) app.views().stream().filter(WebView.class::isInstance).findFirst().get();
            assertEquals(program.get("ContentPath").getAsString(), shadowOf(content).getLastLoadedUrl());
        }
    }
}
