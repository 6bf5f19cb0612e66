/*
 * Orders contacts for display. When pinnedFirst is set, a pinned contact comes before an unpinned
 * one. Then items without sortAtEnd come before those with it, items without sortLater come before
 * those with it, and a zero status comes before a non-zero one. Any remaining tie is settled by
 * name through a locale collator. compare casts both arguments to BuddyItem and hands them to
 * compareItems.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.BuddyItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import us.zoom.androidlib.utils.StringUtil;

public final class ContactComparator implements Comparator {
    private boolean pinnedFirst;
    private boolean flagsFirst;
    private Collator collator;

    public ContactComparator(Locale locale, boolean pinnedFirst) {
        collator = Collator.getInstance(locale);
        // Primary strength makes names that differ only in case or accents compare equal, so they
        // tie on name.
        collator.setStrength(Collator.PRIMARY);
        this.pinnedFirst = pinnedFirst;
        flagsFirst = true;
    }

    /**
     * Zero sorts before non-zero, and any two non-zero values tie. For example, 0 vs 3 gives -1,
     * but 2 vs 3 gives 0, so the name decides.
     */
    private static int compareFlags(int flag1, int flag2) {
        if ((flag1 == 0) && (flag2 != 0)) {
            return -1;
        }
        if ((flag2 == 0) && (flag1 != 0)) {
            return 1;
        }
        return 0;
    }

    /**
     * Falls back to altName only when displayName is null or empty, and to "" when altName is
     * null, so the collator never receives null; an empty altName is used as is.
     */
    private static String sortName(BuddyItem c) {
        String name = c.displayName;
        if (StringUtil.isEmptyOrNull(name)) {
            name = c.altName;
            if (name == null) {
                name = "";
            }
        }
        return name;
    }

    private int compareItems(@NonNull BuddyItem o1, @NonNull BuddyItem o2) {
        if (o1 == o2) {
            return 0;
        }
        // Only a positive pinned value against exactly zero decides the order; every other pair
        // falls through to the later checks.
        if (pinnedFirst) {
            if ((o1.pinned > 0) && (o2.pinned == 0)) {
                return -1;
            }
            if ((o2.pinned > 0) && (o1.pinned == 0)) {
                return 1;
            }
        }
        if (flagsFirst) {
            if ((o1.sortAtEnd) && (!o2.sortAtEnd)) {
                return 1;
            }

            if ((!o1.sortAtEnd) && (o2.sortAtEnd)) {
                return -1;
            }

            if ((o1.sortLater) && (!o2.sortLater)) {
                return 1;
            }

            if ((o2.sortLater) && (!o1.sortLater)) {
                return -1;
            }

            // The inequality check only skips the call for equal statuses; compareFlags still
            // returns 0 when both statuses are non-zero.
            if (o1.status != o2.status) {
                int result = compareFlags(o1.status, o2.status);
                if (result != 0) {
                    return result;
                }
            }
        }
        String name1 = sortName(o1);
        String name2 = sortName(o2);
        return collator.compare(name1, name2);
    }

    @Override
    public final int compare(@NonNull Object lhs, @NonNull Object rhs) {
        // Both arguments must be BuddyItem instances; anything else throws ClassCastException at
        // the cast.
        return compareItems((BuddyItem) lhs, (BuddyItem) rhs);
    }
}
