/*
 * Checks how ContactComparator orders BuddyItem contacts by sorting copies of one seven-contact
 * list, with and without the pinned-first option, and comparing the names that come out. buddy()
 * sets exactly the fields the expectations depend on. sortedNames() sorts a copy, so both
 * assertions start from the same input order.
 */
package com.belrozo.videobox.util;

import static org.junit.Assert.assertEquals;

import com.belrozo.videobox.view.BuddyItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactComparatorTest {

    /**
     * Fields are set directly on a default-constructed BuddyItem, so the comparator sees only
     * these six values plus defaults.
     */
    private static BuddyItem buddy(String displayName, String altName, int pinned, int status,
            boolean sortLater, boolean sortAtEnd) {
        BuddyItem b = new BuddyItem();
        b.displayName = displayName;
        b.altName = altName;
        b.pinned = pinned;
        b.status = status;
        b.sortLater = sortLater;
        b.sortAtEnd = sortAtEnd;
        return b;
    }

    private static List<String> sortedNames(List<BuddyItem> items, boolean pinnedFirst) {
        // The input is copied before sorting, so the fixture list keeps its given order for the
        // second call.
        List<BuddyItem> list = new ArrayList<>(items);
        list.sort(new ContactComparator(Locale.US, pinnedFirst));
        List<String> names = new ArrayList<>();
        for (BuddyItem b : list) {
            // An empty or null display name falls back to altName, which is how the "Carl" contact
            // shows up in the result.
            names.add(b.displayName == null || b.displayName.isEmpty() ? b.altName : b.displayName);
        }
        return names;
    }

    @Test
    public void sortsPinnedThenFlagsThenStatusThenName() {
        // Trace with pinnedFirst: Zed (pinned) comes first, then yan (status 0), then adam, bob
        // and Carl in case-insensitive name order even though bob has status 2 and the others 1,
        // then Abe (sortLater), then Aaron (sortAtEnd).
        List<BuddyItem> items = Arrays.asList(
                buddy("Aaron", null, 0, 1, false, true),   // sortAtEnd: last
                buddy("Abe", null, 0, 1, true, false),     // sortLater: before sortAtEnd
                buddy("bob", null, 0, 2, false, false),
                buddy("", "Carl", 0, 1, false, false),     // no display name: sorted by altName
                buddy("adam", null, 0, 1, false, false),
                buddy("yan", null, 0, 0, false, false),    // status 0 ranks before other statuses
                buddy("Zed", null, 1, 3, false, false));   // pinned

        // names compare case-insensitively (collator), other statuses do not rank among themselves
        assertEquals(Arrays.asList("Zed", "yan", "adam", "bob", "Carl", "Abe", "Aaron"),
                sortedNames(items, true));
        // without pinnedFirst the pinned contact falls back among the others
        assertEquals(Arrays.asList("yan", "adam", "bob", "Carl", "Zed", "Abe", "Aaron"),
                sortedNames(items, false));
    }
}
