package com.belrozo.videobox.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Singleton that keeps up to 5 recent search words, newest first. They are saved to preferences as
 * one ";"-separated string.
 */
public final class RecentSearchHelper {

    private static final int MAX_SIZE = 5;

    private static final String SEARCH_HISTORY_KEY = "recent_search_key";

    private static final String TAG = "SearchRecentHistoryHelper";

    @Nullable
    private SearchHistory history = new SearchHistory();

    private RecentSearchHelper() {
    }

    /**
     * The holder class is initialised on first use, and JVM class initialisation makes the
     * creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final RecentSearchHelper instance = new RecentSearchHelper();
    }

    public static RecentSearchHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * @param item the word to add to history
     */
    public final void add(@Nullable String item) {
        if (history == null) {
            return;
        }

        history.add(item);
    }

    @Nullable
    public final ArrayList<String> getHistoryList() {
        if (history == null) {
            return null;
        }

        // Returns the live list, not a copy, so caller changes alter the history.
        return history.items;
    }

    public final void save() {
        if (history == null) {
            return;
        }

        // The in-memory list is emptied after writing, so call restore() before reading it again.
        // For example, [b, a] is written as "b;a;".
        PrefUtils.writeString(PrefUtils.keyFor(SEARCH_HISTORY_KEY), history.serialize());
        history.clear();
    }

    public final void restore() {
        if (history == null) {
            return;
        }

        String historyString = PrefUtils.readString(PrefUtils.keyFor(SEARCH_HISTORY_KEY), "");
        if (TextUtils.isEmpty(historyString)) {
            return;
        }

        // The trailing ";" leaves no empty last element, because split drops trailing empty
        // strings.
        String[] items = historyString.split(";");
        // Stored order is kept. Items are appended after any existing ones, duplicates are
        // skipped, and the list stops growing at 5.
        for (int i = 0; i < items.length; i++) {
            history.appendItem(items[i]);
        }
    }

    public static final class SearchHistory {
        @Nullable
        private ArrayList<String> items = new ArrayList<>();

        private int maxSize = MAX_SIZE;

        /**
         * clear the list
         */
        public final void clear() {
            if (items != null) {
                items.clear();
            }
        }

        /**
         * Moves the word to the head of the list; if it was not in the list yet and the list
         * is full, the last entry is dropped first.
         *
         * @param item the word to add to history
         */
        public final void add(@Nullable String item) {
            if (TextUtils.isEmpty(item)) {
                return;
            }

            if (items == null) {
                return;
            }

            // A duplicate is removed first, so it moves to the head without growing the list. The
            // last entry is dropped only for a new word when the list is full. For example,
            // [a,b,c,d,e] + f gives [f,a,b,c,d], and + c gives [c,a,b,d,e].
            if (items.remove(item)) {
                // succeed to delete the duplicate item.
            } else if (items.size() > (maxSize - 1)) {
                items.remove(maxSize - 1);
            }

            items.add(0, item);
        }

        public final String serialize() {
            if (items == null) {
                return "";
            }

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                builder.append(items.get(i) + ";");
            }

            return builder.toString();
        }

        /**
         * If the word is not in the list yet and the list is not full, add it to the end of
         * the list.
         *
         * @param item the word to add to history
         */
        public final void appendItem(@Nullable String item) {
            if (TextUtils.isEmpty(item)) {
                return;
            }

            if (items == null) {
                return;
            }

            if (items.contains(item)) {
                return;
            }

            if (items.size() < maxSize) {
                items.add(item);
            }
        }
    }
}
