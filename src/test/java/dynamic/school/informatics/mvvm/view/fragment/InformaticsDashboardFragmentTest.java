/*
 * Checks the public home right after start: at least one slider title and every notice headline
 * must be shown. A gallery picture then opens full screen in a PhotoView. Its download button
 * saves the picture under dynamic_school on external storage and starts a view intent for a PNG.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonElement;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The public home: slider, latest notices, gallery strip; a gallery picture full screen and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class InformaticsDashboardFragmentTest {

    @Test
    public void homeShowsSliderNoticesAndGalleryAndDownloadsAPicture() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            // The sliders pass if any one title is shown, while each notice headline below must be
            // shown.
            boolean slide = false;
            for (JsonElement s : app.server.store().getAsJsonArray("sliders"))
                slide |= app.shows(s.getAsJsonObject().get("Title").getAsString());
            assertTrue(slide);
            for (JsonElement n : app.server.store().getAsJsonArray("notices"))
                assertTrue(app.shows(n.getAsJsonObject().get("Headline").getAsString()));

            app.tap("single_item_gallery_details_imageView").waitSeconds(1);
            assertTrue(app.views().stream().anyMatch(v -> v.getClass().getSimpleName().equals("PhotoView")));
            app.tap("floatingActionButton_download").waitSeconds(2);

            Intent view = app.started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("image/png", view.getType());
            // The folder must hold exactly one file whose name ends with _1-1.png, so a second
            // saved copy or a differently named file fails.
            String[] saved = new File(Environment.getExternalStorageDirectory(), "dynamic_school").list();
            assertTrue(saved != null && saved.length == 1 && saved[0].endsWith("_1-1.png"));
        }
    }
}
