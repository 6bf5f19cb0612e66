/*
 * Opens About Us from the More menu and compares the screen with the store's school object. Each
 * of its four text fields must be shown, and the first web view must have loaded the school's
 * ContentPath.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** About the school, from the "More" menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutSchoolFragmentTest {

    @Test
    public void showsTheSchool() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            app.menu("More").tap("About Us").waitSeconds(1);
            JsonObject school = app.server.store().getAsJsonObject("school");
            // The field key is the assertion message, so a failure names the field that is missing
            // from the screen.
            for (String k : new String[]{"Name", "Address", "PhoneNo", "EmailId"})
                assertTrue(k, app.shows(school.get(k).getAsString()));
            WebView content = (WebView) app.views().stream().filter(WebView.class::isInstance).findFirst().get();
            assertEquals(school.get("ContentPath").getAsString(), shadowOf(content).getLastLoadedUrl());
        }
    }
}
