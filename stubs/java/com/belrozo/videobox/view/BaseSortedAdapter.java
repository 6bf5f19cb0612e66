// Stand-in for the Zoom client's internal grouped, sorted list adapter; only the members its subclass in com.belrozo.videobox uses.
package com.belrozo.videobox.view;

import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseSortedAdapter extends BaseAdapter {
    private final LinkedList<HostListItem> items = new LinkedList<>();

    protected abstract List<? extends HostListItem> loadItems();
    protected abstract void classifyItem(HostListItem item, LinkedList<HostListItem> list);
    @Nullable protected abstract Comparator<HostListItem> createComparator();
    protected abstract void appendGroupedItems(LinkedList<HostListItem> list);
    protected abstract void clearGroups(LinkedList<HostListItem> list);

    /** Loads the items, sorts them, classifies them and lists them group by group. */
    public void reload() {
        items.clear();
        clearGroups(items);
        List<HostListItem> loaded = new ArrayList<>(loadItems());
        Comparator<HostListItem> comparator = createComparator();
        if (comparator != null) loaded.sort(comparator);
        for (HostListItem item : loaded) classifyItem(item, items);
        appendGroupedItems(items);
        notifyDataSetChanged();
    }

    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }
}
