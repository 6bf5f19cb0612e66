// Stand-in for the Zoom client's internal assign-new-host manager; it holds the selection and the host candidates given.
package com.belrozo.videobox.confapp;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.SelectHostItem;

import java.util.ArrayList;
import java.util.List;

public final class ZmAssignHostMgr {
    private static final ZmAssignHostMgr instance = new ZmAssignHostMgr();
    @Nullable
    private SelectHostItem selectItem;
    private final List<SelectHostItem> userList = new ArrayList<>();

    public static ZmAssignHostMgr getInstance() { return instance; }

    @Nullable
    public SelectHostItem getSelectItem() { return selectItem; }

    public void setSelectItem(@Nullable SelectHostItem item) { selectItem = item; }

    public List<SelectHostItem> getUserList() { return userList; }
}
