/*
 * Opens the gallery from the public dashboard's More menu and checks that every album title in the
 * server's store is shown. It then opens the second album and counts its pager's pages against
 * that album's pathColl, both straight away and after a rotation.
 */
package dynamic.school.informatics.mvvm.view.fragment.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** The gallery albums, from the "More" menu; one album's pictures full screen. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {

    @Test
    public void listsTheAlbumsAndShowsOnesPictures() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            // waitSeconds lets time pass on the main looper and for calls still in flight before
            // the list is read.
            app.menu("More").tap("Gallery").waitSeconds(1);
            for (JsonElement e : app.server.store().getAsJsonArray("gallery"))
                assertTrue(app.shows(e.getAsJsonObject().get("Title").getAsString()));

            // The second album is used, so the store must hold at least two.
            JsonObject album = app.server.store().getAsJsonArray("gallery").get(1).getAsJsonObject();
            app.tap(album.get("Title").getAsString()).waitSeconds(1);
            // The first visible ViewPager; get() throws if the album screen has none.
            ViewPager pager = (ViewPager) app.views().stream().filter(ViewPager.class::isInstance).findFirst().get();
            assertEquals(album.getAsJsonArray("pathColl").size(), pager.getAdapter().getCount());
        }
    }

    @Test
    public void anAlbumsPicturesStayWhenTheScreenTurns() throws Exception {
        try (AppRun app = AppRun.start(null)) {
            JsonObject album = app.server.store().getAsJsonArray("gallery").get(1).getAsJsonObject();
            // The same path as the first test, with a rotation before the count.
            app.menu("More").tap("Gallery").waitSeconds(1).tap(album.get("Title").getAsString()).waitSeconds(1).rotate().waitSeconds(1);
            ViewPager pager = (ViewPager) app.views().stream().filter(ViewPager.class::isInstance).findFirst().get();
            assertEquals(album.getAsJsonArray("pathColl").size(), pager.getAdapter().getCount());
        }
    }
}
