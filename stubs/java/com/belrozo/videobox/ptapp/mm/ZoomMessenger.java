// Stand-in for the Zoom client's internal chat engine; it holds the contacts given, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class ZoomMessenger {
    public final Map<String, ZoomBuddy> buddies = new LinkedHashMap<>();
    @Nullable public ZoomBuddy myself;
    public boolean connectionGood;
    public String contactRequestsSessionID;

    @Nullable public ZoomBuddy getMyself() { return myself; }
    @Nullable public ZoomBuddy getBuddyWithJID(String jid) { return buddies.get(jid); }
    public boolean isConnectionGood() { return connectionGood; }
    public String getContactRequestsSessionID() { return contactRequestsSessionID; }

    /** Whether a contact's JID contains the key (case-insensitive). */
    public boolean searchBuddyByKey(String key) {
        if (key == null) return false;
        for (String jid : buddies.keySet()) if (jid.toLowerCase().contains(key.toLowerCase())) return true;
        return false;
    }
}
