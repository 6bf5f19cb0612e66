/*
 * Checks RecentSearchHelper's search history. The first test exercises SearchHistory alone: its
 * five-entry limit, moving a repeated word to the head, ignoring the empty word, and appendItem
 * used for restoring. The second goes through the singleton helper, whose history is expected to
 * be empty after save and back after restore.
 */
package com.belrozo.videobox.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.belrozo.videobox.AppContext;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentSearchHelperTest {

    @Test
    public void historyKeepsFiveNewestFirst() {
        RecentSearchHelper.SearchHistory history = new RecentSearchHelper.SearchHistory();
        // Adding a to f with a limit of five keeps f, e, d, c, b, newest first; a is dropped.
        for (String word : new String[] {"a", "b", "c", "d", "e", "f"}) {
            history.add(word);
        }
        history.add("c");   // a known word moves to the head
        history.add("");    // ignored
        // After c moves to the head the list is c, f, e, d, b; serialize ends every entry with
        // ";".
        assertEquals("c;f;e;d;b;", history.serialize());

        // restoring appends in order, skips repeats and stops at five
        RecentSearchHelper.SearchHistory restored = new RecentSearchHelper.SearchHistory();
        for (String word : new String[] {"x", "y", "x", "z", "w", "v", "u"}) {
            // x, y, then the repeated x is skipped, then z, w, v fill the five places and u is not
            // kept.
            restored.appendItem(word);
        }
        assertEquals("x;y;z;w;v;", restored.serialize());
    }

    @Test
    public void saveAndRestoreRoundTrip() {
        // An AppContext over the Robolectric application is created before the singleton helper is
        // first used.
        new AppContext(RuntimeEnvironment.getApplication());
        RecentSearchHelper helper = RecentSearchHelper.getInstance();
        helper.add("math");
        helper.add("physics");
        helper.save();
        // After save the in-memory list is expected to be empty; restore then brings the words
        // back newest first.
        assertEquals(Arrays.asList(), helper.getHistoryList());
        helper.restore();
        assertEquals(Arrays.asList("physics", "math"), helper.getHistoryList());
    }
}
