/*
 * A sorted-list adapter for choosing a new host from the assign-host manager's user list.
 * loadItems supplies the users. createComparator orders co-hosts first, then talking, unmuted and
 * muted users, then all others, with ties broken by locale-aware name. classifyItem can instead
 * bucket items into those same groups, and appendGroupedItems emits the buckets in enum order and
 * then empties the map. getView marks rows as selected to match the manager's selected item,
 * choosing row 0 when nothing is selected yet.
 */
package com.belrozo.videobox.view.hostselect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ZmAssignHostMgr;
import com.belrozo.videobox.confapp.meeting.SelectHostItem;
import com.belrozo.videobox.view.BaseSortedAdapter;
import com.belrozo.videobox.view.HostListItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.LocaleUtil;
import us.zoom.androidlib.utils.StringUtil;

public class SelectHostAdapter extends BaseSortedAdapter{
    @Nullable
    private Context context;
    @NonNull
    private HashMap<String, LinkedList<HostListItem>> itemsByType = new HashMap<>();

    public SelectHostAdapter(@Nullable Context context) {
        this.context = context;
    }

    @NonNull
    private LinkedList<HostListItem> getItemsOfType(@NonNull GroupType type) {
        LinkedList<HostListItem> items = this.itemsByType.get(type.name());
        return items == null ? new LinkedList<>() : items;
    }

    @Override
    protected void classifyItem(@NonNull HostListItem item, @NonNull LinkedList<HostListItem> list) {
        if(item instanceof SelectHostItem){
            SelectHostItem selectHostItem = (SelectHostItem) item;
            if(selectHostItem.isCoHost()){
                LinkedList<HostListItem> items = this.itemsByType.get(GroupType.Cohost.name());
                if(items == null){
                    items = new LinkedList<>();
                    this.itemsByType.put(GroupType.Cohost.name(), items);
                }
                items.addLast(selectHostItem);
            }else if(selectHostItem.isTalking()){
                LinkedList<HostListItem> items = this.itemsByType.get(GroupType.Talking.name());
                if(items == null){
                    items = new LinkedList<>();
                    this.itemsByType.put(GroupType.Talking.name(), items);
                }
                items.addLast(selectHostItem);
            }
            else if(selectHostItem.isUnMute()){
                LinkedList<HostListItem> items = this.itemsByType.get(GroupType.Unmute.name());
                if(items == null){
                    items = new LinkedList<>();
                    this.itemsByType.put(GroupType.Unmute.name(), items);
                }
                items.addLast(selectHostItem);
            }else if(selectHostItem.isMute()){
                LinkedList<HostListItem> items = this.itemsByType.get(GroupType.Mute.name());
                if(items == null){
                    items = new LinkedList<>();
                    this.itemsByType.put(GroupType.Mute.name(), items);
                }
                items.addLast(selectHostItem);
            }else {
                LinkedList<HostListItem> items = this.itemsByType.get(GroupType.Other.name());
                if(items == null){
                    items = new LinkedList<>();
                    this.itemsByType.put(GroupType.Other.name(), items);
                }
                items.addLast(selectHostItem);
            }
        }
    }

    @Override
    @Nullable
    protected Comparator<HostListItem> createComparator() {
        // A negative result puts i1 first. A tie on one flag falls through to the next, so two
        // unmuted users who are not talking are ordered by name. Any pair involving a
        // non-SelectHostItem compares as equal.
        return new Comparator<HostListItem>() {
            private Collator collator = null;

            @Override
            public int compare(@NonNull HostListItem i1, @NonNull HostListItem i2) {
                if(i1 instanceof SelectHostItem && i2 instanceof SelectHostItem){
                    SelectHostItem s1 = (SelectHostItem)i1;
                    SelectHostItem s2 = (SelectHostItem)i2;
                    if(s1.isCoHost() && !s2.isCoHost()){
                        return -1;
                    }else if(s2.isCoHost() && !s1.isCoHost()){
                        return 1;
                    }else if(s1.isTalking() && !s2.isTalking()){
                        return -1;
                    }else if(s2.isTalking() && !s1.isTalking()){
                        return 1;
                    } else if(s1.isUnMute() && !s2.isUnMute()){
                        return -1;
                    }else if(s2.isUnMute() && !s1.isUnMute()){
                        return 1;
                    }else if(s1.isMute() && !s2.isMute()){
                        return -1;
                    }else if(s2.isMute() && !s1.isMute()){
                        return 1;
                    }
                    // The collator is created on the first name comparison using the app locale at
                    // that moment. PRIMARY strength compares base letters only, so "anna" and
                    // "Anna" compare equal.
                    if (this.collator == null) {
                        this.collator = Collator.getInstance(LocaleUtil.getLocale());
                        this.collator.setStrength(Collator.PRIMARY);
                    }
                    return this.collator.compare(StringUtil.safeString(s1.getScreenName()), StringUtil.safeString(s2.getScreenName()));
                }else {
                    return 0;
                }
            }
        };
    }

    @Nullable
    @Override
    public View getView(int position, View cellView, ViewGroup viewGroup) {
        Object item = this.getItem(position);
        ZMLog.debug("SelectNewHostAdapter", "getView");
        if (item instanceof SelectHostItem && this.context != null) {
            SelectHostItem selectHostItem = (SelectHostItem) item;
            SelectHostItem selectedItem = ZmAssignHostMgr.getInstance().getSelectItem();
            // When the manager has no selection yet, binding position 0 selects that item and
            // records it in the manager, which makes it the default choice.
            if (position == 0 && selectedItem == null) {
                selectHostItem.setSelect(true);
                ZmAssignHostMgr.getInstance().setSelectItem(selectHostItem);
            } else if (selectedItem != null && selectedItem.equals(selectHostItem)) {
                selectHostItem.setSelect(true);
            } else {
                selectHostItem.setSelect(false);
            }
            return selectHostItem.getView(this.context, cellView, SelectHostAdapter.class.getName());
        }
        // Returned when the item is not a SelectHostItem or the context is null.
        return null;
    }

    /**
     * Declaration order is the order in which appendGroupedItems emits the buckets.
     */
    private enum GroupType {
        Cohost,
        Talking,
        Unmute,
        Mute,
        Other,
    }

    @Override
    @NonNull
    protected List<? extends HostListItem> loadItems(){
        return ZmAssignHostMgr.getInstance().getUserList();
    }

    @Override
    protected void appendGroupedItems(@NonNull LinkedList<HostListItem> list) {
        // Appends each group's bucket in enum order; empty groups add nothing. Clearing the map
        // afterwards means the next classification pass starts from empty buckets.
        for (GroupType type : GroupType.values()) {
            list.addAll(getItemsOfType(type));
        }
        itemsByType.clear();
    }

    @Override
    protected void clearGroups(@NonNull LinkedList<HostListItem> list) {
        // Drops all buckets without touching the passed list.
        itemsByType.clear();
    }
}
